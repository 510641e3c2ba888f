/*
 * Keeps the signed-in account and per-user settings in the private "account" SharedPreferences
 * file, mirrors the login fields in public members, and sends account requests asynchronously
 * through HttpUtils, with a separate response handler for each endpoint. Each local settings edit
 * (sex, region, avatar, favorites, markets) adds one to a "commit" counter, while "serverCommit"
 * holds the last counter the server accepted. syncSettings posts only when the two differ, and
 * CommitSyncCallback moves serverCommit forward when the post succeeds. Login state changes go
 * through saveLoginState, which updates the preferences, the HttpUtils session, these fields and
 * the cached portfolio and suggestion data together. The static appContext must be set before the
 * first instance is built, because every preference access goes through it.
 */
package com.drabetix.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

import com.drabetix.model2.Security;

public class AccountManager {
	
	/**
	 * Mirrors of the persisted login fields; loadPreferences fills them at construction and
	 * saveLoginState rewrites them together with the stored copies.
	 */
	public boolean loggedIn;
	public String uid;
	public String nick;
	public String email;
	public String token;
	/**
	 * Base for every endpoint URL built below, copied from GlobalUtils when the instance is
	 * created.
	 */
	private String serverUrl = GlobalUtils.cgiBaseUrl;
	
	/**
	 * Must be assigned before the constructor or getInstance runs, since getPreferences
	 * dereferences it; device parameters, the package lookup and the logout broadcast also use it.
	 */
	public static Context appContext = null;

	/** Loads the persisted account state */
	public AccountManager() {
		Log.i("ClientAccountManager", "initializing with applicationContext "
				+ (appContext == null ? "not set" : "set"));
		// Restores the saved login and, when a token is stored, the HttpUtils session, so a
		// restarted process stays signed in.
		loadPreferences();
	}

	/** Lazy singleton factory method */
	public static AccountManager getInstance() {
		// Returns the instance kept by AccountManagerHolder, so callers share one set of fields.
		return AccountManagerHolder.instance;
	}

	/**
	 * Before use this method, you must be very clear about what is server said!
	 * Local and server commit are both set to the given value.
	 */
	final void saveSnapshot(long commit, int sex, String region, String avatar, String favorites,
			String markets) {
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		// Writing the same value to both counters makes syncSettings see them as equal and skip
		// posting; for example, a server commit of 7 leaves commit=7 and serverCommit=7.
		editor.putLong("serverCommit", commit);
		editor.putLong("commit", commit);
		editor.putInt("sex", sex);
		editor.putString("region", region);
		editor.putString("avatar", avatar);
		// A null favorites or markets string keeps whatever list is already stored instead of
		// erasing it.
		if (favorites != null) {
			editor.putString("favorites", favorites);
		}
		if (markets != null) {
			editor.putString("markets", markets);
		}
		editor.commit();
	}

	/** Persisted in application data */
	final void saveLoginState(boolean isLogin, String uid, String nick, String email, String token) {
		Log.i(AccountManager.class.getName(), "save preferences");
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("isLogin", isLogin);
		editor.putString("uid", uid);
		editor.putString("nick", nick);
		editor.putString("email", email);
		editor.putString("token", token);
		// A failed commit is only logged; the session and fields below are still updated, so
		// memory may disagree with storage until the next save.
		if (!editor.commit()) {
			Log.i("ClientAccountManager", "save preferences commit failed");
		}

		// Keeps the HttpUtils session in step with the login flag: it is set on login and cleared
		// on logout.
		if (isLogin) {
			HttpUtils.setSession(token, uid);
		} else {
			HttpUtils.clearSession();
		}

		this.loggedIn = isLogin;
		this.uid = uid;
		this.nick = nick;
		this.email = email;
		this.token = token;

		// Runs on every save, whether login or logout, so portfolios and suggestions from the
		// previous account are dropped.
		clearLocalData();
	}

