package com.ld.cupidlove.entity.game;

/**
 * A love-tree task; status is "n" not done, "y" reward ready, "f" reward taken.
 */
public class GameTaskEntity {
    private String type;
    private String title;
    private String content;
    private String status;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getStatus() {
        return status;
    }

    /**
     * This is the only setter. Keep its values to "n", "y" or "f" so the task's state stays
     * readable.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
