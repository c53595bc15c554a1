/*
 * Finishes the expand started by toggleExpandPanel by re-enabling the expand button; the panel was
 * already made visible before the animation began.
 */
package com.talrira.assets;

import android.view.animation.Animation;

class ExpandAnimationListener implements Animation.AnimationListener {
    final AssetsFragment owner;

    ExpandAnimationListener(AssetsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.expandButton.setEnabled(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
