/*
 * Starts the activity's gallery image pick, then dismisses the activity's dialog, in that order,
 * on each click.
 */
package com.talrira.activity;

import android.view.View;

class GalleryPickClickListener implements View.OnClickListener {

	final AccountSettingsActivity	activity;

	GalleryPickClickListener(AccountSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pickImageFromGallery();
		activity.dialog.dismiss();
	}

}
