/*
 * Models one entry of the order list reply: order id, number, status, total, creation time, and
 * the goods it holds. Each goods line mirrors OrderDetailEntity's line but has no id, status or
 * return kind. Each line keeps its options as JSON text meant for the nested SkuName type.
 */
package com.ld.cupidlove.entity.order;

import java.math.BigDecimal;
import java.util.List;

/**
 * An order in my order list.
 */
public class OrderEntity {
    private String id;
    private String orderNo;
    private String status;
    private BigDecimal totalPrice;
    private long createTime;
    /**
     * Stays null when the reply has no goods key, so check for null before iterating.
     */
    private List<MallOrderDetailsBean> mallOrderDetails;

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

    public long getCreateTime() {
        return createTime;
    }

    public List<MallOrderDetailsBean> getMallOrderDetails() {
        return mallOrderDetails;
    }

    /**
     * One good of the order; goodsSkuName is a JSON list of SkuName.
     */
    public static class MallOrderDetailsBean {
        private String goodsName;
        private String firstPicForBanner;
        private BigDecimal price;
        private int num;
        private BigDecimal totalPrice;
        /**
         * Text, not a list: it needs a second parse into a list of SkuName before the chosen
         * options can be shown.
         */
        private String goodsSkuName;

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
    }

    /**
     * An option of a good as ordered, e.g. key "颜色" and value "红色".
     */
    public static class SkuName {
        /**
         * Has the same shape as OrderDetailEntity.SkuName but is a separate type, so a list parsed
         * as one cannot be passed where the other is expected.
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
