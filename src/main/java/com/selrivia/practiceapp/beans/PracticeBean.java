/*
 * Row bean for PracticeTable. Database.toBean sets pracEdgeID and the inherited catType and data,
 * while the watch, enact and review ids are set only through their setters.
 */
package com.selrivia.practiceapp.beans;

public class PracticeBean extends BaseBean {
    private String pracEdgeID;
    private String watchEdgeID;
    private String enactEdgeID;
    private String reviewEdgeID;

    public void setPracEdgeID(String pracEdgeID) {
        this.pracEdgeID = pracEdgeID;
    }

    public void setWatchEdgeID(String watchEdgeID) {
        this.watchEdgeID = watchEdgeID;
    }

    public void setEnactEdgeID(String enactEdgeID) {
        this.enactEdgeID = enactEdgeID;
    }

    public void setReviewEdgeID(String reviewEdgeID) {
        this.reviewEdgeID = reviewEdgeID;
    }
}
