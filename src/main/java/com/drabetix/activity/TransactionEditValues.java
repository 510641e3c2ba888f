package com.drabetix.activity;

/**
 * Three string fields held together with the activity that owns them.
 */
class TransactionEditValues {	
	public String firstValue;
	
	public String secondValue;
	
	public String thirdValue;
	
	final AbstractTransactionEditActivity owner;
	
	TransactionEditValues(AbstractTransactionEditActivity owner) {
		this.owner = owner;
	}
}
