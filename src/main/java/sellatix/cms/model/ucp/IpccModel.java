/*
 * Client-side model of one ipcc on a node. It caches the fields of the sIpcc it was built from and
 * calls the node's ipccs reference through three NonCachedValue inner helpers: one reads the
 * current record, one writes read-write attributes and one deletes. The local CC id is the key for
 * every remote call and for registering with the node's event dispatcher, and only the constructor
 * sets it. Dispatcher messages drive the lifecycle: a change re-reads the record into the cached
 * fields, and a deletion removes the model from its parent Ipccs and disposes it. init must run
 * before any event arrives.
 */
package sellatix.cms.model.ucp;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Ucp.eIpccType;
import sellatix.cms.idl.Ucp.sIpcc;
import sellatix.cms.idl.Ucp.sIpccRw;
import sellatix.cms.idl.Ucp.xInvalidParams;
import sellatix.cms.idl.Ucp.xIpccInUse;
import sellatix.cms.idl.Ucp.xNoSuchIpcc;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.EventDispatcher;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.InvalidParams;
import sellatix.cms.model.IpccInUse;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.NonCachedValue;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;

import java.util.Observable;

import org.omg.CORBA.UserException;

public class IpccModel extends sellatix.cms.model.Model
{
    private NodeModelDelegate       node;
    private Ipccs                   parent;
    private eIpccType               type;
    private short                   neighborIndex;
    private int                     ifIndex;
    private int                     localCCId;
    private int                     remoteCCId;
    private sIpccRw                 rwAttributes;
    private Attributes              attributes;
    /**
     * Being inner classes, these helpers read node and localCCId of this model inside their
     * getValue and setValue.
     */
    private DeleteIpcc              deleteIpcc;
    private IpccInfo                ipccInfo;
    private EventDispatcher         dispatcher;

    public  IpccModel(NodeModelDelegate delegate, Ipccs parentIpccs, sIpcc ipcc, SDebug db)
    {
        super(delegate.getChildDebug(IpccModel.class));
        node = delegate;
        parent = parentIpccs;
        type = ipcc.type;
        neighborIndex = ipcc.neighborIndex;
        ifIndex = ipcc.ifIndex;
        localCCId =  ipcc.localCCId;
        remoteCCId = ipcc.remoteCCId;
        rwAttributes = ipcc.rwAttributes;
        attributes = new Attributes(node, "IpccModel::attributes");
        deleteIpcc = new DeleteIpcc(node, "IpccModel::deleteIpcc");
        ipccInfo   = new IpccInfo(node, "IpccModel::ipccInfo");
        dispatcher = null;
    }

    public INodeModel getNodeModel()
    {
        return node;
    }

    public void setAttributes(sIpccRw attrs)
            throws sellatix.cms.model.NoSuchIpcc, InvalidParams
    {
        try
        {
            // The parameters travel as an array of [localCCId, attrs] because set takes one
            // Object; Attributes.setValue unpacks them in that order.
            Object[] params = new Object[2];
            params[0] = new Integer(localCCId);
            params[1] = attrs;
            attributes.set(params);
            // The cache changes only after the remote set returns without an exception.
            rwAttributes = attrs;
        }
        catch( xNoSuchIpcc nsi_ex )
        {
            throw new sellatix.cms.model.NoSuchIpcc(AnnotatedException.getString(nsi_ex));
        }
        catch( xInvalidParams ip_ex )
        {
            // On invalid parameters the model re-reads the node's values before rethrowing, so the
            // cache matches the node again.
            setChanged();
            updateLocal();
            throw new InvalidParams(AnnotatedException.getString(ip_ex));
        }
        catch( UserException fatal_ex )
        {
                SDebug.printStackTrace(fatal_ex);
        }
    }

