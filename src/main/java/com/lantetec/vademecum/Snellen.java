/*
 * Lets the user pick a chart line from a spinner and, on pressing the calculate button, shows a
 * dialog with the matching Snellen fraction. metodoSnellen turns the selected text into an index
 * from 1 to 11 by comparing it with string resources. The click handler then maps that index to a
 * "20 / x" text, and indexes 8 to 11 all report 20 / 20 with a different closing paragraph. The
 * activity also loads an adaptive banner into a container once a runnable posted to that container
 * runs, and pauses, resumes and destroys the banner with the lifecycle. The toolbar's info item
 * opens an explanatory dialog, and Up or Back leave with a fade animation.
 */
package com.lantetec.vademecum;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.List;

/**
 * Listens to its own spinner, but the selection is read on demand by metodoSnellen instead of
 * being tracked in the listener callbacks.
 */
public class Snellen extends AppCompatActivity implements AdapterView.OnItemSelectedListener{
    /**
     * Created in loadBanner, so it stays null until the posted runnable has run; the lifecycle
     * methods check for null for that reason.
     */
    private AdView adView;
    private FrameLayout adContainerView;
    private static final String AD_UNIT_ID ="ca-app-pub-0000000000000000/0000000000";
/**
 * Set to the same value as puntajeBebida1 on each metodoSnellen call, as is PuntajeFinalTotal.
 */
int puntajeFinalBebidasA;
Spinner spinnerBebida1;
/**
 * Keeps its last value between calls: if the current selection matches none of the snellen
 * strings, metodoSnellen returns whatever was stored before, which is 0 before the first match.
 */
int puntajeBebida1;
int PuntajeFinalTotal;

@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snellen);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Show the Up button in the action bar.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.snellen);
        }

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Passed to RequestConfiguration so the Mobile Ads SDK treats the listed device as a test
        // device; the configuration is applied globally before any banner request is built.
        List<String> testDeviceIds = List.of("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        adContainerView = findViewById(R.id.ad_view_container);
        // Posting defers loadBanner until the container has been attached and laid out, so
        // getAdSize can usually read a real width instead of 0.
        adContainerView.post(
                new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });


        spinnerBebida1 = findViewById(R.id.spinnerBebida1);
        // The spinner's entries come from the spinnerSnellen array resource; their text must equal
        // one of snellen1 to snellen11, case ignored, for metodoSnellen to recognise them.
        ArrayAdapter<CharSequence> adapterB1=ArrayAdapter.createFromResource(this,R.array.spinnerSnellen,android.R.layout.simple_spinner_item);
        adapterB1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerBebida1.setAdapter(adapterB1);
        spinnerBebida1.setOnItemSelectedListener(this);


        // Buttons.
        Button calcularButton = findViewById(R.id.calcular);
        calcularButton.setOnClickListener(new View.OnClickListener() {
public void onClick(final View v) {
        // Each check calls metodoSnellen again, recomputing the index from the current selection;
        // the selection does not change inside one click, so every call returns the same value and
        // at most one dialog opens. Example: a selection equal to snellen3 gives 3, so the message
        // is snellenResultado + "20 / 70" + snellenResuesta1. For an index of 0 no branch matches
        // and nothing is shown.
        if(metodoSnellen()==1){
        dialogo2(getResources().getString(R.string.resultado),getResources().getString(R.string.snellenResultado)+"20 / 200"+getResources().getString(R.string.snellenResuesta1)); }
        if(metodoSnellen()==2) {
        dialogo2(getResources().getString(R.string.resultado),getResources().getString(R.string.snellenResultado)+"20 / 100"+getResources().getString(R.string.snellenResuesta1));
        }
        if(metodoSnellen()==3) {
        dialogo2(getResources().getString(R.string.resultado),getResources().getString(R.string.snellenResultado)+"20 / 70"+getResources().getString(R.string.snellenResuesta1));
        }
        if(metodoSnellen()==4) {
        dialogo2(getResources().getString(R.string.resultado),getResources().getString(R.string.snellenResultado)+"20 / 50"+getResources().getString(R.string.snellenResuesta1));
        }
        if(metodoSnellen()==5) {
        dialogo2(getResources().getString(R.string.resultado),getResources().getString(R.string.snellenResultado)+"20 / 40"+getResources().getString(R.string.snellenResuesta1));
        }
        if(metodoSnellen()==6) {
        dialogo2(getResources().getString(R.string.resultado),getResources().getString(R.string.snellenResultado)+"20 / 30"+getResources().getString(R.string.snellenResuesta1));
        }
        if(metodoSnellen()==7) {
        dialogo2(getResources().getString(R.string.resultado),getResources().getString(R.string.snellenResultado)+"20 / 25"+getResources().getString(R.string.snellenResuesta1));
        }
        if(metodoSnellen()==8) {
        // Indexes 8 to 11 share the 20 / 20 result and end with the parrafo string instead of
        // snellenResuesta1.
        dialogo2(getResources().getString(R.string.resultado),getResources().getString(R.string.snellenResultado)+"20 / 20"+getResources().getString(R.string.parrafo));
        }
        if(metodoSnellen()==9) {
        dialogo2(getResources().getString(R.string.resultado),getResources().getString(R.string.snellenResultado)+"20 / 20"+getResources().getString(R.string.parrafo));
        }
        if(metodoSnellen()==10) {
        dialogo2(getResources().getString(R.string.resultado),getResources().getString(R.string.snellenResultado)+"20 / 20"+getResources().getString(R.string.parrafo));
        }
        if(metodoSnellen()==11) {
        dialogo2(getResources().getString(R.string.resultado),getResources().getString(R.string.snellenResultado)+"20 / 20"+getResources().getString(R.string.parrafo));
        }


        }
        });



        }

