package com.ld.cupidlove;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Android's InetAddresses.isNumericAddress parses the text alone. Robolectric's own shadow looks the name up, so with
 * the backend's hosts file every host counted as numeric, and the OSS client refused its https endpoint as an IP.
 */
@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
public class NumericAddressShadow {

    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        // Only digits and dots, or text with a colon as IPv6 has, are parsed; a host name with
        // letters returns null without any lookup.
        if (!address.matches("[0-9.]+|.*:.*")) {
            return null;
        }
        try {
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
