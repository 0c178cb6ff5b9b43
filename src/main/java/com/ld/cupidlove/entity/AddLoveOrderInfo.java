package com.ld.cupidlove.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An order for a love gift or expression: what is paid and for what. jsonData is the
 * AddGoodsGiftInfo of a gift order as JSON text.
 */
public class AddLoveOrderInfo implements Serializable {
    private String orderNo;
    private String goodsName;
    /**
     * Prices are BigDecimal to keep exact decimals. Compare them with compareTo, since equals also
     * checks scale, so 1.0 and 1.00 are not equal.
     */
    private BigDecimal goodsPrice;
    private int num;
    private BigDecimal payPrice;
    private String coverPic;
    private String jsonData;

    public String getOrderNo() {
        return orderNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public BigDecimal getGoodsPrice() {
        return goodsPrice;
    }

    public int getNum() {
        return num;
    }

    public BigDecimal getPayPrice() {
        return payPrice;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getJsonData() {
        return jsonData;
    }
}
