/*
 * Database open helper that, on a schema version change, migrates the six listed greenDAO tables
 * through MigrationHelper. MigrationHelper receives callbacks that hand table creation and
 * dropping to DaoMaster, so it can rebuild the schema as part of the migration.
 */
package com.dalvalia.secondoffice.view;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.dalvalia.secondoffice.greendao.DaoMaster;
import com.dalvalia.secondoffice.greendao.LastPostionDao;
import com.dalvalia.secondoffice.greendao.SecondExamDao;
import com.dalvalia.secondoffice.greendao.SecondExamTypeDao;
import com.dalvalia.secondoffice.greendao.StudyDayDao;
import com.dalvalia.secondoffice.greendao.UserInfoModeDao;
import com.dalvalia.secondoffice.greendao.ZhtModeDao;

import org.greenrobot.greendao.database.Database;

public class MyOpenHelper extends DaoMaster.OpenHelper {
    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * oldVersion and newVersion are not inspected, so every upgrade, whatever the version step,
     * runs the same full migration of the six DAO tables.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // migrate existing tables while keeping their data
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, UserInfoModeDao.class, ZhtModeDao.class, StudyDayDao.class, SecondExamDao.class, LastPostionDao.class, SecondExamTypeDao.class);
    }
}
