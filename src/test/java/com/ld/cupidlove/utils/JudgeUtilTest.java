package com.ld.cupidlove.utils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The log-in checks as LoginActivity applies them to the trimmed input, in its order: empty phone
 * ("手机号码不能为空"), not a mainland mobile ("请输入正确的手机号码"), empty password ("密码不能为空"),
 * password under 6 characters ("密码不能少于6位").
 */
public class JudgeUtilTest {

    @Test
    public void emptyInputIsNull() {
        assertTrue(JudgeUtil.isNull(""));
        // null counts as empty as well, so callers need no separate null check.
        assertTrue(JudgeUtil.isNull(null));
        assertFalse(JudgeUtil.isNull("1"));
    }

    @Test
    public void phoneIsElevenDigitMainlandMobile() {
        assertTrue(JudgeUtil.isPhone("13800138000"));
        assertTrue(JudgeUtil.isPhone("19912345678"));
        // ten or twelve digits
        assertFalse(JudgeUtil.isPhone("1380013800"));
        assertFalse(JudgeUtil.isPhone("138001380001"));
        // not starting 13 to 19
        assertFalse(JudgeUtil.isPhone("12800138000"));
        assertFalse(JudgeUtil.isPhone("23800138000"));
        // not all digits, or with a country code
        assertFalse(JudgeUtil.isPhone("1380013800a"));
        // A country code is refused; callers pass the bare eleven digits.
        assertFalse(JudgeUtil.isPhone("+8613800138000"));
        assertFalse(JudgeUtil.isPhone(""));
    }

    @Test
    public void isPassRejectsPasswordsUnderSixCharacters() {
        // true marks a password under six characters, the case LoginActivity refuses; six or more
        // gives false.
        assertTrue(JudgeUtil.isPass("12345"));
        assertTrue(JudgeUtil.isPass("a"));
        assertFalse(JudgeUtil.isPass("123456"));
        assertFalse(JudgeUtil.isPass("abcdefghij"));
    }
}
