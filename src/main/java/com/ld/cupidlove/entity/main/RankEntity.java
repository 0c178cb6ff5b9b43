/*
 * Holds one leaderboard row read-only. A witness row fills the sender and receiver pairs, while
 * charm and true-love rows fill the single avatar and nickName. Read the fields that fit the board
 * being shown.
 */
package com.ld.cupidlove.entity.main;

import java.math.BigDecimal;

/**
 * A leaderboard row: a couple (witness rank) or one person (charm and true-love ranks).
 */
public class RankEntity {
    private String sendUserAvatar;
    private String sendUserName;
    private String recieverUserAvatar;
    private String recieverUserName;
    /**
     * Primitive, so it reads 0 when it is not filled.
     */
    private int number;
    private String avatar;
    private String nickName;
    /**
     * BigDecimal; compare amounts with compareTo, not equals.
     */
    private BigDecimal amount;

    public String getSendUserAvatar() {
        return sendUserAvatar;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public String getRecieverUserAvatar() {
        return recieverUserAvatar;
    }

    public String getRecieverUserName() {
        return recieverUserName;
    }

    public int getNumber() {
        return number;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public BigDecimal getAmount() {
        return amount;
    }
}
