package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Epos.xNoSuchVlan;
import sellatix.cms.idl.Vlan.sVlanInfo;
import sellatix.cms.model.event.IObjectMessageInfo;

import java.util.Observable;

import org.omg.CORBA.UserException;

/**
 *  I represent a Vlan in the client, backed up by a remote EtherBridge Vlan object.
 *
 */
public class VlanModel extends Model implements IVlanModel
{
  /**
   * Cached, read-only view of the remote name of this vlan, fetched from the EtherBridge by
   * vlanId.
   */
  private class VlanName extends CachedValue {

    public VlanName(NodeModelDelegate nmd, String tag) {
      super(nmd, tag);
    }

    /**
     * Writes are ignored, so the name can only change through the remote side or
     * setValueExternally.
     */
    protected void setValue(Object val) throws UserException {
      // this is read only
    }

    protected Object getValue() throws UserException {
      return node.getIorRepository().getEtherBridgeRef().getVlanName(VlanModel.this.vlanId);
    }

	public Object outer() {
		return VlanModel.this;
	}
  }

  /**
   * Cached, read-only flag telling whether the remote EtherBridge reports this vlan as in use.
   */
  private class VlanInUse extends CachedValue {

    public VlanInUse(NodeModelDelegate nmd, String tag) {
      super(nmd, tag);
    }

    protected void setValue(Object val) throws UserException {
      // this is read only
    }

    protected Object getValue() throws UserException {
      return new Boolean(node.getIorRepository().getEtherBridgeRef().isVlanInUse(VlanModel.this.vlanId));
    }

	public Object outer() {
		return VlanModel.this;
	}
  }

  /**
   * Write-only action: calling set with any value deletes the remote vlan, and nothing is cached.
   */
  private class VlanDelete extends NonCachedValue {

    public VlanDelete(NodeModelDelegate nmd, String tag) {
      super(nmd, tag);
    }

    /**
     * The argument is ignored; only vlanId picks which vlan is deleted.
     */
    protected void setValue(Object val) throws UserException {
      node.getIorRepository().getEtherBridgeRef().deleteVlan(VlanModel.this.vlanId);
    }

	public Object outer() {
		return VlanModel.this;
	}
  }

  short vlanId;
                                           // cached values
  VlanName vlanName;
  VlanInUse vlanInUse;
  VlanDelete vlanDelete;
  private NodeModelDelegate nmd;           // node model
  VlanInfo vlanInfo;

  Short key;

  private EventDispatcher dispatcher;
  private String myString;

  /**
   * I construct an IVlanModel bound to a node model.
   *
   * @param nmd the NodeModelDelegate
   * @param vlanId the VLAN identifier.
   *
   */
  public VlanModel(NodeModelDelegate nmd, short vlanId)
  {
    super(nmd.getChildDebug(VlanModel.class));
    
    this.nmd = nmd;
    this.vlanId = vlanId;
    // The inherited index is kept equal to the vlan id.
    index = vlanId;
    vlanName = new VlanName(nmd, "VlanModel::vlanName");
    vlanInUse = new VlanInUse(nmd, "VlanModel::vlanInUse");
    vlanDelete = new VlanDelete(nmd, "VlanModel::vlanDelete");
    dispatcher = null;
    myString = null;
  }

  /**
   * Creates a VlanModel with the given vlanId and an already known name.
   *
   * @param vlanName The name of the vlan.
   */
  public VlanModel(NodeModelDelegate nmd, short vlanId, String vlanName)
  {
    // Seeds the name cache so a known name needs no remote call.
    this(nmd, vlanId);
    this.vlanName.setValueExternally(vlanName);
  }

  /**
   * I return my node model.
   *
   * @return the INodeModel.
   */
  public INodeModel getNodeModel()
  {
	return getNodeModelDelegate();
  }

  public NodeModelDelegate getNodeModelDelegate() {
	return nmd;
  }

  /**
   * I initialize myself:  I set up my event dispatcher and other
   *  stuff.
   */
  public void init()
  {
    super.init0();

    if(db.on()) {
      db.println("VlanModel::init()");
    }

    // The dispatcher may be null; the model then gets no remote delete or change events, and
    // dispose skips the removal.
    dispatcher = getNodeModelDelegate().getDispatcher();
    if(dispatcher != null) {
      dispatcher.addObserver(ObjectType.ObjectVlan, vlanId, this);
    }
    // key is set only here, so it stays null until init has run.
    key = new Short(getId());
  }

  /**
   * I clean up my observer.
   */
  public void dispose()
  {
    if(dispatcher != null) {
      dispatcher.deleteObserver(ObjectType.ObjectVlan, vlanId, this);
    }
    // Clears the cached description so a later toString rebuilds it.
    myString = null;
    super.dispose();
  }

  /**
   * I destroy my VlanModel.
   *
   */
  public void destroy()
  {

	if(db.on()) {
	  db.println("VlanModel::destroy()");
	}

	super.destroy();
  }

  /**
   * I represent the VLAN Model index.
   *
   * @return the local VLAN ID.
   */
  public short getId()
  {
    if(db.on()) {
      db.println("VlanModel::getId()");
    }
    return vlanId;
  }

