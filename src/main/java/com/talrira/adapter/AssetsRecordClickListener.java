/*
 * Opens AssetsRecordDetailActivity for the one record it was built with, passing that record's
 * hisId under the extra "hisId". It starts the activity through the adapter's context.
 */
package com.talrira.adapter;

import android.content.Intent;
import android.view.View;

import com.talrira.activity.AssetsRecordDetailActivity;
import com.talrira.domain.AssetsRecord;

class AssetsRecordClickListener implements View.OnClickListener {
    final AssetsRecordAdapter adapter;
    final AssetsRecord.DataEntity.RowsEntity entity;

    AssetsRecordClickListener(AssetsRecordAdapter assetsRecordAdapter, AssetsRecord.DataEntity.RowsEntity entity) {
        this.adapter = assetsRecordAdapter;
        this.entity = entity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, AssetsRecordDetailActivity.class);
        intent.putExtra("hisId", this.entity.getHisId());
        this.adapter.context.startActivity(intent);
    }
}
