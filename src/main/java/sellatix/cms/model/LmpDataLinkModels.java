/*
 * Keeps a per-node map from LMP data-link index to a child LmpDataLinkModel, kept in step with the
 * node's LMP manager. init registers for list events and does a first refresh. Each refresh reads
 * the index list through the cached Get helper and diffs it against the map, then destroys dropped
 * children and initializes new ones outside the map lock. Create and delete go straight to the
 * manager through NonCachedValue helpers; the map follows only when an update event or a child's
 * deleted() call triggers another refresh. A failed read is remembered so getDataLinks can retry
 * and report it.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.Lmp.General;
import sellatix.cms.idl.Lmp.sDataLinkAttrs;
import sellatix.cms.idl.Lmp.xLmpException;
import sellatix.cms.model.event.ObjectMessageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Observable;

import org.omg.CORBA.UserException;

/** Model for a collection of NEP LMP data links. */

public class LmpDataLinkModels extends Model {
  private NodeModelDelegate _nmd;
  private EventDispatcher _dispatcher;
  /**
   * Keyed by Integer data-link index with LmpDataLinkModel values; its monitor guards both the map
   * and _getException.
   */
  private HashMap _models;

  private Create _create;
  private Get _get;
  private Delete _delete;
  /**
   * Last exception from reading the index list, or null after a successful read; getDataLinks
   * retries the read while it is set.
   */
  private UserException _getException;

  private static ModelSingletonCollection _singletons;
  private static final ObjectType _eventType = ObjectType.ObjectDataLinkList;

  /** Creates a model for an NEP or PP. */
  private LmpDataLinkModels(NodeModelDelegate nmd) {
    super(nmd.getChildDebug(LmpDataLinkModels.class));
    _nmd = nmd;
    _dispatcher = null;
    _models = new HashMap();

    _create = new Create(_nmd, "Lmp::DataLinkManager::Create");
    _get = new Get(_nmd, "Lmp::DataLinkManager::Get");
    _delete = new Delete(_nmd, "Lmp::DataLinkManager::Delete");
    _getException = null;

    // The inherited index is fixed at 0, so toString always gives "LmpDataLinks#0".
    index = 0;
  }

  General getLmpMgrRef() {
    return _nmd.getIorRepository().getLmpMgrRef();
  }

  /** Returns the NodeModel associated with the model. */
  public INodeModel getNodeModel() {
    return _nmd;
  }

  /** Initializes the model. */
  public void init() {
    // The dispatcher is fetched here because dispose nulls it, so init after dispose registers
    // again; with no dispatcher no events arrive and only explicit calls refresh the list.
    if (null == _dispatcher)
      _dispatcher = _nmd.getDispatcher();
    if (null != _dispatcher)
      _dispatcher.addObserver(_eventType, 0, this);
    // Loads the current link list and creates the child models before the base init runs.
    this.updateLocal();
    if (db.on())
      db.println("init(" + this + ")");
    super.init0();
  }

