/*
 * Computes a body mass index and a body surface area from a weight and a height typed as text, in
 * kilograms or pounds and centimetres or inches, and shows the matching weight band in a themed
 * dialog. The only unit state is the text on two toggle buttons. The calculate handler reads those
 * labels, picks conversion factors and passes them to metodoIMC for the index and to metodoIMC2
 * for the area. Both methods parse the fields again on every call. An adaptive banner is built
 * after the first layout pass, and the lifecycle callbacks forward pause, resume and destroy to
 * it.
 */
package com.lantetec.vademecum;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Collections;

public class IndiceMasaCorporal extends AppCompatActivity{
    /**
     * Ad unit that each AdView built in loadBanner requests ads for.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Input fields read as raw text on every calculation; no parsed value is kept between clicks.
     */
    EditText espacioPeso,espacioAltura;
    TextView titulo;
    private FrameLayout adContainerView;
    /**
     * Stays null until the posted loadBanner call runs, so every lifecycle method checks it before
     * use.
     */
    private AdView adView;


    /**
     * Wires the toolbar, the banner, the two unit toggles and the calculate button; all
     * calculation happens later in the button listeners.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indice_masa_corporal);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the up arrow and title are set only when an
        // action bar exists.
        if(actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.indicem);
    }

        // Codigo para el Banner Admob
        MobileAds.initialize(this, initializationStatus -> {});
        // Ad requests from the listed test device receive test ads; other devices are unaffected.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder().setTestDeviceIds(Collections.singletonList("ABCDEF012345")).build());

        adContainerView = findViewById(R.id.ad_view_container);

        // Posting defers loadBanner until after layout, so getAdSize can read the container's
        // measured width instead of zero.
        adContainerView.post(this::loadBanner);

        espacioPeso = findViewById(R.id.espacioPeso);
        espacioAltura = findViewById(R.id.espacioAltura);
        //Se declaran las variables para el cambio de unidad
        final Button boton1 = findViewById(R.id.botonKg);
        final Button boton2 = findViewById(R.id.botonCm);
        //Evento para cambiar Kg a Libras
        boton1.setOnClickListener(view -> {
                    // Any label other than the kg string becomes kg. After the first click the
                    // button therefore shows only kg or lb, compared case-insensitively by the
                    // calculate handler.
                    if (boton1.getText().toString().equalsIgnoreCase(getResources().getString(R.string.kg))) {
                        boton1.setText(getResources().getString(R.string.lb));

                    } else {
                        boton1.setText(getResources().getString(R.string.kg));
                    }

                }
        );
        //Evento para cambiar cm a pulgadas
        boton2.setOnClickListener(view -> {
                    // Same toggle as the weight button: after a click the label is only ever cm or
                    // in.
                    if (boton2.getText().toString().equalsIgnoreCase(getResources().getString(R.string.cm))) {
                        boton2.setText(getResources().getString(R.string.in));
                    } else {
                        boton2.setText(getResources().getString(R.string.cm));
                    }

                }
        );


        //Llamada al evento que calcula las métricas y muestra el resultado en un cuadro de diálogo de acuerdo a
        //el resultado.
        final Button boton = findViewById(R.id.calcular);

        // The button labels pick one of four unit blocks. If a label matches neither of its two
        // strings, no block runs and no dialog appears.
        boton.setOnClickListener(view -> {
                // Empty text, and text that parseDouble cannot read, such as ".", is rejected here.
                if (Campo.sinNumero(espacioPeso) || Campo.sinNumero(espacioAltura)) {
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.debesCompletar),Toast.LENGTH_SHORT).show();
                } else {
                    // Both factors are 1 for kg and cm. For example, 70 kg and 175 cm give an
                    // index of 22.86 and an area of 1.84, which falls in the peso2 band.
                    if (boton1.getText().toString().equalsIgnoreCase(getResources().getString(R.string.kg)) && boton2.getText().toString().equalsIgnoreCase(getResources().getString(R.string.cm))) {
                        // The six ranges (below 18.5, then 25, 30, 35, 40, then 40 and up) do not
                        // overlap, so one dialog at most shows. A height of zero with a nonzero
                        // weight gives Infinity, which lands in the last band. Zero for both gives
                        // NaN, which matches no band.
                        if (metodoIMC(1, 1) < 18.5) {
                        dialogo2(getResources().getString(R.string.titulo3), getResources().getString(R.string.indice) + metodoIMC(1, 1) + getResources().getString(R.string.kgm) + getResources().getString(R.string.peso1) + getResources().getString(R.string.area) + metodoIMC2(1, 1) + getResources().getString(R.string.metro) + getResources().getString(R.string.parrafo));
                        }
                        if (metodoIMC(1, 1) >= 18.5 && metodoIMC(1, 1) < 25) {
                            dialogo2(getResources().getString(R.string.titulo3), getResources().getString(R.string.indice) + metodoIMC(1, 1) + getResources().getString(R.string.kgm) + getResources().getString(R.string.peso2) + getResources().getString(R.string.area) + metodoIMC2(1, 1) + getResources().getString(R.string.metro) + getResources().getString(R.string.parrafo));
                        }
                        if (metodoIMC(1, 1) >= 25 && metodoIMC(1, 1) < 30) {
                         dialogo2(getResources().getString(R.string.titulo3), getResources().getString(R.string.indice) + metodoIMC(1, 1) + getResources().getString(R.string.kgm) + getResources().getString(R.string.peso3) + getResources().getString(R.string.area) + metodoIMC2(1, 1) + getResources().getString(R.string.metro) + getResources().getString(R.string.parrafo));
                        }
                        if (metodoIMC(1, 1) >= 30 && metodoIMC(1, 1) < 35) {
                            dialogo2(getResources().getString(R.string.titulo3), getResources().getString(R.string.indice) + metodoIMC(1, 1) + getResources().getString(R.string.kgm) + getResources().getString(R.string.peso4) + getResources().getString(R.string.area) + metodoIMC2(1, 1) + getResources().getString(R.string.metro) + getResources().getString(R.string.parrafo));
                        }
                        if (metodoIMC(1, 1) >= 35 && metodoIMC(1, 1) < 40) {
                            dialogo2(getResources().getString(R.string.titulo3), getResources().getString(R.string.indice) + metodoIMC(1, 1) + getResources().getString(R.string.kgm) + getResources().getString(R.string.peso5) + getResources().getString(R.string.area) + metodoIMC2(1, 1) + getResources().getString(R.string.metro) + getResources().getString(R.string.parrafo));
                        }
                        if (metodoIMC(1, 1) >= 40) {
                            dialogo2(getResources().getString(R.string.titulo3), getResources().getString(R.string.indice) + metodoIMC(1, 1) + getResources().getString(R.string.kgm) + getResources().getString(R.string.peso6) + getResources().getString(R.string.area) + metodoIMC2(1, 1) + getResources().getString(R.string.metro) + getResources().getString(R.string.parrafo));
                        }
                    }


                    // Inches are divided by 0.393701 to get centimetres; for example, 68.9 in
                    // becomes about 175.0 cm before the index is computed.
                    if (boton1.getText().toString().equalsIgnoreCase(getResources().getString(R.string.kg)) && boton2.getText().toString().equalsIgnoreCase(getResources().getString(R.string.in))) {
                        if (metodoIMC(1, 0.393701) < 18.5) {
                            dialogo2(getResources().getString(R.string.titulo3), getResources().getString(R.string.indice) + metodoIMC(1, 0.393701) + getResources().getString(R.string.kgm) + getResources().getString(R.string.peso1) + getResources().getString(R.string.area) + metodoIMC2(1, 0.393701) + getResources().getString(R.string.metro) + getResources().getString(R.string.parrafo));
                        }
                        if (metodoIMC(1, 0.393701) >= 18.5 && metodoIMC(1, 0.393701) < 25) {
                            dialogo2(getResources().getString(R.string.titulo3), getResources().getString(R.string.indice) + metodoIMC(1, 0.393701) + getResources().getString(R.string.kgm) + getResources().getString(R.string.peso2) + getResources().getString(R.string.area) + metodoIMC2(1, 0.393701) + getResources().getString(R.string.metro) + getResources().getString(R.string.parrafo));
                        }
                        if (metodoIMC(1, 0.393701) >= 25 && metodoIMC(1, 0.393701) < 30) {
                            dialogo2(getResources().getString(R.string.titulo3), getResources().getString(R.string.indice) + metodoIMC(1, 0.393701) + getResources().getString(R.string.kgm) + getResources().getString(R.string.peso3) + getResources().getString(R.string.area) + metodoIMC2(1, 0.393701) + getResources().getString(R.string.metro) + getResources().getString(R.string.parrafo));
                        }
                        if (metodoIMC(1, 0.393701) >= 30 && metodoIMC(1, 0.393701) < 35) {
                            dialogo2(getResources().getString(R.string.titulo3), getResources().getString(R.string.indice) + metodoIMC(1, 0.393701) + getResources().getString(R.string.kgm) + getResources().getString(R.string.peso4) + getResources().getString(R.string.area) + metodoIMC2(1, 0.393701) + getResources().getString(R.string.metro) + getResources().getString(R.string.parrafo));
                        }
                        if (metodoIMC(1, 0.393701) >= 35 && metodoIMC(1, 0.393701) < 40) {
                            dialogo2(getResources().getString(R.string.titulo3), getResources().getString(R.string.indice) + metodoIMC(1, 0.393701) + getResources().getString(R.string.kgm) + getResources().getString(R.string.peso5) + getResources().getString(R.string.area) + metodoIMC2(1, 0.393701) + getResources().getString(R.string.metro) + getResources().getString(R.string.parrafo));
                        }
                        if (metodoIMC(1, 0.393701) >= 40) {
                            dialogo2(getResources().getString(R.string.titulo3), getResources().getString(R.string.indice) + metodoIMC(1, 0.393701) + getResources().getString(R.string.kgm) + getResources().getString(R.string.peso6) + getResources().getString(R.string.area) + metodoIMC2(1, 0.393701) + getResources().getString(R.string.metro) + getResources().getString(R.string.parrafo));
                        }
                    }
                    // Both conversions apply here: pounds are divided by 2.20462 and inches by
                    // 0.393701, so the index and area still come out in kg and m units.
                    if (boton1.getText().toString().equalsIgnoreCase(getResources().getString(R.string.lb)) && boton2.getText().toString().equalsIgnoreCase(getResources().getString(R.string.in))) {
                        if (metodoIMC(2.20462, 0.393701) < 18.5) {
                            dialogo2(getResources().getString(R.string.titulo3), getResources().getString(R.string.indice) + metodoIMC(2.20462, 0.393701) + getResources().getString(R.string.kgm) + getResources().getString(R.string.peso1) + getResources().getString(R.string.area) + metodoIMC2(2.20462, 0.393701) + getResources().getString(R.string.metro) + getResources().getString(R.string.parrafo));

                        }
                        if (metodoIMC(2.20462, 0.393701) >= 18.5 && metodoIMC(2.20462, 0.393701) < 25) {
                            dialogo2(getResources().getString(R.string.titulo3), getResources().getString(R.string.indice) + metodoIMC(2.20462, 0.393701) + getResources().getString(R.string.kgm) + getResources().getString(R.string.peso2) + getResources().getString(R.string.area) + metodoIMC2(2.20462, 0.393701) + getResources().getString(R.string.metro) + getResources().getString(R.string.parrafo));
                        }
                        if (metodoIMC(2.20462, 0.393701) >= 25 && metodoIMC(2.20462, 0.393701) < 30) {
                             dialogo2(getResources().getString(R.string.titulo3), getResources().getString(R.string.indice) + metodoIMC(2.20462, 0.393701) + getResources().getString(R.string.kgm) + getResources().getString(R.string.peso3) + getResources().getString(R.string.area) + metodoIMC2(2.20462, 0.393701) + getResources().getString(R.string.metro) + getResources().getString(R.string.parrafo));
                        }
                        if (metodoIMC(2.20462, 0.393701) >= 30 && metodoIMC(2.20462, 0.393701) < 35) {
                             dialogo2(getResources().getString(R.string.titulo3), getResources().getString(R.string.indice) + metodoIMC(2.20462, 0.393701) + getResources().getString(R.string.kgm) + getResources().getString(R.string.peso4) + getResources().getString(R.string.area) + metodoIMC2(2.20462, 0.393701) + getResources().getString(R.string.metro) + getResources().getString(R.string.parrafo));
                        }
                        if (metodoIMC(2.20462, 0.393701) >= 35 && metodoIMC(2.20462, 0.393701) < 40) {
                             dialogo2(getResources().getString(R.string.titulo3), getResources().getString(R.string.indice) + metodoIMC(2.20462, 0.393701) + getResources().getString(R.string.kgm) + getResources().getString(R.string.peso5) + getResources().getString(R.string.area) + metodoIMC2(2.20462, 0.393701) + getResources().getString(R.string.metro) + getResources().getString(R.string.parrafo));
                        }
                        if (metodoIMC(2.20462, 0.393701) >= 40) {
                              dialogo2(getResources().getString(R.string.titulo3), getResources().getString(R.string.indice) + metodoIMC(2.20462, 0.393701) + getResources().getString(R.string.kgm) + getResources().getString(R.string.peso6) + getResources().getString(R.string.area) + metodoIMC2(2.20462, 0.393701) + getResources().getString(R.string.metro) + getResources().getString(R.string.parrafo));
                        }
                    }
                    // Only the weight is converted; for example, 154.3 lb / 2.20462 is about 69.99
                    // kg, while the height stays in centimetres.
                    if (boton1.getText().toString().equalsIgnoreCase(getResources().getString(R.string.lb)) && boton2.getText().toString().equalsIgnoreCase(getResources().getString(R.string.cm))) {
                        if (metodoIMC(2.20462, 1) < 18.5) {

                             dialogo2(getResources().getString(R.string.titulo3), getResources().getString(R.string.indice) + metodoIMC(2.20462, 1) + getResources().getString(R.string.kgm) + getResources().getString(R.string.peso1) + getResources().getString(R.string.area) + metodoIMC2(2.20462, 1) + getResources().getString(R.string.metro) + getResources().getString(R.string.parrafo));
                        }
                        if (metodoIMC(2.20462, 1) >= 18.5 && metodoIMC(2.20462, 1) < 25) {
                                dialogo2(getResources().getString(R.string.titulo3), getResources().getString(R.string.indice) + metodoIMC(2.20462, 1) + getResources().getString(R.string.kgm) + getResources().getString(R.string.peso2) + getResources().getString(R.string.area) + metodoIMC2(2.20462, 1) + getResources().getString(R.string.metro) + getResources().getString(R.string.parrafo));
                        }
                        if (metodoIMC(2.20462, 1) >= 25 && metodoIMC(2.20462, 1) < 30) {
                               dialogo2(getResources().getString(R.string.titulo3), getResources().getString(R.string.indice) + metodoIMC(2.20462, 1) + getResources().getString(R.string.kgm) + getResources().getString(R.string.peso3) + getResources().getString(R.string.area) + metodoIMC2(2.20462, 1) + getResources().getString(R.string.metro) + getResources().getString(R.string.parrafo));
                        }
                        if (metodoIMC(2.20462, 1) >= 30 && metodoIMC(2.20462, 1) < 35) {
                                dialogo2(getResources().getString(R.string.titulo3), getResources().getString(R.string.indice) + metodoIMC(2.20462, 1) + getResources().getString(R.string.kgm) + getResources().getString(R.string.peso4) + getResources().getString(R.string.area) + metodoIMC2(2.20462, 1) + getResources().getString(R.string.metro) + getResources().getString(R.string.parrafo));
                        }
                        if (metodoIMC(2.20462, 1) >= 35 && metodoIMC(2.20462, 1) < 40) {
                               dialogo2(getResources().getString(R.string.titulo3), getResources().getString(R.string.indice) + metodoIMC(2.20462, 1) + getResources().getString(R.string.kgm) + getResources().getString(R.string.peso5) + getResources().getString(R.string.area) + metodoIMC2(2.20462, 1) + getResources().getString(R.string.metro) + getResources().getString(R.string.parrafo));
                        }
                        if (metodoIMC(2.20462, 1) >= 40) {
                              dialogo2(getResources().getString(R.string.titulo3), getResources().getString(R.string.indice) + metodoIMC(2.20462, 1) + getResources().getString(R.string.kgm) + getResources().getString(R.string.peso6) + getResources().getString(R.string.area) + metodoIMC2(2.20462, 1) + getResources().getString(R.string.metro) + getResources().getString(R.string.parrafo));
                        }
                    }
                }
        });

    }
    //Bloque de codigo para publicidad
    @Override
    public void onPause() {
        // The ad is paused before the activity itself pauses.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        // The activity resumes first, then the ad.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
    @Override
    public void onDestroy() {
        // The ad is destroyed before the activity's own teardown, and only if loadBanner ever ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    private void loadBanner() {

        // A new AdView is built on each call; the unit id must be set before loadAd.
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);
        // Clearing the container first stops repeated calls from stacking several banners.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        // The size depends on the container width, which is why this runs from the posted callback
        // and not directly in onCreate.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // Measured width in pixels; it is zero if the container has not been laid out yet.
        float adWidthPixels = adContainerView.getWidth();
        // When the width is zero, the full screen width in pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The adaptive size API takes density-independent pixels; for example, 1080 px at density
        // 2.625 gives 411 dp after truncation.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    //Método que realiza el calculo del IMC.
    public double metodoIMC(double unidadPeso, double unidadAltura) {
        //Captura de datos ingresados por el usuario y convertidos a double para su operación.
        double peso = Double.parseDouble(espacioPeso.getText().toString());
        // The click handler lets only text that parses reach this call.
        double altura = Double.parseDouble(espacioAltura.getText().toString());

        //Conversión de cm a m
        altura = altura / unidadAltura;
        // Dividing by the unit factor first gives centimetres, then dividing by 100 gives metres;
        // for example, 175 cm becomes 1.75 m.
        altura = altura / 100;

        //Conversion de valores a medida de peso
        peso = peso / unidadPeso;

        // Weight over height squared; for example, 70 / (1.75 × 1.75) = 70 / 3.0625 = 22.857.
        double resultado = peso / (Math.pow(altura, 2));
        // Rounds to two decimals by scaling by 100: 2285.71 rounds to 2286, which gives 22.86. The
        // result is both compared with the band limits and printed.
        resultado = Math.round(resultado * 100d) / 100d;
        return resultado;
    }

    // Método que realiza el calculo del area de superficie corporal.
    public double metodoIMC2(double unidadPeso, double unidadAltura) {
        //Integración de variables double para realizar su operación
        double peso = Double.parseDouble(espacioPeso.getText().toString());
        // This reads the same fields as metodoIMC, so the dialog's BMI and area always come from
        // one input.
        double altura = Double.parseDouble(espacioAltura.getText().toString());
        //Se convierten las unidades de medida en caso de que sea necesario.
        altura = altura / unidadAltura;
        // Unlike metodoIMC, the height is left in centimetres here, which the 3600 divisor below
        // expects.
        peso = peso / unidadPeso;

        // Square root of centimetres times kilograms over 3600; for example, sqrt(175 × 70 / 3600)
        // = sqrt(3.4028) ≈ 1.8447, which rounds to 1.84.
        double resultado = Math.sqrt((peso * altura) / 3600);
        resultado = Math.round(resultado * 100d) / 100d;
        return resultado;
    }

    /**
     * Hides the soft keyboard attached to the focused view; does nothing when no view has focus.
     */
    private void closekeyboard(){
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    // Método para mostrar los cuadros de diálogo, demás contiene el formato de colores del texto mostrado
    //Primer cuadro de diálogo con la tematica CustomDialogTheme
    public void dialogo(String titulo, String parrafo) {
        // Used for the help text from the menu; same layout as dialogo2 but with CustomDialogTheme
        // and a different title colour.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.CustomDialogTheme);
        // The title is wrapped in a font tag and parsed as HTML, so markup in the title or message
        // resource strings is rendered, not shown as text.
        builder.setTitle(Html.fromHtml("<font color='#D81B60'>" +titulo+"</font>"));

        builder.setMessage(Html.fromHtml(parrafo));

        // The empty listener only adds the button; pressing it closes the dialog.
        builder.setPositiveButton("OK",(dialog, which) -> {});
        builder.show();
    }

    //Segundo cuadro de diálogo con la tematica CustomDialogTheme2
    public void dialogo2(String titulo, String parrafo) {
        // Shows every calculation result; the message is the concatenated resource strings and
        // numbers, rendered through Html.fromHtml.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.CustomDialogTheme2);
        builder.setTitle(Html.fromHtml("<font color='#444d50'>" +titulo+"</font>"));
        builder.setMessage(Html.fromHtml(parrafo));

        builder.setPositiveButton("OK",(dialog, which) -> {});
        builder.show();
    }

    //Instanciación del menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Returning true after inflating makes the toolbar menu visible.
        inflater.inflate(R.menu.menu_toolbar, menu);
        return true;
    }

    //Eventos del menu
        //Elección para mostrar la ayuda
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The info item opens the help dialog; the call still falls through to the superclass for
        // other items.
        if (id == R.id.info) {
            dialogo(getResources().getString(R.string.indicem), getResources().getString(R.string.tituloDialogoI));
        }
        return super.onOptionsItemSelected(item);
    }

    //Métoros para para los botones de navegavión
    // Evento en el boton superior de la pantalla
    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed already applies the fade transition and finishes the activity; the
        // transition is set again here before returning false.
        onBackPressed();
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        return false;
    }
    //Evento del boton físico
    @Override
    public void onBackPressed() {
        // After the default back handling, the fade animation replaces the default exit
        // transition.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        // finish is called explicitly after the default back handling has run.
        finish();
    }
}
