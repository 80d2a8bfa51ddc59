package com.selrivia.practiceapp.appengine;

import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.database.Database;
import com.selrivia.practiceapp.database.DeviceTableType;

import java.util.ArrayList;

/**
 * Created once by the app's start; answers the screens' queries on the app's database, which it
 * takes from the module manager.
 */
public class AppEngine {
    public static AppEngine mAppEngine;
    private Database mDatabase;

    private AppEngine() {
        mDatabase = (Database) AppModuleMgr.getInstance().getModuleObj(1, null);
    }

    public static AppEngine getInstance() {
        if (mAppEngine == null)
            mAppEngine = new AppEngine();
        return mAppEngine;
    }

    /**
     * SQLiteDatabase.query's form on one table; the matching rows as beans, or null when none match.
     */
    public ArrayList<BaseBean> queryTable(DeviceTableType table, String[] columns, String selection, String[] selectionArgs,
                                          String groupBy, String having, String orderBy) {
        return mDatabase.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    /**
     * Runs the where clause on the table of the type: 2 CourseTable, 4 CatLogContentTable,
     * 10 PracticeTable. Any other type gives null.
     */
    public ArrayList<BaseBean> getInfoList(int type, String where) {
        switch (type) {
            case 2:
                return queryTable(DeviceTableType.CourseTable, null, where, null, null, null, null);
            case 4:
                return queryTable(DeviceTableType.CatLogContentTable, null, where, null, null, null, null);
            case 10:
                return queryTable(DeviceTableType.PracticeTable, null, where, null, null, null, null);
            default:
                return null;
        }
    }
}
