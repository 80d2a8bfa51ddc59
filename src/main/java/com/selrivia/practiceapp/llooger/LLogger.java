package com.selrivia.practiceapp.llooger;

import android.util.Log;

/**
 * Logger shared by the modules; error messages go to android.util.Log under the set tag.
 */
public class LLogger {
    private static LLogger mLogger;
    private String mTag = "LLOGGER";

    private LLogger() {
    }

    public static LLogger getInstance() {
        if (mLogger == null)
            mLogger = new LLogger();
        return mLogger;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public void error(String msg) {
        Log.e(mTag, msg);
    }
}
