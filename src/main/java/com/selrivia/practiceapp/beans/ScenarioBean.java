/*
 * A BaseBean with a skill type and a zipsize kept as a String; Database builds none.
 */
package com.selrivia.practiceapp.beans;

public class ScenarioBean extends BaseBean {
    private String mSkillType;
    private String zipsize;

    public void setmSkillType(String mSkillType) {
        this.mSkillType = mSkillType;
    }

    public void setZipsize(String zipsize) {
        this.zipsize = zipsize;
    }
}
