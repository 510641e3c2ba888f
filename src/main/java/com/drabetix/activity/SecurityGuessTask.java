/*
 * Runnable that runs the activity's security lookup first and then a price refresh with argument
 * 2.
 */
package com.drabetix.activity;

class SecurityGuessTask implements Runnable {

	final SecurityFocusListener listener;
	
	SecurityGuessTask(SecurityFocusListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		listener.activity.lookupSecurity();
        
        // also refresh the price
        listener.activity.refreshPrice(2);
	}
}