    public eIpccType getType()
    {
        return type;
    }
    public short getNeighborIndex()
    {
        return neighborIndex;
    }
    public int getIfIndex()
    {
        return ifIndex;
    }
    public int getLocalCCId()
    {
        return localCCId;
    }
    public int getRemoteCCId()
    {
        return remoteCCId;
    }
    public sIpccRw getRwAttributes()
    {
        return rwAttributes;
    }

    protected void updateLocal()
    {
        // Reads the current record through ipccInfo and overwrites the cached fields; localCCId
        // stays as it is because it is the lookup key.
        Object obj = null;
        try
        {
            obj = ipccInfo.get();
            sIpcc ipcc = (sIpcc)obj;
            type = ipcc.type;
            neighborIndex = ipcc.neighborIndex;
            ifIndex = ipcc.ifIndex;
            remoteCCId = ipcc.remoteCCId;
            rwAttributes = ipcc.rwAttributes;
        }
        catch ( xNoSuchIpcc nsi_ex )
        {
            // ipcc no longer on the node; keep the cached values
        }
        catch ( UserException fatal_ex )
        {
            SDebug.printStackTrace(fatal_ex);
        }
        // The superclass refresh runs whether or not the read succeeded.
        super.updateLocal();
    }

    public void update(Observable observable, Object obj)
    {
        if (observable instanceof CmsObservable)
        {
            IObjectMessageInfo info = (IObjectMessageInfo)obj;
            int update_type = info.getUpdateType();
            switch(update_type)
            {
                case 0:
                {
                    if (db.on())
                        db.println(getClass().getName() +
                                   "::update(): " + "DELETED");

                    // The parent removal is skipped when parent or node is null, but the model is
                    // still disposed.
                    if (parent != null && node != null)
                        parent.remove(this);
                    dispose();
                    break;
                }
                case 1:
                {
                    if (db.on())
                        db.println(getClass().getName() +
                                   " update(): " + "CHANGED");
                    // As in the circuit model, the changed flag is set before the refresh.
                    setChanged();
                    updateLocal();
                    break;
                }
                case 2:
                {
                    if (db.on())
                        db.println(getClass().getName() +
                                   " update(): " + "STRUCTURE CHGD");

                    break;
                }
            }
        }
    }

    public void init()
    {
        super.init0();
        dispatcher = node.getDispatcher();
        if (dispatcher != null)
            dispatcher.addObserver(ObjectType.ObjectIpcc, localCCId, this);
    }

    public void delete()
        throws IpccInUse, sellatix.cms.model.NoSuchIpcc
    {
        try
        {
            // Uses the same array layout as setAttributes, holding only the id, which
            // DeleteIpcc.setValue reads from params[0].
            Object[] params = new Object[1];
            params[0] = new Integer(localCCId);
            deleteIpcc.set(params);
            // When the remote delete succeeds, the model leaves its parent and unregisters;
            // xIpccInUse and xNoSuchIpcc become the model's own exception types and leave before
            // the final dispose, so the model stays registered.
            if (parent != null && node != null)
                parent.remove(this);
            dispose();
        }
        catch ( xIpccInUse ipccInUse_ex )
        {
            throw new IpccInUse(AnnotatedException.getString(ipccInUse_ex));
        }
        catch ( xNoSuchIpcc nsi_ex )
        {
            throw new sellatix.cms.model.NoSuchIpcc(AnnotatedException.getString(nsi_ex));
        }
        catch ( UserException fatal_ex )
        {
            SDebug.printStackTrace(fatal_ex);
        }
        dispose();
    }

    public void destroy()
    {
        super.destroy();
    }

    public void dispose()
    {
        if (dispatcher != null)
            dispatcher.deleteObserver(ObjectType.ObjectIpcc, localCCId, this);
        super.dispose();
    }

