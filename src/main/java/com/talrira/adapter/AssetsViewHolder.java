/*
 * Holds the views of one item_assets_record row; they are looked up once and stored as the row
 * tag, so recycled rows skip findViewById.
 */
package com.talrira.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class AssetsViewHolder {
    final AssetsRecordAdapter adapter;
    RelativeLayout container;
    TextView busType;
    TextView balance;
    TextView typeText;
    TextView time;

    AssetsViewHolder(AssetsRecordAdapter assetsRecordAdapter) {
        this.adapter = assetsRecordAdapter;
    }
}
