/*
 * Mirrors one circuit termination held by the node: the shared circuit fields live in the
 * superclass, and the termination interface and origin TNA address are kept here. updateLocal
 * re-reads the termination by index through TerminationInfo and overwrites the cached fields.
 * delete asks the node to delete the termination, then detaches the model from its parent
 * container and disposes it. setCircuitId pushes a new circuit id to the node. The remote writes
 * pass their arguments to small NonCachedValue helpers as an Object[] whose slot 0 is the boxed
 * index.
 */
package sellatix.cms.model.ucp;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Ucp.sTnaAddr;
import sellatix.cms.idl.UcpCircuits.sCircuitTermination;
import sellatix.cms.idl.UcpCircuits.xNoSuchCircuitTermination;
import sellatix.cms.model.CircuitIdFactory;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.NoSuchCircuitTermination;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.NonCachedValue;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;

import org.omg.CORBA.UserException;

public class UcpCircuitTerminationModel extends AbstractUcpCircuitModel implements IUcpCircuitTerminationModel
{
	protected ObjectType getObjectType() 		{ return ObjectType.ObjectUcpTermination; }
	/**
	 * Detaches only when both parent and node are set; otherwise nothing happens.
	 */
	protected void removeFromParent()
    {
        if (parent != null && node != null)
            parent.remove(this);
    }

    protected void printString( SDebug debug)
    {
        super.printString( debug);

        debug.println( "nIndex: " + nindex + " termIf: " + termInterface);
        debug.print( "OrigTna:: ");
        // address type: 0 = IPv4, 1 = IPv6, 2 = NSAP
        if (origTna.type.value() == 0)
            debug.println( "Type: IPV4 IpAddr: " + origTna.ipAddr.addr);
        else if (origTna.type.value() == 1)
            debug.println( "Type: IPV6 IpAddr: " + origTna.ipAddr.addr);
        else if (origTna.type.value() == 2)
            debug.println( "Type: NSAP NsapAddr: " + origTna.nsap.addr);
        else debug.println( "Type: UNKNOWN");
    }

	private class CktId extends NonCachedValue
	{
		public CktId( NodeModelDelegate node, String msgId)
		{ super( node, msgId); }

		public Object outer() { return UcpCircuitTerminationModel.this; }

		protected void setValue( Object value)
			throws org.omg.CORBA.UserException
		{
			Object[] updateInfo = (Object[])value;
			// Slot 0 is the boxed index and slot 1 the IDL circuit id, as built by setCircuitId.
			node.getIorRepository().getUcpCircuitTerminationsRef().setCircuitId((Integer)updateInfo[0], (sCircuitId)updateInfo[1]);
		}
	}

    private class DeleteTermination extends NonCachedValue
	{
		public DeleteTermination( NodeModelDelegate node, String msgId)
		{ super( node, msgId); }

		public Object outer() { return UcpCircuitTerminationModel.this; }

		protected void setValue( Object value)
			throws org.omg.CORBA.UserException
		{
			Object[] updateInfo = (Object[])value;
			// Slot 0 holds the boxed index of the termination to delete.
			node.getIorRepository().getUcpCircuitTerminationsRef().delete((Integer)updateInfo[0]);
		}
	}

	private class TerminationInfo extends NonCachedValue
	{
		public TerminationInfo( NodeModelDelegate node, String msgId)
		{ super( node, msgId); }

		public Object outer() { return UcpCircuitTerminationModel.this; }

		protected Object getValue() throws org.omg.CORBA.UserException
		{ return node.getIorRepository().getUcpCircuitTerminationsRef().get( nindex); }
	}

    public void updateLocal()
	{
		sCircuitTermination term = null;
		try
		{
			// On any CORBA user exception the cached fields keep their old values, but
			// super.updateLocal still runs afterwards.
			term = (sCircuitTermination)terminationInfo.get();
			circuitId = term.circuitId;
			cktSize = term.cktSize;
			state = term.state;
			label = term.label;
			this.termInterface = term.termInterface;
			this.origTna = term.origTna;
		}
		catch( xNoSuchCircuitTermination e){ SDebug.printStackTrace(e);}
		catch( org.omg.CORBA.UserException e){ SDebug.printStackTrace(e); }
		super.updateLocal();
	}

    public void delete() throws NoSuchCircuitTermination
    {
        try
        {
            Object[] updateInfo = new Object[1];
            updateInfo[0] = new Integer( super.index);
            // The node delete comes first; if it throws, parent removal and dispose are skipped
            // and the model stays in its container. xNoSuchCircuitTermination is rethrown as
            // NoSuchCircuitTermination, while other user exceptions are only logged.
            deleteTermination.set( updateInfo);
            if( parent != null && node != null) parent.remove( this);
            this.dispose();
        }
        catch( xNoSuchCircuitTermination e) { throw new NoSuchCircuitTermination( AnnotatedException.getString(e));}
        catch( org.omg.CORBA.UserException e){ SDebug.printStackTrace(e); }
    }
    
    public void setCircuitId(ICircuitId circuitId)
	{
		try
		{
			Object[] updateInfo = new Object[2];
			updateInfo[0] = new Integer( super.index);
			updateInfo[1] = CircuitIdFactory.getCircuitId( circuitId);
			// Only the node is updated here; the cached circuitId field changes the next time
			// updateLocal reads the termination back. Failures are logged, not thrown.
			this.cktId.set( updateInfo);
		}
		catch( xNoSuchCircuitTermination e){ SDebug.printStackTrace(e);}
		catch( org.omg.CORBA.UserException e){ SDebug.printStackTrace(e); }
	}

    public int getTerminationInterface()                        { return this.termInterface; }
    public ITnaAddr getOriginTna()
    {
        // Converted from the stored IDL struct on every call.
        return TnaAddrFactory.getITnaAddr( origTna);
    }

    private sTnaAddr origTna;
	private int termInterface;

    private UcpCircuitTerminations parent;
	private TerminationInfo terminationInfo;
	private DeleteTermination deleteTermination;
	private CktId cktId;
    /**
     * Field initialisers run after the superclass constructor, so this copies index as it stands
     * at that point; later changes to index do not reach nindex.
     */
    private int nindex = super.index;

public UcpCircuitTerminationModel( NodeModelDelegate node, UcpCircuitTerminations parent,
						sCircuitTermination term, SDebug debug )
	{
        // Common circuit fields go to the superclass, with a child debug channel for this class
        // obtained from the node.
        super( node, term.objIndex, term.circuitId, term.cktSize, term.state, term.label,
            node.getChildDebug(UcpCircuitTerminationModel.class));

		this.parent = parent;
        this.termInterface = term.termInterface;
        this.origTna = term.origTna;

		// The helpers are created after super has run; delete, updateLocal and setCircuitId use
		// them in that order.
		deleteTermination = new DeleteTermination( node, "UcpCircuitTerminationModel::deleteTermination");
		terminationInfo = new TerminationInfo( node, "UcpCircuitTerminationModel::terminationInfo");
		cktId = new CktId( node, "UcpCircuitTerminationModel::circuitId");
	}

}
