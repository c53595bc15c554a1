/*
 * RecyclerView adapter that shows one car_list_item row for each entry in the car list passed in,
 * numbered from 1.
 */
package com.talrira.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.talrira.R;
import com.talrira.domain.EnterpriseCarInfo;

import java.util.ArrayList;

class CarListAdapter extends RecyclerView.Adapter<CarListViewHolder> {

	final FinancingDetailsEnterpriseCarActivity						activity;

	private ArrayList<EnterpriseCarInfo.DataEntity.CarListsEntity>	carLists	= new ArrayList<EnterpriseCarInfo.DataEntity.CarListsEntity>();

	public CarListAdapter(FinancingDetailsEnterpriseCarActivity activity,
							ArrayList<EnterpriseCarInfo.DataEntity.CarListsEntity> carLists) {
		this.activity = activity;
		// The given list is kept by reference, so it replaces the empty default list, and later
		// changes to the caller's list appear after a notify.
		this.carLists = carLists;
	}

	@Override
	public CarListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ViewGroup group = (ViewGroup) View.inflate(activity, R.layout.car_list_item, null);

		return new CarListViewHolder(this,
															group);
	}

	@Override
	public int getItemCount() {
		return carLists.size();
	}

	@Override
	public void onBindViewHolder(CarListViewHolder holder, int position) {

		EnterpriseCarInfo.DataEntity.CarListsEntity carList = carLists.get(position);
		// Positions start at 0, so row 0 shows "1".
		holder.index.setText((position + 1) + "");
		// Only "1" and "2" set the mortgage-order text. Other values leave the view's current
		// text, and null throws.
		switch (carList.getArrived()) {

			case "1":
				holder.arrived.setText("一抵");
				break;
			case "2":
				holder.arrived.setText("二抵");
				break;

		}

		holder.brand.setText(carList.getAutomobileBrand());
		holder.model.setText(carList.getCarModel());
		holder.price.setText(carList.getMarketPrice());
		holder.frameNumber.setText(carList.getFrameNumber());
		holder.changeDesc.setText(carList.getChangeDesc());

	}

}
