/*
 * Gives a per-node view of the LAN RIP configuration and the RIP routing table, both reached
 * through the node's net reference from its IOR repository. getInstance keeps one model per
 * NodeModelDelegate. init registers the model with the node's dispatcher for ObjectSystem events,
 * and update answers update type 1 by updating the cached configuration and notifying observers
 * with CHANGED. dispose unregisters from the dispatcher before disposing the cached value, and
 * destroy then drops the references.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Node.sLanRipConfig;
import sellatix.cms.idl.Node.sRouteEntry;
import sellatix.cms.idl.Node.xInvalidRipCost;
import sellatix.cms.idl.Node.xLanOspfAlreadyRun;
import sellatix.cms.model.event.ObjectMessageInfo;

import java.util.Observable;

import org.omg.CORBA.UserException;

public class LanRipConfigModel extends Model implements ILanRipConfigModel {

    private LanRipConfig lanRipConfig;
    private RipRoutingTable ripRoutingTable;
    private NodeModelDelegate nmd;
    private EventDispatcher dispatcher;

    private static ModelSingletonCollection lanRipConfigModelSingletons;
    
    /**
     * Synchronized, so two callers for the same node cannot both see null and create two models.
     * The collection is fetched by name on first use, and later calls for the same nmd return the
     * stored instance.
     */
    public static synchronized LanRipConfigModel getInstance(NodeModelDelegate nmd) {
        if (lanRipConfigModelSingletons == null)
            lanRipConfigModelSingletons = ModelSingletonCollection.getMSCInstanceByName("LanRipConfigModel");
        
        LanRipConfigModel model = (LanRipConfigModel) lanRipConfigModelSingletons.get(nmd);
        if (model == null) {
            model = new LanRipConfigModel(nmd);
            lanRipConfigModelSingletons.add(nmd, model);
        }
        return model;
    }
    
    /**
     * Private, so instances come only from getInstance. The dispatcher stays null until init, so a
     * model that is never initialised receives no events.
     */
    private LanRipConfigModel(NodeModelDelegate nmd) {
        super(nmd.getChildDebug(LanRipConfigModel.class));
        this.nmd = nmd;
        index = 0;
        lanRipConfig = new LanRipConfig(this.nmd, "LanRipConfigModel.lanRipConfig");
        ripRoutingTable = new RipRoutingTable(this.nmd, "LanRipConfigModel.ripRoutingTable");
        dispatcher = null;
    }

    /**
     * If the node has no dispatcher, the model still initialises but never observes ObjectSystem
     * events.
     */
    public void init() {
        dispatcher = nmd.getDispatcher();
        super.init0();
        if (dispatcher != null) {
            dispatcher.addObserver(ObjectType.ObjectSystem,
                                   1,
                                   this);
        }
    }

    public void dispose() {
        if (db.on) db.println("Enter LanRipConfigModel dispose()");
        // Nulling the dispatcher after deregistering makes a second dispose skip deleteObserver.
        if (dispatcher != null) {
            dispatcher.deleteObserver(ObjectType.ObjectSystem,
                                      1,
                                      this);
            dispatcher = null;
        }
        lanRipConfig.dispose();
        super.dispose();
        if (db.on) db.println("Exit LanRipConfigModel dispose()");
    }

    public void destroy() {
        super.destroy();
        lanRipConfig = null;
        ripRoutingTable = null;
        nmd = null;
    }

    /**
     * Only update type 1 from a CmsObservable triggers updateLocal. Other types are ignored, and
     * other sources are only logged.
     */
    public void update(Observable observable, Object obj) {
        if (observable instanceof CmsObservable) {
            int updateVal = ((ObjectMessageInfo) obj).getUpdateType();
            switch (updateVal) {
                case 1:
                    if (db.on()) {
                        db.println("LanRipConfigModel Making local changes.");
                    }
                    updateLocal();
                    break;
            }
        } else {
            if (db.on()) db.println("LanRipConfigModel update(): Unrecognized Observable = "+observable+", arg = "+obj);
        }
    }

    /**
     * The cached configuration is updated before observers are notified, so observers that read it
     * in response see the result of that step.
     */
    protected void updateLocal() {
        lanRipConfig.update();
        setChanged();
        notifyObservers(ModelUpdateType.CHANGED);
    }

    /**
     * Cached accessor whose reads and writes go straight to lanRipConfig and setLanRipConfig on
     * the net reference.
     */
    class LanRipConfig extends CachedValue {
        public LanRipConfig(NodeModelDelegate nmd, String name) {
            super(nmd, name);
        }
        
        protected void setValue(Object val) throws UserException {
            sLanRipConfig lrc = (sLanRipConfig) val;
            node.getIorRepository().getNodeNetRef().setLanRipConfig(lrc);
        }
        
        protected Object getValue() throws UserException {
            return node.getIorRepository().getNodeNetRef().lanRipConfig();
        }

        public Object outer() {return LanRipConfigModel.this;}
    }

    /**
     * A remote UserException is logged and yields null, so callers must handle a null result.
     */
    public ILanRipConfig getLanRipConfig() {
        try {
            sLanRipConfig lrc = (sLanRipConfig) lanRipConfig.get();
            return LanRipConfigFactory.getILanRipConfig(lrc);
        } catch (UserException ex) {
            db.printStackTrace(ex);
            return null;
        }
    }

    /**
     * The two faults a caller can act on are rethrown as model exceptions wrapping the original.
     * Any other UserException is only logged, and the method then returns normally.
     */
    public void setLanRipConfig(ILanRipConfig config )
        throws LanOspfAlreadyRun, InvalidRipCost { 
        try {
            sLanRipConfig lrc = LanRipConfigFactory.getLanRipConfig(config);
            lanRipConfig.set(lrc);
        } catch (xLanOspfAlreadyRun ex) {
            throw new LanOspfAlreadyRun(ex);
        } catch (xInvalidRipCost ex) {
            throw new InvalidRipCost(ex);
        } catch (UserException ex) {
            db.printStackTrace(ex);
        }
    }

    /**
     * Uncached accessor, so each get reads ripRoutingTable from the net reference again.
     */
    class RipRoutingTable extends NonCachedValue {
        public RipRoutingTable(NodeModelDelegate nmd, String name) {
            super(nmd, name);
        }
        
        protected Object getValue() throws UserException {
            return node.getIorRepository().getNodeNetRef().ripRoutingTable();
        }

        public Object outer() {return LanRipConfigModel.this;}
    }

    /**
     * With debug on, it logs the count and the interface names joined by commas; for example, two
     * entries named a and b print as "a, b". A remote failure returns null.
     */
    public IRouteEntry[] getRipRoutingTable() {
        try {
            sRouteEntry[] val = (sRouteEntry[]) ripRoutingTable.get();
            if (db.on()) {
                db.println("getRipRoutingTable():\n    length = "+val.length);
                String names = "";
                for (int i=0; i < val.length; i++) {
                    if (i > 0) names += ", ";
                    names += val[i].ifName;
                }
                db.println(names);
            }
            return ((val != null) ? RouteEntryFactory.getIRouteEntryArray(val) : null);
        } catch (UserException ex) {
            db.println("Caught UserException in getRipRoutingTable");
            db.printStackTrace(ex);
            return null;
        }
    }
    
    public INodeModel getNodeModel() {
        return nmd;
    }

}
