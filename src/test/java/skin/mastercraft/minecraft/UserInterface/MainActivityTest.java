package skin.mastercraft.minecraft.UserInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import skin.mastercraft.minecraft.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // Makes the database hold skin0000, skin0001, ... with these views and downloads; null leaves one out.
    static void seed(String... viewsThenDownloads) {
        Map<String, Object> skins = new HashMap<>();
        for (int i = 0; i < viewsThenDownloads.length; i += 2) {
            Map<String, Object> skin = new HashMap<>();
            if (viewsThenDownloads[i] != null) skin.put("views", viewsThenDownloads[i]);
            if (viewsThenDownloads[i + 1] != null) skin.put("downloads", viewsThenDownloads[i + 1]);
            skins.put(String.format("skin%04d", i / 2), skin);
        }
        FirebaseDatabase.getInstance().getReference().setValue(skins);
    }

    private static ActivityController<MainActivity> open(String... viewsThenDownloads) {
        seed(viewsThenDownloads);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static RecyclerView list(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recylerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static View row(MainActivity main, int position) {
        return list(main).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String counts(MainActivity main, int position) {
        View row = row(main, position);
        return ((TextView) row.findViewById(R.id.skinViews)).getText() + " "
                + ((TextView) row.findViewById(R.id.skinDownloads)).getText();
    }

    private static void select(MainActivity main, int id) {
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(id));
    }

    @Test
    public void splashOpensTheListAfterTwoSeconds() throws InterruptedException {
        SplasScreen splash = Robolectric.setupActivity(SplasScreen.class);
        assertNull(shadowOf(splash).getNextStartedActivity());
        Thread.sleep(2500);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void listShowsEachSkinAndStopsTheSpinner() {
        MainActivity main = open("7", "3", "5", null).get();
        assertEquals(2, list(main).getAdapter().getItemCount());
        assertEquals("Views: 7 Downloads: 3", counts(main, 0));
        assertEquals("Views: 5 Downloads: 0", counts(main, 1));
        ImageView preview = row(main, 1).findViewById(R.id.skinImage);
        assertEquals(R.drawable.b1, shadowOf(preview.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, main.findViewById(R.id.rotateloading).getVisibility());

        MainActivity empty = open().get();
        assertNull(list(empty).getAdapter());
        assertEquals(View.GONE, empty.findViewById(R.id.rotateloading).getVisibility());
    }

    @Test
    public void drawerSortsAndReloads() {
        ActivityController<MainActivity> controller = open("10", "2", "30", "1", "20", "3");
        MainActivity main = controller.get();
        select(main, R.id.nav_most_download);
        assertEquals("Views: 20 Downloads: 3", counts(main, 0));
        assertEquals("Views: 30 Downloads: 1", counts(main, 2));
        assertEquals("3", ShadowToast.getTextOfLatestToast());
        select(main, R.id.nav_most_view);
        assertEquals("Views: 30 Downloads: 1", counts(main, 0));
        assertEquals("Views: 10 Downloads: 2", counts(main, 2));
        select(main, R.id.nav_home);
        assertEquals(3, list(main).getAdapter().getItemCount());
        assertEquals("Views: 10 Downloads: 2", counts(main, 0));
        FirebaseDatabase.getInstance().getReference("skin0000/views").setValue("11");
        assertEquals(3, list(main).getAdapter().getItemCount());
        controller.pause();
        seed("1", "1");
        assertEquals(3, list(main).getAdapter().getItemCount());
    }

    @Test
    public void drawerLinksLeaveTheApp() {
        MainActivity main = open("1", "1").get();
        select(main, R.id.nav_contact);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        select(main, R.id.nav_rateapp);
        assertEquals("https://play.google.com/store/apps/details?id=skin.mastercraft.minecraft",
                shadowOf(main).getNextStartedActivity().getDataString());
        select(main, R.id.nav_policy);
        assertEquals("https://policy.example/privacy.html", shadowOf(main).getNextStartedActivity().getDataString());
        select(main, R.id.nav_exit);
        assertTrue(main.isFinishing());
    }

    @Test
    public void tappingARowOpensItsSkinAndTheListComesBackToIt() {
        String[] counts = new String[40];
        for (int i = 0; i < 40; i++) counts[i] = i == 5 ? "9" : "1";
        ActivityController<MainActivity> controller = open(counts);
        MainActivity main = controller.get();
        select(main, R.id.nav_most_download);
        row(main, 0).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(21, started.requestCode);
        assertEquals(SkinRenderActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(2, started.intent.getIntExtra("POS", -1));
        assertEquals(0, started.intent.getIntExtra("POS_ORGI", -1));
        assertEquals(R.drawable.skin2, started.intent.getIntExtra("SKIN_ID", -1));

        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("POS", 12));
        controller.pause().resume();
        assertEquals(12, ((LinearLayoutManager) list(main).getLayoutManager()).findLastCompletelyVisibleItemPosition());
    }
}
