package com.ld.cupidlove.entity.main;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * A shop good with its option groups and the stock entries their combinations lead to.
 */
public class GoodEntity implements Serializable {
    /**
     * goods, groupSkus and goodsSku are null until assigned.
     */
    private GoodsBean goods;
    private List<GroupSkusBean> groupSkus;
    /**
     * A chosen combination of options is matched to a stock entry here through goodsSkuIds.
     */
    private List<GoodsSkuBean> goodsSku;

    public GoodsBean getGoods() {
        return goods;
    }

    public List<GroupSkusBean> getGroupSkus() {
        return groupSkus;
    }

    public List<GoodsSkuBean> getGoodsSku() {
        return goodsSku;
    }

    /**
     * The good itself; goodsBanner and details are picture lists as text.
     */
    public static class GoodsBean implements Serializable {
        private String goodsName;
        private String unit;
        private BigDecimal price;
        /**
         * goodsBanner and details are single strings, so split them into pictures before use.
         */
        private String goodsBanner;
        private String details;
        private String firstPicForBanner;

        public String getGoodsName() {
            return goodsName;
        }

        public String getUnit() {
            return unit;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public String getGoodsBanner() {
            return goodsBanner;
        }

        public String getDetails() {
            return details;
        }

        public String getFirstPicForBanner() {
            return firstPicForBanner;
        }
    }

    /**
     * A stock entry: the option ids it stands for, and its price.
     */
    public static class GoodsSkuBean implements Serializable {
        private int id;
        /**
         * This text holds option ids, while GoodsGroupSkusRepsBean.id is an int. Convert before
         * comparing.
         */
        private String goodsSkuIds;
        /**
         * A stock entry has its own price, separate from GoodsBean.price.
         */
        private BigDecimal price;

        public int getId() {
            return id;
        }

        public String getGoodsSkuIds() {
            return goodsSkuIds;
        }

        public BigDecimal getPrice() {
            return price;
        }
    }

    /**
     * An option group, e.g. a colour, with its options.
     */
    public static class GroupSkusBean implements Serializable {
        /**
         * The nested beans are static and Serializable, so a GoodEntity serializes whole without
         * an outer reference.
         */
        private String skuName;
        private List<GoodsGroupSkusRepsBean> goodsGroupSkusReps;

        public String getSkuName() {
            return skuName;
        }

        public List<GoodsGroupSkusRepsBean> getGoodsGroupSkusReps() {
            return goodsGroupSkusReps;
        }

        /**
         * One option of a group.
         */
        public static class GoodsGroupSkusRepsBean implements Serializable {
            private int id;
            /**
             * This skuName names one option, while GroupSkusBean.skuName names the whole group.
             */
            private String skuName;

            public int getId() {
                return id;
            }

            public String getSkuName() {
                return skuName;
            }
        }
    }
}
