/*
 * Focus listener for a view of FinancingDetailsEnterpriseJiJinActivity. Its onFocusChange body is
 * empty, so no code runs on a focus change.
 */
package com.talrira.activity;

import android.view.View;

/**
 * 输入焦点监听器
 */
class JiJinFocusChangeListener implements View.OnFocusChangeListener {

	final FinancingDetailsEnterpriseJiJinActivity	activity;

	JiJinFocusChangeListener(FinancingDetailsEnterpriseJiJinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

	}

}
