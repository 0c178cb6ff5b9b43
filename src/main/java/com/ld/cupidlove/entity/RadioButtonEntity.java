package com.ld.cupidlove.entity;

/**
 * One choice of a filter (a date type, a business, a scene).
 */
public class RadioButtonEntity {
    /**
     * Both fields are null until assigned, and there are no setters.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
