package com.ld.cupidlove.base;

/**
 * @description: MVP之View V层顶层接口
 *
 */

public interface BaseItem {
}
