/*
 * A BaseBean that adds one exEdgeID; no table in Database maps to it.
 */
package com.selrivia.practiceapp.beans;

public class ExerciseBean extends BaseBean {
    private String exEdgeID;

    public void setExEdgeID(String exEdgeID) {
        this.exEdgeID = exEdgeID;
    }
}
