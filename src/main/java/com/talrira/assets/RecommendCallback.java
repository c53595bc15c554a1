/*
 * Fills the home page's recommended-loan card from a "success" reply and stores the loan id and
 * type in loanNo and loanType. Any other reply changes nothing.
 */
package com.talrira.assets;

import com.talrira.base.FragmentCallback;
import com.talrira.domain.RecommendInfo;
import com.talrira.utils.StringUtils;

/**
 * 首页推荐项目回调
 */
class RecommendCallback implements FragmentCallback<RecommendInfo> {
    final HomeFragment fragment;
    RecommendCallback(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResult(RecommendInfo info) {
        if ((info != null) && ("success".equals(info.getResult()))) {
            fragment.cycleUnitView.setText("个月");
            fragment.amountUnitView.setText("元");
            fragment.loanTitleView.setText(info.getData().getLoanApplicationTitle());
            fragment.cycleCountView.setText(info.getData().getCycleCount());
            fragment.annualRateView.setText(info.getData().getAnnualRate());
            // The reward is shown only when it is non-empty and not exactly "0". A reward of "1.5"
            // gives the suffix "%+1.5%", while "0" or an empty value gives just "%".
            if ((!StringUtils.isEmpty(info.getData().getRewardsPercent())) && !("0".equals(info.getData().getRewardsPercent()))) {
                fragment.rateSuffixView.setText("%+" + info.getData().getRewardsPercent() + "%");
            } else {
                fragment.rateSuffixView.setText("%");
            }
            fragment.startAmountView.setText(info.getData().getStartAmount());
            fragment.remainView.setText("剩余" + info.getData().getRemain() + "元");
            fragment.loanNo = info.getData().getLoanApplicationId();
            fragment.loanType = info.getData().getLoanType();
            fragment.hintView.setText("抢购");
        }
    }
}
