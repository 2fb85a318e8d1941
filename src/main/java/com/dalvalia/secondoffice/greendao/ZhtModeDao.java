/*
 * Maps ZhtMode entities to the single-column ZHT_MODE table through greenDAO's AbstractDao. The
 * static createTable and dropTable build the DDL, bindValues writes an entity's id into an insert
 * or update statement, and the readKey and readEntity methods turn cursor columns back into ids
 * and entities. After an insert, updateKeyAfterInsert copies SQLite's row id into the entity, so
 * getKey and hasKey then see it.
 */
package com.dalvalia.secondoffice.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvalia.secondoffice.mode.ZhtMode;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ZHT_MODE".
 */
public class ZhtModeDao extends AbstractDao<ZhtMode, Long> {

    public static final String TABLENAME = "ZHT_MODE";

    /**
     * Properties of entity ZhtMode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches the column's place in createTable and the offset + 0 used by every
         * read method; true marks it as the primary key, and the Java property id maps to column
         * _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public ZhtModeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this builds CREATE TABLE IF NOT EXISTS "ZHT_MODE" (...); with
        // false the statement fails when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ZHT_MODE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZHT_MODE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ZhtMode entity) {
        // A reused statement keeps old bindings, so clearing first makes a null id leave parameter
        // 1 as SQL NULL instead of an earlier entity's id.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, and for an INTEGER PRIMARY KEY column SQLite then picks a new
        // row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ZhtMode entity) {
        // Wraps the raw Android statement so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; a SQL NULL comes back as null
        // rather than the 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ZhtMode readEntity(Cursor cursor, int offset) {
        ZhtMode entity = new ZhtMode( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ZhtMode entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(ZhtMode entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it lets a later update or delete
        // address that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ZhtMode entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ZhtMode entity) {
        // Expects a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO write the insert's row id back into the entity through
        // updateKeyAfterInsert.
        return true;
    }

}
