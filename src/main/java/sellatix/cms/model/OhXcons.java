/*
 * Keeps the overhead cross connection models of a node, following the same pattern as OhTerms but
 * for cross connections. Items come from the overhead factory held by the container. A summary
 * sOverheadXconItem has its index as a plain field and its fields seed the new model. A live
 * OverheadXConnection reference needs a remote call, made under this object's lock, to read its
 * index. Both kinds become an OhXconModel.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.SonetTopology.OverheadFactory;
import sellatix.cms.idl.SonetTopology.OverheadXConnection;
import sellatix.cms.idl.SonetTopology.sOverheadXconItem;

import org.omg.CORBA.UserException;

/**
 *
 * Represents all overhead cross connections.
 *
 */
public class OhXcons extends OhAbstractConnections {

    private final static String MY_DEBUG_KEY = "OhXcons";
    GetOhXconItems getOhXconItems = new GetOhXconItems(node, MY_DEBUG_KEY + ".GetOhXconItems");
    GetConnectionObjIndex getConnectionObjIndex = new GetConnectionObjIndex(node, MY_DEBUG_KEY + ".getConnectionObjIndex");

    public OhXcons(OhConnectionModelsDelegate container) {
        super(container, MY_DEBUG_KEY);
    }

    public ObjectType getObjectType() {
        return ObjectType.ObjectOverheadXconList;
    }

    private OverheadFactory getOverheadFactoryRef() {
        // Fetched from the container on each call rather than stored.
        return container.getOverheadFactoryRef();
    }

    protected Object[] getConnectionItems() {
        try {
            // User exceptions are rethrown as the unchecked exception built by doUnknown.
            return (Object[])getOhXconItems.get();
        } catch (UserException e) {
            throw NodeModelDelegate.doUnknown(db, "getConnectionItems", e);
        }
    }

    protected Integer getIdlObjIdx(Object idlConn) {
        // Null passes through as null, while any other unexpected type throws
        // IllegalArgumentException.
        if (idlConn == null) {
            return null;
        }
        if (idlConn instanceof sOverheadXconItem) {
            return new Integer(((sOverheadXconItem)idlConn).objIndex);
        } else if (idlConn instanceof OverheadXConnection) {
            Integer result = null;
            try {
                // Remote lookups run one at a time on this object; a user exception is logged and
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
                    " sOverheadXconItem or OverheadXConnection objects");
        }
    }

    protected ConnectionModel createConnectionModel(NodeModelDelegate nmd, Object idlConn) {
        if (idlConn instanceof OverheadXConnection) {
            // A bare reference gives a model whose values are read on demand, while an item also
            // seeds those values.
            return new OhXconModel(nmd, (OverheadXConnection)idlConn, this);
        } else if (idlConn instanceof sOverheadXconItem) {
            return new OhXconModel(nmd, (sOverheadXconItem)idlConn, this);
        }
        // Reached for any other type, including null.
        throw new IllegalStateException("Unknown idlConnection object");
    }

    ////////////////////////////////////////////////////////////////////////////////////

    private class GetConnectionObjIndex extends NonCachedValue {

        public GetConnectionObjIndex(NodeModelDelegate container, String debugString) {
            super(container, debugString);
        }

        public Object getValue(Object idlConn) throws UserException {
            // Remote call on the cross connection reference for its object index.
            int result = ((OverheadXConnection)idlConn).objIndex();
            return new Integer(result);
        }

        public Object outer() {
            return OhXcons.this;
        }
    }


    private class GetOhXconItems extends NonCachedValue {

        public GetOhXconItems(NodeModelDelegate container, String debugString) {
            super(container, debugString);
        }

        public Object getValue() throws UserException {
            // Asks the factory for its current cross connection item list on every call.
            return getOverheadFactoryRef().overheadXconItemList();
        }

        public Object outer() {
            return OhXcons.this;
        }
    }



}
