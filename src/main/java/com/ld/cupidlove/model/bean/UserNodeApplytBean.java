package com.ld.cupidlove.model.bean;

/**
 * A team member who can be made a node; isNode is 1 once they are one.
 */
public class UserNodeApplytBean {
    /**
     * An int here, while MoneyAddressBean holds userId as a String.
     */
    private int userId;
    private String nickName;
    private String avatar;
    private String telNo;
    private String remark;
    private String status;
    private String nodeName;
    /**
     * An int, not a boolean; compare it with 1.
     */
    private int isNode;

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTelNo() {
        return telNo;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * remark and isNode are the only fields with setters, so only these two can change after the
     * reply is read.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public String getNodeName() {
        return nodeName;
    }

    public int getIsNode() {
        return isNode;
    }

    public void setIsNode(int isNode) {
        this.isNode = isNode;
    }
}
