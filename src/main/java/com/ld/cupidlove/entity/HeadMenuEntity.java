/*
 * Pairs a menu name with an int icon value, both set in the constructor, plus an unread count. The
 * unread count starts at 0 and changes only through its setter.
 */
package com.ld.cupidlove.entity;

public class HeadMenuEntity {

    /**
     * menuName : string
     */

    private String menuName;
    private int menuIco;
    private int unReadCount;

    public HeadMenuEntity(String menuName,int menuIco){
        this.menuName = menuName;
        this.menuIco = menuIco;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getMenuIco() {
        return menuIco;
    }

    public void setMenuIco(int menuIco) {
        this.menuIco = menuIco;
    }
}
