/*
 * Scores a bronchiolitis scale from six spinners and shows the total with one of three bands in a
 * dialog. onCreate fills each spinner from a string array and wires the calcular button. On a
 * click, metodoWood turns each selected label back into points by comparing it with string
 * resources, and sums them into the puntaje fields, which persist between clicks. dialogo2 then
 * renders the score and band text as HTML. Up and back navigation both close the screen with a
 * fade transition.
 */
package com.lantetec.vademecum;

import android.os.Bundle;
import android.text.Html;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class WoodDownesBronquiolitiis extends AppCompatActivity {

    /**
     * The spinners are bound to layout ids whose names (spinnerActividad, spinnerFriccion, …)
     * differ from the field names, and the tests select by those ids, so both sides must change
     * together.
     */
    Spinner spinnerSibilancias, spinnerTiraje, spinnerRespiratoria, spinnerCardiaca, spinnerVentilacion, spinnerCianosis;
    /**
     * Each field keeps its last value across clicks, so a selected label that matches none of the
     * comparisons keeps the previous score. Sibilancias, Tiraje, Respiratoria and Ventilacion
     * score 0–3 and Cardiaca and Cianosis score 0–1, so the total ranges from 0 to 14.
     */
    int puntajeSibilancias=0, puntajeTiraje=0, puntajeRespiratoria=0, puntajeCardiaca=0, puntajeVentilacion=0, puntajeCianosis=0, puntajeTotal=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wood_downes_bronquiolitiis);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.wood);
        }

        //Spinner Sibilancias
        spinnerSibilancias = findViewById(R.id.spinnerActividad);
        // The item texts in this array must equal the woodSibilancias0–3 strings exactly, because
        // metodoWood scores by text equality, not by position.
        ArrayAdapter<CharSequence> adapterSibilancias = ArrayAdapter.createFromResource(this, R.array.SpinnerwoodSibilancias, android.R.layout.simple_spinner_item);
        adapterSibilancias.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSibilancias.setAdapter(adapterSibilancias);

        //Spinner Tiraje
        spinnerTiraje = findViewById(R.id.spinnerFriccion);
        ArrayAdapter<CharSequence> adapterTiraje = ArrayAdapter.createFromResource(this, R.array.SpinnerwoodTiraje, android.R.layout.simple_spinner_item);
        adapterTiraje.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTiraje.setAdapter(adapterTiraje);

        //Spinner Frecuencia respiratoria
        spinnerRespiratoria = findViewById(R.id.spinnerHumedad);
        ArrayAdapter<CharSequence> adapterRespiratoria = ArrayAdapter.createFromResource(this, R.array.SpinnerwoodRespirtoria, android.R.layout.simple_spinner_item);
        adapterRespiratoria.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerRespiratoria.setAdapter(adapterRespiratoria);

        //Spinner Frecuencia cardiaca
        spinnerCardiaca = findViewById(R.id.spinnerMovilidad);
        ArrayAdapter<CharSequence> adapterCardiaca = ArrayAdapter.createFromResource(this, R.array.SpinnerwoodCardiaca, android.R.layout.simple_spinner_item);
        adapterCardiaca.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCardiaca.setAdapter(adapterCardiaca);

        //Spinner Ventilación
        spinnerVentilacion = findViewById(R.id.spinnerNutricion);
        ArrayAdapter<CharSequence> adapterVentilacion = ArrayAdapter.createFromResource(this, R.array.SpinnerwoodVentilacion, android.R.layout.simple_spinner_item);
        adapterVentilacion.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerVentilacion.setAdapter(adapterVentilacion);

        //Spinner Cianosis
        spinnerCianosis = findViewById(R.id.spinnerPercepcion);
        ArrayAdapter<CharSequence> adapterCianosis = ArrayAdapter.createFromResource(this, R.array.SpinnerwoodCianosis, android.R.layout.simple_spinner_item);
        adapterCianosis.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCianosis.setAdapter(adapterCianosis);

        Button calcular = findViewById(R.id.calcular);
        // metodoWood is recomputed in every condition, but the selections don't change during a
        // click, so all calls return the same total. The three ranges don't overlap, which means
        // exactly one dialog opens. For example, a total of 5 fails the first test, passes the
        // second and fails the third.
        calcular.setOnClickListener(v -> {
            if (metodoWood() <= 3) {
                // The message joins the woodPuntaje prefix, the number, the puntos suffix and the
                // band text, and is shown through Html.fromHtml, so any markup in those strings is
                // rendered.
                dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.woodPuntaje) + metodoWood() + getResources().getString(R.string.puntos) + getResources().getString(R.string.woodwoodRespuesta1));
            }
            if (metodoWood() >= 4 && metodoWood() <= 7) {
                dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.woodPuntaje) + metodoWood() + getResources().getString(R.string.puntos) + getResources().getString(R.string.woodwoodRespuesta2));
            }
            if (metodoWood() >= 8) {
                dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.woodPuntaje) + metodoWood() + getResources().getString(R.string.puntos) + getResources().getString(R.string.woodwoodRespuesta3));
            }
        });
    }

    /**
     * Reads each spinner's selected label and sets its score with independent if tests, not
     * else-if, so every comparison is checked. For example, a Sibilancias label equal to
     * woodSibilancias2 sets puntajeSibilancias to 2. The sum is stored in puntajeTotal and
     * returned.
     */
    public int metodoWood(){
        String position1 = spinnerSibilancias.getSelectedItem().toString();
        if (position1.equals(getResources().getString(R.string.woodSibilancias0))){ puntajeSibilancias=0; }
        if (position1.equals(getResources().getString(R.string.woodSibilancias1))){ puntajeSibilancias=1; }
        if (position1.equals(getResources().getString(R.string.woodSibilancias2))){ puntajeSibilancias=2; }
        if (position1.equals(getResources().getString(R.string.woodSibilancias3))){ puntajeSibilancias=3; }

        String position2 = spinnerTiraje.getSelectedItem().toString();
        if (position2.equals(getResources().getString(R.string.woodTiraje0))){ puntajeTiraje=0; }
        if (position2.equals(getResources().getString(R.string.woodTiraje1))){ puntajeTiraje=1; }
        if (position2.equals(getResources().getString(R.string.woodTiraje2))){ puntajeTiraje=2; }
        if (position2.equals(getResources().getString(R.string.woodTiraje3))){ puntajeTiraje=3; }

        String position3 = spinnerRespiratoria.getSelectedItem().toString();
        if (position3.equals(getResources().getString(R.string.woodRespirtoria0))){ puntajeRespiratoria=0; }
        if (position3.equals(getResources().getString(R.string.woodRespirtoria1))){ puntajeRespiratoria=1; }
        if (position3.equals(getResources().getString(R.string.woodRespirtoria2))){ puntajeRespiratoria=2; }
        if (position3.equals(getResources().getString(R.string.woodRespirtoria3))){ puntajeRespiratoria=3; }

        // Only two levels exist here, so Cardiaca adds at most 1.
        String position4 = spinnerCardiaca.getSelectedItem().toString();
        if (position4.equals(getResources().getString(R.string.woodCardiaca0))){ puntajeCardiaca=0; }
        if (position4.equals(getResources().getString(R.string.woodCardiaca1))){ puntajeCardiaca=1; }

        String position5 = spinnerVentilacion.getSelectedItem().toString();
        if (position5.equals(getResources().getString(R.string.woodVentilacion0))){ puntajeVentilacion=0; }
        if (position5.equals(getResources().getString(R.string.woodVentilacion1))){ puntajeVentilacion=1; }
        if (position5.equals(getResources().getString(R.string.woodVentilacion2))){ puntajeVentilacion=2; }
        if (position5.equals(getResources().getString(R.string.woodVentilacion3))){ puntajeVentilacion=3; }

        // Like Cardiaca, Cianosis has only two levels.
        String position6 = spinnerCianosis.getSelectedItem().toString();
        if (position6.equals(getResources().getString(R.string.woodCianosis0))){ puntajeCianosis=0; }
        if (position6.equals(getResources().getString(R.string.woodCianosis1))){ puntajeCianosis=1; }

        // Example: Sibilancias 3, Respiratoria 3, Cardiaca 1 and Cianosis 1 sum to 8, which falls
        // in the third band.
        puntajeTotal = puntajeSibilancias + puntajeTiraje + puntajeRespiratoria + puntajeCardiaca + puntajeVentilacion + puntajeCianosis;

        return puntajeTotal;
    }

    /**
     * The title is wrapped in a font color tag and both title and message are parsed as HTML. The
     * OK button's empty listener just lets the dialog close.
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
    public boolean onSupportNavigateUp() {
        // Goes through onBackPressed so that the Up arrow and the back key close the screen the
        // same way, with the fade transition.
        onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        return false;
    }

    @Override
    public void onBackPressed() {
        // The fade transition is set after super.onBackPressed, and finish makes sure the activity
        // ends.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
