/*
 * Checks the greenDAO history helpers for cities and doctors against the app's local database.
 * Rows are inserted with null ids, and the name lookups are expected to return the newest rows
 * first, capped at a fixed number. The full listing and the lookup by id are checked on the same
 * rows.
 */
package com.sellalin.user.home;

import com.sellalin.user.bean.greendaoentity.CityHistory;
import com.sellalin.user.bean.greendaoentity.CityHistoryDaoUtil;
import com.sellalin.user.bean.greendaoentity.DrugDoctorHistory;
import com.sellalin.user.bean.greendaoentity.DrugHistoryDaoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The local history tables (greenDAO): name lookups return the newest rows first, up to the util's limit. */
@RunWith(RobolectricTestRunner.class)
public class CityHistoryTest {

    @Test
    public void cityAndDoctorHistoryNewestFirstWithinLimit() {
        CityHistoryDaoUtil cities = new CityHistoryDaoUtil(RuntimeEnvironment.getApplication());
        // Empties the city table first, so the counts below see only this test's five rows.
        cities.deleteAll();
        for (int i = 1; i <= 4; i++) {
            cities.insertCityHistory(new CityHistory(null, i, "北京"));
        }
        cities.insertCityHistory(new CityHistory(null, 9, "上海"));
        List<CityHistory> beijing = cities.queryCityHistory("北京");
        // Four 北京 rows went in but three come back, so the city lookup is capped at 3. The first
        // is city_id 4, the last inserted.
        assertEquals(3, beijing.size());
        assertEquals(4, beijing.get(0).getCity_id());
        assertEquals(5, cities.queryAllCityHistory().size());
        // The Shanghai row was inserted right after the newest Beijing row, so its generated id is
        // that row's id + 1.
        assertEquals("上海", cities.queryCityHistoryById(beijing.get(0).getId() + 1).getCity_name());

        DrugHistoryDaoUtil doctors = new DrugHistoryDaoUtil(RuntimeEnvironment.getApplication());
        for (int i = 1; i <= 6; i++) {
            doctors.insertDrugHistory(new DrugDoctorHistory(null, null, null, 0, 0, null, null, null, 20 + i, "王医生", 1));
        }
        List<DrugDoctorHistory> found = doctors.queryDrugHistory("王医生");
        // Six rows went in and five come back, the doctor lookup's cap. The first has doctorid 26,
        // from i = 6 (20 + 6), the newest.
        assertEquals(5, found.size());
        assertEquals(26, found.get(0).doctorid);
    }
}
