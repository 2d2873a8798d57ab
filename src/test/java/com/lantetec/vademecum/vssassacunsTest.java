/*
 * Walks the vaccination schedule spinner through ten positions, from recienTexto to mujeresTexto,
 * and checks that calculating shows each position's schedule text. A second test checks that the
 * toolbar info item shows the description.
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
public class vssassacunsTest {
    private static String texto(int id) {
        // Not trimmed, because the message must equal the resource text exactly as Html.fromHtml
        // renders it.
        return Html.fromHtml(RuntimeEnvironment.getApplication().getString(id)).toString();
    }

    @Test
    public void cadaEdadDaSusVacunas() {
        int[] vacunas = {R.string.recienTexto, R.string.meses2Texto, R.string.meses4Texto, R.string.meses6Texto,
                R.string.meses7Texto, R.string.meses12Texto, R.string.meses18Texto, R.string.años5Texto,
                R.string.años9Texto, R.string.mujeresTexto};
        vssassacuns pantalla = abrir(vssassacuns.class);
        // Position i must map to vacunas[i], so the array follows the spinner order.
        for (int i = 0; i < vacunas.length; i++) {
            ((Spinner) pantalla.findViewById(R.id.spinnerBebida1)).setSelection(i);
            // Lets the posted selection callback run before calcular is tapped.
            shadowOf(Looper.getMainLooper()).idle();
            tocar(pantalla, R.id.calcular);
            assertEquals(texto(vacunas[i]), mensaje());
        }
    }

    @Test
    public void infoAbreLaDescripcion() {
        vssassacuns pantalla = abrir(vssassacuns.class);
        ((Toolbar) pantalla.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.info, 0);
        assertEquals(texto(R.string.vacunacionEsquemaDialogo), mensaje());
    }
}
