/*
 * Models the return or refund request of one ordered good: its status and kind, the refund amount,
 * the buyer's reason with remark and picture, the merchant's refusal remark and return contact,
 * the return shipment's carrier and number, and two time values. It implements Serializable, and
 * its String, BigDecimal and long fields are serializable too, so the whole object can travel in
 * an Intent extra or a Bundle.
 */
package com.ld.cupidlove.entity.order;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A return or refund request of an ordered good; surplusTime is the seconds left for its next step.
 */
public class RefundOrderEntity implements Serializable {
    private String status;
    private String refuseType;
    private BigDecimal refusePrice;
    private String refuseReason;
    private String refuseReasonRemark;
    private String refuseReasonPic;
    private String merchantRefuseRemark;
    private String merchantContactName;
    private String merchantContactTel;
    private String merchantContactAddress;
    private String logisticsCompany;
    private String logisticsNo;
    /**
     * A long that is 0 when absent, since an unset long defaults to 0.
     */
    private long surplusTime;
    private long createTime;

    public String getStatus() {
        return status;
    }

    public String getRefuseType() {
        return refuseType;
    }

    public BigDecimal getRefusePrice() {
        return refusePrice;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getRefuseReasonRemark() {
        return refuseReasonRemark;
    }

    public String getRefuseReasonPic() {
        return refuseReasonPic;
    }

    public String getMerchantRefuseRemark() {
        return merchantRefuseRemark;
    }

    public String getMerchantContactName() {
        return merchantContactName;
    }

    public String getMerchantContactTel() {
        return merchantContactTel;
    }

    public String getMerchantContactAddress() {
        return merchantContactAddress;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public long getSurplusTime() {
        return surplusTime;
    }

    public long getCreateTime() {
        return createTime;
    }
}
