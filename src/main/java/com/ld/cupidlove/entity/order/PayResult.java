package com.ld.cupidlove.entity.order;

/**
 * The result text Alipay's PayTask.pay returns, "resultStatus={9000};result={...};memo={...}":
 * resultStatus "9000" is paid, "8000" still being confirmed, "6001" cancelled.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        // resultStatus stays null when no item starts with "resultStatus=".
        for (String item : rawResult.split(";")) {
            if (item.startsWith("resultStatus=")) {
                // Takes what lies between the first '{' and the last '}': "resultStatus={9000}"
                // gives "9000".
                resultStatus = item.substring(item.indexOf('{') + 1, item.lastIndexOf('}'));
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
