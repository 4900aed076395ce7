package com.sellalin.user.view;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.WheelPicker;
import cn.qqtheme.framework.widget.WheelView;

/**
 * Loads the area list (assets/city.json: provinces, their cities and counties) off the main
 * thread, then shows a picker of linked wheels that opens on the given names. Submitting hands
 * the chosen areas to the callback, the county null when the county wheel is hidden.
 */
public class ProvinceLoader extends AsyncTask<String, Void, List<ProvinceLoader.Area>> {
    private final Activity activity;
    private ProvinceCallback callback;
    private boolean hideProvince = false;
    private boolean hideCity = false;
    private boolean hideCounty = false;
    private String[] selected = new String[0];

    /** Told the result; the two failure methods are one event under the names the screens use. */
    public interface ProvinceCallback {
        void onProvinceSelected(Province province, City city, County county);

        default void onNoData() {
        }

        default void onAddressInitFailed() {
        }
    }

    static class Area {
        final String id;
        final String name;
        final List<Area> children = new ArrayList<>();

        Area(JSONObject json, String childKey) {
            id = json.optString("areaId");
            name = json.optString("areaName");
            JSONArray array = childKey == null ? null : json.optJSONArray(childKey);
            for (int i = 0; array != null && i < array.length(); i++) {
                children.add(new Area(array.optJSONObject(i), "cities".equals(childKey) ? "counties" : null));
            }
        }
    }

    public ProvinceLoader(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(ProvinceCallback callback) {
        this.callback = callback;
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

    @Override
    protected List<Area> doInBackground(String... names) {
        selected = names;
        List<Area> provinces = new ArrayList<>();
        try (InputStream in = activity.getAssets().open("city.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                provinces.add(new Area(array.getJSONObject(i), "cities"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinces;
    }

    @Override
    protected void onPostExecute(List<Area> provinces) {
        if (provinces.isEmpty()) {
            if (callback != null) {
                callback.onNoData();
                callback.onAddressInitFailed();
            }
            return;
        }
        new AreaPicker(provinces).show();
    }

    private static int indexOf(List<Area> areas, String[] names, int level) {
        String name = names != null && names.length > level ? names[level] : null;
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).name.equals(name)) {
                return i;
            }
        }
        return 0;
    }

    private static List<String> names(List<Area> areas) {
        List<String> names = new ArrayList<>();
        for (Area area : areas) {
            names.add(area.name);
        }
        return names;
    }

    private class AreaPicker extends WheelPicker {
        private final List<Area> provinces;
        private int p;
        private int c;
        private int k;

        AreaPicker(List<Area> provinces) {
            super(ProvinceLoader.this.activity);
            this.provinces = provinces;
            p = indexOf(provinces, selected, 0);
            c = indexOf(provinces.get(p).children, selected, 1);
            k = indexOf(cities().get(c).children, selected, 2);
        }

        private List<Area> cities() {
            return provinces.get(p).children;
        }

        private List<Area> counties() {
            return cities().get(c).children;
        }

        @Override
        protected View makeCenterView() {
            LinearLayout layout = new LinearLayout(activity);
            final WheelView provinceWheel = createWheelView();
            final WheelView cityWheel = createWheelView();
            final WheelView countyWheel = createWheelView();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            if (!hideProvince) {
                layout.addView(provinceWheel, params);
            }
            if (!hideCity) {
                layout.addView(cityWheel, new LinearLayout.LayoutParams(params));
            }
            if (!hideCounty) {
                layout.addView(countyWheel, new LinearLayout.LayoutParams(params));
            }
            provinceWheel.setItems(names(provinces), p);
            cityWheel.setItems(names(cities()), c);
            countyWheel.setItems(names(counties()), k);
            provinceWheel.setOnItemSelectListener(index -> {
                p = index;
                c = 0;
                k = 0;
                cityWheel.setItems(names(cities()), 0);
                countyWheel.setItems(names(counties()), 0);
            });
            cityWheel.setOnItemSelectListener(index -> {
                c = index;
                k = 0;
                countyWheel.setItems(names(counties()), 0);
            });
            countyWheel.setOnItemSelectListener(index -> k = index);
            return layout;
        }

        @Override
        public void onSubmit() {
            if (callback == null) {
                return;
            }
            Province province = new Province();
            province.setAreaId(provinces.get(p).id);
            province.setAreaName(provinces.get(p).name);
            City city = new City();
            city.setAreaId(cities().get(c).id);
            city.setAreaName(cities().get(c).name);
            County county = null;
            if (!hideCounty && !counties().isEmpty()) {
                county = new County();
                county.setAreaId(counties().get(k).id);
                county.setAreaName(counties().get(k).name);
            }
            callback.onProvinceSelected(province, city, county);
        }
    }
}
