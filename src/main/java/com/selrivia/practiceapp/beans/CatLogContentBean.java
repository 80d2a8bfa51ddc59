/*
 * Row bean for CatLogContentTable. Database.toBean fills only the inherited catContEdgeID, catType
 * and data, so the fields declared here keep their defaults (null, 0, false) on beans read from
 * the database.
 */
package com.selrivia.practiceapp.beans;

public class CatLogContentBean extends BaseBean {
    private String catEdgeID;
    private int mAssesmentType;
    private String skillQuesJson;
    /**
     * An int here, whereas ScenarioBean keeps its zipsize as a String.
     */
    private int zipsize;
    private int topic_type;
    private String mREmediationEdgeId;
    private String packageCode;
    private boolean lock;

    public void setCatEdgeID(String catEdgeID) {
        this.catEdgeID = catEdgeID;
    }

    public void setmAssesmentType(int mAssesmentType) {
        this.mAssesmentType = mAssesmentType;
    }

    public void setSkillQuesJson(String skillQuesJson) {
        this.skillQuesJson = skillQuesJson;
    }

    public void setZipsize(int zipsize) {
        this.zipsize = zipsize;
    }

    public void setTopic_type(int topic_type) {
        this.topic_type = topic_type;
    }

    public void setmREmediationEdgeId(String mREmediationEdgeId) {
        this.mREmediationEdgeId = mREmediationEdgeId;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }
}
