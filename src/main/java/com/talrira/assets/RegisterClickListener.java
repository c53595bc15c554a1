package com.talrira.assets;

import android.content.Intent;
import android.view.View;

import com.talrira.activity.RegisterActivity;

/**
 * Opens RegisterActivity with "where" and request code 7. Result 7 with "SUCCESS" reloads person
 * info, overview and bank card with the new token. messageDialog must be non-null.
 */
class RegisterClickListener implements View.OnClickListener {
    final AssetsFragment owner;

    RegisterClickListener(AssetsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getActivity(), RegisterActivity.class);
        intent.putExtra("where", 7);
        owner.startActivityForResult(intent, 7);
        owner.messageDialog.dismiss();
    }
}
