/*
 * Click handler that closes the Car activity's infoDialog by dismissing it, holding only the
 * activity reference.
 */
package com.talrira.activity;

import android.view.View;

class CarCloseListener implements View.OnClickListener {
    final FinancingDetailsEnterpriseCarActivity activity;

    CarCloseListener(FinancingDetailsEnterpriseCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.infoDialog.dismiss();
    }
}
