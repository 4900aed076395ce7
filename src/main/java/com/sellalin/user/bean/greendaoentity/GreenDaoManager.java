/*
 * One process-wide instance holds a context and keeps the database helper, master and session in
 * static fields that every DAO helper class shares. init must supply a context before the first
 * getDaoSession, because getDaoMaster builds the helper from it. getDaoSession creates the master
 * and then the session on first use and reuses them after that. closeConnection drops all three,
 * so the next getDaoSession opens the database again.
 */
package com.sellalin.user.bean.greendaoentity;

import android.content.Context;

import com.sellalin.user.bean.greendao.DaoMaster;
import com.sellalin.user.bean.greendao.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

public class GreenDaoManager {

    private static final String TAG = GreenDaoManager.class.getSimpleName();
    private static final String DB_NAME = "SYH";

    private static DaoMaster.DevOpenHelper sHelper;
    private static DaoMaster sDaoMaster;
    private static DaoSession sDaoSession;

    private Context context;

    /**
     * It is created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static volatile GreenDaoManager manager = new GreenDaoManager();


    public static GreenDaoManager getInstance() {
        return manager;
    }

    /**
     * Only the context stored when the master is built matters; later calls change nothing about a
     * database that is already open.
     */
    public void init(Context context) {
        this.context = context;
    }

    /**
     * 开启debug模式
     */
    public void setDebug() {
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;

    }

    /**
     * 关闭所有的操作,数据库开启后,使用完毕要关闭
     */
    public void closeConnection() {
        // sDaoMaster is reset together with the helper, so a later getDaoSession reopens the
        // database and builds a new session from a new master.
        closeHelper();
        closeDaoSession();
    }

    public void closeHelper() {
        if (sHelper != null) {
            sHelper.close();
            sHelper = null;
            sDaoMaster = null;
        }
    }

    public void closeDaoSession() {
        if (sDaoSession != null) {
            // clear() empties the session's cache of loaded entities before the reference is
            // dropped.
            sDaoSession.clear();
            sDaoSession = null;
        }
    }

    public DaoMaster getDaoMaster() {
        if (null == sDaoMaster) {
            // getWritableDatabase opens the database file named by DB_NAME, creating it if needed,
            // on the calling thread.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
            sHelper = helper;
            sDaoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return sDaoMaster;
    }

    /**
     * 获取数据库对象
     */
    public DaoSession getDaoSession() {
        if (null == sDaoSession) {
            if (null == sDaoMaster) {
                sDaoMaster = getDaoMaster();
            }
            sDaoSession = sDaoMaster.newSession();
        }
        return sDaoSession;
    }
}
