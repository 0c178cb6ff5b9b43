/*
 * Holds one shop good: id, name, price and banner picture. The fields have getters only and no
 * setters or constructor, so only a reflection-based reader such as Gson can fill them.
 */
package com.ld.cupidlove.entity.mall;

import java.math.BigDecimal;

/**
 * A good in the shop lists.
 */
public class MallGoods {
    private int id;
    private String goodsName;
    /**
     * A BigDecimal keeps the price's decimal digits exact, e.g. 9.90 stays 9.90 rather than a
     * binary approximation.
     */
    private BigDecimal price;
    private String firstPicForBanner;

    public int getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getFirstPicForBanner() {
        return firstPicForBanner;
    }
}
