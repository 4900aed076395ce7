/*
 * Aliases for the base URLs of the older client, each set once from an ApiEndpoints value, so the
 * older and newer clients reach the same hosts.
 */
package com.sellalin.user.http;

import com.sellalin.user.network.ApiEndpoints;

/**
 * Base URLs of the old client (RetrofitUtils types 1-9): the same hosts as network.ApiClient's servers.
 */
public class ApiUrl {
    public static final String API_BASE_URL = ApiEndpoints.patientAppUrl;
    public static final String API_UPLOAD_URL = ApiEndpoints.baseUrl;
    public static final String API_TOKEN_URL = ApiEndpoints.authUrl;
    public static final String API_H5_URL = ApiEndpoints.patientWebUrl;
    public static final String API_BASE_MESSAGE__URL = ApiEndpoints.patientApiUrl;
    public static final String API_BASE_TX_URL = ApiEndpoints.patientServiceUrl;
    public static final String API_BASE_BANK_TYPE_URL = ApiEndpoints.apiAppUrl;
    public static final String API_BASE_TP_SB = ApiEndpoints.textinUrl;
}
