/*
 * Response of the user's own orders: a total and the order rows. There is no code field.
 */
package com.wellano.ssl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单 (AppService.getMyOrder)
 */
public class MyTaskBean {

    private int total;
    private List<RowsDTO> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    /**
     * Serializable, so a row can be put whole into an Intent extra or Bundle to pass it to another
     * screen.
     */
    public static class RowsDTO implements Serializable {
        /** 0 待提交, 1 审核中, 2 审核通过, 3 审核失败 */
        private int auditStatus;
        private String orderNo;
        private String jobName;
        /** 佣金，单位分 */
        private int settPrice;
        private String submitTime;
        private String reqDate;
        /**
         * Kept as a string exactly as the server sent it.
         */
        private String voucher1;
        private String channelNo;
        /**
         * Held alongside orderNo and channelNo as received.
         */
        private String requestNo;

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getJobName() {
            return jobName;
        }

        public int getSettPrice() {
            return settPrice;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public String getReqDate() {
            return reqDate;
        }

        public String getVoucher1() {
            return voucher1;
        }

        public String getChannelNo() {
            return channelNo;
        }

        public String getRequestNo() {
            return requestNo;
        }
    }
}
