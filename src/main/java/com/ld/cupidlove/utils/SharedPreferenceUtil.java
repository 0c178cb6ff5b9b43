/*
 * Wraps one Tray AppPreferences store, shared by the whole app, behind static methods. init must
 * run before any read. The put methods and getListValue quietly do nothing while the store is
 * missing, but getStringValue, getBooleanValue, getIntValue and getLongValue call the store
 * directly. getCacheBoatInfo reads the JSON kept under LOVE_BOAT_KEY and turns it back into a
 * BoatCacheInfo with Gson. List values pass through AppUtils so they can be kept as one string.
 */
package com.ld.cupidlove.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ld.cupidlove.entity.BoatCacheInfo;

import java.util.ArrayList;
import java.util.List;

import net.grandcentrix.tray.AppPreferences;

public class SharedPreferenceUtil {

	/*
	* SP保存的键值对
	* */
	public static final String LOVE_BOAT_KEY = "LOVE_BOAT_KEY";
	public static final String LOCK_KEY = "LOCK_KEY";
	public static final String ISFIRST_TOAST = "ISFIRST_TOAST";
	public static final String IS_AGREE_PROTOCOL = "IS_AGREE_protocol";
	/**
	 * Stays null until init runs; only the Context from the first successful init is used.
	 */
	public static AppPreferences sp;

	public static void init(Context context) {
		synchronized (SharedPreferenceUtil.class) {
			// The check runs under the class lock, so concurrent first calls create only one
			// AppPreferences.
			if (sp == null) {
				sp = new AppPreferences(context);
			}
		}
	}

	public static void putStringValue(String key, String value) {
		if (sp != null) {
			sp.put(key, value);
		}
	}

	public static void putBooleanValue(String key, boolean value) {
		if (sp != null) {
			sp.put(key, value);
		}
	}

	public static String getStringValue(String key, String defValue) {
		return sp.getString(key, defValue);
	}

	/**
	 * 获取缓存船只信息实体类
	 * @return
	 */
	public static BoatCacheInfo getCacheBoatInfo(){
		// A missing key and a stored empty string both come back as "", so both yield null.
		String boatInfo = SharedPreferenceUtil.getStringValue(SharedPreferenceUtil.LOVE_BOAT_KEY, "");
		if (!TextUtils.isEmpty(boatInfo)){
			Gson gson = new Gson();
			return gson.fromJson(boatInfo, BoatCacheInfo.class);
		}
		return null;
	}

	public static boolean getBooleanValue(String key, boolean value) {
		return sp.getBoolean(key, value);
	}

	public static void putIntValue(String key, int value) {
		if (sp != null) {
			sp.put(key, value);
		}
	}


	public static int getIntValue(String key, int value) {
		return sp.getInt(key, value);
	}

	public static void putLongValue(String key, long value) {
		if (sp != null) {
			sp.put(key, value);
		}
	}

	public static long getLongValue(String key, long value) {
		return sp.getLong(key, value);
	}

	/**
	 * 保存list 用","分割
	 */
	public static void putListValue(String key, List<String> value) {
		if (sp != null) {
			String with_tag = AppUtils.getListValue(value);
			sp.put(key, with_tag);
		}
	}

	/**
	 * 用","分割 获取list
	 */
	public static List<String> getListValue(String key, String defValue) {
		List<String> with_tag = new ArrayList<>();
		if (sp != null) {
			String speical = sp.getString(key, defValue);
			// The result is always a fresh ArrayList. It stays empty when init has not run;
			// otherwise it holds what AppUtils splits at commas from the stored string, or from
			// defValue.
			with_tag.addAll(AppUtils.getStringToList(speical, ","));
		}
		return with_tag;
	}

}
