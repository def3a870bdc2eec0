package sellatix.cms.model;

/**
 * The protection of a server trail, numbered as the IDL enum
 * sellatix.cms.idl.ServerTrail.eServerTrailProtection.
 */
public final class ServerTrailProtection
{
    /**
     * Indexed by protection number, 0 to 2.
     */
    private static final String[] NAMES = {"PREEMPTIBLE", "UNPROTECTED", "FULLY PROTECTED"};

    private ServerTrailProtection() {
    }

    /** The name of a protection number; an unknown number is shown as the number itself. */
    public static String getServerTrailProtection(int protection) {
        // For example, 5 gives "5" and -1 gives "-1".
        return protection >= 0 && protection < NAMES.length ? NAMES[protection] : Integer.toString(protection);
    }
}
