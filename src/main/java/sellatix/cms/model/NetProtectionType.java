/*
 * Defines the protection-type constants, each registered by integer code in a static table
 * together with a display string, a PCA flag and an optional ring-terminology index.
 * getNetProtectionTypeString combines the display string with the terminology's ring term for that
 * index. Static predicates sort raw codes into protected, unprotected, BLSR and PCA groups.
 * Lookups validate the code through CheckType, which either throws or, when invalid codes are
 * allowed, makes the lookup return null.
 */
package sellatix.cms.model;

import sellatix.util.AbstractEnumBehavior;
import sellatix.util.TDMTerminology;

public class NetProtectionType extends AbstractEnumBehavior implements
        INetProtectionType {
    protected static EnumRange Range = new EnumRange(
            NetProtectionType.class);

    protected int terminologyIndex;

    public static int UNDEFINED_TERM_INDEX = -1;

    /**
     * This table must be declared after Range and before the constants, because each constant's
     * constructor stores itself here during static initialization.
     */
    protected static NetProtectionType[] NetProtectionTypes = new NetProtectionType[Range
            .getNumTypes()];

    /**
     * The index 1 means the display string "2F-" is followed by the terminology's ring term at
     * index 1.
     */
    public static final NetProtectionType BLSR2F = new NetProtectionType(
            0, "2F-", false, //$NON-NLS-1$
            1);

    public static final NetProtectionType ONE_PLUS_ONE = new NetProtectionType(
            1, "1+1", false, //$NON-NLS-1$
            UNDEFINED_TERM_INDEX);

    public static final NetProtectionType LOT = new NetProtectionType(
            2, "LOT", false, //$NON-NLS-1$
            UNDEFINED_TERM_INDEX);

    public static final NetProtectionType UNPROTECTED = new NetProtectionType(
            3, "Unprot", false, //$NON-NLS-1$
            UNDEFINED_TERM_INDEX);

    public static final NetProtectionType BLSR4F = new NetProtectionType(
            4, "4F-", false, //$NON-NLS-1$
            1);

    public static final NetProtectionType PCA2F = new NetProtectionType(
            5, "2F-PCA", true, //$NON-NLS-1$
            UNDEFINED_TERM_INDEX);

    public static final NetProtectionType PCA4F = new NetProtectionType(
            6, "4F-PCA", true, //$NON-NLS-1$
            UNDEFINED_TERM_INDEX);

    public static final NetProtectionType YCABLE = new NetProtectionType(
            7, "Y-CABLE", false, //$NON-NLS-1$
            UNDEFINED_TERM_INDEX);

    public static final NetProtectionType SPLITTER = new NetProtectionType(
            8, "SPLITTER", false, //$NON-NLS-1$
            UNDEFINED_TERM_INDEX);

    public static final NetProtectionType DONT_USE_0 = new NetProtectionType(
            9, "???", false, //$NON-NLS-1$
            UNDEFINED_TERM_INDEX);

    public static final NetProtectionType PROTECTED = new NetProtectionType(
            10, "Protected", false, //$NON-NLS-1$
            UNDEFINED_TERM_INDEX);

    /**
     * The display string is empty, so BLSR and UPSR render as just the ring term at index 1 or 0.
     */
    public static final NetProtectionType BLSR = new NetProtectionType(
            11, "", false, //$NON-NLS-1$
            1);

    public static final NetProtectionType UPSR = new NetProtectionType(
            12, "", false, //$NON-NLS-1$
            0);

    public static final NetProtectionType PCA = new NetProtectionType(
            13, "PCA", true, //$NON-NLS-1$
            UNDEFINED_TERM_INDEX);

    public static final NetProtectionType LOST = new NetProtectionType(
            14, "Unprot", false, //$NON-NLS-1$
            UNDEFINED_TERM_INDEX);

    public static final NetProtectionType UNKNOWN = new NetProtectionType(
            15, "Unknown", false, //$NON-NLS-1$
            UNDEFINED_TERM_INDEX);

    public static final NetProtectionType NONE = new NetProtectionType(
            16, "N/A", false, //$NON-NLS-1$
            UNDEFINED_TERM_INDEX);

    public static final NetProtectionType DRI = new NetProtectionType(
            17, "DRI", false, //$NON-NLS-1$
            UNDEFINED_TERM_INDEX);

    public static final NetProtectionType DONT_USE_1 = new NetProtectionType(
            18, "???", false, //$NON-NLS-1$
            UNDEFINED_TERM_INDEX);

    protected final int protType;

    protected final String displayStr;

    protected final boolean isPca;

    protected final boolean prefixTerminology;

    /**
     * When the range check fails, this throws IllegalArgumentException unless allowInvalid is set,
     * in which case it returns false.
     */
    protected static boolean CheckType(int type, boolean allowInvalid) {
        boolean retVal = _CheckType(type, Range);
        if (!allowInvalid && !retVal) {
            throw new IllegalArgumentException("net prot type: " + type
                    + " value is Illegal");
        }
        return retVal;
    }

    /**
     * These predicates work on raw codes. Codes 2, 9, 14, 15, 16 and 18 fall into neither the
     * protected nor the unprotected group; for example, 8 (SPLITTER) counts as protected and 7
     * (YCABLE) as unprotected.
     */
    public static boolean isProtectedType(int protType) {
        return (protType == 12) || (protType == 17)
                || (protType == 0) || (protType == 4)
                || (protType == 11) || (protType == 1)
                || (protType == 10) || (protType == 8);
    }

    public static boolean isUnprotectedType(int protType) {
        return (protType == 3) || (protType == 7)
                || (protType == 5)
                || (protType == 6)
                || (protType == 13);
    }

    public static boolean isBlsrType(int protType) {
        return (protType == 0) || (protType == 4)
                || (protType == 11);
    }

    /**
     * Matches exactly the three constants built with isPca true: 5, 6 and 13.
     */
    public static boolean isPcaType(int protType) {
        return (protType == 5) || (protType == 6)
                || (protType == 13);
    }

    /**
     * Defaults prefixTerminology to false; every constant uses this constructor, so the ring term
     * always follows the display string.
     */
    protected NetProtectionType(int type, String displayStr, boolean isPca,
            int terminologyIndex) {
        this(type, displayStr, isPca, terminologyIndex, false);
    }

    protected NetProtectionType(int type, String displayStr, boolean isPca,
            int terminologyIndex, boolean prefixTerminology) {

        // The superclass receives the registration table, and the instance is stored at index type
        // only after that call returns.
        super(NetProtectionTypes, type);
        this.protType = type;
        this.displayStr = displayStr;
        this.isPca = isPca;
        this.terminologyIndex = terminologyIndex;
        this.prefixTerminology = prefixTerminology;
        NetProtectionTypes[type] = this;
    }

    public boolean isPca() {
        return this.isPca;
    }

    /**
     * BLSR4F gives "4F-" followed by getRingTerms(1), while ONE_PLUS_ONE gives just "1+1". For
     * types without a terminology index, terminologyObj is never dereferenced.
     */
    public String getNetProtectionTypeString(TDMTerminology terminologyObj) {
        StringBuffer buf = new StringBuffer();
        if (!prefixTerminology) {
            buf.append(displayStr);
            if (terminologyIndex != UNDEFINED_TERM_INDEX) {
                buf.append(terminologyObj.getRingTerms(terminologyIndex));
            }
        } else {
            if (terminologyIndex != UNDEFINED_TERM_INDEX) {
                buf.append(terminologyObj.getRingTerms(terminologyIndex));
            }
            buf.append(displayStr);
        }
        return buf.toString();
    }

    public static INetProtectionType getNetProtectionType(int type,
            boolean allowInvalid) {
        // Returns null for an invalid code only when allowInvalid is true; otherwise CheckType has
        // already thrown.
        return (CheckType(type, allowInvalid) ? NetProtectionTypes[type] : null);
    }

    /**
     * The strict form: an out-of-range code throws instead of returning null.
     */
    public static INetProtectionType getNetProtectionType(int type) {
        return getNetProtectionType(type, false);
    }

    public static INetProtectionType[] getAllNetProtectionTypes() {
        return NetProtectionTypes;
    }

    public String toString() {
        return displayStr;
    }

}
