/*
 * Presents one virtual-concatenation termination on a node as a local model over a remote VcatTerm
 * reference. Each remote attribute is an inner NonCachedValue whose getValue or setValue calls
 * straight through getVcatTermRef(). The public methods call those objects' get or set, turn
 * specific IDL exceptions into local ones, and log any other UserException with a fallback result.
 * After construction, init() registers the model with the node's dispatcher under its object type
 * and index. update() then reacts to delete and change messages, and dispose() deregisters it
 * again.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eTrafficDirection;
import sellatix.cms.idl.SonetTopology.VcatTerm;
import sellatix.cms.idl.SonetTopology.xInvalidOperation;
import sellatix.cms.idl.SonetTopology.xInvalidParms;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.ComparisonUtil;
import sellatix.util.SDebug;

import java.util.Comparator;
import java.util.Observable;

import org.omg.CORBA.UserException;

/**
 * Also serves as a Comparator that orders terms by object type value and then by index.
 */
public abstract class VcatTermModel extends Model  implements Comparator, IVcatTermModel
{
   
    /**
     * Set to null by destroy(), after which every remote access through getVcatTermRef() throws.
     */
    private VcatTerm vcatTermRef = null;
    protected NodeModelDelegate nmd;
    protected AbstractVcatTermsMap parent;
    protected EventDispatcher dispatcher;
    /**
     * Lazily built text for toString(); dispose() clears it so it is rebuilt.
     */
    private String myString;
    

    private AdminState 		    adminState = null;
    private AvailableVcatMemNums availableVcatMemNums = null;
    private NumberOfMembers 	numberOfMembers = null;
    private CircuitId 			circuitId = null;
    private VcatName 			vcatName = null;
    private Destroy 			destroy = null;
    private NumOfNewMemsAllowed numOfNewMemsAllowed = null;
    
    public VcatTermModel(NodeModelDelegate parentNmd, VcatTerm vtReference, 
						  AbstractVcatTermsMap p, SDebug debug)
    {
        super(debug);
        nmd = parentNmd;
        vcatTermRef = vtReference;
        parent = p;
        dispatcher = null;
        myString = null;

		// Each wrapper shares the node delegate and gets a label string; none of them contacts the
		// remote object until get or set is called.
		adminState = new AdminState( nmd, "VcatTermModel.AdminState" );
		availableVcatMemNums = new AvailableVcatMemNums( nmd, "VcatTermModel.AvailableVcatMemNums" );
		numberOfMembers = new NumberOfMembers( nmd, "VcatTermModel.NumberOfMembers" );
		circuitId = new CircuitId( nmd, "VcatTermModel.CircuitId" );
		vcatName = new VcatName( nmd, "VcatTermModel.vcatName" );
		destroy = new Destroy( nmd, "VcatTermModel.Destroy" );
		numOfNewMemsAllowed = new NumOfNewMemsAllowed( nmd, "VcatTermModel.NumOfNewMemesAlloewd" );
    }
    
    public void init()
    {
        // The dispatcher comes from the node delegate only here, so init() must run before the
        // model receives updates. If the node has no dispatcher, the model simply gets no events.
        super.init0();
        dispatcher = nmd.getDispatcher();
        if(dispatcher != null)
        	dispatcher.addObserver(getObjectType(), index, this);
    }
   
    public VcatTerm getVcatTermRef()
    {
        // A null reference means destroy() has already run on this model.
        if(vcatTermRef == null)
        {
            throw new CmsObjectNotExistException
				( "Attempt to access a VtConnection that has been destroyed." );
        }
        return vcatTermRef;
    }
   
    // From VcatTerm:
    public int getAdminState()
    {   
        try
        {
            // The remote value comes back as an eAdminState, and value() converts it to the plain
            // int that callers use.
            Object val = adminState.get();
            return ((eAdminState)val).value();
        }
        catch ( org.omg.CORBA.UserException ex )
        {
            db.println("VcatTermModel: user exception in setAdminState");
            db.printStackTrace(ex);
			// -1 tells the caller that the read failed.
			return -1;
        }
     }
   
