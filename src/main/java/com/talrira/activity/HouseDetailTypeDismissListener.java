/*
 * Same as HouseDetailPledgeDismissListener: a click dismisses whatever activity.detailDialog holds
 * at that moment.
 */
package com.talrira.activity;

import android.view.View;

class HouseDetailTypeDismissListener implements View.OnClickListener
{
    final FinancingDetailsPersonHouseActivity activity;

    HouseDetailTypeDismissListener(FinancingDetailsPersonHouseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.detailDialog.dismiss();
    }
}
