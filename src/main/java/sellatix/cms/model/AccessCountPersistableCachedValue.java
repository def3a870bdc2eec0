/*
 * Before each lookup, asks the persistable model behind this value's state, if there is one, to
 * dump its access counts for that state, then returns the parent's get result.
 */
package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 *  PersistableCachedValue which dumps persistable model access counts on get().
 */
public abstract class AccessCountPersistableCachedValue extends PersistableCachedValue {

  public AccessCountPersistableCachedValue(NodeModelDelegate model, String key) {
    super(model, key);
  }

  public AccessCountPersistableCachedValue(NodeModelDelegate model, String key,
                                           Object defaultValue) {
    super(model, key, defaultValue);
  }

  public Object get(Object key) throws AbstractCmsIOException, UserException {
    AbstractPersistableModelState state = getPersistableModelState();
    PersistableModel model = state.getModel();

    if (model != null) {
      model.dumpAccessCounts(state);
    }

    return super.get(key);
  }

  /**
   * Always returns 0; this class does not count accesses itself.
   */
  public long getAccessCount() {
    return 0;
  }
}