    public void setAdminState( int adminState )
				throws InvalidParms
    {
        try
        {
            // An int that eAdminState.from_int cannot map fails there, before set is called.
            this.adminState.set( eAdminState.from_int( adminState ));
        }
        catch ( xInvalidParms ex )
        {
            throw new InvalidParms( ex );
        }
        catch ( org.omg.CORBA.UserException ex )
        {
            db.println("VcatTermModel: user exception in setAdminState");
            db.printStackTrace(ex);
        }
    }
   
    public Short[] getAvailableVcatMemNums()
    {
       try
       {
            return (Short[])availableVcatMemNums.get();
       }
       catch ( org.omg.CORBA.UserException ex )
       {
            db.println("VcatTermModel: user exception in setAdminState");
            db.printStackTrace(ex);
			// An empty array rather than null, so callers can iterate without a check.
			return new Short[0];
       }
    }

	public abstract short getNumberOfMembers(int direction)
		throws InvalidParms;

    public void setNumberOfMembers( short members, int direction )
        throws InvalidOperation, InvalidParms
    {
		// Slot 0 holds the member count and slot 1 the direction. NumberOfMembers.setValue reads
		// them in exactly this order, so both places must change together.
		Object values[] = new Object[2];
        values[0] = new Short( members );
        values[1] = eTrafficDirection.from_int( direction );
        try
        {
            this.numberOfMembers.set( (Object)values );
        }
        catch ( xInvalidOperation ex )
        {
            throw new InvalidOperation( ex );
        }
        catch ( xInvalidParms ex )
        {
            throw new InvalidParms( ex );
        }
        catch ( org.omg.CORBA.UserException ex )
        {
            db.println("VcatTermModel: user exception in setAdminState");
            db.printStackTrace(ex);
        }
    }
   
    public abstract String getVcatName();
   
    public void setVcatName(String name)
        throws InvalidCircuitName
    {
        try
        {
            vcatName.set( name );
        }
        catch ( sellatix.cms.idl.Circuits.xInvalidCircuitName ex )
        {
            throw new InvalidCircuitName( ex );
        }
        catch ( org.omg.CORBA.UserException ex )
        {
            db.println("UserException caught in LoVcatTermModel::setName");
            db.printStackTrace(ex);
        }
    }
   
    public void localDestroy()
        throws Busy
    {
        // nothing
    }
   
    /**
     * Only the two destroy-specific IDL exceptions reach the caller; any other remote failure is
     * logged and the call returns normally.
     */
    public void localDestroy(boolean releaseBandwidth)
        throws Busy, VcatMemberNotOutOfGroup
    {
       try
       {
			Object args[] = new Object[1];
			args[0] = new Boolean(releaseBandwidth);
            // The flag is boxed into an argument array and unpacked by Destroy.getValue, which
            // performs the remote destroy.
            destroy.get( args );
       }
       catch ( sellatix.cms.idl.SonetTopology.xBusy ex )
       {
            throw new Busy( ex );
       }
       catch ( sellatix.cms.idl.SonetTopology.xVcatMemberNotOutOfGroup ex )
       {
            throw new VcatMemberNotOutOfGroup( ex );
        }
       catch ( org.omg.CORBA.UserException ex )
       {
            db.println("VcatTermModel: user exception in destroy");
            db.printStackTrace(ex);
        }
    }    
   
    abstract protected ObjectType getObjectType();

    public abstract ICircuitId getCircuitId();
    
    public void setCircuitId(ICircuitId id)
    {
        try
        {
            // The local circuit id is converted to its IDL sCircuitId form, which
            // CircuitId.setValue casts to.
            circuitId.set( CircuitIdFactory.getCircuitId ( id ) );
        }
        catch ( org.omg.CORBA.UserException ex )
        {
            db.println("LoConnectionModel: user exception in setCircuitId");
            db.printStackTrace(ex);
        }
    }
   
    public abstract int getPortIndex();

    public short getNumOfNewMemsAllowed()
        throws VcatNotReconfigurable
    {
        // Stays 0 if a UserException other than xVcatNotReconfigurable is caught and logged.
        Short result = new Short( (short)0 );
        try
        {
            result = (Short)numOfNewMemsAllowed.get();
        }
        catch ( sellatix.cms.idl.SonetTopology.xVcatNotReconfigurable ex )
        {
            throw new VcatNotReconfigurable( ex );
        }
        catch ( org.omg.CORBA.UserException ex )
        {
            db.println("VcatTermModel: user exception in getNumOfNewMemsAllowed");
            db.printStackTrace(ex);
        }
        return result.shortValue();
    }

