/*
 * Holds only int constants naming engine events. Requests mostly end in _REQ and replies in _RESP,
 * and other codes cover sync, downloads, progress and account actions. All values are distinct and
 * lie strictly between the MINEVENT and MAXEVENT sentinels.
 */
package com.selrivia.practiceapp.appengine;

public class EventType {

    /**
     * Lower sentinel: every event code is greater than -1.
     */
    public static final int MINEVENT =-1;

    /**
     * The codes are not contiguous (2, 5, 7, 13, 15 and 16 are among those unassigned), so not
     * every integer between the sentinels names an event.
     */
    public static final int LOGIN_REQ=0;
    public static final int LOGIN_RESP=1;
    public static final int FRESH_TOKEN_REQ=3;
    public static final int SOAP_INIT_REQ =4;
    public static final int PRAC_PARSE_REQ =6;


    public static final int FILE_DOWNLOAD_REQ =8;
    public static final int VOCAB_FILE_DOWNLOAD_REQ =9;
    public static final int COURSE_REQ =10;
    public static final int MODULE_REQ =11;
    public static final int VOCABULARY_REQ =12;
    public static final int IRPUSH_REQ =14;

    /**
     * SYNC_START and SYNC_COMP mark the ends of a sync by name. The related codes SYNC_NOT_START
     * (36) and SYNCH_COMP_STATUS (79) sit elsewhere in the numbering.
     */
    public static final int SYNC_START=17;
    public static final int SYNC_COMP=18;
    public static final int FORGOT_PASS=19;

    public static final int REGISTRATION=20;
    public static final int RLBL_REG_REQ=21;
    public static final int PKG_STAT=22;

    public static final int STOP_AUDIO_REC_REQ =25;
    public static final int PROGRESS_BAR_REQ =28;
    public static final int SPLASH_LOGO_IMG=29;
    public static final int PROGRESS_SERVER_REQ =30;
    public static final int PROGRESS_INCREMENT =35;

    public static final int SYNC_NOT_START=36;
    public static final int REMOVE_INTERNAL_DATA_FROM_SD=37;
    public static final int DELETE_COURSE=39;

    public static final int COURSE_DOWNLOAD_NOTIFY=40;

    public static final int CAN_DOWNLOAD_COURSE=41;
    public static final int CAN_DOWNLOAD_COURSE_RESP=42;

    public static final int CHECK_VERSION_REQ=43;

    public static final int CHECK_COURSE_UPDATE_RESP=45;


    public static final int DOWNLOAD_CHAPTER_CONTENT_REQ=47;
    public static final int DOWNLOAD_CHAPTER_CONTENT_RESP=48;
    public static final int ASSISMENT_DOWNLOAD_REQ=49;

    public static final int ADD_PACKAGE_CODE=50;
    public static final int ADD_PACKAGE_CODE_RESP=51;
    /**
     * Here the response code, 52, is one lower than its request, GET_PACKAGE_CODE_INFO at 53.
     * Pairs such as ADD_PACKAGE_CODE 50 and ADD_PACKAGE_CODE_RESP 51 put the request first, so a
     * reply is not always its request plus one.
     */
    public static final int GET_PACKAGE_CODE_INFO_RESP=52;
    public static final int GET_PACKAGE_CODE_INFO=53;
    public static final int FCM_TOKEN_REG_REQ=54;


    public static final int GET_WORD_REQ=55;
    public static final int GET_WORD_RESP=56;

    public static final int GET_REPORT_URL=57;
    public static final int GET_REPORT_URL_RESP=58;
    public static final int GENRATE_OTP_REQ=59;
    public static final int VERIFY_OTP_REQ=60;
    public static final int RESET_PASSWORD_REQ=61;
    public static final int GET_PROFILE_REQ=62;
    public static final int SAVE_PROILE_REQ=63;
    public static final int GET_LTI_SCORE_REQ=64;


    public static final int GOAL_REQ=65;
    public static final int GETGOAL_REQ=66;
    public static final int GET_WEBINAR_EVENTLIST=67;
    public static final int WEBINAR_CANCEK_BOOKING=68;
    public static final int GET_SET_GOAL=69;
    public static final int PUSH_ANSWER_ATTEMPTED=70;
    public static final int PUSH_ANSWER=71;
    public static final int GET_BOOKMARK=72;

    public static final int DOWNLOAD_COURSE_COMP=74;
    public static final int SET_ACCPETED=75;

    public static final int GET_USERCOIN=76;
    public static final int GET_USERCOIN_RESP=77;
    public static final int SYNCH_COOIN=78;

    public static final int SYNCH_COMP_STATUS=79;
    public static final int GET_COURSE_STATUS=80;
    public static final int GET_PRODUCT_LIST=81;

    public static final int SYNCH_TRECK_RECORD=82;
    public static final int SAVE_LOG=83;
    /**
     * Upper sentinel, one above the highest event code, SAVE_LOG = 83. Any new code above 83 would
     * fall outside the MINEVENT..MAXEVENT range unless this value grows.
     */
    public static final int MAXEVENT=84;








}
