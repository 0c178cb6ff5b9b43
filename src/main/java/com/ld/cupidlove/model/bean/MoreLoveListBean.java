package com.ld.cupidlove.model.bean;

/**
 * A row of the longer love list; nothing of it is read.
 */
public class MoreLoveListBean {
}
