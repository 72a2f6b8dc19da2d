/*
 * Static Wi-Fi and network helpers for provisioning, none of which keeps state. They read the
 * current connection from WifiManager and WifiInfo and turn WifiInfo's int IP into an InetAddress.
 * They also find the device's own IPv4 or IPv6 address from its network interfaces, tell 5 GHz
 * frequencies and fetch raw SSID bytes on newer Android.
 */
package com.fentafen.temperaturectrl.utils;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiSsid;
import android.os.Build;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Collections;

/**
 * 配网用的 wifi / 网络工具
 */
public class TouchNetUtilExt {

    public static boolean isWifiConnected(WifiManager wifiManager) {
        WifiInfo info = wifiManager.getConnectionInfo();
        // A network id of -1 means no network is associated, so an enabled radio without a
        // connection still gives false.
        return wifiManager.isWifiEnabled() && info != null && info.getNetworkId() != -1;
    }

    /**
     * Android 把 SSID 包在双引号里，这里去掉
     */
    public static String getSsidString(WifiInfo info) {
        String ssid = info.getSSID();
        // The length check keeps a lone quote character from being cut; a value without quotes at
        // both ends is returned unchanged.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * WifiInfo.getIpAddress() 的 int 是低字节在前
     */
    public static InetAddress getAddress(int ipAddress) {
        // Low byte first: 0x0101A8C0 becomes the bytes C0, A8, 01, 01, which is 192.168.1.1.
        byte[] ip = new byte[]{
                (byte) (ipAddress & 0xff),
                (byte) ((ipAddress >> 8) & 0xff),
                (byte) ((ipAddress >> 16) & 0xff),
                (byte) ((ipAddress >> 24) & 0xff)
        };
        try {
            return InetAddress.getByAddress(ip);
        } catch (UnknownHostException e) {
            return null;
        }
    }

    public static InetAddress getIPv4Address() {
        return getLocalAddress(Inet4Address.class);
    }

    public static InetAddress getIPv6Address() {
        return getLocalAddress(Inet6Address.class);
    }

    /**
     * 本机第一个非回环、已启用网卡上指定类型的地址，没有则为 null
     */
    private static InetAddress getLocalAddress(Class<? extends InetAddress> type) {
        try {
            // Interfaces are scanned in the order the system lists them, so with several active
            // ones the first match wins.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (ni.isLoopback() || !ni.isUp()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (type.isInstance(address) && !address.isLoopbackAddress()) {
                        return address;
                    }
                }
            }
        } catch (SocketException e) {
            return null;
        }
        return null;
    }

    public static boolean is5G(int frequency) {
        // Open interval in MHz: 4900 and 5900 themselves do not count, while 5180 does.
        return frequency > 4900 && frequency < 5900;
    }

    /**
     * SSID 的原始字节（非 UTF-8 的 SSID 也不失真），拿不到时用 orElse
     */
    public static byte[] getRawSsidBytesOrElse(WifiInfo info, byte[] orElse) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            WifiSsid wifiSsid = info.getWifiSsid();
            // An empty byte array also falls back to orElse, and below Android 13 (TIRAMISU)
            // orElse is always returned.
            if (wifiSsid != null && wifiSsid.getBytes().length > 0) {
                return wifiSsid.getBytes();
            }
        }
        return orElse;
    }
}
