/*
 * Shows a text message row. The body is converted by TextSpanUtils into a Spannable, and the text
 * opens a needs detail screen when the message carries a flag attribute. Status methods go through
 * setStatusVisibility, which sets the spinner and failure icon together. hideStatus shows the
 * group read count for ack-tracked messages and registers ackListener with GroupAckHelper, which
 * later calls updateAckCount with the number of readers.
 */
package com.sellalin.user.hx.widget.message;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.sellalin.user.R;
import com.sellalin.user.common.manager.GroupAckHelper;
import com.sellalin.user.common.utils.TextSpanUtils;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.detail.MyNeedsDetailActivity;

/**
 * text message view
 */
public class TextMessageView extends BaseMessageView {
    private TextView textView;

    public TextMessageView(Context context, EMMessage message, int position, Object adapter) {
        super(context, message, position, adapter);
    }

    public TextMessageView(Context context, boolean isSender) {
        super(context, isSender);
    }

    /**
     * Sets both indicators in one call, skipping any the inflated layout did not provide.
     */
    private void setStatusVisibility(final int progressVisibility,final int imageViewVisibility){
        if (progressBar != null) {
            progressBar.setVisibility(progressVisibility);
        }
        if (statusView != null) {
            statusView.setVisibility(imageViewVisibility);
        }
    }

    @Override
    protected void initViews() {
        textView = findViewById(R.id.tv_chatcontent);
    }

    @Override
    protected void inflateLayout() {
        inflater.inflate(
                !isSender ? R.layout.ease_row_received_message
                        : R.layout.ease_row_sent_message, this);
    }

    @Override
    protected void showProgress() {
        setStatusVisibility(View.VISIBLE,View.GONE);
    }

    @Override
    protected void showSendFailed() {
        setStatusVisibility(View.GONE,View.VISIBLE);
    }

    @Override
    protected void showSendProgress() {
        setStatusVisibility(View.VISIBLE,View.GONE);
    }

    @Override
    protected void hideStatus() {
        setStatusVisibility(View.GONE,View.GONE);
        // The count shows only when group acks are enabled and the message is ack-tracked; the
        // listener below is registered in every case.
        if (isGroupAckEnabled()) {
            if (GroupAckHelper.getInstance().isAckMessage(message)){
                //显示已读取数
                if (ackedView != null) {
                    ackedView.setVisibility(VISIBLE);
                    int ackCount = message.groupAckCount();
                    ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), ackCount));
                }
            }
        }
        //更新消息的ack回调
        GroupAckHelper.getInstance().setAckListener(message, ackListener);
    }

    @Override
    public void setupContent() {
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        // SPANNABLE buffer type keeps the spans built by TextSpanUtils in the displayed text.
        Spannable span = TextSpanUtils.getSpannable(chatContext, txtBody.getMessage());
        // 设置内容
        textView.setText(span, TextView.BufferType.SPANNABLE);

        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               // Navigation happens only when issueBll is exactly 1; a missing attribute yields
               // the null default and the tap does nothing. pdId becomes the id extra, or null
               // when absent.
               if ("1".equals(message.getStringAttribute("issueBll", null))) {
                   Intent intent = new Intent();
                   intent.putExtra("id",  message.getStringAttribute("pdId", null));
                   intent.setClass(chatContext, MyNeedsDetailActivity.class);
                   chatContext.startActivity(intent);
               }

            }
        });
    }

    /**
     * 设置是否显示群组已读回执
     * @param count 已读用户数
     */
    public void updateAckCount(final int count){
        if (ackedView == null) {
            return;
        }

        // isGroupAckEnabled is read when the runnable runs on the main thread, not when this is
        // called, so the latest setting decides whether the count appears.
        ackedView.post(() -> {
            if (isGroupAckEnabled()) {
                ackedView.setVisibility(VISIBLE);
                ackedView.setText(
                        String.format(getContext().getString(R.string.group_ack_read_count), count));
            }
        });
    }


    /**
     * Each update turns the list of acking users into a count, so two user ids display 2.
     */
    private GroupAckHelper.AckListener ackListener = (ackList)
            -> updateAckCount(ackList.size());
}
