/*
 * Response for the task list: code, message, total and task rows.
 */
package com.wellano.ssl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 任务列表 (AppService.getTaskList)
 */
public class TaskListBean {

    private int code;
    private String msg;
    private int total;
    private List<RowsDTO> rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    /**
     * Serializable so a task row can be passed whole to another screen in an Intent.
     */
    public static class RowsDTO implements Serializable {
        private String orderNo;
        private String name;
        private String endTime;
        /** 佣金，单位分 */
        private int salePrice;
        /** "0" 未领取, "1" 已领取 */
        private String collectFlag;
        private String channelNo;

        public String getOrderNo() {
            return orderNo;
        }

        public String getName() {
            return name;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getSalePrice() {
            return salePrice;
        }

        public String getCollectFlag() {
            return collectFlag;
        }

        public String getChannelNo() {
            return channelNo;
        }
    }
}
