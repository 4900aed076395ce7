package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.bean;

import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.OnlineConsultationImageBean;

/**
 * A refund/appeal picture: an uploaded image's path (item type 101), or "add" for the add tile
 * (item type 102), as in the publish forms.
 */
public class ImageBean extends OnlineConsultationImageBean {
}
