package sellatix.cms.idl.OspfTopology;

/**
 * This is the name of the unknown (not found) ring 
 */
public interface OSPF_UNKNOWN_RING_NAME {
    /**
     * Sentinel ring name meaning the ring was not found; compare against it instead of repeating
     * the literal.
     */
    public static final String value = "10101";    
}
