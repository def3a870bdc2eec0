/*
 * Represents one network element's share of an OCHNC circuit: it builds and tears down the
 * element's cross-connection through the node model's connection models, and keeps the node's path
 * count and path ends in step with that connection. The single field ochncConn is the shared
 * state. createOchncConnOnNE or setConn set it. Each query on it (type, paths, circuit id) falls
 * back to a default when it is null. Creation needs the connection type first: findConnType gives
 * 12 for circuit direction 1 and 0 otherwise, and createOchncConnOnNE uses that type to choose how
 * many paths to pass. Deletion goes through tryDestroyCrossConnection, which reports when the
 * element refuses as busy.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.AdminStateOpt;
import sellatix.cms.model.Busy;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CircuitEnd;
import sellatix.cms.model.CircuitId;
import sellatix.cms.model.ConnCreateAttrs;
import sellatix.cms.model.ConnectionTypeError;
import sellatix.cms.model.IAdminStateOpt;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.IConnCreateAttrs;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IConnectionModels;
import sellatix.cms.model.IConnectionType;
import sellatix.cms.model.IOchncConnectionModel;
import sellatix.cms.model.IOchncPathDefModel;
import sellatix.cms.model.InvalidCircuitName;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.InvalidPortState;
import sellatix.cms.model.InvalidState;
import sellatix.cms.model.PathInUse;
import sellatix.cms.model.WrongNumberOfPaths;
import sellatix.cms.topo.INetElement;
import sellatix.util.EnumStrings;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Circuit node of an OCHNC circuit on a single network element.
 */
public class OchncCircuitNode extends NetCircuitNode
{
    private static final SDebug db = new SDebug("OchncCircuitNode");
    /**
     * Null until a connection is created on the element or supplied through setConn; the getters
     * here treat null as no connection.
     */
    private IOchncConnectionModel ochncConn;

    /**
     * Constructor for an internal object not yet backed by a connection.
     */
    public OchncCircuitNode( INetElement ne, OchncCircuit ckt )
    {
        super( ne, ckt );
        connName = ckt.getCircuitName();
        // A fresh placeholder id; createConnection later replaces it with the circuit's own id.
        this.cktId = new CircuitId(0, 0);
        serviceState  = -2;
        this.pathWidth  = (short) ckt.getCircuitSize();
    }

	/**
	* Constructor for a node whose network element is already known.
	*/
    public OchncCircuitNode( INetElement ne, OchncCircuit ckt, Object excepts )
    {
		super( ne, ckt, excepts );
		this.ne = ne;
		// Unlike the other constructor, the name comes from the element rather than the circuit,
		// so a connection already on the element keeps its name.
		connName = getConnNameFromNE();         //  may be an existing connection
		ckt.setChanged();

		this.pathWidth = (short) ckt.getCircuitSize();
    }

    //----------------------------------------------------------------


    /**
     * Treats admin state 0 as admin state 3.
     */
    protected void setAdminState( int adminState )
    {
        // Admin state 0 is rewritten to 3 before the superclass sees it, so a 0 is never passed
        // on.
        if ( adminState == 0 )
            adminState = 3;
        super.setAdminState( adminState );
    }

    /**
     * do the minimum check possible for the connection model
     */
    protected void sanityCheckConnModel()
    {
		// The type itself is discarded; reading it is the whole check.
		getConnTypeFromConnModel();
    }

    /**
     * Get and return the connection type from the connection model.
     */
    protected int getConnTypeFromConnModel()
    {
		// 20 is the unknown type, the same value createConnection rejects.
		if ( ochncConn != null )
            return ochncConn.getConnectionType();

		// otherwise unknown
		return 20;
    }

    /*
     * Get and return the path definitions from the connection model.
     * If connection doesn't exist return the Empty Array
     */
    protected Object[] getPathsFromConnModel()
    {
        if (ochncConn != null)
        {
	    	return ochncConn.getPaths();
        }
        else
        {
	    	if ( dbgOn() )
	    	    db.println("getPathsFromConnModel @ Node " + getName() + " with connection object deleted");
            // An empty array rather than null, so callers can iterate without a null check.
            return new LinkedList().toArray();
        }
    }

	/**
	 * total number of span connections
	 */
	public int totalSpans()
	{
		return ( inSpans.size() + outSpans.size() + biSpans.size() );
	}

