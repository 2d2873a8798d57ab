/*
 * Reference screen for a decision flow with nine buttons. Each button opens a dialog built from a
 * title string and its matching text string, so the user moves through the flow only by choosing
 * which button to tap. No state is kept between taps, because dialogo builds every dialog from
 * scratch. Back and up both end in onBackPressed, which fades out and finishes.
 */
package com.lantetec.vademecum;

import android.os.Bundle;
import android.text.Html;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class OtitisMediaAguda extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otitis_media_aguda);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar must become the support action bar first, so that getSupportActionBar can
        // set the up arrow and the title.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.otitistitulo);
        }

        Button diagnostico = findViewById(R.id.otitistitulo2);
        // Buttons are looked up by id. Each one passes its own pair of resource strings to dialogo
        // when clicked.
        diagnostico.setOnClickListener(v -> dialogo(getResources().getString(R.string.otitistitulo2), getResources().getString(R.string.otitistitulo2texto)));

        Button tabla = findViewById(R.id.otitistabla);
        tabla.setOnClickListener(v -> dialogo(getResources().getString(R.string.otitistabla), getResources().getString(R.string.otitistablatexto)));

        Button tabla2 = findViewById(R.id.otitistabla2);
        tabla2.setOnClickListener(v -> dialogo(getResources().getString(R.string.otitistabla2), getResources().getString(R.string.otitistabla2texto)));

        // Amoxicillin yes/no, allergy yes/no, and improves/does not improve are answer pairs. Each
        // answer has a separate text resource, and the screen does not link one choice to another.
        Button amoxicilinaSi = findViewById(R.id.otitisamoxiciinasi);
        amoxicilinaSi.setOnClickListener(v -> dialogo(getResources().getString(R.string.otitisamoxiciinasi), getResources().getString(R.string.otitisamoxiciinasitexto)));

        Button amoxicilinaNo = findViewById(R.id.otitisamoxiciinano);
        amoxicilinaNo.setOnClickListener(v -> dialogo(getResources().getString(R.string.otitisamoxiciinano), getResources().getString(R.string.otitisamoxiciinanotexto)));

        Button alergiaSi = findViewById(R.id.otitisalergiasi);
        alergiaSi.setOnClickListener(v -> dialogo(getResources().getString(R.string.otitisalergiasi), getResources().getString(R.string.otitisalergiasitexto)));

        Button alergiaNo = findViewById(R.id.otitisalergiano);
        alergiaNo.setOnClickListener(v -> dialogo(getResources().getString(R.string.otitisalergiano), getResources().getString(R.string.otitisalergiatexto)));

        Button mejoran = findViewById(R.id.sintomasMejoran);
        mejoran.setOnClickListener(v -> dialogo(getResources().getString(R.string.sintomasmejoran), getResources().getString(R.string.sintomasmejorantexto)));

        Button noMejoran = findViewById(R.id.sintomasNoMejoran);
        noMejoran.setOnClickListener(v -> dialogo(getResources().getString(R.string.sintomasnomejoran), getResources().getString(R.string.sintomasnomejorantexto)));
    }

    public void dialogo(String titulo, String Mensaje){
        // A new builder is created on every call, so no settings from an earlier dialog carry
        // over.
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
        // The title is colored through an HTML font tag. The message is parsed as HTML too, so the
        // text resources can contain markup.
        alert.setTitle(Html.fromHtml("<font color='#D81B60'>" + titulo + "</font>"));

        alert.setMessage(Html.fromHtml(Mensaje));
        // The empty listener leaves the default behavior of closing the dialog on OK.
        alert.setPositiveButton("OK", (dialog, which) -> {
        });
        alert.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow is handled as a back press, so both exits share the same transition.
        onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        return false;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the fade animation is applied and the
        // activity finishes.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
