package com.ld.cupidlove.entity;

import java.io.Serializable;

/**
 * A help-center question, handed to its detail screen as "DATA".
 */
public class ProblemEntity implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }
}