	/**
	 * modify connection in NE
	 */
	protected void modifyConnection() throws CircuitProvError
	{
		if ( dbgOn() )
			db.println( "modifyConnection @ Node " + getName() );
        // Order matters: the type is changed first, then paths are reset for added or removed
        // drops and spans, then the path count is recomputed from the new inputs, outputs and omni
        // spans.
        modifyConnectionType();
		/* perform the adding or removal of drops and/or spans in the
		   connection by re-setting the connections paths*/
		modifyConnectionDropsAndSpans();
		// update number of paths for this node
		numberOfPaths = countNumInputs() + countNumOutputs() + countNumOmniSpans();
        // Unlike createConnection, the recount adds nothing for co-located splice ends, and the
        // state becomes 2 rather than 1.
        setState( 2 );
	}

    /**
     * Destroys the crossConnection and clears the connection path ends.
     */
    protected void destroyCrossConnection()
    {
        tryDestroyCrossConnection();
    }

    /** destroyCrossConnection, false when the element refused the destroy as busy. */
    private boolean tryDestroyCrossConnection()
    {
        // With no connection the destroy is skipped, but the path ends are still cleared and true
        // is returned.
        if ( ochncConn != null )
        {
			if ( dbgOn() )
				db.println( "destroyOchncConnection(" + getName() + "): destroy ochncConn");
			try
			{
				ochncConn.localDestroy();
			}
			catch (Busy xBusy)
			{
				if ( dbgOn() )
					db.println( "Unable to delete Ochnc connection - xBusy" );
				// Returning before clearing the path ends leaves them intact, so the node still
				// reflects the connection that stayed on the element.
				return false;
			}
        }
		updateConnectionPathEnds( new LinkedList() );
		return true;
    }

    /**
     * Determine the connection type from the circuit direction.
     */
    protected int findConnType()
    {
		// Example: circuit direction 1 gives 12, which needs two input and two output paths; any
		// other direction gives 0, which needs one of each.
		int connType = 0;

		if (circuit.getCircuitDir() == 1)
			connType = 12;

		return connType;
    }

	/**
	* Create the crossconnection for the circuit on the node.
	*/
    protected void createConnection() throws CircuitProvError
    {
	    setConnectionType( findConnType() );

        // not enough info to create connections
        if ( getConnectionType() == 20 )
        {
            if ( dbgOn() )
                db.println("Warning! createConnection at "+getName()+" connection type is unknown" );
            throw new CircuitProvError("Invalid connection type at "+getName());
        }

		//internal object and TL1 model have same cktId
		cktId = circuit.getCircuitId();
		connName = circuit.getCircuitName();

		if ( dbgOn() )
			debug( "createConnection(" + getName() + ")"
				+ "; connType=" + EnumStrings.getString( IConnectionType.class, getConnectionType() )
				+ "; cktId=" + NetCcatCircuit.prettyString(cktId)
				);
        // Retrieve the circuit type
        circuit.getCircuitTypeObj();

		try
		{
	        // User errors from the overload are rewrapped as CircuitProvError; a PathInUse or
	        // InvalidPortState adds a line naming the cause, while an admin-state error appends
	        // its own message.
	        createConnection( cktId );
		}
		catch ( CTCUserException xTl1 )
		{
			if ( dbgOn() )
			{
				db.println( "Exception while creating connection at " + getName() );
				db.printStackTrace( xTl1 );
			}
			String msg = "Unable to create connection at " + getName();
			if ( xTl1 instanceof PathInUse )
				msg += "\nPath already in use";
			else if ( xTl1 instanceof InvalidPortState )
				msg += "\nAt least one of the involved ports is in maintenance state";
			throw new CircuitProvError( msg );
		}
        catch ( AdminStateProvisioningError xTl1 )
        {
	    	if ( dbgOn() )
	    	{
                db.println( "Exception while creating connection at " + getName() );
			    db.printStackTrace( xTl1 );
	    	}
	    	String msg = "Unable to create connection at " + getName();
	    	msg += "\n"+ xTl1.getMessage();
            throw new CircuitProvError( msg );
	    }

		// A call that throws nothing can still leave no connection, for example when
		// createOchncConnOnNE meets a type other than 0 or 12 and returns null.
		if ( ochncConn == null )
		{
		    if ( dbgOn() )
				db.println( "Connection Models returned NULL connection ");
			throw new CircuitProvError( ErrorMsg.getString(NEMC.EID_ERROR_CONNECTION_OBJECT_PARAM_1,getName()) + getName() );
		}
		else
		{
			// no need to do this if something fails; connection will be deleted
			addConnectionObserver();
		}
        // State 1 and create stage 3 are set only after the connection exists and is observed.
        setState( 1 );
		setCreateStage( 3 );
		//update the number of paths of the node
		numberOfPaths = countNumInputs() + countNumOutputs() + countNumOmniSpans()+ ((isDstCoLocatedCktNode() || isSrcCoLocatedCktNode()) ? 2 : 0 );
		updateConnectionPathEnds( getPathEndsFromPathDefs( getConnectionPathDefs() ) );
    }

