/*
 * Keeps a local cache of circuit-origin models keyed by node object index and keeps it in step
 * with the node through remote calls. init loads the node's origin list straight into itemsByIndex
 * and then initialises each model. updateStructure later re-reads the list, adds models for the
 * indexes getAddedObjects returns, drops those getDeletedObjects returns, and reports whether
 * anything changed. add asks the node to create an origin, caches the new model and sets
 * createProcessed so that the next update reports a change. The create and list calls go through
 * two NonCachedValue helpers built in the constructor.
 */
package sellatix.cms.model.ucp;

import sellatix.cms.idl.Circuits.eCircuitSize;
import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Ucp.sTnaAddr;
import sellatix.cms.idl.Ucp.xInvalidParams;
import sellatix.cms.idl.UcpCircuits.eCircuitState;
import sellatix.cms.idl.UcpCircuits.sCircuitOrigin;
import sellatix.cms.idl.UcpCircuits.sEgressLabel;
import sellatix.cms.idl.UcpCircuits.sLabel;
import sellatix.cms.idl.UcpCircuits.xCircuitIdInUse;
import sellatix.cms.idl.UcpCircuits.xLabelInUse;
import sellatix.cms.idl.UcpCircuits.xNoMoreCircuitOrigins;
import sellatix.cms.model.CircuitIdFactory;
import sellatix.cms.model.CircuitIdStillInUse;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.InvalidParams;
import sellatix.cms.model.LabelInUse;
import sellatix.cms.model.NoMoreCircuitOrigins;
import sellatix.cms.model.NoSuchCircuitOrigin;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.NonCachedValue;
import sellatix.util.AnnotatedException;
import sellatix.util.KDebug;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observer;

import org.omg.CORBA.UserException;

public class UcpCircuitOrigins extends AbstractUcpContainers implements Observer
{
	private final static String MY_DEBUG_KEY =  "UcpCircuitOrigins";
	/**
	 * Debug channel registered under MY_DEBUG_KEY; its dump method prints every cached origin
	 * model through this same channel.
	 */
	public class UcpCircuitOriginsDebug extends SDebug
	{
		UcpCircuitOriginsDebug( KDebug debug)
		{
			super( debug, MY_DEBUG_KEY);
		}

		public final void dumpAllUcpCircuitOriginModels()	{ printUcpCircuitOriginString( this);}
	};

    private OriginsList originsList;
	private CreateOrigin createOrigin;

	public UcpCircuitOrigins( NodeModelDelegate node, UcpCircuits ucpCircuits)
	{
		super( node, node.getDebug());
		db = new UcpCircuitOriginsDebug( node.getDebug());
		originsList = new OriginsList( node, "UcpCircuitOrigins::originsList");
		createOrigin = new CreateOrigin( node, "UcpCircuitOrigins::createOrigin");
	}

	/**
	This method will create a new Circuit Origin on the node.
	The object index returned by the node is set on the origin.
	<P>
	A handle to the new UcpCircuitOriginModel is returned.
	<P>
	@exception LabelInUse cannot create UcpCircuitOrigin because given Label is in use.
	@exception CircuitIdStillInUse  cannot create UcpCircuitOrigin because given CircuitId is in use.
	@exception NoMoreCircuitOrigins cannot create UcpCircuitOrigin because maximum origin count reached.
	@exception InvalidParams cannot create UcpCircuitOrigin because an invalid parameter was specified.
	@return  the Model of the created UcpCircuitOrigin.
	*/

    public UcpCircuitOriginModel add( ICircuitId cktId, int originIf, ITnaAddr origTna, int cktSize,
        boolean e2e, short cost, short prio, ILabel label, IEgressLabel egrLabel,
        short minBandwidth, int state
        )
        throws LabelInUse, CircuitIdStillInUse, NoMoreCircuitOrigins, InvalidParams
	{
		// Each optional argument stays null when passed as null; otherwise the matching factory
		// converts it to its IDL struct.
		sCircuitId ckd = null;
		sTnaAddr tna = null;
		sLabel lbl = null;
        sEgressLabel egrLbl = null;
		if( cktId != null) ckd = CircuitIdFactory.getCircuitId( cktId);
		if( origTna != null) tna = TnaAddrFactory.getTnaAddr( origTna);
		if( label != null) lbl = LabelFactory.getLabel( label);
		if( egrLabel != null) egrLbl = EgressLabelFactory.getEgressLabel( egrLabel);
		// objIndex starts at 0 because the node assigns the real index during create; the int
		// cktSize and state codes become IDL enums through from_int.
		sCircuitOrigin origin = new sCircuitOrigin( 0, ckd, originIf, tna, eCircuitSize.from_int(cktSize),
            e2e, cost, prio, lbl, egrLbl, minBandwidth, eCircuitState.from_int(state));

		// Each node exception is rethrown as the model exception of the same meaning, with its
		// annotated message. Any other CORBA user exception is logged and reported as
		// InvalidParams, so a failed create surfaces as one of the four declared exceptions.
		try
		{
			// CreateOrigin.getValue expects an Object[] with the origin struct in slot 0, and it
			// returns the node's new index boxed as an Integer.
			Object[] param = new Object[1];
			param[0] = origin;
			origin.objIndex = ((Integer)createOrigin.get(param)).intValue();
		}
		catch( xLabelInUse e)
		{ throw new LabelInUse( AnnotatedException.getString(e)); }
		catch( xCircuitIdInUse e)
		{ throw new CircuitIdStillInUse( AnnotatedException.getString(e)); }
		catch( xNoMoreCircuitOrigins e)
		{ throw new NoMoreCircuitOrigins( AnnotatedException.getString(e)); }
		catch( xInvalidParams e)
		{ throw new InvalidParams( AnnotatedException.getString(e)); }
		catch( org.omg.CORBA.UserException e)
		{ SDebug.printStackTrace(e); throw new InvalidParams( AnnotatedException.getString(e)); }
		if( db.on()) db.println( "UcpCircuitOriginModel created with index = " + origin.objIndex);

		// Reached only after the node accepted the create, so a failed create leaves itemsByIndex
		// unchanged.
		UcpCircuitOriginModel model = new UcpCircuitOriginModel( node, this, origin, db );
		model.init();
		itemsByIndex.put( new Integer(origin.objIndex), model );
		// The new index is already in itemsByIndex, so the list comparison in updateStructure may
		// not see it as added; this flag makes that call report a change anyway.
		createProcessed = true;
		return model;
	}

