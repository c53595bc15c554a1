/*
 * Shows the user's vouchers in a list, with an optional footer that takes the place of the last
 * row. getView picks either the footer or a voucher row; voucher rows are recycled through
 * WealthViewHolder tags and styled by status and usage scenario. The footer is created once and
 * reused, and its clicks go through FooterClickListener to whatever listener
 * setFooterClickListener set.
 */
package com.talrira.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrira.R;
import com.talrira.domain.WealthVoucher;
import com.talrira.net.MyApp;
import com.talrira.utils.ScreenUtils;
import com.talrira.widget.GridView.FooterView;

import java.util.ArrayList;

/**
 * 文件描述：我的投券Adapter
 */
public class WealthVoucherAdapter extends BaseAdapter {
    /**
     * Starts empty so that getCount returns 0 when the constructor gets null.
     */
    private ArrayList<WealthVoucher.DataEntity.RowsEntity> items = new ArrayList<WealthVoucher.DataEntity.RowsEntity>();
    private Context context;
    private FooterView footerView;
    private boolean hasFooter = false;
    View.OnClickListener footerClickListener;

    public WealthVoucherAdapter(Context context,
                                ArrayList<WealthVoucher.DataEntity.RowsEntity> list){
        if(list != null){
            // The caller's list is kept by reference, not copied, so later changes to it show up
            // in the adapter.
            this.items = list;
        }
        this.context = context;
    }

    public boolean hasFooter() {
        return hasFooter;
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    /**
     * Replaces the context used for inflating rows and measuring the screen width.
     */
    public void setActivity(Activity activity) {
        this.context = activity;
    }

    public void setFooterClickListener(View.OnClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With hasFooter set, the last index shows the footer instead of its entry: with 5 items,
        // positions 0 to 3 are vouchers and position 4 is the footer.
        if(hasFooter && position == items.size() - 1){
            if (footerView == null) {
                // Built once at full screen width and reused on every later call.
                footerView = new FooterView(parent.getContext());
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                        ScreenUtils.getScreenWidth(context), LinearLayout.LayoutParams.WRAP_CONTENT);
                footerView.setLayoutParams(lp);
                footerView.setOnClickListener(new FooterClickListener(this));
            }
            // Each time the footer is shown, its status is set to 1.
            setFooterStatus(1);
            return footerView;
        }else{
            WealthViewHolder holder = null;
            // The footer has no holder tag, so when it comes back as convertView a new row is
            // inflated instead of its tag being read.
            if (convertView == null || convertView == footerView) {
                convertView = View.inflate(context, R.layout.layout_wealth, null);
                holder = new WealthViewHolder();
                holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.layout_voucher_content);
                holder.statusIcon = (ImageView) convertView.findViewById(R.id.img_voucher_status);
                holder.amountText = (TextView) convertView.findViewById(R.id.txt_voucher_amount);
                holder.rateText = (TextView) convertView.findViewById(R.id.txt_voucher_rate);
                holder.remarkText = (TextView) convertView.findViewById(R.id.txt_voucher_remark);
                holder.dateText = (TextView) convertView.findViewById(R.id.txt_voucher_date);
                holder.flagIcon = (ImageView) convertView.findViewById(R.id.img_voucher_flag);
                convertView.setTag(holder);
            } else {
                holder = (WealthViewHolder) convertView.getTag();
            }

            WealthVoucher.DataEntity.RowsEntity entity = items.get(position);
            // The typeface is loaded from the Haettenschweiler.TTF asset on every bind and applied
            // to the amount text.
            Typeface mTypeface = Typeface.createFromAsset(MyApp.getInstance().getAssets(), "Haettenschweiler.TTF");
            holder.amountText.getPaint().setTypeface(mTypeface);
            if("0".equals(entity.getStatus())){//可用
                if("3".equals(entity.getUsageScenario())){//体验金
                    // Each branch sets the visibility of both contentLayout and statusIcon, since
                    // a recycled row may still carry the other branch's state.
                    holder.contentLayout.setVisibility(View.GONE);
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    // Clearing the image bitmap leaves only the background drawable visible.
                    holder.statusIcon.setImageBitmap(null);
                    holder.statusIcon.setBackgroundResource(R.drawable.ic_voucher_moneys);
                    // In the available branch the date background color depends on the usage
                    // scenario, whereas used rows always get gray after their inner branch.
                    holder.dateText.setBackgroundColor(Color.parseColor("#36B1E9"));
                }else{//投资券
                    holder.contentLayout.setVisibility(View.VISIBLE);
                    holder.statusIcon.setVisibility(View.GONE);
                    holder.amountText.setText(entity.getAmount());
                    holder.amountText.setTextColor(Color.parseColor("#FE2A4D"));
                    holder.rateText.setTextColor(Color.parseColor("#FE2A4D"));
                    holder.dateText.setBackgroundColor(Color.parseColor("#FE2A4D"));
                }
                // Remark, date range and flag are set the same way for both kinds, and the date
                // text is the create date and the end date joined by a dash.
                holder.remarkText.setText("[" + entity.getRemark() + "]");
                holder.dateText.setText(entity.getCreateDate() + "-" + entity.getEndDate());
                holder.flagIcon.setVisibility(View.GONE);
            }else{//已用
                if("3".equals(entity.getUsageScenario())){//体验金
                    holder.contentLayout.setVisibility(View.GONE);
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.statusIcon.setImageBitmap(null);
                    // Used experience-fund rows keep contentLayout hidden and leave the amount
                    // text untouched.
                    holder.statusIcon.setBackgroundResource(R.drawable.ic_voucher_moneys_used);
                }else{
                    holder.contentLayout.setVisibility(View.VISIBLE);
                    holder.statusIcon.setVisibility(View.GONE);
                    holder.amountText.setText(entity.getAmount());
                    holder.amountText.setTextColor(Color.parseColor("#9B9B9B"));
                    holder.rateText.setTextColor(Color.parseColor("#9B9B9B"));
                }
                holder.remarkText.setText("[" + entity.getRemark() + "]");
                holder.dateText.setText(entity.getCreateDate() + "-" + entity.getEndDate());
                holder.dateText.setBackgroundColor(Color.parseColor("#9B9B9B"));
                // The flag icon is shown only for vouchers whose status is not "0".
                holder.flagIcon.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }

    public FooterView getFooter() {
        return footerView;
    }

    public void setFooterStatus(int status) {
        if (footerView != null) {
            // Does nothing until getView first builds the footer.
            footerView.setStatus(status);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
