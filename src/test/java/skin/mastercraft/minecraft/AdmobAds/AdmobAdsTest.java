package skin.mastercraft.minecraft.AdmobAds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdmobAdsTest {

    @Test
    public void counterIsKeptUntilClearedAndErrorCodesHaveMessages() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AdmobAds.PutSharedPrefForAdmob(activity, 4);
        assertEquals(4, AdmobAds.GetSharedPrefForAdmob(Robolectric.setupActivity(Activity.class)));
        AdmobAds.ClearSharedPrefForAdmob(activity);
        assertEquals(0, AdmobAds.GetSharedPrefForAdmob(activity));

        assertTrue(AdmobAds.AdmobErrorCode(0).endsWith("0 - ERROR_CODE_INTERNAL_ERROR"));
        assertTrue(AdmobAds.AdmobErrorCode(3).endsWith("3 - ERROR_CODE_NO_FILL"));
        assertNull(AdmobAds.AdmobErrorCode(4));
    }
}
