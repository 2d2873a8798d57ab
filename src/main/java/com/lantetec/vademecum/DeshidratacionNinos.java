/*
 * Scores four signs, each picked from a spinner, and shows the 0-to-8 total in one of three result
 * dialogs, with an adaptive banner ad below the toolbar. onCreate sets up the toolbar, the ads SDK
 * and a posted banner load, fills each spinner from a string-array resource and wires the
 * calculate button. On each press metodoDeshidratacion() reads each spinner's selected text and
 * matches it against string resources to get 0, 1 or 2 per sign. It keeps these values in fields
 * and returns their sum. The AdView is created after onCreate returns, so the lifecycle hooks act
 * on it only once it exists.
 */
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
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Collections;

public class DeshidratacionNinos extends AppCompatActivity implements AdapterView.OnItemSelectedListener{

    /**
     * Each spinner feeds one sign's score; the field names do not follow the string resources they
     * are compared with, for example spinnerRespuestaOcular is matched against the apariencia
     * strings.
     */
    Spinner spinnerRespuestaOcular, spinnerRespuestaMotora, spinnerRespuestaReflejos, spinnerRespuestaRespiracion;
    FloatingActionButton botonflotante;
    TextView primertexto, segundotexto, tercertexto, cuartoTexto, puntajetexto;
    /**
     * Score fields start at 0 and persist across presses, so a selection whose text matches none
     * of its three strings keeps the previous value.
     */
    int puntajeOcular=0, puntajeMotor=0, puntajeReflejo =0, puntajeRespiracion=0, puntajeOcularTotal = 0, puntajeMotorTotal=0, puntajeReflejoTotal=0, puntajeRespiracionTotal=0, puntajeTotal=0;

    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    private AdView adView;
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deshidratacion_ninos);

        // Agrega la barra de herramientas (Toolbar) personalizada al menú de navegación
        Toolbar toolbar = findViewById(R.id.toolbar);
        // getSupportActionBar() only returns this toolbar after it has been installed here.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.deshidratacionNiños);
        }

        //CARGAR PUBLICIDAD ADMOB

        // Inicia el SDK
        MobileAds.initialize(this, initializationStatus -> {});

        // Establece id del dispositivo de testeo
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Collections.singletonList("ABCDEF012345"))
                .build();
        // Applied before the banner request is built so it covers that request.
        MobileAds.setRequestConfiguration(requestConfiguration);

        // Crea un banner
        adContainerView = findViewById(R.id.ad_view_container);
        // Posted so loadBanner runs after layout, when the container has a width for getAdSize to
        // read.
        adContainerView.post(this::loadBanner);


        //Spinner Respuesta Apariencia
        spinnerRespuestaOcular = findViewById(R.id.spinnerOcular);
        // Entries come from a string-array resource. Scoring compares their text, so an entry only
        // counts if it equals one of the matching string resources exactly.
        ArrayAdapter<CharSequence> adapterRespuestaOcular = ArrayAdapter.createFromResource(this, R.array.spinnerArrayDeshidratacion1, android.R.layout.simple_spinner_item);
        // Dropdown rows use a different built-in layout from the closed spinner.
        adapterRespuestaOcular.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);
        spinnerRespuestaOcular.setAdapter(adapterRespuestaOcular);
        // Selections are not scored here; onItemSelected is empty and the score is read only when
        // calcular is pressed.
        spinnerRespuestaOcular.setOnItemSelectedListener(this);

        //Spinner Respuesta Ojos
        spinnerRespuestaMotora = findViewById(R.id.spinnerMotor);
        ArrayAdapter<CharSequence> adapterRespuestaMotora = ArrayAdapter.createFromResource(this, R.array.spinnerArrayDeshidratacion2, android.R.layout.simple_spinner_item);
        adapterRespuestaMotora.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);
        spinnerRespuestaMotora.setAdapter(adapterRespuestaMotora);
        spinnerRespuestaMotora.setOnItemSelectedListener(this);


        //Spinner Respuesta Mucosas
        spinnerRespuestaReflejos = findViewById(R.id.spinnerReflejos);
        ArrayAdapter<CharSequence> adapterRespuestaReflejos = ArrayAdapter.createFromResource(this, R.array.spinnerArrayDeshidratacion3, android.R.layout.simple_spinner_item);
        adapterRespuestaReflejos.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);
        spinnerRespuestaReflejos.setAdapter(adapterRespuestaReflejos);
        spinnerRespuestaReflejos.setOnItemSelectedListener(this);

        //Spinner Respuesta Lágrimas
        spinnerRespuestaRespiracion = findViewById(R.id.spinnerRespiracion);
        ArrayAdapter<CharSequence> adapterRespuestaRespiracion = ArrayAdapter.createFromResource(this, R.array.spinnerArrayDeshidratacion4, android.R.layout.simple_spinner_item);
        adapterRespuestaRespiracion.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);
        spinnerRespuestaRespiracion.setAdapter(adapterRespuestaRespiracion);
        spinnerRespuestaRespiracion.setOnItemSelectedListener(this);

        tercertexto= findViewById(R.id.textReflejo);
        cuartoTexto=findViewById(R.id.textRespiratorio);

        Button calcular= findViewById(R.id.calcular);
        // A spinner with a non-empty adapter starts on its first entry, so there is always a
        // selection to score and no completeness check is made.
        calcular.setOnClickListener(v -> {


            // The total runs from 0 to 8 and falls in exactly one band: 0, 1 to 4, or 5 and up.
            // For example, picks worth 1, 2, 0 and 2 give 5, which shows the third message.
            if(metodoDeshidratacion()==0) {
                dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.apgarResultado) + metodoDeshidratacion() + getResources().getString(R.string.puntos) + getResources().getString(R.string.dehidratacionPuntaje1));
            }
            if(metodoDeshidratacion()>=1 && metodoDeshidratacion()<=4){
                dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.apgarResultado) + metodoDeshidratacion() + getResources().getString(R.string.puntos) + getResources().getString(R.string.dehidratacionPuntaje2));
            }
            if(metodoDeshidratacion()>=5){
                dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.apgarResultado) + metodoDeshidratacion() + getResources().getString(R.string.puntos) + getResources().getString(R.string.dehidratacionPuntaje3));
            }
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
     * Builds a new AdView, puts it in the container, sizes it from getAdSize and requests an ad.
     */
    private void loadBanner() {
        // Crea un objeto banner.
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);
        // Removing earlier children leaves a single banner if this runs again.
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
     * Returns an anchored adaptive banner size whose width is the container width in
     * density-independent units.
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

        // Pixels divided by density give dp, and the cast truncates: 720 pixels at density 2.0
        // gives 360.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {


    }


    /**
     * Computes the total from the current selections on every call. The click handler calls it
     * several times per press, and each call gives the same result while the selections are
     * unchanged.
     */
    public int metodoDeshidratacion(){
        // getSelectedItem() gives the adapter's CharSequence, and toString() lets it be compared
        // with the localized resource text.
        String position1 = spinnerRespuestaOcular.getSelectedItem().toString();
        if (position1.equals(getResources().getString(R.string.apariencia0))){
            puntajeOcular=0;
        }
        if (position1.equals(getResources().getString(R.string.apariencia1))){
            puntajeOcular=1;
        }
        if (position1.equals(getResources().getString(R.string.apariencia2))){
            puntajeOcular=2;
        }

        puntajeOcularTotal=puntajeOcular;

        String position2 = spinnerRespuestaMotora.getSelectedItem().toString();
        if (position2.equals(getResources().getString(R.string.ojos0))){
            puntajeMotor=0;
        }
        if (position2.equals(getResources().getString(R.string.ojos1))){
            puntajeMotor=1;
        }
        if (position2.equals(getResources().getString(R.string.ojos2))){
            puntajeMotor=2;
        }
        puntajeMotorTotal=puntajeMotor;

        String position3 = spinnerRespuestaReflejos.getSelectedItem().toString();
        if (position3.equals(getResources().getString(R.string.mucosas0))){
            puntajeReflejo =0;
        }
        if (position3.equals(getResources().getString(R.string.mucosas1))){
            puntajeReflejo =1;
        }
        if (position3.equals(getResources().getString(R.string.mucosas2))){
            puntajeReflejo =2;
        }
        puntajeReflejoTotal = puntajeReflejo;

        String position4 = spinnerRespuestaRespiracion.getSelectedItem().toString();
        if (position4.equals(getResources().getString(R.string.Lagrimas0))){
            puntajeRespiracion=0;
        }
        if (position4.equals(getResources().getString(R.string.Lagrimas1))){
            puntajeRespiracion=1;
        }
        if (position4.equals(getResources().getString(R.string.Lagrimas2))){
            puntajeRespiracion=2;
        }
        puntajeRespiracionTotal= puntajeRespiracion;

        // Four signs worth 0 to 2 each give a total from 0 to 8.
        puntajeTotal=puntajeOcularTotal + puntajeMotorTotal+ puntajeReflejoTotal+puntajeRespiracionTotal;

        return puntajeTotal;

    }

    /**
     * Required by the listener interface; nothing needs resetting because scores are read from the
     * spinners on demand.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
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

        // The info item opens the explanation dialog; other items, such as the up arrow, are left
        // to the superclass.
        if (item.getItemId() == R.id.info) {

            dialogo(getResources().getString(R.string.deshidratacionNiños),getResources().getString(R.string.dehidratacionDialogo));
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
