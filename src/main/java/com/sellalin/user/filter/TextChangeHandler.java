package com.sellalin.user.filter;

import android.widget.EditText;

/**
 * EditText Filter
 * 
 * 文本变化处理接口
 * 
 */
public interface TextChangeHandler {
	/**
	 * 处理文本变化
	 */
	public void handleTextChange(EditText editText);
}
