/*
 * Fills the filter popup with one row per entry in the activity's filterNames array. Row views are
 * recycled through a holder stored in each view's tag, so each row's title view is looked up only
 * once.
 */
package com.talrira.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrira.R;

class AssetsRecordMenuAdapter extends BaseAdapter {

  final AssetsRecordActivity activity;


  AssetsRecordMenuAdapter(AssetsRecordActivity activity) {
    this.activity = activity;
  }

  public int getCount() {
    return activity.filterNames.length;
  }

  /**
   * getItem returns null and getItemId returns 0, so code that handles clicks must work from the
   * position alone.
   */
  public Object getItem(int position) {
    return null;
  }

  public long getItemId(int position) {
    return 0;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    AssetsRecordMenuHolder holder;
    if (convertView == null) {
      convertView = View.inflate(activity, R.layout.listview_popup_window, null);
      holder = new AssetsRecordMenuHolder(activity);
      holder.title = (TextView) convertView.findViewById(R.id.tv_title);
      convertView.setTag(holder);

    } else {

      // A recycled view already carries the holder it got when it was first inflated, so only the
      // title text needs updating.
      holder = (AssetsRecordMenuHolder) convertView.getTag();
    }

    holder.title.setText(activity.filterNames[position]);

    return convertView;
  }
}
