/*
 * Builds NetCircuit objects of the subclass that matches a circuit type. Callers can supply
 * attributes with explicit ends, or attributes with a single source element (OCh trail tunnel,
 * OCh-cc, Ethernet and LO tunnel types). Circuits can also be built from models found on a node:
 * circuit models, connection models and VCAT termination models. The model-driven builders derive
 * a CircuitCreatInfo from the model, much of it through NetCircuitManager helpers, choose the
 * subclass by CircuitType predicates, and register the result with the shared NetCircuitManager
 * through insertCircuit. The caller-driven newCircuit overloads do not register. Construction
 * failures are logged when debugging is on and rethrown unchanged.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.CircuitType;
import sellatix.cms.model.ICircuitModel;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOchTrailAditModel;
import sellatix.cms.model.IOchccConnectionModel;
import sellatix.cms.model.IOchncConnectionModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.topo.INetElement;
import sellatix.util.SDebug;

/**
 * A factory for NetCircuits.
 */
public class NetCircuitFactory
{
    /**
     * Shared manager singleton; every model-driven builder inserts its new circuit here, and
     * notifyChanged signals its observers.
     */
    protected final static NetCircuitManager ncm = NetCircuitManager.instance();
    private final static SDebug db = new SDebug("NetCircuitFactory");
    /**
     * Package-wide debug switch; if it or the factory's own switch is on, debug output is enabled.
     */
    private final static SDebug pkgDb = new SDebug("NcpPackage");

    /** 
     * A public mechanism for creating a new circuit with a single end
     */
    public static INetCircuit newCircuit(CircuitCreatInfo circuitAttr,
                                         INetCircuitEnd sink) {

        // Delegates with a null second end, so the one given end becomes the source argument of
        // the two-end overload.
        return newCircuit(circuitAttr, sink, null);
    }

    /**
     * Dispatches on the attribute type: HO and LAP share HoCcatCircuit, and VCAT circuits ignore
     * the sink. A type that matches no predicate yields null.
     */
    public static INetCircuit newCircuit(CircuitCreatInfo circuitAttr,
                                         INetCircuitEnd source,
                                         INetCircuitEnd sink /* Null is OK */)
    {

        NetCircuit newCircuit = null;
        try {
            ICircuitType circuitType = CircuitType.getCircuitType(circuitAttr.type());
            if (circuitType.isHoCircuitType() || circuitType.isLAPCircuitType()) {
                newCircuit = new HoCcatCircuit(circuitAttr, source, sink);
            } else if (circuitType.isLoCircuitType()) {
                newCircuit = new LoCcatCircuit(circuitAttr, source, sink);
            } else if (circuitType.isOchncType()) {
                newCircuit = new OchncCircuit(circuitAttr, source, sink);
            } else if (circuitType.isOchccCircuitType()) {
                newCircuit = new OchccCircuit(circuitAttr, source, sink);
            } else if (circuitType.isVcatCircuitType()) {
                newCircuit = new NetVcatCircuit(circuitAttr, source);
            }
        } catch (RuntimeException rex) {
            if (dbgOn()) debug("Warning! unable to create circuit");
            throw rex;
        }

        return newCircuit;
    }

