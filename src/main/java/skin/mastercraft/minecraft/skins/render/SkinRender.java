package skin.mastercraft.minecraft.skins.render;

import android.graphics.Bitmap;

public class SkinRender {

    // The faces of a 16x16 limb texture, from its origin: x, y, width, height, and the x where the
    // face lands for the other limb. The two sides swap, and every face is flipped left to right.
    private static final int[][] LIMB_FACES = {
            {4, 0, 4, 4, 4}, {8, 0, 4, 4, 8},
            {0, 4, 4, 12, 8}, {4, 4, 4, 12, 4}, {8, 4, 4, 12, 0}, {12, 4, 4, 12, 12}};

    // Old skins are 64x32, with no texture of their own for the left limbs.
    public static boolean isOldSkin(Bitmap skin) {
        return skin.getWidth() == skin.getHeight() * 2;
    }

    // The 64x64 layout: the old pixels on top, the left arm and leg mirrored from the right ones.
    public static Bitmap convertSkin(Bitmap oldSkin) {
        int[] pixels = new int[64 * 64];
        oldSkin.getPixels(pixels, 0, 64, 0, 0, 64, 32);
        mirrorLimb(pixels, 0, 16, 16, 48);
        mirrorLimb(pixels, 40, 16, 32, 48);
        return Bitmap.createBitmap(pixels, 64, 64, Bitmap.Config.ARGB_8888);
    }

    private static void mirrorLimb(int[] pixels, int fromX, int fromY, int toX, int toY) {
        for (int[] face : LIMB_FACES) {
            for (int y = 0; y < face[3]; y++) {
                for (int x = 0; x < face[2]; x++) {
                    pixels[(toY + face[1] + y) * 64 + toX + face[4] + face[2] - 1 - x] =
                            pixels[(fromY + face[1] + y) * 64 + fromX + face[0] + x];
                }
            }
        }
    }
}
