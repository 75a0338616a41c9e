package epoch.zip.lock.bike.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Uses its own preference file, so values stored here are not visible through Prefs, and Prefs
 * values are not visible here.
 */
public class LockStore {
    // lock store data name
    private final static String PREFS_NAME = "LOCKSCREEN";
    private static SharedPreferences preferences = null;

    /**
     * The constant's name is the stored key, so renaming a constant orphans its saved value.
     */
    public enum Key {
        // store data
        INIT("null");

        private String defaultValue;

        Key(final String defValue)
        {
            defaultValue = defValue;
        }

        public String getDefaultValue()
        {
            return(defaultValue);
        }
    }

    // store methods
    public static void open(final Context context )
    {
        // open must run before setValue or setFlag; until then those calls do nothing, and getValue
        // and getFlag give the defaults.
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getValue(final Key key)
    {
        // before open there is no file, so the default is given
        if( preferences == null )
            return key.getDefaultValue();

        if( preferences.contains(key.name()) == false )
        {
            // create the value
            SharedPreferences.Editor editor = preferences.edit();
            // For this enum, toString returns the same string as name(), so the contains check and
            // the write use one key.
            editor.putString(key.toString(), key.getDefaultValue());
            editor.commit();
        }

        // retrieve value
        return preferences.getString(key.toString(), "null");
    }

    public static void setValue(final Key key, final String value)
    {
        if( preferences != null )
        {
            // set the value
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key.toString(), value);
            // commit writes synchronously, so the value is on disk before this returns.
            editor.commit();
        }
    }

    // method to set the flag
    public static void setFlag(final String flagName, boolean isSet)
    {
        if( (flagName != null) && (preferences != null) )
        {
            // set the flag
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(flagName, isSet);
            editor.commit();
        }
    }

    // method to get the flag
    public static boolean getFlag(final String flagName)
    {
        // A flag missing from the file is stored as false on first read.
        if( preferences == null )
            return false;

        if( preferences.contains(flagName) == false )
        {
            // create the value
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(flagName, false);
            editor.commit();
        }

        // retrieve value
        return preferences.getBoolean(flagName, false);
    }
}
