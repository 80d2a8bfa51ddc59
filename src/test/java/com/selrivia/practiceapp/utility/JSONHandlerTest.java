/*
 * Checks that JSONHandler turns course and chapter JSON into the static lists mCourseList,
 * mCatLogList, mScnList, mExList and mPracList. It also writes per-item values to the
 * MyPreferences shared preferences, keyed as edge id, underscore and field name. The course
 * builder nests a module holding two scenarios and an assessment in the catalog. A CourseTable row
 * that already exists is expected to win over the JSON for image and level fields. A missing
 * required key makes the parse return false.
 */
package com.selrivia.practiceapp.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.selrivia.practiceapp.AppStart;
import com.selrivia.practiceapp.beans.CourseBean;
import com.selrivia.practiceapp.beans.ScenarioBean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JSONHandlerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);

    /**
     * One scenario; %s is its edge id, filled with 50 and 51 below. Keys and strings use single
     * quotes, which org.json's parser accepts.
     */
    private static final String SCENARIO = "{'edgeId':'%s','chapterSkill':'speaking','name':'S','data':'s','zipurl':'z',"
            + "'zipsize':'10','description':'sd','bgcolor':'#FFFFFF','duration':5,'quesCount':'3','thumnailImg':'s.png'}";
    /**
     * Assessment with edge id 30; zipsize and duration are numbers while ttl_ques_to_show is a
     * string, and a later test renames skills to make the parse fail.
     */
    private static final String ASSESSMENT = "{'componentType':'Assessment','edgeId':'30','name':'A','data':'a.zip',"
            + "'zipurl':'u','zipsize':7,'no_of_skill_ques':'{}','skills':['reading'],'ttl_ques_to_show':'5',"
            + "'duration':20,'thumnailImg':'a.png'}";

    /**
     * imgPath is spliced in raw and must end in a comma, or be empty to leave the key out; the
     * catalog holds module 40 with scenarios 50 and 51, then the given assessment.
     */
    private static JSONObject course(String imgPath, String assessment) throws Exception {
        return new JSONObject("{'edgeId':'12','name':'Course','description':'d','version':2,'duration':3600,"
                + imgPath + "'standard':'B1','level_text':'Intermediate','catlog':{'catComponent':["
                + "{'componentType':'module','edgeId':'40','name':'M','data':'m.zip','description':'md',"
                + "'thumnailImg':'m.png','scenario':[" + String.format(SCENARIO, "50") + ","
                + String.format(SCENARIO, "51") + "]}," + assessment + "]}}");
    }

    @After
    public void forget() throws Exception {
        AppStart.forget();
    }

    @Test
    public void newCourseFillsTheListsAndPreferences() throws Exception {
        assertTrue(new JSONHandler(1).parseCourse(course("'imgPath':'/c.png',", ASSESSMENT), app));

        CourseBean course = (CourseBean) JSONHandler.mCourseList.get(0);
        assertEquals("/c.png", course.getImgPath());
        assertEquals("B1", course.getStandard());
        assertEquals("Intermediate", course.getLevel_text());
        // The course JSON has no level_cefr_map, so the bean keeps null.
        assertNull(course.getLevel_cefr_map());
        assertEquals(2, JSONHandler.mCatLogList.size());
        assertEquals("m.zip", JSONHandler.mCatLogList.get(0).getData());
        assertEquals("a.zip", JSONHandler.mCatLogList.get(1).getData());
        assertEquals(2, JSONHandler.mScnList.size());
        assertEquals("51", ((ScenarioBean) JSONHandler.mScnList.get(1)).getScnEdgeID());

        // The skills array is stored as its JSON text, duration as an int, and module 40 gets a
        // moduleCount of 1.
        assertEquals("[\"reading\"]", prefs.getString("30_skills", null));
        assertEquals("5", prefs.getString("30_total_ques", null));
        assertEquals(20, prefs.getInt("30_duration", -1));
        assertEquals("a.png", prefs.getString("30_image", null));
        assertEquals(1, prefs.getInt("40_moduleCount", -1));
        assertEquals("#FFFFFF", prefs.getString("50_bgcolor", null));
        assertEquals(5, prefs.getInt("51_duration", -1));
    }

    @Test
    public void storedCourseKeepsItsImageAndLevels() throws Exception {
        AppStart.store("CourseTable", "cEdgeID", "12", "imgPath", "/stored.png", "standard", "C1",
                "level_cefr_map", "map", "level_description", "desc", "level_text", "Advanced");

        // This JSON has no imgPath and carries B1 and Intermediate, yet the stored row's image, C1
        // and Advanced are expected in the bean.
        assertTrue(new JSONHandler(1).parseCourse(course("", ASSESSMENT), app));

        CourseBean course = (CourseBean) JSONHandler.mCourseList.get(0);
        assertEquals("/stored.png", course.getImgPath());
        assertEquals("C1", course.getStandard());
        assertEquals("map", course.getLevel_cefr_map());
        assertEquals("desc", course.getLevel_description());
        assertEquals("Advanced", course.getLevel_text());
    }

    @Test
    public void missingRequiredKeyGivesFalse() throws Exception {
        // The first call lacks the assessment's skills key; the second chapter has no concept list
        // and a bare mcq_practice without data or is_qt, and both parses must return false.
        assertFalse(new JSONHandler(1).parseCourse(course("'imgPath':'/c.png',", ASSESSMENT.replace("'skills'", "'skill'")), app));
        assertFalse(new JSONHandler(9).parseChapter(new JSONObject(
                "{'edgeId':'60','component':{'practice':{'edgeId':'70','mcq_practice':{'edgeId':'71','name':'Q'}}}}"), app));
    }

    @Test
    public void chapterFillsTheListsAndPreferences() throws Exception {
        // Two concepts plus a practice block with one quiz, one speech recognition item, one
        // resource and three games; game 73 is interactive HTML, 72 sets interactive_html to 0 and
        // 76 leaves it out.
        JSONObject chapter = new JSONObject("{'edgeId':'60','component':{"
                + "'concept':[{'edgeId':'61','name':'C1','data':'c1'},{'edgeId':'62','name':'C2','data':'c2'}],"
                + "'practice':{'edgeId':'70',"
                + "'mcq_practice':{'edgeId':'71','name':'Q','data':'/quiz.xml','is_qt':1},"
                + "'speech_recognition':[{'edgeId':'75','name':'SR','data':'x'}],"
                + "'resources_practice':[{'edgeId':'74','name':'R','data':'r','file_array':'[\"f.pdf\"]'}],"
                + "'games_practice':[{'edgeId':'72','name':'G','interactive_html':0,'game':[{'w':'a'}]},"
                + "{'edgeId':'73','name':'H','interactive_html':1,'scenario_description':'<p>play</p>'},"
                + "{'edgeId':'76','name':'N','game':[{'w':'b'}]}]}}}");

        assertTrue(new JSONHandler(9).parseChapter(chapter, app));

        assertEquals(3, JSONHandler.mExList.size());
        assertEquals("c2", JSONHandler.mExList.get(1).getData());
        // Six practice entries, one per item, in the order quiz, speech recognition, resource,
        // then the three games.
        assertEquals(6, JSONHandler.mPracList.size());
        assertEquals("/quiz.xml", JSONHandler.mPracList.get(0).getData());
        // The speech recognition entry's data is the whole item as JSON, whose data field is x;
        // the resource gives its file_array text and a game its game array.
        assertEquals("x", new JSONObject(JSONHandler.mPracList.get(1).getData()).getString("data"));
        assertEquals("[\"f.pdf\"]", JSONHandler.mPracList.get(2).getData());
        assertEquals("[{\"w\":\"a\"}]", JSONHandler.mPracList.get(3).getData());
        // Game 73 has no game array, so its bean data is null and its description goes to the
        // 73_data preference instead.
        assertNull(JSONHandler.mPracList.get(4).getData());
        assertEquals("[{\"w\":\"b\"}]", JSONHandler.mPracList.get(5).getData());

        assertEquals(1, prefs.getInt("71_isQT", -1));
        assertEquals("<p>play</p>", prefs.getString("73_data", null));
        assertEquals(0, prefs.getInt("72_interactive_html", -1));
        assertEquals(1, prefs.getInt("73_interactive_html", -1));
        // Game 76 has no interactive_html key, yet 0 is stored for it, as for 72.
        assertEquals(0, prefs.getInt("76_interactive_html", -1));
    }
}
