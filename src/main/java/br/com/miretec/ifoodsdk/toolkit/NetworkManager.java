/*
 * Answers two network queries. The first walks the device's network interfaces for a non-loopback
 * address in IPv4 or IPv6 form. The second asks WifiManager whether Wi-Fi is on. The Context is
 * used only for the Wi-Fi check.
 */
package br.com.miretec.ifoodsdk.toolkit;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

public final class NetworkManager {
    private final Context context;

    public static NetworkManager newInstance(Context context) {
        return new NetworkManager(context);
    }

    private NetworkManager(Context context) {
        this.context = context;
    }

    /**
     * Returns the first match in interface and address enumeration order, or an empty string when
     * nothing matches or the interfaces cannot be listed.
     */
    public String getIPAddress(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        // A textual IPv6 address always contains a colon and a textual IPv4
                        // address never does.
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%'); // drop IPv6 zone index suffix
                                // Example: fe80::1%wlan0 becomes FE80::1, because the zone suffix
                                // from % on is cut and the hex letters are uppercased.
                                return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (SocketException e) {
            return "";
        }

        return "";
    }

    public boolean isWiFiEnabled() {
        WifiManager wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        // A missing Wi-Fi service is reported as Wi-Fi disabled, not as an error.
        return wifiManager != null && wifiManager.isWifiEnabled();
    }
}
