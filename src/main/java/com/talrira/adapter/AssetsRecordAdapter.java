/*
 * Shows a list of asset change records, one row per RowsEntity. getView inflates
 * item_assets_record only when no row is recycled, and keeps its views in an AssetsViewHolder
 * stored as the row tag. On every call it binds the change line, business type, time and balance,
 * and it attaches an AssetsRecordClickListener that opens the record's detail screen.
 */
package com.talrira.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrira.R;
import com.talrira.domain.AssetsRecord;

import java.util.List;

public class AssetsRecordAdapter extends BaseAdapter {
    /**
     * Package-visible because AssetsRecordClickListener uses it to start the detail activity.
     */
    Context context;
    private List<AssetsRecord.DataEntity.RowsEntity> records;

    public AssetsRecordAdapter(Context context, List<AssetsRecord.DataEntity.RowsEntity> records) {
        this.context = context;
        this.records = records;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.records.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return this.records.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        // The row id is just its position.
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        AssetsViewHolder assetsViewHolder;
        AssetsRecord.DataEntity.RowsEntity entity = this.records.get(position);
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.item_assets_record, null);
            assetsViewHolder = new AssetsViewHolder(this);
            assetsViewHolder.container = (RelativeLayout) convertView.findViewById(R.id.record_container);
            assetsViewHolder.busType = (TextView) convertView.findViewById(R.id.item_title);
            assetsViewHolder.balance = (TextView) convertView.findViewById(R.id.amount);
            assetsViewHolder.time = (TextView) convertView.findViewById(R.id.time_text);
            assetsViewHolder.typeText = (TextView) convertView.findViewById(R.id.change_text);
            convertView.setTag(assetsViewHolder);
        } else {
            assetsViewHolder = (AssetsViewHolder) convertView.getTag();
        }
        // A new listener is attached on every bind because a recycled row may now show another
        // record, and the listener must point at the current entity.
        assetsViewHolder.container.setOnClickListener(new AssetsRecordClickListener(this, entity));
        String changeType = entity.getChangeTypeStr();
        // Expense and frozen records use #36b1e9; thawed records and any other value, including
        // null, use #fe2a4d and the income label. Expense and income show getChangeValue2, while
        // frozen and thawed show getFrozenOrThaw: a frozen record whose getFrozenOrThaw returns
        // 100 reads "冻结 100".
        if ("支出".equals(changeType)) {
            assetsViewHolder.typeText.setTextColor(Color.parseColor("#36b1e9"));
            assetsViewHolder.typeText.setText("支出 " + entity.getChangeValue2());
        } else if ("冻结".equals(changeType)) {
            assetsViewHolder.typeText.setTextColor(Color.parseColor("#36b1e9"));
            assetsViewHolder.typeText.setText("冻结 " + entity.getFrozenOrThaw());
        } else if ("解冻".equals(changeType)) {
            assetsViewHolder.typeText.setTextColor(Color.parseColor("#fe2a4d"));
            assetsViewHolder.typeText.setText("解冻 " + entity.getFrozenOrThaw());
        } else {
            assetsViewHolder.typeText.setTextColor(Color.parseColor("#fe2a4d"));
            assetsViewHolder.typeText.setText("收入 " + entity.getChangeValue2());
        }
        assetsViewHolder.busType.setText(entity.getBusType());
        assetsViewHolder.time.setText(entity.getChangeTime());
        // Balance after the change, prefixed with a fixed label, for example "余额 : 250".
        assetsViewHolder.balance.setText("余额 : " + entity.getValueAfter2());
        return convertView;
    }
}