    /**
     * OCh trail tunnel and OCh-cc types are built straight from the source element. Otherwise only
     * Ethernet and LO tunnel circuits are accepted, with HO types rewritten to Ethernet, and they
     * must be bidirectional or SanityCheckFailed is thrown.
     */
    public static INetCircuit newCircuit(CircuitCreatInfo circuitAttr,
                                         INetElement source)
        throws SanityCheckFailed
    {
        NetCircuit newCircuit = null;
        Object sink = null;
        Object source_adit = null;
        ICircuitType circuitType =
            CircuitType.getCircuitType(circuitAttr.type());
        if (circuitType.isOchTrailTunnelCircuitType()) {
            try {
                newCircuit =
                    new OchncCircuit(circuitAttr, source);
            } catch (RuntimeException rex) {
                if (dbgOn()) debug("Warning! unable to create"+
                                   " OchTrail Tunnel circuit");
                throw rex;
            }
            return newCircuit;

        } else if (circuitType.isOchccCircuitType()) {
            try {
                newCircuit = new OchccCircuit(circuitAttr, source);
            } catch (RuntimeException rex) {
                if (dbgOn()) debug("Warning! unable to create"+
                                   " OchTrail circuit (ITU-T Line Card)");
                throw rex;
            }
            return newCircuit;
        }

        // Copies the caller's attributes so the type and TL1 flag changes below never alter the
        // caller's object; the traffic direction is copied separately on the next line.
        CircuitCreatInfo mutableAttr =
            new CircuitCreatInfo(circuitAttr.type(),
                                 circuitAttr.size(),
                                 circuitAttr.dir(),
                                 circuitAttr.monitor(),
                                 circuitAttr.name(),
                                 circuitAttr.adminState(),
                                 circuitAttr.tl1Compatible(),
                                 circuitAttr.sla());
        /* Keep the traffic direction of the given attributes */
        mutableAttr.setTrafficDir(circuitAttr.getTrafficDir());
        // An HO type is rewritten to Ethernet. For example, an HO request becomes an HoCcatCircuit
        // whose attributes carry the Ethernet type with TL1 compatibility set to false.
        if (circuitType.isHoCircuitType()) {
            circuitType = CircuitType.ETHERNET_TYPE;
            mutableAttr.setType(circuitType.getEnum());
        }
        if ((circuitType.isEthernetCircuitType())
            || (circuitType.isTunnelCircuitType())) {
            if (circuitType.isEthernetCircuitType()) {
                mutableAttr.setTL1Compatible(false);
            }
            // Direction must equal 1; any other value throws SanityCheckFailed naming either
            // Ethernet or LO Tunnel in the message.
            if (mutableAttr.dir() != 1) {
                throw new SanityCheckFailed
                    ((circuitType.isEthernetCircuitType()?
                      "Ethernet ":"LO Tunnel ") + "circuits have to be"+
                     " bidirectional");
            }
            try {
                newCircuit =
                    new HoCcatCircuit(mutableAttr, source);
            } catch (RuntimeException rex) {
                if (dbgOn()) debug("Warning! unable to create circuit");
                throw rex;
            }
        } else {
            // Every type not handled above, such as LO or OCh-nc, is rejected here with
            // SanityCheckFailed.
            throw new SanityCheckFailed("Constructor for Ethernet/LO Tunnel"+
                                        "for the wrong circuit type");
        }

        return newCircuit;
    }

    /**
     * Builds a circuit from a circuit model seen at a node and registers it with the manager.
     */
    public static INetCircuit newCircuitFromCircuitInfo
        (INodeModel nodeModel, /* Some activity on this circuit model */
         ICircuitModel circuitModel)
    {
        NetCircuit newCircuit = null;
            if (dbgOn()) {
                debug("newCircuitFromCircuitInfo() at "+nodeModel.getName());
            }
            CircuitCreatInfo mutableAttr = null;
            // Circuit types 9 and 15 also carry the model's optical channel and optical direction
            // into the attributes; all other types use only type, size and direction.
            if (circuitModel.getType() == 9 ||
                circuitModel.getType() == 15) {
                mutableAttr =
                    new CircuitCreatInfo(circuitModel.getType(),
                                         circuitModel.getSize(),
                                         circuitModel.getDirection(),
                                         circuitModel.getCktOptChannel(), 
                                         circuitModel.getCktOptDir());
            }
            else {
                mutableAttr =
                    new CircuitCreatInfo(circuitModel.getType(),
                                         circuitModel.getSize(),
                                         circuitModel.getDirection());
            }
            // Every circuit built from a circuit model starts with admin state -1, whatever the
            // model holds.
            mutableAttr.setAdminState(-1);
            try {
                ICircuitType circuitType = CircuitType.getCircuitType
                    (mutableAttr.type());
                if (circuitType.isHoCircuitType() || 
                    circuitType.isEthernetCircuitType() ||
                    circuitType.isTunnelCircuitType() ||
                    circuitType.isLAPCircuitType()) {
                    newCircuit = new HoCcatCircuit(mutableAttr,
                                                   nodeModel,
                                                   circuitModel);
                } else if (circuitType.isLoCircuitType()) {
                    newCircuit = new LoCcatCircuit(mutableAttr,
                                                   nodeModel,
                                                   circuitModel);
                } else if (circuitType.isOchncType() || 
                           circuitType.isOchTrailTunnelCircuitType()) {
                    newCircuit = new OchncCircuit(mutableAttr,
                                                  nodeModel,
                                                  circuitModel);
                } else if (circuitType.isOchccCircuitType()) {
                    newCircuit = new OchccCircuit(mutableAttr,
                                                  nodeModel,
                                                  circuitModel);
                } else if (circuitType.isVcatCircuitType()) {
                    newCircuit = new NetVcatCircuit(mutableAttr,
                                                    nodeModel,
                                                    circuitModel);
                }
            } catch (AbstractCmsObjectNotExistException azcnee) {
                if (dbgOn()) {
                    debug("CircuitModel destroyed before we could process it");
                }
                throw azcnee;
            }
            // Registration happens only after construction returns without an exception.
            ncm.insertCircuit(newCircuit, true);
        return newCircuit;
    }

