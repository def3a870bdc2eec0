/*
 * Keeps the overhead termination models of a node, built from either summary items fetched through
 * the node's overhead factory or live termination references. getConnectionItems supplies the
 * items, getIdlObjIdx reads each one's object index, and createConnectionModel wraps it; these are
 * the protected hooks of OhAbstractConnections. A termination whose channel type is SDCC_IPTUNNEL
 * becomes an OhIpTunnelTermModel, and every other one becomes an OhTermModel.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.SonetMedia.eOverheadChannelType;
import sellatix.cms.idl.SonetTopology.OverheadFactory;
import sellatix.cms.idl.SonetTopology.OverheadTermination;
import sellatix.cms.idl.SonetTopology.sOverheadTermItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.omg.CORBA.UserException;

/**
 * Abstraction of the Map of Overhead Terminations.
 *
 */
public class OhTerms extends OhAbstractConnections {

    public OhTerms(OhConnectionModelsDelegate container) {
        // MY_DEBUG_KEY is a static final constant, so it can be passed to super even though it is
        // declared further down.
        super(container, MY_DEBUG_KEY);
    }

    private static final String MY_DEBUG_KEY = "OhTerms";
    /**
     * These initializers run right after the super constructor returns and before the rest of this
     * constructor body.
     */
    GetOhTermItems getOhTermItems = new GetOhTermItems(node, MY_DEBUG_KEY + ".GetOhTermItems");
    GetConnectionObjIndex getConnectionObjIndex = new GetConnectionObjIndex(node, MY_DEBUG_KEY + ".getConnectionObjIndex");

    public ObjectType getObjectType() {
        return ObjectType.ObjectOverheadTermList;
    }

    protected OverheadFactory getOverheadFactoryRef() {
        return ((OhConnectionModelsDelegate)node.getOhConnectionModels()).getOverheadFactoryRef();
    }

    protected Object[] getConnectionItems() {
        try {
            // The helper's getValue asks the overhead factory for its current item list; a CORBA
            // user exception is rethrown as whatever doUnknown builds.
            return (Object[])getOhTermItems.get();
        } catch (UserException e) {
            throw NodeModelDelegate.doUnknown(db, "getConnectionItems", e);
        }
    }

    protected Integer getIdlObjIdx(Object idlConn) {
        // Null yields null, while any other unexpected type throws IllegalArgumentException.
        if (idlConn == null) {
            return null;
        }
        if (idlConn instanceof sOverheadTermItem) {
            // A summary item carries its index as a plain field, so no remote call is made here.
            return new Integer(((sOverheadTermItem)idlConn).objIndex);
        } else if (idlConn instanceof OverheadTermination) {
            Integer result = null;
            try {
                // The remote lookup runs under this object's lock; a user exception is logged and
                // null is returned.
                synchronized (this) {
                    // only one thread at a time queries the object index
                    result = (Integer)getConnectionObjIndex.get(idlConn);
                }
            } catch (UserException e) {
                db.printStackTrace(e);
            }
            return result;
        } else {
            throw new IllegalArgumentException("The idlConn needs to be either" +
                    " sOverheadTermItem or OverheadTermination objects");
        }
    }

    protected ConnectionModel createConnectionModel(NodeModelDelegate nmd, Object idlConn) {
        if (idlConn instanceof OverheadTermination) {
            return createTermModel(nmd, (OverheadTermination)idlConn);
        } else if (idlConn instanceof sOverheadTermItem) {
            return createTermModelFromItem(nmd, (sOverheadTermItem)idlConn);
        }
        // Reached for any other type, including null.
        throw new IllegalStateException("Unknown idlConnection object");
    }

    private ConnectionModel createTermModel(NodeModelDelegate nmd, OverheadTermination term) {
        // The model class is chosen by the channel type reported by the reference's term(); only
        // SDCC_IPTUNNEL gets the tunnel model.
        if (term.term().channel.type == eOverheadChannelType.SDCC_IPTUNNEL) {
            return new OhIpTunnelTermModel(nmd, term, this);
        }
        return new OhTermModel(nmd, term, this);
    }

    private ConnectionModel createTermModelFromItem(NodeModelDelegate nmd, sOverheadTermItem item) {
        // Same choice as createTermModel, made from the item's term field instead of a remote
        // reference.
        if (item.term.channel.type == eOverheadChannelType.SDCC_IPTUNNEL) {
            return new OhIpTunnelTermModel(nmd, item, this);
        }
        return new OhTermModel(nmd, item, this);
    }

    /**
     * @return List of OhTermModel 
     */
    public List getNonDccTermModels(IChassisModel cm) {
        List list = new ArrayList();
        int shelfId = cm.getShelfId();
        // Iterates a clone of the connection map rather than the live one, casting each value to
        // OhTermModel.
        Iterator iter = cloneConnectionModels().values().iterator();
        while (iter.hasNext()) {
            OhTermModel mdl = (OhTermModel)iter.next();
            int absCh = mdl.getChannelType();
            // Keeps models on the chassis' shelf whose channel type is neither 0 nor 4; for
            // example, a type 2 channel on shelf 1 is kept when cm reports shelf 1.
            if (absCh != 0 && 
                absCh != 4 && 
                mdl.getShelfId() == shelfId) {
                list.add(mdl);
            }
        }
        
        return list;
    }

    private class GetOhTermItems extends NonCachedValue {

        public GetOhTermItems(NodeModelDelegate container, String debugString) {
            super(container, debugString);
        }

        public Object getValue() {
            // Asks the factory for the termination item list on every call.
            return getOverheadFactoryRef().overheadTermItemList();
        }

        public Object outer() {
            return OhTerms.this;
        }

    }

    protected class GetConnectionObjIndex extends NonCachedValue {

        public GetConnectionObjIndex(NodeModelDelegate container, String debugString) {
            super(container, debugString);
        }

        public Object getValue(Object idlConn) {
            // Remote call on the termination reference for its object index, boxed as an Integer
            // for the generic get.
            int result = ((OverheadTermination)idlConn).objIndex();
            return new Integer(result);
        }

        public Object outer() {
            return OhTerms.this;
        }
    }

}
