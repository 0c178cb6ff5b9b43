package com.alranex.android.geek.http;

import java.util.LinkedHashMap;

/**
 * A request's parameters in the order they were put: the query string of a GET, the JSON body of a
 * postJson.
 */
public class HttpParams extends LinkedHashMap<String, Object> {
}
