/*
 * Holds app-wide values as public static fields of one class and its nested classes: final string
 * keys and int codes that other code passes by name, and plain mutable fields that live for the
 * life of the process and can be written and read from anywhere. The mutable fields have no
 * synchronization or reset logic here, so each value stays until some code overwrites it, and each
 * reader sees whatever the last writer stored. Nested classes group the keys by topic.
 */
package com.sellalin.user.config;

public class AppConstants {
    /**
     * Mutable global flag that starts false; any class can flip it, so its value reflects only the
     * last assignment.
     */
    public static boolean isLogged = false;
    /**
     * A static final String with a literal initializer is a compile-time constant, so callers
     * inline its value; changing it means recompiling every user, and the same holds for the other
     * final keys and int codes below.
     */
    public static final String prefix = "acme";
    public static final String secretKey = "YOUR_SECRET_KEY_";
    public static final String codedContentKey = "codedContent";

    /**
     * Unlike the other key groups, these fields are not final, so they can be reassigned at run
     * time and are not inlined into callers.
     */
    public static class PrescriptionKeys {
        public static String prescriptionIdKey = "PRESCRIPTION_ID";
        public static String prescriptionNameKey = "PRESCRIPTION_NAME";
        public static String prescriptionGenderKey = "PRESCRIPTION_GENDER";
        public static String prescriptionAgeKey = "PRESCRIPTION_AGE";
        public static String prescriptionAction = "prescription_apply";
    }
    public static String tempText = "";
    /**
     * Starts at -1 rather than 0, so a stored index of 0 can be told apart from the initial value.
     */
    public static int selectedIndex = -1;
    public static int errorCode = -3;
    public static int position = 0;
    public static int totalCount = 0;
    public static int pageIndex = 0;
    public static int pageSize = 0;
    public static int maxCount = 0;
    public static String nickName = "";
    public static String signature = "";
    public static String switchState = "on";
    public static String avatarUrl = "";
    public static String qrContent = "";
    public static String fileName = "";
    public static String titleText = "";
    public static String cityName = "";

    public static String address = "";
    public static String imagePath = "";
    public static String videoPath = "";
    public static String department = "";
    public static String hospital = "";
    public static String cardNo = "";
    public static String gender = "";
    public static String birthday = "";
    public static String email = "";
    public static String idCard = "";
    public static String remark = "";
    public static String duration = "";
    public static String cardName = "";
    public static String cardPhone = "";
    public static String keyword = "";
    /**
     * These key strings sit among the mutable state and are not final, so code that reassigns one
     * changes the key for every later reader.
     */
    public static String detailIntentKey = "IS_DETAIL_INTENT";
    public static String intentFlagKey = "IS_INTENT";
    public static String selectAddressKey = "SELECT_ADDRESS";
    public static String doctorName = "";
    public static String imageUrl = "";
    public static String phoneNumber = "";

    /**
     * Fields from here on start as null rather than an empty string, so readers must check for
     * null before calling methods on them.
     */
    public static String extraText = null;
    public static String telDialogKey = "TEL_PHONE_DIALOG";
    public static String telClickKey = "TEL_PHONE_CLICK";
    public static String isTelDialogKey = "IS_TEL_PHONE_DIALOG";
    public static int cursor = 0;
    public static String deviceToken = null;
    public static String channel = null;
    public static String orderId = null;
    public static int retryCount = 0;
    public static boolean isRefreshing = false;
    public static boolean isLoading = false;
    public static int  lastVisibleItemPosition = 0;
    public static String serverUrl = null;
    public static String appVersion = null;

    public static class Placeholder{
    }

    public static class Reserved {
    }

    public static class Option {
        /**
         * Option and Mode hold consecutive int codes starting at 0; the values must stay distinct
         * within each group for comparisons to tell them apart.
         */
        public static final int optionFirst = 0;
        public static final int optionSecond = 1;
    }

    public static class Mode  {
        public static final int modeFirst = 0;
        public static final int modeSecond = 1;
        public static final int modeThird = 2;
        public static final int modeFourth = 3;
    }

    public static class WebKeys  {
        public static final String webTitleKey = "WEB_TILENAME";
        public static final String webUrlKey = "WEB_URL";
        public static final String webFlagKey = "WEB_FLAG";
        public static final String homeFlagKey = "HOME_FLAG";
    }

    public static class LocationKeys {
        public static final String baseDataKey = "baseData";
        public static final String locationCityKey = "location_city";
        public static final String locationCityIdKey = "location_city_id";
    }

    public static class BannerKeys {
        public static final String bannerKey = "banner";
    }

    public static class UserKeys {
        /**
         * Key names in this group mix lower-case and upper-case spellings, and each string is
         * matched exactly, so callers must use the field rather than retyping the text.
         */
        public static final String tokenKey = "token";
        public static final String userIdKey = "user_id";
        public static final String realNameKey = "real_name";
        public static final String mobileKey = "mobile";
        public static final String loginTimeKey = "login_time";
        public static final String doctorIdKey = "doctor_id";
        public static final String headUrlKey = "head_url";
        public static final String docNameKey = "DOC_NAME";
        public static final String doctorLevelKey = "DOCTOR_LEVEL";
        public static final String assistantUrlKey = "ASSISTANT_URL";
        public static final String isAssistantOrDoctorKey = "ISASSISTANT_OR_DOCTOR";
        public static final String isCertificationKey = "ISCERTIFICATION";
        public static final String examineKey = "EXAMINE";
        public static final String examineStatusKey = "EXAMINESTATUS";
        public static final String mobilePhoneKey = "MOBILE_PHONE";
        public static final String loginKey = "login";
        public static final String isFirstKey = "is_first";
    }


    // Shared values that the screens set and read across each other
    public static String couponId = "0";
    public static String headPic = "";
    public static String huaWeiKg = "";
    public static String huaweiSwitch = "";
    public static int lastIndex = 0;
    public static String orderPayFlag = "";
    public static String orderPayMark = "";
    public static String orderRemark = "";
    public static String payReturnTag = "";
    public static String pendingName = "";
    public static String pendingOrderId = "";
    public static String pendingOrderNo = "";
    public static String sortOrder = "";
    public static String userId = "";
    public static String userName = "";
}
