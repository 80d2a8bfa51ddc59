package com.selrivia.practiceapp.beans;

/**
 * A row of TestTable: the time spent on a question and the file of the user's recorded answer.
 */
public class TestTableBean extends BaseBean {
    private long dateMS;
    private String av_media_files;

    public long getDateMS() {
        return dateMS;
    }

    public void setDateMS(long dateMS) {
        this.dateMS = dateMS;
    }

    public String getAv_media_files() {
        return av_media_files;
    }

    public void setAv_media_files(String av_media_files) {
        this.av_media_files = av_media_files;
    }
}
