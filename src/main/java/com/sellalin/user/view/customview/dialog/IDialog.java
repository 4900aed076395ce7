/*
 * A dialog with a fixed translucent style. Its nested builder collects the title, message, cancel
 * flags and actions, and create builds the layout in code. Action texts and listeners are kept in
 * two lists that line up by index. Each button calls the listener at its own index with the dialog
 * and that index. Nothing here dismisses the dialog on a button click, so each listener must do
 * that itself.
 */
package com.sellalin.user.view.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellalin.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A message dialog: title, message and a row of buttons in the order they were added.
 */
public class IDialog extends Dialog {

    public IDialog(Context context) {
        super(context, R.style.DialogNoTitleStyleTranslucentBg);
    }

    public static class MessageDialogBuilder {
        private final Context context;
        private String title;
        private String message;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        /**
         * Parallel lists: texts and listeners share index i for the same button.
         */
        private final List<String> texts = new ArrayList<>();
        private final List<IDialogAction.ActionListener> listeners = new ArrayList<>();

        public MessageDialogBuilder(Context context) {
            this.context = context;
        }

        public MessageDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MessageDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public MessageDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MessageDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public MessageDialogBuilder addAction(String text, IDialogAction.ActionListener listener) {
            texts.add(text);
            // A button's click calls its listener without a null check, so the listener given here
            // must not be null.
            listeners.add(listener);
            return this;
        }

        /** iconRes and prop (the button's emphasis) are not drawn here. */
        public MessageDialogBuilder addAction(int iconRes, String text, int prop, IDialogAction.ActionListener listener) {
            // Only the text and listener are kept, so this button looks the same as one added with
            // the two-argument method.
            return addAction(text, listener);
        }

        public IDialog create() {
            // final so each button's click handler can pass this same dialog to its listener.
            final IDialog dialog = new IDialog(context);
            // 16 dp converted to pixels. All spacing below is derived from this value.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            // The bottom padding is half, because the buttons add their own vertical padding.
            root.setPadding(pad, pad, pad, pad / 2);
            // Minimum width is 17.5 × 16 dp = 280 dp. At density 3, pad is 48 and 48 × 35 / 2 =
            // 840 px.
            root.setMinimumWidth(pad * 35 / 2);
            // A null or empty title adds no view. The message view is always added.
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(17);
                titleView.setTextColor(Color.parseColor("#333333"));
                titleView.setGravity(Gravity.CENTER);
                root.addView(titleView);
            }
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextColor(Color.parseColor("#666666"));
            messageView.setGravity(Gravity.CENTER);
            messageView.setPadding(0, pad / 2, 0, pad);
            root.addView(messageView);
            LinearLayout buttons = new LinearLayout(context);
            for (int i = 0; i < texts.size(); i++) {
                final int index = i;
                TextView button = new TextView(context);
                button.setText(texts.get(i));
                button.setGravity(Gravity.CENTER);
                button.setTextColor(Color.parseColor("#069A7F"));
                button.setPadding(0, pad / 2, 0, pad / 2);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listeners.get(index).onClick(dialog, index);
                    }
                });
                // Width 0 with weight 1 gives each button an equal share of the row, in the order
                // the actions were added.
                buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            }
            root.addView(buttons);
            dialog.setContentView(root);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }
}
