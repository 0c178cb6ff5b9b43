/*
 * Declares an empty type with no fields or methods of its own.
 */
package com.ld.cupidlove.entity;

public class MapLocationInfo {
}
