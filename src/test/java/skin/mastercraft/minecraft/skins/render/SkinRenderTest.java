package skin.mastercraft.minecraft.skins.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkinRenderTest {

    @Test
    public void oldSkinsGetMirroredLeftLimbs() {
        Bitmap old = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        assertTrue(SkinRender.isOldSkin(old));
        assertFalse(SkinRender.isOldSkin(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)));
        old.setPixel(3, 3, Color.YELLOW);
        old.setPixel(4, 20, Color.RED);     // right leg, front, its right edge
        old.setPixel(40, 25, Color.GREEN);  // right arm, outer side, at the back
        old.setPixel(49, 16, Color.BLUE);   // right arm, bottom

        Bitmap skin = SkinRender.convertSkin(old);
        assertEquals(64, skin.getHeight());
        assertEquals(Color.YELLOW, skin.getPixel(3, 3));
        assertEquals(Color.RED, skin.getPixel(23, 52));
        assertEquals(Color.GREEN, skin.getPixel(43, 57));
        assertEquals(Color.BLUE, skin.getPixel(42, 48));
        assertEquals(Color.RED, skin.getPixel(4, 20));
    }
}
