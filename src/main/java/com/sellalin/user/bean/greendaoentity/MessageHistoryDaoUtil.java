/*
 * Reads and writes MessageListHistory rows through the manager's shared session, which opens the
 * database on first use. It offers a plain insert and a replacing insert. Delete, deleteAll and
 * update report any exception as false, while the inserts and queries let exceptions through to
 * the caller.
 */
package com.sellalin.user.bean.greendaoentity;

import android.content.Context;

import com.sellalin.user.bean.greendao.MessageListHistoryDao;

import java.util.List;

public class MessageHistoryDaoUtil {
    private GreenDaoManager mManager = GreenDaoManager.getInstance();

    /**
     * Replaces the context kept by the shared manager; that context is used only if the database
     * is not open yet.
     */
    public MessageHistoryDaoUtil(Context context) {
        mManager.init(context);
    }

    /**
     * Unlike insertDrugHistory, this plain insert does not replace anything, so a key that already
     * exists makes it fail with an exception rather than overwrite the row.
     */
    public boolean insert(MessageListHistory drugDoctorHistory) {
        boolean flag = false;
        flag = mManager.getDaoSession().getMessageListHistoryDao().insert(drugDoctorHistory) != -1;
        return flag;
    }

    public boolean insertDrugHistory(MessageListHistory drugDoctorHistory) {
        boolean flag = false;
        // A row with the same key is overwritten.
        flag = mManager.getDaoSession().getMessageListHistoryDao().insertOrReplace(drugDoctorHistory) != -1;
        return flag;
    }

    public boolean deleteDrugHistory(MessageListHistory drugDoctorHistory) {
        boolean flag = false;
        try {
            mManager.getDaoSession().delete(drugDoctorHistory);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }

    public boolean deleteAll() {
        boolean flag = false;
        try {
            mManager.getDaoSession().deleteAll(MessageListHistory.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }

    public boolean updateDrugHistory(MessageListHistory drugDoctorHistory) {
        boolean flag = false;
        try {
            mManager.getDaoSession().update(drugDoctorHistory);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }

    public List<MessageListHistory> queryAllDrugHistory() {
        return mManager.getDaoSession().loadAll(MessageListHistory.class);
    }

    public MessageListHistory queryDrugHistoryById(long key) {
        return mManager.getDaoSession().load(MessageListHistory.class, key);
    }


    /**
     * Returns every row whose LastSendTime equals the argument, ordered by that same column
     * descending, with no row limit; no match gives an empty list.
     */
    public List<MessageListHistory> queryDrugHistory(String cityHistoryName) {
        return mManager.getDaoSession().queryBuilder(MessageListHistory.class)
                .where(MessageListHistoryDao.Properties.LastSendTime.eq(cityHistoryName))
                .orderDesc(MessageListHistoryDao.Properties.LastSendTime)
                .build()
                .list();
    }

    /**
     * sql is appended to the DAO's select-all statement, with conditions bound to its
     * placeholders.
     */
    public List<MessageListHistory> queryDrugHistoryByNativeSql(String sql, String[] conditions) {
        return mManager.getDaoSession().queryRaw(MessageListHistory.class,sql, conditions);
    }
}
