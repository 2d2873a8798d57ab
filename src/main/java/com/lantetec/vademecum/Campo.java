package com.lantetec.vademecum;

import android.widget.TextView;

/**
 * Checks a field before the calculators parse it: an empty field and text that Double.parseDouble
 * cannot read, such as a lone "." or "-", count alike as a field without a number.
 */
final class Campo {
    private Campo() {
    }

    static boolean sinNumero(TextView campo) {
        try {
            Double.parseDouble(campo.getText().toString());
            return false;
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
