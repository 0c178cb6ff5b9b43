/*
 * Describes one game prop: id, name, introduction, picture, free and received flags, a needed love
 * value, an obtained water-drop amount and a number. Each accessor passes its field straight
 * through.
 */
package com.ld.cupidlove.entity.game;

public class GamePropEntity {
    /**
     * isGratis and isReceive are Strings rather than booleans, so an unset one is null and any
     * check on it compares text.
     */
    private String isGratis;
    private String isReceive;
    /**
     * needLoveValue, obtainWaterDrop and number are Strings even though GameMainInfo keeps its
     * love and water-drop values as ints. Arithmetic on them needs parsing first, and
     * Integer.parseInt throws on null or non-numeric text.
     */
    private String needLoveValue;
    private String obtainWaterDrop;
    private int propId;
    private String propIntroduce;
    private String propName;
    private String propPic;
    private String number;

    public String getIsGratis() {
        return isGratis;
    }

    public void setIsGratis(String isGratis) {
        this.isGratis = isGratis;
    }

    public String getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(String isReceive) {
        this.isReceive = isReceive;
    }

    public String getNeedLoveValue() {
        return needLoveValue;
    }

    public void setNeedLoveValue(String needLoveValue) {
        this.needLoveValue = needLoveValue;
    }

    public String getObtainWaterDrop() {
        return obtainWaterDrop;
    }

    public void setObtainWaterDrop(String obtainWaterDrop) {
        this.obtainWaterDrop = obtainWaterDrop;
    }

    public int getPropId() {
        return propId;
    }

    public void setPropId(int propId) {
        this.propId = propId;
    }

    public String getPropIntroduce() {
        return propIntroduce;
    }

    public void setPropIntroduce(String propIntroduce) {
        this.propIntroduce = propIntroduce;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public String getPropPic() {
        return propPic;
    }

    public void setPropPic(String propPic) {
        this.propPic = propPic;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
