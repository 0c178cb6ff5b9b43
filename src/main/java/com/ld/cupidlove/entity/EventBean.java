package com.ld.cupidlove.entity;

import android.content.ContentValues;

/**
 * The event every screen receives through its base class: values carries the "type" code of
 * EventMsgManger and its extras. clazz is the receiving class, or null with sendAll for everyone.
 */
public class EventBean {
    private Class clazz;
    private ContentValues values;
    private boolean sendAll;

    /**
     * clazz may be null. sendAll starts false, so set it afterwards for an event meant for every
     * screen.
     */
    public EventBean(Class clazz, ContentValues values) {
        this.clazz = clazz;
        this.values = values;
    }

    public Class getClazz() {
        return clazz;
    }

    public ContentValues getValues() {
        return values;
    }

    public boolean isSendAll() {
        return sendAll;
    }

    public void setSendAll(boolean sendAll) {
        this.sendAll = sendAll;
    }
}
