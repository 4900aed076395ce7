// Stand-in for the Easemob (Hyphenate) chat SDK: a read receipt of a group message (groups never occur here).
package com.hyphenate.chat;

public class EMGroupReadAck {
}