  /**
   * I represent the string name given to a Vlan.
   *
   * @return the local VLAN name.
   *
   * @exception AbstractCmsIOException
   * @exception IllegalArgumentException
   */
  public String getName() throws AbstractCmsIOException, IllegalArgumentException
  {
    if(db.on()) {
      db.println("VlanModel::getName()");
    }

    String s = null;
    try {
      // A missing vlan becomes IllegalArgumentException; other remote errors are logged and yield
      // null.
      s = (String) vlanName.get();
    } catch(xNoSuchVlan esnv) {
      throw new
        IllegalArgumentException("Attempted to access a non-existent vlan"
        + " [ VlanModel.getName(" + vlanId + ", ...) ].");
    } catch(UserException ue) {
      db.printStackTrace(ue);
      return null;
    }
    return s;
  }

  /**
   * I tell whether the VLAN is in use.
   *
   * @return true if the VLAN is in use (equipped), false
   *              if the VLAN is unused (unequipped).
   * @exception AbstractCmsIOException
   */
  public boolean inUse() throws AbstractCmsIOException
  {
    if(db.on()){
      db.println("VlanModel::inUse()");
    }

    boolean b = false;
    try {
      // Any remote error other than the IO exception yields false, so false can also mean
      // "unknown".
      b = ((Boolean)vlanInUse.get()).booleanValue();
    } catch(UserException ue) {
      db.printStackTrace(ue);
    }
    return b;
  }

  /**
   * I remove the Vlan object on a remote node.
   *
   * @exception AbstractCmsIOException
   * @exception IllegalArgumentException
   */
  public void delete() throws AbstractCmsIOException, IllegalArgumentException
  {
    try {
      // xNoSuchVlan becomes IllegalArgumentException; other remote errors are only logged, so the
      // caller cannot tell that the delete failed.
      vlanDelete.set(null);
    } catch(xNoSuchVlan esnv) {
      throw new
        IllegalArgumentException("Attempted to access a non-existent vlan"
        + " [ VlanModel.delete(" + vlanId + ", ...) ].");
    } catch(UserException ue) {
      db.printStackTrace(ue);
    }
  }

  /**
   * I describe VlanModel for humans.
   *
   * @return A String, the descriptive name.
   */
  public String toString()
  {
    // The text is cached only once the name is read; on failure the fallback is returned without
    // being cached, so a later call retries.
    if(myString == null) {
      try {
        myString = "Vlan[" + getName() + "]";
      } catch(Exception e) {  // could be illegal argument exception, cms IO exception
        return "Vlan[deleted/inaccessible]";
      }
    }
    return myString;
  }

  /**
   * I test for equality of VlanModel's.
   *
   * @return true when the obj is a VlanModel with the same vlanId.
   */
  public boolean equals(Object obj)
  {
    // Equality accepts a VlanModel, a vlan name String or an sVlanInfo, so it is not symmetric
    // with those types.
    if (obj instanceof VlanModel) {
      return (((VlanModel) obj).getId() == getId());
    } else if (obj instanceof String) {
      // Comparing with a String calls getName, which may go to the remote node and may throw
      // IllegalArgumentException.
      return ((String) obj).equals(getName());
    } else if (obj instanceof sVlanInfo) {
      return ((sVlanInfo) obj).vlanId == getId();
    } else {
      return super.equals(obj);
    }
  }

  /**
   * I represent the integer hash code of the vlanId for this VlanModel.
   *
   * @return the hashCode for the vlanId.
   */
  public int hashCode()
  {
    // The vlan id alone keeps this consistent with id-based equality; String matches on name will
    // not share hash buckets.
    return (int) vlanId;
  }

  /**
   * I supply the VlanInfo object for this Vlan, created lazily.
   */
  public IVlanInfo getVlanInfo() {
    // Built once from the current name; a change event resets it to null so it is rebuilt.
    if (vlanInfo == null) vlanInfo = new VlanInfo(getId(), getName());
    return vlanInfo;
  }

  /**
   * I receive an update from my CmsObservable.
   *
   * @param o The Observable
   * @param arg  an IObjectMessageInfo
   */
  public void update(Observable o, Object arg)
  {
    if(db.on()) {
      db.println("VlanModel::update()");
    }

    if(o instanceof CmsObservable) {

      // The cast assumes any CmsObservable sends an IObjectMessageInfo; another argument type
      // throws ClassCastException.
      IObjectMessageInfo umi = (IObjectMessageInfo) arg;
      switch(umi.getUpdateType())
      {
        case 0: // deleted
          if(db.on()){
            db.println("Object deleted.");
          }
	      // The vlan is removed from the EtherBridge model before destroy.
	      nmd.getEtherBridgeModel().removeVlan(this);
          destroy();
          break;

        case 1: // changed
          if(db.on()){
            db.println("Making local changes.");
          }
          // Refreshes both cached values and drops vlanInfo before notifying, so observers read
          // fresh data.
          vlanName.update();
          vlanInUse.update();
          vlanInfo = null;
          myString = null;
          setChanged();
          notifyObservers(ModelUpdateType.CHANGED);
          break;

        default:
          // nothing to do
          break;
      }
    } else {
      if(db.on()) {
        db.println("update(): Unrecognized Observable = " + o + ", arg = " + arg);
      }
    }
  }
}
