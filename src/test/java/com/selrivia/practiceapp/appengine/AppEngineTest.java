/*
 * Checks that AppEngine reads back rows given to AppStart.store. getInfoList picks the table by a
 * numeric type and filters with a raw where clause. queryTable takes a DeviceTableType plus
 * selection arguments. Results come back as beans whose getters expose the stored columns, and a
 * query that matches nothing gives null rather than an empty list. AppStart.forget runs after each
 * test so stored rows do not reach the next one.
 */
package com.selrivia.practiceapp.appengine;

import com.selrivia.practiceapp.AppStart;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.CourseBean;
import com.selrivia.practiceapp.beans.TestTableBean;
import com.selrivia.practiceapp.database.DeviceTableType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AppEngineTest {

    @After
    public void forget() throws Exception {
        AppStart.forget();
    }

    @Test
    public void infoListGivesTheMatchingRowsOfEachTable() {
        // Both practice rows share edge id q1 and differ only in catType, so the single result
        // below shows that the catType condition is applied and not just the id.
        AppStart.store("PracticeTable", "pracEdgeID", "q1", "catType", 21, "data", "/quiz.xml");
        AppStart.store("PracticeTable", "pracEdgeID", "q1", "catType", 8, "data", "/scenario.xml");
        AppStart.store("CatLogContentTable", "catContEdgeID", "a1", "isComp", 0, "catType", 3, "data", "/assess.xml");
        AppStart.store("CourseTable", "cEdgeID", "12", "imgPath", "/c.png", "standard", "B1",
                "level_cefr_map", "map", "level_description", "desc", "level_text", "text");

        // By the rows each call returns, type 10 reads PracticeTable, 4 reads CatLogContentTable
        // and 2 reads CourseTable; the where clauses quote the numeric catType and isComp values.
        ArrayList<BaseBean> practice = AppEngine.mAppEngine.getInfoList(10, "pracEdgeID = \"q1\" and catType = \"21\"");
        assertEquals(1, practice.size());
        assertEquals("/quiz.xml", practice.get(0).getData());
        ArrayList<BaseBean> content = AppEngine.mAppEngine.getInfoList(4, "catContEdgeID = \"a1\" and isComp = \"0\" and catType = \"3\"");
        assertEquals("/assess.xml", content.get(0).getData());
        CourseBean course = (CourseBean) AppEngine.mAppEngine.getInfoList(2, "cEdgeID = '12'").get(0);
        assertEquals("/c.png", course.getImgPath());
        assertEquals("B1", course.getStandard());
        assertEquals("map", course.getLevel_cefr_map());
        assertEquals("desc", course.getLevel_description());
        assertEquals("text", course.getLevel_text());

        assertNull(AppEngine.mAppEngine.getInfoList(10, "pracEdgeID = \"q2\""));
    }

    @Test
    public void queryTableGivesTestRecords() {
        AppStart.store("TestTable", "queUid", "u1", "dateMS", 125000, "av_media_files", "answer.mp4");

        TestTableBean record = (TestTableBean) AppEngine.getInstance()
                .queryTable(DeviceTableType.TestTable, null, "queUid = \"u1\"", null, null, null, null).get(0);
        // dateMS was stored as the number 125000 and comes back unchanged as a number.
        assertEquals(125000, record.getDateMS());
        assertEquals("answer.mp4", record.getAv_media_files());
        // Here the filter uses a ? placeholder bound from the selection array; no row has u2, so
        // the expected result is null.
        assertNull(AppEngine.getInstance().queryTable(DeviceTableType.TestTable, null, "queUid = ?", new String[]{"u2"}, null, null, null));
    }
}
