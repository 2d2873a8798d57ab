/*
 * Scores a five-criterion checklist from groups of toggle buttons and shows the total in a result
 * dialog picked by score band, with an adaptive banner ad below the toolbar. onCreate sets up the
 * toolbar, starts the ads SDK, posts the banner load until after layout, looks up the buttons and
 * installs the calculate handler. The handler checks that every group has a choice, then calls
 * centor(), which reads the buttons into per-criterion score fields and sums them. The banner's
 * AdView is created after onCreate returns, so the lifecycle hooks pause, resume and destroy it
 * only once it exists.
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

public class Centor extends AppCompatActivity {
    /**
     * Age uses three options worth 1, 0 and -1; each other criterion uses a pair where the first
     * button scores 1 and the second scores 0.
     */
    MaterialButton edad1, edad2, edad3, exudado1, exudado2, ganglios1, ganglios2, fiebre1, fiebre2, tos1, tos2;

    /**
     * Per-criterion scores are fields, so a group with no checked button keeps its last value (0
     * at start); the calculate handler only calls centor() once every group has a choice.
     */
    int puntajeedades, puntajeexudado, puntajeganglios, puntajefiebre, puntajetos, puntajeFinal;

    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    private AdView adView;
    private FrameLayout adContainerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_centor);

        // Agrega la barra de herramientas (Toolbar) personalizada al menú de navegación
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar must be installed as the support action bar before getSupportActionBar() can
        // return it for the up arrow and title.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.centor);
        }

        //CARGAR PUBLICIDAD ADMOB

        // Inicia el SDK
        MobileAds.initialize(this, initializationStatus -> {});

        // Establece id del dispositivo de testeo
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Collections.singletonList("ABCDEF012345"))
                .build();
        // The configuration is set before any ad request is built, so it applies to the banner
        // loaded later.
        MobileAds.setRequestConfiguration(requestConfiguration);

        // Crea un banner
        adContainerView = findViewById(R.id.ad_view_container);
        // Posting delays loadBanner until the container has been laid out, so getAdSize can read a
        // real width instead of 0.
        adContainerView.post(this::loadBanner);

        edad1 = findViewById(R.id.años1);
        edad2 = findViewById(R.id.años2);
        edad3 = findViewById(R.id.años3);
        exudado1 = findViewById(R.id.Exudadosi);
        exudado2 = findViewById(R.id.Exudadono);
        ganglios1 = findViewById(R.id.ganglios1);
        ganglios2 = findViewById(R.id.ganglios2);
        fiebre1 = findViewById(R.id.Fiebre1);
        fiebre2 = findViewById(R.id.Fiebre2);
        tos1 = findViewById(R.id.tos1);
        tos2 = findViewById(R.id.tos2);


        Button calcular =findViewById(R.id.calcular);
        calcular.setOnClickListener(v -> {
            // Each group needs at least one checked button; otherwise a toast asks the user to
            // complete the form and no score is shown.
            if((edad3.isChecked()||edad2.isChecked()||edad1.isChecked())
                    &&(exudado1.isChecked()||exudado2.isChecked())
                    &&(ganglios1.isChecked()||ganglios2.isChecked())
                    &&(fiebre1.isChecked()||fiebre2.isChecked())
                    &&(tos1.isChecked()||tos2.isChecked())) {

                // centor() ranges from -1 to 5, so the four bands cover every result: 1 or less,
                // exactly 2, exactly 3, and 4 or more. For example, edad3 (-1), exudado1,
                // ganglios1, fiebre2 and tos1 give -1+1+1+0+1 = 2, which shows the second message.
                if (centor() <=1) {
                    dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.centorPuntaje) + centor() +  getResources().getString(R.string.puntos) + getResources().getString(R.string.centorPuntaje1));
                }

                if (centor() ==2) {
                    dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.centorPuntaje) + centor() +  getResources().getString(R.string.puntos) + getResources().getString(R.string.centorPuntaje2));
                }

                if (centor() ==3) {
                    dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.centorPuntaje) + centor() +  getResources().getString(R.string.puntos) + getResources().getString(R.string.centorPuntaje3));
                }

                if (centor() >=4) {
                    dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.centorPuntaje) + centor() +  getResources().getString(R.string.puntos) + getResources().getString(R.string.centorPuntaje4));
                }

            }else{Toast.makeText(getApplicationContext(),getResources().getString(R.string.debesCompletar),Toast.LENGTH_SHORT).show();}
        });
    }

    //CARGAR PUBLICIDAD ADMOB
    @Override
    public void onPause() {
        // adView stays null until the posted loadBanner has run, so each lifecycle hook checks it
        // first.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds a new AdView, replaces whatever the container held, sizes it to the container width
     * and requests an ad.
     */
    private void loadBanner() {
        // Crea un objeto banner.
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);
        // Clearing the container keeps a single banner in it if this runs again.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // Tamaño seteado según tamaño del dispositivo.
        AdSize adSize = getAdSize();

        // Establece el tamaño del banner en código
        adView.setAdSize(adSize);

        // Realiza la request del banner
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    /**
     * Returns an anchored adaptive banner size whose width is the container's width converted from
     * pixels to density-independent units.
     */
    private AdSize getAdSize() {
        // Determina el tamaño del banner
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();

        // Si el ancho aún no ha sido seteado de forma correcta
        // Usamos el ancho completo de la pantalla como ancho del banner.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Dividing by density turns pixels into dp, and the cast truncates: a 1080-pixel width at
        // density 2.75 gives 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Reads each group's checked button into its score field and returns the sum, which is also
     * kept in puntajeFinal.
     */
    public int centor(){

        if(edad1.isChecked()){ puntajeedades =1;}
        if(edad2.isChecked()){ puntajeedades =0;}
        if(edad3.isChecked()){ puntajeedades =-1;}
        if(exudado1.isChecked()){ puntajeexudado =1;}
        if(exudado2.isChecked()){ puntajeexudado =0;}
        if(ganglios1.isChecked()){ puntajeganglios =1;}
        if(ganglios2.isChecked()){ puntajeganglios =0;}
        if(fiebre1.isChecked()){ puntajefiebre =1;}
        if(fiebre2.isChecked()){ puntajefiebre =0;}
        if(tos1.isChecked()){ puntajetos =1;}
        if(tos2.isChecked()){ puntajetos =0;}



        puntajeFinal = puntajeedades + puntajeexudado + puntajeganglios + puntajefiebre + puntajetos;


        return puntajeFinal;
    }

    /**
     * Shows the info text with CustomDialogTheme; both title and message are parsed as HTML, so
     * the string resources may carry markup.
     */
    public void dialogo(String titulo, String Mensaje){
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
        alert.setTitle(Html.fromHtml("<font color='#D81B60'>" + titulo + "</font>"));

        alert.setMessage(Html.fromHtml(Mensaje));
        alert.setPositiveButton("OK", (dialog, which) -> {
        });
        alert.show();
    }

    /**
     * Works like dialogo but uses CustomDialogTheme2 and a different title color; the calculate
     * handler uses it for results.
     */
    public void dialogo2(String titulo, String Mensaje){
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.CustomDialogTheme2);
        alert.setTitle(Html.fromHtml("<font color='#444d50'>" + titulo + "</font>"));

        alert.setMessage(Html.fromHtml(Mensaje));
        alert.setPositiveButton("OK", (dialog, which) -> {
        });
        alert.show();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflar el menú personalizado con el icono en la barra de herramientas (Toolbar)
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The info item opens the explanation dialog; the call still falls through to the
        // superclass, which handles other items such as the up arrow.
        if (item.getItemId() == R.id.info) {

            dialogo(getResources().getString(R.string.centor),getResources().getString(R.string.centorDialogo));
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Going up reuses the back path, which also plays the fade transition and finishes the
        // activity.
        onBackPressed(); // Llama al método onBackPressed para manejar el botón de retroceso del dispositivo
        // Animación de salida al presionar el botón de retroceso en el Toolbar
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // finish() closes the activity after the fade transition has been set.
        finish();
    }

}
