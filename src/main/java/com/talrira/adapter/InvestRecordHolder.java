/*
 * Caches the name, amount and time text views of one invest record row for reuse.
 */
package com.talrira.adapter;

import android.widget.TextView;

class InvestRecordHolder {
    TextView nameText;
    TextView amountText;
    TextView timeText;

    final InvestRecordAdapter adapter;

    InvestRecordHolder(InvestRecordAdapter recordAdapter) {
        adapter = recordAdapter;
    }
}
