/*
 * Response listing past withdrawals: a total and one row per request with account, status, amount
 * and time. There is no code field here.
 */
package com.wellano.ssl.bean;

import java.util.List;

/**
 * 提现记录 (AppService.getCashHistory)
 */
public class CashHistoryBean {

    private int total;
    private List<RowsDTO> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    /**
     * Status and acctType are ints whose meaning comes from the field comments, so compare them
     * against those values.
     */
    public static class RowsDTO {
        /** 0 支付宝, 其他 微信 */
        private int acctType;
        private String acctName;
        private String acctNo;
        /** 0 审核中, 1 审核通过, 2 审核失败 */
        private int status;
        /** 单位分 */
        private int amount;
        /**
         * A raw string, like the other time fields in these beans.
         */
        private String createTime;

        public int getAcctType() {
            return acctType;
        }

        public String getAcctName() {
            return acctName;
        }

        public String getAcctNo() {
            return acctNo;
        }

        public int getStatus() {
            return status;
        }

        public int getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
