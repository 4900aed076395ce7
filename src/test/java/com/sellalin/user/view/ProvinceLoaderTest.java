package com.sellalin.user.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

@RunWith(RobolectricTestRunner.class)
public class ProvinceLoaderTest {

    /** Loads the areas, opens the picker on the given names and presses its submit button. */
    private List<Object> pick(boolean hideCounty, String... names) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> chosen = new ArrayList<>();
        ProvinceLoader loader = new ProvinceLoader(activity);
        loader.setHideCounty(hideCounty);
        loader.setCallback((province, city, county) -> {
            chosen.add(province);
            chosen.add(city);
            chosen.add(county);
        });
        loader.execute(names).get();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        findText((ViewGroup) dialog.getWindow().getDecorView(), dialog.getContext().getString(android.R.string.ok)).performClick();
        ShadowLooper.idleMainLooper();
        return chosen;
    }

    private View findText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findText((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void opensOnTheGivenAreaAndHandsItBack() throws Exception {
        List<Object> chosen = pick(false, "广东省", "深圳市", "福田区");
        assertEquals("440000", ((Province) chosen.get(0)).getAreaId());
        assertEquals("深圳市", ((City) chosen.get(1)).getAreaName());
        assertEquals("440304", ((County) chosen.get(2)).getAreaId());
    }

    @Test
    public void unknownNamesStartAtTheFirstAreaAndAHiddenCountyIsNull() throws Exception {
        List<Object> chosen = pick(true, "", "", "");
        assertEquals("北京市", ((Province) chosen.get(0)).getAreaName());
        assertEquals("110100", ((City) chosen.get(1)).getAreaId());
        assertNull(chosen.get(2));
    }
}
