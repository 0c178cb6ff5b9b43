/*
 * Models the order detail reply: the order header (number, status, total, payment type, contact,
 * address, remark, creation time), its goods lines, and the seconds left to pay. Each goods line
 * keeps its chosen options as JSON text that parses into a list of the nested SkuName key/value
 * pairs. Fields are read through getters only, and nothing here computes or checks a value.
 */
package com.ld.cupidlove.entity.order;

import java.math.BigDecimal;
import java.util.List;

/**
 * An order with its goods; surplusTime is the seconds left to pay.
 */
public class OrderDetailEntity {
    private OrderBean order;
    private List<OrderDetailsBean> orderDetails;
    /**
     * A long that is 0 when the reply omits it, since an unset long defaults to 0, so a missing
     * value reads the same as no time left.
     */
    private long surplusTime;

    public OrderBean getOrder() {
        return order;
    }

    public List<OrderDetailsBean> getOrderDetails() {
        return orderDetails;
    }

    public long getSurplusTime() {
        return surplusTime;
    }

    /**
     * The order itself: who it goes to, what it costs, how it was paid.
     */
    public static class OrderBean {
        private String id;
        private String orderNo;
        private String status;
        private BigDecimal totalPrice;
        private String payType;
        private String contactName;
        private String contactMobileNo;
        private String address;
        private String remark;
        /**
         * A plain long rather than a date object, so any formatting is left to callers.
         */
        private long createTime;

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getStatus() {
            return status;
        }

        public BigDecimal getTotalPrice() {
            return totalPrice;
        }

        public String getPayType() {
            return payType;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactMobileNo() {
            return contactMobileNo;
        }

        public String getAddress() {
            return address;
        }

        public String getRemark() {
            return remark;
        }

        public long getCreateTime() {
            return createTime;
        }
    }

    /**
     * One good of the order; goodsSkuName is a JSON list of SkuName, refuseType the kind of its
     * return if any.
     */
    public static class OrderDetailsBean {
        /**
         * This id is an int while OrderBean's id is a String, so the two cannot be swapped without
         * a conversion.
         */
        private int id;
        private String goodsName;
        private String firstPicForBanner;
        private BigDecimal price;
        private int num;
        /**
         * Taken as sent, with no check that it equals price times num. For example, price 9.90
         * with num 3 matches only if the server sends 29.70.
         */
        private BigDecimal totalPrice;
        /**
         * Raw JSON text such as [{"key":"颜色","value":"红色"}]. It must be parsed a second time into
         * SkuName objects before its options can be shown.
         */
        private String goodsSkuName;
        private String status;
        private String refuseType;

        public int getId() {
            return id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getFirstPicForBanner() {
            return firstPicForBanner;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }

        public BigDecimal getTotalPrice() {
            return totalPrice;
        }

        public String getGoodsSkuName() {
            return goodsSkuName;
        }

        public String getStatus() {
            return status;
        }

        public String getRefuseType() {
            return refuseType;
        }
    }

    /**
     * An option of a good as ordered, e.g. key "颜色" and value "红色".
     */
    public static class SkuName {
        /**
         * Only these two keys are read from each element of the goodsSkuName list. Any other key
         * in an element is ignored.
         */
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
