/*
 * Looks up a reference weight for a chosen height and shows it in a dialog. The height spinner is
 * filled from spinnerArray1. metodoPesoTalla finds the selected label's index in tallas, and the
 * click handler shows the pesos string at that same index through dialogo2. tallas and pesos are
 * parallel lists of 60 string ids, and the spinner's items are expected to match tallas one for
 * one. Up and back navigation close the screen with a fade.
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

public class pesoTalla extends AppCompatActivity {

    /**
     * Despite its name, this spinner holds the list of heights.
     */
    Spinner spinnerBebida1;
    /**
     * Keeps the last matched index between clicks. If the selected label matches no tallas entry,
     * the previous index, or 0 at first, is used.
     */
    int posicionTalla=0;
    // Cada talla del spinner y su peso de referencia, en el mismo orden.
    final int[] tallas = {
            R.string.pesoTalla1, R.string.pesoTalla2, R.string.pesoTalla3, R.string.pesoTalla4,
            R.string.pesoTalla5, R.string.pesoTalla6, R.string.pesoTalla7, R.string.pesoTalla8,
            R.string.pesoTalla9, R.string.pesoTalla10, R.string.pesoTalla11, R.string.pesoTalla12,
            R.string.pesoTalla13, R.string.pesoTalla14, R.string.pesoTalla15, R.string.pesoTalla16,
            R.string.pesoTalla17, R.string.pesoTalla18, R.string.pesoTalla19, R.string.pesoTalla20,
            R.string.pesoTalla21, R.string.pesoTalla22, R.string.pesoTalla23, R.string.pesoTalla24,
            R.string.pesoTalla25, R.string.pesoTalla26, R.string.pesoTalla27, R.string.pesoTalla28,
            R.string.pesoTalla29, R.string.pesoTalla30, R.string.pesoTalla31, R.string.pesoTalla32,
            R.string.pesoTalla33, R.string.pesoTalla34, R.string.pesoTalla35, R.string.pesoTalla36,
            R.string.pesoTalla37, R.string.pesoTalla38, R.string.pesoTalla39, R.string.pesoTalla40,
            R.string.pesoTalla41, R.string.pesoTalla42, R.string.pesoTalla43, R.string.pesoTalla44,
            R.string.pesoTalla45, R.string.pesoTalla46, R.string.pesoTalla47, R.string.pesoTalla48,
            R.string.pesoTalla49, R.string.pesoTalla50, R.string.pesoTalla51, R.string.pesoTalla52,
            R.string.pesoTalla53, R.string.pesoTalla54, R.string.pesoTalla55, R.string.pesoTalla56,
            R.string.pesoTalla57, R.string.pesoTalla58, R.string.pesoTalla59, R.string.pesoTalla60};
    /**
     * Must keep the same length and order as tallas. The index found in tallas is used directly
     * here, so a shorter pesos array would throw ArrayIndexOutOfBoundsException.
     */
    final int[] pesos = {
            R.string.pesoTallas1, R.string.pesoTallas2, R.string.pesoTallas3, R.string.pesoTallas4,
            R.string.pesoTallas5, R.string.pesoTallas6, R.string.pesoTallas7, R.string.pesoTallas8,
            R.string.pesoTallas9, R.string.pesoTallas10, R.string.pesoTallas11, R.string.pesoTallas12,
            R.string.pesoTallas13, R.string.pesoTallas14, R.string.pesoTallas15, R.string.pesoTallas16,
            R.string.pesoTallas17, R.string.pesoTallas18, R.string.pesoTallas19, R.string.pesoTallas20,
            R.string.pesoTallas21, R.string.pesoTallas22, R.string.pesoTallas23, R.string.pesoTallas24,
            R.string.pesoTallas25, R.string.pesoTallas26, R.string.pesoTallas27, R.string.pesoTallas28,
            R.string.pesoTallas29, R.string.pesoTallas30, R.string.pesoTallas31, R.string.pesoTallas32,
            R.string.pesoTallas33, R.string.pesoTallas34, R.string.pesoTallas35, R.string.pesoTallas36,
            R.string.pesoTallas37, R.string.pesoTallas38, R.string.pesoTallas39, R.string.pesoTallas40,
            R.string.pesoTallas41, R.string.pesoTallas42, R.string.pesoTallas43, R.string.pesoTallas44,
            R.string.pesoTallas45, R.string.pesoTallas46, R.string.pesoTallas47, R.string.pesoTallas48,
            R.string.pesoTallas49, R.string.pesoTallas50, R.string.pesoTallas51, R.string.pesoTallas52,
            R.string.pesoTallas53, R.string.pesoTallas54, R.string.pesoTallas55, R.string.pesoTallas56,
            R.string.pesoTallas57, R.string.pesoTallas58, R.string.pesoTallas59, R.string.pesoTallas60};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peso_talla);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.pesoTalla);
        }

        //Spinner Talla
        spinnerBebida1 = findViewById(R.id.spinnerBebida1);
        // The array's item texts must equal the pesoTalla1–60 strings, because the lookup matches
        // by text, not by spinner position.
        ArrayAdapter<CharSequence> adapterB1 = ArrayAdapter.createFromResource(this, R.array.spinnerArray1, android.R.layout.simple_spinner_item);
        adapterB1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerBebida1.setAdapter(adapterB1);

        Button calcular = findViewById(R.id.calcular);
        // Example from the tests: spinner position 24 matches tallas[24], and pesos[24] yields the
        // 74 cm line with the values for boys and girls.
        calcular.setOnClickListener(v -> dialogo2(getResources().getString(R.string.resultado), getResources().getString(pesos[metodoPesoTalla()])));
    }

    public int metodoPesoTalla(){
        String seleccionadob1 = spinnerBebida1.getSelectedItem().toString();
        // The loop has no break and checks every entry, so if two entries held the same text, the
        // last one would win.
        for (int i = 0; i < tallas.length; i++) {
            if (seleccionadob1.equals(getResources().getString(tallas[i]))){ posicionTalla=i; }
        }
        return posicionTalla;
    }

    public void dialogo2(String titulo, String Mensaje){
        // Shown as a single dialog whose OK button only closes it. The title gets a fixed font
        // color and the message is parsed as HTML.
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.CustomDialogTheme2);
        alert.setTitle(Html.fromHtml("<font color='#444d50'>" + titulo + "</font>"));

        alert.setMessage(Html.fromHtml(Mensaje));
        alert.setPositiveButton("OK", (dialog, which) -> {
        });
        alert.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Delegates to onBackPressed so that Up and back behave the same way.
        onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        return false;
    }

    @Override
    public void onBackPressed() {
        // Applies the fade transition after the default back handling and calls finish.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
