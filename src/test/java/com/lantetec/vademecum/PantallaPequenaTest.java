/*
 * Opens screens under small or landscape device qualifiers and checks that key views got the full
 * height they ask for, or that their text lines are not ellipsized.
 */
package com.lantetec.vademecum;

import static com.lantetec.vademecum.Pantalla.abrir;
import static com.lantetec.vademecum.Pantalla.tocar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Layout;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Small and landscape screens: inputs, Calcular and the result keep their whole size, or scroll. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class PantallaPequenaTest {
    /**
     * Re-measures the view at its laid-out width with unbounded height, and requires the laid-out
     * height to be positive and at least that need; for example, a view that wants 120 px but is
     * laid out at 96 px fails, and the message gives the class name and height.
     */
    private static void entero(Activity pantalla, int id) {
        View v = pantalla.findViewById(id);
        int alto = v.getHeight();
        v.measure(MeasureSpec.makeMeasureSpec(v.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertTrue(pantalla.getClass().getSimpleName() + " " + alto, alto > 0 && v.getMeasuredHeight() <= alto);
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    public void enHorizontalCalcularSeVeEntero() {
        entero(abrir(Apgar.class), R.id.calcular);
        entero(abrir(Westley.class), R.id.calcular);
        WoodDownesBronquiolitiis wood = abrir(WoodDownesBronquiolitiis.class);
        entero(wood, R.id.spinnerPercepcion);
        entero(wood, R.id.calcular);
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void enPantallaPequenaSeVenLaEdadGestacionalYLasEdadesDeCentor() {
        EmbarazoEco eco = abrir(EmbarazoEco.class);
        ((EditText) eco.findViewById(R.id.usg_editText)).setText("8.3");
        // The result text appears only after the calculation, so its height is checked after the
        // tap.
        tocar(eco, R.id.usg_btn_calculate);
        entero(eco, R.id.usg_txt_result);

        Centor centor = abrir(Centor.class);
        for (int id : new int[] {R.id.años1, R.id.años2, R.id.años3}) {
            Layout texto = ((TextView) centor.findViewById(id)).getLayout();
            // A zero ellipsis count on the last line means that line was not cut short with an
            // ellipsis.
            assertEquals(0, texto.getEllipsisCount(texto.getLineCount() - 1));
        }
    }
}
