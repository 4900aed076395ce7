package com.sellalin.user.ui.vip.contract;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.ui.vip.bean.SystemMessageBean;

import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class MessageContract {
    public interface MessageView extends BaseView<Object> {
        void showLoading();

        void hideLoading();

        void showEmptyView();

        void showRetryView();

        void showMessages(@Nullable List<SystemMessageBean> list);

        void onMessagesRefreshed();

        void onMessagesLoaded();

        void onMessageActionDone();
    }

    public abstract static class MessageModel extends RxHelper {
        @Nullable
        public abstract rx.Observable<String> fetchMessages(@Nullable String param);

        @Nullable
        public abstract rx.Observable<String> getUnreadCount();

        @Nullable
        public abstract rx.Observable<String> clearMessages();

        @Nullable
        public abstract rx.Observable<String> deleteMessage(@Nullable String param);
    }
}
