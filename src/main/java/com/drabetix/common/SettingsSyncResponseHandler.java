/*
 * Shares the error codes of the other account handlers: 700 when there is no reply, the HTTP
 * status, 1000 plus the app code, and 600 for read or parse errors. Login fields are required,
 * while the profile fields are optional, so a reply can log in without changing the stored
 * profile. The resetSettings flag only matters when the profile fields cannot be read.
 */
package com.drabetix.common;

import android.content.Intent;
import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.ParseException;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a login or settings-sync reply into a AccountResultCallback result; on success it stores login
 * state, then the profile snapshot when present, and broadcasts a change event.
 */
class SettingsSyncResponseHandler implements ResponseCallback {

	private final AccountResultCallback callback;
	private final String requestTag;
	private final boolean resetSettings;
	final AccountManager accountManager;
	
	SettingsSyncResponseHandler(AccountManager accountManager, AccountResultCallback callback, String requestTag, boolean resetSettings) {
		this.accountManager = accountManager;
		this.callback = callback;
		this.requestTag = requestTag;
		this.resetSettings = resetSettings;
	}
	
	@Override
	public void onResponse(HttpResponse response) {

		if (response == null) {
			callback.onResult(700, "网络不可用？");
		} else if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
			Log.e("ClientAccountManager", requestTag + " failed: " + response.getStatusLine().toString());
			callback.onResult(response.getStatusLine().getStatusCode(), response.getStatusLine().getReasonPhrase());
		} else {
			HttpEntity entity = response.getEntity();
			try {
				String jsonData = EntityUtils.toString(entity);
				JSONObject obj = new JSONObject(jsonData);
				if (obj.getInt("code") != 0) {
					Log.e("ClientAccountManager", requestTag + " failed: code=" + obj.getInt("code"));
					callback.onResult(1000 + obj.getInt("code"), obj.getString("message"));
				} else {
					JSONObject data = obj.getJSONObject("data");
					
					// These four keys are required; if one is missing, the outer catch reports 600
					// before any login state is saved.
					String uid = data.getString("uid");
					String nick = data.getString("nick");
					String email = data.getString("email");
					String token = data.getString("token");
					accountManager.saveLoginState(true, uid, nick, email, token);
					
					// The profile fields sit in their own try block so that a reply without them
					// still counts as a successful login.
					try {
						//info sync
						long commitAt = data.getLong("commit");
						int sex = data.getInt("sex");
						String region = data.getString("region");
						String avatar = data.getString("avatar");
						// isNull is true for both an absent key and an explicit JSON null, and
						// either way null is stored; a missing commit, sex, region or avatar
						// throws instead.
						String favorites = data.isNull("favorites") ? null : data.getString("favorites");
						String markets = data.isNull("markets") ? null : data.getString("markets");
						accountManager.saveSnapshot(commitAt, sex, region, avatar, favorites, markets);
						Log.i("ClientAccountManager", "update sex etc from server");
						
					} catch (JSONException e) {
						Log.i("ClientAccountManager", "none update sex etc from server");
						// Without resetSettings, the previously stored snapshot is kept unchanged.
						if (resetSettings)
						{
							// clear settings information
							accountManager.saveSnapshot(0, 2, "", "", null, null);
						}
					}
					
					// This is reached whether or not the profile fields were present.
					callback.onResult(200, "OK");
					
					// notify others
					Intent in = new Intent("com.drabetix.EVENT");
					in.putExtra("action", 0);
					// AccountManager.appContext must be non-null, or this throws after the
					// callback has already reported 200.
					AccountManager.appContext.sendBroadcast(in);
				}
			} catch (ParseException e) {
				Log.i("ClientAccountManager", "ParseException: " + e.getLocalizedMessage());
				callback.onResult(600, e.getLocalizedMessage());
			} catch (JSONException e) {
				Log.i("ClientAccountManager", "JSONException: " + e.getLocalizedMessage());
				callback.onResult(600, e.getLocalizedMessage());
			} catch (IOException e) {
				Log.i("ClientAccountManager", "IOException: " + e.getLocalizedMessage());
				callback.onResult(600, e.getLocalizedMessage());
			}
		}
	}
}
