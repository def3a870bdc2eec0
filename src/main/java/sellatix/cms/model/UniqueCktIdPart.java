package sellatix.cms.model;

/**
 * The part of a circuit id that the source node makes unique among its circuits.
 */
public class UniqueCktIdPart implements IUniqueCktIdPart, java.io.Serializable
{
    private final int uniqueId;

    public UniqueCktIdPart(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    public int getUniqueId() {
        return uniqueId;
    }

    public boolean equals(Object o) {
        // Any IUniqueCktIdPart with the same id is equal to this one. For hashed lookups to match,
        // other implementations must also hash by the id.
        return o instanceof IUniqueCktIdPart && ((IUniqueCktIdPart) o).getUniqueId() == uniqueId;
    }

    public int hashCode() {
        return uniqueId;
    }

    public String toString() {
        return Integer.toString(uniqueId);
    }
}
