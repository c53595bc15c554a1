/*
 * Animation listener that sets the given layout to GONE when its fade-out finishes, so the layout
 * stays hidden once the animation stops drawing it.
 */
package com.talrira.assets;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

class HideOnAnimationEndListener implements Animation.AnimationListener {
	
	final FinancingListFragment owner;
	final LinearLayout layout;
	
	HideOnAnimationEndListener(FinancingListFragment owner, LinearLayout layout) {
		this.owner = owner;
		this.layout = layout;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		layout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
