/*
 * Turns course and chapter JSON into beans that are appended to static lists shared by every
 * JSONHandler instance, and copies per-item display settings into the "MyPreferences"
 * SharedPreferences file. The constructor picks which lists to reset: mode 1 prepares the course,
 * catalog and scenario lists and a fresh preference bean for parseCourse, and mode 9 prepares the
 * exercise and practice lists for parseChapter. An instance in the matching mode must therefore
 * exist before the parse method runs, or the lists may be null. parseCourse also looks up an
 * already stored course through AppEngine so that its saved image and level fields are kept. Every
 * bean built by one instance carries the same write time, taken when that instance was created.
 */
package com.selrivia.practiceapp.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;

import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.CatLogContentBean;
import com.selrivia.practiceapp.beans.CourseBean;
import com.selrivia.practiceapp.beans.CoursePrefBean;
import com.selrivia.practiceapp.beans.DateBean;
import com.selrivia.practiceapp.beans.ExerciseBean;
import com.selrivia.practiceapp.beans.PracticeBean;
import com.selrivia.practiceapp.beans.ScenarioBean;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * < class for JSON parsing>
 *
 */
public class JSONHandler {
    /**
     * Static, so every instance and any other class reads and appends to the same lists. Only the
     * constructor replaces them, and parse calls keep appending until a new instance in the
     * matching mode resets them.
     */
    public static ArrayList<BaseBean> mCatLogList, mScnList, mExList, mPracList, mCompSeqList, mCourseList;
    /**
     * Replaced with a new bean on each pass of parseCourse that gets this far, so after several
     * calls it describes only the last course parsed.
     */
    public static CoursePrefBean mCPrefBean;
    private String TAG = "JSON HANDLER";
    /**
     * Copied into every catalog component bean built by parseCourse; nothing shown assigns it any
     * value other than the empty string.
     */
    private String packageCode = "";
    /**
     * True until the first assessment or module seen in this instance's lifetime; that component
     * goes through the unlocked branch and clears the flag.
     */
    private boolean preAssesment = true;
    /**
     * One timestamp per instance. Every bean created by either parse method gets this same object,
     * so all beans from one handler share a write time.
     */
    private DateBean writeTime = null;

    /**
     * Mode 1 resets the lists that parseCourse fills and mode 9 the lists that parseChapter fills.
     * Any other value resets nothing and leaves the static lists as they were, possibly null. For
     * example, new JSONHandler(9) followed by parseCourse throws a NullPointerException at the
     * first add if mCourseList was never created.
     */
    public JSONHandler(int mInt) {
        if (mInt == 1) {
            mCourseList = new ArrayList<BaseBean>();
            mCatLogList = new ArrayList<BaseBean>();
            mScnList = new ArrayList<BaseBean>();
            mCPrefBean = new CoursePrefBean();
        } else if (mInt == 9) {
            mExList = new ArrayList<BaseBean>();
            mPracList = new ArrayList<BaseBean>();
        }

        // Captured in milliseconds once, at construction, not once per parse call.
        writeTime = new DateBean();
        writeTime.setLongDate(new Date().getTime());

    }


