// Stand-in for NoHttp (com.yanzhenjie.nohttp, not served by any registry): only the members this app calls.
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    GET, POST
}
