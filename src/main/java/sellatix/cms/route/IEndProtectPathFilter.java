package sellatix.cms.route;

import java.util.LinkedList;

/**
 * Finds the alternate (protect) paths of a circuit path for single or dual ended protection.
 */
public interface IEndProtectPathFilter {
    /**
     * The result is reported both by the boolean and by the exception, so callers handle both.
     */
    boolean alternatePaths(CircuitPath path, LinkedList allLinks) throws xNoAlternatePath;

    void cleanup();

    LinkedList computeCircuitPathSegments(LinkedList sptLinks, int labelIndex);
}