    /**
     * <parse course name/id/desc/categories>
     *
     * @param jObj
     * @param context
     * @return boolean
     */
    public boolean parseCourse(JSONObject jObj, Context context) {

        // Returns false for a null object or for any JSONException, and true otherwise. Other
        // runtime exceptions, such as a ClassCastException from a "catlog" value that is not an
        // object, are not caught and reach the caller. Beans and preference keys written before a
        // failure stay in place, so a false result can still leave a partly filled mCourseList,
        // mCatLogList and mScnList.
        if (jObj != null) {
            try {
                // This is the same preference file that parseChapter writes to. Keys are prefixed
                // with the edge id of the item they belong to.
                SharedPreferences shref = context.getSharedPreferences("MyPreferences", context.MODE_PRIVATE);
                CourseBean mCBean = new CourseBean();
                String image = "";
                // sqlEscapeString wraps the edge id in single quotes and doubles any quote inside
                // it, so the id ab'c becomes the condition cEdgeID = 'ab''c'.
                String descQuery = "cEdgeID" + " = " + DatabaseUtils.sqlEscapeString(jObj.getString("edgeId"));
               //Getting all course list for given condition
                ArrayList<BaseBean> storedCourses = AppEngine.mAppEngine.getInfoList(2, descQuery);

               //take the already stored course, if any
                CourseBean mCourseBeen = null;
                // Only the first stored row is used; a null result means the course has not been
                // stored before.
                if (storedCourses != null) {
                    mCourseBeen = (CourseBean) storedCourses.get(0);
                }
                String level_cefr_map, standard, level_text, level_description;
                // A stored course wins for the image and level fields, so values already saved are
                // kept even when the incoming JSON carries different ones. Name, description and
                // version below always come from the JSON.
                if (mCourseBeen != null) {
                    image = mCourseBeen.getImgPath();
                    level_text = mCourseBeen.getLevel_text();
                    level_cefr_map = mCourseBeen.getLevel_cefr_map();
                    level_description = mCourseBeen.getLevel_description();
                    standard = mCourseBeen.getStandard();
                } else {
                    // imgPath is required for a new course and its absence aborts the parse. The
                    // four level fields are optional and stay null when missing.
                    image = jObj.getString("imgPath");
                    standard = level_text = level_cefr_map = level_description = null;

                    if (jObj.has("standard")) {
                        standard = jObj.getString("standard");
                    }

                    if (jObj.has("level_cefr_map")) {
                        level_cefr_map = jObj.getString("level_cefr_map");
                    }

                    if (jObj.has("level_description")) {
                        level_description = jObj.getString("level_description");
                    }

                    if (jObj.has("level_text")) {
                        level_text = jObj.getString("level_text");
                    }
                }

                // edgeId, name, description, version and duration are mandatory. getInt and
                // getLong also accept numeric strings.
                mCBean.setcEdgeID(jObj.getString("edgeId"));
                mCBean.setName(jObj.getString("name"));
                mCBean.setData("");
                mCBean.setImgPath(image);
                mCBean.setDesc(jObj.getString("description"));
                mCBean.setCurrentVersion(jObj.getInt("version"));
                mCBean.setStandard(standard);
                mCBean.setLevel_cefr_map(level_cefr_map);
                mCBean.setLevel_description(level_description);
                mCBean.setLevel_text(level_text);
                mCBean.setWriteTime(writeTime);


                // The course bean is appended before the catalog is read, so a failure in any
                // later component still leaves this course in the list.
                mCourseList.add(mCBean);
                // Starts a fresh preference bean on each call. package_code comes from the stored
                // LicenseKey preference and is empty when none is saved.
                mCPrefBean = new CoursePrefBean();
                mCPrefBean.setcEdgeId(jObj.getString("edgeId"));
                mCPrefBean.setDuration(jObj.getLong("duration"));
                mCPrefBean.setPackage_code(shref.getString("LicenseKey", ""));
                // mScnList is read before this call adds its own scenarios, so the scenario id
                // comes from an earlier parse on the same lists. On the first call after new
                // JSONHandler(1) the list is empty and no scenario id is set.
                if (mScnList != null && mScnList.size() > 0) {
                    ScenarioBean mSBean=((ScenarioBean)mScnList.get(0));
                    mCPrefBean.setScnEdgeId(mSBean.getScnEdgeID());
                }
                // The catalog must be a JSON object holding a catComponent array. A missing key
                // throws JSONException and the method returns false.
                JSONObject catLog = (JSONObject) jObj.get("catlog");
                JSONArray catComp = (JSONArray) catLog.get("catComponent");
                //parse module and assessment data
                int count=1;
                // Components whose type is neither assessment nor module (compared
                // case-insensitively) are skipped without creating a bean.
                for (int i = 0; i < catComp.length(); i++) {
                    CatLogContentBean mBean = null;

                    JSONObject catlogItem = (JSONObject) catComp.get(i);
                    String type = catlogItem.getString("componentType");
                    if (type.equalsIgnoreCase("assessment")) {
                        mBean = new CatLogContentBean();
                        // The parent course's edge id links each component row back to the course
                        // bean built above.
                        mBean.setCatEdgeID(jObj.getString("edgeId"));
                        mBean.setCatContEdgeID(catlogItem.getString("edgeId"));
                        // Both kinds are CatLogContentBean, so in mCatLogList the cat type is the
                        // field that tells assessment rows from module rows.
                        mBean.setCatType(3);

                        // Store assessment details in preferences
                        SharedPreferences.Editor editor = shref.edit();

                        // assessment_type is optional, and -1 marks it as absent.
                        if (catlogItem.has("assessment_type") && catlogItem.getString("assessment_type") != null) {
                            mBean.setmAssesmentType(catlogItem.getInt("assessment_type"));
                        }else{
                            mBean.setmAssesmentType(-1);
                        }
                            // no_of_skill_ques, skills and ttl_ques_to_show are required for every
                            // assessment. The skills array is stored as its JSON text.
                            mBean.setSkillQuesJson(catlogItem.getString("no_of_skill_ques"));

                        // Preference writes for an assessment are applied in two batches. The
                        // first batch is already saved if a later required field, such as name or
                        // zipurl, turns out to be missing.
                        editor.putString(catlogItem.getString("edgeId") + "_skills", catlogItem.getJSONArray("skills").toString());
                        editor.putString(catlogItem.getString("edgeId") + "_total_ques", catlogItem.getString("ttl_ques_to_show"));
                        // The duration key falls back to 0, so it is written even when the JSON
                        // has no duration.
                        if (catlogItem.has("duration")) {
                            editor.putInt(catlogItem.getInt("edgeId") + "_duration", catlogItem.getInt("duration"));
                        } else {
                            editor.putInt(catlogItem.getInt("edgeId") + "_duration", 0);
                        }
                        editor.apply();

                        mBean.setName(catlogItem.getString("name"));
                        mBean.setData(catlogItem.getString("data"));
                        mBean.setZipurl(catlogItem.getString("zipurl"));
                        mBean.setZipsize(catlogItem.getInt("zipsize"));
                        mBean.setTopic_type(0);
                        // An empty string, not null, marks an assessment that has no remediation
                        // id.
                        if (catlogItem.has("remediation_edge_id")) {
                            mBean.setmREmediationEdgeId(catlogItem.getString("remediation_edge_id"));
                        } else {
                            mBean.setmREmediationEdgeId("");
                        }
                        // thumnailImg, spelled as in the JSON, is required here for assessments
                        // and modules alike.
                        editor.putString(catlogItem.getString("edgeId") + "_image", "" + catlogItem.getString("thumnailImg"));
                        editor.apply();

                        mBean.setPackageCode(packageCode);
                        // The lock is set three times and only the last value is kept: isLocked,
                        // or false when that key is absent. The middle step's lasting effect is
                        // clearing preAssesment once.
                        mBean.setLock(false);
                        if (preAssesment) {
                            mBean.setLock(false);
                            preAssesment = false;
                        } else {
                            mBean.setLock(true);
                        }
                        // isLocked decides the stored lock state. getBoolean also accepts the
                        // strings true and false.
                        if (catlogItem.has("isLocked")) {
                            mBean.setLock(catlogItem.getBoolean("isLocked"));
                        } else {
                            mBean.setLock(false);
                        }
                        mBean.setWriteTime(writeTime);
                        mCatLogList.add(mBean);

                    } else if (type.equalsIgnoreCase("module")) {
                        // Modules carry a description but no zip url or zip size, unlike
                        // assessments.
                        mBean = new CatLogContentBean();
                        mBean.setCatEdgeID(jObj.getString("edgeId"));
                        mBean.setCatContEdgeID(catlogItem.getString("edgeId"));
                        mBean.setCatType(4);
                        mBean.setName(catlogItem.getString("name"));
                        mBean.setData(catlogItem.getString("data"));
                        mBean.setDesc(catlogItem.getString("description"));

                        SharedPreferences.Editor editor = shref.edit();

                        // A module with topic_type 1, or with no topic_type, gets a _moduleCount
                        // preference from count. Other topic types are stored on the bean but
                        // receive no number.
                        if (catlogItem.has("topic_type")) {
                            mBean.setTopic_type(catlogItem.getInt("topic_type"));

                            if(catlogItem.getInt("topic_type")==1){
                                editor.putInt(catlogItem.getString("edgeId") + "_moduleCount", count);
                                count++;
                            }

                        } else {
                            mBean.setTopic_type(0);

                            editor.putInt(catlogItem.getString("edgeId") + "_moduleCount", count);
                            count++;
                        }

                        // Modules never get a remediation id. The empty string matches what
                        // assessments use when they have none.
                        mBean.setmREmediationEdgeId("");
                        mBean.setPackageCode(packageCode);
                        editor.putString(catlogItem.getString("edgeId") + "_image", "" + catlogItem.getString("thumnailImg"));
                        editor.apply();

                        // Same lock sequence as for assessments: isLocked, or false, gives the
                        // final value.
                        mBean.setLock(false);
                        if (preAssesment) {
                            mBean.setLock(false);
                            preAssesment = false;
                        } else {
                            mBean.setLock(true);
                        }
                        if (catlogItem.has("isLocked")) {
                            mBean.setLock(catlogItem.getBoolean("isLocked"));
                        } else {
                            mBean.setLock(false);
                        }

                        mBean.setWriteTime(writeTime);
                        mCatLogList.add(mBean);

                        // Every module must have a scenario array. Each entry becomes a
                        // ScenarioBean linked to this module.
                        JSONArray catCompScn = (JSONArray) catlogItem.get("scenario");

                        //parse scenario data
                        for (int j = 0; j < catCompScn.length(); j++) {
                            ScenarioBean mCatCont = null;

                            JSONObject ScnItem = (JSONObject) catCompScn.get(j);

                            mCatCont = new ScenarioBean();
                            mCatCont.setScnEdgeID(ScnItem.getString("edgeId"));
                            // Scenarios record the module's edge id, which is how they link back
                            // to their module.
                            mCatCont.setCatContEdgeID(catlogItem.getString("edgeId"));

                            // Display settings are saved on a best-effort basis. If bgcolor,
                            // duration, quesCount or thumnailImg is missing, the exception is
                            // swallowed before apply, so none of this editor's keys for the
                            // scenario are saved, yet the bean is still built.
                            try {
                                SharedPreferences.Editor editorScn = shref.edit();
                                editorScn.putString(ScnItem.getString("edgeId") + "_bgcolor", "" + ScnItem.getString("bgcolor"));
                                editorScn.putInt(ScnItem.getString("edgeId") + "_duration", ScnItem.getInt("duration"));
                                editorScn.putString(ScnItem.getString("edgeId") + "_quesCount", "" + ScnItem.getString("quesCount"));
                                editorScn.putString(ScnItem.getString("edgeId") + "_thumnailImg", "" + ScnItem.getString("thumnailImg"));
                                // _isHide is written only when the JSON has is_hide_resource, so
                                // readers must allow for the key being absent.
                                if (ScnItem.has("is_hide_resource")) {
                                    editorScn.putString(ScnItem.getString("edgeId") + "_isHide", "" + ScnItem.getString("is_hide_resource"));
                                }
                                editorScn.apply();
                            } catch (Exception e) {

                            }
                            // chapterSkill, name, data, zipurl, zipsize and description are
                            // required, unlike the preference fields above. zipsize is kept as
                            // text here, while assessments store it as an int.
                            mCatCont.setmSkillType(ScnItem.getString("chapterSkill"));
                            mCatCont.setName(ScnItem.getString("name"));
                            mCatCont.setData(ScnItem.getString("data"));
                            mCatCont.setZipurl(ScnItem.getString("zipurl"));
                            mCatCont.setZipsize(ScnItem.getString("zipsize"));
                            mCatCont.setDesc(ScnItem.getString("description"));

                            mCatCont.setWriteTime(writeTime);
                            // Scenarios from all modules go into one flat mScnList, in catalog
                            // order.
                            mScnList.add(mCatCont);
                        }
                    }
                }
                // Reaching this point means every component was parsed; unknown component types do
                // not count as failures.
                return true;
            } catch (JSONException e) {
                return false;
            }
        } else
            return false;
    }


