/*
 * Groups the login data types as static nested classes; the outer class itself has no fields or
 * methods and serves only as a namespace. SmsBean and LoginPsw hold what the client supplies,
 * while LoginBack wraps the returned user in a single DataBean under data.
 */
package com.evdenix.tm.bean;

/**
 * Login request bodies (SmsBean, LoginPsw) and the login reply (LoginBack), which is also the
 * user saved in the "tm" preferences.
 */
public class LoginBean {

    public static class SmsBean {

        /**
         * Only the phone number. No format or length check is done here, so any string set is kept
         * as it is.
         */
        private String phone;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    public static class LoginPsw {

        /**
         * Both fields keep a lowercase p prefix, and the accessors follow it as getpUser and
         * setpUser. Renaming a field therefore means renaming its accessor pair to match.
         */
        private String pUser;
        private String pPassword;

        public String getpUser() {
            return pUser;
        }

        public void setpUser(String pUser) {
            this.pUser = pUser;
        }

        public String getpPassword() {
            return pPassword;
        }

        public void setpPassword(String pPassword) {
            this.pPassword = pPassword;
        }
    }

    public static class LoginBack {

        /**
         * A single object, not a list. It is null until set, so getData().getUserId() throws
         * NullPointerException on a reply whose data was never filled.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            private String userId;
            private String nickname;
            private String headimgurl;
            private String userPhone;
            /**
             * Primitive int, so an unset coin count reads 0, never null, and cannot be told apart
             * from a real zero.
             */
            private int userCoin;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public int getUserCoin() {
                return userCoin;
            }

            public void setUserCoin(int userCoin) {
                this.userCoin = userCoin;
            }
        }
    }
}
