package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Epos.sSpanningTreeAdminInfo;
import sellatix.cms.idl.Epos.sSpanningTreeInfo;
import sellatix.cms.idl.Epos.xNoSuchSpanningTree;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;

import java.util.Observable;

import org.omg.CORBA.UserException;
import sellatix.cms.idl.Event.eUpdateType;

/**
 * Model for one spanning tree, keyed by index. It reads the full info without caching and keeps
 * the writable admin settings cached. It listens to the NE dispatcher for updates to its own tree.
 */
public class SpanningTreeModel
    extends Model {

  private NodeModelDelegate nmd;

  /**
   * A cached-valued reference to a struct containing the writeable
   * spanning tree administrative attributes.
   */
  private SpanningTreeAdminInfo adminInfo;

  /**
   * A non-cached value reference to a struct containing all of the
   * spanning tree attributes.
   */
  private SpanningTreeInfo info;

  /**
   * A reference to the NE's event dispatcher.
   */
  private EventDispatcher dispatcher;

  public SpanningTreeModel(NodeModelDelegate nd, short index) {
    super(
        nd.getChildDebug(SpanningTreeModel.class));
    this.nmd = nd;
    // The short index is converted through ushortToInt, so negative shorts become 32768 to 65535.
    // It is narrowed back to short for every remote call.
    this.index = OspfLanConfigFactory.ushortToInt(index);
    info = new SpanningTreeInfo(nd, "SpanningTreeModel::info");
    adminInfo = new SpanningTreeAdminInfo(nd, "SpanningTreeModel::adminInfo");
    dispatcher = null;
  }

  public INodeModel getNodeModel() {
    return getNodeModelDelegate();
  }

  public NodeModelDelegate getNodeModelDelegate() {
    return nmd;
  }

  public void init() {
    super.init0();

    if (db.on()) db.println("SpanningTree::init()");

    //Observe the spanning tree events.

    // get the dispatcher to register our models
    dispatcher = getNodeModelDelegate().getDispatcher();
    // register as observer on the dispatcher
    if (dispatcher != null) {
      // Registration is skipped when there is no dispatcher. dispose then also skips
      // deregistration, because it tests the same field.
      dispatcher.addObserver(ObjectType.ObjectSpanningTree,
                             index, this);
    }
  }

  /**
   * @see Model#dispose()
   */
  public void dispose() {
    // removes observer from the dispatcher
    if (dispatcher != null) {
      dispatcher.deleteObserver(ObjectType.ObjectSpanningTree,index, this);
    }

    super.dispose();
  }

  public void destroy() {
    if (db.on()) db.println("SpanningTree::destroy()");
    super.destroy();
  }

  /**
   * When the tree no longer exists, this throws IllegalArgumentException. Other user exceptions
   * are printed and null is returned, so callers must handle null.
   */
  public sSpanningTreeInfo getSpanningTreeInfo() throws IllegalArgumentException {
    if (db.on()) db.println("SpanningTree::getSpanningTreeInfo()");
    try {
      return (sSpanningTreeInfo) info.get();
    } catch (xNoSuchSpanningTree ex) {
      //The object has been deleted out from underneath us!
      throw new IllegalArgumentException(
          "Attempted to access a non-existent spanning tree [ SpanningTreeModel.getSpanningTreeInfo(" +
          index + ", ...) ].");
    } catch (UserException ue) {
      db.printStackTrace(ue);
    }

    return null;
  }

  public sSpanningTreeAdminInfo getSpanningTreeAdminInfo() throws IllegalArgumentException {
    if (db.on()) db.println("SpanningTree::getSpanningTreeAdminInfo()");
    try {
      return (sSpanningTreeAdminInfo) adminInfo.get();
    } catch (xNoSuchSpanningTree ex) {
      //The object has been deleted out from underneath us!
      throw new IllegalArgumentException(
          "Attempted to access a non-existent spanning tree [ SpanningTreeModel.getSpanningTreeAdminInfo(" +
          index + ", ...) ].");
    } catch (UserException ue) {
      db.printStackTrace(ue);
    }

    return null;
  }

  /**
   * Any UserException other than no-such-tree is printed and rethrown as NodeModelDelegate.doUnknown
   * gives it, so the caller is told the write failed.
   */
  public void setSpanningTreeAdminInfo(sSpanningTreeAdminInfo info) throws
      IllegalArgumentException {
    if (db.on()) db.println("SpanningTree::setSpanningTreeAdminInfo()");
    try {
      adminInfo.set(info);
    } catch (xNoSuchSpanningTree ex) {
      //The object has been deleted out from underneath us!
      throw new IllegalArgumentException(
          "Attempted to access a non-existent spanning tree [ SpanningTreeModel.setSpanningTreeAdminInfo(" +
          index + ", ...) ].");
    } catch (UserException ue) {
      db.printStackTrace(ue);
      throw NodeModelDelegate.doUnknown(db, "setSpanningTreeAdminInfo", ue);
    }
  }

  public EtherLineModel[] getEtherLineModel() {
    if (db.on()) db.println("SpanningTree::getEtherLineModel()");
    return null;
  }

  class SpanningTreeInfo
      extends NonCachedValue {

    public SpanningTreeInfo(NodeModelDelegate nd, String desc) {
      super(nd, desc);
    }

    protected Object getValue() throws UserException {
      return node.getIorRepository().getEtherBridgeRef().getSpanningTreeInfo(
          (short) index);
    }

    public Object outer() {
      return SpanningTreeModel.this;
    }
  }

  class SpanningTreeAdminInfo
      extends CachedValue {

    public SpanningTreeAdminInfo(NodeModelDelegate nd, String desc) {
      super(nd, desc);
    }

    protected void setValue(Object o) throws UserException {
      node.getIorRepository().getEtherBridgeRef().setSpanningTreeAdminInfo(
          (short) index, (sSpanningTreeAdminInfo) o);
    }

    protected Object getValue() throws UserException {
      return node.getIorRepository().getEtherBridgeRef().getSpanningTreeAdminInfo(
          (short) index);
    }

    /**
     * Copies the four admin fields into a new struct, so edits to the returned value do not change
     * the cached one.
     */
    protected Object cloneValue() {
      sSpanningTreeAdminInfo orig = (sSpanningTreeAdminInfo) value;
      return new sSpanningTreeAdminInfo(
          orig.priority,
          orig.bridgeMaxAge,
          orig.bridgeHelloTime,
          orig.bridgeForwardDelay);
    }

    public Object outer() {
      return SpanningTreeModel.this;
    }
  }

  /**
   * This is the SpanningTreeModel's update callback implementation.
   * On deletion the spanning tree is removed from the EtherBridgeModel
   * and destroyed; on change the admin info is refreshed and this
   * model's observers are notified.
   */
  public void update(Observable o, Object arg) {
    if (db.on()) db.println("SpanningTree::update()");
    if (o instanceof CmsObservable) {
      // The arg must be an IObjectMessageInfo here, or the cast throws. Its update type also
      // indexes the enum strings array in the debug print.
      int updateType = ( (IObjectMessageInfo) arg).getUpdateType();

      if (db.on()) {
        db.println("update(): this=" + this.toString() +
                   ", From=" +
                   o +
                   ", arg=" +
                   EnumStrings.getStrings(
            eUpdateType.class)[updateType]);
      }

      switch (updateType) {
        case 0:
          if (db.on()) db.println("Object deleted.");
          ( (EtherBridgeModel) nmd.getEtherBridgeModel()).removeSpanningTree(
              this);
          destroy();
          break;
        case 1:
          if (db.on()) db.println("Making local changes.");
          // Only the cached admin info is refreshed, because the full info is always fetched
          // fresh.
          adminInfo.update();
          //Notify our observers.
          setChanged();
          notifyObservers(ModelUpdateType.CHANGED);
          break;
      }

    } else {
      if (db.on()) {
        db.println("update(): Unrecognized Observable = " +
                   o + ", arg = " + arg);
      }
    }
  }

}
