/*
 * Interface with one method that takes and returns nothing.
 */
package com.sellalin.user.callback;

public interface Callback2 {
    void invoke();
}
