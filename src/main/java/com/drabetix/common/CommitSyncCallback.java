/*
 * Wraps the callback given to syncSettings: on code 200 it records the posted commit as the server
 * commit, then forwards every result unchanged.
 */
package com.drabetix.common;

class CommitSyncCallback implements AccountResultCallback {
	private final long commit;
	private final AccountResultCallback callback;

	final AccountManager manager;
	
	CommitSyncCallback(AccountManager manager, long commit, AccountResultCallback callback) {
		this.manager = manager;
		this.commit = commit;
		this.callback = callback;
	}
	
	@Override
	public void onResult(int code, Object response) {
		if (code == 200) {
			manager.setServerCommit(commit);
		}
		callback.onResult(code, response);
	}

}
