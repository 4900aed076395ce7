/*
 * Holds global settings as mutable static fields: flags, a contact number, an image MIME type and
 * an ID-number pattern, plus nested groups for backend addresses, web page templates, permission
 * prompts, a request code and a web view close prefix. Every address is built once, when URL is
 * first loaded, by joining HOST with a path. So ApiEndpoints.v1Url must hold its final value,
 * ending in a slash, before then.
 */
package com.sellalin.user.app;

import com.sellalin.user.network.ApiEndpoints;

/**
 * Settings of the v1 screens: the backend addresses that HttpUtil posts to, the service phone,
 * the permission texts and fixed codes.
 */
public class Config {
    /**
     * Both flags start false and, being non-final, can be flipped at run time.
     */
    public static boolean debugEnabled = false;
    public static boolean testServer = false;
    public static String servicePhone = "4000000000";
    /**
     * The wildcard type, matching every image subtype such as image/png or image/jpeg.
     */
    public static String imageMimeType = "image/*";
    /**
     * Eighteen characters: seventeen digits, then a digit or an upper- or lower-case X as the last
     * one; the anchors reject longer input, so seventeen digits followed by two more digits fail.
     */
    public static String idNumberPattern = "^\\d{17}[\\dXx]$";

    /** Addresses of the v1 backend: HOST followed by the path. */
    public static class URL {
        /**
         * Read once at class load; later writes to HOST do not change the addresses below, which
         * already hold the joined string.
         */
        public static String HOST = ApiEndpoints.v1Url;
        /**
         * Paths are appended with no separator, so a HOST without a trailing slash would glue its
         * last segment to the path.
         */
        public static String CHAT_ALIPAY = HOST + "chat/alipay";
        public static String CHAT_PAY_STATUS = HOST + "chat/pay/status";
        public static String CHAT_WALLET_PAY = HOST + "chat/wallet/pay";
        public static String CHAT_WECHAT_PAY = HOST + "chat/wechat/pay";
        public static String DEPARTMENT_ALIPAY = HOST + "department/alipay";
        public static String DEPARTMENT_PAY_STATUS = HOST + "department/pay/status";
        public static String DEPARTMENT_WALLET_PAY = HOST + "department/wallet/pay";
        public static String DEPARTMENT_WECHAT_PAY = HOST + "department/wechat/pay";
        public static String DOCTOR_DETAIL = HOST + "doctor/detail";
        public static String GRAPHIC_ORDER = HOST + "graphic/order";
        public static String PAY_ORDER_INFO = HOST + "pay/order/info";
        public static String PHONE_ORDER = HOST + "phone/order";
        public static String addAliAppOrderUrl = HOST + "add/ali/app/order";
        public static String addAnswerOrderUrl = HOST + "add/answer/order";
        public static String addFeedbackUrl = HOST + "add/feedback";
        public static String addFocusfigureUrl = HOST + "add/focusfigure";
        public static String addPhoneOrderUrl = HOST + "add/phone/order";
        public static String addRedeemOrderUrl = HOST + "add/redeem/order";
        public static String addUserAnswerUrl = HOST + "add/user/answer";
        public static String addUserInfoUrl = HOST + "add/user/info";
        public static String addWechatAppOrderUrl = HOST + "add/wechat/app/order";
        public static String answerAliPayUrl = HOST + "answer/ali/pay";
        public static String answerWeChatPayUrl = HOST + "answer/we/chat/pay";
        public static String checkUpdateUrl = HOST + "check/update";
        public static String courseListUrl = HOST + "course/list";
        public static String diseaseListUrl = HOST + "disease/list";
        public static String getAreasUrl = HOST + "get/areas";
        public static String getHealthUrl = HOST + "get/health";
        public static String getHomeUserUrl = HOST + "get/home/user";
        public static String getPhoneOrderByIdUrl = HOST + "get/phone/order/by/id";
        public static String getPrescriptionUrl = HOST + "get/prescription";
        public static String getRechargeableOrderUrl = HOST + "get/rechargeable/order";
        public static String getTransactionRecordUrl = HOST + "get/transaction/record";
        public static String getUserUrl = HOST + "get/user";
        public static String getUserWalletUrl = HOST + "get/user/wallet";
        public static String homePageUrl = HOST + "home/page";
        public static String integralListUrl = HOST + "integral/list";
        public static String myAnswerOrderListUrl = HOST + "my/answer/order/list";
        public static String onDutyDoctorListUrl = HOST + "on/duty/doctor/list";
        public static String phoneAliPayUrl = HOST + "phone/ali/pay";
        public static String phoneWeChatPayUrl = HOST + "phone/we/chat/pay";
        public static String prescriptionListUrl = HOST + "prescription/list";
        public static String searchDiseaseListUrl = HOST + "search/disease/list";
        public static String sendImgUrl = HOST + "send/img";
        public static String sendTextUrl = HOST + "send/text";
        public static String sendVoiceUrl = HOST + "send/voice";
        public static String symptomsListUrl = HOST + "symptoms/list";
        public static String transactionRecordListUrl = HOST + "transaction/record/list";
        public static String updateHealthUrl = HOST + "update/health";
        public static String updateMessageReadStatusUrl = HOST + "update/message/read/status";
        public static String uploadImgUrl = HOST + "upload/img";
        public static String userAnswerListUrl = HOST + "user/answer/list";
        public static String userMessageListUrl = HOST + "user/message/list";
        public static String userSignInUrl = HOST + "user/sign/in";

        /** Pages shown in the web view; the %s take the user id and the item id. */
        public static class WEBLOADURL {
            /**
             * Fill with String.format(courseDetailUrl, userId, id); user id 12 and item 34 give
             * HOST + "h5/course/detail?userId=12&id=34". The arguments are not URL-encoded, so ids
             * must be plain text.
             */
            public static String courseDetailUrl = HOST + "h5/course/detail?userId=%s&id=%s";
            public static String headlineDetailUrl = HOST + "h5/headline/detail?userId=%s&id=%s";
            public static String illnessDetailUrl = HOST + "h5/illness/detail?userId=%s&id=%s";
            /**
             * Takes no arguments, unlike the three templates above.
             */
            public static String protocolPageUrl = HOST + "h5/protocol";
        }
    }

    public static class PERMISSION {
        /**
         * Prompts shown with a permission request: storage access for saving and reading files,
         * and camera plus album access for choosing images.
         */
        public static String storagePermissionMessage = "需要存储权限才能保存和读取文件";
        public static String imagePermissionMessage = "需要相机和相册权限才能选择图片";
    }

    public static class REQUEST {
        /**
         * One shared code, so a screen receiving results under it cannot tell its callers apart by
         * code alone.
         */
        public static int defaultRequestCode = 100;
    }

    public static class WEBVIEW_TYPE {
        /** A page asks the web view to close by loading an address that starts with this. */
        public static String closeScheme = "close://";
    }
}
