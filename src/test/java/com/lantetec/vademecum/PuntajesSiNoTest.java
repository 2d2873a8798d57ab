/*
 * Tests six yes/no score screens by tapping answer buttons and reading the result alert. calcular
 * opens a new screen on every call, answers 'no' to a prefix of pairs and 'sí' to chosen ones, and
 * stores the screen in pantalla so verifica can read its string resources. Each case pairs a set
 * of answers with an expected total and result string, and one test leaves the last pair blank.
 */
package com.lantetec.vademecum;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.startsWith;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The six yes/no score screens: calcular on a set of answers, and an unanswered pair. */
@RunWith(RobolectricTestRunner.class)
// Legacy graphics takes seconds per tap here: each checked MaterialButton in a toggle group
// recomputes its rounded outline through Path.op, which the legacy shadow does with java.awt.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuntajesSiNoTest {

    /**
     * Index i holds pair i+1; the score screens use at most eight pairs, and meningitis has its
     * own five.
     */
    private static final int[] SI = {R.id.si1, R.id.si2, R.id.si3, R.id.si4, R.id.si5, R.id.si6, R.id.si7, R.id.si8};
    private static final int[] NO = {R.id.no1, R.id.no2, R.id.no3, R.id.no4, R.id.no5, R.id.no6, R.id.no7, R.id.no8};
    private static final int[] SI_MENINGITIS = {R.id.tincionsi, R.id.neutrofilosLcrsi, R.id.proteinassi, R.id.neutrofilosSpsi, R.id.convulsionsi};
    private static final int[] NO_MENINGITIS = {R.id.tincionno, R.id.neutrofilosLcrno, R.id.proteinasno, R.id.neutrofilosSpno, R.id.convulsionno};

    private Activity pantalla;

    /** Opens the screen, answers "no" to the first n pairs, then "sí" to the listed ones (1-based), taps calcular. */
    private String calcular(Class<? extends Activity> clase, int[] si, int[] no, int n, int... sies) {
        // ShadowDialog keeps the latest dialog across screens, so it is dismissed first; otherwise
        // a screen that opens no alert would return the previous screen's message.
        Dialog anterior = ShadowDialog.getLatestDialog();
        if (anterior != null) {
            anterior.dismiss();
        }
        pantalla = Pantalla.abrir(clase);
        for (int i = 0; i < n; i++) {
            Pantalla.tocar(pantalla, no[i]);
        }
        for (int s : sies) {
            // Tapping sí after the earlier no switches that pair; the numbers are 1-based, so 1
            // means si[0].
            Pantalla.tocar(pantalla, si[s - 1]);
        }
        Pantalla.tocar(pantalla, R.id.calcular);
        return Pantalla.mensaje();
    }

    private void verifica(String mensaje, String total, int respuesta) {
        assertThat(mensaje, containsString(total + " puntos"));
        assertThat(mensaje, containsString(pantalla.getString(respuesta)));
    }

    @Test
    public void apendicitisSumaPuntosYBandas() {
        // Items 2, 3 and 4 give 3 points but items 1, 6 and 7 give 4, so the weights differ; 3
        // points fall in the first band, 4 and 6 in the second and 7 in the third.
        verifica(calcular(ApendicitisNinos.class, SI, NO, 8, 2, 3, 4), "PAS: 3", R.string.pasRespuesta1);
        verifica(calcular(ApendicitisNinos.class, SI, NO, 8, 1, 6, 7), "PAS: 4", R.string.pasRespuesta2);
        verifica(calcular(ApendicitisNinos.class, SI, NO, 8, 5, 8, 2, 3, 4), "PAS: 6", R.string.pasRespuesta2);
        verifica(calcular(ApendicitisNinos.class, SI, NO, 8, 1, 5, 6, 7, 8), "PAS: 7", R.string.pasRespuesta3);
    }

    @Test
    public void kocherCadaCuentaSuProbabilidad() {
        int[] respuestas = {R.string.kocherRespuesta1, R.string.kocherRespuesta2, R.string.kocherRespuesta3,
                R.string.kocherRespuesta4, R.string.kocherRespuesta5};
        // Row k sets k answers to sí, so k points select the k-th result; the single sí in row 1
        // is item 4.
        int[][] sies = {{}, {4}, {1, 2}, {1, 2, 3}, {1, 2, 3, 4}};
        for (int k = 0; k <= 4; k++) {
            String mensaje = calcular(KocherArtritisSeptica.class, SI, NO, 4, sies[k]);
            assertThat(mensaje, startsWith(k + " puntos"));
            assertThat(mensaje, containsString(pantalla.getString(respuestas[k])));
        }
    }

    @Test
    public void meningitisCeroEsMuyBajoRiesgo() {
        // Items weigh differently: item 2 alone gives 1, item 1 alone gives 2, and items 3 to 5
        // together give 3; 0 maps to meningitisResultado1 and the rest to meningitisResultado2.
        verifica(calcular(MeningitisNinos.class, SI_MENINGITIS, NO_MENINGITIS, 5), ": 0", R.string.meningitisResultado1);
        verifica(calcular(MeningitisNinos.class, SI_MENINGITIS, NO_MENINGITIS, 5, 2), ": 1", R.string.meningitisResultado2);
        verifica(calcular(MeningitisNinos.class, SI_MENINGITIS, NO_MENINGITIS, 5, 1), ": 2", R.string.meningitisResultado2);
        verifica(calcular(MeningitisNinos.class, SI_MENINGITIS, NO_MENINGITIS, 5, 3, 4, 5), ": 3", R.string.meningitisResultado2);
    }

    /**
     * Both pecarn screens share the Menores answer strings; each prefix is trimmed so that spaces
     * around the resource text do not break startsWith.
     */
    private void pecarn(Class<? extends Activity> clase, int prefijo) {
        for (int i = 1; i <= 7; i++) {
            String mensaje = calcular(clase, SI, NO, 7, i);
            assertThat(mensaje, startsWith(pantalla.getString(prefijo).trim()));
            // Criteria 1 to 3 alone give the first answer, and criteria 4 to 7 alone give the
            // second.
            assertThat("criterio " + i, mensaje, containsString(pantalla.getString(
                    i <= 3 ? R.string.pecarnMenoresRespuesta1 : R.string.pecarnMenoresRespuesta2)));
        }
        // With 7 and 3 together the first answer wins, and with no sí at all the third answer
        // shows.
        assertThat(calcular(clase, SI, NO, 7, 7, 3), containsString(pantalla.getString(R.string.pecarnMenoresRespuesta1)));
        assertThat(calcular(clase, SI, NO, 7), containsString(pantalla.getString(R.string.pecarnMenoresRespuesta3)));
    }

    @Test
    public void pecarnMenoresAltoIntermedioNinguno() {
        pecarn(PecarnTacMenoresDos.class, R.string.pecarnMenoresResultado);
    }

    @Test
    public void pecarnMayoresAltoIntermedioNinguno() {
        pecarn(PecarnTacMayoresDos.class, R.string.pecarnMayoresResultado);
    }

    @Test
    public void romaCumpleConDosCriterios() {
        // One sí (item 6) scores 1 with romaNiñosRespuesta2, and two (items 1 and 3) score 2 with
        // romaNiñosRespuesta1.
        verifica(calcular(RomaIVestrenimientoNinos.class, SI, NO, 6, 6), "1", R.string.romaNiñosRespuesta2);
        verifica(calcular(RomaIVestrenimientoNinos.class, SI, NO, 6, 1, 3), "2", R.string.romaNiñosRespuesta1);
    }

    @Test
    public void unaPreguntaSinResponderDaElAviso() {
        // Each row holds the screen class, the sí ids, the no ids and the pair count.
        Object[][] pantallas = {{ApendicitisNinos.class, SI, NO, 8}, {KocherArtritisSeptica.class, SI, NO, 4},
                {MeningitisNinos.class, SI_MENINGITIS, NO_MENINGITIS, 5}, {PecarnTacMenoresDos.class, SI, NO, 7},
                {PecarnTacMayoresDos.class, SI, NO, 7}, {RomaIVestrenimientoNinos.class, SI, NO, 6}};
        for (Object[] p : pantallas) {
            @SuppressWarnings("unchecked") Class<? extends Activity> clase = (Class<? extends Activity>) p[0];
            int n = (Integer) p[3];
            // Only the last pair is left unanswered.
            ShadowToast.reset();
            // Answering n − 1 pairs leaves the last one blank, so no alert opens and the toast
            // asks to complete the form; the reset above keeps an earlier screen's toast from
            // passing the check.
            assertNull(clase.getSimpleName(), calcular(clase, (int[]) p[1], (int[]) p[2], n - 1));
            assertEquals(pantalla.getString(R.string.debesCompletar), Pantalla.toast());
        }
    }
}
