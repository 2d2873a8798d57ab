/*
 * Counts yes answers over six yes/no criteria and reports the count with one of two texts.
 * Calcular checks that all six pairs are answered, roma() sums the yes buttons, and dialogo2 shows
 * the message. Back and up navigation both fade out and finish the activity.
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

public class RomaIVestrenimientoNinos extends AppCompatActivity {

    /**
     * Criterion n is answered by si n or no n. Only the si buttons add to the count.
     */
    MaterialButton si1, si2, si3, si4, si5, si6, no1, no2, no3, no4, no5, no6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roma_ivestrenimiento_ninos);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar has to be installed before getSupportActionBar can return it for the up
        // arrow and the title.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.romaNiños);
        }

        si1=findViewById(R.id.si1); si2=findViewById(R.id.si2); si3=findViewById(R.id.si3);
        si4=findViewById(R.id.si4); si5=findViewById(R.id.si5); si6=findViewById(R.id.si6);
        no1=findViewById(R.id.no1); no2=findViewById(R.id.no2); no3=findViewById(R.id.no3);
        no4=findViewById(R.id.no4); no5=findViewById(R.id.no5); no6=findViewById(R.id.no6);

        Button calcular = findViewById(R.id.calcular);
        calcular.setOnClickListener(v -> {
            // Any pair with neither button checked shows the completion toast instead of a result.
            if ((si1.isChecked() || no1.isChecked()) && (si2.isChecked() || no2.isChecked()) &&
                    (si3.isChecked() || no3.isChecked()) && (si4.isChecked() || no4.isChecked()) &&
                    (si5.isChecked() || no5.isChecked()) && (si6.isChecked() || no6.isChecked())) {

                int total = roma();
                // Two or more yes answers choose the first text, and 0 or 1 choose the second. For
                // example, si3 and si6 give 2 and the first text, while si4 alone gives 1 and the
                // second.
                if (total >= 2) {
                    // The message starts with the bare number followed by the points suffix, with
                    // no label in front.
                    dialogo2(getResources().getString(R.string.resultado), total + getResources().getString(R.string.puntos) + getResources().getString(R.string.romaNiñosRespuesta1));
                } else {
                    dialogo2(getResources().getString(R.string.resultado), total + getResources().getString(R.string.puntos) + getResources().getString(R.string.romaNiñosRespuesta2));
                }
            } else { Toast.makeText(getApplicationContext(), getResources().getString(R.string.debesCompletar), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Cuenta los criterios respondidos "sí", de 0 a 6. */
    public int roma() {
        // Checked no buttons leave the count unchanged, so the result depends only on how many si
        // buttons are checked.
        int puntaje = 0;
        if (si1.isChecked()) {puntaje += 1;}
        if (si2.isChecked()) {puntaje += 1;}
        if (si3.isChecked()) {puntaje += 1;}
        if (si4.isChecked()) {puntaje += 1;}
        if (si5.isChecked()) {puntaje += 1;}
        if (si6.isChecked()) {puntaje += 1;}
        return puntaje;
    }

    public void dialogo2(String titulo, String mensaje){
        // A fresh builder with the second dialog theme is created each time.
        final AlertDialog.Builder alerta = new AlertDialog.Builder(RomaIVestrenimientoNinos.this,R.style.CustomDialogTheme2);
        // The title is colored through a font tag, and the message is parsed as HTML so the result
        // strings can hold markup.
        alerta.setTitle(Html.fromHtml("<font color='#444d50'>" + titulo + "</font>"));
        alerta.setMessage(Html.fromHtml(mensaje));
        // The empty listener keeps the default behavior of closing on OK.
        alerta.setPositiveButton("OK", (dialog1, which) -> {
        });
        alerta.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow is treated as a back press, so it gets the same transition.
        onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        return false;
    }

    @Override
    public void onBackPressed() {
        // The fade is applied after the default back handling, and finish() closes the screen.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
