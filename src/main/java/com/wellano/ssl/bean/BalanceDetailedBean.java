/*
 * Response listing balance entries, each with a name, a direction flag, an amount in fen and a
 * creation time.
 */
package com.wellano.ssl.bean;

import java.util.List;

/**
 * 账户余额明细 (AppService.getBalanceDetailed)
 */
public class BalanceDetailedBean {

    private int code;
    private int total;
    private List<RowsDTO> rows;

    public int getCode() {
        return code;
    }

    public int getTotal() {
        return total;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    public static class RowsDTO {
        private String orderName;
        /** 0 收入, 其他 支出 */
        private int type;
        /** 单位分 */
        private int amount;
        /**
         * Kept as a raw string; DateUtils.dateToString can reformat it when it matches one of that
         * method's patterns.
         */
        private String createTime;

        public String getOrderName() {
            return orderName;
        }

        public int getType() {
            return type;
        }

        public int getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
