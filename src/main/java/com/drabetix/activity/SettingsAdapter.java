/*
 * Builds the twelve rows of the settings list. Positions 0, 2, 3, 5, 6, 8, 9 and 11 get content
 * rows and every other position gets a separator. isEnabled reads SettingsFragment.disabledRows so
 * those separator positions cannot be clicked. Each row is inflated fresh on every call, and the
 * account row reads AccountManager's singleton state at that moment, so notifyDataSetChanged is
 * enough to show login changes.
 */
package com.drabetix.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabetix.R;
import com.drabetix.common.AccountManager;

class SettingsAdapter extends BaseAdapter {
	
	final SettingsFragment settingsFragment;
	
	SettingsAdapter(SettingsFragment settingsFragment) {
		this.settingsFragment = settingsFragment;		
	}
	
	@Override
	public int getCount() {
		// Fixed count covering positions 0 to 11; it must agree with the position cases in getView
		// and in SettingsItemClickListener.
		return 12;
	}

	@Override
	public Object getItem(int position) {
		// There are no backing data objects; rows are identified by position alone.
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View result;
		// Positions not listed fall through to a separator; with disabledRows {1, 4, 7, 10} these
		// are exactly the four separators.
		switch (position) {
		case 0:
			result = createAccountRow(convertView, parent);
			break;
		case 2:
			result = createDemoRow(convertView, parent);
			break;
		case 3:
			result = createHowToRow(convertView, parent);
			break;
		case 5:
			result = createPrivacyRow(convertView, parent);
			break;
		case 6:
			result = createDisclaimerRow(convertView, parent);
			break;
		case 8:
			result = createAboutRow(convertView, parent);
			break;
		case 9:
			result = createUpdateRow(convertView, parent);
			break;
		case 11:
			result = createFeedbackRow(convertView, parent);
			break;
		default:
			result = createSeparatorRow(convertView, parent);
			break;
		}

		return result;
	}
	
	@Override
    public boolean isEnabled(int position) {
		boolean disabled = false;
		// Linear scan of the disabled positions; for position 4 the loop stops at the second entry
		// and the method returns false.
		for (int disabledRow : SettingsFragment.disabledRows) {
			if (disabledRow == position) {
				disabled = true;
				break;
			}
		}
		
		return !disabled;
    }
    
	/**
	 * Three display states. When logged in it shows nick, email and avatar. When logged out with a
	 * remembered nick it shows the nick, a re-login prompt and the avatar. With no nick the nick
	 * line is hidden and a login-or-register prompt is shown.
	 */
	View createAccountRow(View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        // Inflated with a null parent, so the root layout params from the list are not applied at
        // inflate time.
        @SuppressLint("InflateParams")
		View view = ViewGroup.inflate(context, R.layout.setting_row_account, null);
        
        Bitmap image = null;
        AccountManager account = AccountManager.getInstance();
        TextView txtNick = (TextView)view.findViewById(R.id.txtNick);
        TextView txtEmail = (TextView)view.findViewById(R.id.txtEmail);
        if (account.loggedIn) {
        	txtNick.setVisibility(View.VISIBLE);
        	txtNick.setText(account.nick);
        	txtEmail.setText(account.email);
       	
			image = account.getAvatar();
        } else {
			// A null or empty nick is treated as never having logged in.
			if (account.nick == null || account.nick.isEmpty()) {
				txtNick.setVisibility(View.GONE);
				txtNick.setText("");
				txtEmail.setText("您还未登陆，请点击登陆或注册账号");
			} else {
				txtNick.setVisibility(View.VISIBLE);
				txtNick.setText(account.nick);
				txtEmail.setText("您已退出，请点击重新登陆");
				image = account.getAvatar();
			}
        }
        ImageView imgAvatar = (ImageView)view.findViewById(R.id.imgAvatar);
        // Falls back to the default avatar drawable whenever no bitmap was obtained, including
        // when getAvatar returns null.
        if ( image != null ){
        	imgAvatar.setImageBitmap(image);
        } else {
        	imgAvatar.setImageResource(R.drawable.avatar);
        }
        
        return view;
	}
	
	/**
	 * The text rows share one layout and differ only in the label set on txtText.
	 */
	View createDemoRow(View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        @SuppressLint("InflateParams")
		View view = ViewGroup.inflate(context, R.layout.setting_row_text, null);
        TextView txtText = (TextView)view.findViewById(R.id.txtText);
        txtText.setText("组合分析演示");
        
        return view;
	}
	
	View createHowToRow(View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        @SuppressLint("InflateParams")
		View view = ViewGroup.inflate(context, R.layout.setting_row_text, null);
        TextView txtText = (TextView)view.findViewById(R.id.txtText);
        txtText.setText("如何添加交易？");
        
        return view;
	}
	
	View createPrivacyRow(View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        @SuppressLint("InflateParams")
		View view = ViewGroup.inflate(context, R.layout.setting_row_text, null);
        TextView txtText = (TextView)view.findViewById(R.id.txtText);
        txtText.setText("隐私保护");
        
        return view;
	}
	
	View createDisclaimerRow(View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        @SuppressLint("InflateParams")
		View view = ViewGroup.inflate(context, R.layout.setting_row_text, null);
        TextView txtText = (TextView)view.findViewById(R.id.txtText);
        txtText.setText("免责声明");
        
        return view;
	}
	
	View createAboutRow(View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        @SuppressLint("InflateParams")
		View view = ViewGroup.inflate(context, R.layout.setting_row_text, null);
        TextView txtText = (TextView)view.findViewById(R.id.txtText);
        txtText.setText("关于示例理财\u00AE");
        
        return view;
	}
	
	View createUpdateRow(View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        @SuppressLint("InflateParams")
		View view = ViewGroup.inflate(context, R.layout.setting_row_text, null);
        TextView txtText = (TextView)view.findViewById(R.id.txtText);
        txtText.setText("检查更新");
        
        return view;
	}
	
	View createFeedbackRow(View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        @SuppressLint("InflateParams")
		View view = ViewGroup.inflate(context, R.layout.setting_row_text, null);
        TextView txtText = (TextView)view.findViewById(R.id.txtText);
        txtText.setText("写信给示例理财\u00AE");
        
        return view;
	}
	
	/**
	 * Separator rows use their own layout and set no text.
	 */
	View createSeparatorRow(View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        @SuppressLint("InflateParams")
		View view = ViewGroup.inflate(context, R.layout.setting_row_separator, null);
        
        return view;
	}
}
