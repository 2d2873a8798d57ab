/*
 * Checks the read-only screens: each test opens one, gathers the texts and image resources on it
 * through contenido, then taps buttons or the info menu item and compares the latest dialog's
 * title and message with string resources. Buttons that lead elsewhere are checked by the class
 * name of the next started activity. contenido also asserts the action-bar title, so tests that
 * ignore its list still use it for that check.
 */
package com.lantetec.vademecum;

import static com.lantetec.vademecum.Pantalla.abrir;
import static com.lantetec.vademecum.Pantalla.mensaje;
import static com.lantetec.vademecum.Pantalla.siguiente;
import static com.lantetec.vademecum.Pantalla.tocar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LecturasTest {

    @Test
    public void informacionMuestraSusTextos() {
        Informacion a = abrir(Informacion.class);
        List<Object> contenido = contenido(a, R.string.informacion2);
        for (int texto : new int[]{R.string.informacionTexto, R.string.informacionTexto2, R.string.informacionTexto3, R.string.informacionTexto4}) {
            // The list mixes String texts and Integer resource ids; a String here matches only a
            // TextView's full text.
            assertTrue(contenido.contains(a.getString(texto)));
        }
    }

    @Test
    public void bristolMuestraSuImagenYSuDescripcion() {
        BristolHeces a = abrir(BristolHeces.class);
        List<Object> contenido = contenido(a, R.string.bristolHeces);
        // The int is boxed to Integer, so it equals the id recorded from the ImageView's drawable.
        assertTrue(contenido.contains(R.drawable.bristol));
        assertTrue(contenido.contains(a.getString(R.string.bristolHecesNota)));
        shadowOf(a).clickMenuItem(R.id.info);
        dialogo(a, R.string.bristolHecesTitulo, R.string.bristolHecesDialogo);
    }

    @Test
    public void quemadurasMuestraSusImagenesYSuDescripcion() {
        QuemadurasImagen a = abrir(QuemadurasImagen.class);
        List<Object> contenido = contenido(a, R.string.quemaduras);
        for (int imagen : new int[]{R.drawable.quemaduraadulto, R.drawable.ninosquemaduras, R.drawable.bebequemaduras}) {
            assertTrue(contenido.contains(imagen));
        }
        shadowOf(a).clickMenuItem(R.id.info);
        dialogo(a, R.string.quemadurasTitulo, R.string.quemadurasDialogo);
    }

    @Test
    public void croupMuestraElTextoDeCadaBoton() {
        Croup a = abrir(Croup.class);
        // Called only for its title check; the returned list is not used.
        contenido(a, R.string.croup);
        tocar(a, R.id.croupDiagnostico);
        dialogo(a, R.string.croupDiagnostico, R.string.croupDiagnosticoTexto);
        tocar(a, R.id.severa);
        dialogo(a, R.string.dhtsevera, R.string.croupSeveridad);
    }

    @Test
    public void croupValorarSeveridadAbreWestley() {
        Croup a = abrir(Croup.class);
        tocar(a, R.id.valorarSeveridad);
        // siguiente consumes the next started intent and returns its target class name, or null
        // when nothing was started.
        assertEquals(Westley.class.getName(), siguiente(a));
    }

    @Test
    public void gastroenteritisMuestraElTextoDeCadaBoton() {
        Gastroenteritis a = abrir(Gastroenteritis.class);
        contenido(a, R.string.gastroenteritistitulo);
        tocar(a, R.id.gastroenteritislaboratoriostitulo);
        dialogo(a, R.string.gastroenteritislaboratoriostitulo, R.string.gastroenteritislaboratoriostexto);
        tocar(a, R.id.moderado);
        dialogo(a, R.string.dhtmoderada, R.string.dhtmoderadatexto);
    }

    @Test
    public void gastroenteritisEscalaAbreDeshidratacion() {
        Gastroenteritis a = abrir(Gastroenteritis.class);
        tocar(a, R.id.gastroenteritisescala);
        assertEquals(DeshidratacionNinos.class.getName(), siguiente(a));
    }

    @Test
    public void neumoniaMuestraElTextoDeCadaBoton() {
        NeumoniaNinos a = abrir(NeumoniaNinos.class);
        contenido(a, R.string.neumoniadefinicionniños2);
        tocar(a, R.id.umbralestaquipnea);
        dialogo(a, R.string.umbralestaquipnea, R.string.umbralestaquipneatexto);
        tocar(a, R.id.neumoniaseveraniñossi);
        dialogo(a, R.string.neumoniaseveraniñossi, R.string.neumoniaseverasiniñostexto);
    }

    @Test
    public void otitisMuestraElTextoDeCadaBoton() {
        OtitisMediaAguda a = abrir(OtitisMediaAguda.class);
        contenido(a, R.string.otitistitulo);
        tocar(a, R.id.otitisamoxiciinasi);
        dialogo(a, R.string.otitisamoxiciinasi, R.string.otitisamoxiciinasitexto);
        tocar(a, R.id.otitisalergiano);
        dialogo(a, R.string.otitisalergiano, R.string.otitisalergiatexto);
    }

    /** Checks the bar's title and returns the texts and image resources on screen. */
    private static List<Object> contenido(AppCompatActivity a, int titulo) {
        assertEquals(a.getString(titulo), a.getSupportActionBar().getTitle().toString());
        List<Object> lista = new ArrayList<>();
        // Starts from the decor view so the toolbar and every content view are included.
        recorrer(a.getWindow().getDecorView(), lista);
        return lista;
    }

    /**
     * Depth-first walk that adds each TextView's text and each ImageView's drawable resource id,
     * with no visibility check, so hidden views count too.
     */
    private static void recorrer(View v, List<Object> lista) {
        if (v instanceof TextView) lista.add(((TextView) v).getText().toString());
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
            // Robolectric records the resource a drawable was loaded from, which lets the tests
            // assert which image is shown.
            lista.add(shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) recorrer(((ViewGroup) v).getChildAt(i), lista);
        }
    }

    private static void dialogo(AppCompatActivity a, int titulo, int texto) {
        // The title is looked up by the AppCompat alert id, so this works only for AppCompat alert
        // dialogs; any other dialog gives null and fails on the next line.
        TextView vista = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(a.getString(titulo), vista.getText().toString());
        // The message resource may hold HTML markup, so it is rendered to plain text first to
        // match what the dialog shows.
        assertEquals(Html.fromHtml(a.getString(texto)).toString(), mensaje());
    }
}
