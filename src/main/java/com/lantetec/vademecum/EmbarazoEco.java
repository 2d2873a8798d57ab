/*
 * Computes current gestational age from an ultrasound. The user enters the age measured at the
 * scan as weeks.days and picks the scan date, and the result adds the days elapsed since then. On
 * a click with a non-empty field, getUsersInput parses the age and builds day/month/year strings
 * for the scan date and today. calculateGA adds the elapsed days to the scanned age and splits the
 * total into weeks and leftover days, and setResult chooses the message. These steps share state
 * only through fields, several of them static, so their order matters. A banner ad is created once
 * its container is laid out and is paused, resumed and destroyed with the activity.
 */
package com.lantetec.vademecum;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.text.SimpleDateFormat;
import java.util.Collections;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

public class EmbarazoEco extends AppCompatActivity {
    public EditText usgWeeksInput;
    public TextView result;
    private TextView instructionsView, weeksView, titleView;

    private static String usgDays = " ";
    private static String usgMonth = " ";
    private static String usgYear = " ";
    /**
     * Static results shared between clicks and instances: days elapsed since the scan, then whole
     * weeks and leftover days of the total age.
     */
    private static int days, rDays, weeks;
    private static String weeksUsg = " ";
    private static char[] fixDate = new char[10];
    private static final char[] fixedDate = new char[10];
    private String dateStart, dateStop;
    private Button calculate;
    /**
     * Ten times the fraction of the input plus a small offset, e.g. 8.3 gives about 3.01;
     * setResult treats a value of 7 or more as a malformed day count.
     */
    private Double getUSGInputDays;
    /**
     * The scanned age in days, set by getUsersInput and added to the elapsed days in calculateGA.
     */
    private int totalInputedDays = 0;
    private DatePicker datePicker;

    private AdView adView;
    private FrameLayout adContainerView;
    private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";

