package com.ld.cupidlove.model.bean;

/**
 * The reply to the register request; nothing of it is read.
 */
public class RegisterBean {
}
