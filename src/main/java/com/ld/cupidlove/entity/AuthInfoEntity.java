/*
 * Carries one record of identity-verification data: picture references, a real name, an identity
 * number, a type, a status code and a message. Each field is a plain property with a getter and
 * setter and no checks. Any String field may be null, while idAuth is a primitive that defaults to
 * 0.
 */
package com.ld.cupidlove.entity;

public class AuthInfoEntity {

    /**
     * passportFacePic : string
     * passportSidePic : string
     * type : 0
     * resonMsg : string
     * faceCard : string
     * handCard : string
     * idAuth : 0
     * identityId : string
     * realName : string
     * sideCard : string
     */

    private String passportFacePic;
    private String passportSidePic;
    /**
     * Held as a String although the sample above shows a number, so callers compare it as text,
     * not numerically.
     */
    private String type;
    /**
     * The accessors keep this spelling, so any mapping by property name must use resonMsg as it
     * stands.
     */
    private String resonMsg;
    private String faceCard;
    private String handCard;
    /**
     * A primitive int, so an absent value reads as 0 and can't be told apart from an explicit 0.
     */
    private int idAuth;
    private String identityId;
    private String realName;
    private String sideCard;

    public String getPassportFacePic() {
        return passportFacePic;
    }

    public void setPassportFacePic(String passportFacePic) {
        this.passportFacePic = passportFacePic;
    }

    public String getPassportSidePic() {
        return passportSidePic;
    }

    public void setPassportSidePic(String passportSidePic) {
        this.passportSidePic = passportSidePic;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResonMsg() {
        return resonMsg;
    }

    public void setResonMsg(String resonMsg) {
        this.resonMsg = resonMsg;
    }

    public String getFaceCard() {
        return faceCard;
    }

    public void setFaceCard(String faceCard) {
        this.faceCard = faceCard;
    }

    public String getHandCard() {
        return handCard;
    }

    public void setHandCard(String handCard) {
        this.handCard = handCard;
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

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSideCard() {
        return sideCard;
    }

    public void setSideCard(String sideCard) {
        this.sideCard = sideCard;
    }
}
