/*
 * Result of grabbing a task; on failure msg carries the text to show.
 */
package com.wellano.ssl.bean;

/**
 * 领取任务结果 (AppService.orderGrabbing): code 0 成功, 9 失败并带 msg
 */
public class GetTaskBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
