/*
 * Computes gestational age from the date of the last menstrual period picked on a calendar, with
 * an anchored adaptive banner ad shown on the same screen. A click on the calculate button runs
 * three steps in a fixed order. getUserInput turns the picked date and today's date into two
 * day/month/year strings. calculateGA parses them and splits the day difference into whole weeks
 * and leftover days, and setResult picks the message to show. The steps pass data only through
 * fields, several of them static, so running one out of order reads stale values. The ad view is
 * created only after its container is laid out, and it is paused, resumed and destroyed along with
 * the activity.
 */
package com.lantetec.vademecum;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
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

public class Embarazo extends AppCompatActivity {
    public EditText usgWeeksInput;
    public TextView result, result2;
    private TextView instructionsView, weeksView, estimatedDeliveryDate, estimatedDeliveryDate2, pickDateButton, pickDateButton2, displayDate, titleView;

    private final static String weeksUsg = " ";
    private final static String usgDays = " ";
    private final static String usgMonth = " ";
    private final static String usgYear = " ";
    /**
     * Days from the picked date to today, negative when the picked date is later; it, weeks and
     * rDays are static, so they are shared by every instance and persist between clicks.
     */
    private static int days;
    private final long numOfWeeks = 0;
    private static int rDays;
    private static int weeks;
    private static String fumDays;
    private static String fumMonth;
    private static String fumYear;
    private int dateYear = 0;
    private int dateDay = 0;
    private int dateMonth = 0;
    private DatePicker datePicker, datePicker2;
    /**
     * Receives today's date as the ISO characters yyyy-MM-dd with the dashes swapped for slashes;
     * fixedDate then gets the same characters reordered to dd/MM/yyyy.
     */
    private static char[] fixDate = new char[10];
    private static final char[] fixedDate = new char[10];
    private String dateStart;
    private String dateStop;
    private Button backButton, disclaimerBtn, calculate, calculate2;
    private Double getUSGInputDays;
    private final int totalInputedDays = 0;
    static final int DATE_DIALOG_ID = 1;
    private int mYear;
    private int mMonth;
    private int mDay;

    private AdView adView;
    private FrameLayout adContainerView;
    private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";

    @Override

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_embarazo);

        // Setup toolbar
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.edadGestacionalsubTitulo22);
        }

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, initializationStatus -> {});

        // Marks the listed device as a test device for ad requests made after this call;
        // loadBanner runs later because it is posted, so its request is covered.
        RequestConfiguration.Builder builder = new RequestConfiguration.Builder()
                .setTestDeviceIds(Collections.singletonList("ABCDEF012345"));
        RequestConfiguration requestConfiguration = builder.build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainerView = findViewById(R.id.ad_view_container);

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainerView.post(this::loadBanner);




        calculate = findViewById(R.id.fum_btn_calculate);
        // A null transformation method removes the button's default all-caps transformation, so
        // the label shows exactly as written.
        calculate.setTransformationMethod(null);
        datePicker = findViewById(R.id.fum_calendar);
        result = findViewById(R.id.fum_txt_result);

        // The three calls must stay in this order because each one reads the fields the previous
        // one wrote.
        if (null != calculate)
            calculate.setOnClickListener(v -> {
                getUserInput();
                calculateGA();
                setResult();
            });
    }

    @Override
    public void onPause() {
        // adView stays null until the posted loadBanner runs, so each lifecycle method checks it
        // before use.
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

        // getWidth is in pixels and the ad size API wants dp, so the width is divided by density,
        // e.g. 1080 px at density 2.75 gives 392 dp after truncation.
        int adWidth = (int) (adWidthPixels / density);

        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    public void getUserInput(){

        if (null != datePicker) {
            dateDay = datePicker.getDayOfMonth();
        }
        if (null != datePicker) {
            // DatePicker months run from 0 to 11, so one is added to get the calendar month.
            dateMonth = datePicker.getMonth() + 1;
        }

        if(dateMonth==13)
            dateMonth = 1;
        if (null != datePicker) {
            dateYear = datePicker.getYear();
        }

        fumDays = String.valueOf(dateDay);
        fumMonth = String.valueOf(dateMonth);
        fumYear = String.valueOf(dateYear);

        LocalDate jodaDate = new LocalDate();
        // LocalDate.toString gives the ISO form yyyy-MM-dd, exactly ten characters, which is what
        // the loop bound and the fixed indexes below rely on.
        fixDate = jodaDate.toString().toCharArray();
        // Replacing '-' by '/'
        for(int i = 0; i < 10; i++){
            if(fixDate[i] == '-'){
                fixDate[i] = '/';
            }
        }

        // The copies put the characters in day, separator, month, separator, year order so
        // dateStop matches the day-first layout of dateStart.
        fixedDate[0] = fixDate[8];  // Day
        fixedDate[1] = fixDate[9];
        fixedDate[2] = fixDate[7];  // Separator
        fixedDate[3] = fixDate[5];  // Month
        fixedDate[4] = fixDate[6];
        fixedDate[5] = fixDate[4];  // Separator
        fixedDate[6] = fixDate[0];  // Year
        fixedDate[7] = fixDate[1];
        fixedDate[8] = fixDate[2];
        fixedDate[9] = fixDate[3];

        String sFixedDate = new String(fixedDate);

        // Day and month are not zero-padded here, for example a day of 5 gives "5/"; the numeric
        // fields of SimpleDateFormat still accept a single digit when parsing.
        dateStart = fumDays + "/" + fumMonth + "/" + fumYear;
        dateStop = sFixedDate;

    }
    // Calculate gestational age from FUM
    public void calculateGA(){
        // Both strings carry a four-digit year, and with the yy pattern SimpleDateFormat takes a
        // year of more than two digits literally, so the full year survives parsing.
        SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yy");
        DateTime start, stop;
        // If either parse throws, the stack trace is printed and days, weeks and rDays keep the
        // values from the previous calculation.
        try {
            start = new DateTime(myFormat.parse(dateStart));
            stop = new DateTime(myFormat.parse(dateStop));
            // Both DateTimes fall at midnight in the default time zone, so daysBetween counts
            // whole days, e.g. 45 days gives weeks 6 and rDays 3.
            days = Days.daysBetween(start, stop).getDays();

            weeks = days/7;
            rDays = days%7;

        } catch (Exception e) { e.printStackTrace();}
    }

    // Setting FUM Results
    public void setResult() {

        // If FUM > Current date
        if(days < 0) {
            result.setText(getResources().getString(R.string.fum_result_greaterthan_actualdate));
        }
        else {
            result.setText(getResources().getString(R.string.fum_result, weeks, rDays));
        }

        // FUM greater than 50 weeks
        if(weeks > 50){
            // This check runs last, so a result above 50 weeks replaces whichever message was set
            // above.
            result.setText(getResources().getString(R.string.fum_result_greaterthan_50weeks));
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
