/*
 * Caches one attribute of a managed object on the client side and tracks whether the cached copy
 * can be trusted. It uses three states: UNINITIALIZED with no value, CLEAN for a trusted value,
 * and DIRTY for a value that is held but may be stale. get returns a CLEAN value at once.
 * Otherwise it fetches through getValue and marks the result CLEAN, and on communication errors it
 * falls back to a DIRTY value if one exists. set writes remotely through setValue but does not
 * store the new value locally; it only downgrades CLEAN to DIRTY, so the next get refetches.
 * Remote calls are timed through StatsMgr when it is running.
 */
package sellatix.cms.model;

import sellatix.util.stats.StatsMgr;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.UserException;

/**
 * Represents a value on a managed object that is cached in the client.
 *
 */
public abstract class CachedValue extends NonCachedValue {

  public CachedValue(NodeModelDelegate node, String attrName) {
    super(node,attrName);
    // state already holds 0, which equals UNINITIALIZED, so this changeState call finds no
    // difference and returns false.
    changeState(UNINITIALIZED);
  }

  public CachedValue(NodeModelDelegate node, String attrName, Object v) {
    this(node,attrName);
    // A value seeded at construction is marked CLEAN, so the first get returns it without a remote
    // call.
    value = v;
    changeState(CLEAN);
  }

  // ////////////////////////////////////////////////
  // parameters/variables
  // ////////////////////////////////////////////////

  protected static final short UNINITIALIZED = 0;
  /**
   * DIRTY means a value is present but may be outdated. get still tries to refetch, but it falls
   * back to this value when the node cannot be reached.
   */
  protected static final short DIRTY = 1;
  protected static final short CLEAN = 2;

  protected Object value = null;
  /**
   * Starts at the Java default of 0, which is the same as UNINITIALIZED.
   */
  protected short state;

  // ////////////////////////////////////////////////
  // methods
  // ////////////////////////////////////////////////

  public void setValueExternally(Object v) {
    // Stores a value supplied from outside this object and marks it CLEAN, so later get calls skip
    // the remote fetch.
    synchronized(this) {
      value = v;
      changeState(CLEAN);
    }
  }

  public void setValueExternally(Object v, long localTime) {
    synchronized(this) {
      value = v;
      // changeState with a time delegates to the plain version in this class, so localTime has no
      // effect here.
      changeState(CLEAN,localTime);
    }
  }

  public void init() {
    // Clears the cache so the next get must fetch remotely, and cannot fall back because the state
    // is no longer DIRTY.
    synchronized(this) {
      value = null;
      changeState(UNINITIALIZED);
    }
  }

  public void dispose() {
    // Does exactly what init does: drops the value and returns to UNINITIALIZED.
    synchronized(this) {
      value = null;
      changeState(UNINITIALIZED);
    }
  }

  /**
   * Get a value on a managed object (which invokes a CORBA call if
   * necessary), or returns its internally cached value
   *
   * @param params method parameters sometimes needed for CORBA calls
   *
   * @return the retrieved or cached value
   *
   */
  public Object get(Object params) throws AbstractCmsIOException,UserException {
    // A CLEAN read returns straight away, with no remote call and no statistics.
    if (state==CLEAN) return cloneValue();
    if (node.isReadyForCorbaRequest()) {
      SystemException se = null;
      Object token=null;
      // A statistics token exists only when StatsMgr is started. The finally block closes it,
      // passing se, which stays null on success or on a stale-value fallback.
      if (StatsMgr.instance().isStarted()) token = StatsMgr.instance().beginOperation(this, node.getNameNoCV(), true, true);
      try {
        synchronized(this) {
          // A null params selects the no-argument getValue. Any other object is passed to
          // getValue(params).
          if (params==null) value = getValue();
          else value = getValue(params);
          // CLEAN is set only after the fetch returns. If getValue throws, value and state are
          // left as they were.
          changeState(CLEAN);
        }
        return cloneValue();
      } catch(org.omg.CORBA.OBJECT_NOT_EXIST caused) {
        se = caused;
        throw new CmsObjectNotExistException("Attempt to access the " +
          getAttributeName() + " attribute for an object that does not exist.");
      } catch(org.omg.CORBA.COMM_FAILURE caused) {
        // Communication failures are reported to the node first. Then a DIRTY cache is served
        // instead of throwing. For example, if state is DIRTY with value 5 and the call throws
        // COMM_FAILURE, get returns 5, while an UNINITIALIZED cache throws CmsCommFailException.
        node.setCommunicationFailure(caused);
        if (state==DIRTY) return cloneValue();
        se = caused;
        throw new CmsCommFailException(node.getHostName() +
            " Communications error (COMM_FAILURE) while attempting " +
            "to get the " + getAttributeName() + " attribute.");
      } catch(org.omg.CORBA.REBIND caused) {
        node.setCommunicationFailure(caused);
        if (state==DIRTY) return cloneValue();
        se = caused;
        throw new CmsCommFailException(node.getHostName() +
            " Rebind error while attempting to get the " + getAttributeName() +
            " attribute.");
      } catch(org.omg.CORBA.TIMEOUT caused) {
        node.setCommunicationFailure(caused);
        if (state==DIRTY) return cloneValue();
        se = caused;
        throw new CmsCommFailException(node.getHostName() +
            " Timeout error while attempting to get the " + getAttributeName() +
            " attribute.");
      } catch(org.omg.CORBA.TRANSIENT caused) {
        node.setCommunicationFailure(caused);
        if (state==DIRTY) return cloneValue();
        se = caused;
        throw new CmsCommFailException(node.getHostName() +
            " Transient error while attempting to get the " + getAttributeName() +
            " attribute.");
      } catch(org.omg.CORBA.NO_PERMISSION caused) {
        // Permission failures mark the node and always throw, whatever the cache state.
        node.setPermissionFailure();
        se = caused;
        throw new  CmsNoPermissionException(node.getHostName() +
            " No Permission error while attempting to get the " + getAttributeName() +
            " attribute.");
      } finally {
        if (token!=null) StatsMgr.instance().endOperation(token, null, se);
      }
    } else {
      // When the node is not ready, no remote call or statistics are attempted. A DIRTY value is
      // still served, while UNINITIALIZED throws.
      if (state==DIRTY) return cloneValue();
      throw new CmsCommFailException(node.getHostName() +
          " The Node was not initialized while attempting" +
          " to get the " + getAttributeName() + " attribute.");
    }
  }

