/*
 * Runs a yes/no questionnaire of eight paired buttons and turns the answers into one of six result
 * texts shown in a dialog. The first four items are counted into a score from 0 to 4 by sirs().
 * The result is chosen from that score together with which of items 5 to 8 are answered yes. An
 * adaptive anchored banner ad is built once the ad container has been laid out, and the lifecycle
 * callbacks pause, resume and destroy it. The toolbar gives up navigation with a fade transition
 * and an info item that opens an explanatory dialog.
 */
package com.lantetec.vademecum;

import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.material.button.MaterialButton;

import java.util.Collections;

public class SIRS extends AppCompatActivity {

    /**
     * Stays null until the posted loadBanner runnable runs, so every lifecycle callback checks it
     * before use.
     */
    private AdView adView;
    private FrameLayout adContainerView;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Each numbered Si/No pair is one question; its answer is read only from the buttons' checked
     * state.
     */
    MaterialButton sepsisSi1, sepsisSi2, sepsisSi3, sepsisSi4, sepsisSi5,
            sepsisSi6, sepsisSi7, sepsisSi8, sepsisNo1, sepsisNo2, sepsisNo3, sepsisNo4,
            sepsisNo5, sepsisNo6, sepsisNo7, sepsisNo8;

    /**
     * Written by sirs() only when a button of the matching pair is checked, so a value is kept
     * between calculations until overwritten.
     */
    int puntajeSepsis1=0, puntajeSepsis2=0, puntajeSepsis3=0, puntajeSepsis4=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sirs);

        sepsisSi1=findViewById(R.id.si1); sepsisSi2=findViewById(R.id.si2); sepsisSi3=findViewById(R.id.si3);
        sepsisSi4=findViewById(R.id.si4); sepsisSi5=findViewById(R.id.si5); sepsisSi6=findViewById(R.id.si6);
        sepsisSi7=findViewById(R.id.si7); sepsisSi8=findViewById(R.id.si8);
        sepsisNo1=findViewById(R.id.no1); sepsisNo2=findViewById(R.id.no2); sepsisNo3=findViewById(R.id.no3);
        sepsisNo4=findViewById(R.id.no4); sepsisNo5=findViewById(R.id.no5); sepsisNo6=findViewById(R.id.no6);
        sepsisNo7=findViewById(R.id.no7); sepsisNo8=findViewById(R.id.no8);



        // The initialization callback is ignored; the banner request is not made to wait for it.
        MobileAds.initialize(this, initializationStatus -> {});
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Collections.singletonList("ABCDEF012345"))
                        .build());
        adContainerView = findViewById(R.id.ad_view_container);
        // Posting defers loadBanner until after layout, so getAdSize can read the container's
        // measured width instead of 0.
        adContainerView.post(() -> loadBanner());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.sirs);}

        Button buttonCalcular =findViewById(R.id.calcular);

        buttonCalcular.setOnClickListener(view -> {

            // Scoring runs only when every one of the eight pairs has a checked button; otherwise
            // a short toast asks the user to finish.
            if ((sepsisSi1.isChecked() || sepsisNo1.isChecked()) &&
                    (sepsisSi2.isChecked() || sepsisNo2.isChecked()) &&
                    (sepsisSi3.isChecked() || sepsisNo3.isChecked()) &&
                    (sepsisSi4.isChecked() || sepsisNo4.isChecked()) &&
                    (sepsisSi5.isChecked() || sepsisNo5.isChecked()) &&
                    (sepsisSi6.isChecked() || sepsisNo6.isChecked()) &&
                    (sepsisSi7.isChecked() || sepsisNo7.isChecked()) &&
                    (sepsisSi8.isChecked() || sepsisNo8.isChecked())) {

                // With a score of 2 or more, the highest-numbered yes among items 5 to 8 picks the
                // text: 8 gives result 5, 7 gives 4, 6 gives 3, 5 gives 2, and none gives 1.
                // Example: a score of 3 with items 5 and 7 answered yes skips the single-yes
                // branches and lands on the item 7 branch, result 4.
                if (sirs()>=2 && !sepsisSi5.isChecked() && !sepsisSi6.isChecked() && !sepsisSi7.isChecked() && !sepsisSi8.isChecked()){
                    // The message joins the score label resource and the result resource; the
                    // numeric score itself is not inserted.
                    dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.sirsPuntaje)+getResources().getString(R.string.sirsResultado1));
                }
                else if (sirs()>=2 && !sepsisSi5.isChecked() && !sepsisSi6.isChecked() && !sepsisSi7.isChecked() && sepsisSi8.isChecked()){
                    dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.sirsPuntaje)+getResources().getString(R.string.sirsResultado5));
                }
                else if (sirs()>=2 && !sepsisSi5.isChecked() && !sepsisSi6.isChecked() && sepsisSi7.isChecked() && !sepsisSi8.isChecked()){
                    dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.sirsPuntaje)+getResources().getString(R.string.sirsResultado4));
                }
                else if (sirs()>=2 && !sepsisSi5.isChecked() && sepsisSi6.isChecked() && !sepsisSi7.isChecked() && !sepsisSi8.isChecked()){
                    dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.sirsPuntaje)+getResources().getString(R.string.sirsResultado3));
                }
                else if (sirs()>=2 && sepsisSi5.isChecked() && !sepsisSi6.isChecked() && !sepsisSi7.isChecked() && !sepsisSi8.isChecked()){
                    dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.sirsPuntaje)+getResources().getString(R.string.sirsResultado2));
                }
                else if (sirs()>=2 && sepsisSi8.isChecked() && (sepsisSi5.isChecked()||sepsisSi6.isChecked()||sepsisSi7.isChecked())){
                    dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.sirsPuntaje)+getResources().getString(R.string.sirsResultado5));
                }
                else if (sirs()>=2 && sepsisSi7.isChecked() && (sepsisSi5.isChecked()||sepsisSi6.isChecked()||sepsisSi8.isChecked())){
                    dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.sirsPuntaje)+getResources().getString(R.string.sirsResultado4));
                }
                else if (sirs()>=2 && sepsisSi6.isChecked() && (sepsisSi5.isChecked()||sepsisSi7.isChecked()||sepsisSi8.isChecked())){
                    dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.sirsPuntaje)+getResources().getString(R.string.sirsResultado3));
                }
                else if (sirs()>=2 && sepsisSi5.isChecked() && (sepsisSi6.isChecked()||sepsisSi7.isChecked()||sepsisSi8.isChecked())){
                    dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.sirsPuntaje)+getResources().getString(R.string.sirsResultado2));
                }
                else {
                    // Reached when sirs() returns less than 2, whatever items 5 to 8 say.
                    dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.sirsPuntaje)+getResources().getString(R.string.sirsResultado6));
                }}
            else { Toast.makeText(getApplicationContext(), getResources().getString(R.string.debesCompletar), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onPause() {
        // Pauses the banner before the activity pauses.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner only after the activity has resumed.
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // The banner is released before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Creates a fresh AdView on each call and empties the container first, so the container holds
     * only one banner. The size is set before loadAd.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest =
                new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    /**
     * Works out the banner width in density-independent pixels for an adaptive banner in the
     * current orientation.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();
        // Falls back to the full screen width when the container has not been measured yet.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Example: a 1080 px wide container at density 2.75 gives 392.7, which is truncated to 392
        // dp.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Counts how many of the first four questions are answered yes, returning 0 to 4. Calling it
     * again gives the same result, which the repeated calls in the result chain rely on.
     */
    public int sirs () {
        if (sepsisSi1.isChecked()) {puntajeSepsis1=1;}
        if (sepsisSi2.isChecked()) {puntajeSepsis2=1;}
        if (sepsisSi3.isChecked()) {puntajeSepsis3=1;}
        if (sepsisSi4.isChecked()) {puntajeSepsis4=1;}

        // These run after the yes checks, so a pair reporting both buttons checked counts as 0.
        if (sepsisNo1.isChecked()) {puntajeSepsis1=0;}
        if (sepsisNo2.isChecked()) {puntajeSepsis2=0;}
        if (sepsisNo3.isChecked()) {puntajeSepsis3=0;}
        if (sepsisNo4.isChecked()) {puntajeSepsis4=0;}

        return puntajeSepsis1+puntajeSepsis2+puntajeSepsis3+puntajeSepsis4;
    }


    /**
     * Shows the info dialog. The title is wrapped in a font color tag and the message is parsed as
     * HTML, so resource strings can carry markup. OK only dismisses.
     */
    public void dialogo(String titulo, String mensaje){
        final AlertDialog.Builder alerta = new AlertDialog.Builder(SIRS.this,R.style.CustomDialogTheme);
        alerta.setTitle(Html.fromHtml("<font color='#D81B60'>" + titulo + "</font>"));
        alerta.setMessage(Html.fromHtml(mensaje));
        alerta.setPositiveButton("OK", (dialog1, which) -> {});
        alerta.show();
    }

    /**
     * Same as dialogo but with a second dialog theme and title color; it is used for the
     * calculated results.
     */
    public void dialogo2(String titulo, String mensaje){
        final AlertDialog.Builder alerta = new AlertDialog.Builder(SIRS.this,R.style.CustomDialogTheme2);
        alerta.setTitle(Html.fromHtml("<font color='#444d50'>" + titulo + "</font>"));
        alerta.setMessage(Html.fromHtml(mensaje));
        alerta.setPositiveButton("OK", (dialog1, which) -> {
        });
        alerta.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated toolbar menu visible.
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        return true;
    }

    /* Atributo de los items del menu*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Only the info item is handled here; every item still goes on to the superclass.
        if (id == R.id.info){
            dialogo(getResources().getString(R.string.sirs),getResources().getString(R.string.sirsDialogo));}

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Sends the up arrow through onBackPressed, so it closes the screen with the same fade as
        // the back button.
        onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        return false;
    }

    @Override
    public void onBackPressed() {
        // The fade transition replaces the default animation when the activity closes.
        super.onBackPressed();
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

}
