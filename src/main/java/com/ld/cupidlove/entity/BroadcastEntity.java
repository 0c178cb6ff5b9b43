/*
 * Declares an empty type with no fields or methods.
 */
package com.ld.cupidlove.entity;

public class BroadcastEntity {
}
