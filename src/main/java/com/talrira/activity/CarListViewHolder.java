/*
 * Holds the seven text views of one car_list_item row. They are found by id once in the
 * constructor, so CarListAdapter's onBindViewHolder only has to set text.
 */
package com.talrira.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talrira.R;

class CarListViewHolder extends RecyclerView.ViewHolder {

	final CarListAdapter	adapter;

	TextView				index;

	TextView				arrived;

	TextView				brand;

	TextView				model;

	TextView				price;

	TextView				frameNumber;

	TextView				changeDesc;

	/**
	 * Each cast needs its id to resolve to a TextView in the inflated row. An id that is not found
	 * leaves its field null.
	 */
	public CarListViewHolder(CarListAdapter carListAdapter, View view) {
		super(view);
		adapter = carListAdapter;
		index = (TextView) view.findViewById(R.id.car_item_index);
		arrived = (TextView) view.findViewById(R.id.car_item_arrived);
		brand = (TextView) view.findViewById(R.id.car_item_brand);
		model = (TextView) view.findViewById(R.id.car_item_model);
		price = (TextView) view.findViewById(R.id.car_item_price);
		frameNumber = (TextView) view.findViewById(R.id.car_item_frame);
		changeDesc = (TextView) view.findViewById(R.id.car_item_changedesc);
	}

}
