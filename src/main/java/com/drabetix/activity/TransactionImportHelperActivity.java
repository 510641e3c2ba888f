/*
 * Shows an HTML help page and, on continue, lets the user pick any openable file through the
 * system chooser. It then reads the whole file into memory and hands the bytes to the import
 * screen. Request code 11 brings the picked file to onFilePicked, and 12 brings the import result
 * to onImportDone. onImportDone forwards the result only when at least one record was added.
 */
package com.drabetix.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.drabetix.R;
import com.drabetix.common.GlobalUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class TransactionImportHelperActivity extends Activity {

	/**
	 * Portfolio id from the launching intent, passed on unchanged to the import screen.
	 */
	private String portId;

	/**
	 * For content URIs, the media DATA column is queried only to log a path. A query failure shows
	 * its message as a toast, but the import still goes ahead from the URI.
	 */
	void onFilePicked(int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		Uri uri = data.getData();
		Log.d("TransactionImportHelperActivity",
				"uri=" + uri + ", type=" + data.getType() + ", category-cnt="
						+ (data.getCategories() != null ? data.getCategories().size() : -1));
		String path = null;
		if (uri.getScheme().equals("content")) {
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			Cursor cursor = null;
			try {
				cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
				int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				Log.d("TransactionImportHelperActivity", "columnIndex=" + columnIndex);
				if (cursor.moveToFirst()) {
					path = cursor.getString(columnIndex);
					Log.d("TransactionImportHelperActivity", "path@content=" + path);
				}
			} catch (Exception ex) {
				Toast.makeText(this, ex.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		} else if (uri.getScheme().equals("file")) {
			path = uri.getPath();
		}

		Log.d("TransactionImportHelperActivity", "schema=" + uri.getScheme() + ", path=" + (path != null ? path : "null"));
		// The bytes are read through the content resolver from the URI, so the import does not
		// need path to be found.
		launchImport(uri);
	}

	/**
	 * Returns the content as an array of exact length, or null when the stream cannot be opened or
	 * read. The first pass uses an 8192-byte buffer, since the size doubles before allocation, and
	 * any pass that fills its buffer reopens the stream at twice the size. For example, 10000
	 * bytes fill the 8192 buffer, then a 16384 pass reads all 10000 and copies them. Content
	 * exactly as long as the buffer also triggers another pass.
	 */
	byte[] readUriBytes(Uri streamUri) {
		int bufferSize = 1024 * 4;
		byte[] result = null;
		InputStream is = null;
		// reopen the stream with a doubled buffer until the whole content fits
		while (true) {
			try {
				is = getContentResolver().openInputStream(streamUri);
				bufferSize *= 2;
				byte[] buffer = new byte[bufferSize];
				// A single read may return fewer bytes than are available, so reads go on until
				// the buffer is full or the content ends.
				int bytesRead = 0, n;
				while (bytesRead < bufferSize && (n = is.read(buffer, bytesRead, bufferSize - bytesRead)) > 0)
					bytesRead += n;
				if (bytesRead < bufferSize) { // less than bufferSize, all read
											// done
					result = Arrays.copyOf(buffer, bytesRead);
					break;
				}
			} catch (FileNotFoundException e) {
				Log.d("TransactionImportHelperActivity", "file not found");
				break;
			} catch (IOException e) {
				Log.d("TransactionImportHelperActivity", "I/O error");
				break;
			} finally {
				// Closing in finally releases each pass's stream before the next reopen; a failure
				// to close is ignored.
				try {
					if (is != null) {
						is.close();
					}
				} catch (IOException e) {
				}
			}
		}
		return result;
	}

	/**
	 * A cancelled import leaves this screen open for another pick. A successful import that added
	 * nothing closes the screen without setting a result.
	 */
	void onImportDone(int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		int added = data.getIntExtra("addedCount", 0);
		Log.d("TransactionImportHelperActivity", "addedCount=" + added + " in Add/Import transactions");
		if (added > 0) {
			setResult(RESULT_OK, data);
			finish();
		} else {
			finish();
		}
	}

	/**
	 * The path extra is sent empty and the file content goes in the data extra. A null read starts
	 * nothing, so the user stays on this screen.
	 */
	void launchImport(Uri streamUri) {
		byte[] content = readUriBytes(streamUri);
		if (content != null) {
			Intent intent = new Intent(this, TransactionImportActivity.class);
			intent.putExtra("portId", portId);
			intent.putExtra("path", "");
			intent.putExtra("data", content);
			startActivityForResult(intent, 12);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.e("TransactionImportHelperActivity", "requestCode=" + requestCode + ", resultCode=" + resultCode);
		if (requestCode == 11) {
			onFilePicked(resultCode, data);
		} else if (requestCode == 12) {
			onImportDone(resultCode, data);
		}
	}

	public void onBackClicked(View view) {
		finish();
	}

	public void onCancelClicked(View view) {
		finish();
	}

	/**
	 * The chooser accepts any MIME type but only openable items, so the result can be opened as a
	 * stream.
	 */
	public void onContinueClicked(View view) {
		Intent target = new Intent(Intent.ACTION_GET_CONTENT);
		target.setType("*/*");
		target.addCategory(Intent.CATEGORY_OPENABLE);
		Intent intent = Intent.createChooser(target, "选择交易文件");
		startActivityForResult(intent, 11);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transaction_import_helper);

		Intent intent = this.getIntent();
		portId = intent.getStringExtra("portId");
		String html = GlobalUtils.readRawHtml(this, R.raw.import_helper);
		WebView webHelper = (WebView) findViewById(R.id.webHelper);
		webHelper.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackClicked(null);
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
