/*
 * Settings tab fragment that builds the settings list, routes row taps to actions, and runs the
 * upgrade check. Taps reach the on...Click methods through SettingsItemClickListener. The update
 * check shows a progress dialog and asks AccountManager to check. The result travels through
 * UpgradeCheckListener and SettingsHandler back to onCheckUpgradeDone on the handler's thread,
 * which parses the reply as JSON and shows an alert. Accepting an upgrade opens the reply's url
 * via UpgradeClickListener and openUrl, and onResume refreshes the list so account changes show.
 */
package com.drabetix.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.drabetix.R;
import com.drabetix.account.AccountLoginActivity;
import com.drabetix.account.AccountSettingActivity;
import com.drabetix.common.AccountManager;
import com.drabetix.common.GlobalUtils;
import com.drabetix.common.ProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsFragment extends Fragment {
	
	AccountManager account;
	ListView settingList;
	SettingsAdapter adapter;
	
	/**
	 * Uid captured when the account row is tapped, before an account screen is started.
	 */
	public String savedUid = null;

	/**
	 * Non-null from onCheckUpdateClick until onCheckUpgradeDone dismisses and clears it.
	 */
	ProgressDialog progressDialog = null;
	/**
	 * Created at field initialization, so it binds to the looper of the thread constructing the
	 * fragment.
	 */
	@SuppressLint("HandlerLeak")
	Handler messageHandler = new SettingsHandler(this);
	void onCheckUpgradeDone(int code, String message) {
		// The reply can arrive after the host activity is gone; in that case no UI is touched.
		if (this.getActivity() == null || this.getActivity().isFinishing()) {
    		Log.w("FragmentSettings", "onCheckUpgradeDone but activity is finished");
    		return;
    	}
		if ( progressDialog != null) {
			if (progressDialog.isShowing()) {
		    	progressDialog.dismiss();
			}
			progressDialog = null;
		}
		// Any code other than 200 shows the message as a failure toast and skips parsing.
		if (code != 200) {
        	Toast toast = Toast.makeText(getActivity(), "操作失败：" + message, Toast.LENGTH_SHORT);
        	toast.show();
        	return;
		}
    	
		// de-serialize the message
		AccountManager.getInstance().recordUpgradeCheckTime();
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
		String curVer = "", newVer = "", features = "", url = "";
		int necessary = -1;
		try {
			JSONObject json = new JSONObject(message);
			// necessary is read as a string and parsed to an int. 0 means up to date; any other
			// number means an upgrade is offered, and only then are the version fields read.
			necessary = Integer.parseInt(json.getString("necessary"));
			if (necessary != 0) {
				curVer = json.getString("curVer");
				newVer = json.getString("newVer");
				features = json.getString("features");
				url = json.getString("url");
			}
		} catch (JSONException e) {
			Log.d("FragmentSettings", "parse(" + message + " failed: " + e.getLocalizedMessage());
			alertDialog.setTitle("警告");
			alertDialog.setMessage("解析服务器消息失败。可能原因（1）服务器异常，稍候再试；（2）APP版本过低，请在APP市场里升级先。");
			alertDialog.setPositiveButton("确定", null);
			alertDialog.show();
        	return;
		}
		Log.d("FragmentSettings", "curVer=" + curVer + ", newVer=" + newVer + ", features=" + features + ", url=" + url);

		// popup upgrade dialog
		if (necessary == 0) {
			alertDialog.setMessage("您当前已经是最新版本，无需升级！");
			alertDialog.setPositiveButton("确定", null);
		} else {	
			alertDialog.setTitle("软件升级");
			alertDialog.setMessage("检测到新版本："
				+ newVer + "，新增特性："
				+ features + "。立即更新吗？");
			alertDialog.setNegativeButton("稍后", null);
			// The url captured here is what openUrl receives when the user accepts.
			alertDialog.setPositiveButton("现在升级", new UpgradeClickListener(this, url));
		}
		alertDialog.show();
			
	}
	
	void onAccountClick(View target) {
		savedUid = this.account.uid;
		Intent intent = null;
		// Logged-in users go to account settings with request 22 and others go to login with
		// request 21; onActivityResult branches on these codes.
		if (AccountManager.getInstance().loggedIn) {
			intent = new Intent(getActivity(), AccountSettingActivity.class);
			startActivityForResult(intent, 22); //ACCOUNTSETTING_ACTIVITY
		} else {
			intent = new Intent(getActivity(), AccountLoginActivity.class);
			startActivityForResult(intent, 21); //ACCOUNTLOGIN_ACTIVITY
		}
	}
	
	void openUrl(String url) {
		if (!url.startsWith("http://") && !url.startsWith("https://")) {
			url = GlobalUtils.baseUrl + url;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(intent);
	}
	
	void onDemoClick(View v) {
		Intent intent = new Intent(getActivity(), DemoActivity.class);
		startActivity(intent);
	}
	
	void onHowToClick(View v) {
		Intent intent = new Intent(getActivity(), HowToActivity.class);
		startActivity(intent);
	}
	
	void onPrivacyClick(View v) {
		Intent intent = new Intent(getActivity(), PrivacyPolicyActivity.class);
		startActivity(intent);
	}
	
	void onDisclaimerClick(View v) {
		Intent intent = new Intent(getActivity(), DisclaimerActivity.class);
		startActivity(intent);
	}
	
	void onAboutClick(View v) {
		Intent intent = new Intent(getActivity(), AboutActivity.class);
		startActivity(intent);
	}
	
	void onCheckUpdateClick(View v) {
		// Assigned before the check starts, so even an immediate callback finds the dialog to
		// dismiss.
		progressDialog = ProgressDialog.showProgressDialog(getActivity());
		// The result arrives through UpgradeCheckListener as a what-1 message on messageHandler.
		AccountManager.getInstance().checkUpgrade(true, new UpgradeCheckListener(this));
	}
	
	void onFeedbackClick(View v) {
		Intent intent = new Intent(getActivity(), FeedbackActivity.class);
		startActivity(intent);
	}

	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("FragmentSettings", "onActivityResult(requestCode=" + requestCode + ", resultCode=" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches only log; a missing extra defaults to false.
        if (requestCode == 22) { //ACCOUNTSETTING_ACTIVITY
        	if (resultCode == Activity.RESULT_OK) {
        		if(data.getBooleanExtra("hasLogout", false)) {
        			Log.d("FragmentSettings", "you logout in AccountSetting");
        		}	
        	}
        } else if (requestCode == 21) { //ACCOUNTLOGIN_ACTIVITY
        	if (resultCode == Activity.RESULT_OK) {
        		if(data.getBooleanExtra("hasLogin", false)) {
        			Log.d("FragmentSettings", "You login in AccountLogin/Register");
        		}	
        	}
        }
    }
	
	/**
	 * Separator positions that SettingsAdapter.isEnabled reports as not clickable; they must match
	 * the separator cases in SettingsAdapter.getView.
	 */
	static final int disabledRows[] = { 1, 4, 7, 10 };
	   
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	Log.d("FragmentSettings", "onCreate is called");
    }

	/**
	 * Creates the view for this tab and sets up the settings list with its
	 * adapter and click listener.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
      super.onCreateView(inflater, container, savedInstanceState);
      Log.d("FragmentSettings", "onCreateView is called");

      @SuppressWarnings("UnnecessaryLocalVariable")
      View view = inflater.inflate(R.layout.main_tab_04, container, false);
      
      // Set here, so account is available to onAccountClick only once the view has been created.
      account = AccountManager.getInstance();
      adapter = new SettingsAdapter(this);
      
      settingList = (ListView)view.findViewById(R.id.settingList);
      settingList.setAdapter(adapter);
      settingList.setOnItemClickListener(new SettingsItemClickListener(this));

      return view;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d("FragmentSettings", "onDestroy is called");
	}
	  
	@Override
    public void onDestroyView() {
		super.onDestroyView();
		Log.d("FragmentSettings", "onDestroyView is called");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		Log.i("FragmentSettings", "onPause");
	}
	
	@Override
	public void onResume() {
		// The list is redrawn on every resume so the account row shows login changes made in the
		// account screens.
		super.onResume();
		Log.i("FragmentSettings", "onResume");
		((SettingsAdapter) settingList.getAdapter()).notifyDataSetChanged();
	}
}
