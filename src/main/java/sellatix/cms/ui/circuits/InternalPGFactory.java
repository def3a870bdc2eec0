package sellatix.cms.ui.circuits;

import sellatix.cms.ncp.DualConnectionCircuitNode;
import sellatix.util.SDebug;

import com.cisco.ctc.util.map.AbstractInternalPG;
import com.cisco.ctc.util.map.DetailedMapNode;

/**
 * Builds the internal PGs that display the contextual graphics
 * of a map node.
 */
public class InternalPGFactory {
    
    private InternalPGFactory() {
    }
    
    private static final InternalPGFactory inst = new InternalPGFactory();
    
    /**
     * The single shared instance is created eagerly.
     */
    public static InternalPGFactory instance() {
        return inst;
    }
    
    /**
     * Creates a PG only for a DualConnectionCircuitNode; returns null otherwise
     * or if the initialization fails.
     */
    public AbstractInternalPG createInternalPG(DetailedMapNode mapNode, Object nodeFeature) {
        AbstractInternalPG ret = null;
        if (nodeFeature instanceof DualConnectionCircuitNode) {
            // Only dual-connection circuit nodes get a PG; every other node feature gets null.
            ret = new OchTrailInternalPG(mapNode);
            OchTrailInternalPG.OchTrailInternalPGCookie cookie =
                new OchTrailInternalPG.OchTrailInternalPGCookie((DualConnectionCircuitNode)nodeFeature);
            try {
                ret.init(nodeFeature, cookie);
            } catch (Exception e) {
                SDebug.printStackTrace(e);
                // When init fails, null is returned so the caller shows the node without internal
                // graphics.
                ret = null;
            }
        }
        return ret;
    }
}
