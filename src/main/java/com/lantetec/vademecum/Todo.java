/*
 * Shows a list of clinical scales and calculators whose titles come from string resources, and
 * opens the matching activity when a row is tapped. The click handler reads the tapped row's text
 * and compares it with the same resources used to fill the list, so the text is the only link
 * between a row and its target activity. Each launch and each exit through Up or Back plays a fade
 * transition. The class also holds a query filter for the list adapter and a rewarded-ad display
 * that runs only if an ad is present. It also pauses and resumes a banner when one is set, and has
 * a helper for HTML dialogs.
 */
package com.lantetec.vademecum;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;

public class Todo extends AppCompatActivity {

SearchView searchView;


ListView listaDefiniciones;
ArrayList<String> lista;
/**
 * Built over datos in onCreate; onQueryTextChange filters through it, so it must exist before any
 * query arrives.
 */
ArrayAdapter<String> adaptador;

    private RewardedAd mRewardedAd;
    private AdView adView;

@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_todo);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The toolbar set just above supplies the action bar whose Up button is handled in
        // onSupportNavigateUp.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.clc);


        listaDefiniciones = findViewById(R.id.listaDefiniciones);
        lista = new ArrayList<>();

        // The order of the add calls is the order rows appear on screen; each title added here
        // needs a matching check in the click handler, which compares against the same resource.
        ArrayList<String> datos = new ArrayList<String>();


        datos.add(getResources().getString(R.string.apgar));
        datos.add(getResources().getString(R.string.pas));
        datos.add(getResources().getString(R.string.bristolHeces));
        datos.add(getResources().getString(R.string.centor));
        datos.add(getResources().getString(R.string.unidadesConversion));


datos.add(getResources().getString(R.string.deshidratacionNiños));
        datos.add(getResources().getString(R.string.edadGestacionalsubTitulo22));
        datos.add(getResources().getString(R.string.edadGestacionalsubTitulo33));
        datos.add(getResources().getString(R.string.GlasgowN));
        datos.add(getResources().getString(R.string.kocher));
        datos.add(getResources().getString(R.string.quemaduras));
        datos.add(getResources().getString(R.string.indicem));
        datos.add(getResources().getString(R.string.meningitis));

datos.add(getResources().getString(R.string.parklandLista));
        datos.add(getResources().getString(R.string.pecarnMenores));
        datos.add(getResources().getString(R.string.pecarnMayores));
        datos.add(getResources().getString(R.string.romaNiños));

datos.add(getResources().getString(R.string.Schwartz));
        datos.add(getResources().getString(R.string.sirs));
        datos.add(getResources().getString(R.string.snellen));
        datos.add(getResources().getString(R.string.westley));
        datos.add(getResources().getString(R.string.wood));


        // The adapter wraps datos, so the rows shown are exactly these titles until a filter
        // narrows them.
        adaptador=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, datos);

        listaDefiniciones.setAdapter(adaptador);
