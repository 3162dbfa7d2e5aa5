/*
 * Holds a user-info response: a string code plus one nested UserInfo record. It has getters only,
 * so its values come from field population such as JSON mapping, not from setters.
 */
package com.galrera.framework.bean.resp;

public class RespUserInfoBean {
    private String code;
    private UserInfo data;

    public String getCode() {
        return code;
    }

    /**
     * Null when the response carried no data object, so check it before reading UserInfo fields.
     */
    public UserInfo getData() {
        return data;
    }

    /**
     * Profile fields of the logged-in user, all kept as strings as received.
     */
    public static class UserInfo {
        private String userName;
        private String avatar;
        private String userType;
        /**
         * A raw string; format it with DateUtils.dateToString if it uses one of the two patterns
         * that method accepts.
         */
        private String endDate;
        private String loginName;
        private String phonenumber;

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUserType() {
            return userType;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getPhonenumber() {
            return phonenumber;
        }
    }
}
