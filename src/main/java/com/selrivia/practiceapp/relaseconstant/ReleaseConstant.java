package com.selrivia.practiceapp.relaseconstant;

/**
 * Release switches. The fields are not final, so a test or a try can switch them.
 */
public class ReleaseConstant {
    public static AppConfig.ApplicationType APP_TYPE = AppConfig.ApplicationType.cam_capable;
    public static boolean isMeproTheme = false;
    public static boolean isWileyTheme = false;
    // Content files on external storage are AES encrypted (see FileEncDec).
    public static boolean APP_CONTENT_ENC = false;
}
