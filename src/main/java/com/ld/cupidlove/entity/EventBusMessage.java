package com.ld.cupidlove.entity;

/**
 * An event of the love-tree game and the main screen: type names it ("GAME_INFO",
 * "GAME_INFO_REFRESH", "MAIN_ACTIVITY") and message carries its data, if any.
 */
public class EventBusMessage {
    private String type;
    private Object message;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Plain Object, possibly null; the receiver casts it to whatever its type implies.
     */
    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }
}
