/*
 * Opens the detail screen for the home page's recommended loan when its ripple animation
 * completes, using the loanType and loanNo stored on HomeFragment.
 */
package com.talrira.assets;

import android.content.Intent;

import com.andexert.library.RippleView;
import com.talrira.activity.FinancingDetailsEnterpriseActivity;
import com.talrira.activity.FinancingDetailsEnterpriseBaoLiActivity;
import com.talrira.activity.FinancingDetailsEnterpriseCarActivity;
import com.talrira.activity.FinancingDetailsEnterpriseJiJinActivity;
import com.talrira.activity.FinancingDetailsPersonActivity;
import com.talrira.utils.StringUtils;

class RecommendRippleListener implements RippleView.OnRippleCompleteListener {

	final HomeFragment owner;

	RecommendRippleListener(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete(RippleView view) {
		// Until both fields are filled in, the tap does nothing.
		if (StringUtils.isEmpty(owner.loanType)
				|| StringUtils.isEmpty(owner.loanNo)) {
			return;
		}
		Intent intent = null;
		switch (owner.loanType) {
		// Here types 0 and 1 share FinancingDetailsPersonActivity, whereas the list click sends
		// type 0 to a separate house screen.
		case "0":
		case "1":
			intent = new Intent(owner.getActivity(),
					FinancingDetailsPersonActivity.class);
			intent.putExtra("loanApplicationNo", owner.loanNo);
			// Started without a request code, so coming back does not trigger a reload in
			// HomeFragment.
			owner.startActivity(intent);
			break;
		// Codes 2 to 5 map one-to-one onto the same enterprise screens the financing list uses,
		// and each receives loanNo under loanApplicationNo.
		case "2":
			intent = new Intent(owner.getActivity(),
					FinancingDetailsEnterpriseCarActivity.class);
			intent.putExtra("loanApplicationNo", owner.loanNo);
			owner.startActivity(intent);
			break;
		case "3":
			intent = new Intent(owner.getActivity(),
					FinancingDetailsEnterpriseActivity.class);
			intent.putExtra("loanApplicationNo", owner.loanNo);
			owner.startActivity(intent);
			break;
		case "4":
			intent = new Intent(owner.getActivity(),
					FinancingDetailsEnterpriseBaoLiActivity.class);
			intent.putExtra("loanApplicationNo", owner.loanNo);
			owner.startActivity(intent);
			break;
		case "5":
			intent = new Intent(owner.getActivity(),
					FinancingDetailsEnterpriseJiJinActivity.class);
			intent.putExtra("loanApplicationNo", owner.loanNo);
			owner.startActivity(intent);
			break;
		// Unknown codes are ignored.
		default:
			break;
		}
	}

}
