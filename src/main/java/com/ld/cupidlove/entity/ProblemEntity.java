package com.ld.cupidlove.entity;

import java.io.Serializable;

/**
 * A help-center question and its answer, handed to its detail screen as "DATA".
 */
public class ProblemEntity implements Serializable {
    /**
     * The class is Serializable so that it can be handed to the detail screen.
     */
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
