/*
 * Robolectric tests for the last-period-based gestational age screen. Each case sets a date,
 * presses calculate and compares the result text with the week/day format or with the limit
 * messages.
 */
package com.lantetec.vademecum;

import static org.junit.Assert.assertEquals;

import android.widget.DatePicker;
import android.widget.TextView;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmbarazoTest {
    private final Embarazo pantalla = Pantalla.abrir(Embarazo.class);

    private String calcular(LocalDate fum) {
        ((DatePicker) pantalla.findViewById(R.id.fum_calendar))
                .updateDate(fum.getYear(), fum.getMonthOfYear() - 1, fum.getDayOfMonth());
        Pantalla.tocar(pantalla, R.id.fum_btn_calculate);
        return ((TextView) pantalla.findViewById(R.id.fum_txt_result)).getText().toString();
    }

    private String semanas(int dias) {
        return pantalla.getString(R.string.fum_result, dias / 7, dias % 7);
    }

    @Test
    public void fumDaLaEdadGestacionalHastaHoy() {
        LocalDate hoy = new LocalDate();
        assertEquals(semanas(45), calcular(hoy.minusDays(45)));
        assertEquals(semanas(0), calcular(hoy));
        // 356 days is 50 weeks and 6 days, the largest age that is still formatted. One more day
        // gives the over-50-weeks message.
        assertEquals(semanas(356), calcular(hoy.minusDays(356)));
        assertEquals(pantalla.getString(R.string.fum_result_greaterthan_50weeks), calcular(hoy.minusDays(357)));
    }

    @Test
    public void fumPosteriorAHoy() {
        // A date after today gives its own message instead of a negative age.
        assertEquals(pantalla.getString(R.string.fum_result_greaterthan_actualdate),
                calcular(new LocalDate().plusDays(1)));
    }
}
