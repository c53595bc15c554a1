/*
 * Focus-change listener tied to a FinancingDetailsPersonActivity; onFocusChange takes no action
 * whether focus is gained or lost.
 */
package com.talrira.activity;

import android.view.View;

class AmountFocusListener implements View.OnFocusChangeListener
{
    final FinancingDetailsPersonActivity activity;

    AmountFocusListener(FinancingDetailsPersonActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
    }
}
