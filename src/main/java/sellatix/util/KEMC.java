package sellatix.util;

/**
 * Error messages of the core (help, terminal and password) classes. Ids 1000 to 1099 belong to
 * this class and are never reused.
 */
public class KEMC
{
    /**
     * Only static members; no instances.
     */
    private KEMC() {}

    /**
     * Ids stay within 1000 to 1099; give a new message the next free id in that range.
     */
    public static final EID EID_PASSWORD_TOO_SIMPLE =
        new EID(1000, "The password is too simple.\nIt must have letters and at least one digit or special character.");

    /**
     * The first argument fills {0}; without it the marker is removed.
     */
    public static final EID EID_TERMINAL_DISCONNECT_EXCEPTION =
        new EID(1001, "The terminal session was disconnected.\n{0}");

    public static final EID EID_HELPSET_NOT_FOUND =
        new EID(1002, "The online help could not be found.");
}
