/*
 * Shows a full-screen splash layout for two seconds, then opens MainActivity and finishes itself.
 */
package skin.mastercraft.minecraft.UserInterface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import skin.mastercraft.minecraft.R;

public class SplasScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splas_screen);
        // The delay runs on a background thread, so the UI thread stays free. finish() in finally
        // closes the splash even if sleep is interrupted, and in that case MainActivity is not
        // started.
        new Thread(){ public void run() {
            try{
                sleep(2000);
                startActivity(new Intent(getApplicationContext(),MainActivity.class));
            }catch (InterruptedException e){
                e.printStackTrace();
            }finally {
                finish();
            }
        }
        }.start();
    }
}
