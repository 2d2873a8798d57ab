/*
 * Finds the launcher activity through the package manager instead of naming a class, so the test
 * follows whatever the manifest declares. The view tree is walked and drawn only after setup,
 * visibility and an idle main looper, so both see the first screen as it is shown.
 */
package com.lantetec.vademecum;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app as its launcher would, under Robolectric (the app's host here): prints the texts
 * on screen and saves a screenshot to target/inicio.png. Run: mvn -B test -Dtest=Inicio
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Inicio {

    @Test
    public void iniciar() throws Exception {
        android.content.Context contexto = RuntimeEnvironment.getApplication();
        Intent lanzador = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(contexto.getPackageName());
        // Takes the first match, and throws if the package declares no launcher activity.
        ResolveInfo info = contexto.getPackageManager().queryIntentActivities(lanzador, 0).get(0);
        Class<? extends Activity> pantalla = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // visible() attaches the window so the decor view gets a real size; without it the width
        // and height below would be zero and createBitmap would throw.
        Activity activity = Robolectric.buildActivity(pantalla, lanzador).setup().visible().get();

        View raiz = activity.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        imprimir(raiz);
        Bitmap imagen = Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888);
        raiz.draw(new Canvas(imagen));
        // The path is relative to the working directory, so the target folder must already exist.
        try (FileOutputStream salida = new FileOutputStream("target/inicio.png")) {
            imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
        }
        System.out.println("Captura: target/inicio.png");
    }

    private void imprimir(View vista) throws IOException {
        // A hidden or gone view is skipped together with its whole subtree.
        if (vista.getVisibility() != View.VISIBLE) {
            return;
        }
        if (vista instanceof TextView) {
            CharSequence texto = ((TextView) vista).getText();
            CharSequence pista = ((TextView) vista).getHint();
            // Prints the text, or the hint in brackets when the field is empty, so empty inputs
            // still appear in the output.
            if (texto.length() > 0) {
                System.out.println(texto);
            } else if (pista != null) {
                System.out.println("[" + pista + "]");
            }
        }
        if (vista instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
                imprimir(((ViewGroup) vista).getChildAt(i));
            }
        }
    }
}
