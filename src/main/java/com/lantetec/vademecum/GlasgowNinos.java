/*
 * Adds up three spinner selections, worth 1 to 4, 1 to 5 and 1 to 6 points, and shows the total
 * with one of three messages. onCreate loads each spinner from its own string-array resource.
 * metodoGlasgow() maps each selected label to points by comparing it with string resources, stores
 * the parts in fields and returns the sum. The calcular listener checks that sum against the bands
 * 13 and up, 9 to 12, and 8 or less.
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

public class GlasgowNinos extends AppCompatActivity {

    /**
     * The ocular, verbal and motor selections; metodoGlasgow() reads all three on every call.
     */
    Spinner spinnerOcular, spinnerVerbal, spinnerMotor;
    /**
     * The parts are fields that start at 0, so a label that matches no string resource keeps the
     * part's previous value, or 0 if none was ever set.
     */
    int puntajeOcular=0, puntajeVerbal=0, puntajeMotor=0, puntajeTotal=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glasgow_ninos);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.GlasgowN);
        }

        //Spinner Apertura ocular
        spinnerOcular = findViewById(R.id.spinnerOcular);
        ArrayAdapter<CharSequence> adapterOcular = ArrayAdapter.createFromResource(this, R.array.spinnerArrayGlasgowNinos4, android.R.layout.simple_spinner_item);
        adapterOcular.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerOcular.setAdapter(adapterOcular);

        //Spinner Respuesta verbal
        spinnerVerbal = findViewById(R.id.spinnerVerbal);
        ArrayAdapter<CharSequence> adapterVerbal = ArrayAdapter.createFromResource(this, R.array.spinnerArrayGlasgowNinos5, android.R.layout.simple_spinner_item);
        adapterVerbal.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerVerbal.setAdapter(adapterVerbal);

        //Spinner Respuesta motora
        spinnerMotor = findViewById(R.id.spinnerMotor);
        // The motor spinner uses spinnerArrayGlasgowNinos5_1; its items must equal the
        // respuestaMotora strings, or the motor part is not updated.
        ArrayAdapter<CharSequence> adapterMotor = ArrayAdapter.createFromResource(this, R.array.spinnerArrayGlasgowNinos5_1, android.R.layout.simple_spinner_item);
        adapterMotor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerMotor.setAdapter(adapterMotor);

        Button calcular = findViewById(R.id.calcular);
        calcular.setOnClickListener(v -> {
            // The bands 13 and up, 9 to 12, and 8 or less leave no gap, so each click opens
            // exactly one dialog; the message reuses the apgarResultado prefix before the number.
            if (metodoGlasgow() >= 13) {
                dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.apgarResultado) + metodoGlasgow() + getResources().getString(R.string.puntos) + getResources().getString(R.string.respuestaMotoraTotal1));
            }
            if (metodoGlasgow() >= 9 && metodoGlasgow() <= 12) {
                dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.apgarResultado) + metodoGlasgow() + getResources().getString(R.string.puntos) + getResources().getString(R.string.respuestaMotoraTotal2));
            }
            if (metodoGlasgow() <= 8) {
                dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.apgarResultado) + metodoGlasgow() + getResources().getString(R.string.puntos) + getResources().getString(R.string.respuestaMotoraTotal3));
            }
        });
    }

    public int metodoGlasgow(){
        String position1 = spinnerOcular.getSelectedItem().toString();
        // Labels map to descending points, so the first string in each list scores highest: 4 for
        // ocular, 5 for verbal and 6 for motor.
        if (position1.equals(getResources().getString(R.string.aperturaOcularNiños1))){ puntajeOcular=4; }
        if (position1.equals(getResources().getString(R.string.aperturaOcularNiños2))){ puntajeOcular=3; }
        if (position1.equals(getResources().getString(R.string.aperturaOcularNiños3))){ puntajeOcular=2; }
        if (position1.equals(getResources().getString(R.string.aperturaOcularNiños4))){ puntajeOcular=1; }

        String position2 = spinnerVerbal.getSelectedItem().toString();
        if (position2.equals(getResources().getString(R.string.respuestaVerbalNiños1))){ puntajeVerbal=5; }
        if (position2.equals(getResources().getString(R.string.respuestaVerbalNiños2))){ puntajeVerbal=4; }
        if (position2.equals(getResources().getString(R.string.respuestaVerbalNiños3))){ puntajeVerbal=3; }
        if (position2.equals(getResources().getString(R.string.respuestaVerbalNiños4))){ puntajeVerbal=2; }
        if (position2.equals(getResources().getString(R.string.respuestaVerbalNiños5))){ puntajeVerbal=1; }

        String position3 = spinnerMotor.getSelectedItem().toString();
        if (position3.equals(getResources().getString(R.string.respuestaMotora1Niños))){ puntajeMotor=6; }
        if (position3.equals(getResources().getString(R.string.respuestaMotora2Niños))){ puntajeMotor=5; }
        if (position3.equals(getResources().getString(R.string.respuestaMotora3Niños))){ puntajeMotor=4; }
        if (position3.equals(getResources().getString(R.string.respuestaMotora4Niños))){ puntajeMotor=3; }
        if (position3.equals(getResources().getString(R.string.respuestaMotora5Niños))){ puntajeMotor=2; }
        if (position3.equals(getResources().getString(R.string.respuestaMotora6Niños))){ puntajeMotor=1; }

        // With every label matched, the total runs from 3 to 15; for example 3 + 4 + 5 = 12 falls
        // in the 9 to 12 band and shows respuestaMotoraTotal2.
        puntajeTotal = puntajeOcular + puntajeVerbal + puntajeMotor;

        return puntajeTotal;
    }

    public void dialogo2(String titulo, String Mensaje){
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.CustomDialogTheme2);
        // Builds the result dialog with CustomDialogTheme2 and a colored title; the message is
        // rendered from HTML, so the string resources may hold markup.
        alert.setTitle(Html.fromHtml("<font color='#444d50'>" + titulo + "</font>"));

        alert.setMessage(Html.fromHtml(Mensaje));
        alert.setPositiveButton("OK", (dialog, which) -> {
        });
        alert.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the up arrow through onBackPressed so leaving by either path uses the fade.
        onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        return false;
    }

    @Override
    public void onBackPressed() {
        // Default back handling first, then the closing fade, then finish().
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
