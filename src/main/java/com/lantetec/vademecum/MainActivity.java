/*
 * Turns four numeric entries and one name picked from a fixed list into a liquid volume or a drop
 * count, shown in an alert, and shows an HTML description of the picked name. The choice is kept
 * only as the text of the selector TextView. The searchable dialog writes it, and both the
 * description button and the calculate button read it back and compare it, ignoring case, with
 * string resources. The calculate handler takes the weight and strength units from the text of two
 * toggle buttons and the result form from the si/no pair, then calls infusion or infusionGotas,
 * which read the same four EditTexts again. A bottom banner ad is built after the first layout
 * pass and its AdView follows the activity's pause, resume and destroy calls; menu items and
 * floating buttons open other screens or external intents.
 */
package com.lantetec.vademecum;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * All working state is view references found in onCreate. The click and text listeners registered
 * there run only after onCreate returns, so they may use fields that are assigned further down the
 * method, such as texto, which is looked up after the selector dialog's listener that writes to
 * it.
 */
public class MainActivity extends AppCompatActivity {

    private final String TAG = "MainActivity";

    /**
     * Ad unit identifier given to every AdView that loadBanner creates. It must be set on the view
     * before loadAd is called, which loadBanner does in that order.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private String url;
    /**
     * calcularMedicamentos shows the description panel for the current choice. Its handler does
     * not read the numeric fields at all, so it works even when they are empty.
     */
    Button calcularMedicamentos, quitarMedicamentos;
    /**
     * texto receives the rendered HTML description of the chosen name. textview is the selector:
     * its visible text is the current choice, written by the dialog and by the reset button and
     * read by both calculate handlers.
     */
    TextView texto, textoUno, textview;
    /**
     * The first layout is the panel that holds texto; calcularMedicamentos shows it and the reset
     * button hides it. The second layout is made visible only by the reset button, and both
     * receive new layout params from these two buttons.
     */
    LinearLayout LinearLayoutCirugiaInvisible, LinearLayoutQuitarMedicamentos;
    int puntajeBebida1, puntajeFinalBebidasA, PuntajeFinalTotal;
    /**
     * espacio1 to espacio4 are the numeric inputs that infusion and infusionGotas read as numero1
     * to numero4, in that order. bebida1 is the search box inside the selection dialog and is
     * reassigned each time a new dialog opens.
     */
    EditText espacio1, espacio2, espacio3, espacio4, bebida1;
    Spinner spinnerBebida1;
    /**
     * Names offered in the selection dialog, in the order they are added in onCreate. A new
     * adapter wraps this same list every time the dialog opens, so each opening starts with the
     * full list.
     */
    ArrayList<String> arrayList;
    /**
     * Holds the most recently built selection dialog. Each tap on the selector builds a new
     * Dialog, and the item listener of that dialog dismisses it through this field.
     */
    Dialog dialog;
    MaterialButtonToggleGroup materialButtonToggleGroup1;
    /**
     * Read only through isChecked in the calcular handler: si asks for a drop count, no for
     * millilitres, and with neither checked no calculation runs.
     */
    MaterialButton si,no;

    /**
     * Container that hosts the banner. loadBanner empties it and adds a fresh AdView, and
     * getAdSize reads its laid-out width to size the ad.
     */
    private FrameLayout adContainerView;

    /**
     * Stays null until loadBanner runs after the first layout pass, so each lifecycle method
     * checks for null before it pauses, resumes or destroys the ad.
     */
    private AdView adView;

    private RewardedAd mRewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById call below depends on this layout being set first; a lookup made
        // before it would return null.
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Installing the toolbar as the support action bar is what makes getSupportActionBar
        // return a non-null bar just below.
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        // requireNonNull throws NullPointerException if no action bar exists; setSupportActionBar
        // just above supplies one, so this call succeeds in normal use.
        Objects.requireNonNull(ab).setIcon(R.drawable.dosissiete);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The title comes from app_name_dos and replaces whatever title the activity would
            // otherwise show in the toolbar.
            actionBar.setTitle(R.string.app_name_dos);
        }

        // Código de Google Admob iniciado
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The initialization result is ignored. Banner loading does not wait for this
            // callback, because loadBanner is scheduled separately through post below.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Devices whose ids are in this list receive test ads. The configuration is global for the
        // Mobile Ads library and applies to every request made after it is set.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Collections.singletonList("ABCDEF012345"))
                .build();
        // Set before loadBanner runs, since loadBanner is posted and runs only after onCreate
        // returns and layout happens, so the banner request already uses this configuration.
        MobileAds.setRequestConfiguration(requestConfiguration);

        // loadBanner se llama cuando el contenedor ya tiene su tamaño.
        adContainerView = findViewById(R.id.ad_view_container);
        // post defers loadBanner until the container has been measured and laid out, so getAdSize
        // can read a real width. Called directly inside onCreate, getWidth would still return 0
        // and the code would fall back to the full screen width.
        adContainerView.post(this::loadBanner);
        //Codigo Admob Terminado

        espacio1 = findViewById(R.id.espacio1);
        // testView is the selector. It is a plain TextView, and its text stands for the chosen
        // name in both the description and the calculation handlers.
        textview = findViewById(R.id.testView);
