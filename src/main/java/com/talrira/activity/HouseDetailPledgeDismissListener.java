/*
 * Dismisses the activity's detailDialog, read when the click happens and not captured at
 * construction.
 */
package com.talrira.activity;

import android.view.View;

class HouseDetailPledgeDismissListener implements View.OnClickListener
{
    final FinancingDetailsPersonHouseActivity activity;

    HouseDetailPledgeDismissListener(FinancingDetailsPersonHouseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.detailDialog.dismiss();
    }
}
