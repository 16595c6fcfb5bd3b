/*
 * Shows the splash layout for a fixed delay, then opens MainActivity and finishes itself. onCreate
 * posts the launch runnable on a Handler, and onDestroy removes it so that a splash closed early
 * does not start the next screen afterwards.
 */
package com.th.rain.thailandrain;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

public final class SplashActivity extends AppCompatActivity {
    private Handler handler;
    private final long delayMillis;
    private final Runnable launchMainRunnable = new Runnable() {
        public final void run() {
            // Skips the launch if the activity is already finishing, for example after the user
            // backs out before the delay ends.
            if (!isFinishing()) {
                setIntent(new Intent(getApplicationContext(), MainActivity.class));
                startActivity(getIntent());
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler = new Handler();
        handler.postDelayed(launchMainRunnable, delayMillis);
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(launchMainRunnable);
        }
        super.onDestroy();
    }

    public SplashActivity() {
        delayMillis = 3000L;
    }
}
