package sellatix.cms.ui.network;

import sellatix.cms.model.INodeModel;

/**
 * Provides access to INodeModel attributes for filtering purposes.
 *  
 */
public class NodeAccessor {

    public int getNodeType(INodeModel node) {
        try {
            // A null node and any exception from the model both map to 0, so callers never see an
            // exception from here.
            if(null== node)
                return 0;   // NodeModel.unknown

            return node.getNodeType();
        } catch (Exception e) {
            return 0;// 0 is the unknown node type
        }
    }
}
