/*
 * Carries a full user record. It has the same seventeen fields, with the same names and types, as
 * SetPasswordBean, plus realName, identityId, three card strings and an updateTime. Each accessor
 * reads or writes a single field with no checks, so the bean is only as complete as whatever
 * filled it. Because it is a separate class with no shared supertype, it cannot be passed where
 * SetPasswordBean is expected, and values must be copied field by field.
 */
package com.ld.cupidlove.model.bean;

public class UpdateAvatarBean {

    private String avatar;
    /**
     * Balances are doubles that default to 0.0, so an unset balance and a real zero balance look
     * the same to a caller.
     */
    private double balance;
    /**
     * createTime and updateTime are independent longs; this class neither sets nor compares them.
     */
    private long createTime;
    /**
     * faceCard, handCard and sideCard are three independent Strings, each null until set; the
     * class does not require all three to be filled together.
     */
    private String faceCard;
    /**
     * An int, so values other than 0 and 1 are accepted as they are, as with idAuth.
     */
    private int fingerprint;
    private double freezeBalance;
    private String gender;
    private String handCard;
    /**
     * id and userId are separate ints, and no link is kept between them.
     */
    private int id;
    private int idAuth;
    /**
     * identityId and realName are plain Strings with no format or length rule applied here.
     */
    private String identityId;
    private String invitationCode;
    /**
     * invitationPondNum and invitationSurplusNum are set independently, and the bean keeps no
     * relation between them.
     */
    private int invitationPondNum;
    private int invitationSurplusNum;
    private String nationality;
    private String nickName;
    private String paymentPassword;
    private String realName;
    /**
     * Reads 0 when no referee has been set, since int fields cannot be null.
     */
    private int refereeId;
    private String sideCard;
    private String telNo;
    private long updateTime;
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

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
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

    public String getSideCard() {
        return sideCard;
    }

    public void setSideCard(String sideCard) {
        this.sideCard = sideCard;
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

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHandCard() {
        return handCard;
    }

    public void setHandCard(String handCard) {
        this.handCard = handCard;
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

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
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

    public String getFaceCard() {
        return faceCard;
    }

    public void setFaceCard(String faceCard) {
        this.faceCard = faceCard;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}
