/*
 * Response holding the total withdrawable balance in its data object.
 */
package com.wellano.ssl.bean;

/**
 * 账户总余额 (AppService.getBalance)
 */
public class AllBalanceBean {

    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * Null when the response carries no data, so check it before reading amount.
     */
    public static class DataDTO {
        /** 可提现余额，单位分 */
        private int amount;

        public int getAmount() {
            return amount;
        }
    }
}