    protected String prettyString( IOchncPathDefModel ochnc )
    {
        // Format is node name, port entity index in hex and channel joined by ::, so index 26 on
        // channel 5 prints as name::1a::5.
        return getName()+"::"+Integer.toHexString(ochnc.getPortEntityIdx())+"::"+ochnc.getOptChannel();
    }

    protected void prettyPrint( IOchncPathDefModel[] pathDefs, String leg )
    {
        IOchncPathDefModel ochnc;
        for ( int i = 0; i < pathDefs.length; i++ )
        {
            ochnc = pathDefs[i];
            if ( dbgOn() )
                debug( leg+ " OchncPath #" +i+ " "+ prettyString(ochnc));
        }
    }

	/**
	 * Convenience method to encapsulate TL1 stuff.
	 * Creates the connection from the input and output path definitions.
	 */
    protected void createConn( ICircuitId cktId,
                            ArrayList inputDrops,
                            ArrayList outputDrops,
                            ArrayList spans,
                            int cktType,
                            int ocnClass,
                            ArrayList portsToUse,
							ArrayList srcCoLocDrops
                         ) throws PathInUse, InvalidPath, InvalidState,
                            InvalidCircuitName, ConnectionTypeError, WrongNumberOfPaths,
                            InvalidPortState, CTCUserException
    {
        // Inputs and outputs are logged and then packed as paths[0] and paths[1], the layout
        // createOchncConnOnNE reads.
        prettyPrint( (IOchncPathDefModel[])inputDrops.toArray( new IOchncPathDefModel[0] ), "input");
        prettyPrint( (IOchncPathDefModel[])outputDrops.toArray( new IOchncPathDefModel[0] ), "output");
        IOchncPathDefModel[][] paths = new IOchncPathDefModel[2][];
        paths[0] = (IOchncPathDefModel[])inputDrops.toArray( new IOchncPathDefModel[0] );
        paths[1] = (IOchncPathDefModel[])outputDrops.toArray( new IOchncPathDefModel[0] );
        // createOchncConnOnNE also assigns ochncConn itself; this assignment makes a null result
        // clear the field.
        ochncConn = createOchncConnOnNE( cktId, paths );

        if ( ochncConn == null )
            return;

        if ( circuit.getVlans().length == 0 ) // no vlans
            return;

    }

