/*
 * Holds the app's static catalog: display strings, a shared bitmap list, and ordered tables of
 * drawable ids and font paths that other code picks from by position. Positions saved in
 * preferences are used as indexes into these tables. For example, LockScreenView reads the zipper
 * and pendant positions under Prefs.ZIPPER_POS_KEY and Prefs.PENDANT_POS_KEY with 0 as the
 * default, which shows icon_zipper_1 and icon_pendant1. Because a stored position is only an
 * index, reordering, inserting or removing an entry changes what every saved choice shows, and
 * shortening a table can leave a saved position out of range.
 */
package epoch.zip.lock.bike.utils;

import android.graphics.Bitmap;

import epoch.zip.lock.bike.R;

import java.util.ArrayList;

public class AppAssets {

	//APP VARIABLES
	public static final String APP_NAME = "Bike Zipper Lock Screen";
	/**
	 * AppRater keeps its own private copies of the app name and package name, so changing these
	 * constants does not change the rating dialog's text or the listing it opens.
	 */
	public static final String PACKAGE_NAME = "epoch.zip.lock.bike";
	/**
	 * This list is mutable, static and shared by the whole process; it starts empty and nothing in
	 * this class adds to it or clears it, so whatever code fills it decides how long the bitmaps
	 * stay in memory.
	 */
	public static ArrayList<Bitmap> cachedBitmaps = new ArrayList<>();

	//==============================================================================================================

	public static String DEVELOPER_URL = "https://play.google.com/store/apps/developer?id=Example+Apps";
	/**
	 * This is plain display text; like the other non-final fields here, any code can reassign it
	 * at runtime.
	 */
	public static String CREDIT_TEXT = "Created via - https://play.google.com/store/apps/details?id=epoch.zip.lock.bike";

    /**
     * Holds 40 zipper drawables, so a valid zipper position is 0 to 39, and position n shows
     * icon_zipper_(n+1); for example, position 4 shows icon_zipper_5.
     */
    public static Integer[] ZIPPER_ICONS = new Integer[]
            {
                    R.drawable.icon_zipper_1,
                    R.drawable.icon_zipper_2,
                    R.drawable.icon_zipper_3,
                    R.drawable.icon_zipper_4,
                    R.drawable.icon_zipper_5,
                    R.drawable.icon_zipper_6,
                    R.drawable.icon_zipper_7,
                    R.drawable.icon_zipper_8,
                    R.drawable.icon_zipper_9,
                    R.drawable.icon_zipper_10,
                    R.drawable.icon_zipper_11,
                    R.drawable.icon_zipper_12,
                    R.drawable.icon_zipper_13,
                    R.drawable.icon_zipper_14,
                    R.drawable.icon_zipper_15,
                    R.drawable.icon_zipper_16,
                    R.drawable.icon_zipper_17,
                    R.drawable.icon_zipper_18,
                    R.drawable.icon_zipper_19,
                    R.drawable.icon_zipper_20,
                    R.drawable.icon_zipper_21,
                    R.drawable.icon_zipper_22,
                    R.drawable.icon_zipper_23,
                    R.drawable.icon_zipper_24,
                    R.drawable.icon_zipper_25,
                    R.drawable.icon_zipper_26,
                    R.drawable.icon_zipper_27,
                    R.drawable.icon_zipper_28,
                    R.drawable.icon_zipper_29,
                    R.drawable.icon_zipper_30,
                    R.drawable.icon_zipper_31,
                    R.drawable.icon_zipper_32,
                    R.drawable.icon_zipper_33,
                    R.drawable.icon_zipper_34,
                    R.drawable.icon_zipper_35,
                    R.drawable.icon_zipper_36,
                    R.drawable.icon_zipper_37,
                    R.drawable.icon_zipper_38,
                    R.drawable.icon_zipper_39,
                    R.drawable.icon_zipper_40,
            };

    /**
     * Holds 25 pendant drawables indexed the same way, positions 0 to 24, so position 24 is
     * icon_pendant25; a stored position of 25 or more makes the array access in
     * LockScreenView.init throw ArrayIndexOutOfBoundsException.
     */
    public static Integer[] PENDANT_ICONS = new Integer[]
            {
                    R.drawable.icon_pendant1,
                    R.drawable.icon_pendant2,
                    R.drawable.icon_pendant3,
                    R.drawable.icon_pendant4,
                    R.drawable.icon_pendant5,
                    R.drawable.icon_pendant6,
                    R.drawable.icon_pendant7,
                    R.drawable.icon_pendant8,
                    R.drawable.icon_pendant9,
                    R.drawable.icon_pendant10,
                    R.drawable.icon_pendant11,
                    R.drawable.icon_pendant12,
                    R.drawable.icon_pendant13,
                    R.drawable.icon_pendant14,
                    R.drawable.icon_pendant15,
                    R.drawable.icon_pendant16,
                    R.drawable.icon_pendant17,
                    R.drawable.icon_pendant18,
                    R.drawable.icon_pendant19,
                    R.drawable.icon_pendant20,
                    R.drawable.icon_pendant21,
                    R.drawable.icon_pendant22,
                    R.drawable.icon_pendant23,
                    R.drawable.icon_pendant24,
                    R.drawable.icon_pendant25,
            };

    /**
     * Holds 22 frame drawables, positions 0 to 21.
     */
    public static Integer[] FRAME_ICONS = new Integer[]
            {
                    R.drawable.icon_frame1,
                    R.drawable.icon_frame2,
                    R.drawable.icon_frame3,
                    R.drawable.icon_frame4,
                    R.drawable.icon_frame5,
                    R.drawable.icon_frame6,
                    R.drawable.icon_frame7,
                    R.drawable.icon_frame8,
                    R.drawable.icon_frame9,
                    R.drawable.icon_frame10,
                    R.drawable.icon_frame11,
                    R.drawable.icon_frame12,
                    R.drawable.icon_frame13,
                    R.drawable.icon_frame14,
                    R.drawable.icon_frame15,
                    R.drawable.icon_frame16,
                    R.drawable.icon_frame17,
                    R.drawable.icon_frame18,
                    R.drawable.icon_frame19,
                    R.drawable.icon_frame20,
                    R.drawable.icon_frame21,
                    R.drawable.icon_frame22,
            };


    /**
     * Holds 17 font paths; the numbers in the file names skip some values and the list mixes .ttf
     * and .otf, so an index does not match the file number: index 2 is style4.ttf and index 16 is
     * style20.otf.
     */
    public static String[] FONT_PATHS = new String[]{
            "fonts/style1.ttf",
            "fonts/style2.ttf",
            "fonts/style4.ttf",
            "fonts/style5.ttf",
            "fonts/style6.ttf",
            "fonts/style7.ttf",
            "fonts/style8.ttf",
            "fonts/style9.ttf",
            "fonts/style10.ttf",

            "fonts/style12.ttf",
            "fonts/style13.ttf",
            "fonts/style14.ttf",
            "fonts/style15.ttf",
            "fonts/style16.otf",
            "fonts/style17.otf",
            "fonts/style19.otf",
            "fonts/style20.otf",

    };

}
