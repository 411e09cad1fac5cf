package skin.mastercraft.minecraft;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import skin.mastercraft.minecraft.UserInterface.MainActivity;
import skin.mastercraft.minecraft.UserInterface.SplasScreen;

// Starts the app on Robolectric as Android would: `mvn -q test -Dtest=Start` (see README.md).
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        String[][] counts = {{"120", "45"}, {"80", "300"}, {"260", "12"}};
        for (int i = 0; i < counts.length; i++) {
            FirebaseDatabase.getInstance().getReference("skin000" + i + "/views").setValue(counts[i][0]);
            FirebaseDatabase.getInstance().getReference("skin000" + i + "/downloads").setValue(counts[i][1]);
        }
        SplasScreen splash = Robolectric.setupActivity(SplasScreen.class);
        Thread.sleep(2500);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        RecyclerView list = main.findViewById(R.id.recylerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println(i + "  " + ((TextView) row.findViewById(R.id.skinViews)).getText()
                    + "  " + ((TextView) row.findViewById(R.id.skinDownloads)).getText());
        }
        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/list.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/list.png");
    }
}
