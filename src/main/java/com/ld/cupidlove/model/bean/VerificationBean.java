/*
 * Wraps a single String retCode, null until set, with no parsing or checks.
 */
package com.ld.cupidlove.model.bean;

public class VerificationBean {

    private String retCode;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }
}
