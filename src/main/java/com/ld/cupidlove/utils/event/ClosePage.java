/*
 * An empty class with no fields or methods, so any two instances differ only by identity.
 */
package com.ld.cupidlove.utils.event;

public class ClosePage {
}
