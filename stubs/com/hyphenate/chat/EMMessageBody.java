// Stand-in for the Easemob (Hyphenate) chat SDK: the base of the message bodies.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
