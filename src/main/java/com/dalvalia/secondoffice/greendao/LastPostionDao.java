/*
 * Stores LastPostion objects in LAST_POSTION: an optional long id plus four required int columns,
 * level, index, type and position. bindValues writes an entity into statement parameters 1 to 5.
 * readEntity reads the same five values back from a cursor at columns offset to offset+4, either
 * into a new object or into an existing one. updateKeyAfterInsert writes the row id that SQLite
 * chose back into the entity after an insert.
 */
package com.dalvalia.secondoffice.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvalia.secondoffice.mode.LastPostion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LAST_POSTION".
 */
public class LastPostionDao extends AbstractDao<LastPostion, Long> {

    public static final String TABLENAME = "LAST_POSTION";

    /**
     * Properties of entity LastPostion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 double as cursor offsets; each bind position is the ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Level = new Property(1, int.class, "level", false, "LEVEL");
        /**
         * Column names are double-quoted in the DDL, which is what lets INDEX, an SQL keyword,
         * serve as a column name here.
         */
        public final static Property Index = new Property(2, int.class, "index", false, "INDEX");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Position = new Property(4, int.class, "position", false, "POSITION");
    }

    public LastPostionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // A true flag adds IF NOT EXISTS, so calling this on a database that already has the table
        // is harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The four int fields are NOT NULL. bindValues always binds them, while _id may be left
        // NULL for SQLite to fill.
        db.execSQL("CREATE TABLE " + constraint + "\"LAST_POSTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LEVEL\" INTEGER NOT NULL ," + // 1: level
                "\"INDEX\" INTEGER NOT NULL ," + // 2: index
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"POSITION\" INTEGER NOT NULL);"); // 4: position
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LAST_POSTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LastPostion entity) {
        // Without clearing, a reused statement would keep the last entity's id at position 1 when
        // this entity's id is null, and the insert would target that old key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive ints are widened to long for binding; a level of 3 is stored as the INTEGER 3.
        stmt.bindLong(2, entity.getLevel());
        stmt.bindLong(3, entity.getIndex());
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getPosition());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LastPostion entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a row whose id column is NULL, matching the nullable Long key type.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LastPostion readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. For offset 0, position comes from column 4; for offset 2,
        // it comes from column 6.
        LastPostion entity = new LastPostion( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // level
            cursor.getInt(offset + 2), // index
            cursor.getInt(offset + 3), // type
            cursor.getInt(offset + 4) // position
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LastPostion entity, int offset) {
        // Fills an existing object field by field; getInt on the NOT NULL columns never meets a
        // NULL written through bindValues.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLevel(cursor.getInt(offset + 1));
        entity.setIndex(cursor.getInt(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setPosition(cursor.getInt(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(LastPostion entity, long rowId) {
        // Keeps the object and the row in step. An entity inserted with a null id ends up holding
        // the id SQLite gave it, for example 12.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LastPostion entity) {
        // Null-tolerant, unlike hasKey, which dereferences its argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LastPostion entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares that LastPostion fields may be overwritten in place from a cursor.
        return true;
    }

}