  /**
   * Diffs the node's current index list against the map. Example: map keys {1,2,3} and indices
   * [2,3,4] leave remain = {1}, which is removed and later destroyed, and diff = {4}, which gets a
   * new model in the map and is later initialized. On an LMP or other user exception the map is
   * left as it was and nothing is destroyed, initialized or announced.
   */
  private void updateCache() {
    ArrayList deleted = new ArrayList();
    ArrayList added = new ArrayList();
    synchronized (_models) {
      try {
        // Forces the cached value to be re-read from the manager before get() returns it.
        _get.update();
        int[] indices = (int[]) _get.get();
        _getException = null;
        // Starts as every known index; each index the node still reports is removed, so whatever
        // is left belongs to links that disappeared.
        HashSet remain = new HashSet(_models.keySet());
        HashSet diff = new HashSet();
        for (int i = 0; i < indices.length; i++) { // added?
          Integer num = new Integer(indices[i]);
          if (!remain.contains(num)) {
            diff.add(num);
          } else
            remain.remove(num);
        }

        StringBuffer sb = null;
        if (db.on()) {
          sb = new StringBuffer();
          sb.append('-');
        }

        Iterator it = remain.iterator(); // deleted?
        while (it.hasNext()) {
          Integer num = (Integer) it.next();
          if (db.on()) {
            sb.append(' ');
            sb.append(num);
          }
          // Removed models are only collected here and are destroyed after the lock is released.
          deleted.add(_models.remove(num));
        }

        if (db.on()) {
          if (sb.length() > 1)
            db.println(sb.toString());
          sb.setLength(0);
          sb.append('+');
        }

        it = diff.iterator();
        while (it.hasNext()) {
          Integer num = (Integer) it.next();
          LmpDataLinkModel model = new LmpDataLinkModel(_nmd, this, num);
          if (db.on()) {
            sb.append(' ');
            sb.append(num);
          }
          added.add(model);
          _models.put(num, model);
        }

        if (db.on()) {
          if (sb.length() > 1)
            db.println(sb.toString());
        }
      } catch (xLmpException e) {
        // Both branches store the exception for getDataLinks; it is cleared only after a later
        // successful read.
        db.println("Failed to get LMP data links: " + e);
        _getException = e;
      } catch (UserException e) {
        db.println("Failed to get LMP data links: " + e);
        _getException = e;
      }
    }

    // Child destroy and init calls run outside the _models lock, deleted models first, then added
    // ones.
    Iterator it = deleted.iterator();
    while (it.hasNext()) {
      LmpDataLinkModel model = (LmpDataLinkModel) it.next();
      model.destroy();
    }

    it = added.iterator();
    while (it.hasNext()) {
      LmpDataLinkModel model = (LmpDataLinkModel) it.next();
      model.init();
    }

    // The list-changed notification is raised only when at least one link was added or removed.
    if (!added.isEmpty() || !deleted.isEmpty()) {
      // setChanged raises the Observable changed flag, without which a following notifyObservers
      // reaches no observer.
      this.setChanged(); // data link list changed.
      super.updateLocal();
    }
  }

  protected void updateLocal() {
    if (db.on())
      db.println("updateLocal(" + this + ")");
    this.updateCache();
  }

  public void update(Observable ob, Object arg) {
    if (db.on())
      db.println("update(" + this + ", arg=" + arg + ", from=" + ob + ")");
    // Only dispatcher messages with update type 2 refresh the list; any other type or source is
    // ignored.
    if (ob instanceof CmsObservable && arg instanceof ObjectMessageInfo) {
      switch (((ObjectMessageInfo) arg).getUpdateType()) {
        case 2:
          updateLocal();
          break;
      }
    }
  }

