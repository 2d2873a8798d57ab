/*
 * Computes a five-part score from five spinners and shows it with one of two messages. onCreate
 * fills each spinner from its own string-array resource. On calcular, metodoApgar() turns each
 * selected item's text into 0, 1 or 2 by comparing it with three string resources, stores the
 * parts in fields and returns their sum. The click handler compares that sum with 7 and calls
 * dialogo2 with the matching text.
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

public class Apgar extends AppCompatActivity {

    /**
     * One spinner per scored item; their selections are the only input to metodoApgar().
     */
    Spinner spinnerApariencia, spinnerPulso, spinnerReflejos, spinnerActividad, spinnerRespiracion;
    /**
     * The part scores live in fields, not locals. A part whose selected text matches none of its
     * three strings therefore keeps the value from the previous calculation, or 0 before the first
     * one.
     */
    int puntajeApariencia=0, puntajePulso=0, puntajeReflejo=0, puntajeActividad=0, puntajeRespiracion=0, puntajeTotal=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apgar);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.apgar);
        }

        //Spinner Apariencia
        spinnerApariencia = findViewById(R.id.spinnerApgarApariencia);
        // Spinner items come from the array resource, while scoring compares against separate
        // string resources, so each item in spinnerArrayApgar1 must equal one of the
        // apgarApariencia strings for it to score.
        ArrayAdapter<CharSequence> adapterApariencia = ArrayAdapter.createFromResource(this, R.array.spinnerArrayApgar1, android.R.layout.simple_spinner_item);
        adapterApariencia.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerApariencia.setAdapter(adapterApariencia);

        //Spinner Pulso
        spinnerPulso = findViewById(R.id.spinnerApgarPulso);
        ArrayAdapter<CharSequence> adapterPulso = ArrayAdapter.createFromResource(this, R.array.spinnerArrayApgar2, android.R.layout.simple_spinner_item);
        adapterPulso.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPulso.setAdapter(adapterPulso);

        //Spinner Reflejos
        spinnerReflejos = findViewById(R.id.spinnerApgarReflejos);
        ArrayAdapter<CharSequence> adapterReflejos = ArrayAdapter.createFromResource(this, R.array.spinnerArrayApgar3, android.R.layout.simple_spinner_item);
        adapterReflejos.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerReflejos.setAdapter(adapterReflejos);

        //Spinner Actividad
        spinnerActividad = findViewById(R.id.spinnerApgarActividad);
        ArrayAdapter<CharSequence> adapterActividad = ArrayAdapter.createFromResource(this, R.array.spinnerArrayApgar4, android.R.layout.simple_spinner_item);
        adapterActividad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerActividad.setAdapter(adapterActividad);

        //Spinner Respiración
        spinnerRespiracion = findViewById(R.id.spinnerApgarRespiraciones);
        ArrayAdapter<CharSequence> adapterRespiracion = ArrayAdapter.createFromResource(this, R.array.spinnerArrayApgar5, android.R.layout.simple_spinner_item);
        adapterRespiracion.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerRespiracion.setAdapter(adapterRespiracion);

        Button calcular = findViewById(R.id.calcular);
        calcular.setOnClickListener(v -> {
            // The two conditions, 7 or more and 6 or less, cover every total without overlap, so
            // exactly one dialog opens per click. metodoApgar() is recomputed in each condition
            // and message, but it reads the same selections each time.
            if (metodoApgar() >= 7) {
                dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.apgarResultado) + metodoApgar() + getResources().getString(R.string.puntos) + getResources().getString(R.string.puntajeResultado1));
            }
            if (metodoApgar() <= 6) {
                dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.apgarResultado) + metodoApgar() + getResources().getString(R.string.puntos) + getResources().getString(R.string.puntajeResultado2));
            }
        });
    }

    public int metodoApgar(){
        // getSelectedItem() returns the label text, so scoring depends on text equality with the
        // string resources rather than on the item position.
        String position1 = spinnerApariencia.getSelectedItem().toString();
        // Each part maps its three texts to 0, 1 and 2 in that order; the checks are independent
        // ifs, so if two resources held the same text the later one would win.
        if (position1.equals(getResources().getString(R.string.apgarApariencia1))){ puntajeApariencia=0; }
        if (position1.equals(getResources().getString(R.string.apgarApariencia2))){ puntajeApariencia=1; }
        if (position1.equals(getResources().getString(R.string.apgarApariencia3))){ puntajeApariencia=2; }

        String position2 = spinnerPulso.getSelectedItem().toString();
        if (position2.equals(getResources().getString(R.string.apgarPulso1))){ puntajePulso=0; }
        if (position2.equals(getResources().getString(R.string.apgarPulso2))){ puntajePulso=1; }
        if (position2.equals(getResources().getString(R.string.apgarPulso3))){ puntajePulso=2; }

        String position3 = spinnerReflejos.getSelectedItem().toString();
        if (position3.equals(getResources().getString(R.string.apgarReflejo1))){ puntajeReflejo=0; }
        if (position3.equals(getResources().getString(R.string.apgarReflejo2))){ puntajeReflejo=1; }
        if (position3.equals(getResources().getString(R.string.apgarReflejo3))){ puntajeReflejo=2; }

        String position4 = spinnerActividad.getSelectedItem().toString();
        if (position4.equals(getResources().getString(R.string.apgarActividad1))){ puntajeActividad=0; }
        if (position4.equals(getResources().getString(R.string.apgarActividad2))){ puntajeActividad=1; }
        if (position4.equals(getResources().getString(R.string.apgarActividad3))){ puntajeActividad=2; }

        String position5 = spinnerRespiracion.getSelectedItem().toString();
        if (position5.equals(getResources().getString(R.string.apgarRespiracion1))){ puntajeRespiracion=0; }
        if (position5.equals(getResources().getString(R.string.apgarRespiracion2))){ puntajeRespiracion=1; }
        if (position5.equals(getResources().getString(R.string.apgarRespiracion3))){ puntajeRespiracion=2; }

        // Each of the five parts is at most 2, so the total runs from 0 to 10; for example 2, 2,
        // 1, 2, 1 gives 8, which opens the puntajeResultado1 message.
        puntajeTotal = puntajeApariencia + puntajePulso + puntajeReflejo + puntajeActividad + puntajeRespiracion;

        return puntajeTotal;
    }

    public void dialogo2(String titulo, String Mensaje){
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.CustomDialogTheme2);
        // Wraps the title in a font tag to color it; the message is also parsed as HTML, so markup
        // in the string resources is rendered.
        alert.setTitle(Html.fromHtml("<font color='#444d50'>" + titulo + "</font>"));

        alert.setMessage(Html.fromHtml(Mensaje));
        alert.setPositiveButton("OK", (dialog, which) -> {
        });
        alert.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow reuses onBackPressed, which closes the screen with the fade animations.
        onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
