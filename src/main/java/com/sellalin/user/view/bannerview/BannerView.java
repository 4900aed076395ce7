package com.sellalin.user.view.bannerview;

import com.sellalin.user.utils.ModelUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a Banner from the v1 backend's banner list: each entry's picture is its "pic" path.
 */
public final class BannerView {

    private BannerView() {
    }

    public static void load(JSONArray list, String picDomain, Banner banner) {
        List<JSONObject> items = ModelUtil.toObjectList(list);
        List<String> images = new ArrayList<>();
        for (JSONObject item : items) {
            images.add(ModelUtil.getString(item, "pic"));
        }
        banner.setItems(items, images, picDomain);
    }
}
