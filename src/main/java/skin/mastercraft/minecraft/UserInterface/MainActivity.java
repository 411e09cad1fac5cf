/*
 * Main list screen: it reads every child of the Firebase Realtime Database root, turns each into
 * an entry with view and download counts and two drawable ids, and shows the entries in a
 * RecyclerView. A spinner runs until the first data arrives. The navigation drawer sorts the
 * shared list in place, reloads it, or opens mail, store and policy pages. The listener kept in
 * valueEventListener is added in onCreate, replaced by GetData and removed in onPause. onResume
 * scrolls to lastPos, which onActivityResult sets from the returned POS extra.
 */
package skin.mastercraft.minecraft.UserInterface;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.onesignal.OneSignal;
import com.victor.loading.rotate.RotateLoading;

import java.util.Collections;
import java.util.Comparator;

import skin.mastercraft.minecraft.Adapters.SkinAdapter;
import skin.mastercraft.minecraft.MyConstants;
import skin.mastercraft.minecraft.R;
import skin.mastercraft.minecraft.models.FirebaseDataModel;
import skin.mastercraft.minecraft.models.FirebaseMVC;

public class MainActivity extends AppCompatActivity  implements NavigationView.OnNavigationItemSelectedListener {
    private FirebaseAnalytics mFirebaseAnalytics;


    public static int[] imgShow = new int[110];
    RotateLoading rotateLoading;
    FirebaseDatabase database;
    DatabaseReference myRef;

    ValueEventListener valueEventListener;
    FirebaseDataModel firebaseDataModel;
    /**
     * Reset to -1 before each pass, so the first child gets index 0; the index also forms the
     * drawable names.
     */
    int skinIndex = -1;
    FirebaseMVC  firebaseMVC;

    @Override
    public void onBackPressed() {
        // finishAffinity closes every activity of this task, and System.exit then ends the
        // process, so back never returns to the splash.
        finishAffinity();
        System.exit(0);
    }

    FrameLayout adFrame;
    private AdView adView;


    RecyclerView recyclerView;
    SkinAdapter skinAdapter;
    LinearLayoutManager linearLayoutManager;

    /**
     * Replaces the persistent listener on the database root with one that runs for the current
     * data and again on every change, and refills the list each time.
     */
    public void GetData() {
        // Removing the old listener first keeps two listeners from clearing and refilling the same
        // list at once.
        myRef.removeEventListener(valueEventListener);
        myRef.addValueEventListener(valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Every snapshot rebuilds the list from scratch, so children map in order to
                // indices 0 to n-1.
                skinIndex = -1;
                firebaseDataModel.getFirebaseMVCArrayList().clear();

                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    skinIndex++;

                    // Both counts are read as Strings, and null is returned when the child is
                    // missing; FirebaseDataModel receives them unparsed.
                    String views = ds.child("views").getValue(String.class);
                    String downloads = ds.child("downloads").getValue(String.class);
                    // For index 7 this looks up the drawables TAG_NAME + "7" and "b7";
                    // getIdentifier returns 0 when no drawable has that name.
                    String skinName = MyConstants.TAG_NAME + skinIndex;

                    String previewName = "b" + skinIndex;
                    int resID = getResources().getIdentifier(skinName, "drawable", getPackageName());
                    int resPreview = getResources().getIdentifier(previewName, "drawable", getPackageName());

                    firebaseDataModel.AddDataToArrayList(downloads, views, resID
                            , resPreview, skinIndex);
                    Log.i("SAYI",String.valueOf(skinIndex));

                    // A new adapter and layout manager are set for each child, so after the last
                    // child the adapter covers the whole model. With no children the loop body
                    // never runs and no adapter is set. The first setLayoutManager call is
                    // replaced two lines later.
                    skinAdapter = new SkinAdapter(MainActivity.this, firebaseDataModel);
                    recyclerView.setAdapter(skinAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this));
                    linearLayoutManager = new LinearLayoutManager(MainActivity.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(linearLayoutManager);


                }


                // The spinner is stopped after every pass, not only the first.
                rotateLoading.stop();
                rotateLoading.setVisibility(View.GONE);
                Log.i("Marduk FINISG", "Bitti");

            }

