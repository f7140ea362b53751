/*
 * Getter-only holder of the roster list. Each ListBean carries the same rule fields as
 * GetAuthRecordDetailEntity plus the numeric userRole and a local showDel flag. ListBean and its
 * nested beans implement Serializable so one entry can go into a Bundle; the outer class does not,
 * so only single entries travel that way.
 */
package com.torvalio.phoneopendoor.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * The authorised people (roster), by role and keyword.
 */
public class GetAuthRosterListEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One authorised person (passed to AddAuthActivity in a Bundle).
     */
    public static class ListBean implements Serializable {
        private IdBean id;
        private String userName;
        /**
         * Numeric role; userRoleStr is a separate text field, not derived from it here.
         */
        private int userRole;
        private String userRoleStr;
        private int authzType; // 1 day, 2 rule, 3 calendar
        private String startDate; // yyyy-MM-dd, "0" = no end
        private String endDate;
        private String startTime; // HH:mm
        private String endTime;
        private int limitCount; // 0 = no limit
        private int weekType; // 0 every week, 1 every other week
        /**
         * "1,3,7" is Monday, Wednesday and Sunday.
         */
        private String weekArray; // "1,3,7" (1 = Monday)
        private String dateArray; // "yyyy-MM-dd,yyyy-MM-dd"
        private List<DoorArrayBean> doorArray;
        /**
         * Not transient, so the flag is serialized with the entry, and an entry put in a Bundle
         * keeps its state.
         */
        private boolean showDel; // local: delete button shown

        public IdBean getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public int getUserRole() {
            return userRole;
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

        public boolean isShowDel() {
            return showDel;
        }

        /**
         * The only setter: every other field keeps what was filled in.
         */
        public void setShowDel(boolean showDel) {
            this.showDel = showDel;
        }

        /**
         * Holds only the mobile, unlike the detail entity's IdBean, which also has authzUid.
         */
        public static class IdBean implements Serializable {
            private String mobile;

            public String getMobile() {
                return mobile;
            }
        }

        /**
         * Must stay Serializable, like every type ListBean holds, or writing the Bundle fails at
         * run time.
         */
        public static class DoorArrayBean implements Serializable {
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
}
