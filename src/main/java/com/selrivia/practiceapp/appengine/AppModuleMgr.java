/*
 * Gives shared access to the state machine, database, network and sync manager modules through one
 * lazily created AppModuleMgr. init must succeed with a Context before getModuleObj hands anything
 * out; it stores that Context and the LLogger. getModuleObj range-checks the type, then
 * createModuleObj fetches the matching singleton and returns null if its initialisation fails.
 */
package com.selrivia.practiceapp.appengine;

import android.content.Context;

import com.selrivia.practiceapp.database.Database;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.network.Network;
import com.selrivia.practiceapp.relaseconstant.AppConfig;
import com.selrivia.practiceapp.statemachine.StateMachine;
import com.selrivia.practiceapp.syncmgr.SyncManger;

public class AppModuleMgr {
    private static  AppModuleMgr mModuleMgr;
    public LLogger mElogger = null;
    private String TAG = "APPMODULEMGR";

    private boolean initFlag = false;
    private Context mContext = null;

    private AppModuleMgr() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AppModuleMgr getInstance() {


            if (mModuleMgr == null)
                mModuleMgr= new AppModuleMgr();

        return mModuleMgr;
    }


    /**
     * Returns true only after a logger was obtained and a non-null Context was stored. Once it
     * succeeds, later calls return true at once and keep the first Context. After a failure
     * initFlag stays false, so a later call can retry.
     */
    public boolean init(Context context) {

        if (initFlag) {
            logDebug("Inside init() : AppModuleMgr is already initialized.");
            return initFlag;
        }


        mElogger = LLogger.getInstance();
        if (mElogger == null) {
            System.out.println("Inside init() : AppModuleMgr : Memory allocation is failed to ELogger.");
            return initFlag;
        }

        mElogger.setTag(TAG);

        if (context == null) {
            logError("Inside init() : AppModuleMgr : Context is null.");
            return initFlag;
        }
        // The state machine, database and network modules are initialised with this stored
        // Context, not the one passed to getModuleObj.
        mContext = context;
        initFlag = true;


        logDebug("Exit init()");
        return initFlag;
    }

    public void logDebug(String msg) {
    }

    public void logError(String msg) {
        // Prefixes each error with APPNAME_ followed by the course name and code from AppConfig.
        mElogger.error("APPNAME_" + AppConfig.COURSE_NAME + "_" + AppConfig.COURSE_CODE + " : " + msg);
    }

    public void logInfo(String msg) {
    }

    public Object getModuleObj(int type, Context context) {
        logDebug("Inside getModuleObj()");
        System.out.println("BEC Inside getModuleObj()");
        if (!initFlag) {
            logError("Inside getModuleObj() :AppModuleMgr have not initialized");
            return null;
        }

        // Only 0 to 5 pass this check. Of these, 4 and 5 then hit createModuleObj's default branch
        // and return null.
        if ((type > 5) || (type < 0)) {
            logError("Inside getModuleObj() : invalid module type");
            return null;

        }
        logDebug("Exit getModuleObj()");
        return createModuleObj(type, context);
    }


    /**
     * Types 0, 1 and 2 give the state machine, database and network, each initialised with
     * mContext and replaced by null if its init returns false. Type 3 returns the sync manager
     * built from the caller's context, with no init check.
     */
    private Object createModuleObj(int type, Context context) {
        System.out.println("BEC Inside createModuleObj()");
        logDebug("Inside createModuleObj()");

        switch (type) {

            case 0:
                StateMachine mStateMgr = StateMachine.getInstance();
                if (!mStateMgr.init(mContext)) {
                    logError("Inside createModuleObj(): StateMachine module have not initialized");
                    return null;
                }
                return mStateMgr;

            case 3:
                return SyncManger.getInstance(context);


            case 1:
                Database databaseMgr = Database.getInstance();
                if (!databaseMgr.init(mContext)) {
                    logError("Inside createModuleObj(): Database module is not initialized");
                    return null;
                }
                return databaseMgr;


            case 2:

                Network networkMgr = Network.getInstance();
                if (!networkMgr.init(mContext)) {
                    logError("Inside createModuleObj(): Network module not initialized");
                    return null;
                }
                return networkMgr;


            default:
                logError("Inside createModuleObj(): Uncknown module type.");
                break;
        }

        return null;
    }

}
