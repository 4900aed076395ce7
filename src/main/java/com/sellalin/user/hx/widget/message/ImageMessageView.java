/*
 * Shows an image message as a picture without the bubble background, reusing FileMessageView's
 * progress and status handling. Received images show a placeholder in setupContent, and hideStatus
 * later loads the real image through ImageLoadUtils; sent images load straight away.
 */
package com.sellalin.user.hx.widget.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.sellalin.user.R;
import com.sellalin.user.common.utils.ImageLoadUtils;

/**
 * image message view
 */
public class ImageMessageView extends FileMessageView {
	protected ImageView imageView;
	private EMImageMessageBody imageBody;

	public ImageMessageView(Context context, EMMessage message, int position, Object adapter) {
		super(context, message, position, adapter);
	}
	
	public ImageMessageView(Context context, boolean isSender) {
        super(context, isSender);
    }

	@SuppressLint("StaticFieldLeak")
	private void loadImage(EMMessage message){
        //加载图片
        ImageLoadUtils.showImage(chatContext, imageView, message);
    }

    /**
     * Binds only the percentage label and the image; the name, size and state views of
     * FileMessageView are not looked up here.
     */
    @Override
	protected void initViews(){
        percentageView = findViewById(R.id.percentage);
        imageView = findViewById(R.id.image);
    }

	@Override
	protected void inflateLayout() {
		inflater.inflate(
				!isSender ? R.layout.ease_row_received_picture : R.layout.ease_row_sent_picture,
				this);
	}
	
	@Override
    protected void showSendProgress(){
	    // Sent images keep the file upload progress. Received ones show the placeholder while
	    // thumbnails auto-download, or hide the spinner and percentage when they do not.
	    if(message.direct() == EMMessage.Direct.SEND){
	        super.showSendProgress();
        }else{
            if(EMClient.getInstance().getOptions().getAutodownloadThumbnail()){
                imageView.setImageResource(R.drawable.ease_default_image);
            }else{
                progressBar.setVisibility(View.INVISIBLE);

                if(percentageView != null){
                    percentageView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    protected void hideStatus(){
	    super.hideStatus();
        // Loading runs after the parent clears the indicators, so the picture replaces the
        // placeholder each time the status is cleared.
        loadImage(message);
    }

	@Override
	protected void setupContent() {
		// Removing the bubble background lets the image stand alone in the row.
		if(bubbleLayout != null) {
			bubbleLayout.setBackground(null);
		}
		imageBody = (EMImageMessageBody) message.getBody();

        if(message.direct() == EMMessage.Direct.RECEIVE){
			imageView.setImageResource(R.drawable.ease_default_image);
		}else{
            loadImage(message);
        }
	}

	@Override
	protected void bindMessage(EMMessage message) {
		super.bindMessage(message);
		
	}
}
