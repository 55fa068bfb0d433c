/*
 * Activity base class that runs each overridden framework callback and call inside a try block and
 * discards any Exception, giving back false or null where a value is expected. Intents passing
 * through getIntent, setIntent, onActivityResult and the startActivity and startActivityForResult
 * overloads are wrapped in SafeIntent, while startActivities, startActivityIfNeeded and
 * startNextMatchingActivity hand intents on as given. Only Exception is caught, so an Error such
 * as OutOfMemoryError still propagates.
 */
package com.ralsadex.ttvs.secure;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * 捕获并忽略系统调用中抛出异常的 Activity
 */
public class SafeActivity extends Activity {

	public static final String TAG = SafeActivity.class.getSimpleName();

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// A failure while dispatching reports the key as not handled instead of letting the
		// exception leave the activity.
		try {
			return super.dispatchKeyEvent(event);
		} catch (Exception e) {
		}
		return false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		try {
			return super.dispatchTouchEvent(ev);
		} catch (Exception e) {
		}
		return false;
	}

	@Override
	public View findViewById(int id) {
		try {
			// Looks the view up on the window directly rather than through super; a null window
			// makes the call throw, which is caught, so it yields null just like an id that is not
			// found.
			return getWindow().findViewById(id);
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	public void finish() {
		try {
			// A failed finish is swallowed, so the activity can stay open and the caller gets no
			// sign of it.
			super.finish();
		} catch (Exception e) {
		}
	}

	@Override
	public void finishAffinity() {
		try {
			super.finishAffinity();
		} catch (Exception e) {
		}
	}

	@Override
	public ComponentName getCallingActivity() {
		try {
			// A null here cannot be told apart from the framework's own null for an activity that
			// was not started for a result.
			return super.getCallingActivity();
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	public String getCallingPackage() {
		try {
			return super.getCallingPackage();
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	public Intent getIntent() {
		try {
			// Each read builds a fresh SafeIntent around the stored intent; if fetching or
			// wrapping throws, an empty Intent is wrapped instead, and that second wrap runs
			// outside the try.
			return new SafeIntent(super.getIntent());
		} catch (Exception e) {
			return new SafeIntent(new Intent());
		}
	}

	@Override
	public Object getSystemService(String name) {
		try {
			// Returns null both for an unknown service name and for a failed lookup, so callers
			// must null-check either way.
			return super.getSystemService(name);
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			// data is wrapped before reaching super even when the result carried no intent.
			super.onActivityResult(requestCode, resultCode, new SafeIntent(data));
		} catch (Exception e) {
		}
	}

	@Override
	public void onBackPressed() {
		try {
			super.onBackPressed();
		} catch (Exception e) {
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		try {
			super.onConfigurationChanged(newConfig);
		} catch (Exception e) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			// If super.onCreate throws, the framework setup it performs is cut short, yet a
			// subclass that called it goes on with its own onCreate.
			super.onCreate(savedInstanceState);
		} catch (Exception e) {
		}
	}

	@Override
	public CharSequence onCreateDescription() {
		try {
			return super.onCreateDescription();
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	public void onDestroy() {
		try {
			super.onDestroy();
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		try {
			// false on failure tells the framework the key was not consumed, so it passes the
			// event on as if unhandled.
			return super.onKeyDown(keyCode, event);
		} catch (Exception e) {
		}
		return false;
	}

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		try {
			return super.onKeyLongPress(keyCode, event);
		} catch (Exception e) {
		}
		return false;
	}

	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		try {
			return super.onKeyMultiple(keyCode, repeatCount, event);
		} catch (Exception e) {
		}
		return false;
	}

	@Override
	public boolean onKeyShortcut(int keyCode, KeyEvent event) {
		try {
			return super.onKeyShortcut(keyCode, event);
		} catch (Exception e) {
		}
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		try {
			return super.onKeyUp(keyCode, event);
		} catch (Exception e) {
		}
		return false;
	}

	@Override
	public void onNewIntent(Intent intent) {
		try {
			super.onNewIntent(intent);
		} catch (Exception e) {
		}
	}

	@Override
	public void onPause() {
		try {
			super.onPause();
		} catch (Exception e) {
		}
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
		try {
			super.onPostCreate(savedInstanceState, persistentState);
		} catch (Exception e) {
		}
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		try {
			super.onPostCreate(savedInstanceState);
		} catch (Exception e) {
		}
	}

	@Override
	public void onPostResume() {
		try {
			super.onPostResume();
		} catch (Exception e) {
		}
	}

	@Override
	public void onProvideAssistData(Bundle data) {
		try {
			super.onProvideAssistData(data);
		} catch (Exception e) {
		}
	}

	@Override
	public void onRestart() {
		try {
			super.onRestart();
		} catch (Exception e) {
		}
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
		try {
			super.onRestoreInstanceState(savedInstanceState, persistentState);
		} catch (Exception e) {
		}
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		try {
			super.onRestoreInstanceState(savedInstanceState);
		} catch (Exception e) {
		}
	}

	@Override
	public void onResume() {
		try {
			super.onResume();
		} catch (Exception e) {
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
		try {
			super.onSaveInstanceState(outState, outPersistentState);
		} catch (Exception e) {
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		try {
			// A failure here can leave outState only partly filled, and that partial state is what
			// a later restore sees.
			super.onSaveInstanceState(outState);
		} catch (Exception e) {
		}
	}

	@Override
	public void onStart() {
		try {
			super.onStart();
		} catch (Exception e) {
		}
	}

	@Override
	public void onStop() {
		try {
			super.onStop();
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			return super.onTouchEvent(event);
		} catch (Exception e) {
		}
		return false;
	}

	@Override
	public void onUserLeaveHint() {
		try {
			super.onUserLeaveHint();
		} catch (Exception e) {
		}
	}

	@Override
	public void recreate() {
		try {
			super.recreate();
		} catch (Exception e) {
		}
	}

	@Override
	public void setIntent(Intent intent) {
		try {
			// Stores a SafeIntent wrapper, and getIntent wraps again on each read, so the value
			// read back is a wrapper around this wrapper.
			super.setIntent(new SafeIntent(intent));
		} catch (Exception e) {
		}
	}

	@Override
	public void startActivities(Intent[] intents) {
		try {
			super.startActivities(intents);
		} catch (Exception e) {
		}
	}

	@Override
	public void startActivity(Intent intent) {
		try {
			// A failed start is swallowed, so the caller gets no ActivityNotFoundException when no
			// activity matches the intent.
			super.startActivity(new SafeIntent(intent));
		} catch (Exception e) {
		}
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		try {
			// If the start throws, the caller is not told, so code waiting for a result under this
			// requestCode must allow for none arriving.
			super.startActivityForResult(new SafeIntent(intent), requestCode);
		} catch (Exception e) {
		}
	}

	@Override
	public boolean startActivityIfNeeded(Intent intent, int requestCode) {
		try {
			// false on failure is the same answer the framework gives when no start was needed, so
			// an exception cannot be told apart from a normal false.
			return super.startActivityIfNeeded(intent, requestCode);
		} catch (Exception e) {
		}
		return false;
	}

	@Override
	public boolean startNextMatchingActivity(Intent intent) {
		try {
			return super.startNextMatchingActivity(intent);
		} catch (Exception e) {
		}
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
		try {
			super.onCreate(savedInstanceState, persistentState);
		} catch (Exception e) {
		}
	}

	@Override
	public void startActivities(Intent[] intents, Bundle options) {
		try {
			super.startActivities(intents, options);
		} catch (Exception e) {
		}
	}

	@Override
	public void startActivity(Intent intent, Bundle options) {
		try {
			// Only the intent is wrapped; options are passed on untouched.
			super.startActivity(new SafeIntent(intent), options);
		} catch (Exception e) {
		}
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		try {
			super.startActivityForResult(new SafeIntent(intent), requestCode, options);
		} catch (Exception e) {
		}
	}

	@Override
	public boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
		try {
			return super.startActivityIfNeeded(intent, requestCode, options);
		} catch (Exception e) {
		}
		return false;
	}

	@Override
	public boolean startNextMatchingActivity(Intent intent, Bundle options) {
		try {
			return super.startNextMatchingActivity(intent, options);
		} catch (Exception e) {
		}
		return false;
	}
}
