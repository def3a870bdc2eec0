/*
 * Routes observer registration for models. When a model's node lacks the FTG feature, looking
 * through DelegatingModel wrappers to the model behind them, an IObserver is wrapped in a new
 * FtgModelObserver. That wrapper is registered on the delegate observable, and the pairing is
 * recorded so a later deleteObserver can find and remove it. A single shared instance keeps a map
 * from each caller's observer to a list of (observable, wrapper) pairs. The map is guarded by the
 * instance lock, and each list by its own lock. Other models, and plain java.util.Observer
 * listeners, go straight to the observable.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.Feature;
import sellatix.cms.model.IModel;
import sellatix.cms.model.INodeModel;
import sellatix.util.IIndirectObservable;
import sellatix.util.IObservable;
import sellatix.util.IObserver;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Observer;

public class ModelIndirectObservable implements IIndirectObservable {
  /**
   * Links the observable a wrapper was registered on with that wrapper, so removal can match on
   * both.
   */
  static class Pair {
    IObservable observable;
    FtgModelObserver modelObserver;
    
    Pair(IObservable observable,FtgModelObserver modelObserver) {
      this.observable = observable;
      this.modelObserver = modelObserver;
    }
  }

  private static ModelIndirectObservable Me = new ModelIndirectObservable();
  /**
   * Keys are the observers callers passed in; values are LinkedLists of Pair. The map is read and
   * changed only while synchronized on this instance, and list contents only while synchronized on
   * the list itself.
   */
  private HashMap observers = new HashMap();
  
  private ModelIndirectObservable() {
  }
  
  public static ModelIndirectObservable instance() {
    return Me;
  }
  
  private static Pair findModelObserverPair(LinkedList l,IObservable o,Object delegate) {
    return findModelObserverPair(l,o,delegate,false);
  }
  /**
   * Linear scan for the first pair whose observable and wrapper delegate are the very objects
   * given (identity, not equals); returns null when none matches. With remove true the match is
   * taken out through the iterator, so callers must hold the list's lock.
   */
  private static Pair findModelObserverPair(
    LinkedList l,IObservable o,Object delegate,boolean remove
  ) {
    Iterator i = l.iterator();
    Pair p = null;
    // The loop ends as soon as p stays non-null, so at most one pair is returned or removed.
    while(i.hasNext() && p == null) {
      p = (Pair)i.next();
      if(p.observable == o && p.modelObserver.getDelegate() == delegate) {
        if(remove) {
          i.remove();
        }
      } else {
        p = null;
      }
    }
    return p;
  }
  
  static FtgModelObserver findModelObserver(LinkedList l,IObservable o,Object delegate) {
    return getModelObserver(findModelObserverPair(l,o,delegate));
  }
  
  static FtgModelObserver getModelObserver(Pair p) {
    FtgModelObserver mo = null;
    if(p != null) {
      mo = p.modelObserver;
    }
    return mo;
  }
  
  private FtgModelObserver getObserver(IObservable o,Observer obs) {
    FtgModelObserver mo = null;
    LinkedList l; synchronized(this) {
      l = (LinkedList)observers.get(obs);
    }
    if(l != null) synchronized(l) {
      mo = findModelObserver(l,o,obs);
    }
    return mo;
  }
  
  /**
   * Locks in two phases: get or create the list under the map lock, then check and add under the
   * list lock. A freshly made list cannot hold a duplicate, so the lookup is skipped. For an
   * existing list, a pair with the same observable and observer is not added twice, and fo is then
   * not recorded.
   */
  private void saveObserver(IObservable o,IObserver obs,IObserver fo) {
    boolean wasFound = true;
    boolean enterInList = true;
    LinkedList l; synchronized(this) {
      l = (LinkedList)observers.get(obs);
      if(l == null) {
        //this is where we know that we found the first entry so...
        wasFound = false;
        l = new LinkedList();
        observers.put(obs,l);
      }
    }
    synchronized(l) {
      if(wasFound) {
        //so now we can check if an entry matching our new one already exists
        enterInList = findModelObserver(l,o,obs) == null;
      }
      if(enterInList) {
        l.add(new Pair(o,(FtgModelObserver)fo));
      }
    }
  }
  
  /**
   * Removes and returns the wrapper recorded for this observable and observer, or null when there
   * is none. When the removal leaves the list empty, the observer's map entry is dropped too, so
   * the map keeps no empty lists.
   */
  private IObserver removeObserver(IObservable o,IObserver obs) {
    FtgModelObserver mo = null;
    LinkedList l; synchronized(this) {
      l = (LinkedList)observers.get(obs);
    }
    if(l != null) {
      Pair p;
      boolean removeFirst = false;
      synchronized(l) {
        p = findModelObserverPair(l,o,obs,true);
        removeFirst = (l.size() == 0);
      }
      mo = getModelObserver(p);
      if(removeFirst && p != null) synchronized(this) {
        observers.remove(obs);
      }
    }
    return mo;
  }
  
  /**
   * Unwraps DelegatingModel layers recursively. Returns true only for an IModel whose node model
   * is non-null and does not provide Feature.FTG; any other observable gives false.
   */
  private boolean shouldBcHandle(IObservable o) {
    boolean handle = false;
    if(o instanceof DelegatingModel) {
      handle = shouldBcHandle(
        ((DelegatingModel)o).getIObservableDelegate()
      );
    } else if(o instanceof IModel) {
      INodeModel nm = ((IModel)o).getNodeModel();
      handle = nm != null && !Feature.provides(nm,Feature.FTG);
    }
    
    return handle;
  }
  
  /**
   * Unwraps a single DelegatingModel level only, whereas shouldBcHandle recurses.
   */
  private IObservable getDelegateObservable(IObservable o) {
    IObservable returnedObservable = o;
    if(o instanceof DelegatingModel) {
      returnedObservable = ((DelegatingModel)o).getIObservableDelegate();
    }
    return returnedObservable;
  }
  
  //----------------------------------------
  //          IIndirectObservable
  //----------------------------------------
  
  public void addObserver(IObservable o,Observer obs) {
    //FIXME!!  check if there is a way to track that nobody did something bad
    //         to our handling
    o.addObserver(obs);
  }
  
  /**
   * The wrapper is registered on the delegate first and recorded afterwards.
   */
  public void addObserver(IObservable o,IObserver obs) {
    if(shouldBcHandle(o)) {
      IObservable delegate = getDelegateObservable(o);
      FtgModelObserver fo = new FtgModelObserver(obs);
      delegate.addObserver(fo);
      saveObserver(delegate,obs,fo);
    } else {
      o.addObserver(obs);
    }
  }
  
  public void deleteObserver(IObservable o,Observer obs) {
    //FIXME!!  check if there is a way to track that nobody did something bad
    //         to our handling
    o.deleteObserver(obs);
  }
  
  /**
   * Looks up a recorded wrapper under the unwrapped observable. If one is found, it is deleted
   * from that same unwrapped observable; otherwise obs itself is deleted from o as given,
   * mirroring the direct path in addObserver.
   */
  public void deleteObserver(IObservable o,IObserver obs) {
    IObserver fo = removeObserver(getDelegateObservable(o),obs);
    if(fo != null) {
      getDelegateObservable(o).deleteObserver(fo);
    } else {
      o.deleteObserver(obs);
    }
  }
  
}