	/**
	 * Adds SIM, network and build details to a login or registration form. Without a
	 * TelephonyManager the SIM fields are empty strings and both type fields are -111. Density is
	 * sent with three decimals (2.0 becomes "2.000") and the screen as width x height (for example
	 * "1080x1920").
	 */
	private void appendDeviceParams(List<BasicNameValuePair> params) {
		try {
			TelephonyManager tm = ((TelephonyManager) appContext
					.getSystemService(Context.TELEPHONY_SERVICE));
			params.add(new BasicNameValuePair("imsi", (tm == null) ? "" : tm.getSubscriberId()));
			params.add(new BasicNameValuePair("operatorCode", (tm == null) ? "" : tm.getSimOperator()));
			params.add(new BasicNameValuePair("operatorName", (tm == null) ? "" : tm.getSimOperatorName()));
			params.add(new BasicNameValuePair("country", (tm == null) ? "" : tm.getSimCountryIso()));
			params.add(new BasicNameValuePair("networkType", String.format("%d", ((tm == null) ? -111 : tm.getNetworkType()))));
			params.add(new BasicNameValuePair("phoneType", String.format("%d", (tm == null) ? -111 : tm.getPhoneType())));
			params.add(new BasicNameValuePair("dProduct", android.os.Build.PRODUCT));
			params.add(new BasicNameValuePair("dCpuAbi", android.os.Build.CPU_ABI));
			params.add(new BasicNameValuePair("dSDK", String.format("%d", android.os.Build.VERSION.SDK_INT)));
			params.add(new BasicNameValuePair("dManufacturer", android.os.Build.MANUFACTURER));
			params.add(new BasicNameValuePair("dScreen", String.format("%dx%d", GlobalUtils.screenWidth, GlobalUtils.screenHeight)));
			params.add(new BasicNameValuePair("dDensity", String.format("%.3f", GlobalUtils.density)));
		} catch (Exception e) {
			Log.e("ClientAccountManager", e.getClass().getName() + ": "
					+ e.getLocalizedMessage());
		}
	}

	private void loadPreferences() {
		Log.d("ClientAccountManager", "load preferences");
		SharedPreferences preferences = getPreferences();
		this.loggedIn = preferences.getBoolean("isLogin", false);
		this.uid = preferences.getString("uid", "");
		this.nick = preferences.getString("nick", "");
		this.email = preferences.getString("email", "");
		this.token = preferences.getString("token", "");

		// The commit counters are read here only for logging; nothing is synced at startup.
		long serverCommit = preferences.getLong("serverCommit", 0);
		long commit = preferences.getLong("commit", 0);
		Log.d("ClientAccountManager", "commit=" + commit + ", serverCommit=" + serverCommit);

		// An empty token means there is no saved session, so HttpUtils is left untouched.
		if (token == null || token.isEmpty()) {
			Log.i("ClientAccountManager", "token=" + token + ", uid=" + uid);
		} else {
			HttpUtils.setSession(token, uid);
		}
	}

	private long getLastUpgradeCheckTime() {
		SharedPreferences preferences = getPreferences();
		// Returns 0 when no check has ever been recorded.
		return preferences.getLong("upgradeCheckTime", 0);
	}

	public void setSex(int sex) {
		SharedPreferences preferences = getPreferences();
		long commit = preferences.getLong("commit", 0);

		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("sex", sex);
		// Each local settings edit adds one to commit so that syncSettings knows the server copy
		// is stale; for example, commit 4 and serverCommit 4 become 5 and 4.
		editor.putLong("commit", commit + 1);
		editor.commit();
	}

	public void setServerCommit(long serverCommit) {
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		// Only moves the server counter; the local commit is left as it is.
		editor.putLong("serverCommit", serverCommit);
		editor.commit();
	}

