/*
 * Bean for one love record: sender and receiver names and avatars, record id, counts, flags and
 * two amounts. Most members are plain getters and setters. The two amount getters instead return a
 * truncated copy. The two counts are boxed Integers that start at 0 but are read and written as
 * int.
 */
package com.ld.cupidlove.entity.user;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MainLoveEntity {
    private String address;
    private String checkWish;
    private String checkWitness;
    private long createTime;
    private int loveRecordId;
    private String pic;
    private String reamrk;
    private String recieverUserAvatar;
    private String recieverUserName;
    private String sendUserAvatar;
    private String sendUserName;
    private int userMerchantId;
    /**
     * Both counts are boxed but start at 0, and their setters take int. So getWitnessNum and
     * getWishNum can unbox them without a null.
     */
    private Integer witnessNum=0;
    private Integer wishNum =0;
    private BigDecimal splitAmount;

    private BigDecimal surplusAmount;


    /**
     * This overload takes a boxed Integer and unboxes it into the int field, so passing null
     * throws NullPointerException. The int overload below stores the value directly.
     */
    public void setLoveRecordId(Integer loveRecordId){this.loveRecordId=loveRecordId;}

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCheckWish() {
        return checkWish;
    }

    public void setCheckWish(String checkWish) {
        this.checkWish = checkWish;
    }

    public String getCheckWitness() {
        return checkWitness;
    }

    public void setCheckWitness(String checkWitness) {
        this.checkWitness = checkWitness;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getLoveRecordId() {
        return loveRecordId;
    }

    public void setLoveRecordId(int loveRecordId) {
        this.loveRecordId = loveRecordId;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getReamrk() {
        return reamrk;
    }

    public void setReamrk(String reamrk) {
        this.reamrk = reamrk;
    }

    public String getRecieverUserAvatar() {
        return recieverUserAvatar;
    }

    public void setRecieverUserAvatar(String recieverUserAvatar) {
        this.recieverUserAvatar = recieverUserAvatar;
    }

    public String getRecieverUserName() {
        return recieverUserName;
    }

    public void setRecieverUserName(String recieverUserName) {
        this.recieverUserName = recieverUserName;
    }

    public String getSendUserAvatar() {
        return sendUserAvatar;
    }

    public void setSendUserAvatar(String sendUserAvatar) {
        this.sendUserAvatar = sendUserAvatar;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public int getUserMerchantId() {
        return userMerchantId;
    }

    public void setUserMerchantId(int userMerchantId) {
        this.userMerchantId = userMerchantId;
    }


    public int getWishNum() {
        return wishNum;
    }

    public void setWishNum(int wishNum) {
        this.wishNum = wishNum;
    }

    public int getWitnessNum() {
        return witnessNum;
    }

    public void setWitnessNum(int witnessNum) {
        this.witnessNum = witnessNum;
    }


    public BigDecimal getSplitAmount() {
        // Null reads as zero. Otherwise the value is cut, not rounded, to two decimals and
        // trailing zeros are dropped: 12.3456 gives 12.34, 5.109 gives 5.1, and 3.999 gives 3.99.
        // The field itself is left unchanged.
        if(splitAmount==null){
            return new BigDecimal(0).setScale(2, RoundingMode.DOWN).stripTrailingZeros();
        }
        // stripTrailingZeros can leave a negative scale: 100 becomes 1E+2, which toString prints
        // in exponent form, while toPlainString prints 100.
        return splitAmount.setScale(2, RoundingMode.DOWN).stripTrailingZeros();

    }

    public void setSplitAmount(BigDecimal splitAmount) {
        this.splitAmount = splitAmount;
    }

    public BigDecimal getSurplusAmount() {
        // Uses the same null-to-zero rule and two-decimal truncation as getSplitAmount.
        if(surplusAmount==null){
            return  new BigDecimal(0).setScale(2, RoundingMode.DOWN).stripTrailingZeros();
        }
        return surplusAmount.setScale(2, RoundingMode.DOWN).stripTrailingZeros();

    }

    public void setSurplusAmount(BigDecimal surplusAmount) {
        this.surplusAmount = surplusAmount;
    }
}
