/*
 * Defines a type with no members beyond those it gets from Object.
 */
package com.ld.cupidlove.entity;

public class NoticeInfo {
}
