/*
 * Schedules and cancels one delayed broadcast that reaches AlarmReceiver about five seconds after
 * createAlarm runs. Both methods build the PendingIntent the same way, with request code 1000 and
 * an explicit AlarmReceiver intent, so cancelAlarm matches whatever createAlarm registered.
 */
package talratia.radefffactory.online;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class AlarmHandler {
    private final Context context;

    public AlarmHandler(Context context) {
        this.context = context;
    }

    public void createAlarm() {
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent alarmIntent = new Intent(context, AlarmReceiver.class);
        PendingIntent alarmPendingIntent;
        // FLAG_IMMUTABLE exists only from API 23, so older releases pass no flags. The request
        // code and intent stay the same on both paths, so the two PendingIntents still match.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            alarmPendingIntent = PendingIntent.getBroadcast(context, 1000, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            alarmPendingIntent = PendingIntent.getBroadcast(context, 1000, alarmIntent, 0);
        }

        // This is wall-clock time, to match RTC_WAKEUP below. For example, a call at 1,000,000 ms
        // schedules the alarm for 1,005,000 ms.
        long alarmStartTime = System.currentTimeMillis() + 5 * 1000; // 5 seconds from now

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // On API 23 and later the alarm fires even while the device idles. Scheduling again
            // with an equal PendingIntent replaces the earlier alarm rather than adding a second
            // one.
            alarmMgr.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmStartTime, alarmPendingIntent);
        } else {
            alarmMgr.set(AlarmManager.RTC_WAKEUP, alarmStartTime, alarmPendingIntent);
        }
    }

    public void cancelAlarm() {
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        PendingIntent pendingIntent;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(context, 1000, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, 1000, intent, 0);
        }

        // getBroadcast above returns the matching PendingIntent, or creates one if none exists.
        // Cancelling it and removing it from AlarmManager drops any pending alarm.
        pendingIntent.cancel();
        alarmMgr.cancel(pendingIntent);
    }
}
