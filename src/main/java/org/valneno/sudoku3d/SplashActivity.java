/*
 * Shows a splash screen that starts the Mobile Ads SDK, requests an app-open ad and runs a
 * three-second countdown at the same time, then opens MainActivity. Control reaches MainActivity
 * from the countdown finishing, the ad being dismissed, or the ad failing to show. The ad
 * callbacks and the timer share isAdShown and countDownTimer: once the ad is on screen the timer's
 * finish leaves navigation to the ad callbacks, and each ad exit cancels the timer so MainActivity
 * is not started a second time. startMainActivity finishes the splash so Back does not return to
 * it.
 */
package org.valneno.sudoku3d;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import org.valneno.sudoku3d.databinding.ActivitySplashBinding;

public class SplashActivity extends AppCompatActivity {

    private final static String TAG = "WelcomeActivity";

    /**
     * Fully qualified class name used as the tag for every log call in this class.
     */
    private final static String LOG = SplashActivity.class.getName();

    ActivitySplashBinding binding;
    private boolean isAdShown = false;

    /**
     * Countdown length in seconds; createTimer multiplies it by 1000.
     */
    private static final long COUNTER_TIME = 3;
    CountDownTimer countDownTimer;

    private void initializeMobileAdsSdk() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initializeMobileAdsSdk();
        loadAd(this);

        createTimer(COUNTER_TIME);

    }

    private void createTimer(final long seconds) {

        // For 3 seconds this counts 3000 ms with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Integer division truncates, e.g. 2999 ms remaining shows 2.
                long second = millisUntilFinished / 1000;
                binding.splashActivityTime.setText(getString(R.string.loading_data_0_s, second));

            }

            @Override
            public void onFinish() {

                binding.splashActivityTime.setText("");
                if (!isAdShown)
                    startMainActivity();
            }
        }.start();

    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early (Back) must not open MainActivity when the timer ends.
        countDownTimer.cancel();
        super.onDestroy();
    }

    public void startMainActivity() {

        Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
        // CLEAR_TOP removes any activities above an existing MainActivity in the task, so the user
        // lands on one MainActivity.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainIntent);
        finish();

    }

    private void loadAd(Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        AppOpenAd.load(context, getString(R.string.full_ad_unit_id), adRequest, new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // Appopen ad was loaded.
                Log.d(LOG, "Ad was loaded.");

                ad.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d(LOG, "onAdDismissedFullScreenContent.");
                        // Cancelling first stops onFinish from also calling startMainActivity.
                        countDownTimer.cancel();
                        startMainActivity();

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        countDownTimer.cancel();
                        startMainActivity();
                        Log.d(LOG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());

                    }

                    // Setting isAdShown here makes the timer leave navigation to the dismiss
                    // callback.
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        isAdShown = true;
                        Log.d(LOG, "onAdShowedFullScreenContent.");
                    }
                });
                // Once the timer or Back has finished the splash, the ad is not shown.
                if (!isFinishing())
                    ad.show(SplashActivity.this);

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // Appopen ad failed to load.
                Log.d(LOG, adError.getMessage());
                // With no ad shown, the timer's onFinish remains the only path to MainActivity.
                isAdShown = false;

            }
        });
    }

}
