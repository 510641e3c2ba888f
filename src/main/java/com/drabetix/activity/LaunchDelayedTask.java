/*
 * Runnable that starts the main activity through LaunchActivity, unless LaunchActivity's started
 * flag is already set.
 */
package com.drabetix.activity;

class LaunchDelayedTask implements Runnable {
	final LaunchActivity launchActivity;
	
	LaunchDelayedTask(LaunchActivity launchActivity) {
		this.launchActivity = launchActivity;
	}

	public void run() {
		if (!launchActivity.started) {
			launchActivity.startMainActivity();
		}
	}
}
