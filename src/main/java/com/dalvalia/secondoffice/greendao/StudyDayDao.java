/*
 * Maps StudyDay objects to STUDY_DAY, a two-column table holding an optional long id and an
 * optional time string. bindValues writes the two fields to parameters 1 and 2, leaving either one
 * NULL when its value is null. The readEntity methods read them back from cursor columns offset
 * and offset+1. updateKeyAfterInsert copies SQLite's chosen row id into the entity once an insert
 * completes.
 */
package com.dalvalia.secondoffice.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvalia.secondoffice.mode.StudyDay;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STUDY_DAY".
 */
public class StudyDayDao extends AbstractDao<StudyDay, Long> {

    public static final String TABLENAME = "STUDY_DAY";

    /**
     * Properties of entity StudyDay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key; getKey and hasKey both work from it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * time is stored as TEXT exactly as the entity holds it; no format is parsed or checked
         * here.
         */
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
    }

    public StudyDayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Neither column is NOT NULL, so a StudyDay with both fields null still inserts and gets a
        // new row id.
        db.execSQL("CREATE TABLE " + constraint + "\"STUDY_DAY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TIME\" TEXT);"); // 1: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDY_DAY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudyDay entity) {
        // Clearing is needed because this statement is reused across entities; otherwise a null
        // time would keep the previous row's time at position 2.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // A null time leaves position 2 unbound, so the column stores NULL and readEntity turns it
        // back into null.
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StudyDay entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Null only when the id column itself is NULL in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StudyDay readEntity(Cursor cursor, int offset) {
        // With offset 0, id comes from column 0 and time from column 1; both are checked with
        // isNull.
        StudyDay entity = new StudyDay( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StudyDay entity, int offset) {
        // Sets both fields on an existing object, replacing any earlier values, nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(StudyDay entity, long rowId) {
        // An entity inserted with a null id receives the new row id here, for example 3 after two
        // earlier rows.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StudyDay entity) {
        // Returns null rather than throwing when given no entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StudyDay entity) {
        // A StudyDay counts as keyed only once its id is set, either by the caller or by an
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // StudyDay objects may be refreshed in place from a cursor.
        return true;
    }

}
