/*
 * Drives the main IMEI lookup screen. The IMEI comes from the text field, a barcode scan or the
 * phone itself; checkImei validates it and starts ImeiCheckTask, which posts it with a second
 * identifier to a remote HTTPS service and turns the JSON reply into a result dialog and, for
 * complete answers, a row in the local History table. Up to SDK 28 that identifier is read from
 * the phone once READ_PHONE_STATE is granted; above 28 it is a stored value created once in
 * onCreate. Permission requests carry request codes that onRequestPermissionsResult maps back to
 * the button or action that asked. Shared state lives in the fields and in the SharedPreferences
 * keys tutcont, camFlag, stateFlag and randomIMEI, and setButtonsEnabled locks the controls while
 * a tutorial or lookup runs.
 */
package com.app.cdot.KYM;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaDrm;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.b.k.k;
import b.b.k.n;
import b.t.v;

import c.c.a.b.t.h;
import c.c.a.b.t.i;
import c.c.a.c.a.a.w;

import com.app.kym.callbacks.ImeiAlertOkListener;
import com.app.kym.callbacks.ImeiNetworkRetry;
import com.app.kym.callbacks.SimClickListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executor;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class MainActivity extends n {

    public ImageButton scanButton;
    public ImageButton historyButton;
    public ImageButton tutorialButton;
    /**
     * Set only when onCreate adds that many SIM buttons, so on a device with fewer slots the later
     * fields stay null, and setButtonsEnabled has to get past them through its catch.
     */
    public ImageButton firstSimButton;
    public ImageButton infoButton;
    public EditText imeiField;
    /**
     * Opened in onCreate and closed in onDestroy; ImeiCheckTask.onPostExecute writes each saved
     * result to its History table.
     */
    public SQLiteDatabase historyDatabase;
    public ProgressBar progressBar;
    public ImageButton secondSimButton;
    public Button verifyButton;
    public ImageButton thirdSimButton;
    public ImageButton forthSimButton;
    /**
     * One preferences file holds all persistent flags of this screen: randomIMEI (the identifier
     * used above SDK 28), tutcont (0 until the last tutorial step stores 1), and camFlag and
     * stateFlag (set the first time a permission denial reaches the settings branch).
     */
    public SharedPreferences sharedPreferences;


    // Manager for in-app updates.
    public c.c.a.c.a.a.b_2 appUpdateManager;

    // Create a listener to track request state updates.
    public c.c.a.c.a.b.c_2 installStateUpdatedListener = new

            c.c.a.c.a.b.c_2() {
                @Override
                public void a(Object obj) {
                    // The state arrives untyped and is cast. Only the values 11 and 4 of its a
                    // field lead to action; every other value is just logged.
                    c.c.a.c.a.b.e_2 installState = (c.c.a.c.a.b.e_2) obj;
                    // Log state, or offer to install the update.
                    if (installState.a

                            == 11)
                        // After the update is downloaded, show a notification
                        // and request user confirmation to install it.
                        showUpdateSnackbar(findViewById(R.id.constraintLayout));
                    else if (installState.a == 4) {
                        // The update is installed, so stop listening.

                        if (appUpdateManager != null){

                            appUpdateManager.d(installStateUpdatedListener);

                        }

                    }else {

                        Log.i("aase","InstallStateUpdatedListener: state: " + installState.a);

                    }

                }

            };

    //===========================================================================================
    // Method is used to create the layout for a device with a single sim
    //===========================================================================================
    public void addSingleSimLayout(){
        // The button and its Sim 1 label are built in code. d is called on the layout before
        // either view is added and c after the last constraint. Both views get fixed resource ids
        // first because every e, f and g call names them by id, and those ids are also how
        // getImeis and the permission handler find the button later.
        ConstraintLayout constraintLayout = findViewById(R.id.constraintLayout);
        b.f.c.e_2 set = new b.f.c.e_2();
        set.d(constraintLayout);
        // This method runs for one reported slot, for any count outside 1 to 4, and on every
        // device below SDK 23.
        final ImageButton simButton = new ImageButton(this);
        simButton.setImageResource(R.mipmap.ic_sim_gold);
        simButton.setId(R.id.firstSimButton);
        simButton.setBackground(null);
        simButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the multi-SIM layouts, which attach SimClickListener, this button calls
                // getImeis directly. Its id maps to slot 0, so on SDK 23 to 28 both returned
                // values come from slot 0.
                checkImei(getImeis(simButton));
                Log.i("jai mata di", "The index is");
            }
        });
        TextView simText = new TextView(this);
        simText.setText("Sim 1");
        // sides: 1 left, 2 right, 3 top, 4 bottom; -2 wraps the content
        set.e(simButton.getId(), 3, imeiField.getId(), 4, 0);
        set.e(simButton.getId(), 4, verifyButton.getId(), 3, 0);
        set.e(simButton.getId(), 1, 0, 1, 0);
        set.e(simButton.getId(), 2, 0, 2, 0);
        constraintLayout.addView(simButton);
        set.g(simButton.getId(), -2);
        set.f(simButton.getId(), -2);
        simText.setId(R.id.firstSimText);
        constraintLayout.addView(simText);
        set.e(simText.getId(), 3, simButton.getId(), 4, 0);
        set.e(simText.getId(), 1, simButton.getId(), 1, 0);
        set.e(simText.getId(), 2, simButton.getId(), 2, 0);
        set.g(simText.getId(), -2);
        set.f(simText.getId(), -2);
        set.c(constraintLayout, true);
        constraintLayout.setConstraintSet(null);
        constraintLayout.requestLayout();

        // Filled by lookup once the button is in the layout; setButtonsEnabled uses this field to
        // lock and unlock it.
        firstSimButton = findViewById(R.id.firstSimButton);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Read before super.onCreate because the identifier block below already needs it.
        sharedPreferences = getSharedPreferences("com.app.cdot.KYM", Context.MODE_PRIVATE);

        // Only above SDK 28 is an identifier prepared here, because on those levels getImeis and
        // getReadSimDetails read nothing from TelephonyManager. getReadSimDetails sends the stored
        // value as the second value to the server instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            String temp=sharedPreferences.getString("randomIMEI", "9876543210");
            // The default works as a marker. While the key still holds it, nothing has been saved
            // and this block runs. Both saved forms differ from it (15 characters, or 14 to 15
            // digits), so once a value is stored the block never runs again.
            if (temp.matches("9876543210")) {
                Log.i("SDK", "get Unique ID");
                // The two longs form the UUID handed to MediaDrm. If the constructor or the
                // property read throws, the random fallback in the catch runs instead.
                final UUID WIDEVINE_UUID=new UUID(-1301668207276963122L, -6645017420763422227L);
                MediaDrm wvDrm = null;
                try {
                    wvDrm=new MediaDrm(WIDEVINE_UUID);
                    // Arrays.toString writes the signed bytes as text, e.g. bytes 12, -3 and 45
                    // give "[12, -3, 45]". Stripping every non-digit then leaves "12345", so
                    // brackets, commas, spaces and minus signs all disappear.
                    String widewineId = Arrays.toString(wvDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID));
                    widewineId=widewineId.replaceAll("[^0-9]", "");
                    // If fewer than 15 digits remain, substring throws and the catch stores a
                    // random number instead, so a value is saved either way.
                    widewineId=widewineId.substring(0, 15);//15 digit no

                    Log.i("uniqueID : ", widewineId);
                    sharedPreferences.edit().putString("randomIMEI", widewineId).apply();
                } catch (Exception e) {
                    Log.e("error", String.valueOf(e));
                    // Reached for any exception in the try, whether from MediaDrm or from the
                    // substring.
                    Random r = new Random();
                    // Math.abs(Long.MIN_VALUE) stays negative, so the remainder can be negative.
                    // Such a draw is below the lower bound, so the loop simply draws again.
                    long randomNumber = Math.abs(r.nextLong()) % 1000000000000000L;
                    // The loop redraws until the value is at least 99999999999999. For example
                    // 4821 is drawn again, while 523400918276354 is kept. The remainder already
                    // keeps every draw at or below 999999999999999.
                    while (randomNumber < 99999999999999L || randomNumber >999999999999999L ){
                        randomNumber = Math.abs(r.nextLong()) % 1000000000000000L;
                    }

                    Log.i("random Number ... ", String.valueOf(randomNumber));
                    Log.i("uniqueID : ", String.valueOf(randomNumber));
                    sharedPreferences.edit().putString("randomIMEI", String.valueOf(randomNumber)).apply();

                }finally {
                    // wvDrm is still null when the constructor threw, and then nothing is closed.
                    // Inside this block the SDK is above 28, so close is the call that runs.
                    if (wvDrm != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            wvDrm.close();
                        } else {
                            wvDrm.release();
                        }
                    }
                }
            }

        }

        // The layout must be inflated before the SIM buttons are built, because those buttons
        // refer to imeiField and verifyButton by id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        progressBar = findViewById(R.id.progressBar);
        imeiField = findViewById(R.id.IMEI);
        verifyButton = findViewById(R.id.verifyButton);
        tutorialButton = findViewById(R.id.tutorial);
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        Log.i("count le rha hai", "count le rha hai");
        Log.i("Build.VERSION.SDK_INT", String.valueOf(Build.VERSION.SDK_INT));
        Log.i("Build.VERSION_CODES.O", String.valueOf(Build.VERSION_CODES.O));
        // getPhoneCount needs SDK 23. The switch creates exactly that many buttons, with ids
        // firstSimButton to forthSimButton and labels Sim 1 to Sim 4; a count of 0 or above 4
        // falls back to one button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int count = telephonyManager.getPhoneCount();
            Log.i("count le rha hai", String.valueOf(count));

            switch (count) {
                case 1:
                    addSingleSimLayout();
                    break;
                case 2:
                    // In every e call the first and third arguments are view ids, with 0 used in
                    // place of a sibling id. Each button is linked to the IMEI field, the verify
                    // button and its neighbour, and each label only to its own button.
                    ConstraintLayout constraintLayout = findViewById(R.id.constraintLayout);
                    b.f.c.e_2 set = new b.f.c.e_2();
                    set.d(constraintLayout);
                    final ImageButton firstSimButton = new ImageButton(this);
                    final ImageButton secondSimButton = new ImageButton(this);
                    firstSimButton.setImageResource(R.mipmap.ic_sim_gold);
                    firstSimButton.setId(R.id.firstSimButton);
                    firstSimButton.setBackground(null);
                    // The click goes through SimClickListener, built from this activity and the
                    // button, instead of calling checkImei inline as addSingleSimLayout does.
                    firstSimButton.setOnClickListener(new SimClickListener(this,firstSimButton));
                    secondSimButton.setImageResource(R.mipmap.ic_sim_gold);
                    secondSimButton.setId(R.id.secondSimButton);
                    secondSimButton.setBackground(null);
                    secondSimButton.setOnClickListener(new SimClickListener(this, secondSimButton));
                    TextView firstText = new TextView(this);
                    firstText.setText("Sim 1");
                    TextView secondText = new TextView(this);
                    secondText.setText("Sim 2");
                    set.e(firstSimButton.getId(), 3, imeiField.getId(), 4, 0);
                    set.e(firstSimButton.getId(), 4, verifyButton.getId(), 3, 0);
                    set.e(firstSimButton.getId(), 2, secondSimButton.getId(), 1, 0);
                    set.e(firstSimButton.getId(), 1, 0, 1, 0);
                    constraintLayout.addView(firstSimButton);
                    set.g(firstSimButton.getId(), -2);
                    set.f(firstSimButton.getId(), -2);
                    firstText.setId(R.id.firstSimText);
                    constraintLayout.addView(firstText);
                    set.e(firstText.getId(), 3, firstSimButton.getId(), 4, 0);
                    set.e(firstText.getId(), 1, firstSimButton.getId(), 1, 0);
                    set.e(firstText.getId(), 2, firstSimButton.getId(), 2, 0);
                    set.g(firstText.getId(), -2);
                    set.f(firstText.getId(), -2);
                    set.e(secondSimButton.getId(), 3, imeiField.getId(), 4, 0);
                    set.e(secondSimButton.getId(), 4, verifyButton.getId(), 3, 0);
                    set.e(secondSimButton.getId(), 1, firstSimButton.getId(), 2, 0);
                    set.e(secondSimButton.getId(), 2, 0, 2, 0);
                    constraintLayout.addView(secondSimButton);
                    set.g(secondSimButton.getId(), -2);
                    set.f(secondSimButton.getId(), -2);
                    secondText.setId(R.id.secondSimText);
                    constraintLayout.addView(secondText);
                    set.e(secondText.getId(), 3, secondSimButton.getId(), 4, 0);
                    set.e(secondText.getId(), 1, secondSimButton.getId(), 1, 0);
                    set.e(secondText.getId(), 2, secondSimButton.getId(), 2, 0);
                    set.g(secondText.getId(), -2);
                    set.f(secondText.getId(), -2);
                    set.c(constraintLayout, true);
                    constraintLayout.setConstraintSet(null);
                    constraintLayout.requestLayout();

                    // The final locals shadow the fields of the same names, so the fields are
                    // filled here by lookup. Without this they would stay null and
                    // setButtonsEnabled would skip these buttons.
                    this.firstSimButton = findViewById(R.id.firstSimButton);
                    this.secondSimButton = findViewById(R.id.secondSimButton);
                    break;

                case 3:
                    // Same pattern with three buttons. The middle one is linked by id to the first
                    // on one side and the third on the other, while the first and third each have
                    // one link that passes id 0.
                    ConstraintLayout constraintLayout3 = findViewById(R.id.constraintLayout);
                    b.f.c.e_2 set3 = new b.f.c.e_2();
                    set3.d(constraintLayout3);
                    final ImageButton firstSimButton3 = new ImageButton(this);
                    final ImageButton secondSimButton3 = new ImageButton(this);
                    final ImageButton thirdSimButton = new ImageButton(this);
                    firstSimButton3.setImageResource(R.mipmap.ic_sim_gold);
                    firstSimButton3.setId(R.id.firstSimButton);
                    firstSimButton3.setBackground(null);
                    firstSimButton3.setOnClickListener(new SimClickListener(this,firstSimButton3));

                    secondSimButton3.setImageResource(R.mipmap.ic_sim_gold);
                    secondSimButton3.setId(R.id.secondSimButton);
                    secondSimButton3.setBackground(null);
                    secondSimButton3.setOnClickListener(new SimClickListener(this,secondSimButton3));
                    thirdSimButton.setImageResource(R.mipmap.ic_sim_gold);
                    thirdSimButton.setId(R.id.thirdSimButton);
                    thirdSimButton.setBackground(null);
                    thirdSimButton.setOnClickListener(new SimClickListener(this, thirdSimButton));

                    TextView firstText3 = new TextView(this);
                    firstText3.setText("Sim 1");
                    TextView secondText3 = new TextView(this);
                    secondText3.setText("Sim 2");
                    TextView thirdText = new TextView(this);
                    thirdText.setText("Sim 3");
                    set3.e(firstSimButton3.getId(), 3, imeiField.getId(), 4, 0);
                    set3.e(firstSimButton3.getId(), 4, verifyButton.getId(), 3, 0);
                    set3.e(firstSimButton3.getId(), 2, secondSimButton3.getId(), 1, 0);
                    set3.e(firstSimButton3.getId(), 1, 0, 1, 0);
                    constraintLayout3.addView(firstSimButton3);
                    set3.g(firstSimButton3.getId(), -2);
                    set3.f(firstSimButton3.getId(), -2);
                    firstText3.setId(R.id.firstSimText);
                    constraintLayout3.addView(firstText3);
                    set3.e(firstText3.getId(), 3, firstSimButton3.getId(), 4, 0);
                    set3.e(firstText3.getId(), 1, firstSimButton3.getId(), 1, 0);
                    set3.e(firstText3.getId(), 2, firstSimButton3.getId(), 2, 0);
                    set3.g(firstText3.getId(), -2);
                    set3.f(firstText3.getId(), -2);

                    set3.e(secondSimButton3.getId(), 3, imeiField.getId(), 4, 0);
                    set3.e(secondSimButton3.getId(), 4, verifyButton.getId(), 3, 0);
                    set3.e(secondSimButton3.getId(), 1, firstSimButton3.getId(), 2, 0);
                    set3.e(secondSimButton3.getId(), 2, thirdSimButton.getId(), 1, 0);
                    constraintLayout3.addView(secondSimButton3);
                    set3.g(secondSimButton3.getId(), -2);
                    set3.f(secondSimButton3.getId(), -2);
                    secondText3.setId(R.id.secondSimText);
                    constraintLayout3.addView(secondText3);
                    set3.e(secondText3.getId(), 3, secondSimButton3.getId(), 4, 0);
                    set3.e(secondText3.getId(), 1, secondSimButton3.getId(), 1, 0);
                    set3.e(secondText3.getId(), 2, secondSimButton3.getId(), 2, 0);
                    set3.g(secondText3.getId(), -2);
                    set3.f(secondText3.getId(), -2);

                    set3.e(thirdSimButton.getId(), 3, imeiField.getId(), 4, 0);
                    set3.e(thirdSimButton.getId(), 4, verifyButton.getId(), 3, 0);
                    set3.e(thirdSimButton.getId(), 1, secondSimButton3.getId(), 2, 0);
                    set3.e(thirdSimButton.getId(), 2, 0, 2, 0);
                    constraintLayout3.addView(thirdSimButton);
                    set3.g(thirdSimButton.getId(), -2);
                    set3.f(thirdSimButton.getId(), -2);
                    thirdText.setId(R.id.thirdSimText);
                    constraintLayout3.addView(thirdText);
                    set3.e(thirdText.getId(), 3, thirdSimButton.getId(), 4, 0);
                    set3.e(thirdText.getId(), 1, thirdSimButton.getId(), 1, 0);
                    set3.e(thirdText.getId(), 2, thirdSimButton.getId(), 2, 0);
                    set3.g(thirdText.getId(), -2);
                    set3.f(thirdText.getId(), -2);
                    set3.c(constraintLayout3, true);
                    constraintLayout3.setConstraintSet(null);
                    constraintLayout3.requestLayout();
                    this.firstSimButton = findViewById(R.id.firstSimButton);
                    this.secondSimButton = findViewById(R.id.secondSimButton);
                    this.thirdSimButton = findViewById(R.id.thirdSimButton);
                    break;

                case 4:
                    // Four buttons: the second and third each link to both neighbours. Adding or
                    // removing a button means changing these neighbour ids as well as the matching
                    // field assignments below.
                    ConstraintLayout constraintLayout4 = findViewById(R.id.constraintLayout);
                    b.f.c.e_2 set4 = new b.f.c.e_2();
                    set4.d(constraintLayout4);
                    final ImageButton firstSimButton4 = new ImageButton(this);
                    final ImageButton secondSimButton4 = new ImageButton(this);
                    final ImageButton thirdSimButton4 = new ImageButton(this);
                    final ImageButton forthSimButton = new ImageButton(this);
                    firstSimButton4.setImageResource(R.mipmap.ic_sim_gold);
                    firstSimButton4.setId(R.id.firstSimButton);
                    firstSimButton4.setBackground(null);
                    firstSimButton4.setOnClickListener(new SimClickListener(this,firstSimButton4));
                    secondSimButton4.setImageResource(R.mipmap.ic_sim_gold);
                    secondSimButton4.setId(R.id.secondSimButton);
                    secondSimButton4.setBackground(null);
                    secondSimButton4.setOnClickListener(new SimClickListener(this,secondSimButton4));

                    thirdSimButton4.setImageResource(R.mipmap.ic_sim_gold);
                    thirdSimButton4.setId(R.id.thirdSimButton);
                    thirdSimButton4.setBackground(null);
                    thirdSimButton4.setOnClickListener(new SimClickListener(this,thirdSimButton4));
                    forthSimButton.setImageResource(R.mipmap.ic_sim_gold);
                    forthSimButton.setId(R.id.forthSimButton);
                    forthSimButton.setBackground(null);
                    forthSimButton.setOnClickListener(new SimClickListener(this,forthSimButton));

                    TextView firstText4 = new TextView(this);
                    firstText4.setText("Sim 1");
                    TextView secondText4 = new TextView(this);
                    secondText4.setText("Sim 2");
                    TextView thirdText4 = new TextView(this);
                    thirdText4.setText("Sim 3");
                    TextView forthText = new TextView(this);
                    forthText.setText("Sim 4");
                    set4.e(firstSimButton4.getId(), 3, imeiField.getId(), 4, 0);
                    set4.e(firstSimButton4.getId(), 4, verifyButton.getId(), 3, 0);
                    set4.e(firstSimButton4.getId(), 2, secondSimButton4.getId(), 1, 0);
                    set4.e(firstSimButton4.getId(), 1, 0, 1, 0);
                    constraintLayout4.addView(firstSimButton4);
                    set4.g(firstSimButton4.getId(), -2);
                    set4.f(firstSimButton4.getId(), -2);
                    firstText4.setId(R.id.firstSimText);
                    constraintLayout4.addView(firstText4);
                    set4.e(firstText4.getId(), 3, firstSimButton4.getId(), 4, 0);
                    set4.e(firstText4.getId(), 1, firstSimButton4.getId(), 1, 0);
                    set4.e(firstText4.getId(), 2, firstSimButton4.getId(), 2, 0);
                    set4.g(firstText4.getId(), -2);
                    set4.f(firstText4.getId(), -2);

                    set4.e(secondSimButton4.getId(), 3, imeiField.getId(), 4, 0);
                    set4.e(secondSimButton4.getId(), 4, verifyButton.getId(), 3, 0);
                    set4.e(secondSimButton4.getId(), 1, firstSimButton4.getId(), 2, 0);
                    set4.e(secondSimButton4.getId(), 2, thirdSimButton4.getId(), 1, 0);
                    constraintLayout4.addView(secondSimButton4);
                    set4.g(secondSimButton4.getId(), -2);
                    set4.f(secondSimButton4.getId(), -2);
                    secondText4.setId(R.id.secondSimText);
                    constraintLayout4.addView(secondText4);
                    set4.e(secondText4.getId(), 3, secondSimButton4.getId(), 4, 0);
                    set4.e(secondText4.getId(), 1, secondSimButton4.getId(), 1, 0);
                    set4.e(secondText4.getId(), 2, secondSimButton4.getId(), 2, 0);
                    set4.g(secondText4.getId(), -2);
                    set4.f(secondText4.getId(), -2);

                    set4.e(thirdSimButton4.getId(), 3, imeiField.getId(), 4, 0);
                    set4.e(thirdSimButton4.getId(), 4, verifyButton.getId(), 3, 0);
                    set4.e(thirdSimButton4.getId(), 1, secondSimButton4.getId(), 2, 0);
                    set4.e(thirdSimButton4.getId(), 2, forthSimButton.getId(), 1, 0);
                    constraintLayout4.addView(thirdSimButton4);
                    set4.g(thirdSimButton4.getId(), -2);
                    set4.f(thirdSimButton4.getId(), -2);
                    thirdText4.setId(R.id.thirdSimText);
                    constraintLayout4.addView(thirdText4);
                    set4.e(thirdText4.getId(), 3, thirdSimButton4.getId(), 4, 0);
                    set4.e(thirdText4.getId(), 1, thirdSimButton4.getId(), 1, 0);
                    set4.e(thirdText4.getId(), 2, thirdSimButton4.getId(), 2, 0);
                    set4.g(thirdText4.getId(), -2);
                    set4.f(thirdText4.getId(), -2);

                    set4.e(forthSimButton.getId(), 3, imeiField.getId(), 4, 0);
                    set4.e(forthSimButton.getId(), 4, verifyButton.getId(), 3, 0);
                    set4.e(forthSimButton.getId(), 1, thirdSimButton4.getId(), 2, 0);
                    set4.e(forthSimButton.getId(), 2, 0, 2, 0);
                    constraintLayout4.addView(forthSimButton);
                    set4.g(forthSimButton.getId(), -2);
                    set4.f(forthSimButton.getId(), -2);
                    forthText.setId(R.id.forthSimText);
                    constraintLayout4.addView(forthText);
                    set4.e(forthText.getId(), 3, forthSimButton.getId(), 4, 0);
                    set4.e(forthText.getId(), 1, forthSimButton.getId(), 1, 0);
                    set4.e(forthText.getId(), 2, forthSimButton.getId(), 2, 0);
                    set4.g(forthText.getId(), -2);
                    set4.f(forthText.getId(), -2);
                    set4.c(constraintLayout4, true);
                    constraintLayout4.setConstraintSet(null);
                    constraintLayout4.requestLayout();
                    this.firstSimButton = findViewById(R.id.firstSimButton);
                    this.secondSimButton = findViewById(R.id.secondSimButton);
                    this.thirdSimButton = findViewById(R.id.thirdSimButton);
                    this.forthSimButton = findViewById(R.id.forthSimButton);

                    break;
                default:
                    addSingleSimLayout();
                    break;
            }
        } else {
            addSingleSimLayout();
        }

        scanButton = findViewById(R.id.scanButton);
        historyButton = findViewById(R.id.historyButton);
        infoButton = findViewById(R.id.infoButton);

        // tutcont stays 0 until the last tutorial step stores 1. So this branch runs on first
        // launch, and again on any later launch if the tutorial was left unfinished.
        if (sharedPreferences.getInt("tutcont", 0) == 0) {
            if ((b.h.e.a.a(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) || (b.h.e.a.a(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)) {

                // Both branches make the same request, for camera and phone state together with
                // code 1. Its result carries two permissions, so the handler's single-permission
                // actions do not run for it.
                if (!b.h.d.b_2.j(this, Manifest.permission.READ_PHONE_STATE) && !b.h.d.b_2.j(this, Manifest.permission.CAMERA)){
                    b.h.d.b_2.i(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE},1);
                }
                else {

                    b.h.d.b_2.i(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE},1);

                }
            }
            Log.i("debug", "inside shssared");
            // The buttons stay disabled until the last tutorial step enables them.
            setButtonsEnabled(false);
            showTutorialSteps();
        }
        else {
            Log.i("debug", "inside else");
            setButtonsEnabled(true);
        }

        //===========================================================================================
        //code to create accessible buttons only when text field has the IMEI number, else not
        //===========================================================================================
        verifyButton.setEnabled(false);
        // Verify starts disabled and half transparent; the watcher below restores both only at
        // exactly 15 characters.
        verifyButton.setAlpha(0.5f);
        imeiField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                TextView charTV = findViewById(R.id.LenDisplay);
                // The counter shows the current length over 15, e.g. "9/15". The watcher fires on
                // every edit, including text set from a barcode result in onActivityResult.
                charTV.setText(String.valueOf(s.toString().length()) + "/15");
                // Exactly 15 characters enables Verify and hides the keyboard, and any other
                // length, shorter or longer, disables it again. The characters themselves are not
                // checked here; checkImei rejects non-digits later.
                if (s.toString().length() == 15) {
                    //customize color of textview if the no of digits are 15
                    charTV.setTextColor(Color.parseColor("#2ABD13"));
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    View currentFocus = MainActivity.this.getCurrentFocus();
                    verifyButton.setEnabled(true);
                    verifyButton.setAlpha(1f);
                    // Hiding the keyboard needs a focused view's window token, so nothing is
                    // hidden when no view has focus.
                    if (null != currentFocus)
                        inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                } else {
                    verifyButton.setAlpha(0.5f);
                    verifyButton.setEnabled(false);
                    charTV.setTextColor(getResources().getColor(R.color.colorAccent));
                }
            }
        });
        //===========================================================================================
        //creation of History table
        //===========================================================================================
        historyDatabase = openOrCreateDatabase("History", Context.MODE_PRIVATE, null);
        // dateTime has a database default, but the inserts in ImeiCheckTask always pass their own
        // formatted string. details holds the same HTML that the result dialog shows.
        String str = "CREATE TABLE IF NOT EXISTS History(" +

                "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +

                "dateTime DATETIME DEFAULT CURRENT_TIMESTAMP, details VARCHAR(1000));";
        // IF NOT EXISTS lets this run on every onCreate without touching rows from earlier
        // sessions.
        historyDatabase.execSQL(str);
    }

    // ====================================================================================================
    // this function gets called when a permission dialog is dismissed
    // ====================================================================================================
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.i("Info", Arrays.toString(permissions));
        Log.i("Info", Arrays.toString(grantResults));
        String LOG_TAG = "Info";
        String result = "";
        View viewToClick = null;
        // Codes 0 to 3 are slot indexes sent by getImeis, and 4 comes from getReadSimDetails;
        // code 1 is shared with the camera requests, for which viewToClick isn't used.
        switch (requestCode) {
            case 0:
                viewToClick = findViewById(R.id.firstSimButton);
                break;
            case 1:
                viewToClick = findViewById(R.id.secondSimButton);
                break;
            case 2:
                viewToClick = findViewById(R.id.thirdSimButton);
                break;
            case 3:
                viewToClick = findViewById(R.id.forthSimButton);
                break;

        }
        // An empty grantResults, as when a request is interrupted, leaves this true. The length
        // checks below then skip every action, and only the result text is logged.
        boolean allPermissionsGranted = true;
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                //if all permissions are not granted then local boolean is made false
                allPermissionsGranted = false;
                break;
            }
        }
        if (allPermissionsGranted) {
            //if all permissions granted then user is letted in

            if (1 == permissions.length && permissions[0].equals(Manifest.permission.CAMERA)) {
                //checking if the request is for camera and took corresponding action
                View view = findViewById(R.id.scanButton);
                // Runs the scan again now that the camera is allowed; getScannedImei itself asked
                // with code 1.
                getScannedImei(view);
            }
            // Phone-state requests use codes 0 to 3, which set viewToClick, or 4 from Verify.
            if (1 == permissions.length && permissions[0].equals(Manifest.permission.READ_PHONE_STATE)) {
                //checking if the request is for phone state and took corresponding action
                if (4 == requestCode) {
                    // Code 4 came from getReadSimDetails, so the typed IMEI is checked.
                    // viewToClick is null here, and that method does not read its argument.
                    getReadSimDetails(viewToClick);
                } else {
                    // For codes 0 to 3, viewToClick is the button whose tap asked, and getImeis
                    // maps its id back to the same slot. For example, code 2 gives thirdSimButton,
                    // which gives slot 2.
                    checkImei(getImeis(viewToClick));
                }
            }
            result = "User has given permission";
        } else {
            //else the settings dialog is shown after a repeated rejection
            if (permissions[0].equals(Manifest.permission.CAMERA)) {
                // Reached for a camera-only refusal from getScannedImei, and also for the combined
                // code-1 request from onCreate, whose first permission is the camera.
                Log.i(LOG_TAG, "User rejected camera permission");
                String cameraResult;
                // When b_2.j reports true, nothing is shown. Otherwise camFlag is set only after
                // the check, so the first refusal here shows no dialog and sets the flag to 1, and
                // every later one opens the settings dialog.
                if (b.h.d.b_2.j(this, Manifest.permission.CAMERA)) {
                    cameraResult = "alag User denied camera do nothing";
                } else {
                    if (sharedPreferences.getInt("camFlag", 0) !=0) {
                        showSettingsDialog("To scan a Bar Code from your phone's Camera, allow KYM to access your Camera. Tap Settings > Permissions, and Turn Camera permission on.");
                    }

                    sharedPreferences.edit().putInt("camFlag",1).apply();
                    cameraResult = "open settings 1";
                }
                Log.i(LOG_TAG, cameraResult);


            }
            // A refused combined request ends here, because its first permission is the camera, so
            // its phone-state part gets no settings dialog.
            if (!permissions[0].equals(Manifest.permission.READ_PHONE_STATE)) {
                return;
            }
            Log.i(LOG_TAG, "User rejected state permission");
            if (b.h.d.b_2.j(this, Manifest.permission.READ_PHONE_STATE)) {
                result = "thalag User denied state do nothing";
            } else {

                // stateFlag works like camFlag: the settings dialog appears from the second
                // refusal that reaches this branch onward.
                if (sharedPreferences.getInt("stateFlag", 0) !=0) {
                    showSettingsDialog("To check your phone's IMEI status, allow KYM to access your Phone. Tap Settings > Permissions, and Turn Phone permission on.");
                }

                sharedPreferences.edit().putInt("stateFlag",1).apply();
                result = "open settings 2";
            }
        }
        Log.i(LOG_TAG, result);
    }

    //===========================================================================================
    // using gsma api to verify the imei number
    //===========================================================================================
    public class ImeiCheckTask extends AsyncTask {

        /**
         * Gives the enclosing activity to objects that only receive the task itself, as
         * ImeiAlertOkListener and ImeiNetworkRetry do.
         */
        public MainActivity getActivity() {
            return MainActivity.this;
        }

        @Override
        public void onPostExecute(Object o) {

            // The value is the String or null returned by doInBackground. The null case returns
            // before the progress bar is hidden.
            String result = (String) o;

            // null: the connection dropped, and ImeiNetworkRetry has already told the user.
            if (result == null) return;

            super.onPostExecute(result);

            Log.i("Info is here ", result);

            String Status = "";

            // Replies are sorted by their text. Any reply containing Status is parsed as JSON. An
            // empty string means doInBackground got no 200 reply or hit an exception. Anything
            // else is reported as a server fault.
            if (result.contains("Status")) {

                f.a.a.c_2 jsonResult = null;

                String IMEI = "";

                String Manufacturer = "";

                String BrandName = "";

                String ModelName = "";

                String DeviceType = "";

                // If parsing fails, the exception is printed and every field keeps its empty
                // default. Status is then "", and the flow falls to the not-valid branch with an
                // empty status.
                try {

                    f.a.a.d.b_2 objectJsonParser = new f.a.a.d.b_2();

                    Object parsed;

                    try {

                        // An IOException from d is rethrown as f.a.a.d.c_2, so the one catch below
                        // handles both kinds of failure.
                        parsed = objectJsonParser.d(new StringReader(result), null);

                    } catch (IOException e) {

                        throw new f.a.a.d.c_2(-1, 2, e);

                    }

                    jsonResult = (f.a.a.c_2) parsed;

                    // Each value is read by its exact key, including the spaced keys "Brand Name",
                    // "Model Name" and "Device Type". A key that is absent from the map yields
                    // null.
                    IMEI = (String) jsonResult.get("IMEI");

                    Status = (String) jsonResult.get("Status");

                    Manufacturer = (String) jsonResult.get("Manufacturer");

                    BrandName = (String) jsonResult.get("Brand Name");

                    ModelName = (String) jsonResult.get("Model Name");

                    DeviceType = (String) jsonResult.get("Device Type");

                } catch (f.a.a.d.c_2 e) {

                    e.printStackTrace();

                }

                // Only a status that is exactly Valid after trimming gets the details dialog.
                // Every other status, including an empty one, goes to the red status dialog.
                if (Status.trim().equals("Valid")) {

                    String details = "";

                    // The Device Type line is added only when the value is neither null nor blank.
                    // The other four fields are always included, so a null one appears as the text
                    // "null".
                    if (DeviceType != null && !DeviceType.equals("") && !DeviceType.trim().equals("")) {

                        details += "<b><font color='#4658B8'>" + "IMEI : " + "</font></b>" + IMEI +

                                "<br /><br /><b><font color='#4658B8'>" + "Manufacturer : " + "</font></b>" + Manufacturer +

                                "<br /><br /><b><font color='#4658B8'>" + "Brand Name : " + "</font></b>" + BrandName +

                                "<br /><br /><b><font color='#4658B8'>" + "Model Name : " + "</font></b>" + ModelName +

                                "<br /><br /><b><font color='#4658B8'>" + "Device Type : " + "</font></b>" + DeviceType;

                    } else {

                        details += "<b><font color='#4658B8'>" + "IMEI : " + "</font></b>" + IMEI +

                                "<br /><br /><b><font color='#4658B8'>" + "Manufacturer : " + "</font></b>" + Manufacturer +

                                "<br /><br /><b><font color='#4658B8'>" + "Brand Name : " + "</font></b>" + BrandName +

                                "<br /><br /><b><font color='#4658B8'>" + "Model Name : " + "</font></b>" + ModelName;

                    }

                    Log.i("createDetailsAlert", details);

                    // The same HTML string is shown in this dialog and later saved as the row's
                    // details, so History stores the formatted markup rather than the separate
                    // values.
                    k.a infoAlertbox = new k.a(MainActivity.this, R.style.AlertDialogTheme);

                    // FROM_HTML_MODE_LEGACY needs SDK 24; older devices use the one-argument
                    // fromHtml.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                        infoAlertbox.a.h = Html.fromHtml(details, Html.FROM_HTML_MODE_LEGACY);

                    } else {

                        infoAlertbox.a.h = Html.fromHtml(details);

                    }

                    TextView title = new TextView(MainActivity.this);

                    title.setText("Result");

                    SpannableString s = new SpannableString("Result");

                    s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);

                    title.setText(s);

                    title.setPadding(0, 50, 0, 10);

                    title.setGravity(Gravity.CENTER);

                    title.setTextColor(getResources().getColor(R.color.colorAccent));

                    title.setTextSize(20);

                    infoAlertbox.a.g = title;

                    infoAlertbox.a.m = false;

                    infoAlertbox.a.i = "OK";

                    infoAlertbox.a.j = new ImeiAlertOkListener(this);

                    // Neither dialog branch re-enables the buttons here; only the two toast
                    // branches at the end call setButtonsEnabled(true).
                    infoAlertbox.b();

                    Calendar c = Calendar.getInstance();

                    // The timestamp is always written in the IST zone, whatever the device's zone,
                    // with two spaces between date and time, and is stored as text in dateTime.
                    c.setTimeZone(TimeZone.getTimeZone("IST"));

                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");

                    df.setTimeZone(c.getTimeZone());

                    String formattedDate = df.format(c.getTime());

                    Log.i("empty waale ye hein ", IMEI + " " + Manufacturer + " " + BrandName + " " + ModelName);

                    // A valid result is saved only when IMEI, BrandName, Manufacturer, ModelName
                    // and Status are all non-empty; Device Type may be missing. The values are
                    // passed as bound arguments, so quotes inside the HTML do not break the
                    // statement.
                    if (!TextUtils.isEmpty(IMEI) && !TextUtils.isEmpty(BrandName) && !TextUtils.isEmpty(Manufacturer) && !TextUtils.isEmpty(ModelName) && !TextUtils.isEmpty(Status)) {

                        historyDatabase.execSQL("INSERT INTO History (dateTime,details) VALUES(?,?);", new Object[]{formattedDate, details});

                    }

                }else{

                    String msg ="";

                    // info serves twice: as the text tested for Black and as the History entry.
                    // The dialog itself shows msg.
                    String info = "<b><font color='#FF0000'>"+"IMEI : "+"</font></b>"+ IMEI + "<br /><br /><b><font color='#FF0000'>"+"Status : "+"</font></b>" + Status;

                    k.a infoAlertbox = new k.a(MainActivity.this, R.style.AlertDialogTheme);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // contains is case-sensitive and searches the whole info string, IMEI
                        // included. A status with Black in it takes the second branch, which shows
                        // the Description and Warning keys instead of the status.
                        if (!info.contains("Black")){
                            msg = "<h2 style='text-align:center'><font color='#FF0000'>" + Status.trim() + "<font color='#FF0000'></h2>";
                            infoAlertbox.a.h = Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY);
                        }
                        else{
                            Log.i("retuernedStaus","Black");
                            String Description = (String) jsonResult.get("Description");
                            String Warning = (String) jsonResult.get("Warning");
                            msg = "<h4 style='text-align:center'><font color='#FF0000'>" + Description+"<br><br>"+Warning + "<font color='#FF0000'></h4>";
                            infoAlertbox.a.h = Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY);
                        }
                    }
                    else {
                        if (!info.contains("Black")){
                            msg = "<h2 style='text-align:center'><font color='#FF0000'>" + Status.trim() + "<font color='#FF0000'></h2>";
                            infoAlertbox.a.h = Html.fromHtml(msg);
                        }
                        else{
                            Log.i("retuernedStaus","Black");
                            String Description = (String) jsonResult.get("Description");
                            String Warning = (String) jsonResult.get("Warning");
                            msg = "<h4 style='text-align:center'><font color='#FF0000'>" + Description+"<br><br>"+Warning + "<font color='#FF0000'></h4>";
                            infoAlertbox.a.h = Html.fromHtml(msg);
                        }
                    }

                    TextView title = new TextView(MainActivity.this);

                    title.setText("Result");

                    SpannableString s = new SpannableString("Result");

                    s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);

                    title.setText(s);

                    title.setPadding(0, 50, 0, 10);

                    title.setGravity(Gravity.CENTER);

                    title.setTextColor(getResources().getColor(R.color.colorAccent));

                    title.setTextSize(20);

                    infoAlertbox.a.m = false;

                    infoAlertbox.a.g = title;

                    infoAlertbox.a.i = "OK";

                    infoAlertbox.a.j = new ImeiAlertOkListener(this);

                    infoAlertbox.b();



                    Calendar c = Calendar.getInstance();

                    c.setTimeZone(TimeZone.getTimeZone("IST"));

                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");

                    df.setTimeZone(c.getTimeZone());

                    String formattedDate = df.format(c.getTime());

                    Log.i("empty waale ye hein ", IMEI + " " + Manufacturer + " " + BrandName + " " + ModelName);

                    if (!TextUtils.isEmpty(IMEI) && !TextUtils.isEmpty(Status)) {
                        // A status containing Maximum is shown but not saved. Any other non-empty
                        // status with a non-empty IMEI is saved.
                        if(!Status.contains("Maximum")){
                            historyDatabase.execSQL("INSERT INTO History (dateTime,details) VALUES(?,?);", new Object[]{formattedDate, info});
                        }
                    }

                }


            }else if(result.equals("")){

                Toast.makeText(MainActivity.this, "Service not available", Toast.LENGTH_SHORT).show();

                setButtonsEnabled(true);

            }else {

                Toast.makeText(MainActivity.this, "Something wrong with the server", Toast.LENGTH_SHORT).show();

                setButtonsEnabled(true);

            }

            // Reached by every non-null result, so the spinner is hidden after both dialogs and
            // both toasts. onResume checks this visibility before re-enabling the buttons.
            progressBar.setVisibility(View.INVISIBLE);

        }

        @Override

        public Object doInBackground(Object[] objects) {

            // execute was given one String array, which arrives here as the varargs array. Index 0
            // is the IMEI to check and index 1 the device identifier.
            String[] arr = (String[]) objects;

            String result="";

            final String UDIT = arr[1];

            final String IMEI = arr[0];

            Log.i("yahan aa rha hai IMEI 1", IMEI);

            Log.i("yahan aa rha hai IMEI 2", UDIT);

            if (!isNetworkConnected()) {

                // UI work must run on the main thread, so the retry is posted to its looper; the
                // null result tells onPostExecute to leave the screen to it.
                new Handler(Looper.getMainLooper()).post(new ImeiNetworkRetry(this));

                return null;

            } else {

                Log.i("url : ", "https://kym-service.example/KymRestAPI/online/validatedimeicertdata");

                try {

                    Log.d("calling gsma api","calling gsma api");

                    //calling gsma api
                    SSLContext sslctx = MainActivity.createTrustedSslContext(MainActivity.this);
                    // createTrustedSslContext returns null if its setup failed. The
                    // getSocketFactory call below would then throw inside this try, and the method
                    // returns "".
                    URL url = new URL("https://kym-service.example/KymRestAPI/online/validatedimeicertdata");

                    HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();

                    // POST with output enabled. The body is written before the response code is
                    // read, because getResponseCode waits for the server's reply.
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setDoInput(true);

                    String auth = "API_USER:API_PASSWORD";

                    //Create Basic auth
                    String basicAuth = "Basic " + Base64.encodeToString(auth.getBytes(), Base64.NO_WRAP);
                    // NO_WRAP keeps the Base64 credentials on one line, as a single header value.
                    conn.setRequestProperty("Authorization", basicAuth);

                    // The socket factory is set before getOutputStream below, which is where the
                    // connection opens.
                    conn.setSSLSocketFactory(sslctx.getSocketFactory());

                    Log.d("debug", String.valueOf(conn));

                    OutputStream os = conn.getOutputStream();

                    Log.d("debug", "Yassssss");

                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));

                    // The map carries IMEInumber and UDID, and its string form is the whole
                    // request body; no Content-Type header is set.
                    HashMap map = new f.a.a.c_2();

                    map.put("IMEInumber", IMEI);

                    map.put("UDID", UDIT);

                    writer.write(String.valueOf(map));

                    writer.flush();
                    writer.close();
                    os.close();

                    Log.d("debug", "debug");
                    System.out.println( conn.getResponseMessage() );
                    // Only a 200 leads to reading the body. Any other code leaves result as "",
                    // which onPostExecute reports as Service not available.
                    int responseCode=conn.getResponseCode();
                    System.out.println( responseCode );

                    if (responseCode == HttpsURLConnection.HTTP_OK) {

                        Log.d("debug", "debug***********");

                        String line;

                        InputStream is = conn.getInputStream();
                        // The reply is decoded as ISO-8859-1, and its lines are joined without
                        // separators.
                        BufferedReader rd = new BufferedReader(new InputStreamReader(is, "iso-8859-1"));

                        while ((line = rd.readLine()) != null) {

                            result += line;

                        }

                        rd.close();

                        System.out.println("Check"+ result);

                    }

                    conn.disconnect();

                    Log.d("debug", "Yassssss");

                    Log.i("result displaying", result);

                } catch (Exception e)

                    {

                    // Any failure lands here, whether in the connection, TLS, a null context or
                    // reading. The method still returns whatever result held: "" unless the
                    // failure came part-way through reading.
                    e.printStackTrace();

                }

                return result;

            }

        }

    }

    //===========================================================================================
    //method for checking internet connection for the use of gsma apu
    //===========================================================================================
    public final boolean isNetworkConnected() {

        // Checks the mobile and Wi-Fi networks; CONNECTING counts as connected, and any other
        // state or a missing network gives false.
        ConnectivityManager cm = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each test asks getNetworkInfo again. Mobile is tested before Wi-Fi, so a connected or
        // connecting mobile network answers true without Wi-Fi being examined.
        if (null != cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED)
            return true;
        else if (null != cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING)
            return true;
        else if (null != cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING)
            return true;
        else if (null != cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)
            return true;
        else if (null != cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED)
            return false;
        else if (null != cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED)
            return false;
        return false;
    }

    //===========================================================================================
    //method check if permission for phone state for either  or multiple sim is granted
    //===========================================================================================
    public String[] getImeis(View view) {
        // The slot defaults to 0, so the first SIM button, or any other view id, maps to slot 0;
        // the other three buttons map to 1, 2 and 3.
        int simSlot = 0;
        switch (view.getId()) {
            case R.id.secondSimButton:
                simSlot = 1;
                break;

            case R.id.thirdSimButton:
                simSlot = 2;
                break;

            case R.id.forthSimButton:
                simSlot = 3;

        }

        // Above SDK 28 the pair "-1", "-1" is returned without reading anything. checkImei treats
        // it as the signal to show the manual IMEI instructions.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return new String[]{"-1","-1"};

        }
        else if (b.h.e.a.a(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            String imei1 = "";
            String imei2 = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                //Building from 26 up to 28
                imei1 = (telephonyManager.getImei(simSlot));
                // imei1 is the tapped slot's IMEI, which gets checked. imei2 is always slot 0's
                // and is sent as the device identifier, so a tap on the first SIM gives the same
                // value twice.
                imei2 = (telephonyManager.getImei(0));
                Log.i("GetImeiNumber pura>=26", imei1);
                Log.i("this is the sdkid 1", String.valueOf(Build.VERSION.SDK_INT));
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //building less than 26 and from 23
                imei1 = (telephonyManager.getDeviceId(simSlot));
                imei2 = (telephonyManager.getDeviceId(0));
                Log.i("GetImeiNnaya 23-26", imei1);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            } else {
                // Below SDK 23 there is no per-slot call, so both values are the one device ID
                // whichever button was tapped.
                imei1 = (telephonyManager.getDeviceId());
                imei2 = (telephonyManager.getDeviceId());
                Log.i("GetImeiNumber naya <23", imei1);
            }
            return new String[]{imei1, imei2};
        } else {
            // The slot doubles as the request code, which is how onRequestPermissionsResult finds
            // the button again after a grant.
            b.h.d.b_2.i(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                    simSlot);
            // Two empty strings make checkImei show Not able to read IMEI, or the no-internet
            // toast, while the permission dialog is up. The lookup itself only runs after a grant.
            return new String[]{"", ""};
        }
    }

    //===========================================================================================
    //method for containing the alert dialog for showing the settings after permanent rejection of the permission
    //===========================================================================================
    public void showSettingsDialog(final String operation) {

        // The positive button opens this app's page in system settings, using a package URI built
        // from getPackageName, where permissions can be switched on. The negative button only
        // cancels the dialog.
        k.a alertDialogBuilder = new k.a(this);
        alertDialogBuilder.a.h = operation;
        alertDialogBuilder.a.m = false;
        alertDialogBuilder.a.i = "Settings";
        alertDialogBuilder.a.j =
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                };

        alertDialogBuilder.a.k = "Not Now";
        alertDialogBuilder.a.l = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        };

        alertDialogBuilder.a().show();

    }

    //===========================================================================================
    //method to check the fetched imeis of the phone and start the lookup
    //===========================================================================================
    public void checkImei(String[] imeis) {
        // imeis[0] is the IMEI to check and imeis[1] the identifier sent with it. Callers pass
        // either getImeis output, or the typed text with a stored or read identifier.
        final String IMEI = imeis[0];
        final String UDIT = imeis[1];
        // matches with "-1" contains no regex metacharacters, so it works as an exact comparison;
        // only getImeis above SDK 28 produces this value.
        if (UDIT.matches("-1")) {
            k.a builder = new k.a(MainActivity.this, R.style.AlertDialogTheme);
            builder.a.h = "1. Go to your Phone's Settings .\n2. Further go to About Phone .\n3. View your Phone's IMEI and type it in the TextFeild .\n4. Get results for your Phone's IMEI .";
            builder.a.i = "OK";
            builder.a.j = null;
            TextView alert = new TextView(MainActivity.this);
            alert.setText("View your Phone's IMEI");
            alert.setPadding(10, 50, 10, 20);
            alert.setGravity(Gravity.CENTER);
            alert.setTextColor(Color.parseColor("#4658B8"));
            alert.setTextSize(22);
            builder.a.g = alert;
            builder.b();
        } else {
            Toast toast;
            // Three checks lead to three toasts: no network, empty IMEI, then any non-digit.
            // Length is not checked here, so the SIM-button path can submit an IMEI of any length.
            if (isNetworkConnected()) {

                if (!IMEI.equals("")) {
                    // The loop stops at the first non-digit, so "35 1234" fails at the space.
                    // Character.isDigit also accepts non-ASCII digits.
                    char[] imeiChars = new char[IMEI.length()];
                    for (int i = 0; i < IMEI.length(); i++)
                        imeiChars[i] = IMEI.charAt(i);
                    boolean digits = true;
                    for (char c : imeiChars)
                        if (!Character.isDigit(c)) {
                            digits = false;
                            break;
                        }


                    if (digits) {
                        // Buttons stay locked and the spinner visible until onPostExecute. The
                        // early return skips the toast and re-enable steps that the failure paths
                        // share.
                        setButtonsEnabled(false);
                        Log.i("createDetailsAlert", "inside get sim details 1 " + IMEI);
                        progressBar.setVisibility(View.VISIBLE);
                        Log.i("createDetailsAlert", "inside get sim details 2 " + IMEI);
                        ImeiCheckTask imeiCheckTask = new ImeiCheckTask();
                        imeiCheckTask.execute(new String[]{IMEI, UDIT});
                        return;
                    } else {
                        toast = Toast.makeText(this, "Not an IMEI", Toast.LENGTH_SHORT);
                    }
                } else {
                    toast = Toast.makeText(this, "Not able to read IMEI", Toast.LENGTH_LONG);
                }
            } else {
                toast = Toast.makeText(this, " No Internet Connection! ", Toast.LENGTH_LONG);
            }
            toast.show();
            setButtonsEnabled(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Creates the shared update manager once and reuses it afterwards
        w updateComponent;
        // Synchronizing on v.class makes the null check and the creation of v.g one step, so every
        // caller shares one instance. The application context is preferred, falling back to this
        // activity only when it is null.
        synchronized (v.class) {
            if (v.g == null) {
                Context applicationContext = getApplicationContext();
                v.g = new w(new c.c.a.c.a.a.i(applicationContext == null ? this : applicationContext));
            }
            updateComponent = v.g;
        }
        appUpdateManager = (c.c.a.c.a.a.b_2) updateComponent.f.a();
        // Registered on every onStart and removed in onStop, and also once state 4 arrives, so it
        // is attached only while the activity is started.
        appUpdateManager.b(installStateUpdatedListener);

        c.c.a.a.k.m appUpdateInfoTask = appUpdateManager.a();

// Checks that the platform will allow the specified type of update.

        c.c.a.a.k.b_2<c.c.a.c.a.a.a> onSuccessListener = appUpdateInfo ->{
            // The update flow starts only when a equals 2 and the lookup with c_2.a(1) returns
            // non-null. The 1 passed to c below is the same value.
            if (appUpdateInfo.a == 2
                    && appUpdateInfo.a(c.c.a.c.a.a.c_2
                    .a(1)) != null) {

                try {

                    // The trailing 11 is the request code that onActivityResult matches for the
                    // update result.
                    appUpdateManager.c
                            (appUpdateInfo, 1, this,11);

                } catch (IntentSender.SendIntentException e) {

                    e.printStackTrace();
                }

            } else if (appUpdateInfo.b == 11) {

                // Uses the same value 11 that the install listener tests, so both paths end in the
                // same Install snackbar.
                showUpdateSnackbar(findViewById(R.id.constraintLayout));

            } else {

                Log.e("update", "checkForAppUpdateAvailability: something else");
            }
        };

        // Registers the listener for the update info result
        Executor executor = c.c.a.a.k.e_2.a;
        appUpdateInfoTask.b.a(new c.c.a.a.k.i(executor, onSuccessListener));
        appUpdateInfoTask.d();

    }

    public final void showUpdateSnackbar(View viewById) {

        Snackbar sc = Snackbar.g(viewById, "New app is ready!", -2);

        // Calls e on the manager only when one exists; it is null until onStart has run.
        View.OnClickListener onClickListener = v -> {

            if (appUpdateManager != null) {

                appUpdateManager.e();

            }

        };

        ViewGroup rootView = sc.c_4;
        // The action text is tinted with colorAccent through the Snackbar's first child, cast to
        // SnackbarContentLayout.
        int color = MainActivity.this.getResources().getColor(R.color.colorAccent);
        ((SnackbarContentLayout) rootView.getChildAt(0))
                .getActionView()
                .setTextColor(color);


        TextView textView = ((SnackbarContentLayout) sc.c_4.getChildAt(0)).getActionView();

        if ((TextUtils.isEmpty("Install"))) {
            textView.setVisibility(View.GONE);
            textView.setOnClickListener(null);
            sc.l = false;
        } else {
            sc.l = true;
            textView.setVisibility(View.VISIBLE);
            textView.setText("Install");
            textView.setOnClickListener(new h(sc,onClickListener));
        }


        // Shows the Snackbar.
        int duration = sc.l && sc.k.isTouchExplorationEnabled()?-2:sc.e;
        i snackbarManager = i.b();
        i.b_2 mManagerCallback = sc.g;
        // All reads and writes of the c and d fields of the shared i.b() object happen inside one
        // block synchronized on its a field.
        synchronized(snackbarManager.a) {
            if(snackbarManager.c(mManagerCallback)) {
                snackbarManager.c.b = duration;
                snackbarManager.b.removeCallbacksAndMessages(snackbarManager.c);
                snackbarManager.g(snackbarManager.c);
            } else {
                if(snackbarManager.d(mManagerCallback)) {
                    snackbarManager.d.b = duration;
                } else {
                    snackbarManager.d = new i.c_2(duration, mManagerCallback);
                }

                if(snackbarManager.c == null || !snackbarManager.a(snackbarManager.c, 4)) {
                    snackbarManager.c = null;
                    snackbarManager.h();
                }
            }
        }

    }


    //===========================================================================================
    //method for toggling between enabling after disabling of buttons
    //===========================================================================================
    public void setButtonsEnabled(Boolean enable) {

        scanButton.setEnabled(enable);
        historyButton.setEnabled(enable);
        infoButton.setEnabled(enable);
        imeiField.setEnabled(enable);
        tutorialButton.setEnabled(enable);
        // Buttons are created in slot order, so any null field comes after all the created ones.
        // By the time the first null throws, every created button has been updated, and the catch
        // only logs.
        try {
            firstSimButton.setEnabled(enable);
            secondSimButton.setEnabled(enable);
            thirdSimButton.setEnabled(enable);
            forthSimButton.setEnabled(enable);
        } catch (Exception e) {
            Log.i("buttons not present", "Some Error here");
        }

    }

    //===========================================================================================
    //method for initiating the phone imei read process
    //===========================================================================================
    public void getReadSimDetails(View view) {

        EditText imeiField = findViewById(R.id.IMEI);
        String IMEI = String.valueOf(imeiField.getText());

        // Above SDK 28 the stored randomIMEI is sent as the identifier with no permission needed;
        // onCreate has already stored it on these levels.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            Log.i("SDK ", " > 28");
            checkImei(new String[]{IMEI, sharedPreferences.getString("randomIMEI","9876543210")});

        } else if (b.h.e.a.a(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // The identifier is always slot 0's IMEI or device ID, whichever SIM is in use, and
            // the typed text is what gets checked.
            String UDIT = "";

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                Log.i("SDK Between", "  26  and 28");
                UDIT = (telephonyManager.getImei(0));
                Log.i("GetImeiNumber pura>=26", UDIT);
                Log.i("this is the sdkid 1", String.valueOf(Build.VERSION.SDK_INT));
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Log.i("SDK Between", "  23  and 26");
                UDIT = (telephonyManager.getDeviceId(0));
                Log.i("GetImeiNnaya 23-26", UDIT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            } else {
                Log.i("SDK ", "  < 23");
                UDIT = (telephonyManager.getDeviceId());
                Log.i("GetImeiNumber naya <23", UDIT);
            }
            checkImei(new String[]{IMEI, UDIT});
        } else {
            // Request code 4, so on a grant the result handler checks the typed IMEI again.
            b.h.d.b_2.i(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                    4);
        }

    }

    //===========================================================================================
    // using QR scanner activity
    //===========================================================================================
    public void getScannedImei(View view) {
        // Disabling first blocks repeated taps. Without the camera permission, code 1 brings the
        // flow back through onRequestPermissionsResult, which calls this method again after a
        // grant.
        setButtonsEnabled(false);
        Log.i("ye hai bhai view", String.valueOf(view));
        if (b.h.e.a.a(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            b.h.d.b_2.i(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            setButtonsEnabled(false);
            Intent intent = new Intent(this, BarCodeScan.class);
            // startActivityForResult returns at once, so the buttons are re-enabled straight away.
            // The scan result comes back through onActivityResult with code 9001.
            startActivityForResult(intent, 9001);
            setButtonsEnabled(true);
        }
    }


    //===========================================================================================
    // method for opening History
    //===========================================================================================
    public void goToHistory(View view) {

        Log.d("debug", "history ");

        Intent intent = new Intent(this, History.class);

        startActivity(intent);

    }

    //===========================================================================================
    // retrieving the scan results of the scanned barcode
    //===========================================================================================
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 11:
                if (resultCode != RESULT_OK) {

                    //If the update is cancelled or fails,
                    //you can request to start the update again.

                    Log.e("update", "onActivityResult: app download failed");

                }
                break;
            case 9001:
                // The scanner returns a parcelable under the Barcode extra, and its f field is
                // written into the IMEI field. That runs the TextWatcher, so Verify is enabled
                // only for a 15-character value; scanning never starts the lookup by itself.
                if (resultCode == RESULT_OK && null != data) {
                    c.c.a.a.l.d.a barcode = data.getParcelableExtra("Barcode");
                    EditText editText = findViewById(R.id.IMEI);
                    editText.setText(barcode.f);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables every button whenever the screen returns, e.g. from the scanner or from
        // settings, but not during the first-run tutorial or a running lookup.
        if (sharedPreferences.getInt("tutcont", 0) != 0 && progressBar.getVisibility() != View.VISIBLE) {
            setButtonsEnabled(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (appUpdateManager != null) {

            // Removing the listener here pairs with its registration in onStart, so returning to
            // the screen does not leave two registrations.
            appUpdateManager.d(installStateUpdatedListener);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each onCreate opens its own handle to the History table.
        historyDatabase.close();
    }

    //===========================================================================================
    //tutorial steps
    //===========================================================================================
    public void showTutorialSteps() {
        // Each step is built only inside the previous step's callback when that reports action 8
        // or 4, so the steps appear one after another: scan, verify, first SIM, history, about,
        // tutorial. Quitting part-way leaves the buttons disabled and tutcont unchanged, so on
        // first run the tutorial starts again on the next launch.
        Log.d("debug", "in add tuto");
        g.a.a.a.d_2.g_2 scanButtonStep = new g.a.a.a.d_2.g_2(this);
        scanButtonStep.a(R.id.scanButton);
        scanButtonStep.e = ("Scan IMEI from here");
        scanButtonStep.f = ("Can be a BarCode or QR Code");
        scanButtonStep.r = (true);
        scanButtonStep.s = (new g.a.a.a.d_2.h() {
            @Override
            public void a(g.a.a.a.d_2 tutorialTarget, int action) {
                if (action == 8 || action == 4) {
                    g.a.a.a.d_2.g_2 verifyButtonStep = new g.a.a.a.d_2.g_2(MainActivity.this);
                    verifyButtonStep.a(R.id.verifyButton);
                    verifyButtonStep.e = ("Click here to get Results");
                    verifyButtonStep.f = ("Only active when you enter in IMEI field");
                    verifyButtonStep.r = (true);
                    verifyButtonStep.s = (new g.a.a.a.d_2.h() {
                        @Override
                        public void a(g.a.a.a.d_2 tutorialTarget, int action) {
                            if (action == 8 || action == 4) {
                                g.a.a.a.d_2.g_2 firstSimButtonStep = new g.a.a.a.d_2.g_2(MainActivity.this);
                                // Targets firstSimButton, which every layout branch in onCreate
                                // creates.
                                firstSimButtonStep.a(R.id.firstSimButton);
                                firstSimButtonStep.e = ("Click here to get your Phone's IMEI result");
                                firstSimButtonStep.r = (true);
                                firstSimButtonStep.s = (new g.a.a.a.d_2.h() {
                                    @Override
                                    public void a(g.a.a.a.d_2 tutorialTarget, int action) {
                                        if (action == 8 || action == 4) {
                                            g.a.a.a.d_2.g_2 historyButtonStep = new g.a.a.a.d_2.g_2(MainActivity.this);
                                            historyButtonStep.a(R.id.historyButton);
                                            historyButtonStep.e = ("History");
                                            historyButtonStep.f = ("Get list of your searched IMEIs here");
                                            historyButtonStep.r = (true);
                                            historyButtonStep.s = (new g.a.a.a.d_2.h() {
                                                @Override
                                                public void a(g.a.a.a.d_2 tutorialTarget, int action) {
                                                    if (action == 8 || action == 4) {
                                                        g.a.a.a.d_2.g_2 infoButtonStep = new g.a.a.a.d_2.g_2(MainActivity.this);
                                                        infoButtonStep.a(R.id.infoButton);
                                                        infoButtonStep.e = ("About Us");
                                                        infoButtonStep.r = (true);
                                                        infoButtonStep.s = (new g.a.a.a.d_2.h() {
                                                            @Override
                                                            public void a(g.a.a.a.d_2 tutorialTarget, int action) {
                                                                if (action == 8 || action == 4) {
                                                                    g.a.a.a.d_2.g_2 tutorialStep = new g.a.a.a.d_2.g_2(MainActivity.this);
                                                                    tutorialStep.a(R.id.tutorial);
                                                                    tutorialStep.e = ("Click to watch Tutorial again");
                                                                    tutorialStep.r = (true);
                                                                    tutorialStep.s = (new g.a.a.a.d_2.h() {
                                                                        @Override
                                                                        public void a(g.a.a.a.d_2 tutorialTarget, int action) {
                                                                            if (action == 8 || action == 4) {
                                                                                Log.d("debug", "in add tuto");
                                                                                setButtonsEnabled(true);
                                                                                // Stored last, so onCreate and onResume treat later
                                                                                // launches as past the tutorial.
                                                                                sharedPreferences.edit().putInt("tutcont", 1).apply();
                                                                            }
                                                                        }
                                                                    });

                                                                    tutorialStep.b();
                                                                }
                                                            }
                                                        });

                                                        infoButtonStep.b();
                                                    }
                                                }
                                            });

                                            historyButtonStep.b();
                                        }
                                    }
                                });

                                firstSimButtonStep.b();
                            }
                        }
                    });

                    verifyButtonStep.b();
                }
            }
        });

        scanButtonStep.b();
    }


    @SuppressLint("ResourceAsColor")
    public void aboutUs(View view) {
        k.a aboutAlertbox = new k.a(MainActivity.this, R.style.AlertDialogTheme);
        // The about layout is inflated without a parent and given to the builder's a.t field; OK
        // has no listener attached.
        View v1 = LayoutInflater.from(this).inflate(R.layout.about,null);
        aboutAlertbox.a.t = v1;
        aboutAlertbox.a.s = 0;
        aboutAlertbox.a.u = false;
        aboutAlertbox.a.i = "OK";
        aboutAlertbox.a.j = null;
        aboutAlertbox.b();
    }

    public void watchTutorial(View view) {
        // Replays the same step chain. tutcont is already 1, so the final step just writes 1 again
        // and re-enables the buttons, and onResume can also re-enable them if the replay is left
        // unfinished.
        setButtonsEnabled(false);
        showTutorialSteps();
    }

    public static SSLContext createTrustedSslContext(MainActivity activity) throws IOException {
        SSLContext sslCtx = null;

        // Create socket factory
        try {
            // Any of the three caught exceptions is printed and the method returns null. The
            // caller only finds this out when getSocketFactory throws inside its own try.
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);

            sslCtx = SSLContext.getInstance("TLS");

            // Create an SSLContext that uses the platform's trusted
            // certificate authorities
            sslCtx.init(null, tmf.getTrustManagers(), null);
            Log.d("debug", String.valueOf(sslCtx));

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

        // Return the complete ssl context used to access the https server
        return sslCtx;
    }


}
