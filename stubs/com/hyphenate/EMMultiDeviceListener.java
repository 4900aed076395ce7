// Stand-in for the Easemob (Hyphenate) chat SDK: told of contact and group changes made on the account's other devices.
package com.hyphenate;

import java.util.List;

public interface EMMultiDeviceListener {
    void onContactEvent(int event, String target, String ext);

    void onGroupEvent(int event, String target, List<String> usernames);
}
