/*
 * Reads the installed app's version name from PackageManager and compares it, segment by segment,
 * with a version string from a server.
 */
package com.fentafen.temperaturectrl.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本号工具
 */
public class VersionUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 按点分段逐段比较，缺的段按 0 计：服务器版本较新返回 1，相同 0，较旧 -1
     */
    public static int compareVersion(Context context, String serverVersion) {
        String[] server = serverVersion.split("\\.");
        String[] local = getVersionName(context).split("\\.");
        // Server 1.2.10 against local 1.2.9: the first two segments match and 10 > 9 gives 1; 1.2
        // against 1.2.0 gives 0, since the absent third segment counts as 0.
        for (int i = 0; i < Math.max(server.length, local.length); i++) {
            int s = i < server.length ? Integer.parseInt(server[i]) : 0;
            int l = i < local.length ? Integer.parseInt(local[i]) : 0;
            if (s != l) {
                return Integer.compare(s, l);
            }
        }
        return 0;
    }
}
