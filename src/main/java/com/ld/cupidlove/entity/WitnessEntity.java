/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.ld.cupidlove.entity;

public class WitnessEntity {
}
