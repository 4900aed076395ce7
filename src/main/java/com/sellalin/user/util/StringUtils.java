package com.sellalin.user.util;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class StringUtils {

    /** The list without repeats, in the order of first appearance. */
    public static List<String> distinct(List<String> list) {
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    /** True for null, "" and text of blanks only. */
    public static boolean isBlankString(String str) {
        return str == null || str.trim().isEmpty();
    }
}
