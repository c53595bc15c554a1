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

    /**
     * Updates the recommended-item views only when info is non-null and its result is "success".
     * Otherwise every view keeps its previous text.
     */
    @Override
    public void onResult(RecommendInfo info) {
        if ((info != null) && ("success".equals(info.getResult()))) {
            fragment.noticeView.setText("个月");
            fragment.subtitleView.setText("元");
            fragment.balanceView.setText(info.getData().getLoanApplicationTitle());
            fragment.amountView.setText(info.getData().getCycleCount());
            fragment.profitView.setText(info.getData().getAnnualRate());
            // A reward is appended only when it is non-empty and not "0". For example, "1.5" gives
            // "%+1.5%", while "" or "0" gives a bare "%".
            if ((!StringUtils.isEmpty(info.getData().getRewardsPercent())) && !("0".equals(info.getData().getRewardsPercent()))) {
                fragment.rateView.setText("%+" + info.getData().getRewardsPercent() + "%");
            } else {
                fragment.rateView.setText("%");
            }
            fragment.nameView.setText(info.getData().getStartAmount());
            fragment.countView.setText("剩余" + info.getData().getRemain() + "元");
            // The loan id and type are kept on the fragment so later actions refer to the item
            // shown here.
            fragment.loanNo = info.getData().getLoanApplicationId();
            fragment.loanType = info.getData().getLoanType();
            fragment.hintView.setText("抢购");
        }
    }
}
