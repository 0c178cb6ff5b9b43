/*
 * Wraps a single boolean flag, false until set, read through an is-prefixed getter.
 */
package com.ld.cupidlove.model.bean;

public class UserNodeBean {

    private boolean nodeUser;

    public boolean isNodeUser() {
        return nodeUser;
    }

    public void setNodeUser(boolean nodeUser) {
        this.nodeUser = nodeUser;
    }
}
