/*
 * Holds the title view of one filter popup row so the adapter can reuse it.
 */
package com.talrira.activity;

import android.widget.TextView;

class AssetsRecordMenuHolder {
  public TextView title;
  private final AssetsRecordActivity activity;

  AssetsRecordMenuHolder(AssetsRecordActivity activity) {
    this.activity = activity;
  }
}
