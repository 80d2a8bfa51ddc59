/*
 * Singleton that keeps the context passed to init. init returns whether that context is non-null,
 * and each call replaces the stored one.
 */
package com.selrivia.practiceapp.network;

import android.content.Context;

public class Network {
    private static Network mNetwork;
    private Context mContext;

    private Network() {
    }

    public static Network getInstance() {
        if (mNetwork == null)
            mNetwork = new Network();
        return mNetwork;
    }

    public boolean init(Context context) {
        mContext = context;
        return mContext != null;
    }
}
