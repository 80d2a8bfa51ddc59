/*
 * Checks that UITypes.getActivity maps each screen id to a fully qualified activity name under the
 * ui package, and that several screens switch to other activities once ReleaseConstant's app type
 * and theme flags change. Those flags are static and shared by every test, so restore puts back
 * cam_capable with both themes off after each test and calls AppStart.forget.
 */
package com.selrivia.practiceapp.appconstant;

import com.selrivia.practiceapp.AppStart;
import com.selrivia.practiceapp.relaseconstant.AppConfig;
import com.selrivia.practiceapp.relaseconstant.ReleaseConstant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UITypesTest {
    private static final String UI = "com.selrivia.practiceapp.ui";

    /**
     * Runs after each test so the next one starts from the default type and themes; without it the
     * BEC settings set below would change the names a later test expects.
     */
    @After
    public void restore() throws Exception {
        AppStart.forget();
        ReleaseConstant.APP_TYPE = AppConfig.ApplicationType.cam_capable;
        ReleaseConstant.isMeproTheme = false;
        ReleaseConstant.isWileyTheme = false;
    }

    @Test
    public void screenFollowsAppTypeAndTheme() {
        assertEquals(UI + ".SplashActivity", UITypes.getActivity(UITypes.SPLASH_ACTIVITY));
        assertEquals(UI + ".LoginActivity", UITypes.getActivity(UITypes.LOGIN_ACTIVITY));
        assertEquals(UI + ".RegistrationActivity", UITypes.getActivity(UITypes.REGISTRATION_ACTIVITY));
        assertEquals(UI + ".WileyAboutUs", UITypes.getActivity(UITypes.ABOUTUS_ACTIVITY));
        assertEquals(UI + ".ScenarioActivity", UITypes.getActivity(UITypes.SCENARIO_ACTIVITY));
        assertEquals(UI + ".Activity_B2CLanding", UITypes.getActivity(UITypes.B2C_LANDING_ACTIVITY));

        // With app type BEC and both themes on, login, registration, about, scenario and landing
        // ids each give a different activity; splash is not rechecked here.
        ReleaseConstant.APP_TYPE = AppConfig.ApplicationType.BEC;
        ReleaseConstant.isMeproTheme = true;
        ReleaseConstant.isWileyTheme = true;
        assertEquals(UI + ".Activity_B2CLogin", UITypes.getActivity(UITypes.LOGIN_ACTIVITY));
        assertEquals(UI + ".Activity_B2CSignUp", UITypes.getActivity(UITypes.REGISTRATION_ACTIVITY));
        assertEquals(UI + ".Activity_AboutBEC", UITypes.getActivity(UITypes.ABOUTUS_ACTIVITY));
        assertEquals(UI + ".Activity_CompList", UITypes.getActivity(UITypes.SCENARIO_ACTIVITY));
        assertEquals(UI + ".Activity_WileyHome", UITypes.getActivity(UITypes.B2C_LANDING_ACTIVITY));
    }

    @Test
    public void unknownIdGivesHome() {
        // The test expects id 8 and MAXUITYPE both to fall back to the home activity, so
        // getActivity gives a name, not null, for an id it does not map.
        assertEquals(UI + ".HomeActivity", UITypes.getActivity(8));
        assertEquals(UI + ".HomeActivity", UITypes.getActivity(UITypes.MAXUITYPE));
    }
}
