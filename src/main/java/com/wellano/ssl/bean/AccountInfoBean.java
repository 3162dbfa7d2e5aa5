/*
 * Response for the payout account list: a code, a total count and the account rows.
 */
package com.wellano.ssl.bean;

import java.util.List;

/**
 * 收款账号列表 (AppService.getAccountInfo)
 */
public class AccountInfoBean {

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

    /**
     * One payout account with its holder name and account number.
     */
    public static class RowsDTO {
        private String acctName;
        private String acctNo;

        public String getAcctName() {
            return acctName;
        }

        public String getAcctNo() {
            return acctNo;
        }
    }
}
