package com.sellalin.user.ui.vip.contract;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;

import g.b.a.e_2;

import okhttp3.RequestBody;

public final class UploadContract {
    public interface UploadView extends BaseView<Object> {
        void onUploadSuccess();

        void onUploadError();
    }

    public abstract static class UploadModel extends RxHelper {
        @e_2
        public abstract rx.e_2<String> upload(@e_2 RequestBody params);
    }
}
