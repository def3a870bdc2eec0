package sellatix.cms.route;

/**
 * Filters the links the router may take by the granularity (HO, LO, lambda, ...) of the circuit.
 */
public interface IGranularityFilter {
    /**
     * A link can be refused by returning false or by throwing.
     */
    boolean isUsable(SptLink link) throws xLinkNotUsable;
}
