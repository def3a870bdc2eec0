/*
 * Map link that draws a network link on the circuit map and carries the circuit data behind it.
 * init labels the link with its kind and protection from the INetLink user object. It also takes
 * the circuit, link span, circuit span and pre-existing circuit ends from a CircuitMapLinkCookie;
 * those getters return null until then. The port setters copy a CircuitMapPort's info string into
 * the end label. getTransmitExpect derives a port's state from the node at the opposite end and
 * from styleList. setStateUsingUpsrSpanState replaces the link's styles from a pair of span
 * states.
 */
package sellatix.cms.ui.network;

import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitSpan;
import sellatix.cms.route.INetLinkSpan;
import sellatix.cms.topo.CompositeNetLink;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.cms.topo.OchTrailTunnelNetLink;
import sellatix.cms.ui.circuits.CircuitMapUtil;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import com.cisco.ctc.util.map.DetailedMapLinkStyle;
import com.cisco.ctc.util.map.MapNode;
import com.cisco.ctc.util.map.MapPort;
import com.cisco.ctc.util.map.MapToolkit;

import java.awt.Image;
import java.util.List;

/*
 * This is the link between two MapNode objects. This link has two MapPort
 * objects, a source and a target.
 */
public class CircuitMapLink extends NetMapLink
{
    private static final SDebug db = new SDebug( "CircuitMapLink" );
    private static TDMTerminology tdmTerm;
    /**
     * These fields, and the ends list below, are set only by init, and only when the cookie is a
     * CircuitMapLinkCookie.
     */
    private INetLinkSpan netLinkSpan;
    private INetCircuitSpan netCircuitSpan;
    private INetLink netLink;
    private INetCircuit netCircuit;
    private List preExistingCktEndsList;
    /**
     * Values returned by getLastHeading.
     */
    public static final int HEADING_TO_NEITHER = -1;
    public static final int HEADING_TO_SOURCE = 0;
    public static final int HEADING_TO_TARGET = 1;
    /**
     * This field is static, so every CircuitMapLink shares it. getLastHeading returns the heading
     * from whichever link last had setSrcArrow or setTargetArrow called.
     */
    private static int heading = HEADING_TO_NEITHER;
    /**
     * Annotation keys: one for the link kind and one for protection, so a link can carry one label
     * of each.
     */
    protected static final String ANNOTATION_TYPE = "1";
    protected static final String ANNOTATION_PROT = "2";
    /**
     * Both span states hold BOTH until setStateUsingUpsrSpanState stores new values.
     */
    private int srcUpsrSpanState = CircuitMapLink.BOTH;
    private int dstUpsrSpanState = CircuitMapLink.BOTH;
    /**
     * States returned by getTransmitExpect. BOTH is also the initial value of the span-state
     * fields.
     */
    public static final int NEITHER = 0;
    public static final int TRANSMIT_ONLY = 1;
    public static final int EXPECT_ONLY = 2;
    public static final int BOTH = 3;

    /**
     * Creates a MapLink object. Connecting a source node to a target node; any
     * nodes in between are possible intermediate nodes. The line supports two
     * ports, a source port and an target port.
     *
     * @param mtk is the MapToolkit that will display the link.
     * @param srcNode is the source node for this link.
     * @param dstNode is the target node for this link.
     */
    public CircuitMapLink( MapToolkit mtk, MapNode srcNode, MapNode dstNode,
        String extKeyName )
    {
        super( mtk, srcNode, dstNode, extKeyName );
    }

    public synchronized void init( Object linkObject, Object userCookie )
    {
        // The superclass runs first, and the user object and cookie are read back through its
        // getters afterwards.
        super.init( linkObject, userCookie );

        // if it is a tunnel mark it
        if( getUserObject() instanceof INetLink )
        {
            netLink = (INetLink) getUserObject();
            // The kind checks stop at the first match, so a link that is both an LO tunnel and a
            // LAP is labelled only as a tunnel.
            if( netLink.isLOTunnel() )
            {
                addAnnotation( ANNOTATION_TYPE, CircuitMapUtil.TUNNEL_TERM );
            }
            else if( netLink.isLAP() )
            {
                addAnnotation( ANNOTATION_TYPE, CircuitMapUtil.LAP_TERM );
            }
            else if( netLink instanceof CompositeNetLink )
            {
                addAnnotation( ANNOTATION_TYPE, "WDM" );
            }
            else if( netLink instanceof OchTrailTunnelNetLink )
            {
                addAnnotation( ANNOTATION_TYPE, "OCH Trail" );
            }

            // Protection is tested apart from the kind, so a PCA link gets both annotations.
            if( netLink.isPca() )
            {
                addAnnotation( ANNOTATION_PROT, "PCA" );
            }
        }


        // A cookie of any other type, or none, leaves the circuit fields unchanged.
        if( getUserCookie() instanceof CircuitMapLinkCookie )
        {
            CircuitMapLinkCookie cmlc = (CircuitMapLinkCookie) getUserCookie();
            netCircuit = cmlc.getCircuit();
            netLinkSpan = cmlc.getLinkSpan();
            netCircuitSpan = cmlc.getCircuitSpan();
            preExistingCktEndsList = cmlc.getPreExistingCircuitEndsList();
        }

    }

