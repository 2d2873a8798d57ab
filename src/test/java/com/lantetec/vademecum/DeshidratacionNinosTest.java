/*
 * Robolectric tests for the dehydration score screen. calcular sets four spinner positions, lets
 * the main looper run and presses calcular. The resulting dialog text must show the sum and the
 * expected band. A separate case checks that the info menu shows the description.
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
public class DeshidratacionNinosTest {
    /**
     * The order here is the order of the four values passed to calcular.
     */
    private static final int[] SPINNERS = {R.id.spinnerOcular, R.id.spinnerMotor, R.id.spinnerReflejos, R.id.spinnerRespiracion};

    private static String texto(int id) {
        return Html.fromHtml(RuntimeEnvironment.getApplication().getString(id)).toString();
    }

    /** Picks option apariencia, ojos, mucosas, lágrimas (0 to 2 each) and presses calcular. */
    private static String calcular(int... opciones) {
        DeshidratacionNinos pantalla = abrir(DeshidratacionNinos.class);
        for (int i = 0; i < 4; i++) {
            ((Spinner) pantalla.findViewById(SPINNERS[i])).setSelection(opciones[i]);
        }
        // Lets the spinners' selection callbacks run before the button is pressed, so the
        // calculation sees the new positions.
        shadowOf(Looper.getMainLooper()).idle();
        tocar(pantalla, R.id.calcular);
        return mensaje();
    }

    @Test
    public void calcularDaElPuntajeYSuBanda() {
        // The prefix reuses the apgarResultado string. A sum of 0 is the first band and 1 to 4 the
        // second. (1, 0, 2, 2) sums to 5, which reaches the third band.
        assertEquals(texto(R.string.apgarResultado) + "0 puntos. " + texto(R.string.dehidratacionPuntaje1), calcular(0, 0, 0, 0));
        assertEquals(texto(R.string.apgarResultado) + "1 puntos. " + texto(R.string.dehidratacionPuntaje2), calcular(0, 0, 0, 1));
        assertEquals(texto(R.string.apgarResultado) + "4 puntos. " + texto(R.string.dehidratacionPuntaje2), calcular(2, 2, 0, 0));
        assertEquals(texto(R.string.apgarResultado) + "5 puntos. " + texto(R.string.dehidratacionPuntaje3), calcular(1, 0, 2, 2));
    }

    @Test
    public void infoAbreLaDescripcion() {
        DeshidratacionNinos pantalla = abrir(DeshidratacionNinos.class);
        ((Toolbar) pantalla.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.info, 0);
        assertEquals(texto(R.string.dehidratacionDialogo), mensaje());
    }
}
