/*
 * Checks that each Snellen chart line picked in the spinner yields its visual acuity message, and
 * that the toolbar info item shows the description text.
 */
package com.lantetec.vademecum;

import static com.lantetec.vademecum.Pantalla.abrir;
import static com.lantetec.vademecum.Pantalla.mensaje;
import static com.lantetec.vademecum.Pantalla.tocar;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Html;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SnellenTest {
    private static String texto(int id) {
        return Html.fromHtml(RuntimeEnvironment.getApplication().getString(id)).toString();
    }

    @Test
    public void cadaLineaDaSuAgudeza() {
        String[] agudeza = {"200", "100", "70", "50", "40", "30", "25", "20", "20", "20", "20"};
        Snellen snellen = abrir(Snellen.class);
        for (int i = 0; i < agudeza.length; i++) {
            ((Spinner) snellen.findViewById(R.id.spinnerBebida1)).setSelection(i);
            // Runs the posted main-looper work so the spinner's new selection reaches the screen
            // before calcular is tapped.
            shadowOf(Looper.getMainLooper()).idle();
            tocar(snellen, R.id.calcular);
            // The first seven lines append snellenResuesta1 and the last four, all 20/20, append
            // parrafo. The message must equal the concatenation exactly, which is why texto is not
            // trimmed.
            String nota = texto(i < 7 ? R.string.snellenResuesta1 : R.string.parrafo);
            assertEquals("Agudeza visual: 20 / " + agudeza[i] + nota, mensaje());
        }
    }

    @Test
    public void infoAbreLaDescripcion() {
        Snellen snellen = abrir(Snellen.class);
        ((Toolbar) snellen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.info, 0);
        assertEquals(texto(R.string.snellenDialogo), mensaje());
    }
}
