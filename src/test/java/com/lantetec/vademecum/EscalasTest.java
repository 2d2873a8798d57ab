/*
 * Robolectric tests for several spinner and text-field calculators. calcular selects spinner
 * positions, presses calcular and requires exactly one new dialog. puntaje checks that the message
 * contains the total and ends with the expected band text, and the text-entry screens are checked
 * against full messages or the debesCompletar toast. The scores are placed at each band's edges,
 * so a shifted threshold fails a case.
 */
package com.lantetec.vademecum;

import static com.lantetec.vademecum.Pantalla.abrir;
import static com.lantetec.vademecum.Pantalla.mensaje;
import static com.lantetec.vademecum.Pantalla.tocar;
import static com.lantetec.vademecum.Pantalla.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Apgar, Glasgow pediátrico, Westley, Wood-Downes, Parkland, fórmula láctea y peso para la talla. */
@RunWith(RobolectricTestRunner.class)
public class EscalasTest {

    /** Elige en cada spinner (pares id, posición) y pulsa calcular; devuelve el mensaje del único resultado. */
    private static String calcular(Activity a, int... idPosicion) {
        // Arguments come in pairs of (spinner id, position). The looper is idled after each
        // selection so that listeners run before the next step.
        for (int i = 0; i < idPosicion.length; i += 2) {
            ((Spinner) a.findViewById(idPosicion[i])).setSelection(idPosicion[i + 1]);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Counting the dialogs shown before and after the tap ensures one click opens exactly one
        // result, even where several band checks run in the click handler.
        int antes = ShadowDialog.getShownDialogs().size();
        tocar(a, R.id.calcular);
        assertEquals(antes + 1, ShadowDialog.getShownDialogs().size());
        return mensaje();
    }

    private static void puntaje(Class<? extends Activity> pantalla, int total, int banda, int... idPosicion) {
        Activity a = abrir(pantalla);
        String m = calcular(a, idPosicion);
        // The message is the assertion's failure text, so a mismatch shows what was actually
        // displayed.
        assertTrue(m, m.contains(" " + total + " puntos") && m.endsWith(a.getString(banda)));
    }

    private static void escribir(Activity a, int id, String texto) {
        ((EditText) a.findViewById(id)).setText(texto);
    }

    @Test
    public void apgarSeisRequiereAtencionYSieteEsNormal() {
        puntaje(Apgar.class, 6, R.string.puntajeResultado2, R.id.spinnerApgarApariencia, 2, R.id.spinnerApgarPulso, 1,
                R.id.spinnerApgarReflejos, 1, R.id.spinnerApgarActividad, 1, R.id.spinnerApgarRespiraciones, 1);
        puntaje(Apgar.class, 7, R.string.puntajeResultado1, R.id.spinnerApgarApariencia, 2, R.id.spinnerApgarPulso, 2,
                R.id.spinnerApgarReflejos, 1, R.id.spinnerApgarActividad, 1, R.id.spinnerApgarRespiraciones, 1);
    }

    @Test
    public void glasgowBandasEn8y9y12y13() {
        puntaje(GlasgowNinos.class, 13, R.string.respuestaMotoraTotal1, R.id.spinnerOcular, 1, R.id.spinnerMotor, 1);
        puntaje(GlasgowNinos.class, 12, R.string.respuestaMotoraTotal2, R.id.spinnerOcular, 1, R.id.spinnerVerbal, 1, R.id.spinnerMotor, 1);
        puntaje(GlasgowNinos.class, 9, R.string.respuestaMotoraTotal2, R.id.spinnerOcular, 2, R.id.spinnerVerbal, 3, R.id.spinnerMotor, 1);
        puntaje(GlasgowNinos.class, 8, R.string.respuestaMotoraTotal3, R.id.spinnerOcular, 2, R.id.spinnerVerbal, 3, R.id.spinnerMotor, 2);
    }

    @Test
    public void westleyBandasEn2y3y7y8y11y12() {
        puntaje(Westley.class, 2, R.string.westleyRespuesta1, R.id.spinnerOcular, 2);
        puntaje(Westley.class, 3, R.string.westleyRespuesta2, R.id.spinnerOcular, 2, R.id.spinnerVerbal, 1);
        puntaje(Westley.class, 7, R.string.westleyRespuesta2, R.id.spinnerReflejos, 1, R.id.spinnerVerbal, 3);
        puntaje(Westley.class, 8, R.string.westleyRespuesta3, R.id.spinnerRespiracion, 1, R.id.spinnerVerbal, 3);
        puntaje(Westley.class, 11, R.string.westleyRespuesta3, R.id.spinnerReflejos, 1, R.id.spinnerVerbal, 3,
                R.id.spinnerOcular, 2, R.id.spinnerMotor, 2);
        puntaje(Westley.class, 12, R.string.westleyRespuesta4, R.id.spinnerReflejos, 2, R.id.spinnerVerbal, 3,
                R.id.spinnerOcular, 2, R.id.spinnerMotor, 2);
    }

    @Test
    public void woodDownesBandasEn3y4y7y8() {
        // In WoodDownesBronquiolitiis, spinnerActividad is the Sibilancias spinner and
        // spinnerMovilidad is Cardiaca. Position 3 alone gives 3 (first band), and adding Cardiaca
        // 1 gives 4 (second band).
        puntaje(WoodDownesBronquiolitiis.class, 3, R.string.woodwoodRespuesta1, R.id.spinnerActividad, 3);
        puntaje(WoodDownesBronquiolitiis.class, 4, R.string.woodwoodRespuesta2, R.id.spinnerActividad, 3, R.id.spinnerMovilidad, 1);
        puntaje(WoodDownesBronquiolitiis.class, 7, R.string.woodwoodRespuesta2, R.id.spinnerFriccion, 3, R.id.spinnerHumedad, 3,
                R.id.spinnerMovilidad, 1);
        // 3 (Ventilacion) + 3 (Respiratoria) + 1 (Cardiaca) + 1 (Cianosis) = 8, the first score in
        // the third band.
        puntaje(WoodDownesBronquiolitiis.class, 8, R.string.woodwoodRespuesta3, R.id.spinnerNutricion, 3, R.id.spinnerHumedad, 3,
                R.id.spinnerMovilidad, 1, R.id.spinnerPercepcion, 1);
    }

    @Test
    public void parklandSetentaKgVeintePorCiento() {
        Parkland a = abrir(Parkland.class);
        escribir(a, R.id.espacio1, "70");
        escribir(a, R.id.espacio2, "20");
        // 4 × 70 × 20 = 5600 mL, split into two halves of 2800 mL.
        assertEquals("Volumen total en 24 h: 5600 mL\nPrimeras 8 h: 2800 mL\nSiguientes 16 h: 2800 mL", calcular(a));
    }

    @Test
    public void parklandSinPorcentajeAvisa() {
        Parkland a = abrir(Parkland.class);
        escribir(a, R.id.espacio1, "70");
        tocar(a, R.id.calcular);
        assertEquals(a.getString(R.string.debesCompletar), toast());
        ShadowToast.reset();
        // An unparsable "." is treated like an empty field and gives the same toast.
        escribir(a, R.id.espacio2, ".");
        tocar(a, R.id.calcular);
        assertEquals(a.getString(R.string.debesCompletar), toast());
    }

    @Test
    public void lecheAntesYDespuesDeLosSeisMeses() {
        LacteaFormula a = abrir(LacteaFormula.class);
        escribir(a, R.id.espacio1, "6");
        // The same activity is reused, and only the spinner changes between the two calls. 900
        // divides into 5 feeds of 180, and 780 into 4 feeds of 195.
        assertEquals("900 mL/día\n180 mL/toma, 5 tomas/día", calcular(a, R.id.spinnerBebida1, 3));
        assertEquals("780 mL/día\n195 mL/toma, 4 tomas/día", calcular(a, R.id.spinnerBebida1, 4));
    }

    @Test
    public void lecheSinPesoAvisa() {
        LacteaFormula a = abrir(LacteaFormula.class);
        tocar(a, R.id.calcular);
        assertEquals(a.getString(R.string.debesCompletar), toast());
        ShadowToast.reset();
        escribir(a, R.id.espacio1, ".");
        tocar(a, R.id.calcular);
        assertEquals(a.getString(R.string.debesCompletar), toast());
    }

    @Test
    public void pesoTallaDaElPesoDeCadaTalla() {
        pesoTalla a = abrir(pesoTalla.class);
        Spinner talla = a.findViewById(R.id.spinnerBebida1);
        // Must equal the 60 entries in pesoTalla's tallas and pesos arrays.
        assertEquals(60, talla.getCount());
        for (int i = 0; i < talla.getCount(); i++) {
            // All 60 positions run on one activity, so each message must follow the new selection
            // and not an index left over from the previous one.
            String m = calcular(a, R.id.spinnerBebida1, i);
            assertTrue(m, m.startsWith("Peso de referencia (mediana) para " + talla.getItemAtPosition(i) + ": niños "));
        }
        assertEquals("Peso de referencia (mediana) para 74 cm: niños 9,3 kg, niñas 9,0 kg.", calcular(a, R.id.spinnerBebida1, 24));
    }
}
