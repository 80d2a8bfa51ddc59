package com.selrivia.practiceapp;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.selrivia.practiceapp.database.Database;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers. The app's singletons outlive a test in Robolectric's sandbox: forget() drops them,
 * so that the next test's app start builds them anew.
 */
public final class AppStart {

    public static void forget() throws Exception {
        String[][] singletons = {{"appengine.AppModuleMgr", "mModuleMgr"}, {"database.Database", "mDatabase"},
                {"appengine.AppEngine", "mAppEngine"}};
        for (String[] singleton : singletons) {
            Field field = Class.forName("com.selrivia.practiceapp." + singleton[0]).getDeclaredField(singleton[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Stores a row in the app's database: column, value, column, value, ... */
    public static void store(String table, Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2)
            values.put((String) columnsAndValues[i], String.valueOf(columnsAndValues[i + 1]));
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase(Database.DB_NAME, 0, null);
        db.insertOrThrow(table, null, values);
        db.close();
    }

    /** Runs the main looper until the latest dialog closes, for at most ten seconds. */
    public static void waitForDialog() throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 200 && dialog.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
