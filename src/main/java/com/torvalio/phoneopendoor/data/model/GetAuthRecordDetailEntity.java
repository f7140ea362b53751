/*
 * Getter-only holder of one authorisation. It has the IdBean key, the person's name and role text,
 * the rule type with its date, time, week and calendar fields, a use limit and the covered doors.
 * weekArray and dateArray arrive as comma-joined strings that the reader splits.
 */
package com.torvalio.phoneopendoor.data.model;

import java.util.List;

/**
 * One authorisation in full.
 */
public class GetAuthRecordDetailEntity {
    private IdBean id;
    private String userName;
    private String userRoleStr;
    private int authzType; // 1 day, 2 rule, 3 calendar
    private String startDate; // yyyy-MM-dd, "0" = no end
    private String endDate;
    private String startTime; // HH:mm
    private String endTime;
    private int limitCount; // 0 = no limit
    private int weekType; // 0 every week, 1 every other week
    /**
     * So "1,3,7" means Monday, Wednesday and Sunday; splitting on commas gives numbers from 1 to
     * 7.
     */
    private String weekArray; // "1,3,7" (1 = Monday)
    private String dateArray; // "yyyy-MM-dd,yyyy-MM-dd"
    private List<DoorArrayBean> doorArray;

    public IdBean getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRoleStr() {
        return userRoleStr;
    }

    public int getAuthzType() {
        return authzType;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public int getWeekType() {
        return weekType;
    }

    public String getWeekArray() {
        return weekArray;
    }

    public String getDateArray() {
        return dateArray;
    }

    public List<DoorArrayBean> getDoorArray() {
        return doorArray;
    }

    /**
     * Key of the record: a numeric uid and the mobile string.
     */
    public static class IdBean {
        private int authzUid;
        private String mobile;

        public int getAuthzUid() {
            return authzUid;
        }

        public String getMobile() {
            return mobile;
        }
    }

    /**
     * One covered door, by id and display name.
     */
    public static class DoorArrayBean {
        private int doorId;
        private String doorName;

        public int getDoorId() {
            return doorId;
        }

        public String getDoorName() {
            return doorName;
        }
    }
}
