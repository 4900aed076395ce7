/*
 * Builds a bottom action sheet from view_actionsheet, and builder() must run before setCancelable,
 * setCanceledOnTouchOutside, addSheetItem or show, since each of them uses dialog or content,
 * which only builder() sets. Each added item is a text row whose tap calls its listener and then
 * dismisses the sheet. The cancel button also dismisses it, and before that it hands null to
 * whichever web file-chooser callbacks the constructor was given.
 */
package com.sellalin.user.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellalin.user.R;

/**
 * A sheet of choices at the bottom of the screen, with a title and a cancel button. builder()
 * makes the dialog; the items are numbered from 1 in the order they were added.
 */
public class ActionSheetDialog {
    private final Context context;
    /**
     * Created by builder() and null until then.
     */
    private Dialog dialog;
    private TextView txtTitle;
    private LinearLayout content;
    /**
     * Both stay null with the one-argument constructor, and then cancel only dismisses.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private ValueCallback<Uri> uploadMessage;

    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /** For a web view's file chooser: cancelling hands the callbacks no file, so the page can pick again. */
    public ActionSheetDialog(Context context, ValueCallback<Uri[]> filePathCallback, ValueCallback<Uri> uploadMessage) {
        this(context);
        this.filePathCallback = filePathCallback;
        this.uploadMessage = uploadMessage;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_actionsheet, null);
        // The minimum width is the screen width in pixels, so with the window pinned to the bottom
        // below the sheet spans the whole bottom edge.
        view.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        txtTitle = view.findViewById(R.id.txt_title);
        content = view.findViewById(R.id.lLayout_content);
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                }
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        }
        return this;
    }

    /**
     * Like setup(), this only calls builder(), so each call inflates a new layout and replaces
     * dialog and content, and items added before it are no longer in the shown sheet.
     */
    public ActionSheetDialog build() {
        return builder();
    }

    public ActionSheetDialog setup() {
        return builder();
    }

    public TextView getTitleView() {
        return txtTitle;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, final OnSheetItemClickListener listener) {
        // The number is taken from the rows already in content: with two items added, the new one
        // reports 3.
        final int which = content.getChildCount() + 1;
        TextView item = new TextView(context);
        item.setText(name);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(16);
        // A null color falls back to Blue, #037BFF.
        item.setTextColor(Color.parseColor((color == null ? SheetItemColor.Blue : color).getColor()));
        // 14dp in pixels: at density 2.0 this gives 28 px above and below the text.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        item.setPadding(0, padding, 0, padding);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(which);
                }
                // The sheet closes after every item tap, even when the item has no listener.
                dialog.dismiss();
            }
        });
        content.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public void show() {
        dialog.show();
    }
}