    /**
     * Create a local circuit given some connection model at 
     * the local node.
     */
    public static NetCcatCircuit newCircuitFromConn
        (INetElement srcAid, /* Some activity on this connection model */
         Object connModel)
    {
        NetCcatCircuit newCircuit = null;

        Object tmpConn = null;
        if (dbgOn()) {
            debug("newCircuitFromConn() at "+srcAid.getName());
        }
        CircuitCreatInfo mutableAttr = null;
        // The connection model's kind decides the attributes. OCh-nc takes channel and direction
        // from the model, an OCh trail ADIT takes its channel with direction 0, OCh-cc uses fixed
        // size 31 with the channel of its ADIT, and any other model gets type, size and direction
        // from the manager.
        if (connModel instanceof IOchncConnectionModel) {
            IOchncConnectionModel connm =
                (IOchncConnectionModel)connModel;
            mutableAttr = 
                 new CircuitCreatInfo(ncm.connCircuitType(connModel),
                                      ncm.connCircuitSize(connModel),
                                      ncm.connCircuitDir(connModel),
                                      connm.getOptChannel(), 
                                      connm.getOptDir());
        }
        else if (connModel instanceof IOchTrailAditModel) {
            IOchTrailAditModel connm =
                (IOchTrailAditModel)connModel;
            mutableAttr = 
                new CircuitCreatInfo(ncm.connCircuitType(connModel),
                                     ncm.connCircuitSize(connModel),
                                     ncm.connCircuitDir(connModel),
                                     connm.getOptChannel(), 
                                     0);
        }
        else if (connModel instanceof IOchccConnectionModel) {
            IOchccConnectionModel connm =
                (IOchccConnectionModel)connModel;
            mutableAttr = 
                new CircuitCreatInfo(ncm.connCircuitType(connModel),
                                     31,
                                     ncm.connCircuitDir(connModel),
                                     connm.getAdit().getOptChannel(), 
                                     0);
        }
        else {
            mutableAttr =
                new CircuitCreatInfo(ncm.connCircuitType(connModel),
                                     ncm.connCircuitSize(connModel),
                                     ncm.connCircuitDir(connModel));
        }
        // Admin state and name always come from the manager's reading of the connection, whatever
        // its kind.
        mutableAttr.setAdminState(ncm.connCircuitAdminState(connModel));
        mutableAttr.setName(ncm.connCircuitName(connModel));
        
        ICircuitType circuitType =
            CircuitType.getCircuitType(mutableAttr.type());
        // Now create the actual circuit:
        try {
            // Uses the same type-to-class mapping as newCircuitFromCircuitInfo but has no VCAT
            // branch; each circuit is anchored at srcAid and the connection model.
            if (circuitType.isHoCircuitType() || 
                circuitType.isEthernetCircuitType() ||
                circuitType.isLAPCircuitType() || 
                circuitType.isTunnelCircuitType()) {
                newCircuit = 
                    new HoCcatCircuit(mutableAttr,
                                      srcAid,
                                      connModel);
            } else if (circuitType.isLoCircuitType()) {
                newCircuit =
                   new LoCcatCircuit(mutableAttr,
                                     srcAid,
                                     connModel);
            } else if (circuitType.isOchncType() || 
                       circuitType.isOchTrailTunnelCircuitType()) {
                newCircuit =
                    new OchncCircuit(mutableAttr,
                                     srcAid,
                                     connModel);
            } else if (circuitType.isOchccCircuitType()) {
                newCircuit =
                    new OchccCircuit(mutableAttr,
                                     srcAid,
                                     connModel);
            }
        } catch (AbstractCmsObjectNotExistException azcnee) {
            if (dbgOn()) {
                debug("Connection model destroyed before we could process it");
            }
            throw azcnee;
        }
        ncm.insertCircuit(newCircuit, true);

        return newCircuit;
    }

