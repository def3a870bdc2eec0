package sellatix.cms.model.vf;

import sellatix.util.TDMTerminology;

/**
 * The BLSR implementation versions of two-fiber and four-fiber rings.
 */
public class BlsrVersion extends Version
{
    /**
     * Each name matches its field name; fibers and release are used only in the display string.
     */
    public static final BlsrVersion BLSR_2F_3_0 = new BlsrVersion("BLSR_2F_3_0", "2F", "3.0");
    public static final BlsrVersion BLSR_2F_4_0 = new BlsrVersion("BLSR_2F_4_0", "2F", "4.0");
    public static final BlsrVersion BLSR_2F_5_0 = new BlsrVersion("BLSR_2F_5_0", "2F", "5.0");
    public static final BlsrVersion BLSR_2F_6_0 = new BlsrVersion("BLSR_2F_6_0", "2F", "6.0");
    public static final BlsrVersion BLSR_4F_2_0 = new BlsrVersion("BLSR_4F_2_0", "4F", "2.0");
    public static final BlsrVersion BLSR_4F_3_0 = new BlsrVersion("BLSR_4F_3_0", "4F", "3.0");
    public static final BlsrVersion BLSR_4F_4_0 = new BlsrVersion("BLSR_4F_4_0", "4F", "4.0");
    public static final BlsrVersion BLSR_4F_5_0 = new BlsrVersion("BLSR_4F_5_0", "4F", "5.0");

    private final String fibers;
    private final String release;

    /**
     * Private, so these eight constants are the only BLSR versions, and compare by identity.
     */
    private BlsrVersion(String name, String fibers, String release) {
        super(name);
        this.fibers = fibers;
        this.release = release;
    }

    /**
     * The version as shown to the user, with the ring term of the terminology, e.g. "2F BLSR 6.0".
     */
    public String getDisplayString(TDMTerminology tdmTerm) {
        // The ring term comes from the terminology, so the shown text follows the terms in use.
        return fibers + " " + tdmTerm.getRingTerms(1) + " " + release;
    }
}
