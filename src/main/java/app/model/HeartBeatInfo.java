package app.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * The heartbeat storage of one app instance: for each user agent, the days (UTC) the app ran with
 * it, and the day the last heartbeat code was handed out. Both live in shared preferences named
 * after the persistence key, so every instance made with the same key sees the same heartbeats.
 */
public final class HeartBeatInfo {
    private static final String LAST_SENT_DAY = "last-sent-day";

    private final SharedPreferences sent;
    private final SharedPreferences heartBeats;

    public HeartBeatInfo(Context context, String persistenceKey) {
        this.sent = context.getSharedPreferences("FirebaseHeartBeat" + persistenceKey, Context.MODE_PRIVATE);
        this.heartBeats = context.getSharedPreferences("FirebaseHeartBeatStorage" + persistenceKey, Context.MODE_PRIVATE);
    }

    private static String day(long millis) {
        // A new format on each call, because a shared SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // UTC, so the day turns at the same instant on every device; for example, 0 ms formats as
        // "1970-01-01".
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** Whether no heartbeat code was handed out yet on the day of millis. */
    public boolean isDue(long millis) {
        // A missing entry reads as null, which never equals a day, so the first check is always
        // due.
        return !day(millis).equals(sent.getString(LAST_SENT_DAY, null));
    }

    /** Notes that today's heartbeat code was handed out. */
    public void markSent() {
        // Uses the current time, not a caller's millis, so this always marks today; commit writes
        // synchronously on the calling thread.
        sent.edit().putString(LAST_SENT_DAY, day(System.currentTimeMillis())).commit();
    }

    /** Adds the day of millis to the days the app ran with userAgent. */
    public void storeHeartBeat(String userAgent, long millis) {
        // The set that getStringSet returns must not be modified, so a copy is edited and written
        // back.
        Set<String> days = new HashSet<>(heartBeats.getStringSet(userAgent, Collections.emptySet()));
        // add returns false for a day that is already stored, so a repeat skips the write.
        if (days.add(day(millis))) {
            heartBeats.edit().putStringSet(userAgent, days).commit();
        }
    }

    /** Every user agent with its days, oldest day first. */
    public ArrayList<HeartBeatResultData> getHeartBeats() {
        ArrayList<HeartBeatResultData> result = new ArrayList<>();
        for (Map.Entry<String, ?> entry : heartBeats.getAll().entrySet()) {
            // Every entry in this file is expected to be a string set; any other value type throws
            // ClassCastException here.
            ArrayList<String> days = new ArrayList<>((Set<String>) entry.getValue());
            // Zero-padded yyyy-MM-dd strings sort lexically in date order.
            Collections.sort(days);
            result.add(new HeartBeatResultData(entry.getKey(), days));
        }
        return result;
    }

    public void clearHeartBeats() {
        heartBeats.edit().clear().commit();
    }
}
