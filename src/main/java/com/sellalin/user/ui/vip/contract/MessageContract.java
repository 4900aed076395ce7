package com.sellalin.user.ui.vip.contract;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.ui.vip.bean.SystemMessageBean;

import g.b.a.e_2;

import java.util.List;

public final class MessageContract {
    public interface MessageView extends BaseView<Object> {
        void showLoading();

        void hideLoading();

        void showEmptyView();

        void showRetryView();

        void showMessages(@e_2 List<SystemMessageBean> list);

        void onMessagesRefreshed();

        void onMessagesLoaded();

        void onMessageActionDone();
    }

    public abstract static class MessageModel extends RxHelper {
        @e_2
        public abstract rx.e_2<String> fetchMessages(@e_2 String param);

        @e_2
        public abstract rx.e_2<String> getUnreadCount();

        @e_2
        public abstract rx.e_2<String> clearMessages();

        @e_2
        public abstract rx.e_2<String> deleteMessage(@e_2 String param);
    }
}
