/*
 * Holds two public static fields, a flag and an int, with no behavior.
 */
package skin.mastercraft.minecraft.AdmobAds;

public class LargeBanner {
    public static boolean ads_bol;
    public static int i;
}
