/*
 * Wraps one long date value; BaseBean keeps it as writeTime.
 */
package com.selrivia.practiceapp.beans;

public class DateBean {
    private long longDate;

    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }
}
