/*
 * Checks the body-mass screen as a user would: each test types weight and height, taps calcular
 * and reads the alert's message, or the toast when no alert shows. JUnit makes a new instance per
 * test, so each test starts on a fresh screen with its unit buttons in their start state.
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
public class IndiceMasaCorporalTest {
    private final IndiceMasaCorporal pantalla = Pantalla.abrir(IndiceMasaCorporal.class);

    private String calcular(String peso, String talla) {
        ((EditText) pantalla.findViewById(R.id.espacioPeso)).setText(peso);
        ((EditText) pantalla.findViewById(R.id.espacioAltura)).setText(talla);
        Pantalla.tocar(pantalla, R.id.calcular);
        return Pantalla.mensaje();
    }

    private String texto(int id) {
        return Html.fromHtml(pantalla.getString(id)).toString().trim();
    }

    @Test
    public void imcYSuperficieCorporal() {
        String mensaje = calcular("70", "175");
        // 22.86 is 70 / 1.75² = 22.857 rounded, and 1.84 is the surface area the screen reports
        // for the same inputs.
        assertTrue(mensaje, mensaje.contains("22.86") && mensaje.contains(texto(R.string.peso2)) && mensaje.contains("1.84"));
    }

    @Test
    public void bordesDeLasBandas() {
        // With a height of 100 cm the index equals the weight, so each pair sits just under a band
        // limit and at it, and the limit itself falls in the upper band: 24.99 gives peso2, while
        // 25 gives peso3.
        String[] pesos = {"18.49", "18.5", "24.99", "25", "29.99", "30", "34.99", "35", "39.99", "40"};
        int[] bandas = {R.string.peso1, R.string.peso2, R.string.peso2, R.string.peso3, R.string.peso3,
                R.string.peso4, R.string.peso4, R.string.peso5, R.string.peso5, R.string.peso6};
        for (int i = 0; i < pesos.length; i++) {
            String mensaje = calcular(pesos[i], "100");
            assertTrue(mensaje, mensaje.contains(pesos[i]) && mensaje.contains(texto(bandas[i])));
        }
    }

    @Test
    public void librasYPulgadas() {
        Pantalla.tocar(pantalla, R.id.botonKg);
        // 100.0 comes out only if this tap makes the weight pounds: 220.462 lb is about 100 kg,
        // and the 39.3701 in used below is 100 cm.
        assertTrue(calcular("220.462", "100").contains("100.0"));
        Pantalla.tocar(pantalla, R.id.botonCm);
        assertTrue(calcular("220.462", "39.3701").contains("100.0"));
        Pantalla.tocar(pantalla, R.id.botonKg);
        assertTrue(calcular("100", "39.3701").contains("100.0"));
    }

    @Test
    public void campoVacio() {
        assertNull(calcular("", "175"));
        assertEquals(pantalla.getString(R.string.debesCompletar), Pantalla.toast());
        // Clears the first toast so the next check sees only the toast raised by the '.' height.
        ShadowToast.reset();
        assertNull(calcular("70", "."));
        assertEquals(pantalla.getString(R.string.debesCompletar), Pantalla.toast());
    }

    @Test
    public void info() {
        ((Toolbar) pantalla.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.info, 0);
        assertEquals(texto(R.string.tituloDialogoI), Pantalla.mensaje());
    }
}
