/*
 * Pins down, by example, how BigDecimalUtil turns amounts given as strings, doubles or BigDecimals
 * into display text: two or four decimals, with or without thousands grouping, trailing zeros
 * stripped, and rounding half up set against cutting toward zero.
 */
package com.ld.cupidlove.utils;

import org.junit.Test;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;

/**
 * The amount formatting that the wallet, shop and love screens show.
 */
public class BigDecimalUtilTest {

    @Test
    public void twoDecimalsWithThousands() {
        assertEquals("1,234.50", BigDecimalUtil.decimalDownAndFormat("1234.5"));
        assertEquals("1,234,567.00", BigDecimalUtil.decimalDownAndFormat("1234567"));
        // already two decimals: shown as given
        assertEquals("1234.50", BigDecimalUtil.decimalDownAndFormat("1234.50"));
        // The literal text "null" becomes an empty string, while other non-numeric text comes back
        // unchanged.
        assertEquals("", BigDecimalUtil.decimalDownAndFormat("null"));
        assertEquals("abc", BigDecimalUtil.decimalDownAndFormat("abc"));
        assertEquals("12.00", BigDecimalUtil.decimalDownAndFormats("12"));
        // Empty input gives "0" here, not "0.00" as a number would.
        assertEquals("0", BigDecimalUtil.decimalDownAndFormats(""));
    }

    @Test
    public void fourDecimals() {
        assertEquals("1,234.5000", BigDecimalUtil.decimalFormat("1234.5"));
        assertEquals("0.0000", BigDecimalUtil.decimalFormat(""));
        // The plural form drops the thousands grouping but keeps four decimals.
        assertEquals("1234.5000", BigDecimalUtil.decimalFormats("1234.5"));
        assertEquals("0.1235", BigDecimalUtil.decimalFormats(0.12345678));
    }

    @Test
    public void trailingZerosAreDropped() {
        assertEquals("1.5", BigDecimalUtil.rvZeroAndDot("1.500"));
        assertEquals("2", BigDecimalUtil.rvZeroAndDot("2.0"));
        assertEquals("100", BigDecimalUtil.rvZeroAndDot("100"));
        assertEquals("", BigDecimalUtil.rvZeroAndDot(null));
    }

    @Test
    public void roundingHalfUpVersusDown() {
        // The double 2.345 is stored just below 2.345, so this test expects the method to round
        // the number's decimal text, not its exact binary value.
        assertEquals("2.35", BigDecimalUtil.numFormatUp(2.345));
        assertEquals("3.00", BigDecimalUtil.numFormatUp(3.0));
        assertEquals("1.2000", BigDecimalUtil.numFormatUp(1.2, 4));
        assertEquals("2", BigDecimalUtil.getIntergerByBigDecimal(new BigDecimal("2.9")));
        // The integer part is cut toward zero, so -2.9 gives -2, not -3.
        assertEquals("-2", BigDecimalUtil.getIntergerByBigDecimal(new BigDecimal("-2.9")));
    }
}