            // Unlike the listener in onCreate, this one leaves the spinner as it is when the read
            // is cancelled.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Sorts in place, largest first: compare returns second minus first, so for 50 and 20
        // downloads it returns 20 - 50 = -30, and 50 comes first.
        if (id == R.id.nav_most_download) {
            Collections.sort(firebaseDataModel.getFirebaseMVCArrayList(), new Comparator<FirebaseMVC>() {
                @Override
                public int compare(FirebaseMVC firebaseMVC, FirebaseMVC t1) {
                    return t1.getDownloads() - firebaseMVC.getDownloads();

                }
            });
            skinAdapter = new SkinAdapter(MainActivity.this, firebaseDataModel);
            recyclerView.setAdapter(skinAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this));
            linearLayoutManager = new LinearLayoutManager(MainActivity.this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            skinAdapter.notifyDataSetChanged();
            // Shows the number of entries as a toast.
            Toast.makeText(this, String.valueOf(firebaseDataModel.getFirebaseMVCArrayList().size()),Toast.LENGTH_SHORT).show();
        } else if (id == R.id.nav_most_view) {
            // The same descending in-place sort, by view count.
            Collections.sort(firebaseDataModel.getFirebaseMVCArrayList(), new Comparator<FirebaseMVC>() {
                @Override
                public int compare(FirebaseMVC firebaseMVC, FirebaseMVC t1) {
                    return t1.getViews()- firebaseMVC.getViews();

                }
            });
            skinAdapter = new SkinAdapter(MainActivity.this, firebaseDataModel);
            recyclerView.setAdapter(skinAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this));
            linearLayoutManager = new LinearLayoutManager(MainActivity.this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            skinAdapter.notifyDataSetChanged();

        }else if (id == R.id.nav_home) {
            // Empties the list now; GetData's listener refills it with the current data. This is
            // the only path here that registers a listener again after onPause removed one.
            firebaseDataModel.getFirebaseMVCArrayList().clear();
            GetData();
        }else if (id == R.id.nav_contact) {
            Intent i = new Intent(Intent.ACTION_SENDTO);
            i.setData(Uri.parse("mailto:contact@mail.example")); // only email apps should handle this
            // If no app can handle the intent, startActivity throws ActivityNotFoundException.
            startActivity(i);
        }
        else if (id == R.id.nav_rateapp) {
            // Opens the store page for this app's own package id.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(browserIntent);
        }
        else if (id == R.id.nav_policy) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy.html"));
            startActivity(browserIntent);
        } else if (id == R.id.nav_exit) {
            // finish() closes only this activity, unlike the back handler, which ends the process.
            finish();
        }

        // Every item closes the drawer, and returning true marks the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results with request code 21 and RESULT_OK are used. SkinRenderActivity's back
        // handler returns RESULT_OK with the position under "POS", and the default is 0.
        if (requestCode == 21 && resultCode == RESULT_OK) {
            lastPos = data.getIntExtra("POS", 0);
        }

    }

    /**
     * Starts at 0, so the first resume scrolls to the top.
     */
    int lastPos = 0;

    @Override
    protected void onResume() {
        // When returning from a result, onActivityResult runs before onResume, so this scroll uses
        // the position just returned.
        recyclerView.scrollToPosition(lastPos);
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below.
        setContentView(R.layout.main_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's drawer button to the DrawerLayout, and syncState shows
        // the matching indicator.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // OneSignal Initialization
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Created before the listener is attached, because both listeners clear and fill this
        // model.
        firebaseDataModel = new FirebaseDataModel();

        database = FirebaseDatabase.getInstance();
        myRef = database.getReference();

        rotateLoading = findViewById(R.id.rotateloading);
        // The spinner runs from here until the first onDataChange or onCancelled stops and hides
        // it.
        rotateLoading.start();

            recyclerView = findViewById(R.id.recylerview);
          // The listener is kept in the field so that onPause and GetData can remove this exact
          // instance.
          myRef.addValueEventListener(valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                skinIndex = -1;
                firebaseDataModel.getFirebaseMVCArrayList().clear();

                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    skinIndex++;

                    String views = ds.child("views").getValue(String.class);
                    String downloads = ds.child("downloads").getValue(String.class);
                    String skinName = MyConstants.TAG_NAME + skinIndex;

                    String previewName = "b" + skinIndex;
                    int resID = getResources().getIdentifier(skinName, "drawable", getPackageName());
                    int resPreview = getResources().getIdentifier(previewName, "drawable", getPackageName());

                    firebaseDataModel.AddDataToArrayList(downloads, views, resID
                            , resPreview, skinIndex);
                    Log.i("SAYI",String.valueOf(skinIndex));

                    skinAdapter = new SkinAdapter(MainActivity.this, firebaseDataModel);
                    recyclerView.setAdapter(skinAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this));
                    linearLayoutManager = new LinearLayoutManager(MainActivity.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(linearLayoutManager);


                }


                rotateLoading.stop();
                rotateLoading.setVisibility(View.GONE);
                Log.i("Marduk FINISG", "Bitti");

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                rotateLoading.stop();
                rotateLoading.setVisibility(View.GONE);
            }
        });

        // Audience Network banner 50 dp high, placed in the frame and destroyed in onDestroy.
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        adFrame = findViewById(R.id.frameLayout);
        adFrame.addView(adView);
        adView.loadAd();

   }





    @Override
    protected void onPause() {
        try {
            // Any exception from the removal is swallowed. Nothing in onResume adds the listener
            // again, so the list stays as of the last snapshot until nav_home calls GetData.
            myRef.removeEventListener(valueEventListener);

        } catch (Exception ignored) {
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The banner is released before the activity is torn down.
        adView.destroy();
        super.onDestroy();
    }
}