    @Override

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_embarazo_eco);

        // Setup toolbar
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);

            actionBar.setTitle(R.string.edadGestacionalsubTitulo333);
        }

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, initializationStatus -> {});

        // Marks the listed device as a test device for ad requests made after this call, which
        // includes the posted loadBanner request.
        RequestConfiguration.Builder builder = new RequestConfiguration.Builder()
                .setTestDeviceIds(Collections.singletonList("ABCDEF012345"));
        RequestConfiguration requestConfiguration = builder.build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainerView = findViewById(R.id.ad_view_container);

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainerView.post(this::loadBanner);


        // init must run before the listener is attached because it looks up the calculate button
        // and the views the click handler reads.
        init();

        if (null != calculate)
            calculate.setOnClickListener(v -> {
                // Only an empty field is rejected here; text that fails to parse is reported
                // inside getUsersInput, which then returns false and nothing is calculated.
                if(!usgWeeksInput.getText().toString().equals("")) {
                    if (getUsersInput()) {
                        calculateGA();
                        setResult();
                    }
                }
                else {
                    result.setText(getResources().getString(R.string.usg_error_weeks));
                }
            });
    }

    @Override
    public void onPause() {
        if (null != adView)
            adView.pause();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != adView)
            adView.resume();

    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        if (null != adView)
            adView.destroy();

        super.onDestroy();
    }

    /** Determine ad size and load the ad. */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);
        // The container is emptied before the new AdView is added, so a repeated call leaves a
        // single banner in it.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixel width divided by density gives dp for the adaptive size, e.g. 1080 px at density
        // 2.75 gives 392 dp after truncation.
        int adWidth = (int) (adWidthPixels / density);

        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    public void init(){
        result = findViewById(R.id.usg_txt_result);
        datePicker = findViewById(R.id.usg_datePicker);
        usgWeeksInput = findViewById(R.id.usg_editText);
        calculate = findViewById(R.id.usg_btn_calculate);
        // A null transformation method removes the button's default all-caps transformation.
        calculate.setTransformationMethod(null);

        // Hide keyboard
        usgWeeksInput.setOnFocusChangeListener((v, hasFocus) -> {
            if(!hasFocus){
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
    }

    public boolean getUsersInput(){
        double d;

        /* Gestational age input values*/
        if (null != usgWeeksInput) {
            weeksUsg = usgWeeksInput.getText().toString();
        }

        int day = 0, month = 0, year = 0;
        if (null != datePicker) {
            day = datePicker.getDayOfMonth();
        }
        if (null != datePicker) {
            // DatePicker months run from 0 to 11, so one is added to get the calendar month.
            month = datePicker.getMonth() + 1;
        }

        if(month==13)
            month = 1;
        if (null != datePicker) {
            year = datePicker.getYear();
        }
        usgDays = String.valueOf(day);
        usgMonth = String.valueOf(month);
        usgYear = String.valueOf(year);

        try {
            // parseDouble accepts forms such as 8.3 or 8; any other text throws, the instructions
            // are shown and false is returned before any date string is built, so calculateGA and
            // setResult are skipped.
            d = Double.parseDouble(weeksUsg);
            int weeks = (int)d;
            // The decimal part holds the extra days
            d = ((d-weeks)*10)+0.01;
            getUSGInputDays = d;

            // 8.3 becomes 8*7 + 3 = 59 days.
            totalInputedDays = (weeks*7) + (int)d;
        } catch(Exception ignored) {
            if (null != this.result) {
                this.result.setText(getResources().getString(R.string.usg_instructions_two));
            }
            return false;
        }

        LocalDate jodaDate = new LocalDate();
        // LocalDate.toString gives the ISO form yyyy-MM-dd, exactly ten characters, which the loop
        // bound and fixed indexes rely on.
        fixDate = jodaDate.toString().toCharArray();
        // Replacing '-' by '/'
        for(int i = 0; i < 10; i++){
            if(fixDate[i] == '-'){
                fixDate[i] = '/';
            }
        }

        // The characters are reordered to day, separator, month, separator, year so dateStop
        // matches the day-first layout of dateStart.
        fixedDate[0] = fixDate[8];
        fixedDate[1] = fixDate[9];
        fixedDate[2] = fixDate[7];
        fixedDate[3] = fixDate[5];
        fixedDate[4] = fixDate[6];
        fixedDate[5] = fixDate[4];
        fixedDate[6] = fixDate[0];
        fixedDate[7] = fixDate[1];
        fixedDate[8] = fixDate[2];
        fixedDate[9] = fixDate[3];

        String sFixedDate = new String(fixedDate);

        // Day and month are not zero-padded, for example a day of 5 gives "5/"; SimpleDateFormat's
        // numeric fields still parse a single digit.
        dateStart = usgDays + "/" + usgMonth + "/" + usgYear;
        dateStop = sFixedDate;
        return true;
    }
    // Calculate USG
    public void calculateGA(){
        // With the yy pattern, SimpleDateFormat takes a year of more than two digits literally, so
        // the four-digit years in both strings are kept.
        SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yy");
        DateTime start, stop;
        // If either parse throws, the trace is printed and days, weeks and rDays keep their
        // previous values, which setResult then shows.
        try {
            start = new DateTime(myFormat.parse(dateStart));
            stop = new DateTime(myFormat.parse(dateStop));
            days = Days.daysBetween(start, stop).getDays();
            // The days since the scan are added to the scanned age, e.g. 59 days at the scan plus
            // 20 elapsed gives 79, so weeks is 11 and rDays is 2.
            int totalDays = days + totalInputedDays;
            weeks = totalDays/7;
            // setResult checks for more than 50 weeks first, then a day fraction of 7 or more. Its
            // last check replaces any message when days is negative, so a scan date after today
            // always takes precedence.
            rDays = totalDays%7;

        } catch (Exception e) { e.printStackTrace();}
    }

    // Setting USG Results
    public void setResult(){
        // More than 50 weeks
        if(weeks > 50)
            result.setText(getResources().getString(R.string.usg_days_excess));
        else if(getUSGInputDays >= 7)
            result.setText(getResources().getString(R.string.usg_wrong_weeks_format));
        else
            result.setText(getResources().getString(R.string.fum_result, weeks, rDays));

        // If the picked date is after today
        if(days < 0)
            result.setText(getResources().getString(R.string.usg_wrong_date));

    }

    /**
     * Hides the soft keyboard for whichever view currently holds focus, and does nothing when no
     * view has focus.
     */
    private void closekeyboard(){
        // Collapse the keyboard
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed already finishes the activity with the fade transition; false is returned
        // so no further up navigation is handled.
        onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // finish runs after the default back handling, and the fade animations replace the default
        // exit transition.
        finish();
    }

}
