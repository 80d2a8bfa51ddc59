/*
 * Maps screen codes to fully qualified activity class names. Each screen is an int constant, and
 * getActivity switches on that code to pick a class-name suffix starting with a dot, then prepends
 * AppConfig.UIPACKAGE. A few codes pick their suffix from release settings in ReleaseConstant, so
 * one code can name different activities in different builds. Codes with no case of their own,
 * including out-of-range ones, resolve to the home activity.
 */
package com.selrivia.practiceapp.appconstant;

import com.selrivia.practiceapp.relaseconstant.AppConfig;
import com.selrivia.practiceapp.relaseconstant.ReleaseConstant;

public class UITypes {
    /**
     * Lower bound sentinel: every assigned screen code is greater than -1 and less than MAXUITYPE.
     * getActivity does not check these bounds, so a code outside them reaches its default branch.
     */
    public static final int MINUITYPE =-1;
    public static final int SPLASH_ACTIVITY =0;
    public static final int LOGIN_ACTIVITY =1;
    public static final int HONOR_ACTIVITY =2;

    public static final int DASHBOARD_ACTIVITY =3;
    public static final int MODULE_ACTIVITY =4;


    /**
     * SELRIVIA_ACTIVITY has no case in getActivity, so getActivity(5) returns the home activity
     * name through the default branch. The same holds for MCQ_ACTIVITY (23).
     */
    public static final int SELRIVIA_ACTIVITY =5;
    public static final int INSTRUCTION_ACTIVITY =6;
    public static final int SETTINGS_ACTIVITY =7;
    /**
     * The values are not contiguous: 8, 9, 31 and 48 are unassigned. A new code used as a case
     * label in getActivity must differ from every other label, or the switch will not compile.
     */
    public static final int CATLOG_ACTIVITY =10;

    public static final int HOME_ACTIVITY =11;
    public static final int SCENARIO_ACTIVITY =12;
    public static final int VIDEOVIEW_ACTIVITY =13;
    public static final int CAMERA_ACTIVITY =14;
    public static final int ASSISTEDPRACTICE_ACTIVITY =15;
    public static final int VOCABULARY_ACTIVITY =16;
    public static final int VOCAB_PRACTICE_ACTIVITY =17;
    public static final int ASSIMENT_ACTIVITY =18;
    public static final int CONV_PRACTICE_ACTIVITY =19;
    public static final int PRACTICE_RESULT_ACTIVITY =20;
    public static final int VIEW_CONVERSATION_ACTIVITY =21;
    public static final int UPDATE_SCORE_ACTIVITY =22;
    public static final int MCQ_ACTIVITY =23;
    public static final int VIDEO_ACTIVITY =24;
    public static final int REGISTRATION_ACTIVITY =25;
    public static final int MCQ_DASHBOARD_ACTIVITY =26;
    public static final int MCQ_CATALOG_ACTIVITY =27;
    public static final int MCQ_PRACTICE_ACTIVITY =28;
    public static final int LANGUAGE_ACTIVITY =29;
    public static final int PROFILE_ACTIVITY =30;
    public static final int COURSE_CODE_ACTIVITY =32;
    public static final int WEBINAR_ACTIVITY = 33;
    public static final int ABOUTUS_ACTIVITY = 34;
    public static final int FEEDBACK_ACTIVITY =35;
    public static final int GAME_ACtivity =36;
    public static final int BEC_HOME_ACtivity =37;
    public static final int ASSISMENT_SCORE =38;
    public static final int SPEED_READING =39;
    public static final int VR_ACTIVITY = 40;
    public static final int B2C_LANDING_ACTIVITY =41;
    public static final int FORGOT_PASSWORD =42;
    public static final int BEC_CATEGORY =43;
    public static final int OTP_ACTIVITY =44;
    public static final int ACCOUNT_ACTIVITY =45;
    public static final int WILEY_HOME =46;
    public static final int RESOURCE_ACTIVITY =47;
    public static final int MEPRO_DASHBOARD =49;




    /**
     * Upper bound sentinel, one above the highest assigned code, MEPRO_DASHBOARD = 49. A new code
     * above 49 would lie outside the MINUITYPE..MAXUITYPE range unless this value grows.
     */
    public static final int MAXUITYPE =50;


