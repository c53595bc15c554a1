/*
 * Updates the fragment's bank-card flag and label, but only for a reply whose result is success; a
 * null or failed reply leaves both as they were.
 */
package com.talrira.assets;

import com.talrira.base.FragmentCallback;
import com.talrira.domain.BankCard;
import com.talrira.utils.StringUtils;

class BankCardCallback implements FragmentCallback<BankCard> {
    final AssetsFragment owner;

    BankCardCallback(AssetsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(BankCard bankCard) {
        if (null != bankCard && "success".equals(bankCard.getResult())) {
            if (StringUtils.isEmpty(bankCard.getData().getEncryptCardNo())) {
                owner.isBankBound = false;
            } else {
                owner.isBankBound = true;
            }
            owner.updateBindStatus();
        }
    }
}
