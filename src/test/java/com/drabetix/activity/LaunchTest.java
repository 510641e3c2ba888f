/*
 * Checks the splash screen's two ways out. Left alone, it starts MainActivity and finishes once
 * about 3 seconds of looper time have passed. A touch does the same at once and cancels the timed
 * start.
 */
package com.drabetix.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.drabetix.AppTestCase;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTestCase {
    @Test
    public void splashOpensMainAfterDelayOrAtOnceOnTouch() {
        LaunchActivity waiting = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // 2900 ms is just short of the delay and 200 more passes it, so the timed start must fall
        // between 2.9 and 3.1 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(waiting).getNextStartedActivity());
        assertFalse(waiting.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent started = shadowOf(waiting).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(waiting.isFinishing());

        LaunchActivity touched = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (10, 10) is enough to trigger the early start.
        touched.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        started = shadowOf(touched).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(touched.isFinishing());
        // the touch replaced the 3 s start: nothing more opens later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        // The 3500 ms idle above runs past the original delay, so a timed start left pending would
        // show up here.
        assertNull(shadowOf(touched).getNextStartedActivity());
    }
}
