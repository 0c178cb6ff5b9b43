/*
 * Describes one step update for a love lock: the lock id, the step reached and, for later steps,
 * the two entered names and the lock image. It is Serializable so instances can go through Java
 * serialization. step is meant to carry one of the eight constants declared at the top.
 */
package com.ld.cupidlove.entity;

import java.io.Serializable;

public class LoveLockPushInfo  implements Serializable{
//    1. WAIT_START_LOCK 等待开锁
//    2. WAIT_UPLOAD_IMAGE 等待上传图片
//    3. UPLOAD_IMAGE 上传图片成功
//    4. START_LOCK 开锁成功
//    5. INPUT_NAME 输入姓名
//    6. PAY 支付
//    7. PAY_SUCCESS 支付成功
//    8. RESTART_LOCK 重新开锁
    public static final String WAIT_START_LOCK = "WAIT_START_LOCK";
    public static final String WAIT_UPLOAD_IMAGE = "WAIT_UPLOAD_IMAGE";
    public static final String UPLOAD_IMAGE = "UPLOAD_IMAGE";
    public static final String START_LOCK = "START_LOCK";
    public static final String INPUT_NAME = "INPUT_NAME";
    public static final String PAY = "PAY";
    public static final String PAY_SUCCESS = "PAY_SUCCESS";
    public static final String RESTART_LOCK = "RESTART_LOCK";

    private String loveLockId;
    /**
     * step is a plain String, so any text is accepted; comparisons against the constants should
     * use equals rather than ==, since a value read from elsewhere need not be the same instance.
     */
    private String step;

    private String fromInputName;
    private String toInputName;
    private String loveLockImage;

    public String getLoveLockId() {
        return loveLockId;
    }

    public void setLoveLockId(String loveLockId) {
        this.loveLockId = loveLockId;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getFromInputName() {
        return fromInputName;
    }

    public void setFromInputName(String fromInputName) {
        this.fromInputName = fromInputName;
    }

    public String getToInputName() {
        return toInputName;
    }

    public void setToInputName(String toInputName) {
        this.toInputName = toInputName;
    }

    public String getLoveLockImage() {
        return loveLockImage;
    }

    public void setLoveLockImage(String loveLockImage) {
        this.loveLockImage = loveLockImage;
    }
}
