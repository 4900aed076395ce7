/*
 * Template for a message row: the constructor inflates the subclass layout, looks up the shared
 * status views by id and then calls initViews, and bindMessage stores the message, has the
 * subclass fill its content, then sets the progress and failure views from the message status. The
 * message constructor does both steps, taking the side from the message direction; the boolean
 * constructor leaves binding to a later setMessage.
 */
package com.sellalin.user.hx.widget.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.sellalin.user.R;

/**
 * One message row. The subclass inflates its sent or received layout and finds its views; the
 * shared status views (progress, failed mark, read count, bubble) are found here. Binding a
 * message fills the content and then shows the state of its sending.
 */
public abstract class BaseMessageView extends LinearLayout {
    protected Context chatContext;
    protected LayoutInflater inflater;
    protected boolean isSender;
    protected EMMessage message;
    protected ProgressBar progressBar;
    protected ImageView statusView;
    protected TextView ackedView;
    protected TextView percentageView;
    protected View bubbleLayout;

    public BaseMessageView(Context context, EMMessage message, int position, Object adapter) {
        // Sent messages get the sender layout; every other direction gets the receiver one.
        this(context, message.direct() == EMMessage.Direct.SEND);
        bindMessage(message);
    }

    public BaseMessageView(Context context, boolean isSender) {
        super(context);
        this.chatContext = context;
        this.isSender = isSender;
        this.inflater = LayoutInflater.from(context);
        // inflateLayout runs from this constructor, before any subclass field initializers, so a
        // subclass cannot rely on its own initialized fields there.
        inflateLayout();
        progressBar = findViewById(R.id.progress_bar);
        statusView = findViewById(R.id.msg_status);
        ackedView = findViewById(R.id.tv_ack);
        bubbleLayout = findViewById(R.id.bubble);
        // initViews also runs before subclass field initializers and before any message is bound,
        // so message is still null at that point.
        initViews();
    }

    protected abstract void inflateLayout();

    protected abstract void initViews();

    protected abstract void setupContent();

    protected void showProgress() {
        setStatusVisibility(View.VISIBLE, View.GONE);
    }

    protected void showSendProgress() {
        setStatusVisibility(View.VISIBLE, View.GONE);
    }

    protected void showSendFailed() {
        setStatusVisibility(View.GONE, View.VISIBLE);
    }

    protected void hideStatus() {
        setStatusVisibility(View.GONE, View.GONE);
    }

    /**
     * Either view may be absent from a layout; a null one is skipped.
     */
    private void setStatusVisibility(int progressVisibility, int statusVisibility) {
        if (progressBar != null) {
            progressBar.setVisibility(progressVisibility);
        }
        if (statusView != null) {
            statusView.setVisibility(statusVisibility);
        }
    }

    protected void bindMessage(EMMessage message) {
        this.message = message;
        setupContent();
        // CREATE and INPROGRESS both show the progress bar; FAIL shows only the failed mark;
        // SUCCESS and any other status hide both.
        switch (message.status()) {
            case CREATE:
                showProgress();
                break;
            case INPROGRESS:
                showSendProgress();
                break;
            case FAIL:
                showSendFailed();
                break;
            default:
                hideStatus();
                break;
        }
    }

    public void setMessage(EMMessage message) {
        bindMessage(message);
    }

    /**
     * Read receipts are counted in group chats only, and the chats here are one to one.
     */
    protected boolean isGroupAckEnabled() {
        return false;
    }
}
