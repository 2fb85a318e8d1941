/*
 * Persists SecondExam records in SECOND_EXAM. There are sixteen columns: an optional long id,
 * seven nullable text fields (title, selection, desc, answer, errorTime, collectTime, note) and
 * eight required int fields such as num, isError, practiceTimes and level. bindValues walks the
 * fields in column order, binding ints always and strings only when non-null. The two readEntity
 * methods mirror that order, turning NULL text back into null and reading ints directly. The base
 * DAO uses readKey, getKey and updateKeyAfterInsert to track each row's id.
 */
package com.dalvalia.secondoffice.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvalia.secondoffice.model.SecondExam;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SECOND_EXAM".
 */
public class SecondExamDao extends AbstractDao<SecondExam, Long> {

    public static final String TABLENAME = "SECOND_EXAM";

    /**
     * Properties of entity SecondExam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 15 are the cursor offsets read below, and ordinal plus one is the bind
         * position. ErrorTime, for example, has ordinal 8, is bound at 9 and is read from
         * offset+8.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Selection = new Property(2, String.class, "selection", false, "SELECTION");
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        public final static Property Answer = new Property(4, String.class, "answer", false, "ANSWER");
        /**
         * The Java field name keeps its underscore, so the generated accessors are getTitle_type
         * and setTitle_type, while the column is TITLE_TYPE.
         */
        public final static Property Title_type = new Property(5, int.class, "title_type", false, "TITLE_TYPE");
        public final static Property Num = new Property(6, int.class, "num", false, "NUM");
        /**
         * isError and isCollect are plain int columns; the code applies no range to them and
         * stores whatever int the entity holds.
         */
        public final static Property IsError = new Property(7, int.class, "isError", false, "IS_ERROR");
        public final static Property ErrorTime = new Property(8, String.class, "errorTime", false, "ERROR_TIME");
        public final static Property IsCollect = new Property(9, int.class, "isCollect", false, "IS_COLLECT");
        public final static Property CollectTime = new Property(10, String.class, "collectTime", false, "COLLECT_TIME");
        public final static Property PracticeTimes = new Property(11, int.class, "practiceTimes", false, "PRACTICE_TIMES");
        public final static Property ErrorCount = new Property(12, int.class, "errorCount", false, "ERROR_COUNT");
        public final static Property Note = new Property(13, String.class, "note", false, "NOTE");
        public final static Property CorrectCount = new Property(14, int.class, "correctCount", false, "CORRECT_COUNT");
        public final static Property Level = new Property(15, int.class, "level", false, "LEVEL");
    }

    public SecondExamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, creation is skipped when the table already exists; an existing table is not
        // checked against the column list below.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEXT columns carry no NOT NULL, so a null Java string can be stored as SQL NULL. Every
        // INTEGER column except _id is NOT NULL because its field is a primitive int.
        db.execSQL("CREATE TABLE " + constraint + "\"SECOND_EXAM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT ," + // 1: title
                "\"SELECTION\" TEXT ," + // 2: selection
                "\"DESC\" TEXT ," + // 3: desc
                "\"ANSWER\" TEXT ," + // 4: answer
                "\"TITLE_TYPE\" INTEGER NOT NULL ," + // 5: title_type
                "\"NUM\" INTEGER NOT NULL ," + // 6: num
                "\"IS_ERROR\" INTEGER NOT NULL ," + // 7: isError
                "\"ERROR_TIME\" TEXT ," + // 8: errorTime
                "\"IS_COLLECT\" INTEGER NOT NULL ," + // 9: isCollect
                "\"COLLECT_TIME\" TEXT ," + // 10: collectTime
                "\"PRACTICE_TIMES\" INTEGER NOT NULL ," + // 11: practiceTimes
                "\"ERROR_COUNT\" INTEGER NOT NULL ," + // 12: errorCount
                "\"NOTE\" TEXT ," + // 13: note
                "\"CORRECT_COUNT\" INTEGER NOT NULL ," + // 14: correctCount
                "\"LEVEL\" INTEGER NOT NULL);"); // 15: level
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SECOND_EXAM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SecondExam entity) {
        // Unbound parameters are NULL after this call, which is how null strings and a null id
        // reach the table without an explicit bindNull.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each nullable string is fetched once into a local and bound only if present. An entity
        // with title null and answer "B" leaves position 2 NULL and binds "B" at 5.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(3, selection);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
        // Primitive fields are always bound, so a field never set in the entity is still written
        // as its int value, never as NULL.
        stmt.bindLong(6, entity.getTitle_type());
        stmt.bindLong(7, entity.getNum());
        stmt.bindLong(8, entity.getIsError());

        String errorTime = entity.getErrorTime();
        if (errorTime != null) {
            stmt.bindString(9, errorTime);
        }
        // Positions alternate between ints and strings here. Bind indexes must stay in step with
        // the DDL order, or values land in the wrong columns without any error.
        stmt.bindLong(10, entity.getIsCollect());

        String collectTime = entity.getCollectTime();
        if (collectTime != null) {
            stmt.bindString(11, collectTime);
        }
        stmt.bindLong(12, entity.getPracticeTimes());
        stmt.bindLong(13, entity.getErrorCount());

        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(14, note);
        }
        // Positions 15 and 16 close the list; adding a column means adding its bind here, its DDL
        // entry and its read at the matching offset.
        stmt.bindLong(15, entity.getCorrectCount());
        stmt.bindLong(16, entity.getLevel());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SecondExam entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is null when _id is NULL, which only happens for rows read through a projection
        // or join where the id column is empty.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SecondExam readEntity(Cursor cursor, int offset) {
        // Argument order must match the SecondExam constructor. Each string read checks isNull
        // first so that NULL columns become null rather than whatever getString gives for NULL.
        SecondExam entity = new SecondExam( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // selection
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // answer
            cursor.getInt(offset + 5), // title_type
            cursor.getInt(offset + 6), // num
            cursor.getInt(offset + 7), // isError
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // errorTime
            cursor.getInt(offset + 9), // isCollect
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // collectTime
            cursor.getInt(offset + 11), // practiceTimes
            cursor.getInt(offset + 12), // errorCount
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // note
            cursor.getInt(offset + 14), // correctCount
            cursor.getInt(offset + 15) // level
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SecondExam entity, int offset) {
        // Same offsets as the constructor form, applied through setters to an object that already
        // exists, so every field is replaced, including nulls.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSelection(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnswer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTitle_type(cursor.getInt(offset + 5));
        entity.setNum(cursor.getInt(offset + 6));
        entity.setIsError(cursor.getInt(offset + 7));
        entity.setErrorTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsCollect(cursor.getInt(offset + 9));
        entity.setCollectTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPracticeTimes(cursor.getInt(offset + 11));
        entity.setErrorCount(cursor.getInt(offset + 12));
        entity.setNote(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCorrectCount(cursor.getInt(offset + 14));
        entity.setLevel(cursor.getInt(offset + 15));
     }

    @Override
    protected final Long updateKeyAfterInsert(SecondExam entity, long rowId) {
        // After an insert with a null id, the entity takes SQLite's new row id, for example 42,
        // and the base DAO uses it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SecondExam entity) {
        // Returns null both for a null entity and for an entity not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SecondExam entity) {
        // False means the entity has never been inserted with an id, or its id was never set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows a row to be read into an existing SecondExam in place.
        return true;
    }

}
