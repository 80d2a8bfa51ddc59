package com.selrivia.practiceapp;

import android.app.Application;

import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.appengine.AppModuleMgr;

/**
 * The app's start: the module manager and the engine are ready before any screen runs.
 */
public class PracticeApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppModuleMgr.getInstance().init(this);
        AppEngine.getInstance();
    }
}
