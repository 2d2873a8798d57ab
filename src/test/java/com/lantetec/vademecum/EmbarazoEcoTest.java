/*
 * Robolectric tests for the ultrasound-based gestational age screen. calcular sets the scan date
 * and the "weeks.days" text, presses calculate and reads the result TextView. Expected values are
 * built with the same fum_result format, from a day count.
 */
package com.lantetec.vademecum;

import static org.junit.Assert.assertEquals;

import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmbarazoEcoTest {
    /**
     * JUnit creates a new instance for each test method, so calls within one test share this
     * activity.
     */
    private final EmbarazoEco pantalla = Pantalla.abrir(EmbarazoEco.class);
    private final LocalDate hoy = new LocalDate();

    /**
     * Joda months run from 1 to 12 but DatePicker months from 0 to 11, which is why one is
     * subtracted.
     */
    private String calcular(LocalDate eco, String semanas) {
        ((DatePicker) pantalla.findViewById(R.id.usg_datePicker))
                .updateDate(eco.getYear(), eco.getMonthOfYear() - 1, eco.getDayOfMonth());
        ((EditText) pantalla.findViewById(R.id.usg_editText)).setText(semanas);
        Pantalla.tocar(pantalla, R.id.usg_btn_calculate);
        return ((TextView) pantalla.findViewById(R.id.usg_txt_result)).getText().toString();
    }

    private String semanas(int dias) {
        // Example: 69 days formats as 9 weeks and 6 days.
        return pantalla.getString(R.string.fum_result, dias / 7, dias % 7);
    }

    @Test
    public void ecografiaYSemanasDanLaEdadDeHoy() {
        // "8.3" is 8 weeks and 3 days at a scan taken 10 days ago, so 56 + 3 + 10 = 69 days today.
        assertEquals(semanas(8 * 7 + 3 + 10), calcular(hoy.minusDays(10), "8.3"));
        assertEquals(semanas(20 * 7), calcular(hoy, "20"));
        assertEquals(semanas(50 * 7 + 6), calcular(hoy, "50.6"));
    }

    @Test
    public void mensajesDeDatosFueraDeRango() {
        // 50.6 is accepted with a scan from today, but a scan from a day earlier pushes the age
        // past that limit.
        assertEquals(pantalla.getString(R.string.usg_days_excess), calcular(hoy.minusDays(1), "50.6"));
        // The day part 7 is outside the 0–6 range, so the format error is shown.
        assertEquals(pantalla.getString(R.string.usg_wrong_weeks_format), calcular(hoy, "8.7"));
        assertEquals(pantalla.getString(R.string.usg_wrong_date), calcular(hoy.plusDays(1), "8.3"));
    }

    @Test
    public void semanasVacias() {
        assertEquals(pantalla.getString(R.string.usg_error_weeks), calcular(hoy, ""));
    }

    @Test
    public void semanasQueNoSeLeenDejanElAviso() {
        String aviso = pantalla.getString(R.string.usg_instructions_two);
        assertEquals(aviso, calcular(hoy, "."));
        // A valid calculation in between checks that a later unreadable input replaces the old
        // result with the notice instead of leaving it on screen.
        calcular(hoy, "8.3");
        assertEquals(aviso, calcular(hoy, "."));
    }
}
