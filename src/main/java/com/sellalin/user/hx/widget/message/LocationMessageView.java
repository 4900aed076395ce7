/*
 * Shows a location message row with the address taken from the message body. The four status
 * methods only switch the spinner and failure icon, each null-checked, using GONE so hidden
 * indicators take no space.
 */
package com.sellalin.user.hx.widget.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.sellalin.user.R;

/**
 * location message view
 */
public class LocationMessageView extends BaseMessageView {

	private TextView locationText;
	private TextView locationNameText;
	private EMLocationMessageBody locationBody;
	
	public LocationMessageView(Context context, EMMessage message, int position, Object adapter) {
		super(context, message, position, adapter);
	}
	
	public LocationMessageView(Context context, boolean isSender) {
        super(context, isSender);
    }

	@Override
	protected void initViews() {
		locationText = findViewById(R.id.tv_location);
		locationNameText = findViewById(R.id.tv_location_name);
	}

	@Override
	protected void inflateLayout() {
		inflater.inflate(
				!isSender ? R.layout.ease_row_received_location
						: R.layout.ease_row_sent_location, this);
	}

	/**
	 * Pending and sending share one display: spinner on, failure icon gone.
	 */
	@Override
	protected void showProgress() {
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
		if (statusView != null) {
			statusView.setVisibility(View.GONE);
		}
	}

	/**
	 * Failure hides the spinner and shows the failure icon.
	 */
	@Override
	protected void showSendFailed() {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
		if (statusView != null) {
			statusView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void showSendProgress() {
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
		if (statusView != null) {
			statusView.setVisibility(View.GONE);
		}
	}

	/**
	 * Both indicators are removed once no status needs showing.
	 */
	@Override
	protected void hideStatus() {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
		if (statusView != null) {
			statusView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void setupContent() {
		locationBody = (EMLocationMessageBody) message.getBody();
		// The address is the only body field shown in the row.
		locationText.setText(locationBody.getAddress());
	}

}
