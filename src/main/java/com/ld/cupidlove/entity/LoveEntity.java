package com.ld.cupidlove.entity;

import java.io.Serializable;

/**
 * One love phrase the user can pick.
 */
public class LoveEntity implements Serializable {
    /**
     * id is 0 until assigned. message is the text that is shown.
     */
    private int id;
    private String message;

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }
}
