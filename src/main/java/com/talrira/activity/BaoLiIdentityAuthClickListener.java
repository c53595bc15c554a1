/*
 * On a click, starts IdentityAuthActivity for result with request code 3, then dismisses the
 * dialog it was built with.
 */
package com.talrira.activity;

import android.content.Intent;
import android.view.View;

import com.talrira.widget.CustomDialog;

class BaoLiIdentityAuthClickListener implements View.OnClickListener {
    final FinancingDetailsEnterpriseBaoLiActivity activity;
    final CustomDialog dialog;

    BaoLiIdentityAuthClickListener(FinancingDetailsEnterpriseBaoLiActivity activity, CustomDialog customDialog) {
        this.activity = activity;
        this.dialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, IdentityAuthActivity.class);
        // HouseDetailRealNameConfirmListener sends the same "from" value.
        intent.putExtra("from", "AssetsFragment");
        this.activity.startActivityForResult(intent, 3);
        this.dialog.dismiss();
    }
}
