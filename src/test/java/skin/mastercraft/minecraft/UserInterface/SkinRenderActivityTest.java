package skin.mastercraft.minecraft.UserInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import skin.mastercraft.minecraft.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkinRenderActivityTest {

    private static SkinRenderActivity open(int pos, int posOrgi, int skinId) {
        Intent intent = new Intent().putExtra("POS", pos).putExtra("POS_ORGI", posOrgi).putExtra("SKIN_ID", skinId);
        return Robolectric.buildActivity(SkinRenderActivity.class, intent).setup().get();
    }

    private static String read(String path) {
        final String[] value = new String[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue(String.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        return value[0];
    }

    @Test
    public void openingCountsAView() {
        MainActivityTest.seed("41", "2", null, "5");
        open(0, 3, R.drawable.skin0);
        assertEquals("42", read("skin0000/views"));
        open(1, 0, R.drawable.skin1);
        assertEquals("1", read("skin0001/views"));
    }

    @Test
    public void theSkinIsDrawnOnARunningCharacter() {
        MainActivityTest.seed("1", "1");
        SkinRenderActivity render = open(1, 0, R.drawable.skin1);
        // A GL10 that records the arguments of each call under its name.
        Map<String, List<Object[]>> calls = new HashMap<>();
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
                (proxy, method, args) -> {
                    calls.computeIfAbsent(method.getName(), name -> new ArrayList<>()).add(args);
                    return null;
                });
        render.mRenderer.onSurfaceCreated(gl, null);
        render.mRenderer.onSurfaceChanged(gl, 320, 240);
        render.mRenderer.onDrawFrame(gl);
        render.mRenderer.onDrawFrame(gl);
        assertEquals(1, calls.get("glTexImage2D").size());
        assertEquals(0x2E7D32FF, ((ByteBuffer) calls.get("glTexImage2D").get(0)[8]).getInt(64 * 4 * 63));
        assertEquals(14, calls.get("glDrawArrays").size());
        // Each frame turns the whole model twice, then the four limbs.
        assertNotEquals(calls.get("glRotatef").get(2)[0], calls.get("glRotatef").get(2 + 6)[0]);

        calls.clear();
        render.setSkinBitmap(Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888));
        View view = render.findViewById(R.id.fullScreenSurfaceView);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 40, 10, 0));
        render.mRenderer.onDrawFrame(gl);
        assertEquals(64, calls.get("glTexImage2D").get(0)[4]);
        float density = render.getResources().getDisplayMetrics().density;
        assertEquals(30 / density, (Float) calls.get("glRotatef").get(1)[0], 0.001f);
    }

    @Test
    public void backGivesTheRowBack() {
        MainActivityTest.seed("1", "1");
        SkinRenderActivity render = open(0, 7, R.drawable.skin0);
        render.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(render).getResultCode());
        assertEquals(7, shadowOf(render).getResultIntent().getIntExtra("POS", -1));
        assertTrue(render.isFinishing());
    }
}