    public INodeModel getNodeModel()
    {
        return nmd;
    }
   
    public boolean equals(Object o)
    {
        if ( o instanceof VcatTermModel )
        {
            VcatTermModel vMod = (VcatTermModel)o;
            // Two models are equal only when their object type, index and owning node id all
            // match.
            return ( vMod.getObjectType() == this.getObjectType() &&
					 vMod.getIndex() == this.getIndex() &&
					 vMod.getNodeModel().getNodeId() == 
					 	this.getNodeModel().getNodeId() );
        }
        return false;
    }

    public int hashCode()
    {
        // Node id is left out of the hash, which keeps it consistent with equals, since equal
        // models share type and index. For type value 2 and index 5: 37*17+2 = 631, then 37*631+5
        // = 23352.
        int result = 17;
        result = 37 * result + this.getObjectType().value();
        result = 37 * result + this.getIndex();
        return result;
    }

    public int compare( Object o1, Object o2 )
    {
        // Node id is not compared, so terms with the same type and index on different nodes return
        // 0 here although equals is false.
        if ( o1 instanceof VcatTermModel && o2 instanceof VcatTermModel )
        {
            VcatTermModel vMod1 = (VcatTermModel)o1;
            VcatTermModel vMod2 = (VcatTermModel)o2;
            if ( vMod1.getObjectType() != vMod2.getObjectType() )
            {
                return ComparisonUtil.compare( vMod1.getObjectType().value(), 
											   vMod2.getObjectType().value() );
            }
            else if ( vMod1.getIndex() != vMod2.getIndex() )
            {
                return ComparisonUtil.compare( vMod1.getIndex(), vMod2.getIndex() );
            }
            else
            {
                return 0;
            }
        }
        // Any pair that is not two VcatTermModels yields -1.
        return -1;
    }

    public void update( Observable obs, Object arg )
    {
		if( obs instanceof CmsObservable )
		{
    		// The message is cast only when the source is a CmsObservable; any other observable is
    		// ignored.
    		IObjectMessageInfo msgInfo = ( IObjectMessageInfo )arg;
    		int updateType = msgInfo.getUpdateType();
			switch( updateType )
			{
    		case 0: // deleted
			    if( db.on() )
			    {
			        db.println(this.getClass().getName() + "::update():    this DELETED" );
			    }
			    delete();
			    break;
    		case 1: // changed
    			if( db.on() )
    			{
    			    db.println("VcatTerm Model update():    this CHANGED");
    			}
    			updateLocal();  
    			break;
    		// An added message changes nothing here and is only logged.
    		case 2: // added
    			if( db.on() )
    			{
    			    db.println("VcatTermModel update():    ADDED");
    			}
			    break;
    		default:
    			if( db.on() )
    			{

    			    db.println("VcatTermModel update():    UNKNOWN NE UPDATE TYPE" 
								+ updateType );
    			}
			}
		}
    }
     
    protected void updateLocal()
    {
        // Marks this model changed first, so the superclass update sees it as changed.
        setChanged();  
		super.updateLocal();
    }

    protected void delete()
    {
        if( db.on() )
        {
            db.println("Received Delete for vcatTermModel ");
        }
        // Disposing first deregisters from the dispatcher, so no further messages arrive before
        // the parent map drops this entry by index.
        this.dispose();
        parent.remove( this.getIndex() );
    }
      
    public void dispose()
    {
        if(dispatcher != null)
		{
            dispatcher.deleteObserver(getObjectType(), index, this);
            dispatcher = null;
        }
		// Don't get rid of NMD.
        myString = null;
        super.dispose();
    }

    public void destroy()
	{
 		super.destroy();
    	// Cleared after the superclass destroy, so later remote calls fail through
    	// getVcatTermRef().
    	vcatTermRef = null;
	}
    
