/*
 * Renders a file message row with the file name, shortened to fit once the view has a width, plus
 * the formatted size and a state line. The state line depends on direction and on whether the file
 * exists at its local URI. Each status override first runs the base version, then sets the
 * spinner, the percentage label and the failure icon itself. hideStatus also marks sent files as
 * uploaded.
 */
package com.sellalin.user.hx.widget.message;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.util.TextFormater;
import com.hyphenate.util.UriUtils;
import com.sellalin.user.R;
import com.sellalin.user.common.utils.TextEllipsizeUtils;

/**
 * file message view
 */
public class FileMessageView extends BaseMessageView {
    private static final String TAG = FileMessageView.class.getSimpleName();
    protected TextView fileNameText;
    protected TextView fileSizeText;
    protected TextView fileStateText;
    private EMNormalFileMessageBody fileBody;

    public FileMessageView(Context context, EMMessage message, int position, Object adapter) {
        super(context, message, position, adapter);
    }

    public FileMessageView(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void initViews() {
        fileNameText = findViewById(R.id.tv_file_name);
        fileSizeText = findViewById(R.id.tv_file_size);
        fileStateText = findViewById(R.id.tv_file_state);
        percentageView = findViewById(R.id.percentage);
    }

    @Override
    protected void inflateLayout() {
        inflater.inflate(
                !isSender ? R.layout.ease_row_received_file
                        : R.layout.ease_row_sent_file, this);
    }

    @Override
    protected void showProgress() {
        super.showProgress();
        progressBar.setVisibility(VISIBLE);
        if (percentageView != null) {
            percentageView.setVisibility(INVISIBLE);
        }
        if (statusView != null) {
            statusView.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void showSendFailed(){
        super.showSendFailed();
        progressBar.setVisibility(INVISIBLE);
        if (percentageView != null) {
            percentageView.setVisibility(INVISIBLE);
        }
        if (statusView != null) {
            statusView.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void showSendProgress(){
        super.showSendProgress();
        // Switches the spinner on only if it is not already visible, and refreshes the label from
        // message.progress(), so 45 shows as 45%.
        if (progressBar.getVisibility() != VISIBLE) {
            progressBar.setVisibility(VISIBLE);
        }
        if (percentageView != null) {
            percentageView.setVisibility(VISIBLE);
            percentageView.setText(message.progress() + "%");
        }
        if (statusView != null) {
            statusView.setVisibility(INVISIBLE);
        }
    }
    @Override
    protected void hideStatus(){
        super.hideStatus();
        progressBar.setVisibility(INVISIBLE);
        if (percentageView != null) {
            percentageView.setVisibility(INVISIBLE);
        }
        if (statusView != null) {
            statusView.setVisibility(INVISIBLE);
        }
        // Only sent files get the uploaded text here; received rows keep the state chosen in
        // setupContent.
        if(message.direct() == EMMessage.Direct.SEND) {
            if (fileStateText != null) {
                fileStateText.setText(R.string.have_uploaded);
            }
        }
    }

    @Override
    protected void setupContent() {
        fileBody = (EMNormalFileMessageBody) message.getBody();
        final Uri uri = fileBody.getLocalUri();

        // The full name is shown at once; the post defers ellipsizing until after layout, when the
        // view has a measured width.
        fileNameText.setText(fileBody.getFileName());
        fileNameText.post(() -> {
            // Usable width is the view width minus horizontal padding, so a 300 px view with 16 px
            // on each side leaves 268 px across getMaxLines lines.
            String str = TextEllipsizeUtils.ellipsize(fileNameText, fileBody.getFileName(),
                    fileNameText.getMaxLines(),
                    fileNameText.getWidth() - fileNameText.getPaddingLeft()
                            - fileNameText.getPaddingRight());

            fileNameText.setText(str);
        });
        fileSizeText.setText(TextFormater.getDataSize(fileBody.getFileSize()));

        // For sent files the uploaded text needs both a local copy and SUCCESS status; otherwise
        // the state line is blank.
        if(message.direct() == EMMessage.Direct.SEND) {
            if (UriUtils.isFileExistByUri(chatContext, uri) && message.status() == EMMessage.Status.SUCCESS) {
                fileStateText.setText(R.string.have_uploaded);
            } else {
                fileStateText.setText("");
            }
        }

        // For received files the state says downloaded only when the local URI points at an
        // existing file.
        if(message.direct() == EMMessage.Direct.RECEIVE) {
            if (UriUtils.isFileExistByUri(chatContext, uri)) {
                fileStateText.setText(R.string.have_downloaded);
            } else {
                fileStateText.setText(R.string.did_not_download);
            }
        }
    }
}
