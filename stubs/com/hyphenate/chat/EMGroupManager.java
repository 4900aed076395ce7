// Stand-in for the Easemob (Hyphenate) chat SDK: group chats. The app has no groups, and without a
// chat server there are none to load.
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
