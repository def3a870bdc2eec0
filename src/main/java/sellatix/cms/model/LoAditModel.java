/*
 * Models one low-order add/drop circuit part (a remote VtAdit) on a node. Remote data goes through
 * small helper objects: cached ones hold the high-order path definition, the in-use flag and the
 * object index, and non-cached ones call the remote reference on every get. The cached path
 * definition and in-use flag can be seeded from an sVtAditItem through setAttributes, and
 * updateLocal refreshes those two. After destroy clears the reference, every call that goes
 * through getVtAditRef or getCircuitPart throws CmsObjectNotExistException. Available low-order
 * paths are cached for one width at a time, and port-group reservation is worked out on the first
 * query.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetMedia.eVtPathWidth;
import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.cms.idl.SonetTopology.StsCircuitPart;
import sellatix.cms.idl.SonetTopology.VtAdit;
import sellatix.cms.idl.SonetTopology.sVtAditItem;
import sellatix.cms.idl.SonetTopology.sVtDef;
import sellatix.cms.idl.SonetTopology.sVtPathInfo;
import sellatix.cms.idl.SonetTopology.xBusy;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.omg.CORBA.UserException;

public class LoAditModel extends HoCircuitPartModel implements ILoAditModel
{
    /**
     * Caches the high-order path definition. getValue and setValueExternally both convert through
     * HoPathDefModelFactory, so the value stored is the same model type whichever way it arrives.
     * setValue is empty, so writes never reach the remote side.
     */
    private class Sts extends CachedValue
    {
        public Sts(NodeModelDelegate nodeModelDelegate, String name)
        {
            super(nodeModelDelegate, name);
        }

        protected Object getValue() throws UserException
        {
            return HoPathDefModelFactory.getIHoPathDef(node, getVtAditRef().getPathDef());
        }

        protected void setValue(Object obj) throws UserException
        {
        }

        public void setValueExternally(Object obj)
        {
            super.setValueExternally(HoPathDefModelFactory.getIHoPathDef(node, (sStsPathDef)obj));
        }
        
        /**
         * Hands out a CloneHelper copy of the cached path-definition model instead of the cached
         * instance itself.
         */
        protected Object cloneValue()
        {
            IHoPathDefModel ipd = (IHoPathDefModel) value;
            
            return CloneHelper.clone(ipd);
         }
    }

    /**
     * Caches the remote in-use flag boxed as a Boolean. setValue is empty, so the flag cannot be
     * written through this value.
     */
    private class InUse extends CachedValue
    {
        public InUse(NodeModelDelegate nodeModelDelegate, String name)
        {
            super(nodeModelDelegate, name);
        }

        protected Object getValue() throws UserException
        {
            boolean inUse = getVtAditRef().inUse();
            return new Boolean(inUse);
        }

        protected void setValue(Object obj) throws UserException
        {
        }
    }

    /**
     * Because this value is non-cached, each get sends the remote destroy again. It always returns
     * null.
     */
    private class Destroy extends NonCachedValue
    {
        public Destroy(NodeModelDelegate nodeModelDelegate, String name)
        {
            super(nodeModelDelegate, name);
        }

        protected Object getValue() throws UserException
        {
            getVtAditRef().destroy();
            return null;
        }
    }

    private class GetAvailableVts extends NonCachedValue
    {
        public GetAvailableVts(NodeModelDelegate nodeModelDelegate, String name)
        {
            super(nodeModelDelegate, name);
        }

        /**
         * arg must be an Object[] with an eVtPathWidth at index 0; any other shape fails with a
         * ClassCastException or an index exception.
         */
        protected Object getValue(Object arg) throws UserException
        {
            Object[] args = (Object[]) arg;
            eVtPathWidth pathWidth = (eVtPathWidth) args[0];
            return getVtAditRef().getAvailableVts(pathWidth);
        }
    }

    private class GetConnectedPaths extends NonCachedValue
    {
        public GetConnectedPaths(NodeModelDelegate nodeModelDelegate, String name)
        {
            super(nodeModelDelegate, name);
        }

        protected Object getValue() throws UserException
        {
            return getVtAditRef().getConnectedPaths();
        }
    }

    private class RemoveConnectedPath extends NonCachedValue
    {
        public RemoveConnectedPath(NodeModelDelegate nodeModelDelegate, String name)
        {
            super(nodeModelDelegate, name);
        }

        /**
         * args[0] must be the sVtDef of the path to remove. The result is always null.
         */
        protected Object getValue(Object arg) throws UserException
        {
            Object[] args = (Object[]) arg;
            getVtAditRef().removeConnectedPath((sVtDef)args[0]);
            return null;
        }
    }

    /**
     * Caches the remote object index boxed as an Integer.
     */
    private class ObjectIndex extends CachedValue
    {
        public ObjectIndex(NodeModelDelegate nodeModelDelegate, String name)
        {
            super(nodeModelDelegate, name);
        }

        protected Object getValue() throws UserException
        {
            return new Integer(getVtAditRef().objIndex());
        }
    }

    private VtAdit vtAditRef =null ;
    private Sts sts=null;
    private Destroy destroy=null;
    private GetAvailableVts getAvailableVts=null;
    private GetConnectedPaths getConnectedPaths=null ;
    private InUse inUse=null;
    private RemoveConnectedPath removeConnectedPath = null;
    private ObjectIndex objectIndex = null;
    /**
     * cachedWidth and availPaths form one cache entry: availPaths is the result for width
     * cachedWidth. The pair -1 and null means nothing is cached.
     */
    private int cachedWidth = -1;
    private ILoPathInfo[] availPaths = null;
    /**
     * -1 means not yet looked up. getEntityIndex fills it and nothing here resets it.
     */
    private int entityIndex = -1;
    /**
     * Meaningful only once reservedForPortGroupChecked is true, which isReservedForPortGroup sets
     * after its first check.
     */
    private boolean reservedForPortGroup;
    private boolean reservedForPortGroupChecked = false;

    /**
     * Builds from the reference held in the item, then passes the item's in-use flag and path
     * definition to the cached values through setAttributes.
     */
    public LoAditModel(NodeModelDelegate nmd, sVtAditItem item, Connections connections)
    {
        this(nmd, item.adit, connections);
        setAttributes(item);
    }


    public LoAditModel(
        NodeModelDelegate nodeModelDelegate,
        VtAdit vtAditRef,
        Connections connections)
    {
        super(nodeModelDelegate, connections);
        this.vtAditRef = vtAditRef;
        // Every helper shares the same delegate and gets its own name string.
        sts = new Sts(nodeModelDelegate, "LoAditModel.Sts");
        destroy = new Destroy(nodeModelDelegate, "LoAditModel.destroy");
        getAvailableVts = new GetAvailableVts(nodeModelDelegate, "LoAditModel.getAvailableSts");
        getConnectedPaths = new GetConnectedPaths(nodeModelDelegate, "LoAditModel.getConnectedPaths");
        inUse = new InUse(nodeModelDelegate, "LoAditModel.inUse");
        removeConnectedPath = new RemoveConnectedPath(nodeModelDelegate, "LoAditModel.removeConnectedPath");
        objectIndex = new ObjectIndex(nodeModelDelegate, "LoAditModel.objectIndex");
    }

    /**
     * Returns 0 when the remote call fails, and callers cannot tell that from a real index of 0.
     */
    public int getVtAditObjectIndex()
    {
        try
        {
            return ((Integer) objectIndex.get()).intValue();
        }
        catch (UserException e)
        {
            db.println("LoAditModel: user exception in getVtAditObjectIndex");
            SDebug.printStackTrace(e);
            return 0;
        }
    }

    /**
     * destroy sets the reference to null, so from then on every helper that calls here throws
     * CmsObjectNotExistException instead of a NullPointerException.
     */
    public VtAdit getVtAditRef()
    {
        if (vtAditRef == null)
            throw new CmsObjectNotExistException("Attempt to access a VtAdit that has been destroyed.");

        return vtAditRef;
    }

    protected StsCircuitPart getCircuitPart()
    {
        if (vtAditRef == null)
            throw new CmsObjectNotExistException("Attempt to access a VtAdit that has been destroyed.");

        return this.vtAditRef;
    }

    public boolean inRoll()
    {
        return false;
    }

    /**
     * Clears the cache pair while holding the same lock as getAvailableLos, so a lookup running at
     * the same time never sees only half of the reset.
     */
    public void init()
    {
    	synchronized (this) {
			availPaths = null;
			cachedWidth = -1;
    	}
    	super.init();
    }

    /**
     * Drops the available-path cache, then updates the Sts and InUse values before the superclass
     * update. The object index is not refreshed here.
     */
    protected void updateLocal()
    {
        if( db.on )
            db.println( "LoAdit Update Local called:"+Integer.toHexString( index ) );
           
       	synchronized (this) {
			availPaths = null;
			cachedWidth = -1;
       	}
        
        sts.update();
        inUse.update();
        super.updateLocal();
    }

    /**
     * Disposes the three cached values and drops the available-path cache before the superclass
     * dispose runs.
     */
    public void dispose()
    {
        sts.dispose();
        inUse.dispose();
        objectIndex.dispose();
       	availPaths = null;	
       	cachedWidth = -1;
        super.dispose();
    }

    /**
     * The superclass destroy runs while the reference is still set. Nulling it afterwards makes
     * later accessors throw.
     */
    public void destroy()
    {
        super.destroy();
        vtAditRef = null;
    }

    /**
     * The cached value must be a HoPathDefModel, or the cast fails. On a UserException the method
     * logs it and returns null.
     */
    public IHoPathDefModel getHo()
    {
        try
        {
            return (HoPathDefModel) sts.get();
        }
        catch (UserException e)
        {
            db.println("LoAditModel: user exception in getHo");
            SDebug.printStackTrace(e);
            return null;
        }
    }

	/**
	 * A remote xBusy is rethrown as Busy. Any other UserException is only logged, and the method
	 * returns normally.
	 */
	public void localDestroy() throws Busy
	{
        try
        {
            destroy.get();
        }
        catch (xBusy e)
        {
        	throw new Busy(e);
        }        
        catch (UserException e)
        {
            db.println("LoAditModel: user exception in destroy");
            SDebug.printStackTrace(e);
        }
	}

	/**
	 * Only one width is cached. For example, calls with 1 and then 1 again make one remote call; a
	 * call with 0 in between replaces the entry, so the next call with 1 goes remote again. The
	 * method is synchronized so checking and refilling the pair happen as one step.
	 */
	public synchronized ILoPathInfo[] getAvailableLos( int pathWidth )
    {
		
    	if (cachedWidth != pathWidth || availPaths == null) {
	        try
	        {
	        	Object[] args = new Object[1];
	        	eVtPathWidth epw = eVtPathWidth.from_int(pathWidth);
	
	        	args[0] = epw;
	        	sVtPathInfo[] info = (sVtPathInfo[])getAvailableVts.get(args);
	        	// The raw result goes through applyPathWidth2VtPathInfoArray with the same width,
	        	// then becomes ILoPathInfo according to the node's framing type.
	        	info = LoDefModelFactory.applyPathWidth2VtPathInfoArray(info, epw);
	        	availPaths = LoPathInfoFactory.getILoPathInfoArray(info, getNodeModel().getFramingType());
	        	
				// cachedWidth is set only after availPaths has been built successfully.
				cachedWidth = pathWidth;
	        }
	        catch (UserException e)
	        {
	            // On a UserException the method returns null and leaves the earlier cache entry in
	            // place. On a RuntimeException, by contrast, the pair is reset before the
	            // exception is rethrown.
	            db.println("LoAditModel: user exception in getAvailableVts");
	            SDebug.printStackTrace(e);
	            return null;
	        }   
	        // clear cache if result was not retrieved
	        catch (RuntimeException e)
	        {
	    		availPaths = null;
	    		cachedWidth = -1;
	    		throw e;
	        }
    	}
    	
        return availPaths;
   }

	/**
	 * Fetches all connected paths on every call and keeps those whose width value equals
	 * pathWidth. For example, widths 0, 1, 0 asked for with 0 give two entries. It returns null,
	 * not an empty array, when nothing matches.
	 */
	public ILoPathInfo[] getConnectedPaths( int pathWidth )
    {
        try
        {
        	Object[] args = new Object[1];
    		INodeModel nm = getNodeModel();

    		ArrayList ar = new ArrayList();
    		sVtPathInfo[] info = (sVtPathInfo[])getConnectedPaths.get();
    		for (int i = 0; i < info.length; i++)
    		{
       			if (info[i].pathWidth.value() == pathWidth)
    			{
    				ar.add(info[i]);
    			}
    		}

    		if (ar.size() == 0)
    		{
    			return null;
    		}
    		
    		info = new sVtPathInfo[ar.size()];
    		// Copies into a typed array because toArray() returns Object[], which cannot be cast
    		// to sVtPathInfo[].
    		System.arraycopy(ar.toArray(), 0, info, 0, ar.size());
    		
            return LoPathInfoFactory.getILoPathInfoArray(info, nm.getFramingType());
        }
        catch (UserException e)
        {
            db.println("LoAditModel: user exception in getConnectedPaths");
            SDebug.printStackTrace(e);
            return null;
        }   
    }
    
	/**
	 * Filters the same way as getConnectedPaths and also returns null when no connected path has
	 * the given width.
	 */
	public ILoPathInfo[] getConnectedLoPaths( int pathWidth )
    {
        try
        {
    		ArrayList ar = new ArrayList();
    		sVtPathInfo[] info = (sVtPathInfo[])getConnectedPaths.get();
    		for (int i = 0; i < info.length; i++)
    		{
       			if (info[i].pathWidth.value() == pathWidth)
    			{
    				ar.add(info[i]);
    			}
    		}

    		if (ar.size() == 0)
    		{
    			return null;
    		}
    		
    		info = new sVtPathInfo[ar.size()];
    		System.arraycopy(ar.toArray(), 0, info, 0, ar.size());
    		return LoPathInfoFactory.getILoPathInfoArray(info, getNodeModel().getFramingType());
        }
        catch (UserException e)
        {
            db.println("LoAditModel: user exception in getConnectedTug3Paths");
            SDebug.printStackTrace(e);
            return null;
        }   
    }

    /**
     * Builds connection models for the connected paths whose width matches this part's own path
     * width. For each path, it looks up the connection keyed by that path's low-order number, and
     * paths with no connection are left out.
     */
    protected List getConnectionsList()
    {
        LoDefModel ldm;
        List connList = new LinkedList();
        ConnectionModel cm;

        List vtInfo = new LinkedList();

        // Only widths 0 and 1 are looked up. getConnectedPaths returns null when nothing matches,
        // and Arrays.asList(null) throws, so a null result is skipped.
        ILoPathInfo[] connectedPaths = null;
        if(    getCircuitPart().pathWidth() == 0 )
            connectedPaths = getConnectedPaths(0);
        else if( getCircuitPart().pathWidth() == 1 )
            connectedPaths = getConnectedPaths(1);
        if( connectedPaths != null )
            vtInfo.addAll( Arrays.asList( connectedPaths ) );
        if( vtInfo.size() !=0 )
        {
            for(Iterator i = vtInfo.iterator(); i.hasNext(); )
            {
                LoPathInfo vp = (LoPathInfo)i.next();
                ILoNum loNum = vp.getLoNum();

                // This LoDefModel serves only as the lookup key, built from the path's low-order
                // number plus the fixed arguments -1, 0 and 0.
                ldm = new LoDefModel(nmd, this, loNum, -1, (short)0, 0);
                try
                {
                    cm = (ConnectionModel) nmd.getConnectionModels().getLoConnection(ldm);
                }
                catch( NoSuchConnection e )
                {
                	if (db.on())
                	{
                		SDebug.printStackTrace(e);
                	}
                	cm = null;
                }
                if(    cm != null )
                    connList.add( cm );
            }
        }
        
        return connList;
    }

	/**
	 * Refreshes the pool of this part's high-order path, then that pool's shared pool, logging
	 * whichever one is missing.
	 */
	protected void markPoolDirty()
    {
        PoolModel poolModel = (PoolModel)getHo().getPool();
        
        if(poolModel!=null)
            poolModel.updateLocal();
        else
            if(db.on) db.println("Pool null in markPool Dirty ");

        if(poolModel!=null){
            poolModel = poolModel.getSharedPool();
            if(poolModel!=null){
                poolModel.updateLocal();
            }else{
                if(db.on) db.println("sharedPool null in markPoolDirty ");
            }
        }
    }
	
	/**
	 * Reads the cached flag and returns false if the remote read fails.
	 */
	public boolean inUse()
	{
        try
        {
            return ((Boolean)inUse.get()).booleanValue();
        }
        catch (UserException e)
        {
            db.println("LoAditModel: user exception in inUse");
            SDebug.printStackTrace(e);
            return false;
        }   
	}

	/**
	 * Wraps the definition in the Object[] that RemoveConnectedPath expects. Remote failures are
	 * logged and swallowed, so the caller gets no signal.
	 */
	public void removeConnectedPath( sVtDef pathDef )
	{
        try
        {
        	Object[] args = new Object[1];
        	args[0] = pathDef;
        	removeConnectedPath.get(args);
        }
        catch (UserException e)
        {
            db.println("LoAditModel: user exception in removeConnectedPath");
            SDebug.printStackTrace(e);
        }   
	}

    /**
     * The index comes from the high-order path's pool on the first call and is kept after that. If
     * the pool reports -1, the lookup is repeated on every call.
     */
    public int getEntityIndex()
    {
    	if (entityIndex == -1)
    	{
    		entityIndex = getHo().getPool().getEntityIndex();
    	}
    	return entityIndex;
    }

	/**
	 * Matches only when both pools exist and sit on the same entity, and both the path's starting
	 * STS and its pool's included-path starting STS are equal. A missing definition on either side
	 * gives false.
	 */
	public boolean findStsPath(sStsPathDef stsPath)
	{
		sStsPathDef sp = HoPathDefModelFactory.getStsPathDef(getHo());
		if (sp == null || stsPath == null) 
		{
			return false;
		}
		PoolModelsDelegate cm = (PoolModelsDelegate)nmd.getPoolModels();
		PoolModel poolUnique = cm.find(sp.stsPool);
		PoolModel poolCommon = cm.find(stsPath.stsPool);
		if (poolUnique == null || poolCommon == null)
		{
			return false;
		}
		if (poolUnique.getEntityIndex() != poolCommon.getEntityIndex())
		{
			return false;
		}
		
		if (sp.startingSts != stsPath.startingSts)
		{
			return false;
		}
		
		if (sp.stsPool.includedPath().startingSts != stsPath.stsPool.includedPath().startingSts)
		{
			return false;
		}
		
		return true;
	}

	/**
	 * Returns an empty list, never null, when there is no path definition or pool, or when the
	 * entity lookup fails.
	 */
	public List getPortModels()
	{
		try
		{
			IHoPathDefModel pathDef = getHo();
		
			if (pathDef != null && pathDef.getPool() != null)
			{
				PoolModel pool = (PoolModel)pathDef.getPool();
				return pool.getPortModels();
			}
		}
		catch (AbstractCmsNoSuchEntityException e)
		{
			if (db.on())
			{
				SDebug.printStackTrace(e);
			}
		}
		return new LinkedList();
	}

	/**
	 * Seeds the cached in-use flag and path definition from the item before the superclass takes
	 * the remaining attributes.
	 */
	public void setAttributes(sVtAditItem item)
	{
		inUse.setValueExternally(new Boolean(item.inUse));
		sts.setValueExternally(item.a);
		super.setAttributes(item);		
	}
	
	private boolean isValidPGEntity(IEntityModel em)
	{
		return em instanceof IPortModel && ((IPortModel)em).isOptical() 
			|| em instanceof IModuleModel && ((IModuleModel)em).isValidPGElectricalCard();
	}

	/**
	 * The flag is reset first, so every early return leaves it false. Only framing type 1 is
	 * checked, and only for an optical port or a module that is a valid port-group electrical
	 * card.
	 */
	public void checkPortGroupState()
	{
		reservedForPortGroup = false;
		
		int framingType = getNodeModel().getFramingType();
		if (framingType != 1) return;
		
		IHoPathDefModel ho = getHo();
		IPoolModel pool = ho.getPool();
		
		IEntityModel em = null;
		try
		{
			em = pool.getEntityModel();
		}
		catch (AbstractCmsNoSuchEntityException e)
		{
			db.severe(e.getMessage());
		}
		if (em == null) return;
	
		if (!isValidPGEntity(em)) return;
		
		// walk up to the module that owns the entity
		IEntityModel parent = em;
		// Climbs through getParent until it reaches a module; when em is itself a module the loop
		// does not run.
		while (!(parent instanceof IModuleModel))
		{
			parent = parent.getParent();
		}
		IModuleModel module = (IModuleModel)parent;
		
		IHoNum physicalHoNum = HoPathDefModel.physicalHo(ho);
		IHoNum loHoNum;

		if (em instanceof IModuleModel)
		{
			loHoNum = physicalHoNum;
		}
		else
		{
			// offset the HO number by the port's first STS on the module
			int stsPerPort = pool.getStsCount();
			// The first STS of the port on its module, counted from 1. For example, position 3
			// with 3 STS per port gives (3-1)*3+1 = 7. That value is then offset by the physical
			// high-order number minus 1.
			int idlSts = (em.getPositionInParent() - 1) * stsPerPort + 1;
			loHoNum = HoLoFactory.addOffset(HoLoFactory.idlSts2HoNum(framingType, idlSts), physicalHoNum.getHoNum()-1);
		}
		short hoNum = loHoNum.getHoNum();
		
		try
		{
			// If the module reports UnsupportedOperation or ProvisionError, these are logged at
			// fine level and the flag stays false.
			reservedForPortGroup = module.isPortGroupStateClosed(hoNum);
			if (db.on()) db.println("reservedForPortGroup: " + reservedForPortGroup);
		}
		catch (UnsupportedOperation e)
		{
			if (db.on()) db.fine("UnsupportedOperation: " + e.getMessage());
		}
		catch (ProvisionError e)
		{
			if (db.on()) db.fine("ProvisionError: " + e.getMessage());
		}
	}

	/**
	 * Worked out only on the first call. After that the stored flag is returned unless
	 * checkPortGroupState is called directly.
	 */
	public boolean isReservedForPortGroup()
	{
		if (!reservedForPortGroupChecked)
		{
			checkPortGroupState();
			reservedForPortGroupChecked = true;
		}
		return reservedForPortGroup;
	}

    /**
     * Adds the high-order path's pool model to the superclass output.
     */
    protected void printString(SDebug sd)
    {
        super.printString(sd);
        PoolModel pm = (PoolModel)getHo().getPool();
        sd.println("PoolModel = " + pm);
    }
}
