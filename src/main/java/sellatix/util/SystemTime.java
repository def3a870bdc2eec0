package sellatix.util;

import java.util.Calendar;

/**
 * A system time. A new SystemTime holds the current time of this machine.
 */
public class SystemTime {
    private final Calendar calendar;

    public SystemTime() {
        // Calendar.getInstance reads the clock once, here, in the default time zone and locale.
        this(Calendar.getInstance());
    }

    public SystemTime(Calendar calendar) {
        this.calendar = calendar;
    }

    /**
     * This is the held calendar itself, so changes made by the caller affect this SystemTime.
     */
    public Calendar getSystemCalendar() {
        return calendar;
    }
}
