package com.ld.cupidlove.model.bean;

/**
 * The reply to a withdrawal request; nothing of it is read.
 */
public class AddCashBean {
}
