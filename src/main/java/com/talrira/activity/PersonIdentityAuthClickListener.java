/*
 * Click handler for a dialog on the personal loan detail screen. It opens IdentityAuthActivity
 * with a "from" extra of "AssetsFragment", then dismisses the dialog.
 */
package com.talrira.activity;

import android.content.Intent;
import android.view.View;

import com.talrira.widget.CustomDialog;

class PersonIdentityAuthClickListener implements View.OnClickListener
{
    final FinancingDetailsPersonActivity activity;
    final CustomDialog dialog;

    PersonIdentityAuthClickListener(FinancingDetailsPersonActivity activity, CustomDialog customdialog)
    {
        this.activity = activity;
        this.dialog = customdialog;
    }
    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, IdentityAuthActivity.class);
        intent.putExtra("from", "AssetsFragment");
        // The activity's onActivityResult receives this return under request code 3.
        activity.startActivityForResult(intent, 3);
        dialog.dismiss();
    }
}
