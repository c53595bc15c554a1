/*
 * Fills the assets screen from a successful overview reply. Voucher, frozen, capital and profit
 * strings are shown as given, while available balance and net asset count up over one second from
 * their parsed floats. End listeners then put the server strings back, and a null or non-success
 * reply changes nothing.
 */
package com.talrira.assets;

import com.talrira.base.FragmentCallback;
import com.talrira.domain.Overview;

class OverviewCallback implements FragmentCallback<Overview> {
    final AssetsFragment owner;

    OverviewCallback(AssetsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(final Overview overview) {
        if (null != overview && "success".equals(overview.getResult())) {
            owner.voucherValueText.setText(overview.getData().getVoucherValue());
            owner.frozeValueText.setText(overview.getData().getFrozeValue2());
            owner.capitalReceiveText.setText(overview.getData().getCapitalRecive());
            // Commas are removed before parsing: for example, '12,345.60' becomes '12345.60' and
            // then 12345.6f. Any other non-numeric text makes parseFloat throw a
            // NumberFormatException.
            if (overview.getData().getAvailValue2().contains(",")) {
                String str = overview.getData().getAvailValue2().replace(",", "");
                owner.availableValueText.setNumber(Float.parseFloat(str));
            } else {
                owner.availableValueText.setNumber(Float.parseFloat(overview.getData().getAvailValue2()));
            }
            owner.availableValueText.setDuration(1000L);
            owner.availableValueText.start();
            owner.availableValueText.setOnEnd(new AvailableEndListener(this, overview));
            if (overview.getData().getNetAsset().contains(",")) {
                String str = overview.getData().getNetAsset().replace(",", "");
                owner.netAssetText.setNumber(Float.parseFloat(str));
            } else {
                owner.netAssetText.setNumber(Float.parseFloat(overview.getData().getNetAsset()));
            }
            owner.netAssetText.setDuration(1000L);
            owner.netAssetText.start();
            owner.netAssetText.setOnEnd(new NetAssetEndListener(this, overview));
            owner.allProfitText.setText(overview.getData().getAllProfit());
        }
    }
}
