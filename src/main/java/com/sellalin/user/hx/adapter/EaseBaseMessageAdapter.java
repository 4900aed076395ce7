/*
 * Limits the item type of the delegate adapter to EMMessage subtypes; adds no members.
 */
package com.sellalin.user.hx.adapter;

import com.hyphenate.chat.EMMessage;

public abstract class EaseBaseMessageAdapter<T extends EMMessage> extends EaseBaseDelegateAdapter<T> {

}