// Compares the tapped text, ignoring case, with each title resource; every check that matches
// overwrites intent, so if two resources held equal text the last matching check would decide the
// target. The fade override follows startActivity so it applies to that launch.
listaDefiniciones.setOnItemClickListener((parent,view,position,id) -> {
        String seleccion=listaDefiniciones.getItemAtPosition(position).toString();
        Intent intent=null;
            if (seleccion.equalsIgnoreCase(getResources().getString(R.string.unidadesConversion))){intent = new Intent(this,UnidadesConversion.class);}
            if (seleccion.equalsIgnoreCase(getResources().getString(R.string.pas))){intent = new Intent(this,ApendicitisNinos.class);}
            if (seleccion.equalsIgnoreCase(getResources().getString(R.string.apgar))){intent = new Intent(this,Apgar.class);}
            if (seleccion.equalsIgnoreCase(getResources().getString(R.string.centor))){intent = new Intent(this,Centor.class);}
            if (seleccion.equalsIgnoreCase(getResources().getString(R.string.indicem))){intent = new Intent(this,IndiceMasaCorporal.class);}
            if (seleccion.equalsIgnoreCase(getResources().getString(R.string.deshidratacionNiños))){intent = new Intent(this,DeshidratacionNinos.class);}
            if (seleccion.equalsIgnoreCase(getResources().getString(R.string.wood))){intent = new Intent(this,WoodDownesBronquiolitiis.class);}
            if (seleccion.equalsIgnoreCase(getResources().getString(R.string.GlasgowN))){intent = new Intent(this,GlasgowNinos.class);}
            if (seleccion.equalsIgnoreCase(getResources().getString(R.string.meningitis))){intent = new Intent(this,MeningitisNinos.class);}

            if (seleccion.equalsIgnoreCase(getResources().getString(R.string.pecarnMayores))){intent = new Intent(this,PecarnTacMayoresDos.class);}
            if (seleccion.equalsIgnoreCase(getResources().getString(R.string.pecarnMenores))){intent = new Intent(this,PecarnTacMenoresDos.class);}
            // The two gestational age entries are told apart only by their subtitle strings and
            // lead to different activities.
            if (seleccion.equalsIgnoreCase(getResources().getString(R.string.edadGestacionalsubTitulo22))){intent= new Intent(this,Embarazo.class);}
            if (seleccion.equalsIgnoreCase(getResources().getString(R.string.edadGestacionalsubTitulo33))){intent= new Intent(this,EmbarazoEco.class);}
            if (seleccion.equalsIgnoreCase(getResources().getString(R.string.parklandLista))){intent = new Intent(this,Parkland.class);}
            if (seleccion.equalsIgnoreCase(getResources().getString(R.string.kocher))){intent= new Intent(this,KocherArtritisSeptica.class);}
            if (seleccion.equalsIgnoreCase(getResources().getString(R.string.quemaduras))){intent= new Intent(this,QuemadurasImagen.class);}
            if (seleccion.equalsIgnoreCase(getResources().getString(R.string.westley))){intent = new Intent(this,Westley.class);}

            if (seleccion.equalsIgnoreCase(getResources().getString(R.string.Schwartz))){intent = new Intent(this,Schwartz.class);}

            if (seleccion.equalsIgnoreCase(getResources().getString(R.string.romaNiños))){intent = new Intent(this,RomaIVestrenimientoNinos.class);}
            if (seleccion.equalsIgnoreCase(getResources().getString(R.string.sirs))){intent = new Intent(this,SIRS.class);}
            if (seleccion.equalsIgnoreCase(getResources().getString(R.string.snellen))){intent = new Intent(this,Snellen.class);}
            if (seleccion.equalsIgnoreCase(getResources().getString(R.string.bristolHeces))){intent = new Intent(this,BristolHeces.class);}

            startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        });
}




/**
 * Shows the rewarded ad only when mRewardedAd is set; otherwise a short toast says it is not ready
 * yet. When the user earns the reward, the listener reads its amount and type from the RewardItem.
 */
private void showRewardAds() {
        if (mRewardedAd != null) {
        mRewardedAd.show(this, new OnUserEarnedRewardListener() {
public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        // Handle the reward.
        int rewardAmount = rewardItem.getAmount();
        String rewardType = rewardItem.getType();
        }
        });
        } else {
        Toast.makeText(this, "Reward ads is not ready yet", Toast.LENGTH_SHORT).show();
        }
        }


        public static final String TAG ="Mainactivity";



        /**
         * Passes the text to the adapter's filter, which runs asynchronously and then updates the
         * visible rows; returning false leaves the SearchView's default handling in place.
         */
        public boolean onQueryTextChange(String text) {
        adaptador.getFilter().filter(text);
        return false;
        }






        /**
         * Up goes through onBackPressed so it gets the same fade and finish as the Back key.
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


/** Called when leaving the activity */
@Override
public void onPause() {
        // Both lifecycle hooks skip the banner while adView is null.
        if (adView != null) {
        adView.pause();
        }
        super.onPause();
        }

/** Called when returning to the activity */
@Override
public void onResume() {
        super.onResume();
        if (adView != null) {
        adView.resume();
        }
        }

/**
 * Shows a dialog whose title is wrapped in a coloured font tag and whose message is parsed as
 * HTML; the OK button only closes it.
 */
public void dialogo(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Todo.this,R.style.CustomDialogTheme);

        String titulo = "<font color='#D81B60'>" + title+ "</font>";

        builder.setTitle(Html.fromHtml(titulo));

        builder.setMessage(Html.fromHtml(message));
        builder.setPositiveButton("OK", (dialog, which) -> {
        // Do nothing
        });

        builder.show();

        }

        }
