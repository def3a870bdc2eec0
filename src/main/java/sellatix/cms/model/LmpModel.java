package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Lmp.General;
import sellatix.cms.idl.Lmp.eProductConfigOperationalState;
import sellatix.cms.idl.Lmp.eWdmRoleType;
import sellatix.cms.idl.Lmp.sProductConfigAttrs;
import sellatix.cms.idl.Lmp.sProductConfigResp;
import sellatix.cms.idl.Lmp.xLmpException;
import sellatix.cms.model.event.ObjectMessageInfo;

import java.util.Observable;

import org.omg.CORBA.UserException;

/** This class models an HNP's LMP configuration. */
public class LmpModel extends Model {
  private NodeModelDelegate _nmd;
  private EventDispatcher _dispatcher; // used to hook instance into model tree for events
  private Value _value; // GetSet Helper class

  private static ModelSingletonCollection _singletons; // already created models so new
  // ones not created
  private static final ObjectType _eventType = ObjectType.ObjectSystem; // for registering for
  // notification events

  /** Creates a model for an NE or PP. */
  private LmpModel(NodeModelDelegate nmd) {
    super(nmd.getChildDebug(LmpModel.class));
    _nmd = nmd;
    _dispatcher = null;
    index = 0;

    _value = new Value(_nmd, "Lmp::General");
  }

  /** Returns the Lmp::General reference. */
  General getLmpMgrRef() {
    return _nmd.getIorRepository().getLmpMgrRef();
  }

  /** Returns the NodeModel associated with the model. */
  public INodeModel getNodeModel() {
    return _nmd;
  }

  /** Initializes the model. */
  public void init() {
    if (null == _dispatcher)
      _dispatcher = _nmd.getDispatcher();
    if (null != _dispatcher)
      _dispatcher.addObserver(_eventType, 7, this);

    _value.init();
    if (db.on())
      db.println("init(" + this + ")");
    super.init0();
  }

  /** Invoked when the model needs to be refreshed. */
  protected void updateLocal() {
    if (db.on())
      db.println("updateLocal(" + this + ")");
    _value.update();
    // Marked changed unconditionally, so observers are notified even if the fetched config is the
    // same as before.
    this.setChanged();
    super.updateLocal();
  }

  /** Invoked when an Observed object notifies of a changed. */
  public void update(Observable ob, Object arg) {
    if (db.on())
      db.println("update(" + this + ", arg=" + arg + ", from=" + ob + ")");
    if (ob instanceof CmsObservable && arg instanceof ObjectMessageInfo) {
      // Only update type 1 of the system event triggers a refresh.
      switch (((ObjectMessageInfo) arg).getUpdateType()) {
        case 1:
          updateLocal();
          break;
      }
    }
  }

  /** Disposes of the model. */
  public void dispose() {
    if (null != _dispatcher) {
      _dispatcher.deleteObserver(_eventType, 7, this);
      _dispatcher = null;
    }
    _value.dispose();
    if (db.on())
      db.println("dispose(" + this + ")");
    super.dispose();
  }

  /** Destroys the model and any children. */
  public void destroy() {
    if (db.on())
      db.println("destroy(" + this + ")");
    super.destroy();
  }

  /** Invocation method that just gets the sProductConfigResp. */
  private sProductConfigResp get() throws LmpException {
    try {
      return (sProductConfigResp) _value.get();
    } catch (xLmpException e) {
      throw new LmpException(e);
    } catch (UserException e) {
      throw NodeModelDelegate.doUnknown(db, "get", e);
    }
  }

  /** Invocation method that just sets the sProductConfigAttrs. */
  public void set(sProductConfigAttrs attrs) throws LmpException {
    try {
      _value.set(attrs);
    } catch (xLmpException e) {
      throw new LmpException(e);
    } catch (UserException e) {
      throw NodeModelDelegate.doUnknown(db, "set", e);
    }
  }

  /** Returns true if LMP is enabled. */
  public boolean isEnabled() throws LmpException {
    return (this.get()).attrs.enabled;
  }

  /** Returns true if the node is WDM. */
  public boolean isWdm() throws LmpException {
    return (this.get()).attrs.wdm;
  }

  /** Returns the WDM role. */
  public eWdmRoleType getWdmRole() throws LmpException {
    return (this.get()).attrs.wdm_role;
  }

  /** Returns the local node id. */
  public sIpAddr getLocalNodeId() throws LmpException {
    return (this.get()).attrs.node_id;
  }

  /** Returns the operational state. */
  public eProductConfigOperationalState getOperationalState() throws LmpException {
    return (this.get()).operational_status;
  }

  /** Get or create Model for an NE */
  public static synchronized LmpModel getInstance(NodeModelDelegate nmd) {
    if (_singletons == null)
      _singletons = ModelSingletonCollection.getMSCInstanceByName("LmpModel");
    LmpModel rc = (LmpModel) _singletons.get(nmd);
    if (rc == null) {
      rc = new LmpModel(nmd);
      _singletons.add(nmd, rc);
    }
    return rc;
  }

  /** Returns the model name. */
  public String toString() {
    return "Lmp#" + index;
  }

  /** Inner class used to invoke getProductConfig. */
  private class Value extends CachedValue {
    public Value(NodeModelDelegate nmd, String field) {
      super(nmd, field);
    }

    protected Object getValue() throws xLmpException {
      return getLmpMgrRef().getProductConfig();
    }

    protected void setValue(Object arg) throws xLmpException {
      getLmpMgrRef().setProductConfig((sProductConfigAttrs) arg);
      // Fetches the config again right after the write, so the cache never keeps the values from
      // before the set.
      _value.update();
    }

    public Object outer() {
      return LmpModel.this;
    }
  }
}
