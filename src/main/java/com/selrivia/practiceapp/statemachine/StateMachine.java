/*
 * Singleton holding the context from its latest init call. init stores even a null context and
 * then reports false.
 */
package com.selrivia.practiceapp.statemachine;

import android.content.Context;

public class StateMachine {
    private static StateMachine mStateMachine;
    private Context mContext;

    private StateMachine() {
    }

    public static StateMachine getInstance() {
        if (mStateMachine == null)
            mStateMachine = new StateMachine();
        return mStateMachine;
    }

    public boolean init(Context context) {
        mContext = context;
        return mContext != null;
    }
}
