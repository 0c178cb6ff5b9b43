package com.ld.cupidlove.model.bean;

/**
 * The reply to a nickname change; nothing of it is read.
 */
public class UpdateNameBean {
}
