/*
 * Maps UserInfoMode objects to USER_INFO_MODE, a table whose only column is the id. Writes bind at
 * most that one id, reads take it from cursor column offset, and updateKeyAfterInsert stores the
 * id SQLite assigns. Rows therefore carry no data beyond their id.
 */
package com.dalvalia.secondoffice.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvalia.secondoffice.mode.UserInfoMode;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO_MODE".
 */
public class UserInfoModeDao extends AbstractDao<UserInfoMode, Long> {

    public static final String TABLENAME = "USER_INFO_MODE";

    /**
     * Properties of entity UserInfoMode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property; queries on this table can only filter or sort by id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public UserInfoModeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so inserting with a NULL id makes SQLite pick the next row
        // id.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_MODE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_MODE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoMode entity) {
        // With a null id nothing gets bound at all, so the insert writes NULL and receives a fresh
        // row id.
        stmt.clearBindings();

        // A non-null id is bound as given; inserting the same id twice collides on the primary
        // key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoMode entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the id at the given offset, giving null for a NULL column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserInfoMode readEntity(Cursor cursor, int offset) {
        // The constructor takes only the id, read from column offset.
        UserInfoMode entity = new UserInfoMode( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfoMode entity, int offset) {
        // Replaces the id of an existing object with the cursor's value, null included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(UserInfoMode entity, long rowId) {
        // Copies the new row id into the entity. After inserting a fresh object into an empty
        // table, the id becomes 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfoMode entity) {
        // Gives null for a null entity or one that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfoMode entity) {
        // False until the entity has an id, which an insert provides.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // UserInfoMode objects may have their id overwritten in place from a cursor.
        return true;
    }

}
