package com.sellalin.user.view;

/**
 * Told by an IndexBar which letter is under the finger, and when the finger leaves. The three
 * release methods are the one event under the names the screens use.
 */
public interface IndexBarListener {
    void onTouchingLetterChanged(String letter);

    default void onTouchingEnd() {
    }

    default void onTouchReleased() {
    }

    default void onTouchEnd() {
    }
}
