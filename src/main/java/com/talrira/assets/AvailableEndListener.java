/*
 * When the available-balance count-up ends, this replaces the animated figure with the server's
 * own string, so its commas return after the float animation.
 */
package com.talrira.assets;

import com.talrira.domain.Overview;
import com.talrira.widget.Number.OnEndListener;

class AvailableEndListener implements OnEndListener {
    final OverviewCallback owner;
    final Overview overview;

    AvailableEndListener(OverviewCallback owner, Overview overview) {
        this.owner = owner;
        this.overview = overview;
    }

    @Override
    public void onEnd() {
        owner.owner.availableValueText.setText(overview.getData()
                .getAvailValue2());
    }
}
