/*
 * Estimates a child's glomerular filtration rate as height × 0.413 / serum creatinine, then shows
 * the rounded value with a kidney-disease stage text in a dialog. Two toggle buttons choose the
 * creatinine unit (mg/dL or µmol/L) and the height unit (cm or in). Their current labels decide
 * which of four compute methods the calculate handler calls. Each compute method reads both text
 * fields itself and converts the inputs to cm and mg/dL before applying the factor. An adaptive
 * banner ad loads once its container is laid out and follows the activity's pause, resume and
 * destroy.
 */
package com.lantetec.vademecum;

import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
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

public class Schwartz extends AppCompatActivity {
    Button calcular;
    /**
     * Height and creatinine inputs; the compute methods parse these fields directly on every call
     * rather than receiving values as arguments.
     */
    EditText altura, creatinina;
    /**
     * Holds the unrounded quotient from whichever compute method ran last; each call overwrites
     * it, and callers use only the rounded return value.
     */
    double aclaramientoNiños;

    private static final String TAG = "--->Native Ad";

    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Stays null until loadBanner runs from the posted callback, which is why every lifecycle
     * method checks it before use.
     */
    private AdView adView;//adMob

    private FrameLayout adContainerView;//adMob
    ScrollView scroll;
    TextView titulo, resultado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schwartz);
        Toolbar toolbar= findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.Schwartz);
        }

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, initializationStatus -> {});

        // Registers a test device ID with the ads SDK so that requests from that device get test
        // ads; it is set before the banner request, which is made later in loadBanner.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Collections.singletonList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainerView = findViewById(R.id.ad_view_container);

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainerView.post(this::loadBanner);// End of the adMob

        // Flips the creatinine unit label between "Mg/dl" and "µmol/L"; the calculate handler
        // compares against these exact strings, ignoring case, so changing one here means changing
        // the matching checks below.
        Button mgMol = findViewById(R.id.mgMol);
        mgMol.setOnClickListener(v -> {
            if (mgMol.getText().toString().equalsIgnoreCase("Mg/dl")) {
                mgMol.setText("µmol/L");
            } else mgMol.setText("Mg/dl");
        });
        // Flips the height unit label between "Cm" and "In", with the same coupling to the string
        // checks in the calculate handler.
        Button cmPulg = findViewById(R.id.cmPulg);
        cmPulg.setOnClickListener(v -> {
            if (cmPulg.getText().toString().equalsIgnoreCase("Cm")) {
                cmPulg.setText("In");
            } else cmPulg.setText("Cm");
        });
        altura = findViewById(R.id.espacio1);
        creatinina = findViewById(R.id.espacio2);
        calcular = findViewById(R.id.calcularmdrd);
        scroll = findViewById(R.id.myScroll);

        // Each tap either shows a toast or runs the one unit branch whose two labels match, then
        // scrolls to the bottom and hides the keyboard in both cases.
        calcular.setOnClickListener(v -> {
            // Empty fields, and text that cannot be parsed, are rejected before any parse. Each
            // Creatinina* method calls Double.parseDouble on both fields, so this check must stay
            // ahead of every branch below.
            if (Campo.sinNumero(altura) ||
                    Campo.sinNumero(creatinina)) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.debesCompletar), Toast.LENGTH_SHORT).show();
            } else {
                // Centimetres and mg/dL need no conversion. The six bands (≥90, 60–90, 45–60,
                // 30–45, 15–30, <15) are contiguous with no gaps, and each call recomputes the
                // same number from the unchanged fields, so exactly one dialog opens. Example: 100
                // cm and 0.5 mg/dL give 100 × 0.413 / 0.5 = 82.6, which falls in the 60–90 band
                // and shows irc2.
                if(mgMol.getText().toString().equalsIgnoreCase("Mg/dl") && cmPulg.getText().toString().equalsIgnoreCase("Cm")) {
                    // A creatinine of 0 makes the quotient infinite, and Math.round caps that at
                    // Long.MAX_VALUE, so the result lands in this ≥ 90 band.
                    if(CreatininaNiños() >= 90) {
                        dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.tasaFiltracion) +
                                CreatininaNiños() + " ml/min/1.73m2" + "\n" +getResources().getString(R.string.irc1));
                    }
                    if(CreatininaNiños() >= 60 && CreatininaNiños() < 90) {
                        dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.tasaFiltracion) +
                                CreatininaNiños() + " ml/min/1.73m2" + "\n" +getResources().getString(R.string.irc2));
                    }
                    if(CreatininaNiños() >= 45 && CreatininaNiños() < 60) {
                        dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.tasaFiltracion) +
                                CreatininaNiños() + " ml/min/1.73m2" + "\n" +getResources().getString(R.string.irc3a));
                    }
                    if(CreatininaNiños() >= 30 && CreatininaNiños() < 45) {
                        dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.tasaFiltracion) +
                                CreatininaNiños() + " ml/min/1.73m2" + "\n" +getResources().getString(R.string.irc3b));
                    }
                    if(CreatininaNiños() >= 15 && CreatininaNiños() < 30) {
                        dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.tasaFiltracion) +
                                CreatininaNiños() + " ml/min/1.73m2" + "\n" +getResources().getString(R.string.irc4));
                    }
                    // Catches every result below 15, including negative ones. It also catches 0.0,
                    // which is what Math.round turns a NaN quotient into, for instance when height
                    // and creatinine are both 0.
                    if(CreatininaNiños() < 15) {
                        dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.tasaFiltracion) +
                                CreatininaNiños() + " ml/min/1.73m2" + "\n" +getResources().getString(R.string.irc5));
                    }
                }
                // Same bands, but the creatinine is divided by 88.4 to turn µmol/L into mg/dL. For
                // example, 44.2 µmol/L becomes 0.5 mg/dL, so 100 cm again gives 82.6.
                if(mgMol.getText().toString().equalsIgnoreCase("µmol/L") && cmPulg.getText().toString().equalsIgnoreCase("Cm")) {
                    if(CreatininaNiñosMol() >= 90) {
                        dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.tasaFiltracion) +
                                CreatininaNiñosMol() + " ml/min/1.73m2" + "\n" +getResources().getString(R.string.irc1));
                    }
                    if(CreatininaNiñosMol() >= 60 && CreatininaNiñosMol() < 90) {
                        dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.tasaFiltracion) +
                                CreatininaNiñosMol() + " ml/min/1.73m2" + "\n" +getResources().getString(R.string.irc2));
                    }
                    if(CreatininaNiñosMol() >= 45 && CreatininaNiñosMol() < 60) {
                        dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.tasaFiltracion) +
                                CreatininaNiñosMol() + " ml/min/1.73m2" + "\n" +getResources().getString(R.string.irc3a));
                    }
                    if(CreatininaNiñosMol() >= 30 && CreatininaNiñosMol() < 45) {
                        dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.tasaFiltracion) +
                                CreatininaNiñosMol() + " ml/min/1.73m2" + "\n" +getResources().getString(R.string.irc3b));
                    }
                    if(CreatininaNiñosMol() >= 15 && CreatininaNiñosMol() < 30) {
                        dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.tasaFiltracion) +
                                CreatininaNiñosMol() + " ml/min/1.73m2" + "\n" +getResources().getString(R.string.irc4));
                    }
                    if(CreatininaNiñosMol() < 15) {
                        dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.tasaFiltracion) +
                                CreatininaNiñosMol() + " ml/min/1.73m2" + "\n" +getResources().getString(R.string.irc5));
                    }
                }
                // Height in inches is divided by 0.393701 to get centimetres. For example, 39.37
                // in becomes about 99.99997 cm, and with 0.5 mg/dL the two-decimal rounding still
                // yields 82.6.
                if(mgMol.getText().toString().equalsIgnoreCase("Mg/dl") && cmPulg.getText().toString().equalsIgnoreCase("In")) {
                    if (CreatininaNiñosPulg() >= 90) {
                        dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.tasaFiltracion) +
                                CreatininaNiñosPulg() + " ml/min/1.73m2" + "\n" +getResources().getString(R.string.irc1));
                    }
                    if(CreatininaNiñosPulg() >= 60 && CreatininaNiñosPulg() < 90) {
                        dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.tasaFiltracion) +
                                CreatininaNiñosPulg() + " ml/min/1.73m2" + "\n" +getResources().getString(R.string.irc2));
                    }
                    if(CreatininaNiñosPulg() >= 45 && CreatininaNiñosPulg() < 60) {
                        dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.tasaFiltracion) +
                                CreatininaNiñosPulg() + " ml/min/1.73m2" + "\n" +getResources().getString(R.string.irc3a));
                    }
                    if(CreatininaNiñosPulg() >= 30 && CreatininaNiñosPulg() < 45) {
                        dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.tasaFiltracion) +
                                CreatininaNiñosPulg() + " ml/min/1.73m2" + "\n" +getResources().getString(R.string.irc3b));
                    }
                    if(CreatininaNiñosPulg() >= 15 && CreatininaNiñosPulg() < 30) {
                        dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.tasaFiltracion) +
                                CreatininaNiñosPulg() + " ml/min/1.73m2" + "\n" +getResources().getString(R.string.irc4));
                    }
                    if(CreatininaNiñosPulg() < 15) {
                        dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.tasaFiltracion) +
                                CreatininaNiñosPulg() + " ml/min/1.73m2" + "\n" +getResources().getString(R.string.irc5));
                    }
                }
                // Applies both conversions at once: inches to centimetres and µmol/L to mg/dL.
                if(mgMol.getText().toString().equalsIgnoreCase("µmol/L") && cmPulg.getText().toString().equalsIgnoreCase("In")) {
                    if (CreatininaNiñosMolPulg() >= 90) {
                        dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.tasaFiltracion) +
                                CreatininaNiñosMolPulg() + " ml/min/1.73m2" + "\n" +getResources().getString(R.string.irc1));
                    }
                    if(CreatininaNiñosMolPulg() >= 60 && CreatininaNiñosMolPulg() < 90) {
                        dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.tasaFiltracion) +
                                CreatininaNiñosMolPulg() + " ml/min/1.73m2" + "\n" +getResources().getString(R.string.irc2));
                    }
                    if(CreatininaNiñosMolPulg() >= 45 && CreatininaNiñosMolPulg() < 60) {
                        dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.tasaFiltracion) +
                                CreatininaNiñosMolPulg() + " ml/min/1.73m2" + "\n" +getResources().getString(R.string.irc3a));
                    }
                    if(CreatininaNiñosMolPulg() >= 30 && CreatininaNiñosMolPulg() < 45) {
                        dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.tasaFiltracion) +
                                CreatininaNiñosMolPulg() + " ml/min/1.73m2" + "\n" +getResources().getString(R.string.irc3b));
                    }
                    if(CreatininaNiñosMolPulg() >= 15 && CreatininaNiñosMolPulg() < 30) {
                        dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.tasaFiltracion) +
                                CreatininaNiñosMolPulg() + " ml/min/1.73m2" + "\n" +getResources().getString(R.string.irc4));
                    }
                    if(CreatininaNiñosMolPulg() < 15) {
                        dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.tasaFiltracion) +
                                CreatininaNiñosMolPulg() + " ml/min/1.73m2" + "\n" +getResources().getString(R.string.irc5));
                    }
                }
            }
            // Posting defers the scroll until after the pending layout pass, so it reaches the
            // true bottom of the content.
            scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
            closekeyboard();
        });
    }

    /**
     * Centimetres and mg/dL case. It throws NumberFormatException if a field does not parse, which
     * is why the empty-field check must run first.
     */
    public double CreatininaNiños() {
        double maux;
        aclaramientoNiños = Double.parseDouble(altura.getText().toString()) * 0.413 /
                Double.parseDouble(creatinina.getText().toString());
        // Multiplying by 100, rounding to a long and dividing by 100 keeps two decimals. For
        // example, 82.59999 becomes 8260 and then 82.6.
        maux = Math.round(aclaramientoNiños * 100);
        return (maux / 100);
    }

    @Override
    public void onPause() {
        // Pausing the ad before super.onPause, and destroying it before super.onDestroy, stops ad
        // work before the activity itself winds down.
        if (adView != null) {
            adView.pause();//adMob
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
     * Runs from adContainerView.post, so the container has a measured width by the time getAdSize
     * reads it.
     */
    private void loadBanner() {
        // Create an AdView and put it into your FrameLayout container.
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);
        // Clearing the container first keeps at most one AdView inside it if this method runs
        // again.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        // The size must be set before loadAd, because the request uses it.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // This is in pixels; it is 0 if the container has not been measured yet.
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to density-independent units, which the adaptive size call expects. For
        // example, 1080 px at density 2.75 gives 392.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Same as the centimetre and mg/dL case, except the creatinine is first divided by 88.4 to
     * convert µmol/L to mg/dL.
     */
    public double CreatininaNiñosMol() {
        double maux;
        aclaramientoNiños = Double.parseDouble(altura.getText().toString()) * 0.413 /
                (Double.parseDouble(creatinina.getText().toString()) / 88.4);
        maux = Math.round(aclaramientoNiños * 100);
        return (maux / 100);
    }

    /**
     * Dividing the height by 0.393701 converts inches to centimetres before the 0.413 factor is
     * applied; the division and multiplication run left to right.
     */
    public double CreatininaNiñosPulg() {
        double maux;
        aclaramientoNiños = Double.parseDouble(altura.getText().toString()) /
                0.393701 * 0.413 /
                Double.parseDouble(creatinina.getText().toString());
        maux = Math.round(aclaramientoNiños * 100);
        return (maux / 100);
    }

    /**
     * Converts both inputs, inches to centimetres and µmol/L to mg/dL, then rounds to two decimals
     * like the other compute methods.
     */
    public double CreatininaNiñosMolPulg() {
        double maux;
        aclaramientoNiños = Double.parseDouble(altura.getText().toString()) /
                0.393701 * 0.413 /
                (Double.parseDouble(creatinina.getText().toString()) / 88.4);
        maux = Math.round(aclaramientoNiños * 100);
        return (maux / 100);
    }

    /**
     * Shows the formula information from the menu. The title is wrapped in a font tag to colour
     * it, and the body is parsed as HTML, so markup in the string resource is rendered.
     */
    public void dialogo(String title, String body) {
        AlertDialog.Builder myBuild = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
        myBuild.setTitle(Html.fromHtml("<font color='#D81B60'>" + title + "</font>"));
        myBuild.setMessage(Html.fromHtml(body));
        myBuild.setPositiveButton("OK", (dialog, which) -> {});
        myBuild.show();
    }

    /**
     * Result dialog used by the calculate handler; it differs from dialogo only in its theme and
     * title colour.
     */
    public void dialogo2(String title, String body) {
        AlertDialog.Builder myBuild2 = new AlertDialog.Builder(this, R.style.CustomDialogTheme2);
        myBuild2.setTitle(Html.fromHtml("<font color='#444d50'>" + title + "</font>"));
        myBuild2.setMessage(Html.fromHtml(body));
        myBuild2.setPositiveButton("OK", (dialog, which) -> {});
        myBuild2.show();
    }

    private void closekeyboard() {
        // Hiding the soft keyboard needs a window token, taken here from the focused view; if
        // nothing has focus, the keyboard is left as it is.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the toolbar menu that holds the info item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the info item is handled here; every item, including this one, still goes on to the
        // superclass.
        if (id == R.id.info) {
            dialogo(getResources().getString(R.string.subtituloSchwartz), getResources().getString(R.string.formulaSchwartz));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation reuses the back path, which finishes the activity with a fade, and the
        // fade is applied again right after.
        onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        return false;
    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition follows the call that starts the exit so that the fade
        // animations take effect for it.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
