/*
 * Stores, reads and clears one integer under KEY_INT in a private preferences file whose name is
 * the package name followed by "sharedAdmob.xml". It also turns ad error codes 0 to 3 into Turkish
 * messages for the user.
 */
package skin.mastercraft.minecraft.AdmobAds;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class AdmobAds {

    public static int i = 0;
    public static final String KEY_INT = "KEY_ADMOB";
    public static final String KEY_RATE = "KEY_RATE";
    public static final String KEY_RATE_CTRL = "KEY_RATE_CTRL";



    /**
     * commit() writes synchronously, so the value is stored before this returns, and the last call
     * wins.
     */
    public static void PutSharedPrefForAdmob(Activity activity, int value) {
        SharedPreferences.Editor edit = activity.getSharedPreferences(activity.getPackageName() + "sharedAdmob.xml", Context.MODE_PRIVATE).edit();
        edit.putInt(KEY_INT, value);
        edit.commit();
    }

    /**
     * Returns 0 when no value was ever stored or after ClearSharedPrefForAdmob, so a stored 0 and
     * an empty file read the same.
     */
    public static int GetSharedPrefForAdmob(Activity activity) {
        return activity.getSharedPreferences(activity.getPackageName() + "sharedAdmob.xml", Context.MODE_PRIVATE).getInt(KEY_INT, 0);
    }

    /**
     * clear() removes every key in this file, not only KEY_INT, so later reads fall back to 0.
     */
    public static void ClearSharedPrefForAdmob(Activity activity) {
        SharedPreferences.Editor edit = activity.getSharedPreferences(activity.getPackageName() + "sharedAdmob.xml", Context.MODE_PRIVATE).edit();
        edit.clear();
        edit.commit();
    }

    /**
     * Each message ends with its code and constant name; any value outside 0 to 3, for example -1
     * or 4, gets null, so callers must handle null.
     */
    public static String AdmobErrorCode(int i) {
        if (i == 0) {
            return "Reklam birimleriniz yeni olduğu için reklam gösterilemiyor. \n Hata Kodu: 0 - ERROR_CODE_INTERNAL_ERROR";
        }
        if (i == 1) {
            return "Reklam birimlerinizi hatalı girdiniz için reklam gösterilemiyor. \n Hata Kodu: 1 - ERROR_CODE_INVALID_REQUEST";
        }
        if (i == 2) {
            return "Ağ bağlantısı olmadığı için reklam gösterilemiyor. \n Hata Kodu: 2 - ERROR_CODE_NETWORK_ERROR";
        }
        if (i != 3) {
            return null;
        }
        return "Admob şuanda size reklam veremiyor. \n Hata Kodu: 3 - ERROR_CODE_NO_FILL";
    }


}
