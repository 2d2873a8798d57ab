/*
 * Lists treatment algorithms titled by string resources and, when a row is tapped, compares its
 * text with those resources to start the matching activity with a fade transition. Up and Back
 * both finish the screen with the same fade.
 */
package com.lantetec.vademecum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public class TodoAlgoritmos extends AppCompatActivity {

SearchView searchView;

ListView listaDefiniciones;
ArrayList<String> lista;
ArrayAdapter<String> adaptador;


@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todo_algoritmos);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The action bar is checked for null before the Up button and title are set, so a layout
        // without a usable toolbar does not stop onCreate.
        if (actionBar != null) {
            // Show the Up button in the action bar.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Algoritmos");
        }

        listaDefiniciones = findViewById(R.id.listaDefiniciones);

        lista = new ArrayList<>();
        // Rows appear in the order they are added; each title must also have a matching check in
        // the click handler below, which compares against the same resource.
        ArrayList<String> datos = new ArrayList<String>();

        datos.add(getResources().getString(R.string.croup));
        datos.add(getResources().getString(R.string.gastroenteritistitulo));

        datos.add(getResources().getString(R.string.neumoniadefinicionniños2));

        datos.add(getResources().getString(R.string.otitistitulo));

        adaptador=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, datos);

        listaDefiniciones.setAdapter(adaptador);

// The tapped row's text is compared, ignoring case, with each title resource, and the last
// matching check sets the intent. The fade set after startActivity applies to the launch of the
// chosen screen.
listaDefiniciones.setOnItemClickListener(new AdapterView.OnItemClickListener() {
public void onItemClick(AdapterView<?> parent, View view,
        int position, long id) {
        String seleccion=listaDefiniciones.getItemAtPosition(position).toString();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        Intent intent=null;
            if (seleccion.equalsIgnoreCase(getResources().getString(R.string.gastroenteritistitulo))){intent = new Intent(TodoAlgoritmos.this,Gastroenteritis.class);}
            if (seleccion.equalsIgnoreCase(getResources().getString(R.string.croup))){intent = new Intent(TodoAlgoritmos.this,Croup.class);}
            if (seleccion.equalsIgnoreCase(getResources().getString(R.string.neumoniadefinicionniños2))){intent = new Intent(TodoAlgoritmos.this,NeumoniaNinos.class);}
            if (seleccion.equalsIgnoreCase(getResources().getString(R.string.otitistitulo))){intent = new Intent(TodoAlgoritmos.this,OtitisMediaAguda.class);}

            startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }

        });

}

/**
 * Delegates to onBackPressed so the Up button and the Back key leave the screen the same way.
 */
@Override
public boolean onSupportNavigateUp(){
        onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        return false;
        }

/**
 * Runs the default back handling, sets the fade for the exit and finishes the activity.
 */
@Override
public void onBackPressed(){
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
        }
}
