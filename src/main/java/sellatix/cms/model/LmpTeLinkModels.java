/*
 * Keeps, for each node delegate, one collection of LmpTeLinkModel children keyed by TE link id.
 * updateCache fetches the id list from the LMP manager and diffs it against the map under the
 * map's lock, removing vanished ids and creating models for new ones. After the lock is released
 * it destroys removed children, initializes new ones and signals observers only when something
 * changed. Rescans run at init, on update type 2 events, and when a child reports its own
 * deletion. createTeLink and deleteTeLink only call the manager, so the map reflects them only
 * after the next rescan.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Lmp.General;
import sellatix.cms.idl.Lmp.sTELinkAttrs;
import sellatix.cms.idl.Lmp.xLmpException;
import sellatix.cms.model.event.ObjectMessageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Observable;

import org.omg.CORBA.UserException;

public class LmpTeLinkModels extends Model {

  /**
   * One registry shared by all nodes, looked up by name on first use in getInstance.
   */
  private static ModelSingletonCollection _singletons;
  private static final ObjectType _eventType = ObjectType.ObjectTELinkList;
  private NodeModelDelegate _nmd;
  private EventDispatcher _dispatcher;
  /**
   * Integer id to LmpTeLinkModel; every access synchronizes on the map itself.
   */
  private HashMap _models;
  private Create _create;
  private Get _get;
  private Delete _delete;
  /**
   * Failure from the last id-list fetch, or null after a successful one; getTeLinks uses it to
   * decide whether to retry.
   */
  private UserException _getException;

  /**
   * Private: callers obtain instances through getInstance.
   */
  private LmpTeLinkModels(NodeModelDelegate nmd) {
    super(nmd.getChildDebug(LmpTeLinkModels.class));
    _nmd = nmd;
    _dispatcher = null;
    _models = new HashMap();
    _create = new Create(_nmd, "Lmp::TeLinkManager::Create");
    _get = new Get(_nmd, "Lmp::TeLinkManager::Get");
    _delete = new Delete(_nmd, "Lmp::TeLinkManager::Delete");
    _getException = null;
    index = 0;
  }

  General getLmpMgrRef() {
    return _nmd.getIorRepository().getLmpMgrRef();
  }

  public INodeModel getNodeModel() {
    return _nmd;
  }

  public void init() {
    if (_dispatcher == null) {
      _dispatcher = _nmd.getDispatcher();
    }
    if (_dispatcher != null) {
      // The collection listens under index 0, while each child registers under its own id.
      _dispatcher.addObserver(_eventType, 0, this);
    }
    // The initial scan fills the map before super.init0 runs.
    updateLocal();
    if (db.on()) {
      db.println("init(" + this + ")");
    }
    super.init0();
  }

  private void updateCache() {
    ArrayList deleted = new ArrayList();
    ArrayList added = new ArrayList();
    synchronized (_models) {
      try {
        _get.update();
        int[] ids = (int[]) _get.get();
        // Cleared only after the fetch and cast succeed.
        _getException = null;
        // Starts with every known id; each fetched id is struck off, leaving only ids the manager
        // no longer lists. Example: known {1,2,3}, fetched [2,3,4] gives missing {1} and updated
        // {4}, while 2 and 3 keep their existing models.
        HashSet missing = new HashSet(_models.keySet());
        HashSet updated = new HashSet();
        for (int i = 0; i < ids.length; i++) {
          Integer key = new Integer(ids[i]);
          if (missing.contains(key)) {
            missing.remove(key);
            continue;
          }
          updated.add(key);
        }
        StringBuffer sb = null;
        // sb is only allocated when logging is on, and every later use checks db.on() again.
        if (db.on()) {
          sb = new StringBuffer();
          sb.append('-');
        }
        for (Iterator i = missing.iterator(); i.hasNext();) {
          Integer id = (Integer) i.next();
          if (db.on()) {
            sb.append(' ');
            sb.append(id);
          }
          deleted.add(_models.remove(id));
        }
        if (db.on()) {
          // A length above 1 means at least one id follows the '-' prefix.
          if (sb.length() > 1) {
            db.println(sb.toString());
          }
          sb.setLength(0);
          sb.append('+');
        }
        for (Iterator i = updated.iterator(); i.hasNext();) {
          Integer id = (Integer) i.next();
          // The new child is not initialized here; init runs after the lock is released.
          LmpTeLinkModel um = new LmpTeLinkModel(_nmd, this, id.intValue());
          if (db.on()) {
            sb.append(' ');
            sb.append(id);
          }
          added.add(um);
          _models.put(id, um);
        }
        if (db.on() && sb.length() > 1) {
          db.println(sb.toString());
        }
      } catch (xLmpException le) {
        db.println("Failed to get LMP TE links: " + le);
        _getException = le;
      } catch (UserException ue) {
        db.println("Failed to get LMP TE links: " + ue);
        _getException = ue;
      }
    }
    // Destroy and init run after the synchronized block, so the map lock is not held during child
    // teardown and registration.
    for (Iterator i = deleted.iterator(); i.hasNext();) {
      ((LmpTeLinkModel) i.next()).destroy();
    }
    for (Iterator i = added.iterator(); i.hasNext();) {
      ((LmpTeLinkModel) i.next()).init();
    }
    // Additions and removals both signal observers here; a scan that changed nothing does not
    // call setChanged.
    if (!added.isEmpty() || !deleted.isEmpty()) {
      setChanged();
      super.updateLocal();
    }
  }

  protected void updateLocal() {
    if (db.on()) {
      db.println("updateLocal(" + this + ")");
    }
    updateCache();
  }

  public void update(Observable observed, Object arg) {
    if (db.on()) {
      db.println("update(" + this + ", arg=" + arg + ", from=" + observed + ")");
    }
    if (!(observed instanceof CmsObservable) || !(arg instanceof ObjectMessageInfo)) {
      return;
    }
    switch (((ObjectMessageInfo) arg).getUpdateType()) {
      // Only update type 2 starts a rescan; other types are ignored by the collection.
      case 2:
        updateLocal();
        break;
      default:
        break;
    }
  }

  public void dispose() {
    if (_dispatcher != null) {
      _dispatcher.deleteObserver(_eventType, 0, this);
      _dispatcher = null;
    }
    _get.dispose();
    ArrayList children;
    synchronized (_models) {
      // Children are copied and the map cleared under the lock, then disposed after it is
      // released.
      children = new ArrayList(_models.values());
      _models.clear();
    }
    for (Iterator i = children.iterator(); i.hasNext();) {
      ((LmpTeLinkModel) i.next()).dispose();
    }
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

  private class Create extends NonCachedValue {

    public Create(NodeModelDelegate nmd, String name) {
      super(nmd, name);
    }

    /**
     * Takes the attributes passed to get and returns the id the manager assigns, boxed as an
     * Integer.
     */
    protected Object getValue(Object value) throws xLmpException {
      return new Integer(getLmpMgrRef().createTELink((sTELinkAttrs) value));
    }

    public Object outer() {
      return LmpTeLinkModels.this;
    }
  }

  /**
   * Returns the new id, but the map gains the model only on the next rescan.
   */
  public int createTeLink(sTELinkAttrs attrs) throws LmpException {
    try {
      return ((Integer) _create.get(attrs)).intValue();
    } catch (xLmpException le) {
      throw new LmpException(le);
    } catch (UserException ue) {
      throw _nmd.doUnknown(db, "createTeLink", ue);
    }
  }

  private class Get extends CachedValue {

    public Get(NodeModelDelegate nmd, String name) {
      super(nmd, name);
    }

    protected Object getValue() throws xLmpException {
      return getLmpMgrRef().getTELinks();
    }

    public Object outer() {
      return LmpTeLinkModels.this;
    }
  }

  public LmpTeLinkModel[] getTeLinks() throws LmpException {
    LmpTeLinkModel[] umodels;
    synchronized (_models) {
      // Without an earlier failure, the current map is returned with no fetch. After a failure,
      // one rescan is tried; if it also fails, the stored exception is mapped the same way as in
      // the other methods and thrown.
      if (_getException != null) {
        updateCache();
      }
      if (_getException != null) {
        if (_getException instanceof xLmpException) {

          throw new LmpException((xLmpException) _getException);
        }
        throw _nmd.doUnknown(db, "getTeLinks", _getException);
      }
      // Snapshot taken under the lock; its order follows HashMap iteration and is unspecified.
      umodels = (LmpTeLinkModel[]) _models.values().toArray(new LmpTeLinkModel[_models.size()]);
      if (db.on()) {
        StringBuffer sb = new StringBuffer();
        sb.append('=');
        for (int i = 0; i < umodels.length; i++) {
          sb.append(' ');
          sb.append(umodels[i].getIndex());
        }
        db.println(sb.toString());
      }
    }
    return umodels;
  }

  /**
   * Looks only in the map and never fetches. An unknown id throws with the id in hex, so 255 is
   * reported as "0xff".
   */
  public LmpTeLinkModel getTeLink(int id) throws AbstractCmsNoSuchEntityException {
    LmpTeLinkModel result;
    synchronized (_models) {
      result = (LmpTeLinkModel) _models.get(new Integer(id));
    }
    if (result == null) {
      throw new CmsNoSuchEntityException("0x" + Integer.toHexString(id));
    }
    return result;
  }

  private class Delete extends NonCachedValue {

    public Delete(NodeModelDelegate nmd, String name) {
      super(nmd, name);
    }

    protected void setValue(Object value) throws xLmpException {
      getLmpMgrRef().deleteTELink((Integer) value);
    }

    public Object outer() {
      return LmpTeLinkModels.this;
    }
  }

  /**
   * Like createTeLink, this only calls the manager; the map entry goes away on the next rescan.
   */
  public void deleteTeLink(int id) throws LmpException {
    try {
      _delete.set(new Integer(id));
    } catch (xLmpException le) {
      throw new LmpException(le);
    } catch (UserException ue) {
      throw _nmd.doUnknown(db, "deleteTeLink", ue);
    }
  }

  /**
   * Called by a child on a type 0 event; a full rescan removes and destroys the child if the
   * manager no longer lists it.
   */
  void deleted(LmpTeLinkModel umodel) {
    updateCache();
  }

  /**
   * Static synchronization keeps two threads from creating two collections for the same delegate.
   */
  public static synchronized LmpTeLinkModels getInstance(NodeModelDelegate nmd) {
    if (_singletons == null) {
      _singletons = ModelSingletonCollection.getMSCInstanceByName("LmpTeLinkModels");
    }
    LmpTeLinkModels model = (LmpTeLinkModels) _singletons.get(nmd);
    if (model == null) {
      model = new LmpTeLinkModels(nmd);
      _singletons.add(nmd, model);
    }
    return model;
  }

  public String toString() {
    return ("LmpTeLinks#" + index);
  }

}
