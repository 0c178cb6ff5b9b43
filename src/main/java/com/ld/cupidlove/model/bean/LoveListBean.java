package com.ld.cupidlove.model.bean;

/**
 * A row of the love list reply; nothing of it is read.
 */
public class LoveListBean {
}