	/**
	 * create the connection on the NE
	 */
    protected IOchncConnectionModel createOchncConnOnNE(  ICircuitId cktId, IOchncPathDefModel[][]paths )
                            throws PathInUse, InvalidPath, InvalidState,
                            InvalidCircuitName, ConnectionTypeError, WrongNumberOfPaths,
                            InvalidPortState, CTCUserException
    {
	    // Precondition: type 0 reads only element 0 of each array, while type 12 reads elements 0
	    // and 1, so shorter arrays throw ArrayIndexOutOfBoundsException.
	    IOchncPathDefModel[] inputPaths = paths[0];
        IOchncPathDefModel[] outputPaths = paths[1];
        IOchncPathDefModel[] allPaths = null;

		/*
		 * Construct attrs from the admin state and the Circuit Name.
		 */
        IAdminStateOpt adminStateOpt = new AdminStateOpt();
		// The node's admin state and connection name travel to the element as creation attributes.
		adminStateOpt.setAdminState( getAdminState() );

		IConnCreateAttrs attrs = new ConnCreateAttrs();
		attrs.setCktName( connName );
        attrs.setAdminStateOpt(adminStateOpt);
		IConnectionModels nmdl = getNodeModel().getConnectionModels();

		if ( dbgOn() )
			db.println( "createOchncConnOnNE:connType=" + EnumStrings.getString(IConnectionType.class, getConnectionType()));
		// Locking the shared TL1 connection collection makes creation and the null-id registration
		// below one step for any other thread that locks the same object.
		synchronized( TL1ObjectManager.instance().getTL1Conns() )
		{
		if ( getConnectionType() == 0 )
		{
			allPaths = new IOchncPathDefModel[2];
	        // Type 0 passes two paths in the order input then output.
	        allPaths[0] = inputPaths[0];
            allPaths[1] = outputPaths[0];
			ochncConn = nmdl.createOchncConnection( cktId, 0,
										allPaths, attrs );
		}
		else if ( getConnectionType() == 12  )
		{
			// Type 12 passes four paths: both inputs first, then both outputs.
			allPaths = new IOchncPathDefModel[4];
	        allPaths[0] = inputPaths[0];
            allPaths[1] = inputPaths[1];
            allPaths[2] = outputPaths[0];
            allPaths[3] = outputPaths[1];
			ochncConn = nmdl.createOchncConnection( cktId, 12,
										allPaths, attrs );
		}
		else	//invalid
		{
            if ( dbgOn() )
                db.println("Circuit Node: createOchncConnection Unknown connection type " +
                            getConnectionType());
			// Returning here skips the registration below and leaves ochncConn unchanged.
			return null;
		}

		//register connections created with a null circuit id on this element
		if ( NetCcatCircuit.isNullCircuitId(cktId) && ochncConn != null )
			registerNullCircuitConnection(getNetElement(), ochncConn);
		}//synchronized

		return ochncConn;
    }

    protected void destroySanityCheck() throws SanityCheckFailed
    {
		if ( dbgOn() )
			db.println( "destroy sanity check at " + getName() );
		// Returns without throwing whether or not a connection exists.
		if ( !hasConnection() )
			return;
	}

    protected void deleteNodeDrop() throws DeletionError
    {
        if ( dbgOn() )
            db.println( "deleteNodeDrop at Node " + getName() );
        // With one bidirectional span the whole connection is destroyed, then the span is detached
        // at this end and from its peer; a busy refusal throws before the span is touched.
        if ( biSpans.size() == 1 )
        {
            if ( !tryDestroyCrossConnection() )
                throw new DeletionError( "Unable to delete connection at " + getName() + ": busy" );
        	NetCircuitSpan biSpan = (NetCircuitSpan)biSpans.getFirst();
        	// A span terminating here has its destination state reset to 0; otherwise its source
        	// state is reset.
        	if ( eSpanDirection.TERMINATING == findRoutingDir(biSpan) )
        		biSpan.setDstState( 0 );
        	else
        		biSpan.setSrcState( 0 );

            // delete bispan from peer node
	        spanGetPeer(biSpan).deleteBiSpan(biSpan);
    	    biSpans.remove(biSpan);
        }
        else if ( biSpans.size() == 2 )
        {
            try
            {
                if ( dbgOn() )
                    db.println("changing the intended type to 2 way");
				// With two bidirectional spans the connection stays; the model is changed to type
				// 1 before the node, so a rejection by the model leaves the node's type as it was,
				// and the failure is only logged.
				setConnTypeInConnModel( 1 );
				setConnectionType( 1 );
            }
            catch ( CTCUserException xTl1 )
            {
                if ( dbgOn() )
                    db.println("Unable to change intended type");
            }
        }
        else
        if ( dbgOn() )
            db.println( "deleteNodeDrop: invalid conn. type" );
        // The node drop is cleared on every path but a busy destroy, including when changing the
        // type failed.
        nodeDrop = null;
    }

    protected void deleteDrop( INetCircuitEnd drop ) throws DeletionError, SanityCheckFailed
    {
        if ( dbgOn() )
            db.println( "Deleting drop: ckt. node: "+ getName() );
        super.deleteDrop( drop );
    }

