package com.ld.cupidlove.model.bean;

/**
 * The reply to the crystal list request; nothing of it is read.
 */
public class MoreCrystalBean {
}
