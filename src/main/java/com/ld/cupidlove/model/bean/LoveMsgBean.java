package com.ld.cupidlove.model.bean;

/**
 * The reply to the love message request; nothing of it is read.
 */
public class LoveMsgBean {
}
