package com.selrivia.practiceapp.relaseconstant;

import android.os.Environment;

import java.io.File;

/**
 * Settings of the app build. The fields are not final, so a test or a try can switch them.
 */
public class AppConfig {
    public static String COURSE_NAME = "Aspiring";
    public static String COURSE_CODE = "1";

    // Package of the screens; UITypes joins it to a relative class name.
    public static String UIPACKAGE = "com.selrivia.practiceapp.ui";

    public static String HEADER_BACKGROUND_COLOR = "#1565C0";

    // The app's folder on external storage, without a trailing separator.
    public static String SDCARD_ROOTPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Aspiring";

    // The user's recorded answers.
    public static String PRAC_APP_ASSES_MEDIA_PATH = SDCARD_ROOTPATH + File.separator + "AssesMedia";

    public enum ApplicationType {
        cam_capable, BEC
    }
}
