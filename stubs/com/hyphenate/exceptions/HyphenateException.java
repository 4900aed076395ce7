// Stand-in for the Easemob (Hyphenate) chat SDK: the exception its synchronous calls throw.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    public HyphenateException(String description) {
        super(description);
    }
}
