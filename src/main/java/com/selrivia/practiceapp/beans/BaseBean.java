/*
 * Shared row object. Database.toBean builds one subclass per table and sets the common fields it
 * reads, such as catContEdgeID, catType and data, through these setters. AppEngine then hands the
 * results out as BaseBean lists.
 */
package com.selrivia.practiceapp.beans;

/**
 * The type that the parsed lists and AppEngine hold; the members that several beans share.
 */
public class BaseBean {
    private String name;
    /**
     * Holds the table's data column; for a PracticeTable row the tests store the quiz file's path
     * relative to SDCARD_ROOTPATH, such as /quiz/q1.xml, and getData returns it unchanged.
     */
    private String data;
    private String desc;
    private DateBean writeTime;
    /**
     * Read from the INTEGER catType column and narrowed from long to int in Database.toBean, so a
     * stored 21 arrives as 21.
     */
    private int catType;
    private String scnEdgeID;
    private String catContEdgeID;
    private String zipurl;
    private int sequence;
    private String mThumbnailURL;

    public void setName(String name) {
        this.name = name;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setWriteTime(DateBean writeTime) {
        this.writeTime = writeTime;
    }

    public void setCatType(int catType) {
        this.catType = catType;
    }

    public String getScnEdgeID() {
        return scnEdgeID;
    }

    public void setScnEdgeID(String scnEdgeID) {
        this.scnEdgeID = scnEdgeID;
    }

    public void setCatContEdgeID(String catContEdgeID) {
        this.catContEdgeID = catContEdgeID;
    }

    public void setZipurl(String zipurl) {
        this.zipurl = zipurl;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setmThumbnailURL(String mThumbnailURL) {
        this.mThumbnailURL = mThumbnailURL;
    }
}