//Inician datos medicamentos
        arrayList = new ArrayList<>();
        // The dialog shows names in this insertion order, not in resource numbering. The first
        // entry, medicamentos36, is also the text that the reset button writes back into the
        // selector, and calcular handles that name with its own shorter message.
        arrayList.add(getResources().getString(R.string.medicamentos36));
        arrayList.add(getResources().getString(R.string.medicamentos9));
        arrayList.add(getResources().getString(R.string.medicamentos44));
        arrayList.add(getResources().getString(R.string.medicamentos45));
        arrayList.add(getResources().getString(R.string.medicamentos97));
        arrayList.add(getResources().getString(R.string.medicamentos37));
        arrayList.add(getResources().getString(R.string.medicamentos28));
        arrayList.add(getResources().getString(R.string.medicamentos31));
        arrayList.add(getResources().getString(R.string.medicamentos96));
        arrayList.add(getResources().getString(R.string.medicamentos1));
        arrayList.add(getResources().getString(R.string.medicamentos11));
        arrayList.add(getResources().getString(R.string.medicamentos39));
        arrayList.add(getResources().getString(R.string.medicamentos40));
        arrayList.add(getResources().getString(R.string.medicamentos2));
        arrayList.add(getResources().getString(R.string.medicamentos41));
        arrayList.add(getResources().getString(R.string.medicamentos95));
        arrayList.add(getResources().getString(R.string.medicamentos69));
        arrayList.add(getResources().getString(R.string.medicamentos81));
        arrayList.add(getResources().getString(R.string.medicamentos8));
        arrayList.add(getResources().getString(R.string.medicamentos42));
        arrayList.add(getResources().getString(R.string.medicamentos43));
        arrayList.add(getResources().getString(R.string.medicamentos18));
        arrayList.add(getResources().getString(R.string.medicamentos98));
        arrayList.add(getResources().getString(R.string.medicamentos116));
        arrayList.add(getResources().getString(R.string.medicamentos46));
        arrayList.add(getResources().getString(R.string.medicamentos12));
        arrayList.add(getResources().getString(R.string.medicamentos94));
        arrayList.add(getResources().getString(R.string.medicamentos68));
        arrayList.add(getResources().getString(R.string.medicamentos70));
        arrayList.add(getResources().getString(R.string.medicamentos19));
        arrayList.add(getResources().getString(R.string.medicamentos99));
        arrayList.add(getResources().getString(R.string.medicamentos117));
        arrayList.add(getResources().getString(R.string.medicamentos5));
        arrayList.add(getResources().getString(R.string.medicamentos60));
        arrayList.add(getResources().getString(R.string.medicamentos22));
        arrayList.add(getResources().getString(R.string.medicamentos13));
        arrayList.add(getResources().getString(R.string.medicamentos47));
        arrayList.add(getResources().getString(R.string.medicamentos61));
        // Each entry is the resolved text of its resource, so the list follows the device
        // language, and matching later on compares this same text.
        arrayList.add(getResources().getString(R.string.medicamentos10));
        arrayList.add(getResources().getString(R.string.medicamentos48));
        arrayList.add(getResources().getString(R.string.medicamentos14));
        arrayList.add(getResources().getString(R.string.medicamentos82));
        arrayList.add(getResources().getString(R.string.medicamentos20));
        arrayList.add(getResources().getString(R.string.medicamentos62));
        arrayList.add(getResources().getString(R.string.medicamentos49));
        arrayList.add(getResources().getString(R.string.medicamentos50));
        arrayList.add(getResources().getString(R.string.medicamentos100));
        arrayList.add(getResources().getString(R.string.medicamentos83));
        arrayList.add(getResources().getString(R.string.medicamentos101));
        arrayList.add(getResources().getString(R.string.medicamentos32));
        arrayList.add(getResources().getString(R.string.medicamentos4));
        arrayList.add(getResources().getString(R.string.medicamentos102));
        arrayList.add(getResources().getString(R.string.medicamentos51));
        arrayList.add(getResources().getString(R.string.medicamentos84));
        arrayList.add(getResources().getString(R.string.medicamentos85));
        arrayList.add(getResources().getString(R.string.medicamentos63));
        arrayList.add(getResources().getString(R.string.medicamentos3));
        arrayList.add(getResources().getString(R.string.medicamentos93));
        arrayList.add(getResources().getString(R.string.medicamentos92));
        arrayList.add(getResources().getString(R.string.medicamentos29));
        arrayList.add(getResources().getString(R.string.medicamentos103));
        arrayList.add(getResources().getString(R.string.medicamentos86));
        arrayList.add(getResources().getString(R.string.medicamentos91));
        arrayList.add(getResources().getString(R.string.medicamentos26));
        arrayList.add(getResources().getString(R.string.medicamentos87));
        arrayList.add(getResources().getString(R.string.medicamentos38));
        arrayList.add(getResources().getString(R.string.medicamentos21));
        arrayList.add(getResources().getString(R.string.medicamentos64));
        arrayList.add(getResources().getString(R.string.medicamentos80));
        arrayList.add(getResources().getString(R.string.medicamentos104));
        arrayList.add(getResources().getString(R.string.medicamentos6));
        arrayList.add(getResources().getString(R.string.medicamentos65));
        arrayList.add(getResources().getString(R.string.medicamentos30));
        arrayList.add(getResources().getString(R.string.medicamentos105));
        // The numbering jumps around because entries are placed in display order; the resource
        // number is only a key that ties a name to its medicamentosDialogo text.
        arrayList.add(getResources().getString(R.string.medicamentos24));
        arrayList.add(getResources().getString(R.string.medicamentos52));
        arrayList.add(getResources().getString(R.string.medicamentos106));
        arrayList.add(getResources().getString(R.string.medicamentos66));
        arrayList.add(getResources().getString(R.string.medicamentos107));
        arrayList.add(getResources().getString(R.string.medicamentos53));
        arrayList.add(getResources().getString(R.string.medicamentos35));
        arrayList.add(getResources().getString(R.string.medicamentos15));
        arrayList.add(getResources().getString(R.string.medicamentos108));
        arrayList.add(getResources().getString(R.string.medicamentos88));
        arrayList.add(getResources().getString(R.string.medicamentos54));
        arrayList.add(getResources().getString(R.string.medicamentos111));
        arrayList.add(getResources().getString(R.string.medicamentos16));
        arrayList.add(getResources().getString(R.string.medicamentos118));
        arrayList.add(getResources().getString(R.string.medicamentos89));
        arrayList.add(getResources().getString(R.string.medicamentos55));
        arrayList.add(getResources().getString(R.string.medicamentos27));
        arrayList.add(getResources().getString(R.string.medicamentos33));
        arrayList.add(getResources().getString(R.string.medicamentos7));
        arrayList.add(getResources().getString(R.string.medicamentos67));
        arrayList.add(getResources().getString(R.string.medicamentos56));
        arrayList.add(getResources().getString(R.string.medicamentos90));
        arrayList.add(getResources().getString(R.string.medicamentos57));
        arrayList.add(getResources().getString(R.string.medicamentos25));
        arrayList.add(getResources().getString(R.string.medicamentos34));
        arrayList.add(getResources().getString(R.string.medicamentos23));
        arrayList.add(getResources().getString(R.string.medicamentos112));
        arrayList.add(getResources().getString(R.string.medicamentos58));
        arrayList.add(getResources().getString(R.string.medicamentos113));
        arrayList.add(getResources().getString(R.string.medicamentos114));
        arrayList.add(getResources().getString(R.string.medicamentos71));
        arrayList.add(getResources().getString(R.string.medicamentos17));
        arrayList.add(getResources().getString(R.string.medicamentos72));
        arrayList.add(getResources().getString(R.string.medicamentos59));
        arrayList.add(getResources().getString(R.string.medicamentos115));
        arrayList.add(getResources().getString(R.string.medicamentos109));
        // A name added to this list also needs a branch in the calcularMedicamentos chain to show
        // a description, and an entry in the calcular handler's lists to produce a result; without
        // them selecting it shows nothing new.
        arrayList.add(getResources().getString(R.string.medicamentos110));
