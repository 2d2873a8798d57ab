/*
 * Tests the SIRS screen: each case opens a fresh screen, answers eight sí/no pairs from a string
 * of 0s and 1s, taps calcular and compares the whole alert message with sirsPuntaje followed by
 * the expected result text.
 */
package com.lantetec.vademecum;

import static com.lantetec.vademecum.Pantalla.abrir;
import static com.lantetec.vademecum.Pantalla.mensaje;
import static com.lantetec.vademecum.Pantalla.tocar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.Html;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Native graphics: the legacy Path.op behind the toggle groups' rounded buttons takes seconds per tap. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class SIRSTest {
    private static final int[] SI = {R.id.si1, R.id.si2, R.id.si3, R.id.si4, R.id.si5, R.id.si6, R.id.si7, R.id.si8};
    private static final int[] NO = {R.id.no1, R.id.no2, R.id.no3, R.id.no4, R.id.no5, R.id.no6, R.id.no7, R.id.no8};

    /**
     * Uses the application context so the static helpers need no screen, and renders any HTML in
     * the resource to plain text.
     */
    private static String texto(int id) {
        return Html.fromHtml(RuntimeEnvironment.getApplication().getString(id)).toString();
    }

    /** Answers the first `respondidas` pairs, "sí" where `si` holds 1, and presses calcular. */
    private static String calcular(String si, int respondidas) {
        SIRS sirs = abrir(SIRS.class);
        for (int i = 0; i < respondidas; i++) {
            // Character i chooses the answer for pair i+1, so si must have at least respondidas
            // characters.
            tocar(sirs, si.charAt(i) == '1' ? SI[i] : NO[i]);
        }
        tocar(sirs, R.id.calcular);
        return mensaje();
    }

    private static void resultado(int id, String si) {
        assertEquals(texto(R.string.sirsPuntaje) + texto(id), calcular(si, 8));
    }

    @Test
    public void calcularDaElCuadroQueCumple() {
        // No sí, or items 1 and 5 only, give sirsResultado6; items 1 and 2 give 1; adding 5 gives
        // 2 and adding 6 gives 3; items 1 to 4 with 7 give 4; items 1, 2 and 5 to 8 give 5.
        resultado(R.string.sirsResultado6, "00000000");
        resultado(R.string.sirsResultado6, "10001000");
        resultado(R.string.sirsResultado1, "11000000");
        resultado(R.string.sirsResultado2, "11001000");
        resultado(R.string.sirsResultado3, "11001100");
        resultado(R.string.sirsResultado4, "11110010");
        resultado(R.string.sirsResultado5, "11001111");
    }

    @Test
    public void unParSinRespuestaPideCompletar() {
        // Seven answers leave the eighth pair blank, so no alert opens and only the toast appears.
        assertNull(calcular("1111111", 7));
        assertEquals(texto(R.string.debesCompletar), Pantalla.toast());
    }

    @Test
    public void infoAbreLaDescripcion() {
        SIRS sirs = abrir(SIRS.class);
        ((Toolbar) sirs.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.info, 0);
        assertEquals(texto(R.string.sirsDialogo), mensaje());
    }
}
