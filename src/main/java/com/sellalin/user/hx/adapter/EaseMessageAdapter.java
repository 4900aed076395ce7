package com.sellalin.user.hx.adapter;

import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.sellalin.user.hx.widget.message.BaseMessageView;
import com.sellalin.user.hx.widget.message.CustomMessageView;
import com.sellalin.user.hx.widget.message.TextMessageView;

/**
 * The chat's message rows: text and custom (prescription, share, reminder) messages, each sent or
 * received.
 */
public class EaseMessageAdapter extends EaseBaseMessageAdapter<EMMessage> {

    public EaseMessageAdapter() {
        for (EMMessage.Type type : new EMMessage.Type[]{EMMessage.Type.TXT, EMMessage.Type.CUSTOM}) {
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
            return item.getType() == type && (item.direct() == EMMessage.Direct.SEND) == isSender;
        }

        @Override
        public ViewHolder<EMMessage> onCreateViewHolder(ViewGroup parent, String tag) {
            BaseMessageView view = type == EMMessage.Type.TXT
                    ? new TextMessageView(parent.getContext(), isSender)
                    : new CustomMessageView(parent.getContext(), isSender);
            return new ViewHolder<EMMessage>(view) {
                @Override
                public void setData(EMMessage item, int position) {
                    ((BaseMessageView) itemView).setMessage(item);
                }
            };
        }
    }
}
