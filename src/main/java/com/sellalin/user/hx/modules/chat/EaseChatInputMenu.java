/*
 * Builds the input area in code: a row with an expanding text field, a "+" toggle and a send
 * button, above the extend menu. Sending goes to one OnSendListener set by the chat layout, which
 * also reaches the field and menu through the package-private getters.
 */
package com.sellalin.user.hx.modules.chat;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sellalin.user.R;
import com.sellalin.user.hx.modules.chat.interfaces.IChatExtendMenu;

/**
 * The text input with its send and "more" buttons; "more" shows or hides the extend menu.
 */
public class EaseChatInputMenu extends LinearLayout {
    private final EditText editText;
    private final EaseChatExtendMenu extendMenu;
    private OnSendListener sendListener;

    public EaseChatInputMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout inputRow = new LinearLayout(context);
        editText = new EditText(context);
        editText.setId(R.id.et_sendmessage);
        editText.setHint("请输入消息");
        Button more = new Button(context);
        more.setText("+");
        Button send = new Button(context);
        send.setId(R.id.btn_send);
        send.setText(R.string.button_send);
        // Width 0 with weight 1 gives the field whatever width the two buttons leave.
        inputRow.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        inputRow.addView(more);
        inputRow.addView(send);
        addView(inputRow);
        extendMenu = new EaseChatExtendMenu(context);
        addView(extendMenu);
        // Toggles between VISIBLE and GONE; GONE also frees the menu's space.
        more.setOnClickListener(v -> extendMenu.setVisibility(extendMenu.getVisibility() == VISIBLE ? GONE : VISIBLE));
        // Blank input is not sent; what was sent is cleared from the input.
        send.setOnClickListener(v -> {
            String content = editText.getText().toString();
            // The untrimmed text is sent, so "  hi " goes out as it is while "   " is not sent;
            // with no listener set the text stays in the field.
            if (!TextUtils.isEmpty(content.trim()) && sendListener != null) {
                editText.setText("");
                sendListener.onSend(content);
            }
        });
    }

    /**
     * The same object as getExtendMenu, exposed through the interface for callers outside the
     * package.
     */
    public IChatExtendMenu getChatExtendMenu() {
        return extendMenu;
    }

    EaseChatExtendMenu getExtendMenu() {
        return extendMenu;
    }

    EditText getEditText() {
        return editText;
    }

    void setOnSendListener(OnSendListener listener) {
        this.sendListener = listener;
    }

    interface OnSendListener {
        void onSend(String content);
    }
}
