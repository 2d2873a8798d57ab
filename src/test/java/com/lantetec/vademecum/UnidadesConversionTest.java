/*
 * Exercises the unit converter. elegir picks a conversion in the spinner, the number goes into the
 * single field, and the calculate message must contain the converted value with its unit. Other
 * tests check that the field's hint follows the chosen conversion and that unusable input gives
 * only a toast and no message.
 */
package com.lantetec.vademecum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Html;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnidadesConversionTest {
    private final UnidadesConversion pantalla = Pantalla.abrir(UnidadesConversion.class);
    /**
     * Must stay below pantalla, because field initializers run in order and this lookup needs the
     * screen already open.
     */
    private final EditText campo = pantalla.findViewById(R.id.unidades);

    private void elegir(int posicion) {
        ((Spinner) pantalla.findViewById(R.id.spinnerBebida1)).setSelection(posicion);
        // Idling the main looper delivers the selection callback, which the hint and the next
        // calculation rely on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cadaConversion() {
        // Row i is tested at spinner position i, so the order must follow the spinner. For
        // example, 10 lb gives 4.54 kg, 37 °C gives 98.6 °F and 0 °F gives -17.78 °C.
        String[][] casos = {{"10", "4.54 Kilos"}, {"5", "11.02 Libras"}, {"10", "3.94 Pulgadas"},
                {"10", "25.4 Centimetros"}, {"37", "98.6 grados farenheit"}, {"0", "-17.78 grados centígrados"},
                {"6", "182.88 centímetros"}, {"100", "3.28 pies"}, {"2", "59.15 mililitros"}, {"100", "3.38 onzas"},
                {"120", "163.2 cm de H2O"}, {"20", "14.71 mmHg"}, {"16", "453.59 gramos"}, {"100", "3.53 onzas"}};
        for (int i = 0; i < casos.length; i++) {
            elegir(i);
            campo.setText(casos[i][0]);
            Pantalla.tocar(pantalla, R.id.calcular);
            assertTrue(Pantalla.mensaje(), Pantalla.mensaje().contains(casos[i][1]));
        }
    }

    @Test
    public void laConversionCambiaLaAyuda() {
        assertEquals("Ingrese libras", campo.getHint().toString());
        elegir(1);
        assertEquals("Ingrese Kilos", campo.getHint().toString());
        elegir(13);
        assertEquals("Ingrese gramos", campo.getHint().toString());
    }

    @Test
    public void campoVacio() {
        Pantalla.tocar(pantalla, R.id.calcular);
        assertNull(Pantalla.mensaje());
        assertEquals(pantalla.getString(R.string.debesCompletar), Pantalla.toast());
        ShadowToast.reset();
        // A lone minus sign is rejected just like an empty field.
        campo.setText("-");
        Pantalla.tocar(pantalla, R.id.calcular);
        assertNull(Pantalla.mensaje());
        assertEquals(pantalla.getString(R.string.debesCompletar), Pantalla.toast());
    }

    @Test
    public void info() {
        ((Toolbar) pantalla.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.info, 0);
        assertEquals(Html.fromHtml(pantalla.getString(R.string.unidadesConversionDialogo)).toString().trim(),
                Pantalla.mensaje());
    }
}
