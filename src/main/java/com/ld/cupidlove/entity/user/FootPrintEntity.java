/*
 * Models one love expression left at a place: sender and receiver nicknames with their pictures, a
 * remark text, an attached picture and the creation time as a long. Every field is read-only
 * through a getter.
 */
package com.ld.cupidlove.entity.user;

/**
 * A love someone expressed at a place: who to whom, what, and pictures.
 */
public class FootPrintEntity {
    private String sendUserNickName;
    private String sendUserPic;
    private String receiveUserNickName;
    private String receiveUserPic;
    private String remark;
    private String pic;
    private long createTime;

    public String getSendUserNickName() {
        return sendUserNickName;
    }

    public String getSendUserPic() {
        return sendUserPic;
    }

    public String getReceiveUserNickName() {
        return receiveUserNickName;
    }

    public String getReceiveUserPic() {
        return receiveUserPic;
    }

    public String getRemark() {
        return remark;
    }

    public String getPic() {
        return pic;
    }

    public long getCreateTime() {
        return createTime;
    }
}
