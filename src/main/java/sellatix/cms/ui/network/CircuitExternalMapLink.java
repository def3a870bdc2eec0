package sellatix.cms.ui.network;

import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;

import com.cisco.ctc.util.map.ExternalMapLink;
import com.cisco.ctc.util.map.MapNode;
import com.cisco.ctc.util.map.MapPort;
import com.cisco.ctc.util.map.MapToolkit;

/**
 * A external map link for publishing position.
 */
public class CircuitExternalMapLink extends ExternalMapLink
{
    private INetCircuitEnd ince;
    private INetCircuit ckt;

    /** creates a CircuitExternalMapLink object */
    public CircuitExternalMapLink( MapToolkit mtk, MapNode srcNode, MapNode dstNode,
        String extKeyName )
    {
        super( mtk, srcNode, dstNode, extKeyName );
    }


    /**
     * Circuit and circuit end are set only when the cookie is a CircuitExternalMapLinkCookie;
     * otherwise they keep their earlier values, null at first.
     */
    public synchronized void init( Object linkObject, Object userCookie )
    {
        super.init( linkObject, userCookie );

        if( userCookie != null )
        {
            if( userCookie instanceof CircuitExternalMapLinkCookie )
            {
                CircuitExternalMapLinkCookie cemlc = (CircuitExternalMapLinkCookie) userCookie;
                ckt = cemlc.getCircuit();
                ince = cemlc.getCircuitEnd();
            }
        }
    }

    /**
     * Set the source port reference for this MapLink.
     * @param port the MapPort that will be the source port.
     */
    public void setSourcePort( MapPort port )
    {
        super.setSourcePort( port );

        // The source label is replaced only when a circuit port has a non-empty info string; other
        // ports keep the existing label.
        if( port != null )
                if( port instanceof CircuitMapPort )
        {
            String infoString = ((CircuitMapPort) port).getInfoString();
            if( infoString != null )
                    if( infoString.length() > 0 )
                    setSrcLabel( infoString );
        }
    }

    /**
     * Set the target port reference for this MapLink.
     * @param port the MapPort that will be the target port.
     */
    public void setTargetPort( MapPort port )
    {
        super.setTargetPort( port );

        // The same rule applies to the target label: only a non-empty info string from a circuit
        // port replaces it.
        if( port != null )
                if( port instanceof CircuitMapPort )
        {
            String infoString = ((CircuitMapPort) port).getInfoString();
            if( infoString != null )
                    if( infoString.length() > 0 )
                    setTargetLabel( infoString );
        }
    }

    public INetCircuitEnd getCircuitEnd()
    {
        return ince;
    }

    public INetCircuit getCircuit()
    {
        return ckt;
    }
}
