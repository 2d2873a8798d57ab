package com.lantetec.vademecum;

import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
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

import java.util.Collections;

/**
 * Screen that maps the spinner choice to a score from 1 to 10 and shows the matching result text
 * in a dialog when the calculate button is pressed.
 */
public class vssassacuns extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    // Your ad unit id. Replace with your actual ad unit id.
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    int puntajeFinalBebidasA;
    int PuntajeFinalTotal;

    private FrameLayout adContainerView;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vssassacuns);

        Toolbar toolbar1 = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar1);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(R.string.vacunacionEsquema);
        }

        /*
        ///// AdMod ////////
        */

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Requests from the listed device id are treated as test requests. This must be set before
        // the first ad request in loadBanner.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Collections.singletonList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainerView = findViewById(R.id.ad_view_container);

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        //// Spinner

        spinnerBebida1 = findViewById(R.id.spinnerBebida1);

        // The spinner entries come from this array resource, and their texts must match the
        // vacunacionEsquema1 to vacunacionEsquema10 strings for metodoVacunacion to score them.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.spinnerArrayvacunacionEsquema1, android.R.layout.simple_spinner_item);
        // ESPECIFICAR EL LA VISTA A USAR CUANDO LAS OPCIONES DE LA LISTA APAREZCAN
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // ASOCIAR EL ADAPTADOR A ESTE
        spinnerBebida1.setAdapter(adapter);
        spinnerBebida1.setOnItemSelectedListener(this);

        /////// Botón calcular

        Button buttonCalc = findViewById(R.id.calcular);

        buttonCalc.setOnClickListener(v -> {

            // Every check calls metodoVacunacion again, so the spinner is read afresh each time. Only
            // the branch equal to the current score opens a dialog. A score of 0 opens none.
            if (metodoVacunacion() == 1) {
                dialogo(getResources().getString(R.string.resultado), getResources().getString(R.string.recienTexto));
            }

            if (metodoVacunacion() == 2) {
                dialogo(getResources().getString(R.string.resultado), getResources().getString(R.string.meses2Texto));
            }

            if (metodoVacunacion() == 3) {
                dialogo(getResources().getString(R.string.resultado), getResources().getString(R.string.meses4Texto));
            }

            if (metodoVacunacion() == 4) {
                dialogo(getResources().getString(R.string.resultado), getResources().getString(R.string.meses6Texto));
            }

            if (metodoVacunacion() == 5) {
                dialogo(getResources().getString(R.string.resultado), getResources().getString(R.string.meses7Texto));
            }

            if (metodoVacunacion() == 6) {
                dialogo(getResources().getString(R.string.resultado), getResources().getString(R.string.meses12Texto));
            }

            if (metodoVacunacion() == 7) {
                dialogo(getResources().getString(R.string.resultado), getResources().getString(R.string.meses18Texto));
            }

            if (metodoVacunacion() == 8) {
                dialogo(getResources().getString(R.string.resultado), getResources().getString(R.string.años5Texto));
            }

            if (metodoVacunacion() == 9) {
                dialogo(getResources().getString(R.string.resultado), getResources().getString(R.string.años9Texto));
            }

            if (metodoVacunacion() == 10) {
                dialogo(getResources().getString(R.string.resultado), getResources().getString(R.string.mujeresTexto));
            }
        });

    }// Fin del metodo Crear

    // Call the ad view's pause method in the parent activity or fragment.
    @Override
    public void onPause() {
        // The banner is paused before the superclass call and resumed after it.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    // Call the ad view's resume method in the parent activity or fragment.
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    // Call the ad view's destroy method in the parent activity or fragment.
    @Override
    public void onDestroy() {
        // Releases the banner before the activity itself is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Runs from the posted Runnable, so adView is null until then. The lifecycle methods below
     * check for null because of this.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);
        // Clears the container before adding the new banner, so a repeated call leaves only one
        // AdView in it.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Returns an anchored adaptive banner size for the current orientation. The width in dp comes
     * from the container width, or from the screen width if the container has not been laid out
     * yet.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }

        // Converts pixels to dp. For example, 1080 px at density 2.75 gives 392 dp, with the
        // fraction cut off by the int cast.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    //// FONDO MENU TOOLBAR INFO BOTON
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflar el archivo xml del menú
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        return true;
    }

    /**
     * Opening the info dialog still falls through to the superclass result, so the event is not
     * marked as consumed here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.info:
                dialogo(getResources().getString(R.string.vacunacionEsquema), getResources().getString(R.string.vacunacionEsquemaDialogo));
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    Spinner spinnerBebida1;
    int puntajeBebida1;

    /**
     * Left empty because the selection is read only when the button is pressed, in metodoVacunacion.
     */
    @Override
    public void onItemSelected(AdapterView<?> arg0, View view, int arg2, long arg3) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    //////// FLECHA ATRAS TOOLBAR

    // Habilitar el botón de navegación hacia atrás
    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed already calls finish and sets the fade transition. Returning false leaves
        // nothing else for the support navigation to do.
        onBackPressed();

        overridePendingTransition(R.anim.fade_in,
                R.anim.fade_out);
        return false;
    }

    @Override
    public void onBackPressed() {
        // The transition is set after the superclass call, and finish is called explicitly so the
        // activity closes even when the superclass does not finish it.
        super.onBackPressed();

        overridePendingTransition(R.anim.fade_in,
                R.anim.fade_out);

        finish();
    }

    /**
     * Compares the selected item's text case-insensitively against ten string resources and
     * returns the number of the one that matches. It assumes the spinner has a selection, because
     * toString is called on the selected item directly. If no resource matches, puntajeBebida1
     * keeps its previous value, which is 0 before any match, and that value is returned.
     */
    public int metodoVacunacion() {

        String selectedItemBebidas = spinnerBebida1.getSelectedItem().toString();

        if (selectedItemBebidas.equalsIgnoreCase(getResources().getString(R.string.vacunacionEsquema1)))
            puntajeBebida1 = 1;

        if (selectedItemBebidas.equalsIgnoreCase(getResources().getString(R.string.vacunacionEsquema2)))
            puntajeBebida1 = 2;

        if (selectedItemBebidas.equalsIgnoreCase(getResources().getString(R.string.vacunacionEsquema3)))
            puntajeBebida1 = 3;

        if (selectedItemBebidas.equalsIgnoreCase(getResources().getString(R.string.vacunacionEsquema4)))
            puntajeBebida1 = 4;

        if (selectedItemBebidas.equalsIgnoreCase(getResources().getString(R.string.vacunacionEsquema5)))
            puntajeBebida1 = 5;

        if (selectedItemBebidas.equalsIgnoreCase(getResources().getString(R.string.vacunacionEsquema6)))
            puntajeBebida1 = 6;

        if (selectedItemBebidas.equalsIgnoreCase(getResources().getString(R.string.vacunacionEsquema7)))
            puntajeBebida1 = 7;

        if (selectedItemBebidas.equalsIgnoreCase(getResources().getString(R.string.vacunacionEsquema8)))
            puntajeBebida1 = 8;

        if (selectedItemBebidas.equalsIgnoreCase(getResources().getString(R.string.vacunacionEsquema9)))
            puntajeBebida1 = 9;

        if (selectedItemBebidas.equalsIgnoreCase(getResources().getString(R.string.vacunacionEsquema10)))
            puntajeBebida1 = 10;

        // Both score fields end up holding the same value as puntajeBebida1.
        puntajeFinalBebidasA = puntajeBebida1;

        PuntajeFinalTotal = puntajeFinalBebidasA;

        return puntajeBebida1;
    }

    ///// METODO CREAR DIALOGO INFORMATIVO
    public void dialogo(String titulo, String msj) {

        // establecemos el estilo de la fuente
        AlertDialog.Builder builder = new AlertDialog.Builder(vssassacuns.this, R.style.CustomDialogTheme);
        //establecemos el titulo
        builder.setTitle(Html.fromHtml("<font color='#444d50'>" + titulo + "</font>"));
        // establecemos el mensaje de la alerta
        builder.setMessage(Html.fromHtml(msj));
        // el boton positivo simplemente cierra el dialogo.
        builder.setPositiveButton("OK", (dialog, which) -> {
        });
        builder.show();
    }
    ///// FIN METODO CREAR DIALOGO INFORMATIVO

    ///// METODO CREAR DIALOGO INFORMATIVO 2
    public void dialogo2(String titulo, String msj) {

        // establecemos el estilo de la fuente
        AlertDialog.Builder builder = new AlertDialog.Builder(vssassacuns.this, R.style.CustomDialogTheme2);
        //establecemos el titulo
        builder.setTitle(Html.fromHtml("<font color='#D81B60'>" + titulo + "</font>"));
        // establecemos el mensaje de la alerta
        builder.setMessage(Html.fromHtml(msj));
        // el boton positivo simplemente cierra el dialogo.
        builder.setPositiveButton("OK", (dialog, which) -> {
        });
        builder.show();
    }
    ///// FIN METODO CREAR DIALOGO INFORMATIVO 2
}// Fin
