package com.ld.cupidlove.entity;

/**
 * A love-star entry; tableType says which kind of record tableId points to.
 */
public class LoveStarInfo {
    private String tableType;
    /**
     * tableId alone is ambiguous; always read it together with tableType.
     */
    private String tableId;

    public String getTableType() {
        return tableType;
    }

    public String getTableId() {
        return tableId;
    }
}