    /**
     * <parse chapter concept exercises and practice components>
     *
     * @param jObj
     * @param context
     * @return boolean
     */

    public boolean parseChapter(JSONObject jObj, Context context) {

        // Reads one chapter's component object into mExList and mPracList. It returns true, or
        // false on a null object or on any exception thrown inside the main block. Beans added
        // before a failure stay in the lists.
        if (jObj == null) {
            return false;
        }

        // One editor collects the mcq _isQT keys and the game keys for the whole call. It is
        // applied inside the games loop and once more at the end.
        SharedPreferences.Editor editor;

        // Each array stays null when its key is missing, which skips the matching loop below.
        JSONObject practiceClip = null;
        JSONArray exerArray = null;
        JSONArray practiceArray = null;
        JSONArray mcqPracticeArray = null;
        JSONArray vocabPracticeArray = null;
        JSONArray gamesPracticeArray = null;
        JSONArray learnosityPracticeArray = null;
        JSONArray speedReadingPracticeArray = null;
        JSONArray speechRecognitonPracticeArray = null;
        JSONArray resourcesPracticeArray = null;
        JSONArray conversationPracticeArray = null;

        try {
            JSONObject compClip = null;

            // component is required. Its absence throws JSONException, which the outer catch turns
            // into false.
            compClip = (JSONObject) jObj.get("component");

            int comp_sequence;

            SharedPreferences shref = context.getSharedPreferences("MyPreferences", context.MODE_PRIVATE);
            editor = shref.edit();

            if (compClip != null) {


                try {
                    //if Exercise sequence is only one then we get Json Object instead of Object array
                    Object mExerObject = compClip.get("concept");
                    // A single object is wrapped in a one-element array, so one loop handles both
                    // shapes. A missing concept key is ignored and leaves exerArray null.
                    if (mExerObject instanceof JSONArray) {
                        exerArray = compClip.getJSONArray("concept");
                    } else {
                        exerArray = new JSONArray();
                        JSONObject mExerciseObject = compClip.getJSONObject("concept");
                        exerArray.put(mExerciseObject);
                    }
                } catch (JSONException ex) {

                }


                // A chapter without practice leaves practiceClip and every practice array null, so
                // only concepts are read.
                try {
                    practiceClip = (JSONObject) compClip.get("practice");

                    //if Practice Scenario sequence is only one then we get Json Object instead of Object array
                    try {
                        Object mPracticeObj = practiceClip.get("scenario_practice");
                        if (mPracticeObj instanceof JSONArray) {
                            practiceArray = practiceClip.getJSONArray("scenario_practice");
                        } else {
                            practiceArray = new JSONArray();
                            JSONObject mPracticeScenarioObject = practiceClip.getJSONObject("scenario_practice");
                            practiceArray.put(mPracticeScenarioObject);
                        }
                    } catch (JSONException ex) {

                    }

                    //parse mcq practice objects
                    try {
                        // Each practice kind below follows the same wrap-into-an-array rule, and a
                        // missing key only skips that kind.
                        Object mPracticeObj = practiceClip.get("mcq_practice");
                        if (mPracticeObj instanceof JSONArray) {
                            mcqPracticeArray = practiceClip.getJSONArray("mcq_practice");
                        } else {
                            mcqPracticeArray = new JSONArray();
                            JSONObject mPracticeMCQObject = practiceClip.getJSONObject("mcq_practice");
                            mcqPracticeArray.put(mPracticeMCQObject);
                        }
                    } catch (JSONException ex) {

                    }

                    //parse vocab practice objects
                    try {
                        Object mPracticeObj = practiceClip.get("vocab_practice");
                        if (mPracticeObj instanceof JSONArray) {
                            vocabPracticeArray = practiceClip.getJSONArray("vocab_practice");
                        } else {
                            vocabPracticeArray = new JSONArray();
                            JSONObject mPracticeVocabObject = practiceClip.getJSONObject("vocab_practice");
                            vocabPracticeArray.put(mPracticeVocabObject);
                        }
                    } catch (JSONException ex) {

                    }

                    //parse games practice objects
                    try {
                        Object gameObj = practiceClip.get("games_practice");
                        if (gameObj instanceof JSONArray) {
                            gamesPracticeArray = practiceClip.getJSONArray("games_practice");
                        } else {
                            gamesPracticeArray = new JSONArray();
                            JSONObject gamesObject = practiceClip.getJSONObject("games_practice");
                            gamesPracticeArray.put(gamesObject);
                        }
                    } catch (JSONException ex) {

                    }

                    //parse learnosity practice objects
                    try {
                        Object learnoObj = practiceClip.get("learnosity");
                        if (learnoObj instanceof JSONArray) {
                            learnosityPracticeArray = practiceClip.getJSONArray("learnosity");
                        } else {
                            learnosityPracticeArray = new JSONArray();
                            JSONObject gamesObject = practiceClip.getJSONObject("learnosity");
                            learnosityPracticeArray.put(gamesObject);
                        }
                    } catch (JSONException ex) {

                    }

                    //parse speed reading practice objects
                    try {
                        Object learnoObj = practiceClip.get("speed_reading_practice");
                        if (learnoObj instanceof JSONArray) {
                            speedReadingPracticeArray = practiceClip.getJSONArray("speed_reading_practice");
                        } else {
                            speedReadingPracticeArray = new JSONArray();
                            JSONObject gamesObject = practiceClip.getJSONObject("speed_reading_practice");
                            speedReadingPracticeArray.put(gamesObject);
                        }
                    } catch (JSONException ex) {

                    }

                    //parse speech recognition practice objects
                    try {
                        Object learnoObj = practiceClip.get("speech_recognition");
                        if (learnoObj instanceof JSONArray) {
                            speechRecognitonPracticeArray = practiceClip.getJSONArray("speech_recognition");
                        } else {
                            speechRecognitonPracticeArray = new JSONArray();
                            JSONObject gamesObject = practiceClip.getJSONObject("speech_recognition");
                            speechRecognitonPracticeArray.put(gamesObject);
                        }
                    } catch (JSONException ex) {

                    }


                    //parse resources practice objects
                    try {
                        Object resourcesObj = practiceClip.get("resources_practice");
                        if (resourcesObj instanceof JSONArray) {
                            resourcesPracticeArray = practiceClip.getJSONArray("resources_practice");
                        } else {
                            resourcesPracticeArray = new JSONArray();
                            JSONObject resources = practiceClip.getJSONObject("resources_practice");
                            resourcesPracticeArray.put(resources);
                        }
                    } catch (JSONException ex) {

                    }

                    //parse conversation practice objects
                    try {
                        Object conversationObj = practiceClip.get("conversation_practice");
                        if (conversationObj instanceof JSONArray) {
                            conversationPracticeArray = practiceClip.getJSONArray("conversation_practice");
                        } else {
                            conversationPracticeArray = new JSONArray();
                            JSONObject resources = practiceClip.getJSONObject("conversation_practice");
                            conversationPracticeArray.put(resources);
                        }
                    } catch (JSONException ex) {

                    }


                } catch (JSONException ex) {

                }


                // One running counter supplies default sequences across concepts and all practice
                // kinds, in this order: concepts, scenario, conversation, mcq, vocab, speed
                // reading, speech recognition, resources, learnosity, games. It advances for every
                // item, even one with its own comp_sequence. Two concepts without comp_sequence
                // get 1 and 2. A scenario practice with comp_sequence 7 keeps 7. An mcq after it
                // without comp_sequence gets 4.
                comp_sequence = 1;

                if (exerArray != null) {

                    for (int i = 0; i < exerArray.length(); i++) {
                        ExerciseBean buff = null;
                        // Concepts are linked by the chapter's own edge id and must have edgeId,
                        // name and data.
                        JSONObject exerClip = (JSONObject) exerArray.get(i);
                        buff = new ExerciseBean();
                        buff.setExEdgeID(exerClip.getString("edgeId"));
                        buff.setScnEdgeID(jObj.getString("edgeId"));
                        buff.setCatType(6);
                        buff.setName(exerClip.getString("name"));
                        buff.setData(exerClip.getString("data"));

                        if (exerClip.has("comp_sequence")) {
                            buff.setSequence(exerClip.getInt("comp_sequence"));
                        } else {
                            buff.setSequence(comp_sequence);
                        }

                        // A missing thumbnailImg becomes an empty URL rather than null. The same
                        // rule holds for every practice kind below.
                        if (exerClip.has("thumbnailImg")) {
                            buff.setmThumbnailURL(exerClip.getString("thumbnailImg"));
                        } else {
                            buff.setmThumbnailURL("");
                        }

                        comp_sequence++;
                        buff.setWriteTime(writeTime);
                        mExList.add(buff);
                    }
                }


                // A single header row with sequence -1 is added for the practice block.
                if (practiceClip != null) {
                    ExerciseBean pBuf = new ExerciseBean();
                    pBuf.setExEdgeID(practiceClip.getString("edgeId"));
                    // Its scn edge id is the chapter's, the same as for the concept beans.
                    pBuf.setScnEdgeID(jObj.getString("edgeId"));
                    pBuf.setCatType(8);
                    pBuf.setName("Practice");
                    pBuf.setSequence(-1);
                    pBuf.setWriteTime(writeTime);
                    mExList.add(pBuf);
                }

                // Scenario practices need watch, enact and review objects, each with an edgeId. A
                // missing one aborts the parse with false.
                if (practiceArray != null) {
                    for (int j = 0; j < practiceArray.length(); j++) {
                        PracticeBean pBuf = null;
                        JSONObject practice = (JSONObject) practiceArray.get(j);

                        pBuf = new PracticeBean();
                        // Every practice bean takes the practice block's edge id, not the
                        // chapter's, as its scn edge id.
                        pBuf.setScnEdgeID(practiceClip.getString("edgeId"));
                        pBuf.setPracEdgeID(practice.getString("edgeId"));
                        pBuf.setCatType(8);
                        pBuf.setName(practice.getString("name"));
                        pBuf.setData(practice.getString("data"));
                        pBuf.setWriteTime(writeTime);

                        if (practice.has("thumbnailImg")) {
                            pBuf.setmThumbnailURL(practice.getString("thumbnailImg"));
                        } else {
                            pBuf.setmThumbnailURL("");
                        }

                        if (practice.has("comp_sequence")) {
                            pBuf.setSequence(practice.getInt("comp_sequence"));
                        } else {
                            pBuf.setSequence(comp_sequence);
                        }
                        comp_sequence++;
                        JSONObject watch = (JSONObject) practice.get("watch");
                        JSONObject enact = (JSONObject) practice.get("enact");
                        JSONObject review = (JSONObject) practice.get("review");

                        pBuf.setWatchEdgeID(watch.getString("edgeId"));
                        pBuf.setEnactEdgeID(enact.getString("edgeId"));
                        pBuf.setReviewEdgeID(review.getString("edgeId"));
                        mPracList.add(pBuf);
                    }
                }

                // Conversation practices read no extra fields, and their description is cleared to
                // an empty string.
                if (conversationPracticeArray != null) {
                    for (int j = 0; j < conversationPracticeArray.length(); j++) {

                        JSONObject practice = (JSONObject) conversationPracticeArray.get(j);
                        PracticeBean pBuf = new PracticeBean();
                        pBuf.setScnEdgeID(practiceClip.getString("edgeId"));
                        pBuf.setPracEdgeID(practice.getString("edgeId"));
                        // Each practice kind gets its own cat type, because all kinds share
                        // mPracList.
                        pBuf.setCatType(26);
                        pBuf.setName(practice.getString("name"));
                        pBuf.setData(practice.getString("data"));

                        if (practice.has("thumbnailImg")) {
                            pBuf.setmThumbnailURL(practice.getString("thumbnailImg"));
                        } else {
                            pBuf.setmThumbnailURL("");
                        }

                        if (practice.has("comp_sequence")) {
                            pBuf.setSequence(practice.getInt("comp_sequence"));
                        } else {
                            pBuf.setSequence(comp_sequence);
                        }
                        comp_sequence++;
                        pBuf.setDesc("");
                        pBuf.setWriteTime(writeTime);
                        mPracList.add(pBuf);
                    }
                }

                if (mcqPracticeArray != null) {
                    for (int j = 0; j < mcqPracticeArray.length(); j++) {

                        JSONObject practice = (JSONObject) mcqPracticeArray.get(j);
                        PracticeBean pBuf = new PracticeBean();
                        pBuf.setScnEdgeID(practiceClip.getString("edgeId"));

                        // is_qt, when present, goes to an _isQT preference through the shared
                        // editor. That editor is applied later, in the games loop or at the end.
                        if (practice.has("is_qt")) {
                            editor.putInt(practice.getString("edgeId") + "_isQT", practice.getInt("is_qt"));
                        }

                        pBuf.setPracEdgeID(practice.getString("edgeId"));
                        pBuf.setCatType(21);
                        pBuf.setName(practice.getString("name"));

                        if (practice.has("thumbnailImg")) {
                            pBuf.setmThumbnailURL(practice.getString("thumbnailImg"));
                        } else {
                            pBuf.setmThumbnailURL("");
                        }

                        if (practice.has("comp_sequence")) {
                            pBuf.setSequence(practice.getInt("comp_sequence"));
                        } else {
                            pBuf.setSequence(comp_sequence);
                        }
                        comp_sequence++;
                        pBuf.setData(practice.getString("data"));
                        pBuf.setDesc("");
                        pBuf.setWriteTime(writeTime);

                        mPracList.add(pBuf);
                    }
                }

                if (vocabPracticeArray != null) {
                    for (int j = 0; j < vocabPracticeArray.length(); j++) {

                        JSONObject practice = (JSONObject) vocabPracticeArray.get(j);
                        PracticeBean pBuf = new PracticeBean();
                        pBuf.setScnEdgeID(practiceClip.getString("edgeId"));
                        pBuf.setPracEdgeID(practice.getString("edgeId"));
                        pBuf.setCatType(10);
                        pBuf.setName(practice.getString("name"));
                        if (practice.has("comp_sequence")) {
                            pBuf.setSequence(practice.getInt("comp_sequence"));
                        } else {
                            pBuf.setSequence(comp_sequence);
                        }

                        if (practice.has("thumbnailImg")) {
                            pBuf.setmThumbnailURL(practice.getString("thumbnailImg"));
                        } else {
                            pBuf.setmThumbnailURL("");
                        }
                        comp_sequence++;
                        pBuf.setData(practice.getString("data"));
                        pBuf.setDesc("");
                        pBuf.setWriteTime(writeTime);
                        mPracList.add(pBuf);
                    }
                }

                if (speedReadingPracticeArray != null) {
                    for (int j = 0; j < speedReadingPracticeArray.length(); j++) {

                        JSONObject practice = (JSONObject) speedReadingPracticeArray.get(j);
                        PracticeBean pBuf = new PracticeBean();
                        pBuf.setScnEdgeID(practiceClip.getString("edgeId"));
                        pBuf.setPracEdgeID(practice.getString("edgeId"));
                        pBuf.setCatType(23);
                        pBuf.setName(practice.getString("name"));
                        pBuf.setData(practice.getString("data"));

                        if (practice.has("comp_sequence")) {
                            pBuf.setSequence(practice.getInt("comp_sequence"));
                        } else {
                            pBuf.setSequence(comp_sequence);
                        }

                        if (practice.has("thumbnailImg")) {
                            pBuf.setmThumbnailURL(practice.getString("thumbnailImg"));
                        } else {
                            pBuf.setmThumbnailURL("");
                        }
                        comp_sequence++;
                        pBuf.setDesc("");
                        pBuf.setWriteTime(writeTime);
                        mPracList.add(pBuf);
                    }
                }

                if (speechRecognitonPracticeArray != null) {
                    for (int j = 0; j < speechRecognitonPracticeArray.length(); j++) {

                        JSONObject practice = (JSONObject) speechRecognitonPracticeArray.get(j);
                        PracticeBean pBuf = new PracticeBean();
                        pBuf.setScnEdgeID(practiceClip.getString("edgeId"));
                        pBuf.setPracEdgeID(practice.getString("edgeId"));
                        pBuf.setCatType(24);
                        pBuf.setName(practice.getString("name"));

                        // the whole practice object is kept as data
                        pBuf.setData(practice.toString());


                        if (practice.has("comp_sequence")) {
                            pBuf.setSequence(practice.getInt("comp_sequence"));
                        } else {
                            pBuf.setSequence(comp_sequence);
                        }

                        if (practice.has("thumbnailImg")) {
                            pBuf.setmThumbnailURL(practice.getString("thumbnailImg"));
                        } else {
                            pBuf.setmThumbnailURL("");
                        }
                        comp_sequence++;
                        pBuf.setDesc("");
                        pBuf.setWriteTime(writeTime);
                        mPracList.add(pBuf);
                    }
                }

                if (resourcesPracticeArray != null) {
                    for (int j = 0; j < resourcesPracticeArray.length(); j++) {

                        JSONObject practice = (JSONObject) resourcesPracticeArray.get(j);
                        PracticeBean pBuf = new PracticeBean();
                        pBuf.setScnEdgeID(practiceClip.getString("edgeId"));
                        pBuf.setPracEdgeID(practice.getString("edgeId"));
                        pBuf.setCatType(25);
                        pBuf.setName(practice.getString("name"));

                        if (practice.has("comp_sequence")) {
                            pBuf.setSequence(practice.getInt("comp_sequence"));
                        } else {
                            pBuf.setSequence(comp_sequence);
                        }

                        if (practice.has("thumbnailImg")) {
                            pBuf.setmThumbnailURL(practice.getString("thumbnailImg"));
                        } else {
                            pBuf.setmThumbnailURL("");
                        }
                        comp_sequence++;

                        // file_array is required: a missing key throws and returns false. A
                        // non-empty file_array replaces data. An empty one falls back to data,
                        // which must then exist.
                        if (practice.getString("file_array") != null && !practice.getString("file_array").equalsIgnoreCase("")) {
                            pBuf.setData(practice.getString("file_array"));
                        } else {
                            pBuf.setData(practice.getString("data"));
                        }

                        pBuf.setDesc("");
                        pBuf.setWriteTime(writeTime);
                        mPracList.add(pBuf);
                    }
                }

                // Learnosity practices copy data as sent, the same as vocab and speed reading.
                if (learnosityPracticeArray != null) {
                    for (int j = 0; j < learnosityPracticeArray.length(); j++) {

                        JSONObject practice = (JSONObject) learnosityPracticeArray.get(j);
                        PracticeBean pBuf = new PracticeBean();
                        pBuf.setScnEdgeID(practiceClip.getString("edgeId"));
                        pBuf.setPracEdgeID(practice.getString("edgeId"));
                        pBuf.setCatType(27);
                        pBuf.setName(practice.getString("name"));

                        if (practice.has("comp_sequence")) {
                            pBuf.setSequence(practice.getInt("comp_sequence"));
                        } else {
                            pBuf.setSequence(comp_sequence);
                        }

                        if (practice.has("thumbnailImg")) {
                            pBuf.setmThumbnailURL(practice.getString("thumbnailImg"));
                        } else {
                            pBuf.setmThumbnailURL("");
                        }
                        comp_sequence++;
                        pBuf.setData(practice.getString("data"));
                        pBuf.setDesc("");
                        pBuf.setWriteTime(writeTime);
                        mPracList.add(pBuf);
                    }
                }

                if (gamesPracticeArray != null) {
                    for (int j = 0; j < gamesPracticeArray.length(); j++) {

                        JSONObject practice = (JSONObject) gamesPracticeArray.get(j);
                        PracticeBean pBuf = new PracticeBean();
                        pBuf.setScnEdgeID(practiceClip.getString("edgeId"));
                        pBuf.setPracEdgeID(practice.getString("edgeId"));
                        pBuf.setCatType(22);
                        pBuf.setName(practice.getString("name"));

                        // With interactive_html 0 or absent, the game array becomes the bean's data,
                        // and the data stays unset if there is no game. Otherwise the
                        // scenario_description goes to the "<edgeId>_data" preference instead.
                        if (practice.optInt("interactive_html") == 0) {
                            if (practice.has("game"))
                                pBuf.setData(practice.getJSONArray("game").toString());
                        } else {
                            // scenario_description is required when interactive_html is non-zero.
                            // It is written to the shared editor, which is applied a few lines
                            // below.
                            editor.putString(practice.getString("edgeId") + "_data", practice.getString("scenario_description"));
                        }
                        if (practice.has("thumbnailImg")) {
                            pBuf.setmThumbnailURL(practice.getString("thumbnailImg"));
                        } else {
                            pBuf.setmThumbnailURL("");
                        }

                        // The _interactive_html key is written for each game that reaches this
                        // point, using 0 when the JSON has none, so readers can branch on it
                        // without their own default.
                        if (practice.has("interactive_html")) {
                            editor.putInt(practice.getString("edgeId") + "_interactive_html", practice.getInt("interactive_html"));

                        } else {
                            editor.putInt(practice.getString("edgeId") + "_interactive_html", 0);
                        }
                        // Applying once per game saves the keys of earlier games even if a later
                        // game aborts the parse.
                        editor.apply();

                        if (practice.has("comp_sequence")) {
                            pBuf.setSequence(practice.getInt("comp_sequence"));
                        } else {
                            pBuf.setSequence(comp_sequence);
                        }
                        comp_sequence++;
                        pBuf.setDesc("");
                        pBuf.setWriteTime(writeTime);
                        mPracList.add(pBuf);
                    }
                }
            }
            // This final apply covers the mcq _isQT keys when no game ran.
            editor.apply();
            return true;
        } catch (Exception e) {

            // Any exception, including a ClassCastException from an array entry that is not an
            // object, ends the parse with false.
            return false;
        }
    }
}
