// Stand-in for Umeng push: a push message as its JSON body reads, with the sender's extra fields.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public Map<String, String> extra;
}
