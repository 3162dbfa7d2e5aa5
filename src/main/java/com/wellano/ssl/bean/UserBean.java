/*
 * Response holding the task-center user's id, invite code and referral code.
 */
package com.wellano.ssl.bean;

/**
 * 任务中心用户 (AppService.getUserId)
 */
public class UserBean {

    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String inviteCode;
        /**
         * An int, so a missing value reads as 0 rather than null.
         */
        private int userId;
        /** 空或 "null" 表示尚未填写推荐码 */
        private String referralCode;

        public String getInviteCode() {
            return inviteCode;
        }

        public int getUserId() {
            return userId;
        }

        public String getReferralCode() {
            return referralCode;
        }
    }
}
