/*
 * Subclasses the Getui SDK PushService unchanged under the app's package.
 */
package com.ld.cupidlove;

public class PushService extends com.igexin.sdk.PushService {
}
