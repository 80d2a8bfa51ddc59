/*
 * Plain holder of a course id, a long duration, a package code and a scenario id. It does not
 * extend BaseBean, so it cannot go into the BaseBean lists that Database and AppEngine return.
 */
package com.selrivia.practiceapp.beans;

public class CoursePrefBean {
    private String cEdgeId;
    private long duration;
    private String package_code;
    private String scnEdgeId;

    public void setcEdgeId(String cEdgeId) {
        this.cEdgeId = cEdgeId;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPackage_code(String package_code) {
        this.package_code = package_code;
    }

    public void setScnEdgeId(String scnEdgeId) {
        this.scnEdgeId = scnEdgeId;
    }
}
