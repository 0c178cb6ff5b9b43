/*
 * Describes one tree option with an id, name, introduction, picture, an unlock string and a count
 * num; the accessors only read and write these fields.
 */
package com.ld.cupidlove.entity.game;

public class TreeEntity {
    private int id;
    private String treeIntroduce;
    private String treeName;
    private String treePic;
    /**
     * A String rather than a boolean, so an unset value is null and any check on it is a text
     * comparison.
     */
    private String unlock;
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getUnlock() {
        return unlock;
    }

    public void setUnlock(String unlock) {
        this.unlock = unlock;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTreeIntroduce() {
        return treeIntroduce;
    }

    public void setTreeIntroduce(String treeIntroduce) {
        this.treeIntroduce = treeIntroduce;
    }

    public String getTreeName() {
        return treeName;
    }

    public void setTreeName(String treeName) {
        this.treeName = treeName;
    }

    public String getTreePic() {
        return treePic;
    }

    public void setTreePic(String treePic) {
        this.treePic = treePic;
    }
}
