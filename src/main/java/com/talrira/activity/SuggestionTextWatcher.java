/*
 * Limits the contact input: when the text passes 400 characters it warns the user and cuts the
 * last typed character.
 */
package com.talrira.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.talrira.utils.ToastUtils;

class SuggestionTextWatcher implements TextWatcher {
	private int selectionStart;

	private int selectionEnd;

	private CharSequence previousText;

	final SuggestionActivity activity;

	SuggestionTextWatcher(SuggestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Keeps the CharSequence given before each change, whose length is checked after the
		// change.
		previousText = s;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		selectionStart = activity.contactInput.getSelectionStart();
		selectionEnd = activity.contactInput.getSelectionEnd();
		// Over 400 characters, the text from one before the selection start up to the selection
		// end is deleted. The text is then set back on the field and the cursor is placed at the
		// saved start.
		if (previousText.length() > 400) {
			ToastUtils.show(activity.getApplicationContext(), "您输入的字符个数超出了限制");
			s.delete(selectionStart - 1, selectionEnd);
			int tempSelection = selectionStart;
			activity.contactInput.setText(s);
			activity.contactInput.setSelection(tempSelection);
		}
	}

}