    public INetLink getNetLink()
    {
        return netLink;
    }

    public INetLinkSpan getNetLinkSpan()
    {
        return netLinkSpan;
    }

    public INetCircuitSpan getNetCircuitSpan()
    {
        return netCircuitSpan;
    }

    public INetCircuit getNetCircuit()
    {
        return netCircuit;
    }

    public List getPreExistingCircuitEndsList()
    {
        return preExistingCktEndsList;
    }

    /**
     * Set the source port reference for this MapLink.
     * @param port the MapPort that will be the source port.
     */
    public void setSourcePort( MapPort port )
    {
        super.setSourcePort( port );

        // Only a CircuitMapPort with a non-empty info string sets the source label. A null port or
        // a plain MapPort leaves the label untouched here.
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

        // Same rule as setSourcePort, applied to the target label.
        if( port != null )
                if( port instanceof CircuitMapPort )
        {
            String infoString = ((CircuitMapPort) port).getInfoString();
            if( infoString != null )
                    if( infoString.length() > 0 )
                    setTargetLabel( infoString );
        }
    }

    public String getToolTipText()
    {
        return super.getToolTipText();
    }

    /**
     * Delegates to the network singleton and uses no state of this link.
     */
    public static INetLink findReverseLink( INetLink nl )
    {
        return Network.instance().findReverseLink( nl );
    }

