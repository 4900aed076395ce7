// Stand-in for the Easemob (Hyphenate) chat SDK: the error codes handed to callbacks and listeners.
package com.hyphenate;

public class EMError {
    public static final int INVALID_USER_NAME = 1;
    public static final int INVALID_PASSWORD = 2;
    public static final int USER_LOGIN_ANOTHER_DEVICE = 3;
    public static final int USER_REMOVED = 4;
}
