/*
 * Maps ExamEnd objects to rows of EXAM_END, which has a nullable, auto-assigned long id and three
 * required integer columns. Writes go through bindValues, which fills a prepared statement by
 * parameter position. Reads go through readKey and the two readEntity methods, which take values
 * from a cursor starting at a given column offset. After an insert, the base DAO calls
 * updateKeyAfterInsert to copy SQLite's row id back into the object.
 */
package com.dalvalia.secondoffice.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvalia.secondoffice.mode.ExamEnd;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EXAM_END".
 */
public class ExamEndDao extends AbstractDao<ExamEnd, Long> {

    public static final String TABLENAME = "EXAM_END";

    /**
     * Properties of entity ExamEnd.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, used as the cursor offset when reading; bind
         * positions are one higher because statement parameters start at 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, long.class, "date", false, "DATE");
        public final static Property Fraction = new Property(2, int.class, "fraction", false, "FRACTION");
        public final static Property Second = new Property(3, int.class, "second", false, "SECOND");
    }

    public ExamEndDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, the statement becomes CREATE TABLE IF NOT EXISTS and does nothing on an
        // existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so it is the SQLite row id, and an insert with NULL there
        // gets a fresh id.
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_END\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" INTEGER NOT NULL ," + // 1: date
                "\"FRACTION\" INTEGER NOT NULL ," + // 2: fraction
                "\"SECOND\" INTEGER NOT NULL);"); // 3: second
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAM_END\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExamEnd entity) {
        // The statement is reused, so clearing first makes sure a null id leaves parameter 1 NULL
        // rather than holding the previous entity's id. Example: inserting an ExamEnd with a null
        // id binds only positions 2 to 4, SQLite assigns row id 7, and updateKeyAfterInsert sets
        // the id to 7.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDate());
        stmt.bindLong(3, entity.getFraction());
        stmt.bindLong(4, entity.getSecond());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExamEnd entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ExamEnd readEntity(Cursor cursor, int offset) {
        // Offsets are relative. With offset 4, because another table's columns come first, id is
        // read from column 4 and second from column 7.
        ExamEnd entity = new ExamEnd( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // date
            cursor.getInt(offset + 2), // fraction
            cursor.getInt(offset + 3) // second
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ExamEnd entity, int offset) {
        // Overwrites every field of an object the caller already holds, in the same column order
        // as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.getLong(offset + 1));
        entity.setFraction(cursor.getInt(offset + 2));
        entity.setSecond(cursor.getInt(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(ExamEnd entity, long rowId) {
        // With an explicit id, SQLite returns that same value as rowId, so this only changes the
        // entity when the id was null.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ExamEnd entity) {
        // A null entity yields null instead of throwing; hasKey below calls getId directly and so
        // needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExamEnd entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True marks ExamEnd as an entity whose fields may be filled in place through the
        // three-argument readEntity.
        return true;
    }

}
