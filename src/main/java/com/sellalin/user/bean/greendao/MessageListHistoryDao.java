/*
 * Maps MessageListHistory entities to rows of one SQLite table through greenDAO's AbstractDao,
 * which calls the bind, read and key hooks when it inserts, loads and updates. Four things must
 * stay in the same column order: the Properties ordinals, the CREATE TABLE columns, the bind
 * indexes (1-based) and the cursor offsets (0-based from offset). Column n in Properties is bound
 * at n+1 and read at offset+n. Inserting an entity with a null id lets SQLite assign one, and
 * updateKeyAfterInsert writes it back into the entity.
 */
package com.sellalin.user.bean.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sellalin.user.bean.greendaoentity.MessageListHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE_LIST_HISTORY" (the greenDAO generator's form, written by hand).
 */
public class MessageListHistoryDao extends AbstractDao<MessageListHistory, Long> {

    public static final String TABLENAME = "MESSAGE_LIST_HISTORY";

    /**
     * Each Property gives the ordinal, Java type, field name, primary-key flag and column name.
     * The ordinals are what readEntity adds to offset, so reordering here without matching the SQL
     * and the bind and read code shifts every mapping.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Userurl = new Property(1, String.class, "userurl", false, "USERURL");
        public final static Property Nickname = new Property(2, String.class, "nickname", false, "NICKNAME");
        public final static Property Userid = new Property(3, int.class, "userid", false, "USERID");
        public final static Property Msg = new Property(4, String.class, "msg", false, "MSG");
        public final static Property DateTime = new Property(5, String.class, "dateTime", false, "DATE_TIME");
        public final static Property Unread = new Property(6, int.class, "unread", false, "UNREAD");
        public final static Property Gender = new Property(7, int.class, "gender", false, "GENDER");
        public final static Property HxUserName = new Property(8, String.class, "hxUserName", false, "HX_USER_NAME");
        public final static Property IsMonthlyUser = new Property(9, boolean.class, "isMonthlyUser", false, "IS_MONTHLY_USER");
        public final static Property Relation = new Property(10, int.class, "relation", false, "RELATION");
        public final static Property LastSendTime = new Property(11, String.class, "lastSendTime", false, "LAST_SEND_TIME");
    }

    public MessageListHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The int and boolean fields are NOT NULL because bindValues binds them on every call; the
        // String fields are nullable TEXT. AUTOINCREMENT keeps SQLite from reusing the ids of
        // deleted rows.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"MESSAGE_LIST_HISTORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"USERURL\" TEXT,\"NICKNAME\" TEXT," +
                "\"USERID\" INTEGER NOT NULL ,\"MSG\" TEXT,\"DATE_TIME\" TEXT,\"UNREAD\" INTEGER NOT NULL ," +
                "\"GENDER\" INTEGER NOT NULL ,\"HX_USER_NAME\" TEXT,\"IS_MONTHLY_USER\" INTEGER NOT NULL ," +
                "\"RELATION\" INTEGER NOT NULL ,\"LAST_SEND_TIME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_LIST_HISTORY\"");
    }

    /**
     * A null value leaves the parameter unbound, and after clearBindings an unbound parameter is
     * stored as NULL.
     */
    private static void bindText(DatabaseStatement stmt, int index, String value) {
        if (value != null) stmt.bindString(index, value);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageListHistory e) {
        // Statements are reused between entities, so without this a null field would keep the
        // value bound for the previous entity.
        stmt.clearBindings();
        // A null id leaves parameter 1 NULL, so the INTEGER PRIMARY KEY column gets a new rowid on
        // insert.
        if (e.id != null) stmt.bindLong(1, e.id);
        bindText(stmt, 2, e.userurl);
        bindText(stmt, 3, e.nickname);
        stmt.bindLong(4, e.userid);
        bindText(stmt, 5, e.msg);
        bindText(stmt, 6, e.dateTime);
        stmt.bindLong(7, e.unread);
        stmt.bindLong(8, e.gender);
        bindText(stmt, 9, e.hxUserName);
        // Stored as 1 or 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(10, e.isMonthlyUser ? 1L : 0L);
        stmt.bindLong(11, e.relation);
        bindText(stmt, 12, e.lastSendTime);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageListHistory entity) {
        // Wraps the Android statement so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at offset; a NULL there gives a null key rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public MessageListHistory readEntity(Cursor cursor, int offset) {
        MessageListHistory entity = new MessageListHistory();
        readEntity(cursor, entity, offset);
        return entity;
    }

    private static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    public void readEntity(Cursor c, MessageListHistory e, int offset) {
        // Offsets follow the Properties ordinals: with offset 0, GENDER is read at index 7 and
        // LAST_SEND_TIME at 11. The primitive fields use getInt or getShort with no null check,
        // which their NOT NULL columns allow.
        e.id = c.isNull(offset) ? null : c.getLong(offset);
        e.userurl = text(c, offset + 1);
        e.nickname = text(c, offset + 2);
        e.userid = c.getInt(offset + 3);
        e.msg = text(c, offset + 4);
        e.dateTime = text(c, offset + 5);
        e.unread = c.getInt(offset + 6);
        e.gender = c.getInt(offset + 7);
        e.hxUserName = text(c, offset + 8);
        e.isMonthlyUser = c.getShort(offset + 9) != 0;
        e.relation = c.getInt(offset + 10);
        e.lastSendTime = text(c, offset + 11);
    }

    @Override
    protected final Long updateKeyAfterInsert(MessageListHistory entity, long rowId) {
        // The insert's rowId becomes the entity's id, so later updates and deletes on this entity
        // find its row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(MessageListHistory entity) {
        // A null entity gives a null key here, whereas hasKey dereferences the entity and throws
        // NullPointerException on null.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(MessageListHistory entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao update existing rows of this table by their key.
        return true;
    }
}
