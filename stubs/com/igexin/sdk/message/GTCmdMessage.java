// Stand-in for the Getui push SDK (com.igexin, not served by any registry): only the members this app calls.
package com.igexin.sdk.message;

/**
 * The result of a command sent to the push server.
 */
public class GTCmdMessage {
}