/**
 * Compares the spinner's selected text with each snellen resource string in turn and stores the
 * number of the match as the score. Later checks overwrite earlier ones, so if two resources held
 * the same text the higher index would win. Needs the spinner to have an adapter with a selected
 * item, since getSelectedItem is read directly.
 */
public int metodoSnellen(){

        String seleccionadob1=spinnerBebida1.getSelectedItem().toString();
        if (seleccionadob1.equalsIgnoreCase(getResources().getString(R.string.snellen1))){puntajeBebida1 = 1;}
        if (seleccionadob1.equalsIgnoreCase(getResources().getString(R.string.snellen2))){puntajeBebida1 = 2;}
        if (seleccionadob1.equalsIgnoreCase(getResources().getString(R.string.snellen3))){puntajeBebida1 = 3;}
        if (seleccionadob1.equalsIgnoreCase(getResources().getString(R.string.snellen4))){puntajeBebida1 = 4;}
        if (seleccionadob1.equalsIgnoreCase(getResources().getString(R.string.snellen5))){puntajeBebida1 = 5;}
        if (seleccionadob1.equalsIgnoreCase(getResources().getString(R.string.snellen6))){puntajeBebida1 = 6;}
        if (seleccionadob1.equalsIgnoreCase(getResources().getString(R.string.snellen7))){puntajeBebida1 = 7;}
        if (seleccionadob1.equalsIgnoreCase(getResources().getString(R.string.snellen8))){puntajeBebida1 = 8;}
        if (seleccionadob1.equalsIgnoreCase(getResources().getString(R.string.snellen9))){puntajeBebida1 = 9;}
        if (seleccionadob1.equalsIgnoreCase(getResources().getString(R.string.snellen10))){puntajeBebida1 = 10;}
        if (seleccionadob1.equalsIgnoreCase(getResources().getString(R.string.snellen11))){puntajeBebida1 = 11;}


        puntajeFinalBebidasA= puntajeBebida1;
        PuntajeFinalTotal=puntajeFinalBebidasA;

        return puntajeBebida1;

        }



        /**
         * Pauses the banner before the superclass call, so it stops as the activity leaves the
         * foreground.
         */
        @Override
public void onPause() {
        if (adView != null) {
        adView.pause();
        }
    super.onPause();
        }

/** Called when returning to the activity */
@Override
public void onResume() {
        super.onResume();
        if (adView != null) {
        adView.resume();
        }
        }

        /** Called before the activity is destroyed */
@Override
public void onDestroy() {
        // Releases the banner before the activity itself is torn down.
        if (adView != null) {
        adView.destroy();
        }
        super.onDestroy();
        }

/**
 * Runs on the UI thread from the runnable posted in onCreate. Clears the container before adding
 * the new AdView, so a repeated call leaves only one banner in it.
 */
private void loadBanner() {
        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // The size is computed after the view has been added, from the container's current width.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        }



        /**
         * Empty because the spinner value is only needed when the calculate button is pressed.
         */
        @Override
public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        }

@Override
public void onNothingSelected(AdapterView<?> parent) {

        }



/** Determine the adaptive ad size from the ad view container width. */
private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Converts the width from pixels to density-independent units, which the adaptive size
        // call expects. Example: a 1080-pixel container at density 2.75 gives 392.7, which the
        // cast truncates to 392.
        float density = outMetrics.density;
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
        adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        }

/**
 * Shows an information dialog whose title is wrapped in a coloured font tag and whose message is
 * parsed as HTML, so resource strings may carry markup; the OK button does nothing beyond closing
 * the dialog.
 */
public void dialogo(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Snellen.this,R.style.CustomDialogTheme);

        String titulo = "<font color='#D81B60'>" + title+ "</font>";

        builder.setTitle(Html.fromHtml(titulo));

        builder.setMessage(Html.fromHtml(message));
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
public void onClick(DialogInterface dialog, int which) {
        }


        });

        builder.show();

        }

        /**
         * Same as dialogo but with the second dialog theme and a darker title colour; used for the
         * calculation result.
         */
        public void dialogo2(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Snellen.this,R.style.CustomDialogTheme2);

        String titulo = "<font color='#444d50'>" + title+ "</font>";

        builder.setTitle(Html.fromHtml(titulo));

        builder.setMessage(Html.fromHtml(message));
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
public void onClick(DialogInterface dialog, int which) {
        }


        });

        builder.show();

        }


        /**
         * Inflates the toolbar menu that holds the info item handled below.
         */
        @Override
public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_toolbar, menu);
        return true;

        }

        @Override
public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Only the info item is handled here; every item is still passed to the superclass, so
        // items not handled here keep their default behaviour.
        if (id == R.id.info) {
        dialogo(getResources().getString(R.string.snellen), getResources().getString(R.string.snellenDialogo));
        }

        return super.onOptionsItemSelected(item);
        }


        /**
         * Routes the toolbar's Up button through onBackPressed, so both paths finish the activity
         * with the same fade; returns false after the activity has already been closed that way.
         */
        @Override
public boolean onSupportNavigateUp(){
        onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        return false;
        }

/**
 * Runs the default back handling, sets the fade transition for the exit and then finishes the
 * activity.
 */
@Override
public void onBackPressed(){
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
        }
        }
