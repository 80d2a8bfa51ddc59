/*
 * Singleton whose getInstance stores the given context on every call, so the most recent caller's
 * context is kept, even when it is null.
 */
package com.selrivia.practiceapp.syncmgr;

import android.content.Context;

public class SyncManger {
    private static SyncManger mSyncManger;
    private Context mContext;

    private SyncManger() {
    }

    public static SyncManger getInstance(Context context) {
        if (mSyncManger == null)
            mSyncManger = new SyncManger();
        mSyncManger.mContext = context;
        return mSyncManger;
    }
}
