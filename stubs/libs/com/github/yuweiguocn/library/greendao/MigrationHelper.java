// Stand-in for GreenDaoUpgradeHelper's MigrationHelper (not served): carries the rows of the listed tables across
// the listener's drop and re-create, keeping the columns both schemas share. A new NOT NULL column without a
// default gets 0.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

public final class MigrationHelper {
    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            if (exists(db, table)) {
                db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
                db.execSQL("CREATE TEMPORARY TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
                tables.add(table);
            }
        }
        // A null listener throws here, while the library, given none, drops and re-creates the
        // listed DAOs' tables by itself.
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, true);
        for (String table : tables) {
            String temp = table + "_TEMP";
            List<String> oldColumns = new ArrayList<>();
            try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + temp + "\")", null)) {
                while (cursor.moveToNext()) {
                    oldColumns.add(cursor.getString(1));
                }
            }
            StringBuilder into = new StringBuilder();
            StringBuilder select = new StringBuilder();
            List<Object> args = new ArrayList<>();
            // table_info columns: cid, name, type, notnull, dflt_value, pk
            try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
                while (cursor.moveToNext()) {
                    String column = cursor.getString(1);
                    boolean shared = oldColumns.contains(column);
                    if (!shared && (cursor.getInt(3) == 0 || !cursor.isNull(4) || cursor.getInt(5) != 0)) {
                        continue;
                    }
                    into.append(into.length() > 0 ? "," : "").append('"').append(column).append('"');
                    select.append(select.length() > 0 ? "," : "").append(shared ? "\"" + column + "\"" : "?");
                    if (!shared) {
                        args.add(0);
                    }
                }
            }
            if (into.length() > 0) {
                db.execSQL("INSERT INTO \"" + table + "\" (" + into + ") SELECT " + select + " FROM \"" + temp + "\"", args.toArray());
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static boolean exists(Database db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }
}
