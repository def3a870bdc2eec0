package sellatix.cms.model.ftg;

import sellatix.cms.model.IFTGDelegator;
import sellatix.cms.model.IModel;
import sellatix.cms.model.INodeModel;
import sellatix.util.ftg.DelegatingObservable;

import java.io.ObjectStreamException;
import java.util.Observable;

/**
 * The superclass for all the delegate model classes.
 */
public class DelegatingModel extends DelegatingObservable
                              implements IFTGDelegator {
  protected OldNodeModelDelegateAdapter nodeAdapter;

  protected DelegatingModel(IModel delegate) {
    super(delegate);
  }

  public DelegatingModel(IModel delegate,
                         OldNodeModelDelegateAdapter nodeAdapter) {
    super(delegate);
    this.nodeAdapter = nodeAdapter;
  }
  /**
   * Returns the wrapped object itself, which may be null after destroy.
   */
  public Object getDeleg() {
      return delegate;
  }

  protected IModel getOldIModel() {
      return (IModel) delegate;
  }

  public void dispose() {
    getOldIModel().dispose();
  }

  /**
   * Calling this twice is harmless, since the delegate is destroyed only once and then set to
   * null.
   */
  public void destroy() {
    if (delegate != null) {
      getOldIModel().destroy();
      delegate = null;
    }
    nodeAdapter = null;
  }

  /**
   * Passes the update on to the wrapped model.
   *
   * @param o the observable
   * @param arg the changed argument
   */
  public void update(Observable o,Object arg) {
    getOldIModel().update(o, arg);
  }

  public INodeModel getNodeModel() {
    return nodeAdapter;
  }

  public OldNodeModelDelegateAdapter getNodeModelAdapter() {
      return nodeAdapter;
  }

  public int getIndex() {
    return getOldIModel().getIndex();
  }

  /**
   * Equality is symmetric only between adapters. A raw IModel equals this adapter here, but the
   * IModel's own equals decides the reverse.
   */
  public boolean equals(Object o) {
      // The GuestPane can pass in either an IDelegatingModel or an IModel
      // so this has to handle it gracefully
      return
          (this == o) ||
          ( ( (o != null) &&
              (o instanceof DelegatingModel)) &&
              (getOldIModel() == ( (DelegatingModel) o).getOldIModel())) ||
          ( (o instanceof IModel) && (getOldIModel() == (IModel)o));
  }

  /**
   * This hashes like the wrapped model, so an adapter and its raw IModel land in the same hash
   * bucket.
   */
  public int hashCode() {
      return (delegate != null ? delegate.hashCode() : 0);
  }

  public Object writeReplace()
                               throws ObjectStreamException {

    // Serializing an adapter writes null in its place.
    return null;
  }

  public String getImplementationClassName() {
    // Throws NullPointerException after destroy, because the delegate has been set to null.
    return delegate.getClass().getName();
  }
}
