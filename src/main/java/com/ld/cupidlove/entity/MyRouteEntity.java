package com.ld.cupidlove.entity;

import java.io.Serializable;

/**
 * avgStar and walkNum start null, and their int getters return 0 while they are null.
 */
public class MyRouteEntity implements Serializable {

    private Integer avgStar;
    private String intro;
    private String isComment;
    private String pic;
    private String type;
    private String typeName;
    private Integer walkNum;
    private String typeId;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setAvgStar(Integer avgStar) {
        this.avgStar = avgStar;
    }


    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setWalkNum(Integer walkNum) {
        this.walkNum = walkNum;
    }

    /**
     * Returns 0 when avgStar was never set or was set to null.
     */
    public int getAvgStar() {
        return avgStar == null ? 0 : avgStar;
    }

    public void setAvgStar(int avgStar) {
        this.avgStar = avgStar;
    }

    public String getIsComment() {
        return isComment;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Returns 0 the same way as getAvgStar when walkNum is unset.
     */
    public int getWalkNum() {
        return walkNum == null ? 0 : walkNum;
    }

    public void setWalkNum(int walkNum) {
        this.walkNum = walkNum;
    }
}
