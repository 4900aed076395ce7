// Stand-in for SplitEditTextView (com.al.open.OnInputListener): told of each change of the input
// and of the input once every box is filled.
package com.al.open;

public abstract class OnInputListener {
    public abstract void onInputFinished(String content);

    public void onInputChanged(String text) {
    }
}
