/*
 * Converts a number the user types from one unit to another and shows the result in a dialog. The
 * units cover weight, length, temperature, volume and pressure, and an adaptive banner ad sits
 * below the form. The spinner's selected text picks the conversion. Choosing an item changes the
 * input hint, and the Calculate button matches the same text against string resources to choose a
 * conversion method. Each conversion method reads the EditText field itself, parses it as a
 * double, applies a factor or formula and rounds to two decimals. The ad view is built only after
 * its container is laid out, and it follows the activity's pause, resume and destroy callbacks.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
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

import java.util.Collections;
import java.util.List;

public class UnidadesConversion extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Holds the conversion pair. Its selected item text is compared against string resources in
     * both the click handler and onItemSelected, so the array entries and those resources must
     * stay in step.
     */
    Spinner spinnerBebida1;
    /**
     * Input field that every conversion method reads directly, so those methods only work after
     * onCreate has bound it.
     */
    EditText unidades;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private FrameLayout adContainerView;
    /**
     * Stays null until the posted loadBanner runs, which is why each lifecycle method checks it
     * first.
     */
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unidades_conversion);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar must be installed as the support action bar before getSupportActionBar can
        // return it for the up arrow and title.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.unidadesConversion);
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, initializationStatus -> {});
        // Hashed IDs of devices that receive test ads.
        List<String> testDeviceIds = Collections.singletonList("ABCDEF012345");
        // The test device list is set here, before any ad request, because loadBanner only runs on
        // a later post.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        adContainerView = findViewById(R.id.ad_view_container);
        // Posting defers loadBanner until the container has been laid out, so getAdSize can read a
        // real width instead of zero.
        adContainerView.post(this::loadBanner);

        spinnerBebida1 =  findViewById(R.id.spinnerBebida1);
        unidades =  findViewById(R.id.unidades);

        // The spinner entries come from this array resource, and later choices depend on their
        // text, not their position.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.spinnerUnidades, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerBebida1.setAdapter(adapter);
        spinnerBebida1.setOnItemSelectedListener(this);


        Button btnCalcular =  findViewById(R.id.calcular);
        btnCalcular.setOnClickListener(v -> {
            // Empty text, and text such as "-" or "." that Double.parseDouble in the conversion
            // methods cannot read, is rejected.
            if (Campo.sinNumero(unidades)){
                Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.debesCompletar), Toast.LENGTH_SHORT);
                toast.show();
            } else {
                // This local String shadows the EditText field inside this branch only, while the
                // conversion methods still read the field. The checks below are separate ifs, not
                // else-ifs, so every matching resource text shows its own dialog and a text
                // matching none shows nothing.
                String unidades = spinnerBebida1.getSelectedItem().toString();
                //Libras a kilos
                if (unidades.equalsIgnoreCase(getResources().getString(R.string.unidadesConversionLK))) {
                    // Pounds to kilos divides by the factor: 10 lb gives 10 / 2.20462 = 4.5359...,
                    // shown as 4.54.
                    dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.unidadesConversionLKresultado1) + conversionAkilos(2.20462) + " Kilos" + getResources().getString(R.string.parrafo));
                }
                //Kilos a libras
                if (unidades.equalsIgnoreCase(getResources().getString(R.string.unidadesConversionKL))) {
                    // Same factor as above but multiplied: 5 kg gives 11.0231, shown as 11.02.
                    dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.unidadesConversionLKresultado2) + conversionAlibras(2.20462) + " Libras" + getResources().getString(R.string.parrafo));
                }
                //Cm a pulgadas
                if (unidades.equalsIgnoreCase(getResources().getString(R.string.unidadesConversionCP))) {
                    // 0.393701 multiplies here for centimetres to inches, and the next branch
                    // divides by the same factor for the reverse.
                    dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.unidadesConversionLKresultado3) + conversionApulgadas(0.393701) + " Pulgadas" + getResources().getString(R.string.parrafo));
                }
                //Pulgadas a cm
                if (unidades.equalsIgnoreCase(getResources().getString(R.string.unidadesConversionPC))) {
                    // 10 in gives 10 / 0.393701 = 25.39998..., scaled to 2539.998, rounded to 2540
                    // and shown as 25.4.
                    dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.unidadesConversionLKresultado4) + conversionAcm(0.393701) + " Centimetros" + getResources().getString(R.string.parrafo));
                }
                //Centigrados a farenheit
                if (unidades.equalsIgnoreCase(getResources().getString(R.string.unidadesConversionCF))) {
                    dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.unidadesConversionLKresultado5) + conversionAfarenheit() + " grados farenheit" + getResources().getString(R.string.parrafo));
                }
                //Farenheit a centigrados
                if (unidades.equalsIgnoreCase(getResources().getString(R.string.unidadesConversionFC))) {
                    dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.unidadesConversionLKresultado6) + conversionAcentigrados() + " grados centígrados" + getResources().getString(R.string.parrafo));
                }
                //Pies a centimetros
                if (unidades.equalsIgnoreCase(getResources().getString(R.string.unidadesConversionPiesC))) {
                    dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.unidadesConversionLKresultado7) + conversionPiesCentimetros() + " centímetros" + getResources().getString(R.string.parrafo));
                }
                //Centimetros a pies
                if (unidades.equalsIgnoreCase(getResources().getString(R.string.unidadesConversionCPies))) {
                    dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.unidadesConversionLKresultado8) + conversionCentimetrosPies() + " pies" + getResources().getString(R.string.parrafo));
                }
                //Onzas a mililitros
                if (unidades.equalsIgnoreCase(getResources().getString(R.string.unidadesConversionOnMil))) {
                    dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.unidadesConversionLKresultado9) + conversionOnMil() + " mililitros" + getResources().getString(R.string.parrafo));
                }
                //Mililitros a onzas
                if (unidades.equalsIgnoreCase(getResources().getString(R.string.unidadesConversionMilOn))) {
                    dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.unidadesConversionLKresultado10) + conversionOnMilMilOn() + " onzas" + getResources().getString(R.string.parrafo));
                }
                //Mmhg a cm de H2O
                if (unidades.equalsIgnoreCase(getResources().getString(R.string.unidadesConversionMmhgH2o))) {
                    dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.unidadesConversionLKresultado11) + conversionMmhgCmH2o() + " cm de H2O" + getResources().getString(R.string.parrafo));
                }
                //cm de H2O a Mmhg
                if (unidades.equalsIgnoreCase(getResources().getString(R.string.unidadesConversionH2oMmhg))) {
                    dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.unidadesConversionLKresultado12) + conversionH2oMmhg() + " mmHg" + getResources().getString(R.string.parrafo));
                }
                //Onzas a gramos
                if (unidades.equalsIgnoreCase(getResources().getString(R.string.unidadesConversionOnGr))) {
                    dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.unidadesConversionLKresultado13) + conversionOzGr() + " gramos" + getResources().getString(R.string.parrafo));
                }
                //Gramos a onzas
                if (unidades.equalsIgnoreCase(getResources().getString(R.string.unidadesConversionGrOn))) {
                    dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.unidadesConversionLKresultado14) + conversionGrOz() + " onzas" + getResources().getString(R.string.parrafo));
                }

            }
        });
    }

    /**
     * Multiplies the typed value by numero, then rounds to two decimals by scaling by 100,
     * applying Math.round and dividing back. For 5 with 2.20462 that gives 11.0231, then 1102.31,
     * then 1102, returned as 11.02.
     */
    public double conversionAlibras(double numero) {
        double miNumero;
        double miNumero2;
        miNumero = Double.parseDouble(unidades.getText().toString());
        miNumero2 = miNumero * numero;
        miNumero2 = Math.round(miNumero2 * 100);
        miNumero2 = miNumero2 / 100;
        return miNumero2;
    }

    /**
     * Divides the typed value by numero, with the same parsing and rounding as conversionAlibras.
     * Dividing a double by zero gives Infinity or NaN rather than an exception, so numero must be
     * non-zero.
     */
    public double conversionAkilos(double numero) {
        double miNumero;
        double miNumero2;
        miNumero = Double.parseDouble(unidades.getText().toString());
        miNumero2 = miNumero / numero;
        miNumero2 = Math.round(miNumero2 * 100);
        miNumero2 = miNumero2 / 100;
        return miNumero2;
    }

    /**
     * The inverse of conversionApulgadas when both are given the same factor.
     */
    public double conversionAcm(double numero) {
        double miNumero;
        double miNumero2;
        miNumero = Double.parseDouble(unidades.getText().toString());
        miNumero2 = miNumero / numero;
        miNumero2 = Math.round(miNumero2 * 100);
        miNumero2 = miNumero2 / 100;
        return miNumero2;
    }

    public double conversionApulgadas(double numero) {
        double miNumero;
        double miNumero2;
        miNumero = Double.parseDouble(unidades.getText().toString());
        miNumero2 = miNumero * numero;
        miNumero2 = Math.round(miNumero2 * 100);
        miNumero2 = miNumero2 / 100;
        return miNumero2;
    }

    /**
     * Celsius to Fahrenheit as value × 1.8 + 32, so 37 gives 98.6.
     */
    public double conversionAfarenheit() {
        double miNumero;
        double miNumero2;
        miNumero = Double.parseDouble(unidades.getText().toString());
        miNumero2 = miNumero * 1.8 + 32;
        miNumero2 = Math.round(miNumero2 * 100);
        miNumero2 = miNumero2 / 100;
        return miNumero2;
    }

    /**
     * Subtracts 32 before dividing. For 0 the result is -17.777..., scaled to -1777.77, rounded to
     * -1778 and returned as -17.78. Math.round rounds halves toward positive infinity, so negative
     * halves move toward zero.
     */
    public double conversionAcentigrados() {
        double miNumero;
        double miNumero2;
        miNumero = Double.parseDouble(unidades.getText().toString());
        miNumero2 = (miNumero - 32) / 1.8;
        miNumero2 = Math.round(miNumero2 * 100);
        miNumero2 = miNumero2 / 100;
        return miNumero2;
    }

    /**
     * Multiplies by 30.48 cm per foot, so 6 ft gives 182.88.
     */
    public double conversionPiesCentimetros() {
        double miNumero;
        double miNumero2;
        miNumero = Double.parseDouble(unidades.getText().toString());
        miNumero2 = miNumero * 30.48;
        miNumero2 = Math.round(miNumero2 * 100);
        miNumero2 = miNumero2 / 100;
        return miNumero2;
    }

    /**
     * Divides by 30.48, so 100 cm gives 3.2808..., returned as 3.28.
     */
    public double conversionCentimetrosPies() {
        double miNumero;
        double miNumero2;
        miNumero = Double.parseDouble(unidades.getText().toString());
        miNumero2 = miNumero / 30.48;
        miNumero2 = Math.round(miNumero2 * 100);
        miNumero2 = miNumero2 / 100;
        return miNumero2;
    }

    /**
     * Multiplies by 29.5735 ml per fluid ounce. 2 oz gives 59.147, scaled to 5914.7, rounded to
     * 5915 and returned as 59.15.
     */
    public double conversionOnMil() {
        double miNumero;
        double miNumero2;
        miNumero = Double.parseDouble(unidades.getText().toString());
        miNumero2 = miNumero * 29.5735;
        miNumero2 = Math.round(miNumero2 * 100);
        miNumero2 = miNumero2 / 100;
        return miNumero2;
    }

    /**
     * Divides by the same 29.5735, so 100 ml gives 3.3814..., returned as 3.38.
     */
    public double conversionOnMilMilOn() {
        double miNumero;
        double miNumero2;
        miNumero = Double.parseDouble(unidades.getText().toString());
        miNumero2 = miNumero / 29.5735;
        miNumero2 = Math.round(miNumero2 * 100);
        miNumero2 = miNumero2 / 100;
        return miNumero2;
    }

    /**
     * Multiplies by 1.36 cm of water per mmHg, so 120 gives 163.2.
     */
    public double conversionMmhgCmH2o() {
        double miNumero;
        double miNumero2;
        miNumero = Double.parseDouble(unidades.getText().toString());
        miNumero2 = miNumero * 1.36;
        miNumero2 = Math.round(miNumero2 * 100);
        miNumero2 = miNumero2 / 100;
        return miNumero2;
    }

    /**
     * Divides by the same 1.36, so 20 gives 14.705..., returned as 14.71.
     */
    public double conversionH2oMmhg() {
        double miNumero;
        double miNumero2;
        miNumero = Double.parseDouble(unidades.getText().toString());
        miNumero2 = miNumero / 1.36;
        miNumero2 = Math.round(miNumero2 * 100);
        miNumero2 = miNumero2 / 100;
        return miNumero2;
    }

    /**
     * Multiplies by 28.3495 g per ounce, so 16 oz gives 453.592, returned as 453.59.
     */
    public double conversionOzGr() {
        double miNumero;
        double miNumero2;
        miNumero = Double.parseDouble(unidades.getText().toString());
        miNumero2 = miNumero * 28.3495;
        miNumero2 = Math.round(miNumero2 * 100);
        miNumero2 = miNumero2 / 100;
        return miNumero2;
    }

    /**
     * Divides by 28.3495, so 100 g gives 3.5273..., returned as 3.53.
     */
    public double conversionGrOz() {
        double miNumero;
        double miNumero2;
        miNumero = Double.parseDouble(unidades.getText().toString());
        miNumero2 = miNumero / 28.3495;
        miNumero2 = Math.round(miNumero2 * 100);
        miNumero2 = miNumero2 / 100;
        return miNumero2;
    }

    @Override
    public void onPause() {
        // Pauses the banner before the activity pauses. adView is still null if the posted
        // loadBanner has not run.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the ad after super so the activity is active again before the ad restarts.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the ad view before the activity is torn down so the view releases its
        // resources.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Runs once, from the post in onCreate. Removing existing children first leaves the container
     * holding only this ad view.
     */
    private void loadBanner() {
        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);
        // Must happen before sizing, so the view is attached to the container whose width
        // getAdSize reads.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // Determine the width to use for the ad.
        AdSize adSize = getAdSize();

        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Converts the container width from pixels to dp, the unit the anchored adaptive banner size
     * expects.
     */
    private AdSize getAdSize() {
        // Determine the container width in dp to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Screen density in pixels per dp, the divisor below.
        float density = outMetrics.density;
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates. A 1080 px container at density 2.625 gives 411.43, so 411 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Info dialog. The title is wrapped in a font tag and both strings go through Html.fromHtml,
     * so markup inside them renders as formatting rather than text. The OK listener is empty
     * because AlertDialog dismisses itself when a button is pressed.
     */
    public void dialogo(String tema, String contenido) {
        AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
        alertDialogBuilder2.setTitle(Html.fromHtml("<font color='#D81B60'>" + tema + "</font>"));
        alertDialogBuilder2.setMessage(Html.fromHtml(contenido))
           .setPositiveButton("OK", (dialog, which) -> {
        });
        alertDialogBuilder2.show();
    }

    /**
     * Works like dialogo but uses CustomDialogTheme2 and a different title colour. Every
     * conversion result in the click handler is shown through here.
     */
    public void dialogo2(String tema2, String contenido2) {
        AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(this, R.style.CustomDialogTheme2);
        alertDialogBuilder2.setTitle(Html.fromHtml("<font color='#444d50'>" + tema2 + "</font>"));
        alertDialogBuilder2.setMessage(Html.fromHtml(contenido2))
            .setPositiveButton("OK", (dialog, which) -> {
        });
        alertDialogBuilder2.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated toolbar menu, including the info item, visible.
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the info item is handled here, and the call still falls through to super for its
        // return value.
        if (item.getItemId() == R.id.info) {
            dialogo(getResources().getString(R.string.unidadesConversion),
                    getResources().getString(R.string.unidadesConversionDialogo));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed already applies the fade and finishes the activity. The transition is
        // applied again here, and false is returned.
        onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        return false;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity by default, and the fade set right after
        // replaces the default exit animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Uses the same resource comparisons as the click handler, but only to set the input hint.
        // A selection matching none keeps the previous hint. Spinner also calls this for its
        // initial selection, so a hint appears on start.
        String unidades = spinnerBebida1.getSelectedItem().toString();
        //Libras a kilos
        if (unidades.equalsIgnoreCase(getResources().getString(R.string.unidadesConversionLK))) {
            this.unidades.setHint("Ingrese libras");
        }
        //Kilos a libras
        if (unidades.equalsIgnoreCase(getResources().getString(R.string.unidadesConversionKL))) {
            this.unidades.setHint("Ingrese Kilos");
        }
        //Cm a pulgadas
        if (unidades.equalsIgnoreCase(getResources().getString(R.string.unidadesConversionCP))) {
            this.unidades.setHint("Ingrese centímetros");
        }
        //Pulgadas a cm
        if (unidades.equalsIgnoreCase(getResources().getString(R.string.unidadesConversionPC))) {
            this.unidades.setHint("Ingrese pulgadas");
        }
        //Centigrados a farenheit
        if (unidades.equalsIgnoreCase(getResources().getString(R.string.unidadesConversionCF))) {
            this.unidades.setHint("Ingrese grados centígrados");
        }
        //Farenheit a centigrados
        if (unidades.equalsIgnoreCase(getResources().getString(R.string.unidadesConversionFC))) {
            this.unidades.setHint("Ingrese grados farenheit");
        }
        //Pies a centimetros
        if (unidades.equalsIgnoreCase(getResources().getString(R.string.unidadesConversionPiesC))) {
            this.unidades.setHint("Ingrese pies");
        }
        //Centimetros a pies
        if (unidades.equalsIgnoreCase(getResources().getString(R.string.unidadesConversionCPies))) {
            this.unidades.setHint("Ingrese centímetros");
        }
        //Onzas a mililitros
        if (unidades.equalsIgnoreCase(getResources().getString(R.string.unidadesConversionOnMil))) {
            this.unidades.setHint("Ingrese onzas");
        }
        //Mililitros a onzas
        if (unidades.equalsIgnoreCase(getResources().getString(R.string.unidadesConversionMilOn))) {
            this.unidades.setHint("Ingrese mililitros");
        }
        //Mmhg a cm de H2O
        if (unidades.equalsIgnoreCase(getResources().getString(R.string.unidadesConversionMmhgH2o))) {
            this.unidades.setHint("Ingrese mm de mercurio");
        }
        //cm de H2O a Mmhg
        if (unidades.equalsIgnoreCase(getResources().getString(R.string.unidadesConversionH2oMmhg))) {
            this.unidades.setHint("Ingrese cm de H2O");
        }
        //Onzas a gramos
        if (unidades.equalsIgnoreCase(getResources().getString(R.string.unidadesConversionOnGr))) {
            this.unidades.setHint("Ingrese onzas");
        }
        //Gramos a onzas
        if (unidades.equalsIgnoreCase(getResources().getString(R.string.unidadesConversionGrOn))) {
            this.unidades.setHint("Ingrese gramos");
        }
    }

    /**
     * Left empty, so the hint from the last selection simply stays.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


}
