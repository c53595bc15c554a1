/*
 * Shows invest records in a list, one row for each entry of the given list, and reuses row views
 * through InvestRecordHolder tags. The list is held by reference, so changes the caller makes to
 * it are read on the next getCount or getView call.
 */
package com.talrira.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrira.R;
import com.talrira.domain.TouBiaoInfo;

import java.util.ArrayList;

/**
 * 文件描述：投标记录adapter类
 */
public class InvestRecordAdapter  extends BaseAdapter {
    private ArrayList<TouBiaoInfo.DataEntity.RowsEntity> records;

    private Context context;

    public InvestRecordAdapter(Context context, ArrayList<TouBiaoInfo.DataEntity.RowsEntity> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int i) {
        return records.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        InvestRecordHolder holder;
        // A new row is inflated and its three text views cached in a holder only when there is no
        // view to recycle.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_detail_record, null);
            holder = new InvestRecordHolder(this);
            holder.timeText = (TextView) convertView.findViewById(R.id.txt_detail_time);
            holder.amountText = (TextView) convertView.findViewById(R.id.txt_detail_amount);
            holder.nameText = (TextView) convertView.findViewById(R.id.txt_detail_name);
            convertView.setTag(holder);
        } else {
            holder = (InvestRecordHolder) convertView.getTag();
        }

        TouBiaoInfo.DataEntity.RowsEntity entity = records.get(i);
        holder.nameText.setText(entity.getLenderName());
        // Appending an empty string turns the amount into text, so a numeric value is not taken as
        // a resource id by setText.
        holder.amountText.setText(entity.getLendAmount() + "");
        holder.timeText.setText(entity.getLendTime());
        return convertView;
    }
}
