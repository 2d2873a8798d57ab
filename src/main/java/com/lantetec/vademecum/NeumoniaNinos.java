/*
 * Reference screen with six buttons. Each one opens a dialog that pairs a title string with its
 * explanatory text string, and nothing is calculated or stored between taps. Back and up
 * navigation both end in onBackPressed, which fades out and finishes the activity.
 */
package com.lantetec.vademecum;

import android.os.Bundle;
import android.text.Html;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class NeumoniaNinos extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neumonia_ninos);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar must be set as the support action bar before getSupportActionBar can hand it
        // back for the up arrow and the title.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.neumoniadefinicionniños2);
        }

        Button definicion = findViewById(R.id.neumoniaDefinicion);
        // Each listener looks up its two strings when it is clicked and passes them to dialogo.
        // The first string is the title and the second is the body.
        definicion.setOnClickListener(v -> dialogo(getResources().getString(R.string.neumoniadefinicionniños), getResources().getString(R.string.neumoniadefinicionniñostexto)));

        Button diagnostico = findViewById(R.id.neumoniadiagnosticoniños);
        diagnostico.setOnClickListener(v -> dialogo(getResources().getString(R.string.neumoniadiagnosticoniños), getResources().getString(R.string.neumoniadiagnosticoniñostexto)));

        Button causas = findViewById(R.id.causasneumonianiños);
        causas.setOnClickListener(v -> dialogo(getResources().getString(R.string.causasneumonianiños), getResources().getString(R.string.causasneumonianiñostexto)));

        Button taquipnea = findViewById(R.id.umbralestaquipnea);
        taquipnea.setOnClickListener(v -> dialogo(getResources().getString(R.string.umbralestaquipnea), getResources().getString(R.string.umbralestaquipneatexto)));

        // Severe yes and severe no are separate buttons, each with its own body text resource.
        Button severaSi = findViewById(R.id.neumoniaseveraniñossi);
        severaSi.setOnClickListener(v -> dialogo(getResources().getString(R.string.neumoniaseveraniñossi), getResources().getString(R.string.neumoniaseverasiniñostexto)));

        Button severaNo = findViewById(R.id.neumoniaseveraniñosno);
        severaNo.setOnClickListener(v -> dialogo(getResources().getString(R.string.neumoniaseveraniñosno), getResources().getString(R.string.neumoniaseveraniñosnotexto)));
    }

    public void dialogo(String titulo, String Mensaje){
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
        // Only the title gets the colored font tag. The message is parsed as HTML, so the text
        // resources can hold line breaks or emphasis.
        alert.setTitle(Html.fromHtml("<font color='#D81B60'>" + titulo + "</font>"));

        alert.setMessage(Html.fromHtml(Mensaje));
        // An empty listener keeps the default behavior of dismissing the dialog when OK is
        // pressed.
        alert.setPositiveButton("OK", (dialog, which) -> {
        });
        alert.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow reuses the back-key path, so both ways out share the fade animation and the
        // finish.
        onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        return false;
    }

    @Override
    public void onBackPressed() {
        // The fade transition replaces the default animation before finish() closes the screen.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
