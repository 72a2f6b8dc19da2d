/*
 * Plain value object for one alarm history entry, pairing when a warning happened with its message
 * text. Both are stored as strings and exposed through getters and setters.
 */
package com.fentafen.temperaturectrl.bean;

public class HistoryWarning {
    private String mWarningTime;
    private String mWarningMsg;

    /**
     * Quotes both fields; unset fields print as null.
     */
    @Override
    public String toString() {
        return "HistoryWarning{" +
                "mWarningTime='" + mWarningTime + '\'' +
                ", mWarningMsg='" + mWarningMsg + '\'' +
                '}';
    }

    public String getWarningTime() {
        return mWarningTime;
    }

    public void setWarningTime(String warningTime) {
        this.mWarningTime = warningTime;
    }

    public String getWarningMsg() {
        return mWarningMsg;
    }

    public void setWarningMsg(String warningMsg) {
        this.mWarningMsg = warningMsg;
    }

}
