package com.talrira.activity;

import android.view.View;

class LogoutClickListener implements View.OnClickListener
{
    final AccountSettingsActivity activity;

    LogoutClickListener(AccountSettingsActivity activity)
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
