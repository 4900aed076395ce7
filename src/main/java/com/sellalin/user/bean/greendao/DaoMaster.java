/*
 * Ties the three DAOs into one schema: createAllTables and dropAllTables run each table's
 * statement, and the constructor registers each DAO class so a config exists for it in
 * daoConfigMap. newSession passes that map to a new DaoSession. OpenHelper creates the tables when
 * the database file is first made, and DevOpenHelper rebuilds them when the version rises.
 */
package com.sellalin.user.bean.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Entry to the local database: its tables and sessions (the greenDAO generator's form, written by
 * hand).
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this sends an existing database through onUpgrade, which in DevOpenHelper drops
     * every table and so erases all stored rows.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        CityHistoryDao.createTable(db, ifNotExists);
        DrugDoctorHistoryDao.createTable(db, ifNotExists);
        MessageListHistoryDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        CityHistoryDao.dropTable(db, ifExists);
        DrugDoctorHistoryDao.dropTable(db, ifExists);
        MessageListHistoryDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // DaoSession clones each config by DAO class, so a DAO left unregistered here would fail
        // there with a null config.
        registerDaoClass(CityHistoryDao.class);
        registerDaoClass(DrugDoctorHistoryDao.class);
        registerDaoClass(MessageListHistoryDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so reading one row twice in a session gives
        // the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first open. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

    /** Drops every table on upgrade and creates them anew. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // IF EXISTS keeps the drop from failing when a table is missing.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