//Termina datos medicamentos

        // Diálogo con la lista filtrable de medicamentos.
        textview.setOnClickListener(v -> {
            // A new Dialog is built on every tap of the selector, so its views, adapter and
            // listeners belong to that instance only and nothing is kept from the previous
            // opening.
            dialog = new Dialog (MainActivity.this);
            // The layout is expected to contain edit_text and list_view, which are looked up
            // through the dialog below rather than through the activity.
            dialog.setContentView (R.layout.dialog_searchable_spinner);
            // setLayout takes raw pixels, so 980 by 1200 covers a different share of the screen on
            // devices with different resolutions. It is applied after setContentView, once the
            // window exists.
            dialog.getWindow ().setLayout (980, 1200);
            // A transparent window background means only what the dialog's own layout draws is
            // visible, with no default dialog frame around it.
            dialog.getWindow ().setBackgroundDrawable (new ColorDrawable (Color.TRANSPARENT));
            // The dialog is shown before its views are looked up; the content view is already set,
            // so findViewById on the dialog still finds them.
            dialog.show ();

            bebida1 = dialog.findViewById (R.id.edit_text);

            ListView listView = dialog.findViewById (R.id.list_view);
            // The adapter wraps arrayList with the framework's one-line row layout. Because it is
            // rebuilt for each dialog, any filter typed in an earlier dialog does not carry over.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_list_item_1, arrayList);
            listView.setAdapter (adapter);

            listView.setOnItemClickListener((parent, view, position, id) -> {
                if (listView.getItemAtPosition (position).toString().equalsIgnoreCase(getResources().getString(R.string.medicamentos9))) {
                    String medicamentoNueve = getResources().getString(R.string.medicamentosDialogo9);
                    texto.setText(Html.fromHtml(medicamentoNueve));
                }
            });

            // Filters on every keystroke. ArrayAdapter's filter runs off the main thread and keeps
            // items whose text, or one of its space-separated words, starts with the typed prefix,
            // ignoring case; clearing the box brings back the full list.
            bebida1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // The filter works on the whole current text, not just the change, so typing
                    // and deleting both produce the correct list.
                    adapter.getFilter ().filter(charSequence);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // adapter.getItem reads from the filtered list, so the tapped position maps to the row
            // actually shown: after typing a prefix, position 0 is the first match, not
            // arrayList's first entry.
            listView.setOnItemClickListener((parent, view, position, id) -> {
                // Writing the name into the selector is the only place the choice is stored; both
                // calculate handlers read it back from this TextView later.
                textview .setText(adapter.getItem (position));
                // Dismissing ends this dialog; the next tap on the selector builds a new one.
                dialog.dismiss ();
            });
        });

        // Clears the peso error once the field holds any text. The error itself is set only by the
        // calcular handler when the field holds no number at the time of the tap.
        espacio1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text clears the error. Deleting the text back to empty does not
                // set it again; that happens at the next calcular tap.
                if (s.length() != 0) {
                    // The TextInputLayout is looked up on every edit rather than kept in a field.
                    // It is the same peso layout that the calcular handler marks with an error.
                    TextInputLayout rlEsp = findViewById(R.id.peso);
                    rlEsp.setErrorEnabled(false);
                }
            }
        });

        espacio2 = findViewById(R.id.espacio2);
        // Same pattern for the second field, whose errors live on the dosis layout.
        espacio2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    // Finds the dosis layout so that the error set by calcular goes away as soon
                    // as the field is filled.
                    TextInputLayout rlEsp = findViewById(R.id.dosis);
                    rlEsp.setErrorEnabled(false);
                }
            }
        });

        espacio3 = findViewById(R.id.espacio3);
        // Same pattern for the third field, tied to the volumen layout; this value also appears,
        // truncated to an integer, in the result message.
        espacio3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    // Clears the volumen error set by calcular once text is present.
                    TextInputLayout rlEsp = findViewById(R.id.volumen);
                    rlEsp.setErrorEnabled(false);
                }
            }
        });
        espacio4 = findViewById(R.id.espacio4);
        // Same pattern for the fourth field, tied to the concentracion layout; this value is the
        // divisor in both formulas.
        espacio4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    // Clears the concentracion error set by calcular once text is present.
                    TextInputLayout rlEsp = findViewById(R.id.concentracion);
                    rlEsp.setErrorEnabled(false);
                }
            }
        });

        //El segundo textview es el que muestra la recomendacion de cada medicamento

        texto = findViewById(R.id.texto);

        //Grupo de botones SI y NO: con SI el resultado se da en gotas, con NO en mL.

        materialButtonToggleGroup1 = findViewById(R.id.materialgroup);
        // Starts in whatever visibility the layout file gives it; calcularMedicamentos makes it
        // visible and the reset button makes it invisible.
        LinearLayoutCirugiaInvisible = findViewById(R.id.LinearLayoutCirugiaInvisible);
        LinearLayoutQuitarMedicamentos = findViewById(R.id.LinearLayoutQuitarMedicamentos);
        // si and no sit inside the toggle group above; the handlers read only their checked state,
        // not the group's.
        si = findViewById(R.id.si);
        no = findViewById(R.id.no);

        //Parámetros de diseño para mostrar el panel del medicamento seleccionado.
        final RelativeLayout.LayoutParams layoutParamsarterial = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Zero margins are used whenever the panel is shown. The reset button sets a second params
        // object with a negative top margin, and this one puts the panel back.
        layoutParamsarterial.setMargins(0, 0, 0, 0);

        //Inician botones.
        calcularMedicamentos = findViewById(R.id.calcularMedicamentos);
        // The button's own text is the weight unit. calcular compares it with R.string.kg and
        // R.string.lb, so the strings set here and the strings compared there must stay the same
        // resources.
        Button botonPeso = findViewById(R.id.botonPeso);
        botonPeso.setOnClickListener(v -> {
            // Text equal to kg switches to lb; any other text, including a starting text that
            // matches neither, switches to kg. Taps therefore alternate kg, lb, kg.
            if (botonPeso.getText().toString().equalsIgnoreCase(getResources().getString(R.string.kg))) {
                botonPeso.setText(getResources().getString(R.string.lb));
                // The color only marks the current unit on screen and is never read back.
                botonPeso.setTextColor(Color.parseColor("#32ab51"));
            } else {
                botonPeso.setText(getResources().getString(R.string.kg));
                botonPeso.setTextColor(Color.parseColor("#1d95d1"));
            }
        });
        // Same text-as-state pattern for the strength unit: gramos makes calcular pass 1000 as the
        // second factor, miligramos passes 1.
        Button botonGramos = findViewById(R.id.botonGrmos);
        botonGramos.setOnClickListener(v -> {
            // Text equal to gramos switches to miligramos; anything else switches to gramos, so
            // taps alternate between the two.
            if (botonGramos.getText().toString().equalsIgnoreCase(getResources().getString(R.string.gramos))) {
                botonGramos.setText(getResources().getString(R.string.miligramos));
                botonGramos.setTextColor(Color.parseColor("#1d95d1"));
            } else {
                botonGramos.setText(getResources().getString(R.string.gramos));
                botonGramos.setTextColor(Color.parseColor("#32ab51"));
            }
        });

        //La siguiente linea te va a llevar a todo el vademecum.
        findViewById(R.id.flot).setOnClickListener (v -> {
            // Each floating button opens another screen with the same fade.
            // overridePendingTransition must come right after startActivity for the animation to
            // apply to that transition.
            startActivity(new Intent(this, Todo.class));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        });
        findViewById(R.id.flotUno).setOnClickListener(v -> {
            startActivity(new Intent(this, TodoAlgoritmos.class));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        });
        findViewById(R.id.flotDos).setOnClickListener(v -> {
            startActivity(new Intent(this, pesoTalla.class));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        });
        findViewById(R.id.flotTres).setOnClickListener(v -> {
            startActivity(new Intent(this, vssassacuns.class));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        });
        findViewById(R.id.flotCuatro).setOnClickListener(v -> {
            startActivity(new Intent(this, LacteaFormula.class));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        });
        // Shows the description panel for whatever the selector holds. It reads only the selector
        // text, never the four numeric fields.
        calcularMedicamentos.setOnClickListener(v -> {
            LinearLayoutCirugiaInvisible.setVisibility(View.VISIBLE);
            // Setting zero-margin params undoes the negative margin the reset button may have
            // applied earlier.
            LinearLayoutCirugiaInvisible.setLayoutParams(layoutParamsarterial);
            // The choice is the selector's current text, compared with each resource string
            // ignoring case. Every if is evaluated, so if two resources matched the same text, the
            // later branch would be the one left in texto.
            String selection = ((TextView) findViewById(R.id.testView)).getText().toString();
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos1))) {
                String medicamentoUno = getResources().getString(R.string.medicamentosDialogo1);
                // Html.fromHtml renders any tags in the resource text instead of showing them
                // literally.
                texto.setText(Html.fromHtml(medicamentoUno));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos36))) {
                String medicamentoTreinta = getResources().getString(R.string.medicamentosDialogo36);
                texto.setText(Html.fromHtml(medicamentoTreinta));
                // Only this branch sets gravity, and none resets it, so centered text stays in
                // effect for descriptions shown after this one.
                texto.setGravity(Gravity.CENTER);
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos2))) {
                String medicamentoDos = getResources().getString(R.string.medicamentosDialogo2);
                texto.setText(Html.fromHtml(medicamentoDos));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos3))) {
                String medicamentoTres = getResources().getString(R.string.medicamentosDialogo3);
                texto.setText(Html.fromHtml(medicamentoTres));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos4))) {
                String medicamentoCuatro = getResources().getString(R.string.medicamentosDialogo4);
                texto.setText(Html.fromHtml(medicamentoCuatro));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos5))) {
                String medicamentoCinco = getResources().getString(R.string.medicamentosDialogo5);
                texto.setText(Html.fromHtml(medicamentoCinco));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos6))) {
                String medicamentoSeis = getResources().getString(R.string.medicamentosDialogo6);
                texto.setText(Html.fromHtml(medicamentoSeis));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos7))) {
                String medicamentoSiete = getResources().getString(R.string.medicamentosDialogo7);
                texto.setText(Html.fromHtml(medicamentoSiete));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos8))) {
                String medicamentoOcho = getResources().getString(R.string.medicamentosDialogo8);
                texto.setText(Html.fromHtml(medicamentoOcho));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos9))) {
                String medicamentoNueve = getResources().getString(R.string.medicamentosDialogo9);
                // If the choice matches no branch in this chain, texto keeps whatever it showed
                // before, or stays empty after a reset.
                texto.setText(Html.fromHtml(medicamentoNueve));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos10))) {
                String medicamentoDiez = getResources().getString(R.string.medicamentosDialogo10);
                texto.setText(Html.fromHtml(medicamentoDiez));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos11))) {
                String medicamentoOnce = getResources().getString(R.string.medicamentosDialogo11);
                texto.setText(Html.fromHtml(medicamentoOnce));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos12))) {
                String medicamentoDoce = getResources().getString(R.string.medicamentosDialogo12);
                texto.setText(Html.fromHtml(medicamentoDoce));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos13))) {
                String medicamentotrece = getResources().getString(R.string.medicamentosDialogo13);
                texto.setText(Html.fromHtml(medicamentotrece));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos14))) {
                String medicamentocatorce = getResources().getString(R.string.medicamentosDialogo14);
                texto.setText(Html.fromHtml(medicamentocatorce));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos15))) {
                String medicamentoquince = getResources().getString(R.string.medicamentosDialogo15);
                texto.setText(Html.fromHtml(medicamentoquince));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos16))) {
                String medicamentodieciseis = getResources().getString(R.string.medicamentosDialogo16);
                texto.setText(Html.fromHtml(medicamentodieciseis));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos17))) {
                String medicamentodiecisiete = getResources().getString(R.string.medicamentosDialogo17);
                texto.setText(Html.fromHtml(medicamentodiecisiete));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos18))) {
                String medicamentodieciocho = getResources().getString(R.string.medicamentosDialogo18);
                texto.setText(Html.fromHtml(medicamentodieciocho));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos19))) {
                String medicamentodiecinueve = getResources().getString(R.string.medicamentosDialogo19);
                texto.setText(Html.fromHtml(medicamentodiecinueve));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos20))) {
                String medicamentoveinte = getResources().getString(R.string.medicamentosDialogo20);
                texto.setText(Html.fromHtml(medicamentoveinte));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos21))) {
                String medicamentoveinteuno = getResources().getString(R.string.medicamentosDialogo21);
                texto.setText(Html.fromHtml(medicamentoveinteuno));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos22))) {
                String medicamentoveintedos = getResources().getString(R.string.medicamentosDialogo22);
                texto.setText(Html.fromHtml(medicamentoveintedos));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos23))) {
                String medicamentoveintetres = getResources().getString(R.string.medicamentosDialogo23);
                texto.setText(Html.fromHtml(medicamentoveintetres));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos24))) {
                String medicamentoveinticuatro = getResources().getString(R.string.medicamentosDialogo24);
                texto.setText(Html.fromHtml(medicamentoveinticuatro));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos25))) {
                String medicamentoveinticinco = getResources().getString(R.string.medicamentosDialogo25);
                texto.setText(Html.fromHtml(medicamentoveinticinco));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos26))) {
                String medicamentoveintiseis = getResources().getString(R.string.medicamentosDialogo26);
                texto.setText(Html.fromHtml(medicamentoveintiseis));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos27))) {
                String medicamentoveintisiete = getResources().getString(R.string.medicamentosDialogo27);
                texto.setText(Html.fromHtml(medicamentoveintisiete));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos28))) {
                String medicamentoveintiocho = getResources().getString(R.string.medicamentosDialogo28);
                texto.setText(Html.fromHtml(medicamentoveintiocho));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos29))) {
                String medicamentoveintinueve = getResources().getString(R.string.medicamentosDialogo29);
                texto.setText(Html.fromHtml(medicamentoveintinueve));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos30))) {
                String medicamentotreinta = getResources().getString(R.string.medicamentosDialogo30);
                texto.setText(Html.fromHtml(medicamentotreinta));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos31))) {
                String medicamentotreintayuno = getResources().getString(R.string.medicamentosDialogo31);
                texto.setText(Html.fromHtml(medicamentotreintayuno));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos32))) {
                String medicamentotreintayosho = getResources().getString(R.string.medicamentosDialogo32);
                texto.setText(Html.fromHtml(medicamentotreintayosho));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos33))) {
                String medicamentotreintayochoAvera = getResources().getString(R.string.medicamentosDialogo33);
                texto.setText(Html.fromHtml(medicamentotreintayochoAvera));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos34))) {
                String medicamentotreintaycuatro = getResources().getString(R.string.medicamentosDialogo34);
                texto.setText(Html.fromHtml(medicamentotreintaycuatro));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos35))) {
                String medicamentotreintaycinco = getResources().getString(R.string.medicamentosDialogo35);
                texto.setText(Html.fromHtml(medicamentotreintaycinco));
            }
            // medicamentos36 is not repeated here, because its branch with the gravity change sits
            // at the top of the chain.
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos37))) {
                String medicamentotreintaysiete = getResources().getString(R.string.medicamentosDialogo37);
                texto.setText(Html.fromHtml(medicamentotreintaysiete));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos38))) {
                String medicamentotreintayocho = getResources().getString(R.string.medicamentosDialogo38);
                texto.setText(Html.fromHtml(medicamentotreintayocho));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos39))) {
                String medicamentotreintaynueve = getResources().getString(R.string.medicamentosDialogo39);
                texto.setText(Html.fromHtml(medicamentotreintaynueve));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos40))) {
                String medicamentocuarenta = getResources().getString(R.string.medicamentosDialogo40);
                texto.setText(Html.fromHtml(medicamentocuarenta));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos41))) {
                String medicamentocuarentauno = getResources().getString(R.string.medicamentosDialogo41);
                texto.setText(Html.fromHtml(medicamentocuarentauno));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos42))) {
                String medicamentocuarentados = getResources().getString(R.string.medicamentosDialogo42);
                texto.setText(Html.fromHtml(medicamentocuarentados));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos43))) {
                String medicamentocuarentatres = getResources().getString(R.string.medicamentosDialogo43);
                texto.setText(Html.fromHtml(medicamentocuarentatres));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos44))) {
                String medicamentocuarentacuatro = getResources().getString(R.string.medicamentosDialogo44);
                texto.setText(Html.fromHtml(medicamentocuarentacuatro));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos45))) {
                String medicamentocuarentacinco = getResources().getString(R.string.medicamentosDialogo45);
                texto.setText(Html.fromHtml(medicamentocuarentacinco));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos46))) {
                String medicamentocuarentaseis = getResources().getString(R.string.medicamentosDialogo46);
                texto.setText(Html.fromHtml(medicamentocuarentaseis));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos47))) {
                String medicamentocuarentasisete = getResources().getString(R.string.medicamentosDialogo47);
                texto.setText(Html.fromHtml(medicamentocuarentasisete));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos48))) {
                String medicamentocuarentaocho = getResources().getString(R.string.medicamentosDialogo48);
                texto.setText(Html.fromHtml(medicamentocuarentaocho));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos49))) {
                String medicamentocuarentanueve = getResources().getString(R.string.medicamentosDialogo49);
                texto.setText(Html.fromHtml(medicamentocuarentanueve));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos50))) {
                String medicamentocincuenta = getResources().getString(R.string.medicamentosDialogo50);
                texto.setText(Html.fromHtml(medicamentocincuenta));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos51))) {
                String medicamentocincuentauno = getResources().getString(R.string.medicamentosDialogo51);
                texto.setText(Html.fromHtml(medicamentocincuentauno));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos52))) {
                String medicamentocincuentados = getResources().getString(R.string.medicamentosDialogo52);
                texto.setText(Html.fromHtml(medicamentocincuentados));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos53))) {
                String medicamentocincuentatres = getResources().getString(R.string.medicamentosDialogo53);
                texto.setText(Html.fromHtml(medicamentocincuentatres));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos54))) {
                String medicamentocincuentacuatro = getResources().getString(R.string.medicamentosDialogo54);
                texto.setText(Html.fromHtml(medicamentocincuentacuatro));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos55))) {
                String medicamentocincuentacinco = getResources().getString(R.string.medicamentosDialogo55);
                texto.setText(Html.fromHtml(medicamentocincuentacinco));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos56))) {
                String medicamentocincuentaseis = getResources().getString(R.string.medicamentosDialogo56);
                texto.setText(Html.fromHtml(medicamentocincuentaseis));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos57))) {
                String medicamentocincuentasiete = getResources().getString(R.string.medicamentosDialogo57);
                texto.setText(Html.fromHtml(medicamentocincuentasiete));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos58))) {
                String medicamentocincuentaocho = getResources().getString(R.string.medicamentosDialogo58);
                texto.setText(Html.fromHtml(medicamentocincuentaocho));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos59))) {
                String medicamentocincuentanueve = getResources().getString(R.string.medicamentosDialogo59);
                texto.setText(Html.fromHtml(medicamentocincuentanueve));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos60))) {
                String medicamentosesenta = getResources().getString(R.string.medicamentosDialogo60);
                texto.setText(Html.fromHtml(medicamentosesenta));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos61))) {
                String medicamentosesentauno = getResources().getString(R.string.medicamentosDialogo61);
                texto.setText(Html.fromHtml(medicamentosesentauno));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos62))) {
                String medicamentosesentados = getResources().getString(R.string.medicamentosDialogo62);
                texto.setText(Html.fromHtml(medicamentosesentados));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos63))) {
                String medicamentosesentatres = getResources().getString(R.string.medicamentosDialogo63);
                texto.setText(Html.fromHtml(medicamentosesentatres));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos64))) {
                String medicamentosesentacuatro = getResources().getString(R.string.medicamentosDialogo64);
                texto.setText(Html.fromHtml(medicamentosesentacuatro));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos65))) {
                String medicamentosesentacinco = getResources().getString(R.string.medicamentosDialogo65);
                texto.setText(Html.fromHtml(medicamentosesentacinco));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos66))) {
                String medicamentosesentaseis = getResources().getString(R.string.medicamentosDialogo66);
                texto.setText(Html.fromHtml(medicamentosesentaseis));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos67))) {
                String medicamentosesentasiete = getResources().getString(R.string.medicamentosDialogo67);
                texto.setText(Html.fromHtml(medicamentosesentasiete));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos68))) {
                String medicamentosesentaocho = getResources().getString(R.string.medicamentosDialogo68);
                texto.setText(Html.fromHtml(medicamentosesentaocho));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos69))) {
                String medicamentosesentanueve = getResources().getString(R.string.medicamentosDialogo69);
                texto.setText(Html.fromHtml(medicamentosesentanueve));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos70))) {
                String medicamentosetenta = getResources().getString(R.string.medicamentosDialogo70);
                texto.setText(Html.fromHtml(medicamentosetenta));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos71))) {
                String medicamentosetentauno = getResources().getString(R.string.medicamentosDialogo71);
                texto.setText(Html.fromHtml(medicamentosetentauno));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos72))) {
                String medicamentosetentados = getResources().getString(R.string.medicamentosDialogo72);
                texto.setText(Html.fromHtml(medicamentosetentados));
            }
            // The sequence goes from 72 to 80 here, the same gap as in arrayList, which also has
            // no entries 73 to 79.
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos80))) {
                String medicamentoochenta = getResources().getString(R.string.medicamentosDialogo80);
                texto.setText(Html.fromHtml(medicamentoochenta));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos81))) {
                String medicamentoochentauno = getResources().getString(R.string.medicamentosDialogo81);
                texto.setText(Html.fromHtml(medicamentoochentauno));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos82))) {
                String medicamentoochentados = getResources().getString(R.string.medicamentosDialogo82);
                texto.setText(Html.fromHtml(medicamentoochentados));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos83))) {
                String medicamentoochentatres = getResources().getString(R.string.medicamentosDialogo83);
                texto.setText(Html.fromHtml(medicamentoochentatres));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos84))) {
                String medicamentoochentacuatro = getResources().getString(R.string.medicamentosDialogo84);
                texto.setText(Html.fromHtml(medicamentoochentacuatro));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos85))) {
                String medicamentoochentacinco = getResources().getString(R.string.medicamentosDialogo85);
                texto.setText(Html.fromHtml(medicamentoochentacinco));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos86))) {
                String medicamentoochentaseis = getResources().getString(R.string.medicamentosDialogo86);
                texto.setText(Html.fromHtml(medicamentoochentaseis));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos87))) {
                String medicamentoochentasiete = getResources().getString(R.string.medicamentosDialogo87);
                texto.setText(Html.fromHtml(medicamentoochentasiete));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos88))) {
                String medicamentoochentaocho = getResources().getString(R.string.medicamentosDialogo88);
                texto.setText(Html.fromHtml(medicamentoochentaocho));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos89))) {
                String medicamentoochentanueve = getResources().getString(R.string.medicamentosDialogo89);
                texto.setText(Html.fromHtml(medicamentoochentanueve));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos90))) {
                String medicamentonoventa = getResources().getString(R.string.medicamentosDialogo90);
                texto.setText(Html.fromHtml(medicamentonoventa));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos91))) {
                String medicamentonoventauno = getResources().getString(R.string.medicamentosDialogo91);
                texto.setText(Html.fromHtml(medicamentonoventauno));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos92))) {
                String medicamentonoventados = getResources().getString(R.string.medicamentosDialogo92);
                texto.setText(Html.fromHtml(medicamentonoventados));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos93))) {
                String medicamentonoventatres = getResources().getString(R.string.medicamentosDialogo93);
                texto.setText(Html.fromHtml(medicamentonoventatres));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos94))) {
                String medicamentonoventacuatro = getResources().getString(R.string.medicamentosDialogo94);
                texto.setText(Html.fromHtml(medicamentonoventacuatro));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos95))) {
                String medicamentonoventacinco = getResources().getString(R.string.medicamentosDialogo95);
                texto.setText(Html.fromHtml(medicamentonoventacinco));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos96))) {
                String medicamentonoventaseis = getResources().getString(R.string.medicamentosDialogo96);
                texto.setText(Html.fromHtml(medicamentonoventaseis));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos97))) {
                String medicamentonoventasiete = getResources().getString(R.string.medicamentosDialogo97);
                texto.setText(Html.fromHtml(medicamentonoventasiete));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos98))) {
                String medicamentonoventaocho = getResources().getString(R.string.medicamentosDialogo98);
                texto.setText(Html.fromHtml(medicamentonoventaocho));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos99))) {
                String medicamentonoventanueve = getResources().getString(R.string.medicamentosDialogo99);
                texto.setText(Html.fromHtml(medicamentonoventanueve));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos100))) {
                String medicamentocien = getResources().getString(R.string.medicamentosDialogo100);
                texto.setText(Html.fromHtml(medicamentocien));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos101))) {
                String medicamentociento_uno = getResources().getString(R.string.medicamentosDialogo101);
                texto.setText(Html.fromHtml(medicamentociento_uno));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos102))) {
                String medicamentociento_dos = getResources().getString(R.string.medicamentosDialogo102);
                texto.setText(Html.fromHtml(medicamentociento_dos));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos103))) {
                String medicamentociento_tres = getResources().getString(R.string.medicamentosDialogo103);
                texto.setText(Html.fromHtml(medicamentociento_tres));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos104))) {
                String medicamentociento_cuatro = getResources().getString(R.string.medicamentosDialogo104);
                texto.setText(Html.fromHtml(medicamentociento_cuatro));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos105))) {
                String medicamentociento_cinco = getResources().getString(R.string.medicamentosDialogo105);
                texto.setText(Html.fromHtml(medicamentociento_cinco));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos106))) {
                String medicamentociento_seis = getResources().getString(R.string.medicamentosDialogo106);
                texto.setText(Html.fromHtml(medicamentociento_seis));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos107))) {
                String medicamentociento_siete = getResources().getString(R.string.medicamentosDialogo107);
                texto.setText(Html.fromHtml(medicamentociento_siete));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos108))) {
                String medicamentociento_ocho = getResources().getString(R.string.medicamentosDialogo108);
                texto.setText(Html.fromHtml(medicamentociento_ocho));
            }
            // The local variable names do not match the resource numbers they read; only the
            // resource ids decide which text is shown.
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos109))) {
                String medicamentociento_noventa_nueve = getResources().getString(R.string.medicamentosDialogo109);
                texto.setText(Html.fromHtml(medicamentociento_noventa_nueve));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos110))) {
                String medicamentociento_diez = getResources().getString(R.string.medicamentosDialogo110);
                texto.setText(Html.fromHtml(medicamentociento_diez));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos111))) {
                String medicamentociento_once = getResources().getString(R.string.medicamentosDialogo111);
                texto.setText(Html.fromHtml(medicamentociento_once));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos112))) {
                String medicamentociento_doce = getResources().getString(R.string.medicamentosDialogo112);
                texto.setText(Html.fromHtml(medicamentociento_doce));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos113))) {
                String medicamentociento_trece = getResources().getString(R.string.medicamentosDialogo113);
                texto.setText(Html.fromHtml(medicamentociento_trece));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos114))) {
                String medicamentociento_catorce = getResources().getString(R.string.medicamentosDialogo114);
                texto.setText(Html.fromHtml(medicamentociento_catorce));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos115))) {
                String medicamentociento_quince = getResources().getString(R.string.medicamentosDialogo115);
                texto.setText(Html.fromHtml(medicamentociento_quince));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos116))) {
                String medicamentociento_dieciseis = getResources().getString(R.string.medicamentosDialogo116);
                texto.setText(Html.fromHtml(medicamentociento_dieciseis));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos117))) {
                String medicamentociento_diecisiete = getResources().getString(R.string.medicamentosDialogo117);
                texto.setText(Html.fromHtml(medicamentociento_diecisiete));
            }
            if (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos118))) {
                String medicamentociento_dieciocho = getResources().getString(R.string.medicamentosDialogo118);
                // Last branch; at most one of these matches a given name, assuming the resource
                // texts differ.
                texto.setText(Html.fromHtml(medicamentociento_dieciocho));
            }
        });

        Button quitarMedicamentos = findViewById(R.id.quitarMedicamentos);
        final RelativeLayout.LayoutParams layoutParamsquitarMedicamentos = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Moves both layouts 550 raw pixels upward from their normal position. Because it is in
        // pixels, not dp, the visible shift differs between screen densities.
        layoutParamsquitarMedicamentos.setMargins(0, -550, 0, 0);
        quitarMedicamentos.setOnClickListener(v -> {
            // INVISIBLE keeps the panel's space in the layout, unlike GONE, so its params still
            // decide where it sits.
            LinearLayoutCirugiaInvisible.setVisibility(View.INVISIBLE);
            LinearLayoutQuitarMedicamentos.setVisibility(View.VISIBLE);
            // Clearing texto means a later calcularMedicamentos tap must fill it again.
            texto.setText("");
            LinearLayoutQuitarMedicamentos.setLayoutParams(layoutParamsquitarMedicamentos);
            // The same params object is given to both layouts, so both get the same negative top
            // margin.
            LinearLayoutCirugiaInvisible.setLayoutParams(layoutParamsquitarMedicamentos);
            TextView selectedMedicamento = findViewById(R.id.testView);
            // Puts the selector back to the list's first entry. calcular handles medicamentos36
            // with a message that has no name or strength prefix.
            selectedMedicamento.setText(getResources().getString(R.string.medicamentos36));
            // Black text is set here only; the text color is not changed when a name is picked.
            selectedMedicamento.setTextColor(Color.BLACK);
        });

        //Nosotros vamos a insertar los datos del edittext aqui
        Button calcular = findViewById(R.id.calcular);
        // Reached past the guard only when all four fields hold numbers and si or no is checked.
        // The weight unit comes from the botonPeso text and the strength unit from the botonGramos
        // text, and the four combinations are handled in turn.
        calcular.setOnClickListener(v -> {
            //the condition if is used to show the alert dialog only if every EditText holds a number
            if ((!Campo.sinNumero(espacio1) && !Campo.sinNumero(espacio2)
                    && !Campo.sinNumero(espacio3) && !Campo.sinNumero(espacio4))
                    && (si.isChecked() || no.isChecked())) {
                // kg with miligramos passes factors 1 and 1, so the result uses the raw entries:
                // peso × dosis × volumen ÷ concentracion.
                if (botonPeso.getText().toString().equalsIgnoreCase(getResources().getString(R.string.kg))
                        && botonGramos.getText().toString().equalsIgnoreCase(getResources().getString(R.string.miligramos))) {
                    String selection = ((TextView) findViewById(R.id.testView)).getText().toString();
                    // The guard has let through only text that parses, so these reads do not throw.
                    double topledosis5 = Double.parseDouble(espacio3.getText().toString());
                    double topledosis6 = Double.parseDouble(espacio4.getText().toString());
                    // lindasdosis5 cuts the volume toward zero for the message only: with volumen
                    // 5.7 and concentracion 120 the text reads 120.0 mg/5 mL, while the formula
                    // still uses 5.7.
                    int lindasdosis5 = (int) topledosis5;
                    // With si, names in this list get a drop count. Example: peso 10, dosis 15,
                    // volumen 5, concentracion 120 gives 10 × 15 × 5 ÷ 120 = 6.25, times 20 =
                    // 125.0 gotas.
                    if ((si.isChecked() && (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos9))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos31))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos18))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos4))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos29))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos30))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos23))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos70))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos84))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos85))))) {
                        // Below API 23 the guard skips the alert, so nothing appears for this case
                        // on older devices.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            dialogo2(getResources().getString(R.string.resultado),
                                    getResources().getString(R.string.medicamentosSeleccion) + selection + getResources().getString(R.string.gotass)
                                            + (topledosis6) + " mg/" + lindasdosis5 + " mL" + getResources().getString(R.string.dosisPediatria1)
                                            + infusionGotas(1, 1) + getResources().getString(R.string.gotas));
                        }
                    }
                    // medicamentos36 gets only the dosis line and the value, without the name and
                    // strength prefix built for the other names.
                    if ((no.isChecked() && (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos36))))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            dialogo2(getResources().getString(R.string.resultado),
                                    getResources().getString(R.string.dosisPediatria1)
                                            + infusion(1, 1) + getResources().getString(R.string.ml));
                        }
                    }
                    // Same value as above, turned into drops by infusionGotas: the 6.25 example
                    // gives 125.0.
                    if ((si.isChecked() && (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos36))))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            dialogo2(getResources().getString(R.string.resultado),
                                    getResources().getString(R.string.dosisPediatria1)
                                            + infusionGotas(1, 1) + getResources().getString(R.string.gotas));
                        }
                    }
                    // With no, these names get a mL result labelled with the jarabe string. The
                    // jarabe, suspension and solucion lists differ only in the form word in the
                    // message; in this block all call infusion(1, 1).
                    if ((no.isChecked() && (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos9))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos18))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos46))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos19))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos47))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos4))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos6))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos80))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos7))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos23))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos85))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos37))))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            dialogo2(getResources().getString(R.string.resultado),
                                    getResources().getString(R.string.medicamentosSeleccion) + selection + getResources().getString(R.string.jarabe)
                                            + (topledosis6) + " mg/" + lindasdosis5 + " mL" + getResources().getString(R.string.dosisPediatria1)
                                            + infusion(1, 1) + getResources().getString(R.string.ml));
                        }
                    }
                    // Names labelled with the suspension string; medicamentos84 also appears in
                    // the si drop list above, so it yields a result with either choice.
                    if ((no.isChecked() && (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos28))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos1))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos44))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos11))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos39))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos40))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos51))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos84))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos2))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos8))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos42))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos43))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos48))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos49))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos69))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos16))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos12))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos13))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos14))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos3))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos24))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos52))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos53))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos57))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos58))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos15))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos17))))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            dialogo2(getResources().getString(R.string.resultado),
                                    getResources().getString(R.string.medicamentosSeleccion) + selection + getResources().getString(R.string.suspension)
                                            + (topledosis6) + " mg/" + lindasdosis5 + " mL" + getResources().getString(R.string.dosisPediatria1)
                                            + infusion(1, 1) + getResources().getString(R.string.ml));
                        }
                    }
                    // medicamentos38 and medicamentos22 are labelled with the solucion string.
                    if ((no.isChecked() && (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos38))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos22))))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            dialogo2(getResources().getString(R.string.resultado),
                                    getResources().getString(R.string.medicamentosSeleccion) + selection + getResources().getString(R.string.solucion)
                                            + (topledosis6) + " mg/" + lindasdosis5 + " mL" + getResources().getString(R.string.dosisPediatria1)
                                            + infusion(1, 1) + getResources().getString(R.string.ml));
                        }
                    }
                }
                // These reads run for every unit combination, including kg with miligramos, where
                // the same text was parsed just above; the same parse rule applies.
                String selection = ((TextView) findViewById(R.id.testView)).getText().toString();
                double topledosis5 = Double.parseDouble(espacio3.getText().toString());
                double topledosis6 = Double.parseDouble(espacio4.getText().toString());
                int lindasdosis5 = (int) topledosis5;
                // lb with miligramos divides peso by 2.20462 first. Example: 22 lb gives 9.979,
                // and with dosis 15, volumen 5, concentracion 120 that is 6.2369, rounded to 6.24
                // mL.
                if (botonPeso.getText().toString().equalsIgnoreCase(getResources().getString(R.string.lb))
                        && botonGramos.getText().toString().equalsIgnoreCase(getResources().getString(R.string.miligramos))) {
                    // Same drop list as the kg block; the 22 lb example gives 6.2369 × 20 = 124.74
                    // gotas.
                    if (si.isChecked() && (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos9))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos31))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos18))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos4))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos29))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos30))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos23))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos84))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos85))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos70)))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            dialogo2(getResources().getString(R.string.resultado),
                                    getResources().getString(R.string.medicamentosSeleccion) + selection + getResources().getString(R.string.gotass)
                                            + (topledosis6) + " mg/" + lindasdosis5 + " mL" + getResources().getString(R.string.dosisPediatria1)
                                            + infusionGotas(2.20462, 1) + getResources().getString(R.string.gotas));
                        }
                    }
                    // medicamentos36 in mL with the pound factor; the prefix is left out as in the
                    // kg block.
                    if (no.isChecked() && (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos36)))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            dialogo2(getResources().getString(R.string.resultado),
                                    getResources().getString(R.string.dosisPediatria1)
                                            + infusion(2.20462, 1) + getResources().getString(R.string.ml));
                        }
                    }
                    // Jarabe names with the pound factor applied through infusion(2.20462, 1).
                    if (no.isChecked() && (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos9))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos18))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos46))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos19))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos47))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos4))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos6))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos80))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos7))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos23))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos85))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos37)))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            dialogo2(getResources().getString(R.string.resultado),
                                    getResources().getString(R.string.medicamentosSeleccion) + selection + getResources().getString(R.string.jarabe)
                                            + (topledosis6) + " mg/" + lindasdosis5 + " mL" + getResources().getString(R.string.dosisPediatria1)
                                            + infusion(2.20462, 1) + getResources().getString(R.string.ml));
                        }
                    }
                    // Suspension names with the pound factor; the list holds the same names as the
                    // kg block in a different order.
                    if (no.isChecked() && (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos28))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos44))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos1))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos11))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos39))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos40))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos51))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos2))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos8))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos42))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos43))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos48))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos69))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos49))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos84))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos16))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos12))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos13))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos14))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos3))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos24))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos52))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos53))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos57))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos58))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos15))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos17)))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            dialogo2(getResources().getString(R.string.resultado),
                                    getResources().getString(R.string.medicamentosSeleccion) + selection + getResources().getString(R.string.suspension)
                                            + (topledosis6) + " mg/" + lindasdosis5 + " mL" + getResources().getString(R.string.dosisPediatria1)
                                            + infusion(2.20462, 1) + getResources().getString(R.string.ml));
                        }
                    }
                    if (no.isChecked() && (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos38))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos22)))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            dialogo2(getResources().getString(R.string.resultado),
                                    getResources().getString(R.string.medicamentosSeleccion) + selection + getResources().getString(R.string.solucion)
                                            + (topledosis6) + " mg/" + lindasdosis5 + " mL" + getResources().getString(R.string.dosisPediatria1)
                                            + infusion(2.20462, 1) + getResources().getString(R.string.ml));
                        }
                    }
                    if ((no.isChecked() && (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos36))))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            dialogo2(getResources().getString(R.string.resultado),
                                    getResources().getString(R.string.dosisPediatria1)
                                            + infusion(2.20462, 1) + getResources().getString(R.string.ml));
                        }
                    }
                    // medicamentos36 in drops with the pound factor: the 22 lb example gives
                    // 124.74.
                    if ((si.isChecked() && (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos36))))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            dialogo2(getResources().getString(R.string.resultado),
                                    getResources().getString(R.string.dosisPediatria1)
                                            + infusionGotas(2.20462, 1) + getResources().getString(R.string.gotas));
                        }
                    }
                }
                // kg with gramos passes 1000 as the second factor, which divides the result by
                // another 1000. The 6.25 example becomes 0.00625, which rounds to 0.01.
                if (botonPeso.getText().toString().equalsIgnoreCase(getResources().getString(R.string.kg))
                        && botonGramos.getText().toString().equalsIgnoreCase(getResources().getString(R.string.gramos))) {
                    // Drop list with the 1000 factor: 125.0 becomes 0.125, which rounds to 0.13,
                    // since Math.round takes 12.5 up to 13.
                    if (si.isChecked() && (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos9))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos31))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos18))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos4))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos29))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos30))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos23))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos84))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos85))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos70)))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            dialogo2(getResources().getString(R.string.resultado),
                                    getResources().getString(R.string.medicamentosSeleccion) + selection + getResources().getString(R.string.gotass)
                                            + (topledosis6) + " mg/" + lindasdosis5 + " mL" + getResources().getString(R.string.dosisPediatria1)
                                            + infusionGotas(1, 1000) + getResources().getString(R.string.gotas));
                        }
                    }
                    // medicamentos36 in mL with the 1000 factor and no name prefix.
                    if (no.isChecked() && (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos36)))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            dialogo2(getResources().getString(R.string.resultado),
                                    getResources().getString(R.string.dosisPediatria1)
                                            + infusion(1, 1000) + getResources().getString(R.string.ml));
                        }
                    }
                    // Jarabe names with infusion(1, 1000).
                    if (no.isChecked() && (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos9))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos18))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos46))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos19))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos47))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos4))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos6))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos80))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos7))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos23))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos85))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos37)))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            dialogo2(getResources().getString(R.string.resultado),
                                    getResources().getString(R.string.medicamentosSeleccion) + selection + getResources().getString(R.string.jarabe)
                                            + (topledosis6) + " mg/" + lindasdosis5 + " mL" + getResources().getString(R.string.dosisPediatria1)
                                            + infusion(1, 1000) + getResources().getString(R.string.ml));
                        }
                    }
                    // Suspension names with infusion(1, 1000); this list holds the same names as
                    // in the other blocks.
                    if (no.isChecked() && (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos28))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos1))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos11))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos44))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos39))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos40))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos51))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos2))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos8))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos42))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos43))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos48))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos49))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos84))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos16))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos12))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos13))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos14))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos69))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos3))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos24))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos52))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos53))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos57))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos58))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos15))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos17)))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            dialogo2(getResources().getString(R.string.resultado),
                                    getResources().getString(R.string.medicamentosSeleccion) + selection + getResources().getString(R.string.suspension)
                                            + (topledosis6) + " mg/" + lindasdosis5 + " mL" + getResources().getString(R.string.dosisPediatria1)
                                            + infusion(1, 1000) + getResources().getString(R.string.ml));
                        }
                    }
                    if (no.isChecked() && (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos38))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos22)))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            dialogo2(getResources().getString(R.string.resultado),
                                    getResources().getString(R.string.medicamentosSeleccion) + selection + getResources().getString(R.string.solucion)
                                            + (topledosis6) + " mg/" + lindasdosis5 + " mL" + getResources().getString(R.string.dosisPediatria1)
                                            + infusion(1, 1000) + getResources().getString(R.string.ml));
                        }
                    }
                    if ((no.isChecked() && (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos36))))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            dialogo2(getResources().getString(R.string.resultado),
                                    getResources().getString(R.string.dosisPediatria1)
                                            + infusion(1, 1000) + getResources().getString(R.string.ml));
                        }
                    }
                    // medicamentos36 in drops with the 1000 factor.
                    if ((si.isChecked() && (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos36))))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            dialogo2(getResources().getString(R.string.resultado),
                                    getResources().getString(R.string.dosisPediatria1)
                                            + infusionGotas(1, 1000) + getResources().getString(R.string.gotas));
                        }
                    }
                }
                // lb with gramos applies both factors: peso ÷ 2.20462 and a further ÷ 1000. The 22
                // lb example gives 0.0062369, shown as 0.01.
                if (botonPeso.getText().toString().equalsIgnoreCase(getResources().getString(R.string.lb))
                        && botonGramos.getText().toString().equalsIgnoreCase(getResources().getString(R.string.gramos))) {
                    // Drop list with both factors: 124.74 ÷ 1000 = 0.12474, shown as 0.12.
                    if (si.isChecked() && (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos9))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos31))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos18))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos4))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos29))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos30))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos23))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos84))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos85))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos70)))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            dialogo2(getResources().getString(R.string.resultado),
                                    getResources().getString(R.string.medicamentosSeleccion) + selection + getResources().getString(R.string.gotass)
                                            + (topledosis6) + " mg/" + lindasdosis5 + " mL" + getResources().getString(R.string.dosisPediatria1)
                                            + infusionGotas(2.20462, 1000) + getResources().getString(R.string.gotas));
                        }
                    }
                    // medicamentos36 in mL with both factors.
                    if (no.isChecked() && (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos36)))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            dialogo2(getResources().getString(R.string.resultado),
                                    getResources().getString(R.string.dosisPediatria1)
                                            + infusion(2.20462, 1000) + getResources().getString(R.string.ml));
                        }
                    }
                    // Jarabe names with infusion(2.20462, 1000).
                    if (no.isChecked() && (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos9))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos18))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos46))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos19))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos47))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos4))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos6))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos80))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos7))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos23))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos85))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos37)))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            dialogo2(getResources().getString(R.string.resultado),
                                    getResources().getString(R.string.medicamentosSeleccion) + selection + getResources().getString(R.string.jarabe)
                                            + (topledosis6) + " mg/" + lindasdosis5 + " mL" + getResources().getString(R.string.dosisPediatria1)
                                            + infusion(2.20462, 1000) + getResources().getString(R.string.ml));
                        }
                    }
                    // Suspension names with infusion(2.20462, 1000).
                    if (no.isChecked() && (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos28))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos1))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos44))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos11))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos39))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos40))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos51))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos2))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos8))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos42))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos43))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos48))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos49))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos84))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos16))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos12))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos13))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos14))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos69))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos3))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos24))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos52))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos53))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos57))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos58))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos15))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos17)))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            dialogo2(getResources().getString(R.string.resultado),
                                    getResources().getString(R.string.medicamentosSeleccion) + selection + getResources().getString(R.string.suspension)
                                            + (topledosis6) + " mg/" + lindasdosis5 + " mL" + getResources().getString(R.string.dosisPediatria1)
                                            + infusion(2.20462, 1000) + getResources().getString(R.string.ml));
                        }
                    }
                    if (no.isChecked() && (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos38))
                            || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos22)))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            dialogo2(getResources().getString(R.string.resultado),
                                    getResources().getString(R.string.medicamentosSeleccion) + selection + getResources().getString(R.string.solucion)
                                            + (topledosis6) + " mg/" + lindasdosis5 + " mL" + getResources().getString(R.string.dosisPediatria1)
                                            + infusion(2.20462, 1000) + getResources().getString(R.string.ml));
                        }
                    }
                    if ((no.isChecked() && (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos36))))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            dialogo2(getResources().getString(R.string.resultado),
                                    getResources().getString(R.string.dosisPediatria1)
                                            + infusion(2.20462, 1000) + getResources().getString(R.string.ml));
                        }
                    }
                    // medicamentos36 in drops with both factors.
                    if ((si.isChecked() && (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos36))))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            dialogo2(getResources().getString(R.string.resultado),
                                    getResources().getString(R.string.dosisPediatria1)
                                            + infusionGotas(2.20462, 1000) + getResources().getString(R.string.gotas));
                        }
                    }
                }
                // Runs after the unit blocks, whatever the units. With si, these are names that
                // are absent from every si drop list above, so instead of a result a fixed noGotas
                // message is shown, and only that one alert appears.
                if (si.isChecked() && (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos28))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos1))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos44))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos46))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos51))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos11))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos39))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos40))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos48))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos2))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos8))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos42))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos43))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos47))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos49))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos16))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos12))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos13))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos14))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos3))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos80))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos24))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos52))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos53))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos57))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos58))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos15))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos17))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos19))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos22))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos26))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos6))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos7))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos37))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos38))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos69)))) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        dialogo2(getResources().getString(R.string.resultado),
                                getResources().getString(R.string.noGotas));
                    }
                } else if (no.isChecked() && (selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos31))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos30))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos29))
                        || selection.equalsIgnoreCase(getResources().getString(R.string.medicamentos70)))) {
                    // With no, medicamentos31, 30, 29 and 70 appear only in the si drop lists, so
                    // they get the fixed medicmentoNosuspNoJrbe text instead of a mL value. A name
                    // in none of the lists, such as medicamentos5, produces no alert at all.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        dialogo2(getResources().getString(R.string.resultado),
                                getResources().getString(R.string.medicmentoNosuspNoJrbe));
                    }
                }
            } else {
                // Marks each field without a number (empty, or a lone dot) on its TextInputLayout.
                // If all four hold numbers but neither si nor no is checked, no field is marked,
                // so the tap only closes the keyboard.
                if (Campo.sinNumero(espacio1)) {
                    TextInputLayout rl = findViewById(R.id.peso);
                    rl.setErrorEnabled(true);
                    // The error text is a literal rather than a string resource; the matching
                    // TextWatcher clears it once text is typed.
                    rl.setError("Campo requerido");
                }
                if (Campo.sinNumero(espacio2)) {
                    TextInputLayout rlEsp2 = findViewById(R.id.dosis);
                    rlEsp2.setErrorEnabled(true);
                    rlEsp2.setError("Campo requerido");
                }
                // Errors are set in the order peso, dosis, concentracion, volumen, but each check
                // stands alone, so every field without a number is marked on the same tap.
                if (Campo.sinNumero(espacio4)) {
                    TextInputLayout rlEsp5 = findViewById(R.id.concentracion);
                    rlEsp5.setErrorEnabled(true);
                    rlEsp5.setError("Campo requerido");
                }
                if (Campo.sinNumero(espacio3)) {
                    TextInputLayout rlEsp6 = findViewById(R.id.volumen);
                    rlEsp6.setErrorEnabled(true);
                    rlEsp6.setError("Campo requerido");
                }
            }
            // Runs on every tap, valid or not, after any alert has been requested, so the keyboard
            // does not cover the result.
            closekeyboard();
        });

    }

    @Override
    public void onPause() {
        // Pauses the ad before the activity's own pause work; the null check covers a pause that
        // comes before loadBanner has run.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        // Resumes the ad after super.onResume, the reverse order of onPause.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

    }

    @Override
    public void onDestroy() {
        // Destroys the ad before super.onDestroy so it releases its resources while the activity
        // still exists.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Loads a banner ad into the ad container.
     */
    private void loadBanner() {
        // Create a new ad view.
        adView = new AdView(this);
        // A new AdView on every call; the unit id must be set before loadAd and can be set only
        // once on a given view.
        adView.setAdUnitId(AD_UNIT_ID);

        // Replace ad container with new ad view.
        adContainerView.removeAllViews();
        // removeAllViews keeps at most one AdView in the container if loadBanner runs more than
        // once.
        adContainerView.addView(adView);

        // The size comes from the container's width, which post has made available by the time
        // this runs.
        AdSize adSize = getAdSize();

        // Set the adaptive ad size
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd returns at once; the banner fills in when the request completes, with no listener
        // attached to report failure.
        adView.loadAd(adRequest);

    }

    /**
     * Determines the screen width to use for the ad width.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Display metrics supply the density used to turn pixels into dp and the screen width used
        // as a fallback.
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Container width in pixels; it is 0 if the container has not yet been laid out.
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            // Falls back to the full screen width so the ad still gets a non-zero width.
            adWidthPixels = outMetrics.widthPixels;
        }

        // The adaptive size API expects dp: a 1080-pixel width at density 2.75 gives 392.7, and
        // the int cast cuts it to 392.
        int adWidth = (int) (adWidthPixels / density);

        // An anchored adaptive banner ad size is returned for the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    

    /**
     * Reads peso, dosis, volumen and concentracion from the four EditTexts itself instead of
     * taking them as arguments, and returns peso ÷ espacioUno × dosis × volumen ÷ (concentracion ×
     * espacioDos), rounded to two decimals. Callers pass 1 or 2.20462 as espacioUno and 1 or 1000
     * as espacioDos; entries 10, 15, 5, 120 with (1, 1) give 6.25. A concentracion of 0 does not
     * throw, since the arithmetic is double: Infinity rounds to Long.MAX_VALUE and shows as
     * 9.223372036854776E16, while 0 over 0 gives NaN, which rounds to 0.0.
     */
    public double infusion(double espacioUno, double espacioDos) {
        // Each field is parsed again here, so the fields must still hold valid numbers when the
        // method is called; the calcular guard checks that each one parses.
        double numero1 = Double.parseDouble (espacio1.getText ().toString ());
        double numero2 = Double.parseDouble (espacio2.getText ().toString ());
        double numero3 = Double.parseDouble (espacio3.getText ().toString ());
        double numero4 = Double.parseDouble (espacio4.getText ().toString ());
        // espacioUno turns pounds into kilograms when it is 2.20462 and leaves kilograms unchanged
        // when it is 1.
        double total = numero1 / espacioUno;
        // espacioDos multiplies the divisor, so 1000 makes the result 1000 times smaller.
        double exac = total * numero2 * numero3 / (numero4 * espacioDos);
        // Scaling by 100, rounding, then dividing gives two decimals with halves rounded up:
        // 6.2369 → 623.69 → 624 → 6.24.
        double exactus = Math.round (exac * 100.0) / 100.0;
        return exactus;
    }

    /**
     * Same formula and inputs as infusion, multiplied by 20 before rounding, so the drop count is
     * rounded once to two decimals: 6.25 becomes 125.0.
     */
    public double infusionGotas(double espacioUno, double espacioDos) {
        double numero1 = Double.parseDouble (espacio1.getText ().toString ());
        double numero2 = Double.parseDouble (espacio2.getText ().toString ());
        double numero3 = Double.parseDouble (espacio3.getText ().toString ());
        double numero4 = Double.parseDouble (espacio4.getText ().toString ());
        double total = numero1 / espacioUno;
        // Multiplying before rounding keeps precision: 6.2369 × 20 = 124.738, shown as 124.74,
        // where rounding first would give 6.24 × 20 = 124.8.
        double exac = total * numero2 * numero3 / (numero4 * espacioDos) * 20;
        double exactus = Math.round (exac * 100.0) / 100.0;
        return exactus;
    }

    /**
     * Same as dialogo2 but with CustomDialogTheme and a different title color; the title and
     * message are parsed as HTML the same way.
     */
    public void dialogo(String titulo, String mensaje) {
        AlertDialog.Builder builder = new AlertDialog.Builder (this, R.style.CustomDialogTheme);
        // The title is wrapped in a font tag and parsed by Html.fromHtml, so any markup inside
        // titulo is parsed too.
        builder.setTitle (Html.fromHtml("<font color='#D81B60'>" + titulo + "</font>"));
        builder.setMessage(Html.fromHtml(mensaje)).setPositiveButton("OK", (dialog, which) -> {

        });
        builder.show ();
    }

    /**
     * Builds and shows a themed alert whose title and message are parsed as HTML, so tags in the
     * resource strings that calcular joins together are rendered. The OK listener is empty; the
     * alert closes on the tap, as AlertDialog buttons do by default. Each call shows a separate
     * alert.
     */
    public void dialogo2(String titulo, String mensaje) {
        AlertDialog.Builder builder = new AlertDialog.Builder (this, R.style.CustomDialogTheme2);
        builder.setTitle (Html.fromHtml("<font color='#444d50'>" + titulo + "</font>"));
        builder.setMessage(Html.fromHtml(mensaje)).setPositiveButton("OK", (dialog, which) -> {

        });
        builder.show ();
    }

    //Metodo para cerrar el teclado
    private void closekeyboard() {
        // Check if no view has focus:
        View view = MainActivity.this.getCurrentFocus ();
        // getCurrentFocus returns null when no view has focus, and then there is nothing to hide.
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService (Context.INPUT_METHOD_SERVICE);
            // With flags 0 the keyboard is hidden whether it was opened explicitly or implicitly.
            manager.hideSoftInputFromWindow (view.getWindowToken (), 0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater ().inflate (R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // Each case starts an activity and then falls through to the super call, whose result is
        // returned; the cases do not return true themselves.
        switch (id) {
            case R.id.calificar:
                // The market scheme with this app's package name opens its listing in a store app
                // that handles that scheme; without one, the same listing opens as a web address.
                Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData (Uri.parse("market://details?id=" + getPackageName()));
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            case R.id.emercalc:
                // Opens a fixed web address for another app's store listing, handled by whatever
                // app resolves the view intent.
                Intent goToMarket2 = new Intent (Intent.ACTION_VIEW).setData (Uri.parse ("https://play.google.com/store/apps/details?id=com.example.medcalc&hl=es_CO&gl=US"));
                startActivity (goToMarket2);
                break;
            case R.id.compartir:
                // Plain-text share through a chooser: the subject is a fixed literal and the body
                // comes from the compartirtexto resource.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType ("text/plain");
                String shareBody = "Subject test";
                sharingIntent.putExtra (Intent.EXTRA_SUBJECT, shareBody);
                sharingIntent.putExtra (Intent.EXTRA_TEXT, getResources().getString(R.string.compartirtexto));
                startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.compartiraccion)));
                break;
            case R.id.informacion:
                // Informacion opens with the same fade as the floating buttons.
                startActivity(new Intent(this, Informacion.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case R.id.feedback:
                // Email intent with a fixed recipient and a subject from resources, shown through
                // a chooser titled by feedbackemailextra2.
                Intent sending = new Intent(Intent.ACTION_SENDTO);
                sending.setData(Uri.parse("mailto:"));
                sending.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@vademecum.example"});
                sending.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.feedbackemail));
                startActivity(Intent.createChooser(sending, getResources().getString(R.string.feedbackemailextra2)));
                break;

            default:
                break;
        }

        // The super call handles ids not matched above, such as the home item, and its result is
        // what the menu system receives.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation reuses the back path, which finishes this activity; the fade is requested
        // again after that call.
        onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        return false;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity when nothing else handles back. finish is then
        // called for the same activity, and the fade replaces the default exit animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
