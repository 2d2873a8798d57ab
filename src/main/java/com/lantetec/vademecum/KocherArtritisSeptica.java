/*
 * Counts how many of four yes/no criteria are answered yes and shows the count with a matching
 * message. The criteria are pairs of MaterialButtons. The calcular listener requires each pair to
 * have a checked button; then kocher() sums the si buttons, and the count indexes the respuestas
 * array of string ids. An incomplete form gets a toast.
 */
package com.lantetec.vademecum;

import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;

public class KocherArtritisSeptica extends AppCompatActivity {

    /**
     * Only the si buttons add to the count; the no buttons matter to the completeness check alone.
     */
    MaterialButton si1, si2, si3, si4, no1, no2, no3, no4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kocher_artritis_septica);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.kocher);
        }

        si1=findViewById(R.id.si1); si2=findViewById(R.id.si2); si3=findViewById(R.id.si3); si4=findViewById(R.id.si4);
        no1=findViewById(R.id.no1); no2=findViewById(R.id.no2); no3=findViewById(R.id.no3); no4=findViewById(R.id.no4);

        // Una respuesta por cada número de criterios presentes, de 0 a 4.
        int[] respuestas = {R.string.kocherRespuesta1, R.string.kocherRespuesta2, R.string.kocherRespuesta3,
                R.string.kocherRespuesta4, R.string.kocherRespuesta5};

        Button calcular = findViewById(R.id.calcular);
        calcular.setOnClickListener(v -> {
            // Blocks scoring until every pair has a checked button; a single blank pair leads to
            // the toast branch.
            if ((si1.isChecked() || no1.isChecked()) && (si2.isChecked() || no2.isChecked()) &&
                    (si3.isChecked() || no3.isChecked()) && (si4.isChecked() || no4.isChecked())) {

                int total = kocher();
                // kocher() returns 0 to 4, exactly the indexes of the five-entry array, so the
                // lookup stays in bounds; two yes answers pick respuestas[2], which is
                // kocherRespuesta3.
                dialogo2(getResources().getString(R.string.resultado), total + getResources().getString(R.string.puntos) + getResources().getString(respuestas[total]));
            } else { Toast.makeText(getApplicationContext(), getResources().getString(R.string.debesCompletar), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Cuenta los criterios respondidos "sí", de 0 a 4. */
    public int kocher() {
        int puntaje = 0;
        if (si1.isChecked()) {puntaje += 1;}
        if (si2.isChecked()) {puntaje += 1;}
        if (si3.isChecked()) {puntaje += 1;}
        if (si4.isChecked()) {puntaje += 1;}
        return puntaje;
    }

    public void dialogo2(String titulo, String mensaje){
        // Result dialog with CustomDialogTheme2 and a colored title; the message is parsed as
        // HTML.
        final AlertDialog.Builder alerta = new AlertDialog.Builder(KocherArtritisSeptica.this,R.style.CustomDialogTheme2);
        alerta.setTitle(Html.fromHtml("<font color='#444d50'>" + titulo + "</font>"));
        alerta.setMessage(Html.fromHtml(mensaje));
        alerta.setPositiveButton("OK", (dialog1, which) -> {
        });
        alerta.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow reuses onBackPressed, so both exits fade.
        onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        return false;
    }

    @Override
    public void onBackPressed() {
        // Default back handling, then the closing fade, then finish().
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