    /**
     * Create a new circuit when we find a new AOB VCAT terminationModel.
     */
    public static NetVcatCircuit newCircuitFromVcatTerm
        (INetElement source,
         Object vcatTermModel)
    {
        if (dbgOn()) {
            debug("newCircuitFromVcatTerm() at "+source.getName());
        }

        CircuitCreatInfo mutableAttr = 
            new CircuitCreatInfo(ncm.vcatTermCircuitType(vcatTermModel),
                                 ncm.vcatTermCircuitSize(vcatTermModel),
                                 ncm.vcatTermCircuitDir(vcatTermModel));
        // Reading the admin state can find the termination model already gone; that case is logged
        // and rethrown before any circuit is built.
        try {
            mutableAttr.setAdminState
                (ncm.vcatTermCircuitAdminState(vcatTermModel));
        } catch(AbstractCmsObjectNotExistException azcnee) {
            if (dbgOn()) {
                debug("Vcat term model destroyed before we could process it");
            }
            throw azcnee;
        }
        mutableAttr.setName(ncm.vcatTermCircuitName(vcatTermModel));

        ICircuitType circuitType =
            CircuitType.getCircuitType(mutableAttr.type());
        NetVcatCircuit newCircuit = null;
        Object tmpCircuitModel = null;

        // Now create the actual circuit:
        try { 
            newCircuit = new NetVcatCircuit(mutableAttr,
                                            source,
                                            vcatTermModel);
        } catch(AbstractCmsObjectNotExistException azcnee) {
            if (dbgOn()) {
                debug("Vcat term model destroyed before we could process it");
            }
            throw azcnee;
        }

        // A circuit whose reference turns out invalid is discarded: the method returns null and
        // the manager never sees it.
        if (!newCircuit.isCircuitRefValid()) {
            newCircuit = null;
        } else {
            ncm.insertCircuit(newCircuit, true);
        }

        return newCircuit;
    }
    
    /**
     * Notify the observers of the NetCircuitManager
     * of the addition of a new NetCircuit.
     */
    protected static void notifyChanged() {
        // Marks the manager changed and then notifies its observers with ModelUpdateType.ADDED;
        // setChanged is called first so the notification is not skipped.
        if (dbgOn()) {
            debug("notifyChanged(ncMgr)");
        }
        ncm.setChanged();
        ncm.notifyObservers(ModelUpdateType.ADDED);
    }

    protected static boolean pkgDbgOn() {
        return pkgDb.on();
    }

    protected static boolean dbgOn() {
        // True when either the factory's own channel or the package channel is on.
        return (db.on() || pkgDbgOn());
    }

    protected static void debug(String msg) {
        // Always prints through the factory channel, even when only the package switch enabled
        // debugging.
        db.println(msg);
    }

}
