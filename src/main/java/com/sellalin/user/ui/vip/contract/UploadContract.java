/*
 * Pairs an upload view, which is told only of success or failure, with an abstract model that
 * sends a request body and returns a nullable Observable of the raw response.
 */
package com.sellalin.user.ui.vip.contract;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;

import org.jetbrains.annotations.Nullable;

import okhttp3.RequestBody;

public final class UploadContract {
    public interface UploadView extends BaseView<Object> {
        void onUploadSuccess();

        void onUploadError();
    }

    public abstract static class UploadModel extends RxHelper {
        @Nullable
        public abstract rx.Observable<String> upload(@Nullable RequestBody params);
    }
}
