/*
 * Getter-only holder of one grant record, whose only setter is for the local showDel flag;
 * createTime is a millisecond string for TimeUtil, which throws on non-numeric text.
 */
package com.torvalio.phoneopendoor.data.model;

import java.util.List;

/**
 * One authorisation record: who was given which doors, by whom, when.
 */
public class GetDoorAuthzRecordEntity {
    private int authzUid;
    private String mobile;
    private String userName;
    private String authzUserName;
    private String createTime; // timestamp (ms)
    private List<DoorArrayBean> doorArray;
    private boolean showDel; // local: delete button shown

    public int getAuthzUid() {
        return authzUid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserName() {
        return userName;
    }

    public String getAuthzUserName() {
        return authzUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<DoorArrayBean> getDoorArray() {
        return doorArray;
    }

    public boolean isShowDel() {
        return showDel;
    }

    public void setShowDel(boolean showDel) {
        this.showDel = showDel;
    }

    /**
     * Door entries here carry only a name, no id, and unlike the roster's they are not
     * Serializable.
     */
    public static class DoorArrayBean {
        private String doorName;

        public String getDoorName() {
            return doorName;
        }
    }
}
