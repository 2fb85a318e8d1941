/*
 * Persists SecondExamType in SECOND_EXAM_TYPE, keyed by a primitive long id that is never null,
 * plus a required int type and an optional emphasis text. Unlike the other DAOs here, bindValues
 * always binds the id, so every insert writes the entity's own id instead of letting SQLite choose
 * one. readKey and readEntity read the id with no NULL check, which fits the NOT NULL key column.
 */
package com.dalvalia.secondoffice.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvalia.secondoffice.mode.SecondExamType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SECOND_EXAM_TYPE".
 */
public class SecondExamTypeDao extends AbstractDao<SecondExamType, Long> {

    public static final String TABLENAME = "SECOND_EXAM_TYPE";

    /**
     * Properties of entity SecondExamType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * long.class rather than Long.class, so the key can never be null and the DDL marks it NOT
         * NULL.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Emphasis = new Property(2, String.class, "emphasis", false, "EMPHASIS");
    }

    public SecondExamTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY NOT NULL; an insert must supply it, and a second insert with
        // the same id violates the primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"SECOND_EXAM_TYPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"EMPHASIS\" TEXT);"); // 2: emphasis
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SECOND_EXAM_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SecondExamType entity) {
        stmt.clearBindings();
        // The id is bound unconditionally. An entity whose id is 5 is written as row 5, and
        // updateKeyAfterInsert then gets 5 back.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getType());

        // emphasis is the only nullable field; when it is null, position 3 stays NULL after
        // clearBindings.
        String emphasis = entity.getEmphasis();
        if (emphasis != null) {
            stmt.bindString(3, emphasis);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SecondExamType entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key without isNull because the column is NOT NULL; a cursor column that is
        // still NULL would come back as 0.
        return cursor.getLong(offset + 0);
    }

    @Override
    public SecondExamType readEntity(Cursor cursor, int offset) {
        // Offsets 0, 1 and 2 map to id, type and emphasis; only emphasis can be NULL.
        SecondExamType entity = new SecondExamType( //
            cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // emphasis
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SecondExamType entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setEmphasis(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(SecondExamType entity, long rowId) {
        // rowId equals the id that was bound, so this leaves the entity unchanged in practice.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SecondExamType entity) {
        // Boxes the primitive id into a Long; null is returned only for a null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SecondExamType entity) {
        // Always throws, whatever the entity, since a primitive key gives no way to tell a new
        // object from a stored one; callers of this DAO must not rely on hasKey.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // SecondExamType fields may be overwritten in place from a cursor.
        return true;
    }

}
