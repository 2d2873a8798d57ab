/*
 * Computes a 24-hour fluid volume from body weight and burned percentage, then shows the total and
 * its two halves in a dialog. The Calcular click checks both fields with Campo.sinNumero before
 * metodoParkland parses them, so parsing only happens after that check passes. Back and up both
 * finish with a fade.
 */
package com.lantetec.vademecum;

import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class Parkland extends AppCompatActivity {

    /**
     * The weight and percentage inputs. metodoParkland reads both of them again on every call.
     */
    EditText espacioPeso, espacioPorcentaje;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parkland);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.parklandLista);
        }

        espacioPeso = findViewById(R.id.espacio1);
        espacioPorcentaje = findViewById(R.id.espacio2);

        Button calcular = findViewById(R.id.calcular);
        calcular.setOnClickListener(v -> {
            // If Campo.sinNumero is true for either field, a toast asks the user to complete the
            // form and nothing is computed.
            if (Campo.sinNumero(espacioPeso) || Campo.sinNumero(espacioPorcentaje)) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.debesCompletar), Toast.LENGTH_SHORT).show();
            } else {
                // La mitad del volumen en las primeras 8 h y la otra mitad en las 16 h siguientes.
                dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.parklandTexto1) + Math.round(metodoParkland()) + " mL"
                        + getResources().getString(R.string.parklandTexto2) + Math.round(metodoParkland() / 2) + " mL"
                        + getResources().getString(R.string.parklandTexto3) + Math.round(metodoParkland() / 2) + " mL");
            }
        });
    }

    // Fórmula de Parkland: 4 mL × peso (kg) × superficie corporal quemada (%) en 24 h.
    public double metodoParkland(){
        // Each call parses both fields again, and the click handler calls this method three times.
        // Example: 20 kg and 10 % give 4 × 20 × 10 = 800 mL, which is shown as 800, then 400 and
        // 400 after Math.round.
        double peso = Double.parseDouble(espacioPeso.getText().toString());
        double porcentaje = Double.parseDouble(espacioPorcentaje.getText().toString());
        return 4 * peso * porcentaje;
    }

    public void dialogo2(String titulo, String Mensaje){
        // A fresh builder with the second dialog theme is created on each call.
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.CustomDialogTheme2);
        // The title is colored by an HTML font tag, and the message is parsed as HTML so the text
        // parts can include markup.
        alert.setTitle(Html.fromHtml("<font color='#444d50'>" + titulo + "</font>"));

        alert.setMessage(Html.fromHtml(Mensaje));
        // The empty listener keeps the default behavior of dismissing on OK.
        alert.setPositiveButton("OK", (dialog, which) -> {
        });
        alert.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow goes through onBackPressed, so it gets the same fade and finish.
        onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        return false;
    }

    @Override
    public void onBackPressed() {
        // The fade animation replaces the default transition after the back handling, then the
        // activity finishes.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
