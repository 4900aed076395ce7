/*
 * Maps DrugDoctorHistory objects to the eleven-column DRUG_DOCTOR_HISTORY table for greenDAO.
 * DaoMaster runs createTable and dropTable, bindValues fills an insert or update statement from an
 * entity, readEntity fills an entity from a cursor row, and updateKeyAfterInsert writes the new
 * row id back. The order in Properties, the CREATE statement, the bind indexes and the cursor
 * positions must match exactly, since a shift in one would put values into the wrong columns.
 */
package com.sellalin.user.bean.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sellalin.user.bean.greendaoentity.DrugDoctorHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DRUG_DOCTOR_HISTORY" (the greenDAO generator's form, written by hand).
 */
public class DrugDoctorHistoryDao extends AbstractDao<DrugDoctorHistory, Long> {

    public static final String TABLENAME = "DRUG_DOCTOR_HISTORY";

    public static class Properties {
        /**
         * Ordinal n binds at index n + 1 and reads from cursor column offset + n; Price, ordinal
         * 5, binds at 6 and reads at offset + 5, and Type, ordinal 10, binds at 11.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Drugname = new Property(1, String.class, "drugname", false, "DRUGNAME");
        public final static Property Drugpic = new Property(2, String.class, "drugpic", false, "DRUGPIC");
        public final static Property Drugid = new Property(3, int.class, "drugid", false, "DRUGID");
        public final static Property Shopid = new Property(4, int.class, "shopid", false, "SHOPID");
        public final static Property Price = new Property(5, String.class, "price", false, "PRICE");
        public final static Property Shopname = new Property(6, String.class, "shopname", false, "SHOPNAME");
        public final static Property Spec = new Property(7, String.class, "spec", false, "SPEC");
        public final static Property Doctorid = new Property(8, int.class, "doctorid", false, "DOCTORID");
        public final static Property Docname = new Property(9, String.class, "docname", false, "DOCNAME");
        public final static Property Type = new Property(10, int.class, "type", false, "TYPE");
    }

    public DrugDoctorHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The four int columns are NOT NULL and the text columns nullable, matching the entity's
        // primitive int and String fields.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"DRUG_DOCTOR_HISTORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"DRUGNAME\" TEXT,\"DRUGPIC\" TEXT," +
                "\"DRUGID\" INTEGER NOT NULL ,\"SHOPID\" INTEGER NOT NULL ,\"PRICE\" TEXT,\"SHOPNAME\" TEXT," +
                "\"SPEC\" TEXT,\"DOCTORID\" INTEGER NOT NULL ,\"DOCNAME\" TEXT,\"TYPE\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRUG_DOCTOR_HISTORY\"");
    }

    /**
     * A null value is left unbound, which after clearBindings leaves the parameter NULL, so the
     * column stores NULL rather than an empty string.
     */
    private static void bindText(DatabaseStatement stmt, int index, String value) {
        if (value != null) stmt.bindString(index, value);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DrugDoctorHistory e) {
        // Needed because greenDAO reuses compiled statements; skipping it would let a null text
        // field inherit the previous entity's value.
        stmt.clearBindings();
        // An unbound id lets AUTOINCREMENT pick the key; a set id targets that row.
        if (e.id != null) stmt.bindLong(1, e.id);
        bindText(stmt, 2, e.drugname);
        bindText(stmt, 3, e.drugpic);
        // Primitive ints have no null, so an unset drugid is stored as 0.
        stmt.bindLong(4, e.drugid);
        stmt.bindLong(5, e.shopid);
        bindText(stmt, 6, e.price);
        bindText(stmt, 7, e.shopname);
        bindText(stmt, 8, e.spec);
        stmt.bindLong(9, e.doctorid);
        bindText(stmt, 10, e.docname);
        stmt.bindLong(11, e.type);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DrugDoctorHistory entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DrugDoctorHistory readEntity(Cursor cursor, int offset) {
        DrugDoctorHistory entity = new DrugDoctorHistory();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Mirror of bindText: a NULL column comes back as null, not an empty string.
     */
    private static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    public void readEntity(Cursor c, DrugDoctorHistory e, int offset) {
        e.id = c.isNull(offset) ? null : c.getLong(offset);
        e.drugname = text(c, offset + 1);
        e.drugpic = text(c, offset + 2);
        // No null check here, as these columns are declared NOT NULL.
        e.drugid = c.getInt(offset + 3);
        e.shopid = c.getInt(offset + 4);
        e.price = text(c, offset + 5);
        e.shopname = text(c, offset + 6);
        e.spec = text(c, offset + 7);
        e.doctorid = c.getInt(offset + 8);
        e.docname = text(c, offset + 9);
        e.type = c.getInt(offset + 10);
    }

    @Override
    protected final Long updateKeyAfterInsert(DrugDoctorHistory entity, long rowId) {
        // Setting the id makes hasKey true, so later updates and deletes of this object reach its
        // row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DrugDoctorHistory entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(DrugDoctorHistory entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
