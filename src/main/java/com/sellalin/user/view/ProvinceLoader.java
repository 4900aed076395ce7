package com.sellalin.user.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.sellalin.user.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Region picker of the address forms: reads the region list (res/raw/regions.json, provinces with
 * their cities and counties under the national area codes) off the main thread, then asks for the
 * province, the city and the county in turn, each list opening at the names given to execute, and
 * hands the picks to the callback. A hidden level is not asked: the given name's entry (else the
 * first) is taken for the province or the city, and no county is handed on.
 */
public class ProvinceLoader extends AsyncTask<String, Void, JSONArray> {

    public interface ProvinceCallback {
        void onProvinceSelected(Province province, City city, County county);

        void onNoData();
    }

    private final Activity activity;
    private boolean hideProvince;
    private boolean hideCity;
    private boolean hideCounty;
    private ProvinceCallback callback;
    private String[] names = new String[3];

    public ProvinceLoader(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCity(boolean hideCity) {
        this.hideCity = hideCity;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(ProvinceCallback callback) {
        this.callback = callback;
    }

    @Override
    protected JSONArray doInBackground(String... params) {
        for (int i = 0; i < params.length && i < 3; i++) {
            names[i] = params[i];
        }
        try (InputStream in = activity.getResources().openRawResource(R.raw.regions)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new JSONArray(out.toString("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(JSONArray provinces) {
        if (provinces == null || provinces.length() == 0) {
            callback.onNoData();
            return;
        }
        choose(provinces, 0, hideProvince, new JSONObject[3]);
    }

    /** Asks for the entry of level (0 province, 1 city, 2 county) among areas, then goes on to the next level. */
    private void choose(JSONArray areas, int level, boolean hidden, JSONObject[] picked) {
        int start = Math.max(0, indexOf(areas, names[level]));
        if (hidden) {
            next(areas.optJSONObject(start), level, picked);
            return;
        }
        String[] items = new String[areas.length()];
        for (int i = 0; i < items.length; i++) {
            items[i] = areas.optJSONObject(i).optString("name");
        }
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(items, start, (dialog, which) -> {
                    dialog.dismiss();
                    next(areas.optJSONObject(which), level, picked);
                })
                .show();
    }

    private void next(JSONObject area, int level, JSONObject[] picked) {
        picked[level] = area;
        JSONArray children = area.optJSONArray("children");
        if (level == 0 || (level == 1 && !hideCounty && children != null && children.length() > 0)) {
            choose(children, level + 1, level == 0 && hideCity, picked);
            return;
        }
        Province province = new Province();
        province.setAreaId(picked[0].optString("id"));
        province.setAreaName(picked[0].optString("name"));
        City city = new City();
        city.setAreaId(picked[1].optString("id"));
        city.setAreaName(picked[1].optString("name"));
        County county = null;
        if (picked[2] != null) {
            county = new County();
            county.setAreaId(picked[2].optString("id"));
            county.setAreaName(picked[2].optString("name"));
        }
        callback.onProvinceSelected(province, city, county);
    }

    private static int indexOf(JSONArray areas, String name) {
        for (int i = 0; i < areas.length(); i++) {
            if (areas.optJSONObject(i).optString("name").equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
