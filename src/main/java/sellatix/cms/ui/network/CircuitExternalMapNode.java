/*
 * Map node for an external circuit end. The name of its external key tells whether it stands for
 * the source or the destination, and its tooltip prefers the node name.
 */
package sellatix.cms.ui.network;

import com.cisco.ctc.util.map.ExternalMapNode;
import com.cisco.ctc.util.map.MapToolkit;

/**
* A map node for publishing position.
*/
public class CircuitExternalMapNode extends ExternalMapNode
{
    public static final String SOURCE_STRING = "Source";
    public static final String DEST_STRING = "Destination";

    /** creates a CircuitExternalMapNode object */
    public CircuitExternalMapNode( MapToolkit mtk )
    {
        super( mtk );
    }

    public boolean isExternalSource()
    {
        // Without an external key the node is neither source nor destination. The name must match
        // exactly, including case.
        if (extKey != null)
            return SOURCE_STRING.equals(extKey.getName()); 
            
        return false;
    }
    
    public boolean isExternalDest()
    {
        if (extKey != null)
            return DEST_STRING.equals(extKey.getName()); 
            
        return false;
    }
    
    public String getToolTipText()
    {
        // A non-null node name wins, and the superclass tooltip is used only when the name is
        // null.
        if( getName() != null ) return getName();
        return super.getToolTipText();
    }
}