	public void saveAvatar(Bitmap bitmap) {
		SharedPreferences preferences = getPreferences();
		long commit = preferences.getLong("commit", 0);

		String base64 = "";
		// A null bitmap stores an empty string, which getAvatar reads as no avatar; the commit is
		// still bumped.
		if (bitmap != null) {
			ByteArrayOutputStream out = null;
			try {
				out = new ByteArrayOutputStream();
				// Re-encodes the image as JPEG at quality 85 and stores it as Base64 without line
				// breaks, the form getAvatar decodes.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
				out.flush();
				out.close();
				// ByteArrayOutputStream ignores close, so reading its bytes after closing is
				// valid.
				base64 = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
			} catch (IOException oie) {
				Log.e("ClientAccountManager", "failed to convert to binary data. "
						+ oie.getLocalizedMessage());
				// nothing is stored when the conversion fails
				return;
			} finally {
				if (out != null) {
					try {
						out.close();
					} catch (IOException ioe) {}
				}
			}
		}
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("avatar", base64);
		// Like the other setters, counts the change so the next syncSettings uploads the avatar.
		editor.putLong("commit", commit + 1);
		editor.commit();
	}

	/**
	 * Posts sex, region, avatar and the local commit only when the counters differ. For example,
	 * commit 5 and serverCommit 3 post commit=5, and on code 200 serverCommit becomes 5; if
	 * another edit bumped commit to 6 in the meantime, the next call posts again. Equal counters
	 * return without calling the callback.
	 */
	public void syncSettings(AccountResultCallback callback) {
		SharedPreferences preferences = getPreferences();
		long serverCommit = preferences.getLong("serverCommit", 0);
		long commit = preferences.getLong("commit", 0);
		Log.i("ClientAccountManager", "client-commit=" + commit + ", serverCommit=" + serverCommit);
		// A local counter below the server one is logged as an error but still falls through to
		// posting.
		if (commit < serverCommit) {
			Log.e("ClientAccountManager", "client-commit=" + commit
					+ " is less than serverCommit=" + serverCommit);
		} else if (commit == serverCommit) {
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		// Favorites and markets are not part of this post; uploadFavorites and uploadMarkets send
		// them separately without touching the counters.
		params.put("sex", String.format("%d", preferences.getInt("sex", 2)));
		params.put("region", preferences.getString("region", ""));
		params.put("avatar", preferences.getString("avatar", ""));
		params.put("commit", String.format("%d", commit));
		postSettings(params, new CommitSyncCallback(this, commit, callback));
	}

	public void setRegion(String regionCode) {
		SharedPreferences preferences = getPreferences();
		long commit = preferences.getLong("commit", 0);

		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("region", regionCode);
		editor.putLong("commit", commit + 1);
		editor.commit();
	}

	@SuppressWarnings("unchecked")
	public void forgetPassword(String email, AccountResultCallback callback) {
		String url = this.serverUrl + "/AccountForgetPassword";
		if (loggedIn) {
			callback.onResult(2000, "您还没登陆，请登录");
		} else {
			// Posts only the email, without uid or token; StrictAckResponseHandler handles the
			// reply.
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("email", email));
			HttpUtils.postFormAsync(url, params, true, new StrictAckResponseHandler(this,
					callback, url));
		}
	}

