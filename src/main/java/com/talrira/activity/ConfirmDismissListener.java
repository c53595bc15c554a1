/*
 * Click listener that dismisses whichever dialog the activity's dialog field holds at click time,
 * not one captured at construction.
 */
package com.talrira.activity;

import android.view.View;

class ConfirmDismissListener implements View.OnClickListener
{
    final FinancingDetailsPersonActivity activity;

    ConfirmDismissListener(FinancingDetailsPersonActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.dialog.dismiss();
    }
}
