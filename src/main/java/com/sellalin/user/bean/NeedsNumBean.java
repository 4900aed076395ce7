/*
 * Holds four count values, kept as strings, in a serializable form; there is no toString override.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class NeedsNumBean implements Serializable {

    public String publishedNum;//全部
    public String quotedNum;//进行中
    public String inprocessNum;//已完成
    public String refundNum;//已退款

}
