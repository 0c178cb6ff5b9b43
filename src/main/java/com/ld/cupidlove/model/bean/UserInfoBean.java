/*
 * Carries a user's profile and account state, with balances as BigDecimal and several is-prefixed
 * flags held as Strings. Most accessors just read or write a field. The two balance getters
 * instead return a trimmed copy through stripTrailingZeros, so the stored value keeps its original
 * scale while callers see the shortest one. Unlike SetPasswordBean and UpdateAvatarBean, it names
 * the phone field mobile and has no userId.
 */
package com.ld.cupidlove.model.bean;

import java.math.BigDecimal;

public class UserInfoBean {

    private String avatar;
    /**
     * Must be non-null before getBalance is called, because the getter dereferences it and a null
     * field throws NullPointerException.
     */
    private BigDecimal balance;
    /**
     * crystalSumNum and nodeId are ints that read 0 until set, while the object fields read null.
     */
    private int crystalSumNum;
    private BigDecimal freezeBalance;
    private String gender;
    private int id;
    private int idAuth;
    private String identityId;
    private String invitationCode;
    /**
     * The is-prefixed fields are Strings, not booleans, so their accepted values come from whoever
     * sets them; this class compares none of them.
     */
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public BigDecimal getBalance() {
        // stripTrailingZeros builds a new BigDecimal: 12.500 reads back as 12.5, and 100.00 reads
        // back as 1E+2, which toString prints in exponent form. The field itself stays unchanged.
        return balance.stripTrailingZeros();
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
        // Same trimming as getBalance, with the same need for freezeBalance to be non-null before
        // the call.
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
        return nickName;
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
}
