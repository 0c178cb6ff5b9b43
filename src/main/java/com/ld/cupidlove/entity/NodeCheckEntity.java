package com.ld.cupidlove.entity;

/**
 * The mining state of my node: status "2" means it has ended, at nodeEndTime.
 */
public class NodeCheckEntity {
    private String status;
    private long nodeEndTime;

    public String getStatus() {
        return status;
    }

    public long getNodeEndTime() {
        return nodeEndTime;
    }
}