  /**
   * Returns null directly when nothing is cached. Otherwise it goes through cloneValue, like get
   * does.
   */
  public Object getCachedValue() { return value==null ? value:cloneValue(); }

  /**
   * Here this hands back the stored reference itself. Every read path, in both get and
   * getCachedValue, goes through this method.
   */
  protected Object cloneValue() { return value; }

  /**
   * Sets the attribute of this managed object via a CORBA call.
   *
   */
  public void set(Object v) throws AbstractCmsIOException,UserException {
    // Requires a ready node, with no fallback: if the node is not ready, this throws
    // CmsCommFailException.
    if (node.isReadyForCorbaRequest()) {
      SystemException se = null;
      Object token=null;
      if (StatsMgr.instance().isStarted()) token = StatsMgr.instance().beginOperation(this, node.getNameNoCV(), true, false);
      try {
        synchronized(this) {
          setValue(v);
          // The written value v is not cached. A CLEAN cache becomes DIRTY so the next get
          // refetches, while an UNINITIALIZED cache stays UNINITIALIZED.
          if (state==CLEAN) changeState(DIRTY);
        }
      } catch(org.omg.CORBA.OBJECT_NOT_EXIST caused) {
        // Every CORBA failure on a write becomes a CMS exception, because a write has no cached
        // value to fall back to.
        se = caused;
        throw new CmsObjectNotExistException("Attempt to set the " +
                getAttributeName() + " attribute for an object that does not exist.");
      } catch(org.omg.CORBA.COMM_FAILURE caused) {
        node.setCommunicationFailure(caused);
        se = caused;
        throw new CmsCommFailException(node.getHostName() +
          " Communications error (COMM_FAILURE) while attempting to set the " +
          getAttributeName() + " attribute.");
      } catch(org.omg.CORBA.REBIND caused) {
        node.setCommunicationFailure(caused);
        se = caused;
        throw new CmsCommFailException(node.getHostName() +
          " Rebind error while attempting to set the " +
          getAttributeName() + " attribute.");
      } catch(org.omg.CORBA.TIMEOUT caused) {
        node.setCommunicationFailure(caused);
        se = caused;
        throw new CmsCommFailException(node.getHostName() +
          " Timeout error while attempting to set the " +
          getAttributeName() + " attribute.");
      } catch(org.omg.CORBA.TRANSIENT caused) {
        node.setCommunicationFailure(caused);
        se = caused;
        throw new CmsCommFailException(node.getHostName() +
          " Transient error while attempting to set the " +
          getAttributeName() + " attribute.");
      } catch(org.omg.CORBA.NO_PERMISSION caused) {
        node.setPermissionFailure();
        se = caused;
        throw new CmsNoPermissionException(node.getHostName() +
                " No Permission error while attempting to set the " + getAttributeName() +
                " attribute.");
      } finally {
        if (token!=null) StatsMgr.instance().endOperation(token, null, se);
      }
    } else {
      throw new CmsCommFailException(node.getHostName() +
          " The Node was not initialized while attempting to " +
          "set the " + getAttributeName() + " attribute.");
    }
  }

  /**
   * Marks a trusted value as possibly stale. A cache that is UNINITIALIZED or already DIRTY is
   * left unchanged.
   */
  public void update() {
    synchronized(this) {
      if (state==CLEAN) changeState(DIRTY);
    }
  }

  /**
   * Any state value other than the three constants maps to UNKNOWN_STATE.
   */
  public String getStateString() {
    if (state==UNINITIALIZED)         return "UNINITIALIZED";
    else if (state==DIRTY)     return "DIRTY";
    else if (state==CLEAN)     return "CLEAN";
    else return "UNKNOWN_STATE";
  }

  public NodeModelDelegate getNode() {
    return node;
  }

  public String toString() {
    // Shows the cached value's own text when there is one, otherwise a label carrying the
    // attribute name.
    return value==null ? "CachedValue[" + getAttributeName() + "]" : value.toString();
  }

  public int getState() { return state; }

  /**
   * Returns true only when the state actually changed. Setting the state it already has returns
   * false.
   */
  protected boolean changeState(short newState) {
    boolean b = state!=newState;
    if ( b) {
      state = newState;
    }
    return b;
  }

  /**
   * localTime is ignored here, and the call behaves exactly like changeState(newState).
   */
  protected boolean changeState(short newState, long localTime) {
    return changeState(newState);
  }

  public boolean isClean() { return state == CLEAN; }

}
