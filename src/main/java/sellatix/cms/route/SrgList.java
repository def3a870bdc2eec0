package sellatix.cms.route;

import java.util.Collection;
import java.util.Iterator;

/**
 * Helpers for collections of Shared Risk Groups (ISrg).
 */
public class SrgList {

    private SrgList() {
    }

    /**
     * True if the collection holds srg, or, for a node SRG, an SRG of the same node that covers
     * its direction: a bidirectional node SRG (direction other than 1 TERM and 2 ORIG) excludes
     * the node at both ends of a link.
     */
    public static boolean contains(Collection srgs, ISrg srg) {
        // A null collection or a null SRG holds nothing.
        if (srgs == null || srg == null) {
            return false;
        }
        // An exact match is tried first; only a node SRG can be covered by another SRG.
        if (srgs.contains(srg)) {
            return true;
        }
        if (!(srg instanceof NodeSrg)) {
            return false;
        }
        NodeSrg nodeSrg = (NodeSrg) srg;
        for (Iterator i = srgs.iterator(); i.hasNext(); ) {
            Object elem = i.next();
            if (elem instanceof NodeSrg) {
                NodeSrg n = (NodeSrg) elem;
                // Only the SRG in the collection must be bidirectional; the direction of srg
                // itself is not looked at.
                if (n.getDir() != 1 && n.getDir() != 2 && n.getNe().equals(nodeSrg.getNe())) {
                    return true;
                }
            }
        }
        return false;
    }
}
