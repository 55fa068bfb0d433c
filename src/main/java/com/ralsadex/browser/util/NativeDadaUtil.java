/*
 * Static helpers that read device facts: SDK level, chip and region markers parsed from a
 * client-type string, brand and country from the TV manager, and configuration strings. Optional
 * platform classes are detected by reflection; getTVmanagerProperty prefers the app-config class
 * when it loads, falls back to the TV manager property store, and otherwise returns the default.
 * Every client-type check goes through getClientType, which builds a new UtilUserAgent on each
 * call. getBrand, getSystemCountry and getCountryArea use the TV manager classes directly without
 * those checks, so they require the classes to be present.
 */
package com.ralsadex.browser.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.ralsadex.browser.huantvpay.UtilUserAgent;
import com.ralsadex.browser.model.EnCountry;
import com.ralsadex.browser.newtab.Constants;
import com.ralsadex.tvmanager.TTvChannelManager;
import com.ralsadex.tvmanager.TvManager;
import com.ralsadex.tvmanager.vo.EnTCLCountry;

import java.lang.reflect.Method;

public class NativeDadaUtil {
	private static final String TAG = NativeDadaUtil.class.getSimpleName();
	/**
	 * Written only by hasTVmanager(), which re-probes on every call instead of reading this value.
	 */
	private static boolean hasTVmanager = false;

	public static int getSDKlevel() {
		return Build.VERSION.SDK_INT;
	}

	public static boolean isSDkAboveJellyBean() {
		int sdkLevel = NativeDadaUtil.getSDKlevel();
		return sdkLevel >= Build.VERSION_CODES.JELLY_BEAN;
	}

	public static boolean isSDkAbove26() {
		int sdkLevel = NativeDadaUtil.getSDKlevel();
		return sdkLevel >= Build.VERSION_CODES.O;
	}

	/**
	 * appconfig 由 key 获取数据的时候，所有的key都是以AppsXXXXX
	 */
	private static String translateTVmanagerPropertyToAppconfigProperty(String p) {
		// Replaces every occurrence, e.g. "BrowserHomePage" becomes "AppsHomePage".
		return p.replace("Browser", "Apps");
	}

	/**
	 * 有 appconfig 时从 appconfig 取值（key 中的 Browser 换成 Apps），
	 * 否则从 tvmanager property 中读取
	 */
	public static String getTVmanagerProperty(Context ctx,
			String Tvmanagerproperty, String defaultStr) {

		String outcome = defaultStr;
		// App-config wins even when the TV manager is also present, and there the key is
		// translated first.
		if (hasAppConfiger()) {
			outcome = getAppconfigerStringValue(ctx, Tvmanagerproperty, defaultStr);

		} else if (hasTVmanager()) {
			outcome = TvManager.getInstance(ctx).getProperty()
					.get(Tvmanagerproperty, defaultStr);
		}
		return outcome;
	}

	public static boolean isMT5658(Context ctx) {
		String clientType = getClientType(ctx);
		Log.d(TAG, "isMT5658 clientType-->" + clientType);
		boolean MT5658 = false;
		// Markers are matched as substrings anywhere in the client type, not as whole tokens.
		if (clientType != null) {
			if (clientType.contains("MT58") || clientType.contains("MT5658")) {
				MT5658 = true;
			}
		}
		Log.d(TAG, "isMT5658-->" + MT5658);
		return MT5658;
	}

	public static boolean isMT5655(Context ctx) {
		String clientType = getClientType(ctx);
		Log.d(TAG, "isMT5655 clientType-->" + clientType);
		boolean MT5655 = false;
		if (clientType != null) {
			// Three markers map to this family, one more than the check above.
			if (clientType.contains("MT56") || clientType.contains("MT5655") || clientType.contains("MS68")) {
				MT5655 = true;
			}
		}
		Log.d(TAG, "isMT5655-->" + MT5655);
		return MT5655;
	}

	public static boolean isOverseaPlatform(Context context) {
		String clientType = getClientType(context);
		// A null or empty client type counts as overseas; otherwise the result is true only if one
		// of the listed markers appears.
		boolean bRet = true;
		if (!TextUtils.isEmpty(clientType)) {
			bRet = clientType.contains("MT58") || clientType.contains("MT5658")
					|| clientType.contains("MS68")
					|| clientType.contains("MT56") || clientType.contains("MT5655")
					|| clientType.contains("NT667") || clientType.contains("RT41")
					|| clientType.contains("RT2851") || clientType.contains("RT51");
		}
		Log.d("morgan", "isOverseaPlatform clientType : " + clientType + ",isOverseaPlatform:" + bRet);
		return bRet;
	}

	public static String getBrand(Context ctx) {
		// ctx is not used; a missing property comes back as the text "null", which fails both
		// brand comparisons below.
		String facturerName = NativeDadaUtil.getPropertyValue(TvManager.getInstance(), Constants.CONFIG_FACTURER);
		Log.d(TAG, "getBrand-->" + facturerName);
		return facturerName;
	}

	public static boolean isTCLBrand(Context ctx) {
		String brand = getBrand(ctx);
		return brand != null && brand.equals("TCL");
	}

	public static boolean isThomsonBrand(Context ctx) {
		String brand = getBrand(ctx);
		return brand != null && brand.equals("Thomson");
	}

	public static String getArea(Context ctx) {
		String clientType = getClientType(ctx);
		String areaType = "";
		Log.d(TAG, "getArea() clientType = " + clientType);
		if (clientType == null || clientType.isEmpty()) {
			Log.e(TAG, "clientType = " + clientType);
			return areaType;
		}

		// Example: "A-EU-B" splits into ["A","EU","B"] and gives "EU"; a value without a dash
		// gives "".
		String[] clientTypes = clientType.split("-");
		if (clientTypes != null && clientTypes.length >= 2) {
			areaType = clientTypes[1];
			Log.d(TAG, "get success areaType = " + areaType);
		}
		return areaType;
	}