  /** Disposes of the model. */
  public void dispose() {
    if (null != _dispatcher) {
      _dispatcher.deleteObserver(_eventType, 0, this);
      _dispatcher = null;
    }
    // The map is copied and cleared under the lock, then each child is disposed outside it.
    _get.dispose();
    ArrayList children;
    synchronized (_models) {
      children = new ArrayList(_models.values());
      _models.clear();
    }
    for (Iterator i = children.iterator(); i.hasNext();) {
      ((LmpDataLinkModel) i.next()).dispose();
    }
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

  // General Methods

  /** Creates a data link. */
  public int createDataLink(sDataLinkAttrs attrs)
      throws LmpException, WrongInterfaceType, NoSuchInterface {
    try {
      // Create.getValue wraps the index returned by the manager in an Integer; the local map is
      // not updated here.
      Integer index = (Integer) _create.get(attrs);
      return index.intValue();
    } catch (xLmpException e) {
      // Specific IDL exceptions are caught before UserException so each maps to its own model
      // exception; any other user exception goes to doUnknown.
      throw new LmpException(e);
    } catch (xWrongInterfaceType e) {
      throw new WrongInterfaceType(e);
    } catch (xNoSuchInterface e) {
      throw new NoSuchInterface(e);
    } catch (UserException e) {
      throw NodeModelDelegate.doUnknown(db, "createDataLink", e);
    }
  }

  /** Returns the data link models. */
  public LmpDataLinkModel[] getDataLinks() throws LmpException {
    LmpDataLinkModel[] rc = null;
    synchronized (_models) {
      // A failed earlier read is retried once here; if it fails again the stored exception is
      // rethrown, as LmpException when it is an xLmpException.
      if (_getException != null)
        this.updateCache();
      if (null != _getException) {
        if (_getException instanceof xLmpException)
          throw new LmpException((xLmpException) _getException);
        else
          throw NodeModelDelegate.doUnknown(
              db, "getDataLinks", _getException);
      }

      // A snapshot array in HashMap iteration order, not sorted by index.
      rc = (LmpDataLinkModel[]) _models.values().toArray(new LmpDataLinkModel[_models.size()]);
      if (db.on()) {
        StringBuffer sb = new StringBuffer();
        sb.append('=');
        for (int i = 0; i < rc.length; i++) {
          sb.append(' ');
          sb.append(rc[i].getIndex());
        }
        db.println(sb.toString());
      }
    }
    return rc;
  }

  /** Deletes the specified data link. */
  public void deleteDataLink(int localPortId) throws LmpException {
    try {
      // Runs Delete.setValue against the manager; the local map changes only on a later refresh.
      _delete.set(new Integer(localPortId));
    } catch (xLmpException e) {
      throw new LmpException(e);
    } catch (UserException e) {
      throw NodeModelDelegate.doUnknown(db, "deleteDataLink", e);
    }
  }

  /** Returns true if there is an LMP data link over this port. */
  public boolean isDataLink(int localPortId) throws LmpException {
    boolean rc = false;
    synchronized (_models) {
      // Linear scan of the cached models without refreshing first, so the answer reflects the last
      // successful read.
      Iterator it = _models.values().iterator();
      while (it.hasNext()) {
        LmpDataLinkModel model = (LmpDataLinkModel) it.next();
        if (model.getLocalPortId() == localPortId) {
          rc = true;
          break;
        }
      }
    }
    return rc;
  }

  /** Returns local port IDs that can be used to create data links. */
  public int[] getCandidates() throws LmpException {
    ArrayList localPortIds = new ArrayList(); // list of port numbers for candidates

    // A port qualifies only when it is a client port among the non-protect DWDM entities and no
    // cached data link uses its index as local port id.
    Iterator ports = _nmd.getElementModelsDelegate().getNonProtectDwdmEntities().iterator();

    while (ports.hasNext()) {
      DwdmPortModel portModel = (DwdmPortModel) ports.next();
      int localPortId = portModel.getIndex();
      if (portModel.isClientPort() && !this.isDataLink(localPortId))
        localPortIds.add(new Integer(localPortId));
    }

    // Unboxes the list in the order the ports were visited; the array is empty when no port
    // qualifies.
    int[] rc = new int[localPortIds.size()];
    int i = 0;

    for (Iterator it = localPortIds.iterator(); it.hasNext(); i++)
      rc[i] = ((Integer) it.next()).intValue();

    return rc;
  }

  /** Used by LmpDataLinkModel to tell its owner it has been deleted. */
  void deleted(LmpDataLinkModel model) {
    // Re-reads the whole list instead of removing the model directly, so the map matches what the
    // node reports.
    this.updateCache();
  }

  /** Get or create Model for an NE */
  public static synchronized LmpDataLinkModels getInstance(NodeModelDelegate nmd) {
    // One instance per NodeModelDelegate, held in the collection named "LmpDataLinkModels"; the
    // class-level lock keeps two callers from both constructing one for the same node.
    if (_singletons == null) _singletons = ModelSingletonCollection.getMSCInstanceByName("LmpDataLinkModels");
    LmpDataLinkModels rc = (LmpDataLinkModels) _singletons.get(nmd);
    if (rc == null) {
      rc = new LmpDataLinkModels(nmd);
      _singletons.add(nmd, rc);
    }
    return rc;
  }

  /** Returns the model name. */
  public String toString() {
    return "LmpDataLinks#" + index;
  }

  // Invocation methods

  private class Get extends CachedValue {
    public Get(NodeModelDelegate nmd, String field) {
      super(nmd, field);
    }

    protected Object getValue() throws xLmpException {
      // Returns the manager's int[] of data-link indices, which updateCache casts.
      return getLmpMgrRef().getDataLinks();
    }

    public Object outer() {
      // Each helper's outer returns the owning LmpDataLinkModels instance.
      return LmpDataLinkModels.this;
    }
  }

  private class Create extends NonCachedValue {
    public Create(NodeModelDelegate nmd, String field) {
      super(nmd, field);
    }

    protected Object getValue(Object arg) throws xLmpException, xWrongInterfaceType, xNoSuchInterface {
      int rc = getLmpMgrRef().createDataLink((sDataLinkAttrs) arg);
      return new Integer(rc);
    }

    public Object outer() {
      return LmpDataLinkModels.this;
    }
  }

  private class Delete extends NonCachedValue {
    public Delete(NodeModelDelegate nmd, String field) {
      super(nmd, field);
    }

    protected void setValue(Object arg) throws xLmpException {
      getLmpMgrRef().deleteDataLink(((Integer) arg).intValue());
    }

    public Object outer() {
      return LmpDataLinkModels.this;
    }
  }
}
