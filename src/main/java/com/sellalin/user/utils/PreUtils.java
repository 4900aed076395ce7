package com.sellalin.user.utils;

import com.sellalin.user.util.SpUtil;

/**
 * The settings of util.SpUtil (token, user_id …) under the name that the v1 http classes use.
 */
public class PreUtils extends SpUtil {
}
