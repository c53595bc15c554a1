/*
 * When the net-asset count-up ends, this writes the server's net-asset string over the animated
 * number, which restores its formatting, such as commas.
 */
package com.talrira.assets;

import com.talrira.domain.Overview;
import com.talrira.widget.Number.OnEndListener;

class NetAssetEndListener implements OnEndListener {
    final OverviewCallback owner;
    final Overview overview;

    NetAssetEndListener(OverviewCallback owner, Overview overview) {
        this.owner = owner;
        this.overview = overview;
    }

    @Override
    public void onEnd() {
        owner.owner.netAssetText.setText(overview.getData().getNetAsset());
    }
}
