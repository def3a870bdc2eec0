/*
 * Lists a node's overhead IP tunnel terminations for the termination collection in OhTerms. The
 * list comes from the overhead factory through an uncached value. Object indices are taken from
 * list items or looked up for remote termination references. Each entry becomes an
 * OhIpTunnelTermModel built with the constructor that matches its type.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetTopology.OverheadTermination;
import sellatix.cms.idl.SonetTopology.sOverheadIpTunnelItem;
import sellatix.cms.idl.SonetTopology.sOverheadTermItem;

import org.omg.CORBA.UserException;

/**
 * An extension of OhTerms that deals with the IpTunnels. 
 * @see OhTerms
 * @see OhIpTunnelTermModel
 */
public class OhIpTunnelTerms extends OhTerms { 
	
	/**
	 * Field initializers run after the superclass constructor, so node must already be set by
	 * OhTerms when this value is created.
	 */
	private GetOhIpTunnelItems getOhIpTunnelItems = 
        new GetOhIpTunnelItems(node, "OhIpTunnelTerms.GetOhIpTunnelTermItems"); 
	
	/**
	 * Uncached, so each get asks the overhead factory for the full list again; outer hands back
	 * the owning collection.
	 */
	private class GetOhIpTunnelItems extends NonCachedValue {
        public GetOhIpTunnelItems(NodeModelDelegate nmd, String key) {
            super(nmd, key);
        }

        @Override
		public Object getValue() {
        	return OhIpTunnelTerms.this.getOverheadFactoryRef().getOverheadIpTunnelTermList();
        }

        @Override
		public Object outer() {
            return OhIpTunnelTerms.this;
        }
    }

	public OhIpTunnelTerms(OhConnectionModelsDelegate delegate) {
		super(delegate);

	}

    @Override
	protected Object[] getConnectionItems() {
    	try { 
    		return (Object[])getOhIpTunnelItems.get(); 
    	} 
        catch (UserException e) { 
            // A UserException from the list call is turned into the exception built by
            // node.doUnknown, which is then thrown.
            throw node.doUnknown(this.db, "getConnectionItems", e); 
        }
	}

    /**
     * Get the object index for this item. 
	 */
    @Override
	protected Integer getIdlObjIdx(Object idlConn) {
        // Null input gives null, and a list item yields the object index of its nested term. A
        // termination reference is looked up in getConnectionObjIndex while holding this object's
        // lock; a failed lookup is logged and gives null. Any other type throws
        // IllegalArgumentException.
        Integer objIdx = null;
		if (idlConn == null)
			return objIdx;
       if (idlConn instanceof sOverheadIpTunnelItem) {
            sOverheadIpTunnelItem ipTunnelItem = (sOverheadIpTunnelItem)idlConn;
            sOverheadTermItem item = ipTunnelItem.overheadTerm;
            return new Integer( item.objIndex );
        }
       else if (idlConn instanceof OverheadTermination){
           try {
            // look up the object index kept for this termination
        	   synchronized (this) {
        		   objIdx = (Integer)getConnectionObjIndex.get(idlConn);
        	   }
           } catch (UserException ue) {
               db.printStackTrace(ue);
           }
      }
      else {
           throw new IllegalArgumentException(
			"The idlConn needs to be either sOverheadIpTunnelTermItem or "
			+"OverheadTermination objects");
       } 
       return objIdx;           
    }

    /**
	 * Create OhIpTunnelTermModel.
	 */
    @Override
	protected ConnectionModel createConnectionModel(NodeModelDelegate node, Object idlConn) {
    	// Only these two input types are accepted; anything else throws IllegalStateException.
    	if (idlConn instanceof OverheadTermination){
    		return new OhIpTunnelTermModel(node, (OverheadTermination)idlConn,
            											this);
		}
		else if (idlConn instanceof sOverheadIpTunnelItem){
			return new OhIpTunnelTermModel(node, (sOverheadIpTunnelItem)idlConn,
    		                                                        this); 
		}
    	else {
    		throw new IllegalStateException("Unknown idlConnection object");
    	}
    }
 
}
