/*
 * Tests the dose calculator screen: a medicine picker dialog with a filter, four numeric fields, a
 * millilitres-or-drops toggle, unit buttons, a description panel, floating buttons and menu items.
 * @Before opens a fresh MainActivity for every test, so unit buttons toggled in one test do not
 * carry over. Results are read from the message of the alert that calcular opens, and doses are
 * checked by the tail of that message.
 */
package com.lantetec.vademecum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void abrir() {
        activity = Pantalla.abrir(MainActivity.class);
    }

    private String texto(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String cadena(int id) {
        return activity.getString(id);
    }

    /** Fills peso, dosis, volumen and concentracion, picks the name and si or no, and taps calcular. */
    private String calcular(int nombre, boolean gotas, String... campos) {
        // The fields are, in order, peso, dosis, volumen and concentracion, so campos must hold at
        // least four values.
        int[] ids = {R.id.espacio1, R.id.espacio2, R.id.espacio3, R.id.espacio4};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(campos[i]);
        }
        ((TextView) activity.findViewById(R.id.testView)).setText(cadena(nombre));
        // Taps the wanted toggle only when it is not already checked, because a tap on a checked
        // button would toggle it again.
        if (!((MaterialButton) activity.findViewById(gotas ? R.id.si : R.id.no)).isChecked()) {
            Pantalla.tocar(activity, gotas ? R.id.si : R.id.no);
        }
        // Dismissing the last alert makes mensaje return null unless this tap opens a new one,
        // since mensaje ignores dialogs that are not showing.
        Dialog anterior = ShadowDialog.getLatestDialog();
        if (anterior != null) {
            anterior.dismiss();
        }
        Pantalla.tocar(activity, R.id.calcular);
        return Pantalla.mensaje();
    }

    private ListView filas(Dialog dialog) {
        return dialog.findViewById(R.id.list_view);
    }

    @Test
    public void selectorListsFiltersAndWritesTheChosenName() throws InterruptedException {
        Pantalla.tocar(activity, R.id.testView);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView lista = filas(dialog);
        assertEquals(111, lista.getCount());
        assertEquals(cadena(R.string.medicamentos36), lista.getItemAtPosition(0));
        assertEquals(cadena(R.string.medicamentos9), lista.getItemAtPosition(1));
        assertEquals(cadena(R.string.medicamentos110), lista.getItemAtPosition(110));
        // Lower-casing the names before adding them to a set makes the count of 111 prove that no
        // two names differ only by case.
        Set<String> nombres = new HashSet<>();
        for (int i = 0; i < lista.getCount(); i++) {
            nombres.add(lista.getItemAtPosition(i).toString().toLowerCase());
        }
        assertEquals(111, nombres.size());

        ((EditText) dialog.findViewById(R.id.edit_text)).setText("cefu");
        // Filtering runs off the main thread, so the loop sleeps and idles the main looper up to
        // 200 times, about 2 seconds, until exactly one row is left.
        for (int i = 0; i < 200 && lista.getAdapter().getCount() != 1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, lista.getAdapter().getCount());
        // Clicks the only remaining row; the asserts then expect medicamentos12 in testView and
        // the dialog closed.
        lista.performItemClick(null, 0, 0);
        assertEquals(cadena(R.string.medicamentos12), texto(R.id.testView));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void descriptionPanelShowsAndResets() {
        ((TextView) activity.findViewById(R.id.testView)).setText(cadena(R.string.medicamentos1));
        Pantalla.tocar(activity, R.id.calcularMedicamentos);
        View panel = activity.findViewById(R.id.LinearLayoutCirugiaInvisible);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(cadena(R.string.medicamentosDialogo1), texto(R.id.texto));

        // Quitar hides the panel as INVISIBLE rather than GONE, empties the text and puts the
        // picker back to medicamentos36, the list's first name.
        Pantalla.tocar(activity, R.id.quitarMedicamentos);
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertEquals("", texto(R.id.texto));
        assertEquals(cadena(R.string.medicamentos36), texto(R.id.testView));
    }

    @Test
    public void calcularGivesMillilitresOrDrops() {
        // 6.25 mL = 10 × 15 × 5 / 120, that is, weight times dose times volume over concentration.
        String ml = calcular(R.string.medicamentos1, false, "10", "15", "5", "120");
        assertTrue(ml, ml.startsWith(cadena(R.string.medicamentosSeleccion) + cadena(R.string.medicamentos1)
                + cadena(R.string.suspension)));
        assertTrue(ml, ml.endsWith("6.25 mL"));
        // 125.0 gotas is 20 times the 6.25 mL that the same inputs give.
        assertTrue(calcular(R.string.medicamentos9, true, "10", "15", "5", "120").endsWith("125.0 gotas"));
    }

    @Test
    public void unitButtonsApplyTheirFactorsInEveryBlock() {
        Pantalla.tocar(activity, R.id.botonPeso);
        assertEquals(cadena(R.string.lb), texto(R.id.botonPeso));
        // 22 lb is about 9.979 kg, so 9.979 × 15 × 5 / 120 ≈ 6.24 mL, and 20 times the unrounded
        // 6.237 gives 124.74 gotas.
        assertTrue(calcular(R.string.medicamentos1, false, "22", "15", "5", "120").endsWith("6.24 mL"));
        assertTrue(calcular(R.string.medicamentos38, false, "22", "15", "5", "120").endsWith("6.24 mL"));
        assertTrue(calcular(R.string.medicamentos9, true, "22", "15", "5", "120").endsWith("124.74 gotas"));

        Pantalla.tocar(activity, R.id.botonGrmos);
        assertEquals(cadena(R.string.gramos), texto(R.id.botonGrmos));
        // With pounds still on, 2200 lb ≈ 997.9 kg; 6.24 comes out only if the 12 is read as 12 g
        // = 12000 mg: 997.9 × 15 × 5 / 12000 ≈ 6.24.
        assertTrue(calcular(R.string.medicamentos38, false, "2200", "15", "5", "12").endsWith("6.24 mL"));

        Pantalla.tocar(activity, R.id.botonPeso);
        assertEquals(cadena(R.string.kg), texto(R.id.botonPeso));
        // Back to kg with gramos still on: 1000 × 15 × 5 / 12000 = 6.25 mL, and 125.0 gotas for
        // the drop form.
        assertTrue(calcular(R.string.medicamentos38, false, "1000", "15", "5", "12").endsWith("6.25 mL"));
        assertTrue(calcular(R.string.medicamentos36, true, "1000", "15", "5", "12").endsWith("125.0 gotas"));
    }

    @Test
    public void formsWithoutAResultSayWhy() {
        // Each alert holds only the reason string, with no dose in it.
        assertEquals(cadena(R.string.noGotas), calcular(R.string.medicamentos1, true, "10", "15", "5", "120"));
        assertEquals(cadena(R.string.medicmentoNosuspNoJrbe),
                calcular(R.string.medicamentos31, false, "10", "15", "5", "120"));
    }

    @Test
    public void emptyFieldsAreMarkedUntilTyped() {
        // With every field empty no alert opens, and each of the four TextInputLayouts shows the
        // literal error 'Campo requerido'.
        Pantalla.tocar(activity, R.id.calcular);
        assertNull(Pantalla.mensaje());
        int[] capas = {R.id.peso, R.id.dosis, R.id.volumen, R.id.concentracion};
        for (int capa : capas) {
            assertEquals("Campo requerido", ((TextInputLayout) activity.findViewById(capa)).getError().toString());
        }
        ((EditText) activity.findViewById(R.id.espacio1)).setText("10");
        assertFalse(((TextInputLayout) activity.findViewById(R.id.peso)).isErrorEnabled());
        assertTrue(((TextInputLayout) activity.findViewById(R.id.dosis)).isErrorEnabled());
        // A lone '.' counts as empty and marks peso again.
        assertNull(calcular(R.string.medicamentos1, false, ".", "15", "5", "120"));
        assertEquals("Campo requerido", ((TextInputLayout) activity.findViewById(R.id.peso)).getError().toString());
    }

    @Test
    public void floatingButtonsOpenTheirScreens() {
        int[] botones = {R.id.flot, R.id.flotUno, R.id.flotDos, R.id.flotTres, R.id.flotCuatro};
        Class<?>[] pantallas = {Todo.class, TodoAlgoritmos.class, pesoTalla.class, vssassacuns.class, LacteaFormula.class};
        // siguiente takes each started intent off the queue, so every tap is checked against its
        // own screen, in the order of the two arrays.
        for (int i = 0; i < botones.length; i++) {
            Pantalla.tocar(activity, botones[i]);
            assertEquals(pantallas[i].getName(), Pantalla.siguiente(activity));
        }
    }

    @Test
    public void menuItemsStartTheirIntents() {
        shadowOf(activity).clickMenuItem(R.id.calificar);
        Intent calificar = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.lantetec.vademecum", calificar.getDataString());

        shadowOf(activity).clickMenuItem(R.id.emercalc);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(activity).clickMenuItem(R.id.compartir);
        // Share and feedback start a chooser, so the real intent is read from the chooser's
        // EXTRA_INTENT.
        Intent compartir = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, compartir.getAction());
        assertEquals(cadena(R.string.compartirtexto), compartir.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(activity).clickMenuItem(R.id.informacion);
        assertEquals(Informacion.class.getName(), Pantalla.siguiente(activity));

        shadowOf(activity).clickMenuItem(R.id.feedback);
        Intent correo = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, correo.getAction());
        assertEquals("mailto:", correo.getDataString());
    }
}
