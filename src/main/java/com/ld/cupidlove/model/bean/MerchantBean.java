package com.ld.cupidlove.model.bean;

/**
 * The reply to a merchant application; nothing of it is read.
 */
public class MerchantBean {
}
