/*
 * Shows a static layout under a toolbar whose info menu item opens a dialog of text from string
 * resources. onCreateOptionsMenu puts the menu on the toolbar, and onOptionsItemSelected reacts to
 * the info item by calling dialogo.
 */
package com.lantetec.vademecum;

import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class BristolHeces extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bristol_heces);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.bristolHeces);
        }
    }

    public void dialogo(String titulo, String Mensaje){
        // Uses CustomDialogTheme and a different title color from the calculator screens' result
        // dialogs; the message is parsed as HTML.
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
        alert.setTitle(Html.fromHtml("<font color='#D81B60'>" + titulo + "</font>"));

        alert.setMessage(Html.fromHtml(Mensaje));
        alert.setPositiveButton("OK", (dialog, which) -> {
        });
        alert.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflar el menú personalizado con el icono en la barra de herramientas (Toolbar)
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the info item opens the dialog; every item, this one included, is still passed on
        // to the default handler, whose result is returned.
        if (item.getItemId() == R.id.info) {

            dialogo(getResources().getString(R.string.bristolHecesTitulo),getResources().getString(R.string.bristolHecesDialogo));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow and the back button both end here and close with the fade.
        onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
