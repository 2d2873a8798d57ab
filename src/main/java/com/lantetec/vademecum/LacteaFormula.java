/*
 * Turns a weight and an age-group spinner into a daily volume split into feeds. On calcular,
 * Campo.sinNumero rejects an empty or unreadable field with a toast. Otherwise the weight is
 * multiplied by metodoLeche(), which also stores the feed count in tomas, and dialogo2 shows the
 * daily volume, the volume per feed and the feed count.
 */
package com.lantetec.vademecum;

import android.os.Bundle;
import android.text.Html;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class LacteaFormula extends AppCompatActivity {

    Spinner spinnerBebida1;
    EditText espacioPeso;
    /**
     * Both fields are written by metodoLeche(). tomas starts at 1, so the per-feed division has a
     * nonzero divisor even before any match, and a label that matches no string keeps the previous
     * pair.
     */
    int mlKgDia=0, tomas=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lactea_formula);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.lecheTitulo);
        }

        //Spinner Edad
        spinnerBebida1 = findViewById(R.id.spinnerBebida1);
        ArrayAdapter<CharSequence> adapterB1 = ArrayAdapter.createFromResource(this, R.array.spinnerArrayLeche, android.R.layout.simple_spinner_item);
        adapterB1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerBebida1.setAdapter(adapterB1);

        espacioPeso = findViewById(R.id.espacio1);

        Button calcular = findViewById(R.id.calcular);
        calcular.setOnClickListener(v -> {
            // This check keeps Double.parseDouble below from throwing on an empty field or on text
            // such as a lone dot.
            if (Campo.sinNumero(espacioPeso)) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.debesCompletar), Toast.LENGTH_SHORT).show();
            } else {
                // metodoLeche() must run before tomas is read on the next line, because it is the
                // call that sets tomas for the selected group.
                double volumenDia = Double.parseDouble(espacioPeso.getText().toString()) * metodoLeche();
                // Both volumes are rounded to whole mL: 4 kg with the leche1 group gives 4 × 150 =
                // 600 mL/día and 600 / 8 = 75 mL/toma. The <br> tag becomes a line break when the
                // message is parsed as HTML.
                dialogo2(getResources().getString(R.string.resultado), Math.round(volumenDia) + " mL/día<br>" + Math.round(volumenDia / tomas) + " mL/toma, " + tomas + " tomas/día");
            }
        });
    }

    // Devuelve los mL/kg/día del grupo de edad elegido y deja en tomas las tomas al día.
    public int metodoLeche(){
        String seleccionadob1 = spinnerBebida1.getSelectedItem().toString();
        // Groups leche1 to leche4 share 150 mL/kg/day and differ only in feeds, from 8 down to 5;
        // from leche5 on, the rate drops to 130, 120 and 100 with 4 feeds.
        if (seleccionadob1.equals(getResources().getString(R.string.leche1))){ mlKgDia=150; tomas=8; }
        if (seleccionadob1.equals(getResources().getString(R.string.leche2))){ mlKgDia=150; tomas=7; }
        if (seleccionadob1.equals(getResources().getString(R.string.leche3))){ mlKgDia=150; tomas=6; }
        if (seleccionadob1.equals(getResources().getString(R.string.leche4))){ mlKgDia=150; tomas=5; }
        if (seleccionadob1.equals(getResources().getString(R.string.leche5))){ mlKgDia=130; tomas=4; }
        if (seleccionadob1.equals(getResources().getString(R.string.leche6))){ mlKgDia=120; tomas=4; }
        if (seleccionadob1.equals(getResources().getString(R.string.leche7))){ mlKgDia=100; tomas=4; }
        return mlKgDia;
    }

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
