/*
 * Carries a user's account data: ids, profile text, a payment password string, balances,
 * invitation counters and a referee id. It has no logic beyond one getter and setter per field.
 * Every field also appears, with the same name and type, in UpdateAvatarBean, which adds six more,
 * but the two share no supertype, so moving data between them means copying field by field.
 */
package com.ld.cupidlove.model.bean;

public class SetPasswordBean {

    private String avatar;
    /**
     * Amounts are doubles here, unlike UserInfoBean, where they are BigDecimal and trimmed of
     * trailing zeros on read.
     */
    private double balance;
    private long createTime;
    /**
     * An int, not a boolean, so any whole number can be stored; nothing in this class limits it to
     * 0 or 1, and the same holds for idAuth.
     */
    private int fingerprint;
    private double freezeBalance;
    private String gender;
    /**
     * id and userId are kept as separate ints; nothing here ties one to the other.
     */
    private int id;
    private int idAuth;
    private String invitationCode;
    /**
     * invitationPondNum and invitationSurplusNum are set independently, and the bean keeps no
     * relation between them.
     */
    private int invitationPondNum;
    private int invitationSurplusNum;
    private String nationality;
    private String nickName;
    /**
     * Stored and returned as the same String reference, with no transformation in this class.
     */
    private String paymentPassword;
    /**
     * Reads 0 when unset, since an int field cannot hold null.
     */
    private int refereeId;
    private String telNo;
    private int userId;


    public int getRefereeId() {
        return refereeId;
    }

    public void setRefereeId(int refereeId) {
        this.refereeId = refereeId;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPaymentPassword() {
        return paymentPassword;
    }

    public void setPaymentPassword(String paymentPassword) {
        this.paymentPassword = paymentPassword;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getIdAuth() {
        return idAuth;
    }

    public void setIdAuth(int idAuth) {
        this.idAuth = idAuth;
    }


    public String getTelNo() {
        return telNo;
    }

    public void setTelNo(String telNo) {
        this.telNo = telNo;
    }

    public int getInvitationPondNum() {
        return invitationPondNum;
    }

    public void setInvitationPondNum(int invitationPondNum) {
        this.invitationPondNum = invitationPondNum;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(int fingerprint) {
        this.fingerprint = fingerprint;
    }

    public int getInvitationSurplusNum() {
        return invitationSurplusNum;
    }

    public void setInvitationSurplusNum(int invitationSurplusNum) {
        this.invitationSurplusNum = invitationSurplusNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getFreezeBalance() {
        return freezeBalance;
    }

    public void setFreezeBalance(double freezeBalance) {
        this.freezeBalance = freezeBalance;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}
