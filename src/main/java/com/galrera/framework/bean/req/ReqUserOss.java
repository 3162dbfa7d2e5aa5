/*
 * Wide request carrying paging, record lookup (log id, request number), status flags, and a code's
 * type, content and color, all with getters only. Nothing here assigns a field, so each reads null
 * unless filled reflectively.
 */
package com.galrera.framework.bean.req;

public class ReqUserOss {
    private String appId;
    private String pageIndex;
    private String pageSize;
    private String logId;
    private String requestNo;
    /**
     * userStatus and delFlag are strings, not booleans or numbers, so comparisons must use equals
     * on the exact text.
     */
    private String userStatus;
    private String delFlag;
    private String codeType;
    private String content;
    /**
     * fileName and fileSuffix are separate fields; nothing here joins or checks them.
     */
    private String fileName;
    private String fileSuffix;
    private String domain;
    private String userRemark;
    /**
     * userTemplete keeps its spelling. A mapper that works from field names reads and writes it
     * under exactly that name.
     */
    private String userTemplete;
    private String codeColor;
    private String token;

    public String getAppId() {
        return appId;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getLogId() {
        return logId;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getCodeType() {
        return codeType;
    }

    public String getContent() {
        return content;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public String getDomain() {
        return domain;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public String getUserTemplete() {
        return userTemplete;
    }

    public String getCodeColor() {
        return codeColor;
    }

    public String getToken() {
        return token;
    }
}
