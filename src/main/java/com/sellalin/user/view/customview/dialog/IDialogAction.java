package com.sellalin.user.view.customview.dialog;

/**
 * A button of an IDialog.
 */
public class IDialogAction {

    public interface ActionListener {
        void onClick(IDialog dialog, int index);
    }
}