    /**
     * An unknown index raises NoSuchCircuitOrigin instead of returning null.
     */
    public IUcpCircuitOriginModel getCircuitOriginByIndex( int objIndex)
        throws NoSuchCircuitOrigin
    {
        UcpCircuitOriginModel value = (UcpCircuitOriginModel)itemsByIndex.get(new Integer(objIndex) );
        if( value == null) throw new NoSuchCircuitOrigin( "objIndex = " + objIndex + " not found.");
        return value;
    }

	public IUcpCircuitOriginModel[] getCircuitOriginList()
	{
        // The array is sized from the current cache, so toArray fills it in place; it is a
        // snapshot that later cache changes do not alter.
        UcpCircuitOriginModel[] cktOrigin =
            new UcpCircuitOriginModel[itemsByIndex.values().size()];
        return (UcpCircuitOriginModel[])itemsByIndex.values().toArray(cktOrigin);
	}


	/**
	 * Returns true when origins were added or removed, or when a create happened since the last
	 * call.
	 */
	protected boolean updateStructure()
	{
        if ( db.on() ) db.println("Entry::UcpCircuitOrigins::updateUcpCircuitOriginsStructure()");

        UcpCircuitOriginModel item;
		Integer index = null;
        boolean somethingChanged = false;
        // Holds each index reported by the node, mapped to its raw sCircuitOrigin struct, for this
        // pass only.
        HashMap tmpAdressHash = new HashMap();

        // If the node list cannot be read, the cached origins are left as they are.
        if (!discoverOrigins(tmpAdressHash))
            return false;

        // Compares the node's index set against the cached keys; each index returned gets a new
        // model built from the fresh struct.
        Collection newObjects = getAddedObjects( tmpAdressHash.keySet(), itemsByIndex.keySet() );
        Iterator ni = newObjects.iterator();

        if (newObjects.size() > 0)
        {
            while( ni.hasNext() )
            {
                index = (Integer)ni.next();
                if ( db.on() )
                {
                    db.println("New origin found # " + newObjects.size() );
                    db.println(" Origin # " + index);
                }
                sCircuitOrigin origin = (sCircuitOrigin)tmpAdressHash.get( index );

                UcpCircuitOriginModel neighborModel = new UcpCircuitOriginModel( node, this, origin, db );
                // Add model to the local cache
                itemsByIndex.put( index, neighborModel );
                neighborModel.init();
            }
            somethingChanged = true;
        }
		// a create done since the last update also counts as a change
		if( createProcessed)
		{
			somethingChanged = true;
			// Cleared here so that a single create is reported by one update only.
			createProcessed = false;
		}

        // Runs after the additions, so freshly added indexes are already present in both key sets
        // when deletions are computed.
        Collection deletedObj = getDeletedObjects(tmpAdressHash.keySet(), itemsByIndex.keySet() );
        Iterator iter    = deletedObj.iterator();

        if (deletedObj.size() > 0)
        {
            while( iter.hasNext() )
            {
                index = (Integer)iter.next();
                if ( db.on() )
                {
                    db.println("Deleted origin found # " + deletedObj.size());
                    db.println("Deleted origin index " + index);
                }

                item = (UcpCircuitOriginModel)itemsByIndex.get(index);
                if ( item != null )
                {
                    itemsByIndex.remove(index);
                }
            }
            somethingChanged = true;
        }

        if ( db.on() ) db.println("Exit::UcpCircuitOrigins::updateUcpCircuitOriginsStructure()");
        return somethingChanged;
	}

