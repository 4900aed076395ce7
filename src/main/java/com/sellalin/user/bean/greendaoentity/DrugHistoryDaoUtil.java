/*
 * Stores and reads DrugDoctorHistory rows through the session kept by GreenDaoManager, opening the
 * database on first use. Inserts replace a row that has the same key. Delete, deleteAll and update
 * report any exception as false, while insert and the queries pass exceptions on to the caller.
 */
package com.sellalin.user.bean.greendaoentity;

import android.content.Context;

import com.sellalin.user.bean.greendao.DrugDoctorHistoryDao;

import java.util.List;

public class DrugHistoryDaoUtil {
    private GreenDaoManager mManager = GreenDaoManager.getInstance();

    /**
     * The shared manager keeps whichever context was passed last; it is read only when the
     * database is first opened.
     */
    public DrugHistoryDaoUtil(Context context) {
        mManager.init(context);
    }

    public boolean insertDrugHistory(DrugDoctorHistory drugDoctorHistory) {
        boolean flag = false;
        flag = mManager.getDaoSession().getDrugDoctorHistoryDao().insertOrReplace(drugDoctorHistory) != -1;
        return flag;
    }

    public boolean deleteDrugHistory(DrugDoctorHistory drugDoctorHistory) {
        boolean flag = false;
        try {
            mManager.getDaoSession().delete(drugDoctorHistory);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }

    /**
     * Empties the whole DrugDoctorHistory table, and it returns true even when the table was
     * already empty.
     */
    public boolean deleteAll() {
        boolean flag = false;
        try {
            mManager.getDaoSession().deleteAll(DrugDoctorHistory.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }

    public boolean updateDrugHistory(DrugDoctorHistory drugDoctorHistory) {
        boolean flag = false;
        try {
            mManager.getDaoSession().update(drugDoctorHistory);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }

    public List<DrugDoctorHistory> queryAllDrugHistory() {
        return mManager.getDaoSession().loadAll(DrugDoctorHistory.class);
    }

    /**
     * greenDAO's load returns null when no row has this key.
     */
    public DrugDoctorHistory queryDrugHistoryById(long key) {
        return mManager.getDaoSession().load(DrugDoctorHistory.class, key);
    }


    /**
     * The argument is compared with the Docname column. At most five rows come back, newest id
     * first: with seven matches, the five largest ids are returned and the two smallest are left
     * out.
     */
    public List<DrugDoctorHistory> queryDrugHistory(String cityHistoryName) {
        return mManager.getDaoSession().queryBuilder(DrugDoctorHistory.class)
                .where(DrugDoctorHistoryDao.Properties.Docname.eq(cityHistoryName))
                .orderDesc(DrugDoctorHistoryDao.Properties.Id)
                .limit(5)
                .build()
                .list();
    }

    /**
     * sql is appended to the select-all statement of the DAO, so it holds only the trailing
     * clause, with conditions filling its placeholders.
     */
    public List<DrugDoctorHistory> queryDrugHistoryByNativeSql(String sql, String[] conditions) {
        return mManager.getDaoSession().queryRaw(DrugDoctorHistory.class,sql, conditions);
    }
}