	public static boolean isChinaMode(Context ctx) {
		// Unlike the checks above, a null client type makes contains throw here.
		boolean isChina = getClientType(ctx).contains("-CN-");
		return isChina;
	}


	public static String getClientType(Context ctx) {
		return (new UtilUserAgent(ctx)).getClientType();
	}

	public static boolean hasTTVmanagerSettingAndTTvChannelManager() {
		boolean outcome = false;
		// && stops at the first false, so the class literals in the method checks are evaluated
		// only after both classes have loaded; touching a missing class would throw
		// NoClassDefFoundError.
		if (noSuchClassCheck("com.ralsadex.tvmanager.TvManager") &&
				noSuchClassCheck("com.ralsadex.tvmanager.TTvChannelManager") &&
				noSuchMehodCheck(TvManager.class, "getProperty") &&
				noSuchMehodCheck(TTvChannelManager.class, "getSystemCountryCode")) {
			return true;
		}
		return outcome;
	}

	public static boolean hasAppConfiger() {
		return noSuchClassCheck("com.ralsadex.appconfiger.AppConfiger");
	}

	public static boolean hasTVmanager() {
		// The same ordering keeps TvManager.class from being evaluated when the class probe fails.
		return hasTVmanager = noSuchClassCheck("com.ralsadex.tvmanager.TvManager") && noSuchMehodCheck(TvManager.class, "getProperty");
	}


	public static String getAppconfigerStringValue(Context ctx,
			String Tvmanagerproperty, String defaultStr) {
		String property = translateTVmanagerPropertyToAppconfigProperty(Tvmanagerproperty);
		if (property != null) {
			String outcome = defaultStr;
			try {
				// Reflection lets this class load without the app-config library; any failure,
				// including a missing method or a non-String result, keeps defaultStr.
				Class<?> clzz = Class.forName("com.ralsadex.appconfiger.AppConfiger");
				Method m = clzz.getDeclaredMethod("getInstance", Context.class);
				Object AppConfigerInstance = m.invoke(null, ctx);

				m = clzz.getDeclaredMethod("getString", String.class, String.class);
				outcome = (String)m.invoke(AppConfigerInstance, property, defaultStr);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return outcome;
		}
		return defaultStr;
	}

	/**
	 * Looks up only a public method with no parameters, inherited ones included, and returns true
	 * if it is found.
	 */
	public static boolean noSuchMehodCheck(Class<?> clzz, String methodName, Class<?>... argClass) {
		boolean outcome = false;

		try {
			clzz.getMethod(methodName);
			outcome = true;
		} catch (Exception e) {
		}
		// add tag here for different method name
		Log.e("vvvvvvvvvvvvvvvvv" + methodName, "" + outcome);
		return outcome;
	}

	public static boolean noSuchClassCheck(String className) {
		boolean outcome = false;

		try {
			// forName also initializes the class; only ClassNotFoundException is caught, so
			// linkage or initializer errors propagate.
			Class.forName(className);
			outcome = true;
		} catch (ClassNotFoundException e) {
		}
		Log.e(TAG, className + ":" + outcome);
		return outcome;
	}

	public static int getSystemCountry(Context cxt) {
		// -1 means the country is unknown or unmapped; any other value is an EnCountry ordinal, so
		// it depends on that enum's declaration order.
		int countryIndex = -1;

		TTvChannelManager TM = TTvChannelManager.getInstance(cxt);
		EnTCLCountry enTCLCountry = TM.getSystemCountry();

		Log.i(TAG, "getSystemCountry enTCLCountry.ordinal() = " + (enTCLCountry == null ? "null" : enTCLCountry.ordinal()));

		if (enTCLCountry == null) {
			Log.e(TAG, "can not get country error! value == null");
		} else {
			// A null from the mapping means the platform country has no EnCountry match.
			EnCountry enCountry = EnCountry.valueOf(enTCLCountry);
			if (enCountry == null) {
				Log.e(TAG, "can not get country error! not match");
			} else {
				countryIndex = enCountry.ordinal();
			}
		}

		return countryIndex;
	}

	public static String getCountryArea(Context cxt) {
		String s = null;
		TTvChannelManager TM = TTvChannelManager.getInstance(cxt);

		EnTCLCountry enTCLCountry = TM.getSystemCountry();
		Log.i(TAG, "getSystemCountry enTCLCountry.ordinal() = " + (enTCLCountry == null ? "null" : enTCLCountry.ordinal()));
		if (enTCLCountry == null) {
			Log.e(TAG, "can not get country error! value == null");
		} else {
			EnCountry enCountry = EnCountry.valueOf(enTCLCountry);
			if (enCountry == null) {
				Log.e(TAG, "can not get country error! not match");
			} else {
				// s stays null when the country is unknown or unmapped.
				s = enCountry.geyAreaType();
			}
		}

		return s;
	}

	public static String getPropertyValue(TvManager tvManager, String key) {
		Log.d(TAG, "getPropertyValue key = " + key);
		// A missing key yields the default text "null", and a null result is normalised to the
		// same text, so callers never receive null.
		String propertyValue = tvManager.getProperty().get(key, "null");
		Log.d(TAG, "propertyValue = " + propertyValue);
		if (propertyValue == null) {
			propertyValue = "null";
		}
		return propertyValue;
	}
}
