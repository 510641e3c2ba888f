/*
 * Lets the user replace the account avatar with a picture from the gallery or the camera. Row taps
 * reach pickFromGallery or captureFromCamera through AvatarItemClickListener, and both results
 * return to onActivityResult. That method decodes the image, crops it to a 64 by 64 avatarBitmap,
 * marks it changed and redraws the list. onCreate must run first, since it loads the stored avatar
 * from the shared AccountManager and creates the list that the result handler redraws. The new
 * avatar is written back to the session only in onPause.
 */
package com.drabetix.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import java.io.IOException;
import java.io.InputStream;

import com.drabetix.R;
import com.drabetix.common.AccountManager;
import com.drabetix.common.BitmapCropper;

public class AccountAvatarActivity extends Activity {
	/**
	 * Adapter rows that cannot be clicked; the click listener handles positions 4 and 6.
	 */
	final static int[] disabledRows = new int[] {0, 1, 2, 3, 5};
	ListView avatarList;
	AccountManager session = AccountManager.getInstance();
	/**
	 * Starts as the session's current avatar; each accepted photo replaces it after the previous
	 * bitmap is recycled.
	 */
	Bitmap avatarBitmap = null;
	/**
	 * Set by the first accepted photo and never cleared, so every later pause saves the avatar
	 * again.
	 */
	boolean avatarChanged = false;
	
	/**
	 * Uses request code 0; the extras ask the picker for a square crop scaled to 64 by 64,
	 * returned as a Bitmap in the result.
	 */
	final void pickFromGallery(View anchor) {
       Intent intent = new Intent(Intent.ACTION_PICK);
       intent.setType("image/*");
       intent.putExtra("crop", "true"); 
       intent.putExtra("aspectX", 1); //输出比例
       intent.putExtra("aspectY", 1);

       intent.putExtra("outputX", 64);
       intent.putExtra("outputY", 64);
       intent.putExtra("circleCrop", "false"); //圆形剪切

       intent.putExtra("return-data", true); //返回一个Bitmap

       startActivityForResult(intent, 0);
	}
	
	/**
	 * Uses request code 1; no output location is given, so the camera app hands back its picture
	 * in the "data" extra rather than as a Uri.
	 */
	final void captureFromCamera(View anchor) {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");      
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// requestCode is not checked, so gallery and camera results go through the same path.
		if (resultCode == RESULT_OK && intent != null) {
			 //取得返回的Uri,基本上选择照片的时候返回的是以Uri形式，但是在拍照中有得机子呢Uri是空的，所以要特别注意
             Uri uri = intent.getData();
             Log.i("avatar-selecting", "url: " + (uri == null ? "null" : uri.toString() + "uri-path=" + uri.getPath()));
             //返回的Uri不为空时，那么图片信息数据都会在Uri中获得。
             //如果为空，那就可能有数据 因为有些拍照的Intent会将返回数据放在Extra中  
             Bitmap photo = null;
             if (uri == null) {
                 Bundle bundle = intent.getExtras();
                 if (bundle != null) {
                      photo = (Bitmap)bundle.get("data");
                  } else {
                      // TODO: something wrong.
                      Log.e("avatar-selecting", "bundle is null");
                 }
              } else {
            	  // The resolver opens content links as well as file paths.
            	  try (InputStream in = getContentResolver().openInputStream(uri)) {
            		  photo = BitmapFactory.decodeStream(in);
            	  } catch (IOException e) {
            		  Log.e("avatar-selecting", "can not read " + uri);
            	  }
             }
             // Cropping to fill keeps the avatar at 64 by 64 whatever the source shape, which
             // matches the size asked of the gallery crop.
             if (photo != null) {
            	 if (avatarBitmap != null)
            		 avatarBitmap.recycle();
            	 avatarBitmap = BitmapCropper.cropToFill(photo, 64, 64);
            	 avatarChanged = true;
            	 ((BaseAdapter) avatarList.getAdapter()).notifyDataSetChanged();
            } else {
            	// TODO: something wrong.
             	Log.e("avatar-selecting", "photo is null");
            }
		} else {
			// TODO: something wrong.
	     	Log.e("avatar-selecting", "data is null");
		}
	}

	public void onBackClicked(View anchor) {
		onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_avatar);

		session = AccountManager.getInstance();
		avatarBitmap = session.getAvatar();
		avatarList = findViewById(R.id.accountAvatarList);
		avatarList.setAdapter(new AccountAvatarAdapter(this));
		avatarList.setOnItemClickListener(new AvatarItemClickListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		if (avatarChanged) {
			session.saveAvatar(avatarBitmap);
		}
	}
}
