/*
 * Holds a login reply as read-only data: the session token plus a nested UserBean. Neither class
 * has setters or a constructor that takes values, so the getters return whatever was placed in the
 * private fields.
 */
package com.torvalio.phoneopendoor.data.model;

/**
 * Login reply: session token and the user.
 */
public class LoginEntity {
    private String appUserToken;
    private UserBean user;

    public String getAppUserToken() {
        return appUserToken;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Nested user record; the primitive id and role read 0 when they were never set.
     */
    public static class UserBean {
        private int id;
        private String nickName;
        private String mobile;
        private String head;
        private String password;
        private int role; // "1" = admin

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getHead() {
            return head;
        }

        public String getPassword() {
            return password;
        }

        public int getRole() {
            return role;
        }
    }
}
