package sellatix.cms.model;

/**
 * The PCM codings of an orderwire circuit, numbered as the IDL enum
 * sellatix.cms.idl.Equipment.ePCMCoding.
 */
public final class PCMCoding implements java.io.Serializable
{
    /**
     * Declared before the constants because each constructor stores itself here during class
     * initialization.
     */
    private static final PCMCoding[] __array = new PCMCoding[2];

    public static final PCMCoding MU_LAW_OBJ = new PCMCoding(0, "Mu_Law");
    public static final PCMCoding A_LAW_OBJ = new PCMCoding(1, "A_Law");

    private final int index;
    private final String name;

    private PCMCoding(int index, String name) {
        this.index = index;
        this.name = name;
        __array[index] = this;
    }

    /**
     * Returns the shared instance of a coding number; any other number throws
     * IllegalArgumentException.
     */
    public static PCMCoding getPCMCodingObj(int index) {
        // Only 0 (Mu_Law) and 1 (A_Law) are valid.
        if (index >= 0 && index < __array.length)
            return __array[index];
        throw new IllegalArgumentException("Unknown PCM coding " + index);
    }

    public static PCMCoding[] getAllPCMCodings() {
        // A copy, so callers cannot replace the shared instances in the table.
        return __array.clone();
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }

    // keeps the constants unique after deserialization
    Object readResolve() throws java.io.ObjectStreamException {
        // Returns the shared constant, so == comparisons still hold after deserialization.
        return getPCMCodingObj(index);
    }
}
