/*
 * Dismisses only the CustomDialog it was given; no navigation or other state change follows.
 */
package com.talrira.activity;

import android.view.View;

import com.talrira.widget.CustomDialog;

class HouseDetailRealNameCancelListener implements View.OnClickListener
{
    final FinancingDetailsPersonHouseActivity activity;
    final CustomDialog dialog;

    HouseDetailRealNameCancelListener(FinancingDetailsPersonHouseActivity activity, CustomDialog customdialog)
    {
        this.activity = activity;
        this.dialog = customdialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
}
