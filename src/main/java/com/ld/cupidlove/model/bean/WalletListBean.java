package com.ld.cupidlove.model.bean;

import java.math.BigDecimal;

/**
 * A wallet record: tableType and inType say where it came from and which way it went.
 */
public class WalletListBean {
    private int id;
    /**
     * Both codes are Strings, so compare them as text.
     */
    private String tableType;
    private String inType;
    private String remark;
    /**
     * A separate text from remark; either one may be empty for a given record.
     */
    private String incomeRemark;
    private BigDecimal amount;
    private long createTime;

    public int getId() {
        return id;
    }

    public String getTableType() {
        return tableType;
    }

    public String getInType() {
        return inType;
    }

    public String getRemark() {
        return remark;
    }

    public String getIncomeRemark() {
        return incomeRemark;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public long getCreateTime() {
        return createTime;
    }
}
