/*
 * Cancel handler for the real-name dialog; it only dismisses the dialog it was given, leaving
 * pendingAction as it was set.
 */
package com.talrira.assets;

import android.view.View;

import com.talrira.widget.CustomDialog;

class DismissClickListener implements View.OnClickListener {
    final AssetsFragment owner;
    final CustomDialog dialog;

    DismissClickListener(AssetsFragment owner, CustomDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