    /**
     * Each case assigns a suffix to activityName, and the method always returns
     * AppConfig.UIPACKAGE joined to that suffix, so the result is never null. For example,
     * getActivity(SPLASH_ACTIVITY) gives UIPACKAGE + ".SplashActivity", and getActivity(99) gives
     * UIPACKAGE + ".HomeActivity".
     */
    public static String getActivity(int uiType){
        String activityName="";
       switch(uiType){
            case SPLASH_ACTIVITY:
                activityName=".SplashActivity";
                break;
            case LOGIN_ACTIVITY:


                // The login screen depends on the build's APP_TYPE. Only cam_capable gets
                // LoginActivity, and every other application type gets Activity_B2CLogin.
                if(ReleaseConstant.APP_TYPE.equals(AppConfig.ApplicationType.cam_capable))
                    activityName=".LoginActivity";
                else {
                    activityName=".Activity_B2CLogin";

                }


                break;
            case HONOR_ACTIVITY:
                activityName= ".HonorActivity";
                break;

           case DASHBOARD_ACTIVITY :
               activityName= ".DashBoardActivity";
               break;
            case MODULE_ACTIVITY:
                activityName= ".ModuleActivity";
                break;

            case INSTRUCTION_ACTIVITY :
                activityName=  ".InstructionActivity";
                break;
            case SETTINGS_ACTIVITY :
                activityName= ".SettingsActivity" ;
                break;

            case CATLOG_ACTIVITY :
                activityName= ".CatlogActivity";
                break;
            case HOME_ACTIVITY :
                activityName= ".HomeActivity";
                break;

            case   SCENARIO_ACTIVITY:
                // The scenario code opens Activity_CompList when isMeproTheme is set and
                // ScenarioActivity otherwise.
                if(ReleaseConstant.isMeproTheme)
                    activityName= ".Activity_CompList";
                else
                    activityName= ".ScenarioActivity";
                break;

            case   VIDEOVIEW_ACTIVITY:
                activityName= ".VideoViewActivity";
                break;
            case   CAMERA_ACTIVITY:
                activityName= ".CameraActivity";
                break;
            case  ASSISTEDPRACTICE_ACTIVITY :
                activityName= ".AssitedPracticeActivity";
                break;
            case  VOCABULARY_ACTIVITY:
                activityName= ".VocabularyActivity";
                break;
            case VOCAB_PRACTICE_ACTIVITY :
                activityName=  ".VocabSliderActivity";
                break;


            case  ASSIMENT_ACTIVITY:
                activityName= ".AssismentActivityNative";
                break;
            case   CONV_PRACTICE_ACTIVITY:
                activityName= ".ConvPracticeActivity";
                break;
            case  PRACTICE_RESULT_ACTIVITY   :
                activityName= ".PracticeResultActivity";
                break;
            case   VIEW_CONVERSATION_ACTIVITY:
                activityName= ".ViewConversationActivity";
                break;
            case   UPDATE_SCORE_ACTIVITY:
                activityName= ".UpdateScoreActivity";
                break;

            case  VIDEO_ACTIVITY   :
                activityName= ".VideoActivity";
                break;

            case    REGISTRATION_ACTIVITY:

                // This follows the same rule as login: cam_capable builds get
                // RegistrationActivity, and all other types get Activity_B2CSignUp.
                if(ReleaseConstant.APP_TYPE.equals(AppConfig.ApplicationType.cam_capable))
                activityName= ".RegistrationActivity";
                else {
                    activityName=".Activity_B2CSignUp";

                }

                break;
            case   MCQ_DASHBOARD_ACTIVITY:
                activityName= ".McqDashBoardActivity";
                break;
            case  MCQ_CATALOG_ACTIVITY   :
                activityName= ".McqCatalogActivity";
                break;
            case  MCQ_PRACTICE_ACTIVITY   :
                // MCQ practice returns the same suffix as ASSIMENT_ACTIVITY, so both codes open
                // one activity class.
                activityName= ".AssismentActivityNative";
                break;
            case   LANGUAGE_ACTIVITY:
                activityName= ".LanguageActivity";
                break;
            case  PROFILE_ACTIVITY:
                activityName= ".ProfileActivity";
                break;

            case  COURSE_CODE_ACTIVITY:
                activityName= ".CourseCodeActivity";
                break;
            case WEBINAR_ACTIVITY:
                activityName = ".WebinarActivity";
                break;

            case  ABOUTUS_ACTIVITY:

                // The about page also depends on APP_TYPE, but here BEC is the special case. BEC
                // gets Activity_AboutBEC, and every other type, cam_capable included, gets
                // WileyAboutUs.
                if(ReleaseConstant.APP_TYPE.equals(AppConfig.ApplicationType.BEC))
            activityName= ".Activity_AboutBEC";
            else
             activityName= ".WileyAboutUs";
            break;

            case FEEDBACK_ACTIVITY:
            activityName= ".FeedBackActivity";
            break;
            case GAME_ACtivity:
            activityName= ".Activity_GameHome";
            break;
            case BEC_HOME_ACtivity:
            activityName= ".Activity_BEC_Home";
            break;
            case ASSISMENT_SCORE:
            activityName= ".Activity_AssesmentScore";
            break;
            case SPEED_READING:
            activityName= ".SpeedReadingActivity";
            break;
            case  VR_ACTIVITY   :
            activityName= ".Activity_VR";
            break;
             case  B2C_LANDING_ACTIVITY   :

               // With isWileyTheme set, this code yields the same name as WILEY_HOME. Otherwise it
               // yields Activity_B2CLanding.
               if(ReleaseConstant.isWileyTheme)
                     activityName= ".Activity_WileyHome";
                else {
                    activityName = ".Activity_B2CLanding";

                }

            break;

            case FORGOT_PASSWORD:
                activityName=".Activity_ResetPassword";
                break;

            case BEC_CATEGORY :
                activityName = ".Activity_BEC_Categroy";
                break;

            case OTP_ACTIVITY :
                activityName=".Activity_OTP";
                break;

            case ACCOUNT_ACTIVITY :
                activityName = ".Activity_Profile";
                break;

            case WILEY_HOME :
                activityName = ".Activity_WileyHome";
                break;

            case RESOURCE_ACTIVITY :
                activityName = ".Activity_ResourceHome";
                break;
            case MEPRO_DASHBOARD :
                activityName = ".Activity_MePro_Dashboard";
                break;

            // This branch catches 5, 23, the unassigned gaps, both sentinels and anything beyond
            // them, and sends them all to HomeActivity, the same as HOME_ACTIVITY.
            default:
                activityName= ".HomeActivity";
                break;

        }
        // Every suffix starts with a dot, so it joins UIPACKAGE into a qualified class name.
        return AppConfig.UIPACKAGE+activityName;
    }


}
