package com.ym.sdk.utils;

import android.content.Intent;

/**
 * Activity lifecycle calls that YMSDK forwards to each registered callback.
 */
public interface IActivityCallback {

	/**
	 * These calls mirror UnityPlayerActivity's overrides, each coming after the Activity's own
	 * super call.
	 */
	void onActivityResult(int reqCode, int resCode, Intent data);

	void onCreate();

	void onDestroy();

	void onNewIntent(Intent newIntent);

	void onPause();

	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

	void onRestart();

	void onResume();

	void onStart();

	void onStop();
}
