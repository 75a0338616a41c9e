/*
 * Provides static get and set helpers over the default SharedPreferences for the given context,
 * plus the key names and on/off values used with them. Each setter opens an editor, writes one
 * value and calls apply, which updates the in-memory copy at once and writes to disk in the
 * background, so a get right after a set sees the new value. Getters return defval only when the
 * key is absent. storeIntPref/readIntPref and storeBooleanPref/readBooleanPref do the same as
 * setIntPref/getIntPref and setBooleanPref/getBooleanPref and use the same keys.
 */
package epoch.zip.lock.bike.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Wrapper class for all SharedPrefs
 */
public class Prefs {
    public static final String DATE_TIME_STATUS_KEY = "prf_date_time_status";
    public static final String MY_PHOTO_URI_KEY = "prf_my_photo_uri";
	public static final String LOCK_STATUS_KEY = "lock_status";
	public static final String SET_PHOTOS_KEY = "set_photos";
	/**
	 * These two positions are read as indexes into AppAssets.ZIPPER_ICONS and
	 * AppAssets.PENDANT_ICONS, so only 0 to 39 and 0 to 24 may be stored.
	 */
	public static final String ZIPPER_POS_KEY = "zipperPOS";
	public static final String PENDANT_POS_KEY = "pendentPOS";
	public static final String SET_COLOR_KEY = "set_color";
	public static final String SET_NAME_COLOR_KEY = "set_name_color";
	public static final String SET_BG_COLOR_KEY = "set_BG_color";
    public static final String NAME_KEY = "Name";
    public static final String DISPLAY_NAME_KEY = "display_name";
    /**
     * This is a prefix rather than a whole key; IS_SET_URI_FIRST_KEY and IS_SET_URI_SECOND_KEY
     * both begin with it.
     */
    public static final String IS_SET_PREFIX = "prf_is_set_";
    public static final String DATE_FONT_NAME_KEY = "datefontName";
    public static final String NAME_FONT_NAME_KEY = "namefontName";

    public static final String SELECTED_URI_FIRST_KEY = "prf_selected_uri_first";
    public static final String IS_SET_URI_FIRST_KEY = "prf_is_set_uri_first";

    public static final String SELECTED_URI_SECOND_KEY = "prf_selected_uri_second";
    public static final String IS_SET_URI_SECOND_KEY = "prf_is_set_uri_second";

    public static final String SELECTED_FRAME_POSITION_KEY = "prf_selected_frame_position";
    public static final String IS_ENABLED_PHOTO_KEY = "prf_isenabled_photo";

    public static final String ZIPPER_IMG_KEY = "prf_zipper_img";
	public static final String PENDANT_IMG_KEY = "prf_pendant_img";
    public static final String BG_IMG_KEY = "prf_bg_img";
	public static final String SET_BG_IMG_KEY = "prf_set_bg_img";
	public static final String GALLERY_IMG_KEY = "prf_gallery_img";
	public static final String BG_COLOR_KEY = "prf_bg_color";


	/**
	 * These are string values, so a setting stored with them is read with getStringPref, not
	 * getBooleanPref.
	 */
	public static final String ON_VALUE = "on";
	public static final String OFF_VALUE = "off";

    public static void setStringPref(Context c, String tag, String data) {
        // init shared prefs
        SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(c).edit();
        prefs.putString(tag, data);
        prefs.apply();
    }

    /**
     * Each key must be read with the getter for the type it was written with: SharedPreferences
     * throws ClassCastException if, for example, an int stored by setIntPref is read here.
     */
    public static String getStringPref(Context c, String tag, String defval) {
        return PreferenceManager.getDefaultSharedPreferences(c).getString(tag, defval);
    }

    public static void setBooleanPref(Context c, String tag, boolean data) {
        // init shared prefs
        SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(c).edit();
        prefs.putBoolean(tag, data);
        prefs.apply();
    }

    public static boolean getBooleanPref(Context c, String tag, boolean defval) {
        return PreferenceManager.getDefaultSharedPreferences(c).getBoolean(tag, defval);
    }

    public static void setIntPref(Context c, String tag, int data) {
		// init shared prefs
		SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(c).edit();
		prefs.putInt(tag, data);
		prefs.apply();
	}

	public static int getIntPref(Context c, String tag, int defval) {
		return PreferenceManager.getDefaultSharedPreferences(c).getInt(tag, defval);
	}

    public static void storeIntPref(Context c, String tag, int data) {
        // init shared prefs
        SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(c).edit();
        prefs.putInt(tag, data);
        prefs.apply();
    }

    public static int readIntPref(Context c, String tag, int defval) {
        return PreferenceManager.getDefaultSharedPreferences(c).getInt(tag, defval);
    }

    public static void storeBooleanPref(Context c, String tag, boolean data) {
        // init shared prefs
        SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(c).edit();
        prefs.putBoolean(tag, data);
        prefs.apply();
    }

    public static boolean readBooleanPref(Context c, String tag, boolean defval) {
        return PreferenceManager.getDefaultSharedPreferences(c).getBoolean(tag, defval);
    }
}
