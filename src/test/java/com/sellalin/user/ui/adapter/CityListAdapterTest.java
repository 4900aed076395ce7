/*
 * Binds a head section "B" and one city section through CityListAdapter in a RecyclerView measured
 * to a fixed size, then checks each row's text and that tapping the city row reports its adapter
 * position to the click listener.
 */
package com.sellalin.user.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.R;
import com.sellalin.user.bean.CityListInfo;
import com.sellalin.user.bean.CitySection;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The city list binds section heads and cities to their rows and reports a tapped city. */
@RunWith(RobolectricTestRunner.class)
public class CityListAdapterTest {

    @Test
    public void bindsHeadsAndCitiesAndReportsTheTappedCity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CityListInfo city = new CityListInfo();
        city.scityName = "Beijing";
        List<CitySection> sections = new ArrayList<>();
        // The boolean constructor marks a head; the one-argument constructor wraps a city.
        sections.add(new CitySection(true, "B"));
        sections.add(new CitySection(city));
        // The content layout comes first, then the head layout.
        CityListAdapter adapter = new CityListAdapter(R.layout.activity_citylist_item_content, R.layout.activity_citylist_item_title, sections);
        // An array so the listener lambda can write the tapped position; -1 shows a tap that never
        // arrived.
        int[] tapped = {-1};
        adapter.setOnItemClickListener((a, view, position) -> {
            assertSame(adapter, a);
            tapped[0] = position;
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Exact 480 by 800 measure and layout lay the rows out without a real window.
        list.layout(0, 0, 480, 800);

        assertEquals("B", ((TextView) list.getChildAt(0).findViewById(R.id.tv_header)).getText().toString());
        list.scrollBy(0, 800);
        // Position 1 is the city, after the head at position 0.
        View cityRow = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Beijing", ((TextView) cityRow.findViewById(R.id.tv_content)).getText().toString());
        cityRow.performClick();
        assertEquals(1, tapped[0]);
        // The item's t field holds the very city object bound, not a copy.
        assertSame(city, adapter.getItem(tapped[0]).t);
    }
}
