/*
 * Static Android helpers shared across the app: checks and requests for storage, usage-stats and
 * overlay access, status-bar styling, DES encryption to uppercase hex, ad-event logging into a
 * local database table followed by an upload request, preference access, and unit and time
 * conversions. Several helpers depend on static state that must be assigned before use: prefs for
 * the preference methods, mainHandler for posting from background threads, and desKey as the
 * fallback encryption key. Permission requests open the matching system screen with a request
 * code, so the calling activity's result handlers must match those codes. Image-header helpers
 * only delegate to Glide.
 */
package app.net.ads;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads3.Analytics;
import app.ads3.PermissionLauncher;
import app.ads.util.AdManager;
import app.ads.event2.AdEvent;
import app.net.model.item.AdItem;
import analytics.event.EventDbHelper;
import analytics.event.EventTracker;
import app.popup.ConfirmDismissListener;
import app.popup.DismissAfterActionListener;
import app.popup.NoOpClickListener;
import app.popup.PopupCallback;
import app.text.helper.TextHelper;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.obtevo.dailycleaner.CleanerApplication;
import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.LayoutPermissionFloatingBinding;
import com.obtevo.dailycleaner.home.activity.PermissionActivity;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class PermissionUtils {

	public static boolean debugMode;
	/**
	 * Must be assigned before any preference helper runs; each of them dereferences it without a
	 * null check.
	 */
	public static SharedPreferences prefs;
	public static int timeZoneOffset;
	public static String screenSize;
	/**
	 * Fallback DES key, copied into the KeyHolder singleton the first time encryptDes finds that
	 * holder's key empty.
	 */
	public static String desKey;
	public static String locale;
	public static String channelName;
	public static String androidId;
	public static int versionCode;
	public static String configTag;
	public static String simOperator;
	public static String versionName;

	public static void putLongPref(@NonNull String key, long value) {
		// commit() writes synchronously and blocks the calling thread until the value is stored.
		prefs.edit().putLong(key, value).commit();
	}

	public static long getLongPref(@NonNull String key) {
		// Returns 0 for a key never stored, so a missing value and a stored zero look the same.
		return prefs.getLong(key, 0);
	}

	public static void requestStoragePermission(Activity activity) {
		Analytics.getInstance().logEvent("Grant_Storage", null);
		// The result reaches the activity's onRequestPermissionsResult under request code 547,
		// which the handler must match.
		ActivityCompat.requestPermissions(activity, new String[]{
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE
		}, 547);
	}

	public static void requestUsageAccess(Activity activity) {
		// The usage access settings screen exists only from API 21; on older devices nothing
		// happens.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			try {
				Analytics.getInstance().logEvent("Grant_Usage", null);
				Intent intent;
				intent = new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS);
				// The result comes back under request code 69; any exception, such as no activity
				// handling this action, is caught and only printed.
				activity.startActivityForResult(intent, 69);
				Handler handler = new Handler(Looper.getMainLooper());
				// PermissionLauncher runs on the main looper 500 ms after the settings screen is
				// started.
				handler.postDelayed(new PermissionLauncher(activity), 500);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setStatusBarColor(Activity activity, int color) {
		// Only above API 21 is the window's own status bar color used; API 21 and below take the
		// manual path.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			activity.getWindow().setStatusBarColor(color);
		} else {
			// Manual path: makes the bar translucent, paints a colored view of the bar's height
			// into the content frame, then pushes the activity's layout down by that height.
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			ViewGroup contentView = activity.findViewById(android.R.id.content);
			Resources resources = activity.getResources();
			// If the platform lacks this dimen the identifier is 0 and the next call throws
			// Resources.NotFoundException.
			int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
			int statusBarHeight = resources.getDimensionPixelOffset(resourceId);
			View view = new View(activity);
			view.setBackgroundColor(color);
			LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
			view.setLayoutParams(linearParams);
			contentView.addView(view);
			// Index 0 is still the activity's own layout because the colored view was appended
			// after it.
			View rootView = contentView.getChildAt(0);
			FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			rootParams.topMargin = statusBarHeight;
			rootView.setLayoutParams(rootParams);
		}
	}

	/**
	 * Encrypts with DES/CBC/PKCS5 and returns uppercase hex, two characters per byte, or null when
	 * any step throws.
	 */
	public static String encryptDes(String encryptString) {
		try {
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			KeyHolder instance = KeyHolder.getInstance();
			// The shared key is filled lazily from desKey; if both are unset, a later step throws
			// and null is returned.
			if (TextUtils.isEmpty(instance.key)) {
				instance.key = desKey;
			}
			// getBytes() uses the platform default charset; DESKeySpec throws when fewer than 8
			// bytes result, which also ends in null.
			byte[] keyBytes = instance.key.getBytes();
			DESKeySpec keySpec = new DESKeySpec(keyBytes);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey key = keyFactory.generateSecret(keySpec);
			// The IV is built from the same 8 key bytes held by the key spec.
			byte[] keyBytes2 = keySpec.getKey();
			IvParameterSpec iv = new IvParameterSpec(keyBytes2);
			cipher.init(Cipher.ENCRYPT_MODE, key, iv);
			byte[] encryptedData = cipher.doFinal(encryptString.getBytes());
			StringBuffer hexString = new StringBuffer(encryptedData.length);
			for (int i = 0; i < encryptedData.length; i++) {
				// Masking with 0xFF maps a negative byte to 0–255; a one-digit result, as for 0x0A
				// giving "a", is padded to "0A".
				String hex = Integer.toHexString(0xFF & encryptedData[i]);
				if (hex.length() < 2) {
					hexString.append(0);
				}
				hexString.append(hex.toUpperCase());
			}
			return hexString.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Must be non-null before runOnMainThread is called from any thread other than the main one.
	 */
	public static Handler mainHandler;

	public static void runOnMainThread(Runnable action) {
		// On the main thread the action runs inline and synchronously; from other threads it is
		// queued and runs later.
		if (Looper.getMainLooper() == Looper.myLooper()) {
			action.run();
		} else {
			mainHandler.post(action);
		}
	}

	public static void logEvent(String type, final AdEvent event, AdItem ad) {
		try {
			// Produces a name of the form network_type_eventKey_format_adUnitId.
			String event_name = ad.network + "_" + type + "_" + event.key + "_" + ad.format + "_" + ad.adUnitId;
			insertEventRecord(type, event, event_name);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void insertEventRecord(String actionType, final AdEvent event, String eventName) {
		String event_action = event.key;
		// Stored in whole seconds since the epoch, not milliseconds.
		long create_time = System.currentTimeMillis() / 1000;
		EventTracker.getInstance();
		EventDbHelper helper = EventDbHelper.getInstance();
		try {
			// The writable database is opened once and cached on the helper for later inserts.
			if (helper.db == null) {
				helper.db = helper.getWritableDatabase();
			}
			ContentValues values = new ContentValues();
			values.put("event_action_type", actionType);
			values.put("event_action", event_action);
			values.put("event_name", eventName);
			values.put("create_time", create_time);
			helper.db.insert("app_event", null, values);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// An upload is requested after every single insert, whether or not it succeeded.
		EventTracker.getInstance().uploadEvents();
	}

	public static String getStringPref(@NonNull String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public static String formatFahrenheit(float f) {
		DecimalFormat decimalFormat = new DecimalFormat("0.0");
		// Treats the input as Celsius: 25 gives 1.8*25+32 = 77, formatted "77.0°F"; the decimal
		// separator follows the default locale.
		double d = 1.8d * ((double) f) + 32.0d;
		String p = decimalFormat.format(d);
		return p + "°F";
	}

	public static boolean isMediaContentUri(Uri contentUri) {
		return contentUri != null && "content".equals(contentUri.getScheme()) && "media".equals(contentUri.getAuthority());
	}

	public static float getScreenWidth(Context context) {
		if (context == null) {
			// -1 marks a missing context.
			return -1.0F;
		}
		return (float) context.getResources().getDisplayMetrics().widthPixels;
	}

	public static float dpToPx(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adds 0.5 but does not truncate, so 10 dp at density 2.0 gives 20.5 here and 20 from
		// dpToPxInt.
		return dp * scale + 0.5f;
	}

	public static boolean hasUsageStatsPermission(Context context) {
		AppOpsManager appOps = (AppOpsManager) context.getSystemService(
				Context.APP_OPS_SERVICE);
		int mode;
		// From API 29 unsafeCheckOpNoThrow takes the same arguments as checkOpNoThrow, which it
		// replaces there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			mode = appOps.unsafeCheckOpNoThrow(
					AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(),
					context.getPackageName());
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			mode = appOps.checkOpNoThrow(
					AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(),
					context.getPackageName());
		} else {
			mode = AppOpsManager.MODE_ALLOWED;
		}
		// Only MODE_ALLOWED counts; MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all give false.
		return mode == AppOpsManager.MODE_ALLOWED;
	}

	public static void logVerbose(String tag, String message) {
		// A tag's level defaults to INFO, so verbose messages print only after that tag's level
		// has been lowered.
		if (Log.isLoggable(tag, Log.VERBOSE)) {
			Log.v(tag, message);
		}
	}

	public static void logWarning(String tag, String message) {
		if (Log.isLoggable(tag, Log.WARN)) {
			Log.w(tag, message);
		}
	}

	public static String formatDuration(long ms) {
		// Non-positive input returns "0s", a different shape from the normal hours-and-minutes
		// text.
		if (ms <= 0) {
			return "0s";
		} else {
			int s = (int) (ms / 1000);
			int m = s / 60;
			int h = m / 60;
			// Seconds are dropped and hours are not capped: 5400000 ms gives s=5400, m=90, h=1,
			// printed " 1h 30m" since %2d pads to width two.
			return String.format("%2dh %2dm", h, m % 60);
		}
	}

	/**
	 * A duration in hours, e.g. 5400000 ms gives 1.5.
	 */
	public static float toFloatDuration(long ms) {
		return ms / (float) DateUtils.HOUR_IN_MILLIS;
	}

	public static int getMinutesPart(long ms) {
		if (ms <= 0) {
			return 0;
		} else {
			int s = (int) (ms / 1000);
			int m = s / 60;
			// Minute within the hour: 5400000 ms is 90 minutes and returns 30.
			return m % 60;
		}
	}

	public static long startOfDay(long time) {
		// Shifts to local wall time with the raw offset, removes the part of the local day already
		// passed, and returns epoch millis: at +8 h and local 10:00 the remainder is 36000000,
		// leaving local midnight. The raw offset ignores daylight saving time.
		return time - (time + TimeZone.getDefault().getRawOffset()) % DateUtils.DAY_IN_MILLIS;
	}

	public static int daysSinceEpoch(long time) {
		// Counts whole local days since the epoch with the same raw offset, so day boundaries
		// ignore daylight saving time as well.
		return (int) ((time + TimeZone.getDefault().getRawOffset()) / DateUtils.DAY_IN_MILLIS);
	}

	public static void requestOverlayPermission(Activity act, int requestCode) {
		Intent intent;
		// API 26 and later open the settings screen without a package URI; API 23 to 25 pass
		// package:<name>; below 23 nothing is started.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
			act.startActivityForResult(intent, requestCode);
			// PermissionActivity is started right after the settings screen, in a new task.
			Intent pIntent = (new Intent(act, PermissionActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			act.startActivity(pIntent);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
			intent.setData(Uri.parse(TextHelper.startBuilderWith("package:").append(act.getPackageName()).toString()));
			act.startActivityForResult(intent, requestCode);
			Intent pIntent = new Intent(act, PermissionActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			act.startActivity(pIntent);
		}
	}

	public static void setTransparentStatusBar(Activity mActivity) {
		// Above API 21 content is laid out under a fully transparent status bar; API 21 and below
		// get a translucent bar instead.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			mActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
		} else {
			mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	public static void showPermissionPopup(Activity context, PopupCallback callback, String text) {
		LayoutPermissionFloatingBinding binding = LayoutPermissionFloatingBinding.inflate(LayoutInflater.from(context));
		// The popup fills the window; the cancel and grant listeners each receive both the
		// callback and the popup.
		PopupWindow pw = new PopupWindow(binding.getRoot(), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		binding.cancelTv.setOnClickListener(new DismissAfterActionListener(callback, pw));
		binding.grantTv.setOnClickListener(new ConfirmDismissListener(callback, pw));
		binding.getRoot().setOnClickListener(NoOpClickListener.instance);
		// Null or empty text keeps the message defined by the layout.
		if (!TextUtils.isEmpty(text))
			binding.msgTv.setText(text);
		pw.setAnimationStyle(R.style.tp);
		pw.setTouchable(true);
		// Not focusable, so key events such as Back go to the activity rather than the popup.
		pw.setFocusable(false);
		pw.setOutsideTouchable(true);
		// A finishing or destroyed activity has no usable window token, so the popup is built but
		// not shown.
		if (!context.isFinishing() && !context.isDestroyed()) {
			pw.showAtLocation(context.getWindow().getDecorView(), Gravity.END | Gravity.TOP, 0, 0);
		}
	}

	public static int dpToPxInt(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adds 0.5 before truncating to round to nearest: 10.5 dp at density 1.5 is 15.75, plus
		// 0.5 is 16.25, giving 16; negative values round toward zero instead.
		return (int) (dp * scale + 0.5f);
	}

	public static void checkArgument(boolean expression, @NonNull String errorMessage) {
		if (!expression) {
			throw new IllegalArgumentException(errorMessage);
		}
	}

	public static boolean isValidSize(int width, int height) {
		// Integer.MIN_VALUE is excluded explicitly because it would otherwise pass both
		// upper-bound checks; 0 and other negatives are accepted.
		return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
	}

	public static int randomInt(int a, int b) {
		// Result lies in [a, b): a=3, b=7 gives nextInt(4)+3, so 3 to 6. When b is not above a the
		// result is 0; a span b-a that overflows int makes nextInt throw.
		if (b > a) {
			Random random = new Random();
			return random.nextInt(b - a) + a;
		}
		return 0;
	}

	public static int getOrientation(@NonNull List<ImageHeaderParser> parsers, @Nullable final InputStream is, @NonNull final ArrayPool byteArrayPool)
			throws IOException {
		// Delegates to Glide's ImageHeaderParserUtils with the given parsers and byte pool.
		return ImageHeaderParserUtils.getOrientation(parsers, is, byteArrayPool);
	}

	public static PackageInfo getPackageInfoSafe(PackageManager pkMg, String name) {
		// Returns null for an empty name or missing manager, and also when the lookup throws, as
		// for a package that is not installed.
		if (TextUtils.isEmpty(name) || pkMg == null) {
			return null;
		}
		PackageInfo res = null;
		try {
			res = pkMg.getPackageInfo(name, PackageManager.GET_ACTIVITIES);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}

	public static List<Boolean> getAlertStates() {
		String alertInitKey = AdManager.getString("key_setting_alert_state");
		List<Boolean> alertStates = new ArrayList<>();
		if (TextUtils.isEmpty(alertInitKey)) {
			// Without a stored value four true entries are returned; a stored JSON array such as
			// [true,false,true,true] is returned as parsed, at whatever length it has.
			for (int i = 0; i < 4; i++) {
				alertStates.add(Boolean.TRUE);
			}
		} else {
			alertStates = JSON.parseArray(alertInitKey, Boolean.class);
		}
		return alertStates;
	}

	/**
	 * @param is The InputStream holding data from an image.
	 * @return The ImageType corresponding to the given InputStream
	 * @throws IOException
	 */
	@NonNull
	public static ImageHeaderParser.ImageType getImageType(@NonNull List<ImageHeaderParser> parsers,
										 @Nullable InputStream is,
										 @NonNull ArrayPool byteArrayPool)
			throws IOException {
		return ImageHeaderParserUtils.getType(parsers, is, byteArrayPool);
	}

	public static boolean isSubGuiShown() {
		String timesStr = AdManager.getString("key_sub_gui_times");
		if (!TextUtils.isEmpty(timesStr)) {
			// The value lists launch counts separated by commas: with "1,3,5" and the
			// application's launchCount at 3 the result is true. An entry with spaces or
			// non-digits makes parseInt throw NumberFormatException, which is not caught.
			String[] times = timesStr.split(",");
			for (String time : times) {
				if (Integer.parseInt(time) == CleanerApplication.launchCount) {
					return true;
				}
			}
		}
		return false;
	}

	private static final int MARK_POSITION = 5 * 1024 * 1024;

	private static final int UNKNOWN_ORIENTATION = -1;

	public static boolean hasStoragePermission(Context aContext) {
		// Either permission alone makes this true.
		return checkPermissionGranted(aContext, "android.permission.WRITE_EXTERNAL_STORAGE") ||
				checkPermissionGranted(aContext, "android.permission.READ_EXTERNAL_STORAGE");

	}

	public static Boolean checkPermissionGranted(Context aContext, String permission) {

		// Below API 23 the result is true without any check; the boxed Boolean is unboxed by
		// callers such as hasStoragePermission.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
				ContextCompat.checkSelfPermission(aContext, permission) == PackageManager.PERMISSION_GRANTED : true;
	}

	public static boolean canDrawOverlay(Context context) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return true;
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
			return Settings.canDrawOverlays(context);
		} else {
			if (Settings.canDrawOverlays(context)) {
				return true;
			} else {
				// Probe the permission by adding and removing an overlay view
				try {
					WindowManager mgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
					if (mgr == null) {
						return false;
					}
					View viewToAdd = new View(context);
					WindowManager.LayoutParams params;
					// A 0 by 0 transparent window that takes no touches or focus; API 26 and later
					// require TYPE_APPLICATION_OVERLAY for app overlay windows.
					params =
							new WindowManager.LayoutParams(0, 0, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
									WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSPARENT);

					viewToAdd.setLayoutParams(params);
					mgr.addView(viewToAdd, params);
					mgr.removeView(viewToAdd);
					// The add succeeded, so overlays can be drawn; an exception from adding the
					// window returns false instead.
					return true;
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}
			}
		}
	}

}
