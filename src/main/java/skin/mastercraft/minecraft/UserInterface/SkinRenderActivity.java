/*
 * Full-screen 3D preview of one skin. It reads the list position POS and the drawable id SKIN_ID
 * from the intent extras. It adds one to that skin's view counter in the database and shows a
 * banner ad. It starts loading an interstitial and renders the skin bitmap with
 * MinecraftSkinRenderer on a translucent GL surface. On back it returns POS_ORGI to the caller
 * under POS, shows the interstitial if it has loaded, and finishes.
 */
package skin.mastercraft.minecraft.UserInterface;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import skin.mastercraft.minecraft.R;
import skin.mastercraft.minecraft.skins.render.MinecraftSkinRenderer;
import skin.mastercraft.minecraft.skins.render.SkinGLSurfaceView;
import skin.mastercraft.minecraft.skins.render.SkinRender;
import skin.mastercraft.minecraft.skins.utils.ScreenSize;

public class SkinRenderActivity extends Activity {
    /**
     * Built in onCreate before setSkinBitmap runs, because that method uploads the texture to it.
     */
    MinecraftSkinRenderer mRenderer;

    FrameLayout adFrame;
    private InterstitialAd interstitialAd;
    private AdView adView;




    @Override
    public void onBackPressed() {
        // getExtras() returns null when the intent carries no extras, which would throw here, as
        // it would in onCreate.
        Intent result = new Intent();
        result.putExtra("POS", getIntent().getExtras().getInt("POS_ORGI"));
        setResult(RESULT_OK, result);
        // finish() runs whether or not the ad is shown, so the activity closes behind a loaded
        // interstitial.
        if(interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } finish();

    }


    FirebaseDatabase database;

    DatabaseReference myRefView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        database = FirebaseDatabase.getInstance();
        // Pads the position to four digits: 7 becomes "0007", 42 becomes "0042", 512 becomes
        // "0512", and 1234 stays "1234". A value of 10000 or more keeps its plain digits, so the
        // path is for example "skin0007/views".
        int pos = getIntent().getExtras().getInt("POS");
        String posNew = String.valueOf(pos);
        if (pos < 10) {
            posNew = "000" + pos;
        }else if (pos > 9 & pos < 100){

            posNew = "00" + pos;
        }else if (pos > 99 & pos < 1000){
            posNew = "0" + pos;
        }else if (pos > 999 & pos < 10000){
            posNew = String.valueOf(pos);
        }
        myRefView = database.getReference("skin" + posNew + "/views");

        // Reads the count once and writes count + 1 back as a String. A missing node (null) starts
        // at "1", and a non-numeric string makes parseInt throw.
        myRefView.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String sayi = dataSnapshot.getValue(String.class);
                Log.d(TAG, "Value is: " + sayi);

                if(sayi != null ){
                    int sayresult =Integer.parseInt(sayi);
                    myRefView.setValue(String.valueOf(sayresult + 1));
                }
                else{
                    myRefView.setValue("1");
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.w(TAG, "Failed to read value.", error.toException());
            }
        });


        // The content view is set here, after the database request and before any findViewById
        // call.
        setContentView(R.layout.full_skin_render);


        adFrame = findViewById(R.id.frameBanner);

        // Place the banner on top of the other views
        adFrame.bringToFront();

        // The banner goes into the frame that was brought to the front above, and onDestroy
        // destroys it.
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);


        adFrame.addView(adView);
        adView.loadAd();

        // The interstitial loads now so that it can be ready by the time back is pressed; its
        // listener callbacks do nothing.
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");


        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // loadAd is asynchronous; onBackPressed checks isAdLoaded before showing the ad.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());


        SkinGLSurfaceView mGLView = findViewById(R.id.fullScreenSurfaceView);
        ConstraintLayout constraintLayout = findViewById(R.id.fullScreenCons);

        mRenderer = new MinecraftSkinRenderer(this, R.drawable.nullchar, false);

        // Asks for 8 bits each of RGBA and a 16-bit depth buffer with no stencil. The second
        // setFormat replaces RGBA_8888 with TRANSLUCENT, and setZOrderOnTop places the surface
        // above the window's other views.
        mGLView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        mGLView.getHolder().setFormat(PixelFormat.RGBA_8888);
        mGLView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        mGLView.setZOrderOnTop(true);
        mGLView.setRenderer(mRenderer, this.getResources().getDisplayMetrics().density);
        // Continuous mode redraws every frame rather than only on request.
        mGLView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        mRenderer.mCharacter.SetRunning(true);

        // For a 1920 x 1080 screen, iHeight is 960 and width is 1080, so result is 1080. Only the
        // log lines use result.
        double height = ScreenSize.getHeightPX(this) * 0.5;
        int iHeight = (int) Math.round(height);
        int width = Math.round(ScreenSize.getWidthPX(this));
        int result = (iHeight > width) ? iHeight : width;


        Log.d(TAG, "GLSurfaceView: Full height " + (ScreenSize.getHeightPX(this) / 2));
        Log.d(TAG, "GLSurfaceView: Full width " + ScreenSize.getWidthPX(this));
        Log.d(TAG, "GLSurfaceView: height " + iHeight);
        Log.d(TAG, "GLSurfaceView: width " + result);


        // The container is given full width and half the screen height.
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, iHeight);
        // -0.3 * 0.5 is -0.15, and Math.round gives 0, so the top margin is 0.
        lp.setMargins(0, (int) Math.round(-0.3 * 0.5), 0, 0);
        constraintLayout.setLayoutParams(lp);


        // SKIN_ID is taken as a drawable resource id. decodeResource returns null when it cannot
        // decode the id, for example 0 from a failed getIdentifier.
        int id = getIntent().getExtras().getInt("SKIN_ID");
        Bitmap mSkin = CreateBitmapFromDrawable(id);
        setSkinBitmap(mSkin);

    }


    /**
     * Old-format skins are converted before the upload. Any exception is printed, and the renderer
     * keeps the nullchar texture it was built with.
     */
    protected void setSkinBitmap(Bitmap mSkin) {
        try {
            if (SkinRender.isOldSkin(mSkin)) {
                Log.d(TAG, "setSkinBitmap: isOldSkin");
                mSkin = SkinRender.convertSkin(mSkin);
            }

            mRenderer.updateTexture(mSkin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected Bitmap CreateBitmapFromDrawable(int drawable) {
        return BitmapFactory.decodeResource(this.getResources(), drawable);
    }

    @Override
    protected void onDestroy() {
        // Both ad objects are released before the activity is torn down.
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }


}
