/*
 * Answers whether a package is installed by filling a shared static list of package names from
 * PackageManager on first use and then checking membership in that list, so apps installed after
 * the first fill are not seen.
 */
package ads.interstitial;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class InstalledPackages {

    public static List<String> packageNames = new ArrayList<>();

    public static boolean isPackageInstalled(Context context, String packageName) {
        // One lock covers both the fill-once check and the lookup, so two threads cannot fill the
        // list twice.
        synchronized (packageNames) {
            if(packageNames.size() == 0) {
                PackageManager packageManager = context.getPackageManager();
                List<PackageInfo> packageInfo = packageManager.getInstalledPackages(0);
                if(packageInfo != null) {
                    for (int i = 0; i < packageInfo.size(); i++) {
                        String packageName_ = packageInfo.get(i).packageName;
                        packageNames.add(packageName_);
                    }
                }
            }
            return packageNames.contains(packageName);
        }
    }
}
