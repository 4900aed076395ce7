/*
 * Ties a clear button to an EditText. Clicking the button empties the field, and after each text
 * change the button is shown while the field has text and set to GONE when it is empty.
 */
package com.sellalin.user.filter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * EditText Filter
 * 
 * 文本变化监听器
 * 
 */
public class TextChangeClear implements TextWatcher {
	
	private EditText editText;
	private View clearView;
	private TextChangeClear() {
		
	}
	public TextChangeClear(EditText editText, View clearView){
		this.editText = editText;
		this.clearView = clearView;
		// clearView must be non-null here, since the click listener is set on it at once.
		this.clearView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(TextChangeClear.this.editText != null) {
					// Setting "" fires afterTextChanged, which then hides the button.
					TextChangeClear.this.editText.setText("");
					
				}
			}
		});
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Visibility changes only on a text change, so until the first edit the button keeps its
		// layout state.
		if(this.editText != null && this.clearView != null) {
			if(!TextUtils.isEmpty(editText.getText().toString())){
				this.clearView.setVisibility(View.VISIBLE);
			}else{
				this.clearView.setVisibility(View.GONE);
			}
		}
	}

	
}
