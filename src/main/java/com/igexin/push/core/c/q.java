/*
 * Holds an h instance; calling a() passes h.a(), the inherited d, 17 and f.S as text to h.a.
 */
package com.igexin.push.core.c;

import com.igexin.push.b.d;
import com.igexin.push.core.f;

class q extends d {

    final h owner;

    q(h hVar) {
        this.owner = hVar;
    }

    @Override // com.igexin.push.b.d
    public void a() {
        h.a(h.a(), this.d, 17, String.valueOf(f.S));
    }
}
