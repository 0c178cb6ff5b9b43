// Stand-in for the Getui push SDK (com.igexin, not served by any registry): only the members this app calls.
package com.igexin.push.core.c;

/**
 * SDK-internal settings store. Nothing in the app reads SDK settings, so a write is dropped.
 */
public class h {
    private static final h INSTANCE = new h();

    public static h a() {
        return INSTANCE;
    }

    public static void a(h store, Object target, int key, String value) {
    }
}
