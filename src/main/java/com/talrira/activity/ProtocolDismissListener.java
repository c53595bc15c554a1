/*
 * Click listener that reads the activity's dialog field when clicked and dismisses that dialog, so
 * the field must be non-null by then.
 */
package com.talrira.activity;

import android.view.View;

class ProtocolDismissListener implements View.OnClickListener
{
    final FinancingDetailsPersonActivity activity;

    ProtocolDismissListener(FinancingDetailsPersonActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.dialog.dismiss();
    }
}