    /** Return the transmit/expect state for the given port. The possible states
     * are NEITHER, TRANSMIT_ONLY, EXPECT_ONLY or BOTH.
     */
    public int getTransmitExpect( MapPort port )
    {
        // Determine if this port is the source or the target port
        MapNode extNode;

        // Ports are compared by identity. The node examined is the one at the opposite end from
        // the given port.
        if( getSourcePort() != null
            && getSourcePort() == port )
        {
            // Get the target node, to see if the port is external
            extNode = getTargetNode();
        }
        else if( getTargetPort() != null && getTargetPort() == port )
        {
            extNode = getSourceNode();
        }
        else
        {
            // I don't know... neither
            db.println( "Transmit/Expect Problem:" );
            db.println( "\tPort=" + port );
            db.println( "\tSource Port=" + getSourcePort() );
            db.println( "\tTarget Port=" + getTargetPort() );
            // A port that is neither end of this link is logged and reported as NEITHER.
            return NEITHER;
        }

        // A missing opposite node also gives NEITHER.
        if( extNode == null )
            return NEITHER;

        // if it is external then it is expect only
        boolean isExternalSrc = false;
        boolean isExternalDst = false;
        // Only a CircuitExternalMapNode can make the end external. Any other node keeps both flags
        // false, and the result stays EXPECT_ONLY.
        if( extNode instanceof CircuitExternalMapNode )
        {
            CircuitExternalMapNode cemn = (CircuitExternalMapNode) extNode;
            isExternalSrc = cemn.isExternalSource();
            isExternalDst = cemn.isExternalDest();
        }

        // if external and bi-directional, its transmit expect
        int retVal = EXPECT_ONLY;
        // Worked cases: an external opposite node with isBiDirectionalExternal() true gives BOTH.
        // A Source node that is not bidirectional-external, with one style of direction 2, gives
        // TRANSMIT_ONLY; with every style at direction 3 it stays EXPECT_ONLY. A non-bidirectional
        // Destination node stays EXPECT_ONLY.
        if( (isExternalSrc || isExternalDst) && isBiDirectionalExternal() )
        {
            retVal = BOTH;
        }
        else if( isExternalSrc )
        {
            // if we have any non bi-directional arrows then its transmit only
            for( int count = 0; count < styleList.size(); count++ )
            {
                DetailedMapLinkStyle style =
                        (DetailedMapLinkStyle) styleList.get( count );
                // One style with a direction other than 3 is enough. Later styles cannot turn the
                // result back.
                if( style.getDirection() != 3 )
                {
                    retVal = TRANSMIT_ONLY;
                }
            }
        }

        return retVal;
    }
    
    
    /**
     * Stores both span states and redraws the link with one or two styles chosen from the pair,
     * each state being tested for 0, 1 and 2. Example: src 0 and dst 1 give two styles, an
     * active-coloured one with direction 2 and a standby-coloured one with direction 1. src 1 and
     * dst 1 give a single standby style with direction 3.
     */
    public void setStateUsingUpsrSpanState( int srcUpsrSpanState, int dstUpsrSpanState, boolean rollState )
    {
        this.srcUpsrSpanState = srcUpsrSpanState;
        this.dstUpsrSpanState = dstUpsrSpanState;
        
        // A branch that sets nothing more keeps one style with the style object's own default
        // colour and direction.
        int numStyles = 1;
        DetailedMapLinkStyle style1 = new DetailedMapLinkStyle();
        DetailedMapLinkStyle style2 = new DetailedMapLinkStyle();
        
        // If the source state is 0 and the destination state is outside 0 to 2, a single active
        // style with direction 2 results.
        if( srcUpsrSpanState == 0 )
        {
            style1.setColor(LINK_ACTIVE_COLOR);
            style1.setDirection(2);
            if( dstUpsrSpanState == 0 )
            {            
                numStyles = 1;
                style1.setDirection(3);
            }
            else if( dstUpsrSpanState == 1 )
            {
                numStyles = 2;
                style1.setDirection(2);
                
                style2.setDirection(1);
                style2.setColor(LINK_STANDBY_COLOR);                
            }
            else if( dstUpsrSpanState == 2 )
            {
                numStyles = 2;
                style1.setDirection(3);
                
                style2.setDirection(1);
                style2.setColor(LINK_STANDBY_COLOR);                
            }
        }
        else if( srcUpsrSpanState == 1 )
        {
            style1.setColor(LINK_STANDBY_COLOR);
            style1.setDirection(2);
            
            if( dstUpsrSpanState == 0 )
            {            
                numStyles = 2;
                style1.setDirection(2);
                
                style2.setDirection(1);
                style2.setColor(LINK_ACTIVE_COLOR);                
            }
            else if( dstUpsrSpanState == 1 )
            {
                numStyles = 1;
                style1.setDirection(3);
            }
            else if( dstUpsrSpanState == 2 )
            {
                numStyles = 2;
                style1.setDirection(3);
                
                style2.setDirection(1);
                style2.setColor(LINK_ACTIVE_COLOR);              
            }
        }
        else if( srcUpsrSpanState == 2 )
        {
            // A source state of 2 always gives two styles, active and standby. Style1 turns to
            // direction 3 when the destination is 0, style2 when it is 1, and both when it is 2;
            // otherwise both keep direction 2.
            numStyles = 2;
            style1.setColor(LINK_ACTIVE_COLOR);
            style2.setColor(LINK_STANDBY_COLOR);
            
            style1.setDirection(2);
            style2.setDirection(2);
            
            if( dstUpsrSpanState == 0 )
            {            
                style1.setDirection(3);
                style2.setDirection(2);
            }
            else if( dstUpsrSpanState == 1 )
            {
                style1.setDirection(2);
                style2.setDirection(3);
            }
            else if( dstUpsrSpanState == 2 )
            {
                style1.setDirection(3);
                style2.setDirection(3);
            }
        }
        else
        {
            // Every other source state lands here, including the initial BOTH. The destination
            // alone decides, always with direction 1, and a destination outside 0 to 2 leaves one
            // style with default colour and direction.
            if( dstUpsrSpanState == 0 )
            {            
                numStyles = 1;
                style1.setColor(LINK_ACTIVE_COLOR);
                style1.setDirection(1);
            }
            else if( dstUpsrSpanState == 1 )
            {
                numStyles = 1;
                style1.setColor(LINK_STANDBY_COLOR);
                style1.setDirection(1);
            }
            else if( dstUpsrSpanState == 2 )
            {
                numStyles = 2;                
                
                style1.setColor(LINK_ACTIVE_COLOR);
                style1.setDirection(1);
                
                style2.setColor(LINK_STANDBY_COLOR);
                style2.setDirection(1);
            }
        }
        
        // Roll state overrides every colour chosen above, on both styles.
        if( rollState )
        {
            style1.setColor( LINK_ROLL_COLOR );
            style2.setColor( LINK_ROLL_COLOR );
        }
        
        // Styles are cleared first, so each call replaces the drawing rather than adding to it.
        // style2 is added only when two styles were chosen.
        clearStyles();
        addStyle( style1 );
        if( numStyles > 1 )
            addStyle( style2 );
        return;
    }

    public int getSrcUpsrSpanState()
    {
        return this.srcUpsrSpanState;
    }

    public int getDstUpsrSpanState()
    {
        return this.dstUpsrSpanState;
    }

    protected Image getLinkIcon( String direction )
    {
        // A detailed toolkit gets no link icon. Otherwise the superclass icon is used.
        if( mtk.isDetailed() )
            return null;
        return super.getLinkIcon( direction );
    }

    public void setSrcArrow()
    {
        // The heading is recorded before the superclass sets the arrow. Because the field is
        // static, this also changes what getLastHeading returns on every other link.
        heading = HEADING_TO_SOURCE;
        super.setSrcArrow();
    }

    public void setTargetArrow()
    {
        heading = HEADING_TO_TARGET;
        super.setTargetArrow();
    }
    
    public int getLastHeading()
    {
        return heading;
    }
    
}
