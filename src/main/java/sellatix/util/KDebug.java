package sellatix.util;

/**
 * A debug object with a parent, children and a log level. Its key is its parent's key and its
 * own name joined by a dot. Output through fine, finer, finest, config, info, warning, severe and
 * logMessage is shown when the message level is at least the object's level; turning the object
 * on sets the level to FINE and turning it off sets it to OFF.
 */
public class KDebug extends Debug {
    /**
     * Starts at OFF; set, setLogLevel and initLevel move it.
     */
    private LogLevel level = LogLevel.OFF;

    public KDebug(String name) {
        super(null, name, null);
    }

    public KDebug(String name, boolean on) {
        super(null, name, Boolean.valueOf(on));
    }

    /**
     * A null parent makes this a top-level object.
     */
    public KDebug(KDebug parent, String name) {
        super(parent, name, null);
    }

    public KDebug(KDebug parent, String name, boolean on) {
        super(parent, name, Boolean.valueOf(on));
    }

    protected void initLevel(LogLevel level) {
        // An object configured on but at level OFF gets FINE, so an object that starts on never
        // starts at OFF.
        this.level = (on && level == LogLevel.OFF) ? LogLevel.FINE : level;
    }

    /** Turns the object on. */
    public void set() {
        set(true);
    }

    public void set(boolean state) {
        if (state) {
            // A level already chosen is kept; only OFF is raised to FINE.
            if (level == LogLevel.OFF) level = LogLevel.FINE;
        } else {
            level = LogLevel.OFF;
        }
        on = state;
    }

    /**
     * The title of this object's section in a diagnostic dump: its name.
     */
    public String getDiagLabel() {
        return getName();
    }

    public LogLevel getLogLevel() {
        return level;
    }

    /**
     * Setting OFF turns the object off and any other level turns it on.
     */
    public void setLogLevel(LogLevel level) {
        this.level = level;
        // Keeps on in step with the level, so OFF always means off through this method.
        on = (level != LogLevel.OFF);
    }

    public boolean isLoggable(LogLevel msgLevel) {
        // Both checks are needed because on can be set in the parent class while the level stays
        // OFF; a message passes when its level value is at least the object's.
        return on && level != LogLevel.OFF && msgLevel.intValue() >= level.intValue();
    }

    public boolean isFinestEnabled() { return isLoggable(LogLevel.FINEST); }
    public boolean isFinerEnabled() { return isLoggable(LogLevel.FINER); }
    public boolean isFineEnabled() { return isLoggable(LogLevel.FINE); }
    public boolean isConfigEnabled() { return isLoggable(LogLevel.CONFIG); }
    public boolean isInfoEnabled() { return isLoggable(LogLevel.INFO); }
    public boolean isWarningEnabled() { return isLoggable(LogLevel.WARNING); }
    public boolean isSevereEnabled() { return isLoggable(LogLevel.SEVERE); }

    /**
     * Shows the message if its level passes; the level name is shown before the message.
     */
    public void logMessage(String msg, LogLevel msgLevel) {
        if (isLoggable(msgLevel)) {
            // Prefixed with the key so output from nested objects can be told apart.
            DebugManager.instance().output(getKey() + " " + msgLevel + ": " + msg, true);
        }
    }

    public void finest(String msg) { logMessage(msg, LogLevel.FINEST); }
    public void finer(String msg) { logMessage(msg, LogLevel.FINER); }
    public void fine(String msg) { logMessage(msg, LogLevel.FINE); }
    public void config(String msg) { logMessage(msg, LogLevel.CONFIG); }
    public void info(String msg) { logMessage(msg, LogLevel.INFO); }
    public void warning(String msg) { logMessage(msg, LogLevel.WARNING); }
    public void severe(String msg) { logMessage(msg, LogLevel.SEVERE); }

    /**
     * The child of the given name, or null.
     */
    public KDebug getChild(String childName) {
        // Locked because the children map can change while it is read.
        synchronized (children) {
            Object c = children.get(childName);
            // A child that is not a KDebug counts as absent.
            return (c instanceof KDebug) ? (KDebug) c : null;
        }
    }

    /**
     * The child of the given name, created (off unless configured on) if there is no SDebug
     * child of that name yet.
     */
    public SDebug getChildDebug(String childName) {
        KDebug c = getChild(childName);
        // Only an SDebug child is reused; for any other child of that name a new SDebug is made.
        if (c instanceof SDebug) {
            return (SDebug) c;
        }
        return new SDebug(this, childName);
    }
}
