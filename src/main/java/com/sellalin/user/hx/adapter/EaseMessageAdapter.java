/*
 * Registers six delegates, one for each message type (text, image, custom) and direction. View
 * types 0 to 5 are therefore TXT sent, TXT received, IMAGE sent, IMAGE received, CUSTOM sent and
 * CUSTOM received. A message of any other type matches no delegate, so getItemViewType throws.
 * Each holder wraps a message view built for its type and side, and on bind it only hands the
 * message to that view.
 */
package com.sellalin.user.hx.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.sellalin.user.hx.widget.message.BaseMessageView;
import com.sellalin.user.hx.widget.message.CustomMessageView;
import com.sellalin.user.hx.widget.message.ImageMessageView;
import com.sellalin.user.hx.widget.message.TextMessageView;

/**
 * The chat's message rows: text, image and custom (prescription, share, reminder) messages, each
 * sent or received; a row takes the list's width, so a sent one is drawn on the right.
 */
public class EaseMessageAdapter extends EaseBaseMessageAdapter<EMMessage> {

    public EaseMessageAdapter() {
        // This order fixes the view type numbers; for example, a received image message matches
        // index 3.
        for (EMMessage.Type type : new EMMessage.Type[]{EMMessage.Type.TXT, EMMessage.Type.IMAGE, EMMessage.Type.CUSTOM}) {
            addDelegate(new MessageDelegate(type, true));
            addDelegate(new MessageDelegate(type, false));
        }
    }

    static class MessageDelegate extends EaseAdapterDelegate<EMMessage, ViewHolder<EMMessage>> {
        private final EMMessage.Type type;
        private final boolean isSender;

        MessageDelegate(EMMessage.Type type, boolean isSender) {
            this.type = type;
            this.isSender = isSender;
        }

        @Override
        public boolean isForViewType(EMMessage item, int position) {
            // Any direction other than SEND counts as received.
            return item.getType() == type && (item.direct() == EMMessage.Direct.SEND) == isSender;
        }

        @Override
        public ViewHolder<EMMessage> onCreateViewHolder(ViewGroup parent, String tag) {
            // Only TXT, IMAGE and CUSTOM delegates exist, so the last branch serves CUSTOM.
            BaseMessageView view = type == EMMessage.Type.TXT
                    ? new TextMessageView(parent.getContext(), isSender)
                    : type == EMMessage.Type.IMAGE ? new ImageMessageView(parent.getContext(), isSender)
                    : new CustomMessageView(parent.getContext(), isSender);
            // Full-width layout params are set here because the view is created without a parent.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new ViewHolder<EMMessage>(view) {
                @Override
                public void setData(EMMessage item, int position) {
                    ((BaseMessageView) itemView).setMessage(item);
                }
            };
        }
    }
}
