/*
 * Response for one task's detail. It holds the task fields, any comment texts and the current
 * user's order state. A null orderInfo means the user has not taken the task.
 */
package com.wellano.ssl.bean;

import java.util.List;

/**
 * 任务详情 (AppService.getOrderInfo)
 */
public class OrderBean {

    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * Prices are ints in fen, so divide by 100 for display; for example, 150 shows as 1.50.
     */
    public static class DataDTO {
        private List<CommentsDTO> comments;
        private String name;
        /** 单位分 */
        private int salePrice;
        /**
         * Named starTime in the response and kept under that name here.
         */
        private String starTime;
        private String endTime;
        private String channelNo;
        private String companyName;
        private String orderNo;
        /** 1 图片, 2 视频 */
        private int auditType;
        /** 1 按指定内容 */
        private int commentFlag;
        /** 当前用户的订单，未领取时为 null */
        private OrderInfoDTO orderInfo;
        private String description;

        public List<CommentsDTO> getComments() {
            return comments;
        }

        public String getName() {
            return name;
        }

        public int getSalePrice() {
            return salePrice;
        }

        public String getStarTime() {
            return starTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getChannelNo() {
            return channelNo;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getAuditType() {
            return auditType;
        }

        public int getCommentFlag() {
            return commentFlag;
        }

        public OrderInfoDTO getOrderInfo() {
            return orderInfo;
        }

        public String getDescription() {
            return description;
        }

        /**
         * One comment text; its use is tied to commentFlag.
         */
        public static class CommentsDTO {
            private String content;

            public String getContent() {
                return content;
            }
        }

        /**
         * The user's own submission state for this task.
         */
        public static class OrderInfoDTO {
            /** 0 待提交, 1 审核中, 2 审核通过, 3 审核失败 */
            private int auditStatus;
            private String voucher1;
            /**
             * A message accompanying the audit result.
             */
            private String auditMsg;

            public int getAuditStatus() {
                return auditStatus;
            }

            public String getVoucher1() {
                return voucher1;
            }

            public String getAuditMsg() {
                return auditMsg;
            }
        }
    }
}
