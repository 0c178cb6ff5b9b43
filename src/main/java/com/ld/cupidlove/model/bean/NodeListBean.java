package com.ld.cupidlove.model.bean;

/**
 * A row of the node list reply; nothing of it is read.
 */
public class NodeListBean {
}
