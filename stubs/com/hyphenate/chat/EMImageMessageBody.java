// Stand-in for the Easemob (Hyphenate) chat SDK: the body of an image message.
package com.hyphenate.chat;

public class EMImageMessageBody extends EMMessageBody {
}
