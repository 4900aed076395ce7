/*
 * Adds this one watcher to each field passed to watchFields, so an edit in any of them runs
 * afterTextChanged, which checks every field again and sets the button and the listener from that
 * single result. No check runs until the first edit, so the button keeps whatever enabled state it
 * had until then.
 */
package com.sellalin.user.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Watches the required fields of a form: after each edit the button is enabled only while every
 * field holds text, and the listener hears the same result.
 */
public class RequiredFieldsWatcher implements TextWatcher {

    public interface ValidationListener {
        void onValidationChanged(boolean ok);
    }

    private final TextView button;
    private EditText[] fields = new EditText[0];
    private ValidationListener listener;

    public RequiredFieldsWatcher(TextView button) {
        this.button = button;
    }

    public void watchFields(EditText... fields) {
        // The varargs array itself is kept, and afterTextChanged checks exactly these fields on
        // each edit.
        this.fields = fields;
        for (EditText field : fields) {
            field.addTextChangedListener(this);
        }
    }

    public void setValidationListener(ValidationListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean ok = true;
        for (EditText field : fields) {
            // Trimming first means a field holding only spaces counts as empty: "  " becomes ""
            // and the result is false.
            if (TextUtils.isEmpty(field.getText().toString().trim())) {
                ok = false;
            }
        }
        button.setEnabled(ok);
        // The listener is optional, and it is called after every edit, even when the result is the
        // same as before.
        if (listener != null) {
            listener.onValidationChanged(ok);
        }
    }
}
