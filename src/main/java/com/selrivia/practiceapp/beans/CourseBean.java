/*
 * Row bean for CourseTable. Database.toBean copies cEdgeID, imgPath, standard and the three level
 * columns into it, and the getters give the image path, standard and level texts back to callers.
 */
package com.selrivia.practiceapp.beans;

public class CourseBean extends BaseBean {
    private String cEdgeID;
    private String imgPath;
    /**
     * No CourseTable column feeds this, so beans read from the database keep 0 here.
     */
    private int currentVersion;
    private String standard;
    private String level_cefr_map;
    private String level_description;
    private String level_text;

    public void setcEdgeID(String cEdgeID) {
        this.cEdgeID = cEdgeID;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setCurrentVersion(int currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getLevel_cefr_map() {
        return level_cefr_map;
    }

    public void setLevel_cefr_map(String level_cefr_map) {
        this.level_cefr_map = level_cefr_map;
    }

    public String getLevel_description() {
        return level_description;
    }

    public void setLevel_description(String level_description) {
        this.level_description = level_description;
    }

    public String getLevel_text() {
        return level_text;
    }

    public void setLevel_text(String level_text) {
        this.level_text = level_text;
    }
}
