/*
 * Checks that AppModuleMgr hands out one module object per index after the app has started: 0 the
 * state machine, 1 the database, 2 the network layer and 3 the sync manager, with null for each
 * other index tried. It also checks that init with a null context returns false, leaves the
 * database unset and logs an error under the APPMODULEMGR tag.
 */
package com.selrivia.practiceapp.appengine;

import android.content.Context;

import com.selrivia.practiceapp.AppStart;
import com.selrivia.practiceapp.database.Database;
import com.selrivia.practiceapp.network.Network;
import com.selrivia.practiceapp.statemachine.StateMachine;
import com.selrivia.practiceapp.syncmgr.SyncManger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppModuleMgrTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void forget() throws Exception {
        AppStart.forget();
    }

    @Test
    public void handsOutTheModulesAfterTheAppStart() {
        AppModuleMgr mgr = AppModuleMgr.getInstance();
        assertTrue(mgr.getModuleObj(0, app) instanceof StateMachine);
        assertTrue(mgr.getModuleObj(1, app) instanceof Database);
        assertTrue(mgr.getModuleObj(2, app) instanceof Network);
        assertTrue(mgr.getModuleObj(3, app) instanceof SyncManger);
        assertNull(mgr.getModuleObj(4, app));
        assertNull(mgr.getModuleObj(6, app));
        assertNull(mgr.getModuleObj(-1, app));
    }

    @Test
    public void initWithoutContextFailsAndLogs() throws Exception {
        AppStart.forget();
        AppModuleMgr mgr = AppModuleMgr.getInstance();
        assertFalse(mgr.init(null));
        assertNull(mgr.getModuleObj(1, app));
        // The expected text joins an app prefix, the method, the class and the reason; only the
        // first message logged under the tag is compared.
        assertEquals("APPNAME_Aspiring_1 : Inside init() : AppModuleMgr : Context is null.",
                ShadowLog.getLogsForTag("APPMODULEMGR").get(0).msg);
    }
}
