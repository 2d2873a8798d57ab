/*
 * Robolectric tests for the Centor screen. Each case opens a fresh activity, taps one answer per
 * group, presses calcular and compares the dialog text with the expected score and band. One case
 * leaves a group unanswered and expects a toast, and another opens the info menu item and checks
 * the description dialog.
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
public class CentorTest {
    /**
     * Resolves the string and strips its HTML with Html.fromHtml, so it can be compared with the
     * plain text the dialog shows.
     */
    private static String texto(int id) {
        return Html.fromHtml(RuntimeEnvironment.getApplication().getString(id)).toString();
    }

    /**
     * Opens a new activity on each call, so no answers carry over between calls.
     */
    private static String calcular(int... ids) {
        Centor centor = abrir(Centor.class);
        for (int id : ids) {
            tocar(centor, id);
        }
        tocar(centor, R.id.calcular);
        return mensaje();
    }

    @Test
    public void calcularDaElPuntajeYSuBanda() {
        assertEquals("Puntaje de Centor: 3 puntos. " + texto(R.string.centorPuntaje3),
                calcular(R.id.años3, R.id.Exudadosi, R.id.ganglios1, R.id.Fiebre1, R.id.tos1));
        // Same answers as the line above except the age group, which raises the score from 3 to 4.
        assertEquals("Puntaje de Centor: 4 puntos. " + texto(R.string.centorPuntaje4),
                calcular(R.id.años2, R.id.Exudadosi, R.id.ganglios1, R.id.Fiebre1, R.id.tos1));
        assertEquals("Puntaje de Centor: 2 puntos. " + texto(R.string.centorPuntaje2),
                calcular(R.id.años1, R.id.Exudadosi, R.id.ganglios2, R.id.Fiebre2, R.id.tos2));
        assertEquals("Puntaje de Centor: 1 puntos. " + texto(R.string.centorPuntaje1),
                calcular(R.id.años2, R.id.Exudadono, R.id.ganglios2, R.id.Fiebre2, R.id.tos1));
    }

    @Test
    public void unGrupoSinRespuestaPideCompletar() {
        // With no answer in the tos group, no dialog appears, so mensaje returns null, and the
        // debesCompletar toast is shown instead.
        assertNull(calcular(R.id.años1, R.id.Exudadosi, R.id.ganglios1, R.id.Fiebre1));
        assertEquals(texto(R.string.debesCompletar), Pantalla.toast());
    }

    @Test
    public void infoAbreLaDescripcion() {
        Centor centor = abrir(Centor.class);
        ((Toolbar) centor.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.info, 0);
        assertEquals(texto(R.string.centorDialogo), mensaje());
    }
}
