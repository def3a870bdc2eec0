/*
 * Wraps one high-order STS tap item of a node. The constructor seeds the StsTapItem cached value
 * with the item it is given, and every getter reads the tap's endpoints, mode and reference from
 * the StsTapItemCache held by that value. On a refresh, StsTapItem.getValue refetches the item
 * from the sonet factory by tapNumber and builds a new StsTapItemCache, which resolves each path
 * through HoPathDefModelFactory. tapNumber is set once, from the first item, and is the key for
 * every refetch.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetTopology.StsTap;
import sellatix.cms.idl.SonetTopology.Tap;
import sellatix.cms.idl.SonetTopology.eTestAccessMode;
import sellatix.cms.idl.SonetTopology.sStsTapItem;
import sellatix.util.SDebug;

import org.omg.CORBA.UserException;

/**
 * Model for a high order (STS) tap item
 * @stereotype persistable
 * @assoc - - - StsTapItem
 */

public class HoTapModel extends TapModel 
{   
    StsTapItem stsTapItem;
    public HoTapModel(TapModels tms,
                        NodeModelDelegate nmd,
			sStsTapItem item) {
	super(tms,
		nmd,
		nmd.getChildDebug(HoTapModel.class)  
	     );
    // Built after the super call and before setValueExternally, which writes into it.
    stsTapItem = new StsTapItem(nmd,"HoTapModel::getStsTapItem");
	setValueExternally(item);
    }

    private void setValueExternally(sStsTapItem item) {
    	// Seeds the cache with the given item, so the first getter does not have to fetch from the
    	// node.
    	stsTapItem.setValueExternally(new StsTapItemCache(item));
    	// StsTapItem.getValue reads this number to fetch the item again, so it must be set before
    	// any update.
    	tapNumber = item.tapNumber;
    }   
    
    private StsTapItemCache getTapItemCache() {
    	try {
    	    return (StsTapItemCache)stsTapItem.get();
        } 
    	catch(UserException e) {
    	 	db.println("Got exception in getting StsTapItem"+ e);
    	 	SDebug.printStackTrace(e);
    	}
    	// The item last read or set is kept by the cached value; it is returned rather than null.
    	return (StsTapItemCache)stsTapItem.getCachedValue();
    }    
    protected class StsTapItemCache {
    	sStsTapItem tapItemSrc;
    	IHoPathDefModel tapA;
        IHoPathDefModel tapB;
        IHoPathDefModel pathF;		//TAPF
        IHoPathDefModel pathE;		//TAPE
        eTestAccessMode tapMode;
        Tap tapRef;
        short tapNumber;
        /**
         * tapA is always resolved. tapB, pathF and pathE are resolved only when the IDL struct and
         * its stsPool are non-null, and otherwise stay null.
         */
        public StsTapItemCache(sStsTapItem stsTapItem) {
            try {
                tapA = HoPathDefModelFactory.getIHoPathDef(node,stsTapItem.tapA);
                if ((stsTapItem.tapB != null) && (stsTapItem.tapB.stsPool != null)) {
                    tapB = HoPathDefModelFactory.getIHoPathDef(node,stsTapItem.tapB);
                } else {
                    if (db.on)
                        db.println("tapB is null for HoTapModel");
                }
                if ((stsTapItem.pathF != null) && (stsTapItem.pathF.stsPool != null)) {
                    pathF = HoPathDefModelFactory.getIHoPathDef(node,stsTapItem.pathF);
                } else {
                     if (db.on)
                        db.println("PathF is null for HoTapModel");
                }
                 if ((stsTapItem.pathE != null) && (stsTapItem.pathE.stsPool != null)) {
                    pathE = HoPathDefModelFactory.getIHoPathDef(node,stsTapItem.pathE);
                 } else {
                     if (db.on)
                        db.println("PathE is Null for HoTapModel");
                 }
                // These run after the path lookups, so a CmsObjectNotExistException from any
                // lookup leaves tapMode, tapNumber and tapRef at null or 0.
                tapMode = stsTapItem.tapMode;
                tapNumber = stsTapItem.tapNumber;
                tapRef = stsTapItem.tapRef;
        
            }
            catch (CmsObjectNotExistException e) {
                db.println("Got exception while retrieving TACC info");
                SDebug.printStackTrace(e);
            }
        }                  
    }
    public short getTapNumber() {
    	return tapNumber;
    }
    
    /**
     * tapRef comes from the current cache and can be null when building that cache failed.
     */
    protected StsTap getTapReference() {
        return (StsTap)getTapItemCache().tapRef;
    }
    
    public eTestAccessMode getTapMode() {
    	return getTapItemCache().tapMode;       
    }    

    public IHoPathDefModel getTapA() {
        return getTapItemCache().tapA;
    }
    
    public IHoPathDefModel getTapB() {
        return getTapItemCache().tapB;
    }
    
    public IHoPathDefModel getPathE() {
        return getTapItemCache().pathE;
    }
    
    public IHoPathDefModel getPathF() {
        return getTapItemCache().pathF;
    }
    
    /**
     * The cached item is refreshed first, then the TapModel step runs.
     */
    protected void updateLocal() {
        stsTapItem.update();
        super.updateLocal();
    }
    
    public String toString() {
       return "HoTapModel , tapNumber " +
            tapNumber;
    }
    
    public void init() {
        super.init();
    }
   
    /**
     * Releases the cached value before the superclass dispose. destroy leaves stsTapItem alone.
     */
    public void dispose() {
        stsTapItem.dispose();
        super.dispose();
    }
    public void destroy() {
        super.destroy();
    }
    
    /**
     * The source behind the cache: each fetch reads the tap with the enclosing model's tapNumber
     * and wraps it in a fresh StsTapItemCache.
     */
    public class StsTapItem extends CachedValue {
        public StsTapItem(NodeModelDelegate nmd, String logTag) {
            super(nmd, logTag);
        }
        protected void setValue(Object val)
            throws UserException
        {
        }
        protected Object getValue()
            throws UserException
        {
            sStsTapItem tapItem = getSonetFactoryRef().getStsTap(tapNumber);
            return new StsTapItemCache(tapItem);
    }
    public Object outer() {
        return HoTapModel.this;
    }
}
    
}
