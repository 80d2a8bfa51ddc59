/*
 * Holds one SQLite connection for the app. init opens practiceapp.db through SQLiteOpenHelper,
 * which runs the SCHEMA statements only when the file is new. query then reads a DeviceTableType's
 * table by the enum constant's name and turns each cursor row into that table's bean. init must
 * have opened mDb before query is called, since query uses mDb directly.
 */
package com.selrivia.practiceapp.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.CatLogContentBean;
import com.selrivia.practiceapp.beans.CourseBean;
import com.selrivia.practiceapp.beans.PracticeBean;
import com.selrivia.practiceapp.beans.TestTableBean;

import java.util.ArrayList;

/**
 * The database module: opens the app's SQLite database, creating its tables on first use, and maps
 * the rows of each DeviceTableType to its bean.
 */
public class Database {
    /**
     * Public so the tests can open the same file by name to insert rows.
     */
    public static final String DB_NAME = "practiceapp.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file: onCreate runs for a new
     * file, onUpgrade when this number is higher than the stored one.
     */
    private static final int DB_VERSION = 1;

    // Numeric columns are INTEGER, so a quoted value in a where clause ("21") matches the number.
    private static final String[] SCHEMA = {
            "CREATE TABLE CourseTable (cEdgeID TEXT, imgPath TEXT, standard TEXT, level_cefr_map TEXT, level_description TEXT, level_text TEXT)",
            "CREATE TABLE CatLogContentTable (catContEdgeID TEXT, isComp INTEGER, catType INTEGER, data TEXT)",
            "CREATE TABLE PracticeTable (pracEdgeID TEXT, catType INTEGER, data TEXT)",
            "CREATE TABLE TestTable (queUid TEXT, dateMS INTEGER, av_media_files TEXT)"
    };

    /**
     * AppStart.forget resets this field by reflection under the name mDatabase, so renaming it
     * stops the tests' reset from working.
     */
    private static Database mDatabase;
    private SQLiteDatabase mDb;

    private Database() {
    }

    public static Database getInstance() {
        if (mDatabase == null)
            mDatabase = new Database();
        return mDatabase;
    }

    /**
     * Opens the database once; later calls keep the open one. Returns whether it is open.
     */
    public boolean init(Context context) {
        // A null context leaves mDb null, so the method returns false and a later call with a
        // context can still open the database.
        if (mDb == null && context != null) {
            // getWritableDatabase creates the file if needed and runs onCreate on that first open,
            // before the helper is discarded and only the connection is kept.
            mDb = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (String table : SCHEMA)
                        db.execSQL(table);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            }.getWritableDatabase();
        }
        return mDb != null && mDb.isOpen();
    }

    /**
     * Runs SQLiteDatabase.query on the table and gives its rows as beans, or null when none match.
     */
    public ArrayList<BaseBean> query(DeviceTableType table, String[] columns, String selection, String[] selectionArgs,
                                     String groupBy, String having, String orderBy) {
        ArrayList<BaseBean> rows = new ArrayList<BaseBean>();
        // table.name() is used as the SQL table name, so each DeviceTableType constant must match
        // a table in SCHEMA. Try-with-resources closes the cursor even if toBean throws.
        try (Cursor cursor = mDb.query(table.name(), columns, selection, selectionArgs, groupBy, having, orderBy)) {
            while (cursor.moveToNext())
                rows.add(toBean(table, cursor));
        }
        // Callers get null, not an empty list, when nothing matches, for example a PracticeTable
        // query for a pracEdgeID with no row.
        return rows.isEmpty() ? null : rows;
    }

    private BaseBean toBean(DeviceTableType table, Cursor cursor) {
        switch (table) {
            case CourseTable:
                CourseBean course = new CourseBean();
                course.setcEdgeID(text(cursor, "cEdgeID"));
                course.setImgPath(text(cursor, "imgPath"));
                course.setStandard(text(cursor, "standard"));
                course.setLevel_cefr_map(text(cursor, "level_cefr_map"));
                course.setLevel_description(text(cursor, "level_description"));
                course.setLevel_text(text(cursor, "level_text"));
                return course;
            case CatLogContentTable:
                CatLogContentBean content = new CatLogContentBean();
                content.setCatContEdgeID(text(cursor, "catContEdgeID"));
                // The INTEGER column is read as long and narrowed to int; the isComp column is not
                // read into the bean.
                content.setCatType((int) number(cursor, "catType"));
                content.setData(text(cursor, "data"));
                return content;
            case PracticeTable:
                PracticeBean practice = new PracticeBean();
                practice.setPracEdgeID(text(cursor, "pracEdgeID"));
                practice.setCatType((int) number(cursor, "catType"));
                practice.setData(text(cursor, "data"));
                return practice;
            // TestTable is the only constant left for this branch; its queUid column is not copied
            // to the bean.
            default:
                TestTableBean test = new TestTableBean();
                test.setDateMS(number(cursor, "dateMS"));
                test.setAv_media_files(text(cursor, "av_media_files"));
                return test;
        }
    }

    // A column left out of the query's columns reads as null or 0.
    private static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // getColumnIndex gives -1 when the column was not selected. For example, a PracticeTable
        // query with columns {"data"} yields pracEdgeID null and catType 0.
        return index < 0 ? null : cursor.getString(index);
    }

    private static long number(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0 : cursor.getLong(index);
    }
}
