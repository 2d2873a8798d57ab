/*
 * Presents a set of buttons, each opening dialogo with a title and a body from string resources,
 * plus one button that starts the DeshidratacionNinos activity. Everything is wired in onCreate;
 * the listeners keep no state and build each dialog when clicked.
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

public class Gastroenteritis extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gastroenteritis);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.gastroenteritistitulo);
        }

        Button aguda = findViewById(R.id.gastroenteritisaguda);
        aguda.setOnClickListener(v -> dialogo(getResources().getString(R.string.gastroenteritisaguda), getResources().getString(R.string.gastroenteritisagudatexto)));

        Button diferencial = findViewById(R.id.gastroenteritisdiagnosticodiferencial);
        diferencial.setOnClickListener(v -> dialogo(getResources().getString(R.string.gastroenteritisdiagnosticodiferencialtitulo), getResources().getString(R.string.gastroenteritisdiagnosticodiferencialtexto)));

        // The button's view id and the dialog title string are both named
        // gastroenteritislaboratoriostitulo, but they are separate resources; changing one does
        // not change the other.
        Button laboratorios = findViewById(R.id.gastroenteritislaboratoriostitulo);
        laboratorios.setOnClickListener(v -> dialogo(getResources().getString(R.string.gastroenteritislaboratoriostitulo), getResources().getString(R.string.gastroenteritislaboratoriostexto)));

        Button escala = findViewById(R.id.gastroenteritisescala);
        escala.setOnClickListener(v -> {
            // Starts DeshidratacionNinos over this screen and applies the fade to the opening
            // transition right after startActivity.
            startActivity(new Intent(this, DeshidratacionNinos.class));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        });

        Button leve = findViewById(R.id.leve);
        // The three severity buttons, with ids leve, moderado and severa, pair dht title strings
        // with their matching text strings.
        leve.setOnClickListener(v -> dialogo(getResources().getString(R.string.dhtleve), getResources().getString(R.string.dhtlevetexto)));

        Button moderada = findViewById(R.id.moderado);
        moderada.setOnClickListener(v -> dialogo(getResources().getString(R.string.dhtmoderada), getResources().getString(R.string.dhtmoderadatexto)));

        Button severa = findViewById(R.id.severa);
        severa.setOnClickListener(v -> dialogo(getResources().getString(R.string.dhtsevera), getResources().getString(R.string.dhtseveratexto)));
    }

    public void dialogo(String titulo, String Mensaje){
        // Dialogs here use CustomDialogTheme with a colored title, and the body string is parsed
        // as HTML.
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
        alert.setTitle(Html.fromHtml("<font color='#D81B60'>" + titulo + "</font>"));

        alert.setMessage(Html.fromHtml(Mensaje));
        alert.setPositiveButton("OK", (dialog, which) -> {
        });
        alert.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow closes the screen through onBackPressed, so both exits use the fade.
        onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        return false;
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling, sets the fade for the closing transition and then calls
        // finish().
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
