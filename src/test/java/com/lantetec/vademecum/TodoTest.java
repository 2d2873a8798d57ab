/*
 * Opens the two list screens and checks, row by row, which screen each entry starts. filasAbren
 * first compares the row count with the expected classes, then clicks each position in order.
 */
package com.lantetec.vademecum;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TodoTest {

    /** Taps each row of the list in turn and checks the screen it starts. */
    private void filasAbren(Activity activity, Class<?>... pantallas) {
        ListView lista = activity.findViewById(R.id.listaDefiniciones);
        // An added or dropped row fails here before any click, since the classes are matched to
        // rows only by position.
        assertEquals(pantallas.length, lista.getCount());
        for (int i = 0; i < pantallas.length; i++) {
            lista.performItemClick(null, i, i);
            // The row's text labels the failure, and the started screen is compared by its class
            // name.
            assertEquals(lista.getItemAtPosition(i).toString(), pantallas[i].getName(), Pantalla.siguiente(activity));
        }
    }

    @Test
    public void todoListsItsCalculators() {
        Todo todo = Pantalla.abrir(Todo.class);
        // The main list also carries the clc title in its action bar.
        assertEquals(todo.getString(R.string.clc), todo.getSupportActionBar().getTitle());
        filasAbren(todo, Apgar.class, ApendicitisNinos.class, BristolHeces.class, Centor.class,
                UnidadesConversion.class, DeshidratacionNinos.class, Embarazo.class, EmbarazoEco.class,
                GlasgowNinos.class, KocherArtritisSeptica.class, QuemadurasImagen.class, IndiceMasaCorporal.class,
                MeningitisNinos.class, Parkland.class, PecarnTacMenoresDos.class, PecarnTacMayoresDos.class,
                RomaIVestrenimientoNinos.class, Schwartz.class, SIRS.class, Snellen.class, Westley.class,
                WoodDownesBronquiolitiis.class);
    }

    @Test
    public void todoAlgoritmosListsItsGuides() {
        filasAbren(Pantalla.abrir(TodoAlgoritmos.class), Croup.class, Gastroenteritis.class, NeumoniaNinos.class,
                OtitisMediaAguda.class);
    }
}
