/*
 * Maps CityHistory objects to the three-column CITY_HISTORY table for greenDAO. DaoMaster runs
 * createTable and dropTable, bindValues writes an entity into an insert or update statement,
 * readEntity fills an entity from a cursor row, and updateKeyAfterInsert copies the new row id
 * back. Property ordinals, 1-based bind indexes and cursor positions counted from offset must stay
 * in the same _id, CITY_ID, CITY_NAME order.
 */
package com.sellalin.user.bean.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sellalin.user.bean.greendaoentity.CityHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CITY_HISTORY" (the greenDAO generator's form, written by hand).
 */
public class CityHistoryDao extends AbstractDao<CityHistory, Long> {

    public static final String TABLENAME = "CITY_HISTORY";

    public static class Properties {
        /**
         * Ordinal n is bound at index n + 1 and read from cursor column offset + n; City_name,
         * ordinal 2, binds at 3 and reads at offset + 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property City_id = new Property(1, int.class, "city_id", false, "CITY_ID");
        public final static Property City_name = new Property(2, String.class, "city_name", false, "CITY_NAME");
    }

    public CityHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"CITY_HISTORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"CITY_ID\" INTEGER NOT NULL ," +
                "\"CITY_NAME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_HISTORY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityHistory entity) {
        stmt.clearBindings();
        // clearBindings comes first because a compiled statement is reused and would otherwise
        // keep the last entity's values. A null id stays unbound, so SQLite's AUTOINCREMENT
        // chooses the key on insert.
        if (entity.id != null) stmt.bindLong(1, entity.id);
        // city_id is a primitive int, so it is always bound, fitting its NOT NULL column.
        stmt.bindLong(2, entity.city_id);
        if (entity.city_name != null) stmt.bindString(3, entity.city_name);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CityHistory entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public CityHistory readEntity(Cursor cursor, int offset) {
        CityHistory entity = new CityHistory();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CityHistory entity, int offset) {
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.city_id = cursor.getInt(offset + 1);
        entity.city_name = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }

    @Override
    protected final Long updateKeyAfterInsert(CityHistory entity, long rowId) {
        // Storing the row id makes hasKey true, so later updates and deletes of this object
        // address its row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(CityHistory entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(CityHistory entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