    public String toString()
    {
        if ( myString == null )
        {
            try
            {
                // getVcatName() can reach the remote object, so building the text may throw.
                myString = "VcatTerm class = " + this.getClass().getName() + 
					" CircuitName (UniqueId) = " + this.getVcatName() + "\n";
            }
            catch ( Exception ex )
            {
                // The fallback text is not cached, so the next call tries again.
                return "" + this.getClass().getName() + " Cannot find CircuitId";
            }
        }
        return myString;
    }

    protected void printString(SDebug out)
    {
        // Index and port index are printed in hex.
        out.println("VcatTermModel[Index = " + Integer.toHexString(this.getIndex()) +  "] : " 
		+ "Port Index=" + Integer.toHexString(this.getPortIndex()));
        out.println("Circuit Name : " + this.getVcatName() );
        out.println("Observers are :");
        printObservers();
    }

	////////// Nested Class Definitions ///////////////////

    private class AdminState extends NonCachedValue
    {
        public AdminState ( NodeModelDelegate n, String myString )
        {
            super( n, myString );
        }
        /**
         * The value arrives as the eAdminState built by setAdminState.
         */
        protected void setValue( Object value ) throws UserException 
        {
            VcatTermModel.this.getVcatTermRef().setAdminState((eAdminState)value);
        }
        protected Object getValue() throws UserException
        {
            return VcatTermModel.this.getVcatTermRef().getAdminState();
        }
    }

    private class AvailableVcatMemNums extends NonCachedValue
    {
		public AvailableVcatMemNums( NodeModelDelegate n, String myString )
		{
			super( n, myString );
		}
      protected Object getValue() throws UserException
      {
		// The remote primitive shorts are boxed one by one into the Short[] that
		// getAvailableVcatMemNums casts to.
		short s[] = 
			VcatTermModel.this.getVcatTermRef().getAvailableVcatMemNums();
		Short shorts[] = new Short[s.length];
		for ( int i = 0; i < s.length; i++ )
		{
			shorts[i] = new Short(s[i]);
		}
        return shorts;
      }
    }

    private class NumberOfMembers extends NonCachedValue
    {
		public NumberOfMembers( NodeModelDelegate n, String myString )
		{
			super( n, myString );
		}
        protected void setValue( Object value ) throws UserException 
        {
            // Unpacks the two-slot array built by setNumberOfMembers: a Short count, then an
            // eTrafficDirection.
            Object[] s = (Object[])value;
            VcatTermModel.this.getVcatTermRef().setNumOfMems
										(((Short)s[0]).shortValue(), 
										(eTrafficDirection)s[1] );
        }
    }

    private class VcatName extends NonCachedValue
    {
		public VcatName( NodeModelDelegate n, String myString )
		{
			super( n, myString );
		}
        protected void setValue( Object value ) throws UserException 
        {
            VcatTermModel.this.getVcatTermRef().setVcatName((String)value);
        }
    }

    private class CircuitId extends NonCachedValue
    {
		public CircuitId( NodeModelDelegate n, String myString )
		{
			super ( n, myString );
		}
       
        protected void setValue( Object value ) throws UserException 
        {
            // Expects the sCircuitId produced by CircuitIdFactory in setCircuitId.
            VcatTermModel.this.getVcatTermRef().setCircuitId((sCircuitId)value);
    		}
    }

    private class Destroy extends NonCachedValue
    {
		public Destroy( NodeModelDelegate n, String myString )
		{
			super( n, myString );
		}

		protected Object getValue( Object args )
					throws UserException 
		{
			Object[] a = (Object[])args;
            // The remote destroy returns nothing, so null is returned only to satisfy the getter
            // form.
            VcatTermModel.this.getVcatTermRef().destroy(((Boolean)a[0]).booleanValue());
			return null;
    	}
    }
    
    private class NumOfNewMemsAllowed extends NonCachedValue
    {
		public NumOfNewMemsAllowed(NodeModelDelegate n, String myString)
		{
			super( n, myString );
		}
      protected Object getValue() throws UserException
      {
		// Asks the remote term for the count and boxes it as the Short that getNumOfNewMemsAllowed
		// casts to.
		short nums =
			VcatTermModel.this.getVcatTermRef().findNumOfNewMemsAllowedInVcat();
		return new Short (nums);
      }
    }   
}
