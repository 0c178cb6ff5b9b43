package com.ld.cupidlove.model.bean;

/**
 * The reply to the login request; nothing of it is read.
 */
public class LoginBean {
}
