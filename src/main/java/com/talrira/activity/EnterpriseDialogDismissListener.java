/*
 * Click handler that dismisses the Dialog passed at construction, not an activity field; the
 * stored Enterprise activity reference is never read here.
 */
package com.talrira.activity;

import android.app.Dialog;
import android.view.View;

class EnterpriseDialogDismissListener implements View.OnClickListener {
    final FinancingDetailsEnterpriseActivity activity;
    final Dialog dialog;

    EnterpriseDialogDismissListener(FinancingDetailsEnterpriseActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
