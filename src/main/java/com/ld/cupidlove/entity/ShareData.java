/*
 * Holds invitation share data as three strings: an amount for the invitee, an amount for the
 * inviter and a QR code token, each set and read unchanged.
 */
package com.ld.cupidlove.entity;

public class ShareData{

    /**
     * Both amounts are kept as strings, so any numeric parsing or formatting is up to the caller.
     */
    private String inviteeAmount; //被邀请人
    private String inviterAmount; //邀请人
    private String qrCodeToken; //二维码

    public String getInviteeAmount() {
        return inviteeAmount;
    }

    public void setInviteeAmount(String inviteeAmount) {
        this.inviteeAmount = inviteeAmount;
    }

    public String getInviterAmount() {
        return inviterAmount;
    }

    public void setInviterAmount(String inviterAmount) {
        this.inviterAmount = inviterAmount;
    }

    public String getQrCodeToken() {
        return qrCodeToken;
    }

    public void setQrCodeToken(String qrCodeToken) {
        this.qrCodeToken = qrCodeToken;
    }


}
