/*
 * Declares a class whose only member is a private TelephonyManager field.
 */
package com.ld.cupidlove.utils;

import android.telephony.TelephonyManager;

public class PhoneInfo {
    private TelephonyManager telephonyManager;

}