	@SuppressWarnings("unchecked")
	public void login(String email, String password, AccountResultCallback callback) {
		String url = this.serverUrl + "/AccountLogin";
		// The local commit is sent only when signing in with an email other than the stored one;
		// signing in again with the same email sends 0. The emailChanged flag is also handed to
		// the response handler.
		boolean emailChanged = !email.equals(this.email);
		long commit = emailChanged ? getCommit() : 0;
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("email", email));
		params.add(new BasicNameValuePair("password", password));
		params.add(new BasicNameValuePair("commit", String.format("%d", commit)));
		appendDeviceParams(params);
		HttpUtils.postFormAsync(url, params, true, new SettingsSyncResponseHandler(this,
				callback, url, emailChanged));
	}

	@SuppressWarnings("unchecked")
	public void register(String nick, String email, String password, AccountResultCallback callback) {
		String url = this.serverUrl + "/AccountRegister";
		// Unlike login, no commit counter is sent.
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("nick", nick));
		params.add(new BasicNameValuePair("email", email));
		params.add(new BasicNameValuePair("password", password));
		appendDeviceParams(params);
		HttpUtils.postFormAsync(url, params, true, new RegisterResponseHandler(this, callback,
				url));
	}

	/**
	 * Serializes each security and joins them with ';'. An empty list stores an empty string,
	 * which getFavorites then treats as unset and replaces with its default list.
	 */
	public void updateFavorites(List<Security> securities) {
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for (Security sec : securities) {
			if (first) {
				first = false;
			} else {
				sb.append(";");
			}
			sb.append(Security.serialize(sec));
		}

		String str = sb.toString();

		Log.d("ClientAccountManager", "updateFavoriteList, cnt=" + securities.size() + ": " + str);
		SharedPreferences preferences = getPreferences();
		long commit = preferences.getLong("commit", 0);

		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("favorites", str);
		// The commit is bumped, but syncSettings does not carry favorites; uploadFavorites sends
		// them.
		editor.putLong("commit", commit + 1);
		editor.commit();
	}

	/** server side post properties */
	@SuppressWarnings("unchecked")
	public void postSettings(Map<String, String> props, AccountResultCallback callback) {
		String url = this.serverUrl + "/AccountSetting";
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// Copies each map entry as a form pair, then appends the current uid and token from the
		// fields.
		for (Iterator iter = props.entrySet().iterator(); iter.hasNext();) {
			Map.Entry entry = (Map.Entry) iter.next();
			String key = (String) entry.getKey();
			String value = (String) entry.getValue();
			params.add(new BasicNameValuePair(key, value));
		}
		params.add(new BasicNameValuePair("uid", this.uid));
		params.add(new BasicNameValuePair("token", this.token));
		HttpUtils.postFormAsync(url, params, true, new AckResponseHandler(this, callback, url));
	}

	public void setHasPlayedWelcome(boolean hasPlayedWelcome) {
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("hasPlayedWelcome", hasPlayedWelcome);
		editor.commit();
	}

	/**
	 * Without force, returns without invoking the callback when the last recorded check fell on
	 * the same day as now. Neither this method nor UpgradeCheckCallback calls
	 * recordUpgradeCheckTime, so that skip only happens if a caller records the time.
	 */
	public void checkUpgrade(boolean force, AccountResultCallback callback) {
		if (!force) {
			Calendar last = DateUtils.fromMillis(getLastUpgradeCheckTime());
			Calendar now = DateUtils.now();
			if (DateUtils.isSameDay(now, last)) {
				return;
			}
		}
		// Fallback values used when appContext is null; if only the package lookup fails, the real
		// package name is sent with version 1.0.
		String app = "com.drabetix", version = "1.0";
		if (appContext != null) {
			PackageManager pm = appContext.getPackageManager();
			app = appContext.getPackageName();
			try {
				PackageInfo pi = pm.getPackageInfo(app, PackageManager.GET_CONFIGURATIONS);
				version = pi.versionName;
			} catch (PackageManager.NameNotFoundException nnf) {
				Log.e("ClientAccountManager", "getPackageInfo(" + app + ") failed: "
						+ nnf.getLocalizedMessage());
			}
		} else {
			Log.w("ClientAccountManager", "asyncCheckUpgrade: applicationContext is null?!");
		}
		// For example, package com.drabetix at version 1.0 without force requests
		// ".../CheckUpgrade?app=com.drabetix&version=1.0&force=0".
		String url = this.serverUrl + "/CheckUpgrade?app=" + app + "&version=" + version + "&force="
				+ (force ? "1" : "0");
		HttpUtils.getAsync(url, false, new UpgradeCheckCallback(this, callback, url));
	}

	public SharedPreferences getPreferences() {
		// All account state lives in one private preferences file named account; this throws
		// NullPointerException while appContext is still null.
		return appContext.getSharedPreferences("account", Context.MODE_PRIVATE);
	}

	@SuppressWarnings("unchecked")
	public void logout(AccountResultCallback callback) {
		String url = this.serverUrl + "/AccountLogout";
		// When not logged in, nothing is sent and the callback is never invoked.
		if (!loggedIn) {
			Log.d("ClientAccountManager", "Not logged in, do not need logout");
		} else {
			Log.d("ClientAccountManager", "logout ...");
			// The uid and token go into the request before saveLoginState blanks them; reversing
			// these steps would send empty credentials.
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("date", String.format("%d", DateUtils.now()
					.getTimeInMillis())));
			params.add(new BasicNameValuePair("uid", uid));
			params.add(new BasicNameValuePair("token", token));

			// Keeps nick and email but clears uid, token and the session, and drops the cached
			// data.
			saveLoginState(false, "", nick, email, "");

			// Announces the logout to the rest of the app through a broadcast with action 1,
			// before the server request is sent.
			Intent intent = new Intent("com.drabetix.EVENT");
			intent.putExtra("action", 1);
			appContext.sendBroadcast(intent);

			HttpUtils.postFormAsync(url, params, true, new IgnoringResponseHandler(this,
					callback, url));
		}
	}

	@SuppressWarnings("unchecked")
	public void changePassword(String oldPassword, String newPassword, AccountResultCallback callback) {
		String url = this.serverUrl + "/AccountChangePassword";
		if (!loggedIn) {
			// Reports 2000 synchronously, without any request, when not logged in.
			callback.onResult(2000, "您还没登陆，请登录");
		} else {
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("old", oldPassword));
			params.add(new BasicNameValuePair("new", newPassword));
			params.add(new BasicNameValuePair("uid", uid));
			params.add(new BasicNameValuePair("token", token));
			HttpUtils.postFormAsync(url, params, true, new TokenResponseHandler(this, callback,
					url));
		}
	}

	/**
	 * Uses the same serialization as updateFavorites; an empty list makes getMarkets fall back to
	 * its defaults.
	 */
	public void updateMarkets(List<Security> securities) {
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for (Security sec : securities) {
			if (first) {
				first = false;
			} else {
				sb.append(";");
			}
			sb.append(Security.serialize(sec));
		}

		String str = sb.toString();
		Log.d("ClientAccountManager", "updateMarketList, cnt=" + securities.size() + ": " + str);
		SharedPreferences preferences = getPreferences();
		long commit = preferences.getLong("commit", 0);

		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("markets", str);
		editor.putLong("commit", commit + 1);
		editor.commit();
	}

	/**
	 * Empties only the in-memory portfolios and suggestion cache; the preferences are not touched.
	 */
	public void clearLocalData() {
		Log.d("ClientAccountManager", "reset account's local data");
		PortfolioManager.getInstance().portfolios.clear();
		SuggestionCache.getInstance().securities.clear();
	}

	@SuppressWarnings("unchecked")
	public void sendFeedback(String title, String content, AccountResultCallback callback) {
		String url = this.serverUrl + "/AccountFeedback";
		// Sends only the title and content, without uid or token; FeedbackCallback maps the reply
		// to result codes.
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("title", title));
		params.add(new BasicNameValuePair("content", content));
		HttpUtils.postFormAsync(url, params, true, new FeedbackCallback(this, callback, url));
	}

	public boolean hasPlayedWelcome() {
		SharedPreferences preferences = getPreferences();
		return preferences.getBoolean("hasPlayedWelcome", false);
	}

	public Bitmap getAvatar() {
		SharedPreferences preferences = getPreferences();
		String base64 = preferences.getString("avatar", "");
		// Returns null when no avatar is stored; otherwise decodes the Base64 JPEG saved by
		// saveAvatar.
		if (base64 == null || base64.isEmpty()) {
			return null;
		}
		byte[] data = Base64.decode(base64, Base64.NO_WRAP);
		if (data != null) {
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		}
		return null;
	}

	public int getSex() {
		SharedPreferences preferences = getPreferences();
		// 2 is also the default syncSettings sends when no sex was saved.
		return preferences.getInt("sex", 2);
	}

	public String getRegion() {
		SharedPreferences preferences = getPreferences();
		return preferences.getString("region", "");
	}

	public long getCommit() {
		SharedPreferences preferences = getPreferences();
		return preferences.getLong("commit", 0);
	}

	public void recordUpgradeCheckTime() {
		// Stores the current time in milliseconds for the same-day test in checkUpgrade.
		long now = DateUtils.now().getTimeInMillis();
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong("upgradeCheckTime", now);
		editor.commit();
	}
	
	public List getFavorites() {
		SharedPreferences preferences = getPreferences();
		String property = preferences.getString("favorites", "");
		if (property == null || property.isEmpty()) {
			// default list when nothing is stored
			property = "XSHG.ST.600030|XSHG|ST|600030||中信证券|ZXZQ,ZXZX|;XSHG.ST.601766|XSHG|ST|601766||中国中车|ZGNC,ZGNJ|;XSHG.ST.601318|XSHG|ST|601318||中国平安|ZGPA|;XSHG.ST.600036|XSHG|ST|600036||招商银行|ZSYH,ZSYX|;XSHE.ST.000002|XSHE|ST|000002||万科A|MKA|;XSHE.ST.300033|XSHE|ST|300033||同花顺|THX|;CCHN.FO.213003|CCHN|FO|213003||宝盈策略增长股票|BYCLZZ|股票型";
		}
		List<Security> securities = new ArrayList<Security>();
		// Entries are separated by ';' and each is parsed by Security.parse; entries it returns
		// null for are dropped, so one bad entry does not lose the rest.
		for (String sec : property.split(";")) {
			Security security = Security.parse(sec);
			if (security != null) {
				securities.add(security);
			}
		}
		return securities;
	}
	
	/**
	 * Posts the stored favorites string, possibly empty, through postSettings;
	 * FavoritesSaveCallback only logs the result, and the commit counters are left alone.
	 */
	public void uploadFavorites() {
		SharedPreferences preferences = getPreferences();
		String property = preferences.getString("favorites", "");
		Map<String, String> params = new HashMap<String, String>();
		params.put("favorites", property);
		postSettings(params, new FavoritesSaveCallback(this));
	}
	
	public List getMarkets() {
		SharedPreferences preferences = getPreferences();
		String property = preferences.getString("markets", "");
		if (property == null || property.isEmpty()) {
			// default list when nothing is stored
			property = "XSHG.XI.000001|XSHG|XI|000001||上证指数|szzs|;XSHE.XI.399001|XSHE|XI|399001||深证成指||;XSHG.XI.000300|XSHG|XI|000300||沪深300||;XSHE.XI.399006|XSHE|XI|399006||创业板指||";
		}
		List<Security> securities = new ArrayList<Security>();
		// Parsed the same way as the favorites list.
		for (String sec : property.split(";")) {
			Security security = Security.parse(sec);
			if (security != null) {
				securities.add(security);
			}
		}
		return securities;
	}
	
	/**
	 * Posts the stored markets string through postSettings; MarketsSaveCallback only logs the
	 * result, and the counters stay unchanged.
	 */
	public void uploadMarkets() {
		SharedPreferences preferences = getPreferences();
		String property = preferences.getString("markets", "");
		Map<String, String> params = new HashMap<String, String>();
		params.put("markets", property);
		postSettings(params, new MarketsSaveCallback(this));
	}

}
