// Addresses of the stand-in TVs, for runs and tests: as on a home network, each TV has an address of its own, here
// in this machine's loopback range (all of 127.0.0.0/8 reaches this machine; the phone is 127.0.0.1). The Java system
// property "connectsdk.host" names the first (default 127.0.0.2) and the TVs take it and the next ones: the LG webOS
// TV, the Roku, the Android TV, the Samsung.
package standin;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class TvAddresses {
    public static final String DEFAULT_HOST = "127.0.0.2";
    public static final int LG = 0, ROKU = 1, ANDROID_TV = 2, SAMSUNG = 3;

    private TvAddresses() {
    }

    /** The address of this TV (LG, ROKU, ANDROID_TV or SAMSUNG) counted from the setting; null when it is empty. */
    public static String of(int tv) {
        String host = System.getProperty("connectsdk.host", DEFAULT_HOST);
        if (host.isEmpty()) return null;
        try {
            byte[] address = InetAddress.getByName(host).getAddress();
            address[address.length - 1] += tv;
            return InetAddress.getByAddress(address).getHostAddress();
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException("connectsdk.host: " + host, e);
        }
    }
}
