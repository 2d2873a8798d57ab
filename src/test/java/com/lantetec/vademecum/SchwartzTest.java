/*
 * Drives the Schwartz screen through its real views under Robolectric. calcular types a height and
 * a creatinine value, taps the button and returns the result message. The tests then check the
 * filtrado value and the stage text inside that message. Expected stage strings go through texto,
 * so they are compared as the plain text the dialog shows, not as raw HTML.
 */
package com.lantetec.vademecum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Html;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SchwartzTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own freshly opened screen.
     */
    private final Schwartz pantalla = Pantalla.abrir(Schwartz.class);

    private String calcular(String talla, String creatinina) {
        ((EditText) pantalla.findViewById(R.id.espacio1)).setText(talla);
        ((EditText) pantalla.findViewById(R.id.espacio2)).setText(creatinina);
        Pantalla.tocar(pantalla, R.id.calcularmdrd);
        return Pantalla.mensaje();
    }

    private String texto(int id) {
        // trim drops surrounding whitespace, such as the line breaks Html.fromHtml emits after
        // block tags, so the text can be matched inside or against the message.
        return Html.fromHtml(pantalla.getString(id)).toString().trim();
    }

    @Test
    public void filtradoYEstadio() {
        // 82.6 is 0.413 × 100 / 0.5, which lies between 60 and 90 and so gives stage 2.
        String mensaje = calcular("100", "0.5");
        assertTrue(mensaje, mensaje.contains("82.6 ml/min/1.73m2") && mensaje.contains(texto(R.string.irc2)));
    }

    @Test
    public void bordesDeLosEstadios() {
        // Con creatinina 0.413 el filtrado es igual a la talla.
        String[] tallas = {"90", "89.99", "60", "59.99", "45", "44.99", "30", "29.99", "15", "14.99"};
        // Each height sits on or just under a stage limit, and each limit belongs to the upper
        // band. For example, 90 gives stage 1 but 89.99 gives stage 2, and 15 gives stage 4 but
        // 14.99 gives stage 5.
        int[] estadios = {R.string.irc1, R.string.irc2, R.string.irc2, R.string.irc3a, R.string.irc3a,
                R.string.irc3b, R.string.irc3b, R.string.irc4, R.string.irc4, R.string.irc5};
        for (int i = 0; i < tallas.length; i++) {
            String mensaje = calcular(tallas[i], "0.413");
            assertTrue(mensaje, mensaje.contains(tallas[i]) && mensaje.contains(texto(estadios[i])));
        }
    }

    @Test
    public void micromolesYPulgadas() {
        // The results need each tap of mgMol to switch the creatinine unit. 44.2 µmol/L ÷ 88.4 is
        // 0.5 mg/dL and 39.37 in is 100 cm, so all three calls give 82.6.
        Pantalla.tocar(pantalla, R.id.mgMol);
        assertTrue(calcular("100", "44.2").contains("82.6 "));
        Pantalla.tocar(pantalla, R.id.cmPulg);
        assertTrue(calcular("39.37", "44.2").contains("82.6 "));
        Pantalla.tocar(pantalla, R.id.mgMol);
        assertTrue(calcular("39.37", "0.5").contains("82.6 "));
    }

    @Test
    public void campoVacio() {
        assertNull(calcular("100", ""));
        assertEquals(pantalla.getString(R.string.debesCompletar), Pantalla.toast());
        // Clears the recorded toast so the second check cannot pass on the toast left by the
        // first.
        ShadowToast.reset();
        assertNull(calcular(".", "0.5"));
        assertEquals(pantalla.getString(R.string.debesCompletar), Pantalla.toast());
    }

    @Test
    public void info() {
        ((Toolbar) pantalla.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.info, 0);
        assertEquals(texto(R.string.formulaSchwartz), Pantalla.mensaje());
    }
}