    /**
     * Set Connection Circuit Id in the connection model.
     */
    public void setConnectionCircuitId( ICircuitId cktId )
    {
		if ( dbgOn() )
			db.println( "setting the connection circuit Id at " + getName() + " to " + NetCircuit.prettyString(cktId) );
        // The old id must be read before it is overwritten, since it decides whether the
        // connection was registered under a null id.
        ICircuitId oldCktId = getConnectionCircuitId();
		if ( ochncConn != null )
		{
            ochncConn.setCircuitId( cktId );

            // Update the CircuitId
            this.cktId = cktId;
            // A missing id or one with node id 0 and unique id 0 counts as null. Without a
            // connection nothing changes, not even this.cktId.
            if ( oldCktId == null || (oldCktId.getNodeId() == 0 && oldCktId.getUniquePart().getUniqueId() == 0) )
			{
				//unregister the connection that was registered with a null circuit id
				INetElement element = getNetElement();
				deregisterNullCircuitConnection(element, ochncConn);

			}
		}
    }

    public NetCircuitEnd getSpanEndpoint( NetCircuitSpan cs )
    {
        // The end sits on this element at the port the span uses here, is unprotected, and carries
        // the span's optical channel.
        CircuitEnd drop = new CircuitEnd();
        drop.setNodeId( ne.getNodeId() );
		drop.setPortNum( cs.getEntityIndex( ne ) );
		drop.setDropProt( false );
        return new OchncCircuitEnd( ne.getNodeModel(), drop,
                   ( (OchncCircuitSpan)cs ).getOptChannel() );
    }

    public ICircuitId getConnectionCircuitId()
    {
		// Null means no connection exists on the element.
		if ( ochncConn != null )
			return ( ochncConn.getCircuitId() );
		else
		{
			if ( dbgOn() )
				db.println( "getConnectionCircuitId @ Node " + getName() + " with connection object deleted" );
			return null;
		}
    }

    protected boolean isSrcCoLocatedCktNode()
    {
        // The node is co-located when the first source splice end lies on this node's element; an
        // empty list means it is not.
        if ( !circuit.getSrcInternalSpliceLinkEnds().isEmpty() &&
             ((NetCircuitEnd)circuit.getSrcInternalSpliceLinkEnds().get(0)).getNodeId() ==
                        getNodeModel().getNodeId() )
            return true;
        else
            return false;
    }

    protected boolean isDstCoLocatedCktNode()
    {
        if ( !circuit.getDstInternalSpliceLinkEnds().isEmpty() &&
             ((NetCircuitEnd)circuit.getDstInternalSpliceLinkEnds().get(0)).getNodeId() ==
                        getNodeModel().getNodeId() )
            return true;
        else
            return false;
    }

    protected List getSrcCoLocatedCktEnds()
    {
        LinkedList list = new LinkedList();
        if ( !circuit.getSrcInternalSpliceLinkEnds().isEmpty() )
        {
            // Entries 1 and 2 are taken, so a non-empty list must hold at least three ends or get
            // throws IndexOutOfBoundsException.
            list.add( circuit.getSrcInternalSpliceLinkEnds().get(1) );
            list.add( circuit.getSrcInternalSpliceLinkEnds().get(2) );
        }
        return list;
    }

    protected List getDstCoLocatedCktEnds()
    {
        LinkedList list = new LinkedList();
        if ( !circuit.getDstInternalSpliceLinkEnds().isEmpty() )
        {
            list.add( circuit.getDstInternalSpliceLinkEnds().get(1) );
            list.add( circuit.getDstInternalSpliceLinkEnds().get(2) );
        }
        return list;
    }

	public IConnectionModel getConn()
	{
		return( ochncConn );
    }

	protected void setConn( IConnectionModel conn )
	{
		// The cast means a connection model that is not an OCHNC one throws ClassCastException.
		ochncConn = (IOchncConnectionModel)conn;
    }

    /** Debug output for this object. */
    protected boolean dbgOn() { return db.on() || super.dbgOn(); }

    private void debug(String msg) { db.println(msg); }


    protected Object[] getActivePathsFromConnModel()
    {
        if ( dbgOn() )
            db.println( "OchncCircuitNode -> getActivePathsFromConnModel @ Node " + getName() );
         // This node type reports no active paths, and no protection operation (-1) from the two
         // methods below.
         return null;
    }

    protected int getProtectionOpFromConnModel()
    {
        if ( dbgOn() )
            db.println( "OchncCircuitNode -> getProtectionOpFromConnModel @ Node " + getName() );
        return -1;
    }

    protected int getReverseProtectionOpFromConnModel()
    {
         if ( dbgOn() )
            db.println( "OchncCircuitNode -> getReverseProtectionOpFromConnModel @ Node " + getName() );
        return -1;
    }
}
