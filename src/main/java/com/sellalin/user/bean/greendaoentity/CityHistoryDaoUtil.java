/*
 * Stores and reads CityHistory rows through the session shared by GreenDaoManager; the first call
 * to any method opens the database, because getDaoSession builds it lazily. insertCityHistory
 * overwrites a row that has the same key. Delete, deleteAll and update turn any exception into a
 * false result, while insert and the query methods let exceptions reach the caller.
 */
package com.sellalin.user.bean.greendaoentity;

import android.content.Context;

import com.sellalin.user.bean.greendao.CityHistoryDao;

import java.util.List;

public class CityHistoryDaoUtil {
    private static final String TAG = CityHistoryDaoUtil.class.getSimpleName();
    private GreenDaoManager mManager = GreenDaoManager.getInstance();

    /**
     * Each construction replaces the context held by the shared manager, and that context only
     * matters when the database is first opened.
     */
    public CityHistoryDaoUtil(Context context) {
        mManager.init(context);
    }


    public boolean insertCityHistory(CityHistory user) {
        boolean flag = false;
        // insertOrReplace writes over an existing row with the same key instead of adding a second
        // one.
        flag = mManager.getDaoSession().getCityHistoryDao().insertOrReplace(user) != -1;
        return flag;
    }

    public boolean deleteCityHistory(CityHistory user) {
        boolean flag = false;
        try {
            mManager.getDaoSession().delete(user);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }

    public boolean deleteAll(){
        boolean flag = false;
        try {
            mManager.getDaoSession().deleteAll(CityHistory.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }

    public boolean updateCityHistory(CityHistory user) {
        boolean flag = false;
        try {
            mManager.getDaoSession().update(user);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }

    /**
     * Loads every row of the table, and an empty table gives an empty list.
     */
    public List<CityHistory> queryAllCityHistory() {
        return mManager.getDaoSession().loadAll(CityHistory.class);
    }

    public CityHistory queryCityHistoryById(long key) {
        return mManager.getDaoSession().load(CityHistory.class, key);
    }


    /**
     * Gives at most the three matching rows with the highest ids, highest first. For example, five
     * rows for one name with ids 2, 4, 7, 9 and 11 give 11, 9 and 7; no match gives an empty list.
     */
    public List<CityHistory> queryCityHistory(String cityHistoryName) {
        return mManager.getDaoSession().queryBuilder(CityHistory.class)
                .where(CityHistoryDao.Properties.City_name.eq(cityHistoryName))
                .orderDesc(CityHistoryDao.Properties.Id)
                .limit(3)
                .build()
                .list();
    }

    /**
     * The sql text is appended to the DAO's select-all statement, so it must be the clause that
     * follows it rather than a whole query, with conditions bound to its placeholders.
     */
    public List<CityHistory> queryCityHistoryByNativeSql(String sql, String[] conditions) {
        return mManager.getDaoSession().queryRaw(CityHistory.class,sql, conditions);
    }
}
