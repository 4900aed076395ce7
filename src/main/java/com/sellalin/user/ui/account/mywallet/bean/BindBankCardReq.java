/*
 * Request body for binding a bank card, filled only through the constructor.
 */
package com.sellalin.user.ui.account.mywallet.bean;

/**
 * 绑定银行卡
 */

public class BindBankCardReq {
    public String bankCard;//银行卡号
    public String bankCode;//银行编码
    public String bankName;//银行卡名称
    public String docName;//姓名
    public String idCard;//身份证号
    public String mobile;//预留手机号
    public String smsCode;//短信验证码
    public String subBankName;//开户行
    /**
     * All eight parameters are Strings, so the compiler cannot catch a swapped argument.
     * AddBankCardActivity passes them in exactly this order, with the opening branch last, after
     * the SMS code.
     */
    public BindBankCardReq(String bankCard, String bankCode, String bankName, String docName, String idCard, String mobile, String smsCode, String subBankName) {
        this.bankCard = bankCard;
        this.bankCode = bankCode;
        this.bankName = bankName;
        this.docName = docName;
        this.idCard = idCard;
        this.mobile = mobile;
        this.smsCode = smsCode;
        this.subBankName = subBankName;
    }
}
