/*
 * Declares the contract for the message screen. A view interface receives callbacks for loading,
 * empty, read, delete and refresh outcomes. An abstract model offers four operations, and each
 * returns a nullable rx Observable of the raw response string, with message ids passed as strings.
 */
package com.sellalin.user.ui.vip.contract;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.ui.vip.bean.SystemMessageBean;

import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class MessageContract {
    public interface MessageView extends BaseView<Object> {
        void onAllMarkedRead();

        void hideLoading();

        void showEmptyView();

        void onMessageDeleted();

        void showMessages(@Nullable List<SystemMessageBean> list);

        void onMessagesRefreshed();

        void onMessageMarkedRead();

        void onMessageActionDone();
    }

    public abstract static class MessageModel extends RxHelper {
        @Nullable
        public abstract rx.Observable<String> markRead(@Nullable String msgid);

        @Nullable
        public abstract rx.Observable<String> fetchNoticeList();

        @Nullable
        public abstract rx.Observable<String> markAllRead();

        @Nullable
        public abstract rx.Observable<String> deleteMessage(@Nullable String msgid);
    }
}
