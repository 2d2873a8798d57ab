/*
 * Serves as a menu of text topics: each button set up in onCreate opens dialogo with a title and a
 * body taken from a pair of string resources. One button starts the Westley activity instead. No
 * state is kept between clicks; every dialog is built fresh from the resources when its button is
 * clicked.
 */
package com.lantetec.vademecum;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class Croup extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_croup);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.croup);
        }

        Button diagnostico = findViewById(R.id.croupDiagnostico);
        // Each listener reads its strings at click time rather than caching them in onCreate.
        diagnostico.setOnClickListener(v -> dialogo(getResources().getString(R.string.croupDiagnostico), getResources().getString(R.string.croupDiagnosticoTexto)));

        Button diferencial = findViewById(R.id.diagnosticoDiferencialCroup);
        diferencial.setOnClickListener(v -> dialogo(getResources().getString(R.string.diagnosticoDiferencialCroup), getResources().getString(R.string.diagnosticoDiferencialCroupTexto)));

        Button severidad = findViewById(R.id.valorarSeveridad);
        severidad.setOnClickListener(v -> {
            // Opens the Westley screen on top of this one; the fade is applied right after
            // startActivity so the opening transition matches the closing one.
            startActivity(new Intent(this, Westley.class));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        });

        Button leve = findViewById(R.id.leve);
        leve.setOnClickListener(v -> dialogo(getResources().getString(R.string.leve), getResources().getString(R.string.leveManejo)));

        Button moderado = findViewById(R.id.moderado);
        moderado.setOnClickListener(v -> dialogo(getResources().getString(R.string.moderado), getResources().getString(R.string.moderadoManejo)));

        Button severa = findViewById(R.id.severa);
        // The title comes from dhtsevera, a string the Gastroenteritis screen also uses.
        severa.setOnClickListener(v -> dialogo(getResources().getString(R.string.dhtsevera), getResources().getString(R.string.croupSeveridad)));
    }

    public void dialogo(String titulo, String Mensaje){
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
        // Title and message go through Html.fromHtml, so the body strings may carry HTML markup
        // such as line breaks.
        alert.setTitle(Html.fromHtml("<font color='#D81B60'>" + titulo + "</font>"));

        alert.setMessage(Html.fromHtml(Mensaje));
        alert.setPositiveButton("OK", (dialog, which) -> {
        });
        alert.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Sends the up arrow through onBackPressed so both exits share the fade animations.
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
