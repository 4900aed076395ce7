/*
 * Captures the generic type Result<Object> so Gson can deserialize responses into it.
 */
package com.sellalin.user.ui.vip.presenter;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.bean.Result;

final class ResultTypeToken extends TypeToken<Result<Object>> {
}
