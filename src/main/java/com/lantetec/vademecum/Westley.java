/*
 * Computes a five-component score from spinner selections and shows the total with one of four
 * band texts. In onCreate, each spinner is filled from its own string-array resource. On Calcular,
 * metodoWestley compares each spinner's selected text with individual string resources, stores the
 * matching points in fields and adds them up. The click handler calls metodoWestley for every
 * comparison and every message, and each call recomputes from the current selections. Back and up
 * navigation both fade out and finish.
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

public class Westley extends AppCompatActivity {

    /**
     * onCreate binds these fields, in order, to the ids spinnerOcular, spinnerVerbal,
     * spinnerMotor, spinnerReflejos and spinnerRespiracion.
     */
    Spinner spinnerEstridor, spinnerTiraje, spinnerEntrada, spinnerCianosis, spinnerConciencia;
    /**
     * The component points persist between clicks. A component whose selected text matches none of
     * its strings keeps its previous value, which is 0 before the first match.
     */
    int puntajeEstridor=0, puntajeTiraje=0, puntajeEntrada=0, puntajeCianosis=0, puntajeConciencia=0, puntajeTotal=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_westley);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar must be installed before getSupportActionBar can return it for the up arrow
        // and the title.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.westley);
        }

        //Spinner Estridor
        spinnerEstridor = findViewById(R.id.spinnerOcular);
        // The adapter takes its items from the array resource. The simple item layout shows the
        // current choice, and the dropdown layout lists all choices.
        ArrayAdapter<CharSequence> adapterEstridor = ArrayAdapter.createFromResource(this, R.array.spinnerArrayWestley1, android.R.layout.simple_spinner_item);
        adapterEstridor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerEstridor.setAdapter(adapterEstridor);

        //Spinner Tiraje
        spinnerTiraje = findViewById(R.id.spinnerVerbal);
        ArrayAdapter<CharSequence> adapterTiraje = ArrayAdapter.createFromResource(this, R.array.spinnerArrayWestley2, android.R.layout.simple_spinner_item);
        adapterTiraje.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTiraje.setAdapter(adapterTiraje);

        //Spinner Entrada de aire
        spinnerEntrada = findViewById(R.id.spinnerMotor);
        ArrayAdapter<CharSequence> adapterEntrada = ArrayAdapter.createFromResource(this, R.array.spinnerArrayWestley3, android.R.layout.simple_spinner_item);
        adapterEntrada.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerEntrada.setAdapter(adapterEntrada);

        //Spinner Cianosis
        spinnerCianosis = findViewById(R.id.spinnerReflejos);
        ArrayAdapter<CharSequence> adapterCianosis = ArrayAdapter.createFromResource(this, R.array.spinnerArrayWestley4, android.R.layout.simple_spinner_item);
        adapterCianosis.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCianosis.setAdapter(adapterCianosis);

        //Spinner Nivel de conciencia
        spinnerConciencia = findViewById(R.id.spinnerRespiracion);
        ArrayAdapter<CharSequence> adapterConciencia = ArrayAdapter.createFromResource(this, R.array.spinnerArrayWestley5, android.R.layout.simple_spinner_item);
        adapterConciencia.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerConciencia.setAdapter(adapterConciencia);

        Button calcular = findViewById(R.id.calcular);
        calcular.setOnClickListener(v -> {
            // The four bands cover every total without overlapping, so exactly one dialog opens: 0
            // to 2, 3 to 7, 8 to 11, and 12 or more.
            if (metodoWestley() <= 2) {
                dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.westleyPuntaje) + metodoWestley() + getResources().getString(R.string.puntos) + getResources().getString(R.string.westleyRespuesta1));
            }
            // Example: stridor 1, retractions 2 and air entry 1, with the others at 0, give 4,
            // which falls in this second band.
            if (metodoWestley() >= 3 && metodoWestley() <= 7) {
                dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.westleyPuntaje) + metodoWestley() + getResources().getString(R.string.puntos) + getResources().getString(R.string.westleyRespuesta2));
            }
            // Example: cyanosis 4, retractions 3 and air entry 1 give 8, the lowest total in this
            // band.
            if (metodoWestley() >= 8 && metodoWestley() <= 11) {
                dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.westleyPuntaje) + metodoWestley() + getResources().getString(R.string.puntos) + getResources().getString(R.string.westleyRespuesta3));
            }
            // The highest reachable total is 2 + 3 + 2 + 5 + 5 = 17, so this band runs from 12 to
            // 17.
            if (metodoWestley() >= 12) {
                dialogo2(getResources().getString(R.string.resultado), getResources().getString(R.string.westleyPuntaje) + metodoWestley() + getResources().getString(R.string.puntos) + getResources().getString(R.string.westleyRespuesta4));
            }
        });
    }

    public int metodoWestley(){
        // The selected item is converted to text and compared with string resources. A choice
        // scores only when its array item text is exactly equal to the matching westleyArray
        // string.
        String position1 = spinnerEstridor.getSelectedItem().toString();
        if (position1.equals(getResources().getString(R.string.westleyArray1))){ puntajeEstridor=0; }
        if (position1.equals(getResources().getString(R.string.westleyArray2))){ puntajeEstridor=1; }
        // Stridor choices score 0, 1 or 2.
        if (position1.equals(getResources().getString(R.string.westleyArray3))){ puntajeEstridor=2; }

        String position2 = spinnerTiraje.getSelectedItem().toString();
        if (position2.equals(getResources().getString(R.string.westleyArray4))){ puntajeTiraje=0; }
        if (position2.equals(getResources().getString(R.string.westleyArray5))){ puntajeTiraje=1; }
        if (position2.equals(getResources().getString(R.string.westleyArray6))){ puntajeTiraje=2; }
        // Retraction choices score 0 to 3.
        if (position2.equals(getResources().getString(R.string.westleyArray7))){ puntajeTiraje=3; }

        String position3 = spinnerEntrada.getSelectedItem().toString();
        if (position3.equals(getResources().getString(R.string.westleyArray8))){ puntajeEntrada=0; }
        if (position3.equals(getResources().getString(R.string.westleyArray9))){ puntajeEntrada=1; }
        // Air entry choices score 0, 1 or 2.
        if (position3.equals(getResources().getString(R.string.westleyArray10))){ puntajeEntrada=2; }

        String position4 = spinnerCianosis.getSelectedItem().toString();
        if (position4.equals(getResources().getString(R.string.westleyArray11))){ puntajeCianosis=0; }
        // Cyanosis jumps from 0 straight to 4 or 5; it has no choice worth 1 to 3.
        if (position4.equals(getResources().getString(R.string.westleyArray12))){ puntajeCianosis=4; }
        if (position4.equals(getResources().getString(R.string.westleyArray13))){ puntajeCianosis=5; }

        String position5 = spinnerConciencia.getSelectedItem().toString();
        if (position5.equals(getResources().getString(R.string.westleyArray14))){ puntajeConciencia=0; }
        // Consciousness scores only 0 or 5.
        if (position5.equals(getResources().getString(R.string.westleyArray15))){ puntajeConciencia=5; }

        // The sum is also kept in puntajeTotal, which is overwritten on every call.
        puntajeTotal = puntajeEstridor + puntajeTiraje + puntajeEntrada + puntajeCianosis + puntajeConciencia;

        return puntajeTotal;
    }

    public void dialogo2(String titulo, String Mensaje){
        // A new builder with the second dialog theme is created for each result.
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.CustomDialogTheme2);
        // The title is colored through an HTML font tag. The message is parsed as HTML, so the
        // band texts can include markup.
        alert.setTitle(Html.fromHtml("<font color='#444d50'>" + titulo + "</font>"));

        alert.setMessage(Html.fromHtml(Mensaje));
        // The empty listener keeps the default behavior of closing the dialog on OK.
        alert.setPositiveButton("OK", (dialog, which) -> {
        });
        alert.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow follows the back-key path, so both exits share the fade.
        onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        return false;
    }

    @Override
    public void onBackPressed() {
        // The fade replaces the default transition after the back handling, then finish() closes
        // the screen.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
