/*
 * Represents one LMP TE link on a node, identified by an integer index, whose attributes are read
 * from and written to the node's LMP manager through the inner Value. init registers the model
 * with the node's event dispatcher under the TE-link-list event type and this index. Update type 0
 * asks the owning LmpTeLinkModels to rescan, and type 1 re-reads the value and marks the model
 * changed. Every getter goes through get(), so each read turns manager errors into LmpException or
 * hands them to the node delegate; dispose undoes the registration.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Lmp.General;
import sellatix.cms.idl.Lmp.eMuxCap;
import sellatix.cms.idl.Lmp.eTELinkOperationalState;
import sellatix.cms.idl.Lmp.sTELinkAttrs;
import sellatix.cms.idl.Lmp.sTELinkResp;
import sellatix.cms.idl.Lmp.xLmpException;
import sellatix.cms.model.event.ObjectMessageInfo;

import java.util.Observable;

import org.omg.CORBA.UserException;

public class LmpTeLinkModel extends Model {
  /**
   * Shared with LmpTeLinkModels; the dispatcher tells observers apart by this type plus an index.
   */
  private static final ObjectType _eventType = ObjectType.ObjectTELinkList;
  private NodeModelDelegate _nmd;
  private LmpTeLinkModels _models;
  private EventDispatcher _dispatcher;
  private Value _value;

  /**
   * Package-private: created by LmpTeLinkModels for each newly seen id. The value name carries the
   * index in hex, so index 26 gives "Lmp::TeLink1a".
   */
  LmpTeLinkModel(NodeModelDelegate nmd, LmpTeLinkModels models, int index) {
    super(nmd.getChildDebug(LmpTeLinkModel.class));
    _nmd = nmd;
    _models = models;
    _dispatcher = null;
    this.index = index;
    this._value = new Value(_nmd, "Lmp::TeLink" + Integer.toHexString(index));
  }

  General getLmpMgrRef() {
    return _nmd.getIorRepository().getLmpMgrRef();
  }

  public INodeModel getNodeModel() {
    return _nmd;
  }

  public void init() {
    // Fetched lazily; if the delegate has no dispatcher, nothing is registered and this model
    // receives no events.
    if (_dispatcher == null) {
      _dispatcher = _nmd.getDispatcher();
    }
    if (_dispatcher != null) {
      _dispatcher.addObserver(_eventType, index, this);
    }
    _value.init();
    if (db.on()) {
      db.println("init(" + this + ")");
    }
    super.init0();
  }

  protected void updateLocal() {
    if (db.on()) {
      db.println("updateLocal(" + this + ")");
    }
    _value.update();
    // setChanged comes before super.updateLocal so the change flag is already set when the base
    // class handles the update.
    setChanged();
    super.updateLocal();
  }

  public void update(Observable observed, Object arg) {
    if (db.on()) {
      db.println("update(" + this + ", arg=" + arg + ", from=" + observed + ")");
    }
    // Messages from other sources or with other payloads are ignored.
    if (!(observed instanceof CmsObservable) || !(arg instanceof ObjectMessageInfo)) {
      return;
    }
    switch (((ObjectMessageInfo) arg).getUpdateType()) {
      // This model is not removed directly: the collection rescans the whole list, and that rescan
      // destroys this model if the manager no longer lists it.
      case 0:
        _models.deleted(this);
        break;
      case 1:
        updateLocal();
        break;
      default:
        break;
    }
  }

  public void dispose() {
    if (_dispatcher != null) {
      _dispatcher.deleteObserver(_eventType, index, this);
      // Clearing the reference makes a second dispose skip deregistration.
      _dispatcher = null;
    }
    _value.dispose();
    if (db.on()) {
      db.println("dispose(" + this + ")");
    }
    super.dispose();
  }

  public void destroy() {
    if (db.on()) {
      db.println("destroy(" + this + ")");
    }
    super.destroy();
  }

  private class Value extends CachedValue {

    public Value(NodeModelDelegate nmd, String name) {
      super(nmd, name);
    }

    protected Object getValue() throws xLmpException {
      return getLmpMgrRef().getTELink(getIndex());
    }

    /**
     * Writes the attributes under this link's index, then calls update so later reads go through a
     * fresh fetch.
     */
    protected void setValue(Object value) throws xLmpException {
      getLmpMgrRef().setTELink(getIndex(), (sTELinkAttrs) value);
      _value.update();
    }

    public Object outer() {
      return LmpTeLinkModel.this;
    }
  }

  /**
   * Shared read path for every getter. xLmpException is caught before the broader UserException so
   * LMP errors become LmpException; any other user exception goes to doUnknown, whose result is
   * thrown.
   */
  private sTELinkResp get() throws LmpException {
    try {
      return (sTELinkResp) this._value.get();
    } catch (xLmpException le) {
      throw new LmpException(le);
    } catch (UserException ue) {
      throw _nmd.doUnknown(db, "get", ue);
    }
  }

  public void set(sTELinkAttrs attrs) throws LmpException {
    try {
      this._value.set(attrs);
    } catch (xLmpException le) {
      throw new LmpException(le);
    } catch (UserException ue) {
      throw _nmd.doUnknown(db, "set", ue);
    }
  }

  public eAdminState getAdminState() throws LmpException {
    // admin_status, remote_ne, rem_un_id and mux_cap sit in the nested attrs, while local_id, dwdm
    // and operational_status are fields of the response itself.
    return get().attrs.admin_status;
  }

  public int getLocalTeLinkId() throws LmpException {
    return get().local_id;
  }

  public sIpAddr getRemoteNodeId() throws LmpException {
    return get().attrs.remote_ne;
  }

  public int getRemoteTeLinkId() throws LmpException {
    return get().attrs.rem_un_id;
  }

  public boolean getDwdm() throws LmpException {
    return get().dwdm;
  }

  public eMuxCap getMuxCap() throws LmpException {
    return get().attrs.mux_cap;
  }

  public eTELinkOperationalState getOperationalState() throws LmpException {
    return get().operational_status;
  }

  public String toString() {
    return ("LmpTeLink#" + index);
  }

}
