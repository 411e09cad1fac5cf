package skin.mastercraft.minecraft.skins.utils;

import android.content.Context;

public class ScreenSize {

    public static float getWidthPX(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getHeightPX(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
