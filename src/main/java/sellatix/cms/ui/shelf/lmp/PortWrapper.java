package sellatix.cms.ui.shelf.lmp;

/**
 * A port offered as the local end of an LMP control channel or data link: its entity index and
 * the description shown in the choosers. Ports sort by description.
 */
class PortWrapper implements Comparable {
    private final int portId;
    private final String description;

    PortWrapper(int portId, String description) {
        this.portId = portId;
        this.description = description == null ? "" : description;
    }

    int getPortId() {
        return portId;
    }

    public int compareTo(Object o) {
        PortWrapper other = (PortWrapper) o;
        int ret = description.compareTo(other.description);
        // Ties on description are broken by port id, so distinct ports never compare equal and
        // both stay in sorted sets.
        return ret != 0 ? ret : (portId < other.portId ? -1 : (portId == other.portId ? 0 : 1));
    }

    public boolean equals(Object o) {
        // Equality uses the port id only, while ordering looks at the description first.
        return o instanceof PortWrapper && ((PortWrapper) o).portId == portId;
    }

    public int hashCode() {
        return portId;
    }

    public String toString() {
        return description;
    }
}
