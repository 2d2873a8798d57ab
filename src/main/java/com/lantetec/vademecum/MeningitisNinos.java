/*
 * Scores a five-item yes/no questionnaire from paired toggle buttons and shows the total in a
 * dialog with one of two result texts. When Calcular is tapped, the handler first checks that
 * every item has its yes or no button checked. It then calls meningitis(), which sums only the yes
 * buttons, and passes the composed HTML message to dialogo2. Back and up navigation both go
 * through onBackPressed, which applies a fade transition and finishes the activity.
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

public class MeningitisNinos extends AppCompatActivity {

    /**
     * Each criterion has a yes/no pair. The no buttons are read only by the completeness check and
     * never by the score.
     */
    MaterialButton tincionSi, tincionNo, neutrofilosLcrSi, neutrofilosLcrNo, proteinasSi, proteinasNo,
            neutrofilosSpSi, neutrofilosSpNo, convulsionSi, convulsionNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meningitis_ninos);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar has to be installed as the support action bar before getSupportActionBar can
        // return it. The null check covers the case where no bar is available.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.meningitis);
        }

        tincionSi=findViewById(R.id.tincionsi); tincionNo=findViewById(R.id.tincionno);
        neutrofilosLcrSi=findViewById(R.id.neutrofilosLcrsi); neutrofilosLcrNo=findViewById(R.id.neutrofilosLcrno);
        proteinasSi=findViewById(R.id.proteinassi); proteinasNo=findViewById(R.id.proteinasno);
        neutrofilosSpSi=findViewById(R.id.neutrofilosSpsi); neutrofilosSpNo=findViewById(R.id.neutrofilosSpno);
        convulsionSi=findViewById(R.id.convulsionsi); convulsionNo=findViewById(R.id.convulsionno);

        Button calcular = findViewById(R.id.calcular);
        calcular.setOnClickListener(v -> {
            // Scoring runs only when every pair has at least one button checked. Otherwise a short
            // toast asks the user to complete the form and no dialog opens.
            if ((tincionSi.isChecked() || tincionNo.isChecked()) &&
                    (neutrofilosLcrSi.isChecked() || neutrofilosLcrNo.isChecked()) &&
                    (proteinasSi.isChecked() || proteinasNo.isChecked()) &&
                    (neutrofilosSpSi.isChecked() || neutrofilosSpNo.isChecked()) &&
                    (convulsionSi.isChecked() || convulsionNo.isChecked())) {

                int total = meningitis();
                // The message is the score label, then the bare number, then the points suffix,
                // with the result text appended below.
                String puntaje = getResources().getString(R.string.meningitisPuntaje) + total + getResources().getString(R.string.puntos);
                // Zero is the only total that selects the first result text. Any total from 1 to 6
                // selects the second, so a lone yes on the Gram stain (2 points) already takes the
                // else branch.
                if (total == 0) {
                    dialogo2(getResources().getString(R.string.resultado), puntaje + getResources().getString(R.string.meningitisResultado1));
                } else {
                    dialogo2(getResources().getString(R.string.resultado), puntaje + getResources().getString(R.string.meningitisResultado2));
                }
            } else { Toast.makeText(getApplicationContext(), getResources().getString(R.string.debesCompletar), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Suma los puntos de las respuestas "sí": 2 por la tinción de Gram, 1 por cada otro criterio (0 a 6). */
    public int meningitis() {
        int puntaje = 0;
        if (tincionSi.isChecked()) {puntaje += 2;}
        if (neutrofilosLcrSi.isChecked()) {puntaje += 1;}
        if (proteinasSi.isChecked()) {puntaje += 1;}
        if (neutrofilosSpSi.isChecked()) {puntaje += 1;}
        if (convulsionSi.isChecked()) {puntaje += 1;}
        return puntaje;
    }

    public void dialogo2(String titulo, String mensaje){
        final AlertDialog.Builder alerta = new AlertDialog.Builder(MeningitisNinos.this,R.style.CustomDialogTheme2);
        // The title is wrapped in a font tag so Html.fromHtml colors it. The message is also
        // parsed as HTML, so the result strings can carry markup.
        alerta.setTitle(Html.fromHtml("<font color='#444d50'>" + titulo + "</font>"));
        alerta.setMessage(Html.fromHtml(mensaje));
        // The empty listener keeps the default button behavior, which closes the dialog on OK.
        alerta.setPositiveButton("OK", (dialog1, which) -> {
        });
        alerta.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Sends the toolbar up arrow through the same exit path as the back key.
        onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        return false;
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the fade animation replaces the standard transition,
        // and finish() closes this screen.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
