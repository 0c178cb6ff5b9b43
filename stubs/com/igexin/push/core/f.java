// Stand-in for the Getui push SDK (com.igexin, not served by any registry): only the members this app calls.
package com.igexin.push.core;

/**
 * SDK-internal state.
 */
public class f {
    public static long S;
}
