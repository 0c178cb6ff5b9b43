package com.ld.cupidlove.entity;

/**
 * A message from the broker: type "person_number" has the online count as data, "love_wish" and
 * "love_witness" a RabbitMqEntity as JSON.
 */
public class RabbitMqMessage {
    private String type;
    /**
     * data is text in both cases. Read type first, then parse the count or the JSON.
     */
    private String data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