    /**
     * Used by init. It fills the given map with index-to-model entries built from the node list
     * and skips null array slots. If the list cannot be read, it logs and leaves the map
     * untouched. The models are created here but not initialised.
     */
    private void discover( Map originsHash )
	{
        sCircuitOrigin[] origin = null;
        origin = getOrigins();
        if(origin == null)
        {
            db.println("Error in getting UcpNeighbors (null)" +
                       " UcpNeighbors::discover");
            return;
        }

        for (int i = 0; i < origin.length; i++)
        {
            if (origin[i] == null)
                continue;

            originsHash.put( new Integer(origin[i].objIndex),
                new UcpCircuitOriginModel(node,this,origin[i],db));
        }
	}

    private sCircuitOrigin[] getOrigins()
    {
        // The empty array is replaced on success. null is returned only when the remote call
        // fails, which lets callers tell a failed read from a node with no origins.
        sCircuitOrigin[] tmpOriginsArray = new sCircuitOrigin[0];
        try
        {
            tmpOriginsArray = (sCircuitOrigin[])originsList.get();
        }
        catch(org.omg.CORBA.UserException e)
        {
            SDebug.printStackTrace( e );
            return null;
        }
        return tmpOriginsArray;
    }

    /**
     * Fills tmpAdressHash with index-to-struct entries. It returns false when the list could not
     * be read, so updateStructure keeps its cache rather than treating every origin as deleted.
     */
    private boolean discoverOrigins(java.util.HashMap tmpAdressHash)
    {
        sCircuitOrigin[] originList = getOrigins();
        if ( originList == null )
            return false;

        for ( int ii = 0; ii < originList.length; ii++ )
        {
            tmpAdressHash.put( new Integer(originList[ii].objIndex), originList[ii] );
        }
        return true;
    }

protected ObjectType getObjectType() { return ObjectType.ObjectUcpOriginList; }

/**
 * Superclass setup runs first, then the node list is loaded into itemsByIndex, and each cached
 * model is initialised only after all have been added.
 */
public void init()
    {
        super.init();
        discover(itemsByIndex);
        for (Iterator iter = itemsByIndex.values().iterator(); iter.hasNext();)
            ((UcpCircuitOriginModel)iter.next()).init();
    }

/**
 * Drops the entry keyed by the model's index; a model that is not cached leaves the map unchanged.
 */
public void remove( UcpCircuitOriginModel cktOrigin)
{
    itemsByIndex.remove( new Integer( cktOrigin.getIndex()) );
}

/**
 * Each dispose runs in its own try block, so a failing model is logged and the rest of the list is
 * still disposed.
 */
protected void disposeItems( java.util.ArrayList c)
{
	for( Iterator i = c.iterator(); i.hasNext();)
	{
		try{ ((UcpCircuitOriginModel)i.next()).dispose();}
		catch( Exception e) { db.println( "Exception caught while deleting circuit " + e); SDebug.printStackTrace( e); }
	}
}

    /**
     * This method will print the current status of all the
     * circuit origin models in the cached list.
     * @param debug SDebug
     */
    protected void printUcpCircuitOriginString(SDebug debug)
    {
        // An absent or empty cache prints one line and returns.
        if ( itemsByIndex == null || itemsByIndex.size() == 0)
        {
            debug.println("No UcpCircuitOriginModel's contained in UcpCircuitOrigins");
            return;
        }
        debug.println("UCPCIRCUITORIGINS total size: " + itemsByIndex.values().size());

        Iterator listIter = itemsByIndex.values().iterator();
        UcpCircuitOriginModel currentModel;

        while ( listIter.hasNext() )
        {
            // Exceptions are caught per model, so one model that fails to print does not stop the
            // rest of the dump.
            try
            {
                currentModel = (UcpCircuitOriginModel)listIter.next();
                debug.println("===============================================");
                currentModel.printString(debug);
            }
            catch (Exception e)
            {
                debug.println("Got Exception " + e);
                SDebug.printStackTrace( e );
            }
            
        }
    }

	/**
	 * Remote create: slot 0 of the argument array carries the origin struct, and the int index
	 * returned by the node is boxed for add to unbox.
	 */
	private class CreateOrigin extends NonCachedValue
	{
		public CreateOrigin( NodeModelDelegate node, String msgId)
		{ super( node, msgId); }

		public Object outer() { return UcpCircuitOrigins.this; }

		protected Object getValue( Object value)
		throws org.omg.CORBA.UserException
		{
			Object[] param = (Object[])value;
			return new Integer( node.getIorRepository().getUcpCircuitOriginsRef().create((sCircuitOrigin)param[0]));
		}
	}

	/**
	 * getValue asks the node for its full origin array, which getOrigins casts to
	 * sCircuitOrigin[].
	 */
	private class OriginsList extends NonCachedValue
	{
		public OriginsList( NodeModelDelegate node, String msgId)
		{ super( node, msgId); }

		public Object outer() { return UcpCircuitOrigins.this; }

		protected Object getValue()
		throws org.omg.CORBA.UserException
		{
			return node.getIorRepository().getUcpCircuitOriginsRef().getCircuitOrigins();
		}
	}
}