    protected void printString(SDebug db)
    {

        // A type value of 0 prints SDCC, 1 prints ROUTED, and anything else prints UNKNOWN.
        if (type.value() == 0)
            db.print("Type: SDCC ");
        else if (type.value() == 1)
            db.print("Type: ROUTED ");
        else
            db.print("Type: UNKNOWN ");

        db.println("NbrIdx: "   + neighborIndex     +
                   " IfIdx: "    + ifIndex                 +
                   " LocalCCId: "    + localCCId                 +
                   " RemoteCCId: " + remoteCCId                     );

        db.println("RwAttributes: localIpcc: " + rwAttributes.localIpcc.addr   +
                   " remoteIpcc: "  + rwAttributes.remoteIpcc.addr                    );

        db.println("RwAttributes: LmpHelloParams: "                     +
                   "HelloInterval: "              + rwAttributes.lmpHelloParams.helloInterval              +
                   " OperationalHelloInterval: "  + rwAttributes.lmpHelloParams.operationalHelloInterval   +
                   " HelloDeadInterval: "         + rwAttributes.lmpHelloParams.helloDeadInterval          +
                   " operationalHelloDeadInterval: " + rwAttributes.lmpHelloParams.operationalHelloDeadInterval);

        db.print("RwAttributes: " + "Mtu: "      + rwAttributes.mtu + " crcMode: " );

        // A crcMode value of 0 prints 16BIT, 1 prints 32BIT, and anything else prints UNKNOWN.
        if ( rwAttributes.crcMode.value() == 0)
            db.print("16BIT");
        else if (rwAttributes.crcMode.value() == 1)
            db.print("32BIT");
        else
            db.print("UNKNOWN");

        db.print(" TunnelMode: " );

        // A tunnelMode value of 0 prints DISABLED, 1 prints GRE, and 2 prints IP IN IP.
        if ( rwAttributes.tunnelMode.value() == 0 )
            db.println("DISABLED");
        else if ( rwAttributes.tunnelMode.value() == 1 )
            db.println("GRE");
        else if ( rwAttributes.tunnelMode.value() == 2 )
            db.println("IP IN IP");

        printObservers();
    }

    /**
     * Read-only helper whose value is the node's current record for localCCId; updateLocal casts
     * the result to sIpcc.
     */
    private class IpccInfo extends NonCachedValue
    {
        public IpccInfo(sellatix.cms.model.NodeModelDelegate node_model, String debug_name)
        {
            super(node_model, debug_name);
        }
        protected Object getValue()
            throws UserException
        {
            Object ret = null;
            ret = node.getIorRepository().getIpccsRef().get(localCCId);
            return ret;
        }
        /**
         * Returns the IpccModel that owns this helper.
         */
        public Object outer()
        {
            return IpccModel.this;
        }
    }
    /**
     * Write-only helper whose setValue expects the [Integer localCCId, sIpccRw] array that
     * setAttributes builds.
     */
    private class Attributes extends NonCachedValue
    {
        public Attributes(sellatix.cms.model.NodeModelDelegate node_model, String debug_name)
        {
            super(node_model, debug_name);
        }
        protected void setValue(Object new_value)
            throws UserException
        {
            Object[] params = (Object[])new_value;
            // This local Integer shadows the outer field, so the id from the array is the one
            // passed to the node.
            Integer localCCId = (Integer)params[0];
            node.getIorRepository().getIpccsRef().setAttributes(localCCId.intValue(), (sIpccRw)params[1]);
        }
        public Object outer()
        {
            return IpccModel.this;
        }
    }
    /**
     * Write-only helper that deletes on the node the ipcc whose id is in params[0].
     */
    private class DeleteIpcc extends NonCachedValue
    {
        public DeleteIpcc(sellatix.cms.model.NodeModelDelegate node_model, String debug_name)
        {
            super(node_model, debug_name);
        }
        protected void setValue(Object new_value)
            throws UserException
        {
            Object[] params = (Object[])new_value;
            Integer localCCId = (Integer)params[0];
            node.getIorRepository().getIpccsRef().delete(localCCId.intValue());
        }
        public Object outer()
        {
            return IpccModel.this;
        }
    }
}
