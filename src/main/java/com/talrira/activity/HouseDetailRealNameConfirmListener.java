/*
 * Starts IdentityAuthActivity for result with request code 3 and "from" set to AssetsFragment,
 * then dismisses its dialog, the same as BaoLiIdentityAuthClickListener.
 */
package com.talrira.activity;

import android.content.Intent;
import android.view.View;

import com.talrira.widget.CustomDialog;

class HouseDetailRealNameConfirmListener implements View.OnClickListener
{
    final FinancingDetailsPersonHouseActivity activity;
    final CustomDialog dialog;

    HouseDetailRealNameConfirmListener(FinancingDetailsPersonHouseActivity activity, CustomDialog customdialog)
    {
        this.activity = activity;
        this.dialog = customdialog;
    }
    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, IdentityAuthActivity.class);
        intent.putExtra("from", "AssetsFragment");
        activity.startActivityForResult(intent, 3);
        dialog.dismiss();
    }
}
