// Stand-in for the Getui push SDK (com.igexin, not served by any registry): only the members this app calls.
package com.igexin.push.b;

/**
 * An SDK-internal task; d is the object it works on.
 */
public abstract class d {
    protected Object d;

    public abstract void a();
}
