package sellatix.util;

/**
 * An EID with the catalog it came from ("K", "C", "N" or "E"), for EMCFormatter.
 */
class EIDW {
    final EID eid;
    final String origin;

    /**
     * Nothing here checks the origin against the four catalog letters.
     */
    EIDW(EID eid, String origin) {
        this.eid = eid;
        this.origin = origin;
    }
}
