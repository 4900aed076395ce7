/*
 * Holds one account ledger entry as public mutable fields, with amount kept as a BigDecimal so
 * money values keep their exact decimal scale; toString renders the entry as text for logging.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class AccountRecordBean implements Serializable {

    public int id;
    public String accountId;
    public String paymode;
    /**
     * BigDecimal rather than double, so a value such as 0.10 is not rounded, and toString prints
     * its scale as stored, e.g. 12.50.
     */
    public BigDecimal amount;
    public String orderType;
    public String paytype;
    public String tradeCode;
    public String tradeTime;
    public String remark;
    public int withdrawalStatus;
    public String paymentSourceAvatar;
    public String paymentSourceName;

    @Override
    public String toString() {
        // Each String field is wrapped in single quotes, and a null field prints as 'null' because
        // string concatenation turns null into the text null.
        return "AccountRecordBean{" +
                "id=" + id +
                ", accountId='" + accountId + '\'' +
                ", paymode='" + paymode + '\'' +
                ", amount=" + amount +
                ", orderType='" + orderType + '\'' +
                ", paytype='" + paytype + '\'' +
                ", tradeCode='" + tradeCode + '\'' +
                ", tradeTime='" + tradeTime + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
