/*
 * Splash screen that opens MainActivity and then finishes itself. onPostCreate schedules the start
 * after splashDelay, and any touch reschedules it to run after touchDelay, so touching skips most
 * of the wait.
 */
package com.drabetix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;

import com.drabetix.R;

public class LaunchActivity extends Activity {
    /**
     * delay time to start application in case user touch current screen
     */
    private static int touchDelay = 10; //10ms

    /**
     * Milliseconds: 3000 is the normal three-second splash.
     */
    private static int splashDelay = 3000;

    Handler handler = new Handler();
    Runnable startRunnable = new LaunchDelayedTask(this);

    boolean started = false;

    /**
     * Removing the pending runnable first keeps at most one start queued; a touch at one second
     * replaces the three-second start with one 10 ms later.
     */
    private void scheduleStart(int delay){
        handler.removeCallbacks(startRunnable);
        handler.postDelayed(startRunnable, delay);
    }

    void startMainActivity(){
        Log.d("LaunchActivity", "start main activity ...");

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

        // Set once MainActivity has been started, just before this activity finishes.
        started = true;
        //kill myself
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        scheduleStart(splashDelay);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d("LaunchActivity", "get a touch, start in " + touchDelay + "ms");
        scheduleStart(touchDelay);
        // Every touch event, including each move, pushes the start another 10 ms out.
        return super.onTouchEvent(event);
    }
}
