package com.drabetix.activity;

/**
 * The security id, date and price text of the last price request, kept with the activity that
 * owns them.
 */
class TransactionEditValues {	
	public String secId;
	
	public String date;
	
	public String price;
	
	final AbstractTransactionEditActivity owner;
	
	TransactionEditValues(AbstractTransactionEditActivity owner) {
		this.owner = owner;
	}
}
