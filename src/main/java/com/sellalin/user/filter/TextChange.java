/*
 * Calls TextChangeHandler.handleTextChange with the watched EditText whenever an edit really
 * changes the text. beforeTextChanged keeps the old text, and onTextChanged compares the new text
 * against it.
 */
package com.sellalin.user.filter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * EditText Filter
 * 
 * 文本变化监听器
 * 
 */
public class TextChange implements TextWatcher {
	private EditText editText;
	private TextChangeHandler handler;
	private String previousText;
	private boolean enabled = true;
	
	private TextChange() {
		
	}
	
	/**
	 * 构造函数
	 */
	public TextChange(EditText editText, TextChangeHandler handler) {
		this.editText = editText;
		this.handler = handler;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// This snapshot is taken before each edit and read in onTextChanged.
		previousText = s.toString();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if(this.handler != null && this.editText != null) {
			final String currentText = s.toString();
			// Equal strings, such as replacing "a" with "a", skip the handler.
			if(!currentText.equals(previousText) && this.enabled == true) {
				this.handler.handleTextChange(this.editText);
			}
		}
	}
}
