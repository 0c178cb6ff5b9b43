/*
 * Carries the result of opening stars: a stars amount and a rank that is given either as a rate or
 * as a number.
 */
package com.ld.cupidlove.entity;

import java.math.BigDecimal;

/**
 * 开通点星 返回实体类
 */
public class StartInfoCountEntity{

    /**
     * Both BigDecimal fields start at zero instead of null, while sortNum has no default and stays
     * null until set.
     */
    private BigDecimal starsAmount =BigDecimal.ZERO;//体验开通可获得令牌数量 TA能开通星级数量

    private BigDecimal sortRate = BigDecimal.ZERO;// 排名 排名比率（百分之多少的人）
    private Integer sortNum;//排名 和比率 只能取一个值 先取有值的一个，都有值的话就用排名，都没值的话不显示

    public BigDecimal getStarsAmount() {
        return starsAmount;
    }

    public void setStarsAmount(BigDecimal starsAmount) {
        this.starsAmount = starsAmount;
    }



    public BigDecimal getSortRate() {
        return sortRate;
    }

    public void setSortRate(BigDecimal sortRate) {
        this.sortRate = sortRate;
    }

    public Integer getSortNum() {
        return sortNum;
    }

    public void setSortNum(Integer sortNum) {
        this.sortNum = sortNum;
    }



}
