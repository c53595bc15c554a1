/*
 * Dismisses the dialog it was built with; the activity field is kept but not used by the click.
 */
package com.talrira.activity;

import android.app.Dialog;
import android.view.View;

class HouseDetailContractDismissListener implements View.OnClickListener
{
    final FinancingDetailsPersonHouseActivity activity;
    final Dialog dialog;

    HouseDetailContractDismissListener(FinancingDetailsPersonHouseActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
}
