/*
 * Focus listener whose onFocusChange body is empty, so gaining or losing focus changes nothing
 * here.
 */
package com.talrira.activity;

import android.view.View;

class HouseDetailAmountFocusListener implements View.OnFocusChangeListener
{
    final FinancingDetailsPersonHouseActivity activity;

    HouseDetailAmountFocusListener(FinancingDetailsPersonHouseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
    }
}
