/*
 * Holds a user's profile and account state as a serializable bean whose setters store values
 * unchanged. A few getters normalise on read and leave the field itself alone. getAvatar passes
 * the stored avatar through StringUtils.getRealPicThumbUrl, while getNoHttpAvatar returns it raw.
 * getBalance truncates to two decimals, getFreezeBalance strips trailing zeros, and both turn null
 * into zero. getNickName passes the stored value through StringUtils.replaceBlank. getSexValue and
 * isMan derive a label and a flag from the gender code.
 */
package com.ld.cupidlove.entity;

import com.ld.cupidlove.utils.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;

public class UserInfo implements Serializable {
    private String avatar;
    /**
     * Stored exactly as set; getBalance returns a truncated copy, so the scale callers see can
     * differ from this field.
     */
    private BigDecimal balance;
    private int crystalSumNum;
    /**
     * Also stored as set; getFreezeBalance strips trailing zeros only on the way out.
     */
    private BigDecimal freezeBalance;
    private String gender;
    private int id;
    private int idAuth;
    private String identityId;
    private String invitationCode;
    private String isBussiness;
    private String isNode;
    private String isNodeNeedCount;
    private String isPayPwd;
    private String isSupply;
    private String isWithdrawal;
    private String mobile;
    private String nationality;
    private String nickName;
    private int nodeId;
    private String realName;
    private String token;
    private long tokenTime;
    private String userEcologyPartner;
    private String checkPush;

    public String getCheckPush() {
        return checkPush;
    }

    public void setCheckPush(String checkPush) {
        this.checkPush = checkPush;
    }

    public String getUserEcologyPartner() {
        return userEcologyPartner;
    }

    public void setUserEcologyPartner(String userEcologyPartner) {
        this.userEcologyPartner = userEcologyPartner;
    }

    /**
     * Returns StringUtils.getRealPicThumbUrl applied to the stored avatar on every call; the field
     * is never rewritten, so getNoHttpAvatar still sees exactly what setAvatar stored.
     */
    public String getAvatar() {
        return StringUtils.getRealPicThumbUrl(avatar);
    }

    /**
     * Gives the avatar as stored, skipping the conversion that getAvatar applies.
     */
    public String getNoHttpAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public BigDecimal getBalance() {
        if (balance != null) {
            // ROUND_DOWN cuts toward zero rather than rounding: 12.349 becomes 12.34, -3.457
            // becomes -3.45, and a scale-0 value 7 becomes 7.00. A new BigDecimal is returned and
            // the field keeps its full precision.
            return balance.setScale(2, BigDecimal.ROUND_DOWN);
        } else {
            // A null balance reads as zero with scale 0, so it prints as 0 rather than the 0.00
            // that the scaled branch would give.
            return new BigDecimal(0);
        }
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public int getCrystalSumNum() {
        return crystalSumNum;
    }

    public void setCrystalSumNum(int crystalSumNum) {
        this.crystalSumNum = crystalSumNum;
    }

    public BigDecimal getFreezeBalance() {
        if (freezeBalance == null) {
            // Null reads as zero, matching the null case of getBalance.
            return new BigDecimal(0).stripTrailingZeros();
        }
        // Stripping changes only the scale: 5.500 reads as 5.5, but 100 reads as 1E+2, whose
        // toString uses exponent form, so display code wanting plain digits needs toPlainString.
        return freezeBalance.stripTrailingZeros();
    }

    public void setFreezeBalance(BigDecimal freezeBalance) {
        this.freezeBalance = freezeBalance;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getSexValue() {
        // Any gender outside the two codes that isMan accepts, null included, falls through to the
        // second label.
        if (isMan()) {
            return "小哥哥";
        } else {
            return "小姐姐";
        }
    }

    public boolean isMan() {
        // Calling equals on the literals keeps a null gender from throwing; both "01" and "1" give
        // true and every other value gives false.
        return "01".equals(gender) || "1".equals(gender);
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdAuth() {
        return idAuth;
    }

    public void setIdAuth(int idAuth) {
        this.idAuth = idAuth;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getIsBussiness() {
        return isBussiness;
    }

    public void setIsBussiness(String isBussiness) {
        this.isBussiness = isBussiness;
    }

    public String getIsNode() {
        return isNode;
    }

    public void setIsNode(String isNode) {
        this.isNode = isNode;
    }

    public String getIsNodeNeedCount() {
        return isNodeNeedCount;
    }

    public void setIsNodeNeedCount(String isNodeNeedCount) {
        this.isNodeNeedCount = isNodeNeedCount;
    }

    public String getIsPayPwd() {
        return isPayPwd;
    }

    public void setIsPayPwd(String isPayPwd) {
        this.isPayPwd = isPayPwd;
    }

    public String getIsSupply() {
        return isSupply;
    }

    public void setIsSupply(String isSupply) {
        this.isSupply = isSupply;
    }

    public String getIsWithdrawal() {
        return isWithdrawal;
    }

    public void setIsWithdrawal(String isWithdrawal) {
        this.isWithdrawal = isWithdrawal;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getNickName() {
        // Each read passes the stored nickname through StringUtils.replaceBlank, while setNickName
        // keeps the raw text.
        return StringUtils.replaceBlank(nickName);
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getNodeId() {
        return nodeId;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getTokenTime() {
        return tokenTime;
    }

    public void setTokenTime(long tokenTime) {
        this.tokenTime = tokenTime;
    }
}
