/*
 * Keeps rate and fee strings in StringCache through static put and get wrappers, each bound to one
 * private key constant. Five keys are declared, and each put method writes exactly one of them.
 * The two emptiness checks test only for null, and clean clears just the CBIT_RATE entry.
 */
package com.ld.cupidlove.cache;

import com.alranex.android.geek.cache.StringCache;

public class RateCache extends StringCache {
    private static final String CBIT_RATE = "CBIT_RATE";
    private static final String CASH_FEE = "CASH_FEE";
    private static final String LOVE_TO_DRILL = "LOVE_TO_DRILL";
    private static final String LOVE_DRILL_RATE = "LOVE_DRILL_RATE";
    private static final String DRILL_RATE="DRILL_RATE";

    public static void putDrillData(String data)
    {
        put(DRILL_RATE ,data);
    }
    public static String getDrillRate()
    {
        return get(DRILL_RATE);
    }
    public static void putRateData(String data) {
        put(CBIT_RATE ,data);
    }
    public static void putLoveToDrillData(String data) {
        // This writes to LOVE_DRILL_RATE, a separate key from CBIT_RATE used by putRateData.
        put(LOVE_DRILL_RATE ,data);
    }


    public static void putCashFeeData(String data) {
        put(CASH_FEE, data);
    }

    public static String getCashFeeData() {
        return get(CASH_FEE);
    }

    /**
     * This writes to LOVE_TO_DRILL, a different key from the LOVE_DRILL_RATE that
     * putLoveToDrillData writes.
     */
    public static void putHeartToDrillData(String data) {
        put(LOVE_TO_DRILL, data);
    }

    public static String getHeartToDrillData() {
        return get(LOVE_TO_DRILL);
    }

    /**
     * True only when get returns null for CASH_FEE.
     */
    public static boolean isCashFeeEmpty() {
        return getCashFeeData() == null;
    }
    public static String getRateData() {
        return get(CBIT_RATE);
    }
    /**
     * Removes CBIT_RATE only; the other four keys keep their values, and the result is whatever
     * remove reports.
     */
    public static boolean clean() {
        return remove(CBIT_RATE);
    }

    /**
     * Checks only CBIT_RATE, so it can be true while other rates are still stored.
     */
    public static boolean isEmpty() {
        return getRateData() == null;
    }
}
