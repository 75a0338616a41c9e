/*
 * Formats the current time into three TextViews given to the constructor: a short date, the
 * 12-hour time and the AM/PM marker. LockScreenView calls updateDisplay once when attached and
 * again on each minute tick.
 */
package epoch.zip.lock.bike.utils;

import android.annotation.SuppressLint;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ClockTextUpdater
{

    private TextView dateText, timeText,amPmText;

    public ClockTextUpdater(TextView dateText, TextView timeText,TextView amPm)
    {
        this.dateText = dateText;
        this.timeText = timeText;
        this.amPmText=amPm;
    }

    private String[] DAY_NAMES = new String[]{
            "Sun", "Mon", "Tue", "Wed", "Thur", "Fri", "Sat"
    };

    private String[] MONTH_NAMES = new String[]{
            "Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
    };

    @SuppressLint("SimpleDateFormat")
    public void updateDisplay()
    {
        // If the date or time view is missing, no view is updated at all.
        if (dateText == null || timeText == null)
        {
            return;
        }

        Calendar cal = Calendar.getInstance();
        // Each pattern follows the default locale; at 14:07 the time reads 2:07 with no leading
        // zero on the hour, and the marker reads PM.
        String currentDateTime = new SimpleDateFormat("dd MMM yy").format(cal.getTime());
        String currentTimeText = new SimpleDateFormat("h:mm").format(cal.getTime());
        String currentAMPM=new SimpleDateFormat("aa").format(cal.getTime());
        int hours = cal.get(Calendar.HOUR_OF_DAY);
        int minutes = cal.get(Calendar.MINUTE);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and MONTH from 0 for January, so
        // day needs the minus one while month does not.
        String day = DAY_NAMES[cal.get(Calendar.DAY_OF_WEEK) - 1];
        int date = cal.get(Calendar.DATE);
        String month = MONTH_NAMES[cal.get(Calendar.MONTH)];

        //Prepare display text
        String time = "" + ((hours < 10) ? 0 + "" : "") + hours  + ":";
        time += (minutes < 10) ? ("0" + minutes) : minutes;

        String date1 = day + "  " + date + " " + month;

        //Update widgets
        dateText.setText(currentDateTime);
        timeText.setText(currentTimeText);
        amPmText.setText(currentAMPM);
    }

}
