/*
 * Callback base for HTTP responses. handleResponse sends a JSONObject to onObjectResponse, a
 * JSONArray to onArrayResponse, and anything else, null included, to onOtherResponse. The first
 * two by default drop errorNo and forward to the empty onObjectResult and onArrayResult, so
 * subclasses override only what they need. onError is the one method a subclass must supply.
 */
package com.sellalin.user.ui.base;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class HttpResponseHandler {


    public void handleResponse(Object response, int errorNo) {
        if (response instanceof JSONObject) {
            onObjectResponse((JSONObject) response, errorNo);
        } else if (response instanceof JSONArray) {
            onArrayResponse((JSONArray) response, errorNo);
        } else {
            onOtherResponse(response, errorNo);
        }
    }

    public void onObjectResponse(JSONObject response, int errorNo) {
        onObjectResult(response);
    }

    public void onArrayResponse(JSONArray response, int errorNo) {
        onArrayResult(response);
    }

    public void onOtherResponse(Object response, int errorNo) {

    }

    public abstract void onError(int error);


    public void onObjectResult(JSONObject response) {

    }

    public void onArrayResult(JSONArray response) {

    }
}
