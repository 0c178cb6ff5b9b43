/*
 * Holds one gift item with an id, label, name, pictures, price, counts, meaning and a record id.
 * Most members are plain accessors. getCoverPic turns a relative picture path into a full URL on a
 * fixed image host, and isFree checks the label. The class is Serializable, and its fields are
 * Strings and BigDecimals.
 */
package com.ld.cupidlove.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class GiftEntity implements Serializable {

    /**
     * id : string
     * label : string
     * goodsName : string
     * coverPic : string
     */

    private String id;
    private String label;
    private String goodsName;
    private String coverPic;
    /**
     * The price is kept as text while num and saleNum are BigDecimal, so the price must be parsed
     * before it is used in arithmetic.
     */
    private String price;
    private BigDecimal num;
    private String goodsPic;
    private String loveRecordId; //礼物记录id
    private String meaning;//寓意
    private BigDecimal saleNum;//礼物数量

    public String getLoveRecordId() {
        return loveRecordId;
    }

    public void setLoveRecordId(String loveRecordId) {
        this.loveRecordId = loveRecordId;
    }

    public BigDecimal getNum() {
        return num;
    }

    public void setNum(BigDecimal num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Any value that contains "http" anywhere, which includes "https", is returned unchanged.
     * Other values get the host prefix after each "//" is collapsed to "/", so "a//b.png" becomes
     * the prefix followed by "a/b.png". A null coverPic throws NullPointerException.
     */
    public String getCoverPic() {
        // Relative paths are resolved against the image host
        if(coverPic.contains("http")||coverPic.contains("https"))
        {
            return coverPic;
        }
        return "http://images.example/"+coverPic.replace("//","/");
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public BigDecimal getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(BigDecimal saleNum) {
        this.saleNum = saleNum;
    }

    /**
     * "free".equals(label) puts the literal first, so a null label gives false instead of
     * throwing.
     */
    public boolean isFree()
    {
        return "free".equals(label);
    }
}
