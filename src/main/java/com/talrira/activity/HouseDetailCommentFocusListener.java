package com.talrira.activity;

import android.view.View;

class HouseDetailCommentFocusListener implements View.OnFocusChangeListener
{
    final FinancingDetailsPersonHouseActivity activity;

    HouseDetailCommentFocusListener(FinancingDetailsPersonHouseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
    }
}
