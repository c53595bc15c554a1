/*
 * Confirm handler for the real-name dialog: it starts IdentityAuthActivity with request code 3 and
 * then closes the dialog. A result code of 3 carrying success lets AssetsFragment resume its saved
 * pendingAction.
 */
package com.talrira.assets;

import android.content.Intent;
import android.view.View;

import com.talrira.activity.IdentityAuthActivity;
import com.talrira.widget.CustomDialog;

class IdentityAuthClickListener implements View.OnClickListener {
    final AssetsFragment owner;
    final CustomDialog dialog;

    IdentityAuthClickListener(AssetsFragment owner, CustomDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getActivity(), IdentityAuthActivity.class);
        intent.putExtra("from", "AssetsFragment");
        owner.startActivityForResult(intent, 3);
        dialog.dismiss();
    }
}
