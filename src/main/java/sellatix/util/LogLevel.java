package sellatix.util;

/**
 * Levels of debug output, ordered as in java.util.logging: a message is shown when its level is
 * at least the level of its debug object and that level is not OFF. A message logged at OFF is
 * shown whenever its debug object is on at all.
 */
public final class LogLevel {
    public static final LogLevel FINEST = new LogLevel("FINEST", 300);
    public static final LogLevel FINER = new LogLevel("FINER", 400);
    public static final LogLevel FINE = new LogLevel("FINE", 500);
    public static final LogLevel CONFIG = new LogLevel("CONFIG", 700);
    public static final LogLevel INFO = new LogLevel("INFO", 800);
    public static final LogLevel WARNING = new LogLevel("WARNING", 900);
    public static final LogLevel SEVERE = new LogLevel("SEVERE", 1000);
    /**
     * Integer.MAX_VALUE, so no other level is at or above OFF.
     */
    public static final LogLevel OFF = new LogLevel("OFF", Integer.MAX_VALUE);

    /**
     * parse searches only this array, so a new level must be added here as well.
     */
    private static final LogLevel[] ALL = {FINEST, FINER, FINE, CONFIG, INFO, WARNING, SEVERE, OFF};

    private final String name;
    private final int value;

    /**
     * Private, so these eight constants are the only instances and == compares levels.
     */
    private LogLevel(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int intValue() {
        return value;
    }

    /**
     * The level of the given name (case ignored), or null if there is none.
     */
    public static LogLevel parse(String name) {
        for (int i = 0; i < ALL.length; i++) {
            // Surrounding spaces are ignored, so " info " gives INFO. A null name throws
            // NullPointerException.
            if (ALL[i].name.equalsIgnoreCase(name.trim())) {
                return ALL[i];
            }
        }
        return null;
    }

    public String toString() {
        return name;
    }
}
