/*
 * Caches the views of one voucher row so that recycled rows skip repeated findViewById lookups.
 */
package com.talrira.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WealthViewHolder {
    LinearLayout contentLayout;
    ImageView statusIcon;
    TextView amountText;
    TextView rateText;
    TextView remarkText;
    TextView dateText;
    ImageView flagIcon;
}
