/*
 * Finishes the collapse started by toggleExpandPanel: it re-enables the expand button and only
 * then hides the panel, so the panel stays visible while the collapse plays.
 */
package com.talrira.assets;

import android.view.View;
import android.view.animation.Animation;

class CollapseAnimationListener implements Animation.AnimationListener {
    final AssetsFragment owner;

    CollapseAnimationListener(AssetsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.expandButton.setEnabled(true);
        owner.expandPanel.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
