/*
 * Opens the detail screen that matches a tapped financing row's loan type and passes the row's
 * loan application id under the key loanApplicationNo. Every screen is started for result with
 * request code 2, which the owning fragment's onActivityResult uses to reset to page one and
 * reload the list.
 */
package com.talrira.assets;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talrira.activity.FinancingDetailsEnterpriseActivity;
import com.talrira.activity.FinancingDetailsEnterpriseBaoLiActivity;
import com.talrira.activity.FinancingDetailsEnterpriseCarActivity;
import com.talrira.activity.FinancingDetailsEnterpriseJiJinActivity;
import com.talrira.activity.FinancingDetailsPersonActivity;
import com.talrira.activity.FinancingDetailsPersonHouseActivity;
import com.talrira.domain.FinancingInfo.DataEntity.RowsEntity;

class FinancingItemClickListener implements AdapterView.OnItemClickListener {
	final FinancingListFragment owner;

	FinancingItemClickListener(FinancingListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent;
		// The row is looked up through the parent's adapter rather than the fragment's rows list,
		// so the list itself resolves the position.
		RowsEntity info = (RowsEntity) parent
				.getItemAtPosition(position);
		String loanType = info.getLoanType();
		// Codes 0 to 5 each map to one activity; for example, a row with loan type 3 opens
		// FinancingDetailsEnterpriseActivity. Any other code falls to default, and the tap does
		// nothing.
		switch (loanType) {
		case "0":
			intent = new Intent(owner.getActivity(),
					FinancingDetailsPersonHouseActivity.class);
			intent.putExtra("loanApplicationNo", info.getLoanApplicationId());
			// Request code 2 must stay in step with the requestCode check in
			// FinancingListFragment.onActivityResult.
			owner.startActivityForResult(intent, 2);
			break;
		case "1":
			intent = new Intent(owner.getActivity(),
					FinancingDetailsPersonActivity.class);
			intent.putExtra("loanApplicationNo", info.getLoanApplicationId());
			owner.startActivityForResult(intent, 2);
			break;
		case "2":
			intent = new Intent(owner.getActivity(),
					FinancingDetailsEnterpriseCarActivity.class);
			intent.putExtra("loanApplicationNo", info.getLoanApplicationId());
			owner.startActivityForResult(intent, 2);
			break;
		case "3":
			intent = new Intent(owner.getActivity(),
					FinancingDetailsEnterpriseActivity.class);
			intent.putExtra("loanApplicationNo", info.getLoanApplicationId());
			owner.startActivityForResult(intent, 2);
			break;
		case "4":
			intent = new Intent(owner.getActivity(),
					FinancingDetailsEnterpriseBaoLiActivity.class);
			intent.putExtra("loanApplicationNo", info.getLoanApplicationId());
			owner.startActivityForResult(intent, 2);
			break;
		case "5":
			intent = new Intent(owner.getActivity(),
					FinancingDetailsEnterpriseJiJinActivity.class);
			intent.putExtra("loanApplicationNo", info.getLoanApplicationId());
			owner.startActivityForResult(intent, 2);
			break;
		default:
			break;
		}

	}
}
