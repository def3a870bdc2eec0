package sellatix.cms.ncp;

import sellatix.util.SDebug;

import java.util.ArrayList;

/**
 * This is a concrete class which implements a circuit crossconnection
 * on a single network element.  (Since most of the methods required for
 * 1way and 2way circuits are identical, the bulk of this functionality
 * is in an abstract class, Connection.)
 */
public class OnewayConnection extends Connection
{
    private final static SDebug db = new SDebug("OnewayConnection");

    public OnewayConnection( String name ) { super(name); }

    /**
     * Oneway is the definitive case...
     */
    public boolean isOneway(){ return true; }

    public boolean addInput( Object end )
    {
        // Only one input is allowed; a second one is refused and false is returned without adding
        // it.
        if ( inPuts.size() != 0 )
        {
	    if ( dbgOn() )
	        db.println("ERROR! one input already present");
            return false;
	}
        // An end point that fails the check is never added.
        if ( !checkEndPoint( end ) )
            return false;
        return inPuts.add( end );
    }

	/** Adds the single output after checking its end point */
	public boolean addOutput( Object end )
	{
        // Only one output is allowed; later outputs are refused.
        if ( outPuts.size() < 1 )
        {
            if ( !checkEndPoint( end ) )
                return false;
            return ( outPuts.add( end ) );
        }

	if ( dbgOn() )
		db.println( "ERROR! one output already present" );
	    return false;
	}

    /**
     * For a oneway BLSR DRI secondary feeding a node drop,
     * an "open-ended" oneway circuit crossconnection is created on
     * a tributary through a BLSR DRI protection node.
     * This routine is the method to check for this particular case on a node.
     *
    */
    protected boolean isOpenEndedOnewayBlsrDriSecondaryDrop(){

		// Open-ended means exactly one output, which is a circuit end, on a node that holds only
		// this one connection.
		if ( this.outPuts.size() == 1 && this.outPuts.get(0) instanceof NetCircuitEnd ) {
	    	NetCircuitNode cktNode = getNode();
			if (cktNode != null && cktNode.connections.size() == 1)
				return cktNode.isBlsrDriSecondary();
		}
		return false;
    }

    /**
     * For a oneway BLSR DRI secondary feeding a node drop,
     * an "open-ended" oneway circuit crossconnection is created on
     * a tributary through a BLSR DRI protection node.
     * The routine checks for the presence of exactly 1 valid possible DRI
     * handoff in the feeding primary oneway circuit crossconnection,
     * and that that conn is really a primary oneway BLSR DRI circuit.
     *
    */
	protected boolean isValidOpenEndedOnewayBlsrDriSecondaryDrop() {

		NetCircuitNode cktNode = getNode();
		// the input span, if the first input is one
		NetCircuitSpan endpt = (inPuts.size() > 0 && inPuts.get(0) instanceof NetCircuitSpan)
			? (NetCircuitSpan)inPuts.get(0) : null;

		if( cktNode != null && endpt != null && this.isOpenEndedOnewayBlsrDriSecondaryDrop() ) {
			Connection primary = cktNode.circuit.findBlsrDriPrimary(this);
			if (primary != null && primary.isOpenEndedOnewayBlsrDriPrimaryDrop()) {
				// This string holds "true" or "defined" and is passed on to the handoff pair
				// count.
				StringBuffer isPca = new StringBuffer(
					endpt.getLink().isPca(cktNode.getNetElement()) ? "true" : "defined");
				if ( dbgOn() )
					db.println("isValidOpenEndedOnewayBlsrDriSecondaryDrop: " + "starting on the "
						+ getName() + " connection on node " + cktNode.getName()
						+ " isSecondaryPath " + isPca
						+ " input span " + endpt.prettyString()
						);
				int found = validDriHandoffPairCount(
					null, primary, endpt, new StringBuffer(), isPca,
					new ArrayList(),
					new ArrayList(),
					0);
				if ( dbgOn() ) {
					String msg = "";
					// A count of -1 means an invalid handoff pair was found.
					if (found == -1)
						msg += "an invalid DRI handoff pair";
					else
						msg += found + " valid DRI handoff " + ( (found == 1) ? "pair" : "pairs");
					db.println("isValidOpenEndedOnewayBlsrDriSecondaryDrop: "
						 + "Found " + msg
						 + " feeding the " + getName() + " connection"
						 + " on node " + cktNode.getName()
						);
				}
				// Valid only when exactly one pair is found; 0, 2 or more, or -1 all set the error
				// flag.
				boolean ok = (found == 1);
				// Set the circuit's DRI configuration error flag unless exactly
				// one valid handoff pair was found; otherwise clear it.
				cktNode.circuit.driConfigurationError = !ok;
				return ok;
			}
		} // else, doomed false
		// The circuit's error flag is left unchanged when this point is reached without counting.
		return false;
	}

	/**
	* Returns the SelectorConnection on our node fed by
	* the input of this connection which is an internal
	* (coupling loop) link to the selector on another node.
	* Null if no such SelectorConnection exists.
	*/
	protected SelectorConnection getUpsrDriSelector() {
		NetCircuitNode cktNode = getNode();
		if (cktNode == null)
			return null;

		// With no input there is no selector; the first input is used to find the connection that
		// feeds this one.
		if (inPuts.size() == 0)
			return null;
		Connection c = cktNode.findConnectionWithOutput(inPuts.get(0));
		if ( c != null &&
			 c.isSelector() &&
			 c.hasInternalCircuitSpanInput()
		) {
			return (SelectorConnection) c;
		}

		return null;
	}

	/**
	* If both this and the supplied connection have upsr-dri-handoff selectors,
	* returns whether those selectors have a valid handoff interconnect.
	*/
	protected boolean hasValidUpsrDriHandoffInterconnect(Connection c) {
		SelectorConnection selector = this.getUpsrDriSelector();
		SelectorConnection otherSelector = c.getUpsrDriSelector();
		// False when either connection has no such selector; no interconnect check is made then.
		if (selector == null || otherSelector == null)
			return false;

		return selector.hasValidUpsrDriHandoffInterconnect(otherSelector);
	}
}
