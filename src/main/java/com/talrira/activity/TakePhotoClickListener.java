/*
 * Handles the photo option of the account settings dialog: calls takePhoto, then dismisses the
 * activity's dialog.
 */
package com.talrira.activity;

import android.view.View;

class TakePhotoClickListener implements View.OnClickListener
{
    final AccountSettingsActivity activity;

    TakePhotoClickListener(AccountSettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.takePhoto();
        activity.dialog.dismiss();
    }

}
