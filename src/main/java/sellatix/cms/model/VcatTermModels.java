/*
 * Wraps a per-node VCAT terminal model that is supplied later as a delegate, so callers can hold
 * this object before the delegate exists. Query methods forward to the delegate and return empty
 * arrays while none is set; create methods pass the connection name on only when the node provides
 * the TCCU feature. setDelegate replaces any previous delegate, registers this object to observe
 * the new one through ModelIndirectObservable and announces ADDED. update rebroadcasts the
 * delegate's notifications to this object's observers and forwards all others to the delegate;
 * dispose releases the current delegate.
 */
package sellatix.cms.model;

import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.KDebug;
import sellatix.util.SDebug;

import java.util.Observable;

// update() accepts notifications either from the delegate model or from
// the network model.

public class VcatTermModels extends NetModelObserver
        implements IVcatTermModels, IObserver
{ private IVcatTermModels delegate;
  private NodeModel node;

  /**
   * Debug channel whose sendAddedUpdate lets debugging code trigger the same ADDED notification
   * that setDelegate sends.
   */
  public class VcatTermModelsDebug extends SDebug
  { public VcatTermModelsDebug(KDebug inParentDebug,
                               String inName)
    { super(inParentDebug, inName);
    }

    public final void sendAddedUpdate()
    { notifyAdded();
    }
  }

  public VcatTermModels(NodeModel node)
  { super(null);
    this.node = node;
    delegate = null;
    // The debug channel is a child of the node's debug channel.
    db = new VcatTermModelsDebug(node.db, "VcatTermModels");
  }

  public void init()
  { init0();
  }

  /**
   * Stops observing the old delegate first, so it can no longer relay updates, then destroys it
   * here only if the node lacks NMD_BASED_CM_DESTROY. Failures from destroy are only logged, and
   * the field is cleared in every case. Both callers hold the lock on this object and check that
   * the delegate is non-null.
   */
  private void destroyDelegate()
  { if (db.on()) db.println("destroyDelegate");
    ModelIndirectObservable.instance().deleteObserver((IObservable)delegate, (IObserver) this);
    if (!node.provides(Feature.NMD_BASED_CM_DESTROY))
    { if (db.on()) db.println("VTMs.destroyDelegate(): " +
          "NMD_BASED_CM_DESTROY Feature is not provided.");
      try
      { delegate.destroy();
      }
      catch(Exception e)
      { if (db.on()) 
        { db.println("VTMs.destroyDelegate(): " + e);
          db.printStackTrace(e);
        }
      }
    }
    delegate = null;
  }

  /**
   * Only passes on to the superclass; the delegate is released by dispose, not here.
   */
  public void destroy()
  { if (db.on()) db.println("destroy");
    super.destroy();
  }

  public void dispose()
  { if (db.on()) db.println("dispose");
    synchronized (this)
    { if (delegate != null)
        destroyDelegate();
    }
    super.dispose();
  }

  /**
   * The swap happens under the lock, so dispose cannot release a delegate that is being replaced;
   * the ADDED notification is sent after the lock is released.
   */
  public void setDelegate(IVcatTermModels delegate)
  { if (db.on()) db.println("setDelegate");
    synchronized (this)
    { if (this.delegate != null)
      { destroyDelegate();
      }
      this.delegate = delegate;
      ModelIndirectObservable.instance().addObserver((IObservable)this.delegate, (IObserver) this);
    }
    setChanged();
    notifyObservers(ModelUpdateType.ADDED);
  }

  /**
   * The equals check also treats an object equal to the delegate as the delegate. Example: a
   * network-model notification arriving while no delegate is set is logged and dropped.
   */
  public void update(IObservable o, Object arg)
  { if (o == delegate || (delegate != null && delegate.equals(o)))
    { if (db.on()) db.println("update from delegate");
      setChanged();
      notifyObservers(arg);
    }
    else
    { if (db.on()) db.println("update from " + o.getClass().toString());

      // Reads the field once, so a concurrent dispose or setDelegate that nulls it cannot cause a
      // null dereference between the check and the call.
      IVcatTermModels myDelegate = delegate;
      if (myDelegate != null)
        myDelegate.update((Observable)o, arg);
    }
  }

  private IVcatTermModels getDelegate()
  { IVcatTermModels d = delegate;
    if (d == null)
      throw new NetCmsCommFailException("No delegate for VcatTermModels");
    return d;
  }

  /**
   * Uses the same single read of the field as update; with no delegate an empty array is returned
   * rather than an error.
   */
  public IHoVcatTermModel[] getHoVcatTermModels()
  { IVcatTermModels d = delegate;
    return (d == null)? 
         (new IHoVcatTermModel[] {}) : 
         d.getHoVcatTermModels();
  }
  
  public ILoVcatTermModel[] getLoVcatTermModels()
  { IVcatTermModels d = delegate;
    return (d == null)? 
         (new ILoVcatTermModel[] {}) : 
         d.getLoVcatTermModels();
  }
  
  public INodeModel getNodeModel()
  { return node;
  }
  
  /**
   * Example: on a node with TCCU the call carries connName; otherwise the delegate's four-argument
   * form is used and connName is dropped.
   */
  public IHoVcatTermModel createHoVcatTerm(ICircuitId circuitId,
                                int numMembers,
                                IVcatTermAttributes vcatAttribs,
                                short pathWidth,
                                String connName)
                throws sellatix.cms.model.Busy,
                sellatix.cms.model.VcatExists,
                sellatix.cms.model.NoSuchEquipment,
                sellatix.cms.model.InvalidVcatMode,
                sellatix.cms.model.AsymVcatNotSupported,
                sellatix.cms.model.PathWidthNotsupported,
                sellatix.cms.model.CcatCircuitsExistsOnPort,
                sellatix.cms.model.InvalidNumOfMembers,
                sellatix.cms.model.VcatNotSupported,
                sellatix.cms.model.UniDirVcatNotSupported,
                sellatix.cms.model.InvalidCircuitName
  { return  node.provides(Feature.TCCU) ?
       delegate.createHoVcatTerm(circuitId, numMembers,
                             vcatAttribs, pathWidth, connName) :
       delegate.createHoVcatTerm(circuitId, numMembers,
                             vcatAttribs, pathWidth);
  }
  
  /**
   * The four-argument form is refused on this wrapper; callers must use the overload that takes
   * connName.
   */
  public IHoVcatTermModel createHoVcatTerm(ICircuitId circuitId,
                                int numMembers,
                                IVcatTermAttributes vcatAttribs,
                                short pathWidth)
          throws sellatix.cms.model.Busy,
                sellatix.cms.model.VcatExists,
                sellatix.cms.model.NoSuchEquipment,
                sellatix.cms.model.InvalidVcatMode,
                sellatix.cms.model.AsymVcatNotSupported,
                sellatix.cms.model.PathWidthNotsupported,
                sellatix.cms.model.CcatCircuitsExistsOnPort,
                sellatix.cms.model.InvalidNumOfMembers,
                sellatix.cms.model.VcatNotSupported,
                sellatix.cms.model.UniDirVcatNotSupported
  { throw  new sellatix.cms.model.DeprecatedMethodCalled("Deprecated method called; use connName");
  }

  public ILoVcatTermModel createLoVcatTerm(ICircuitId circuitId,
                                int numMembers,
                                IVcatTermAttributes vcatAttribs,
                                int ctp,
                                String connName)
                throws sellatix.cms.model.Busy,
                  sellatix.cms.model.VcatExists,
                  sellatix.cms.model.NoSuchEquipment,
                  sellatix.cms.model.InvalidVcatMode,
                  sellatix.cms.model.AsymVcatNotSupported,
                  sellatix.cms.model.PathWidthNotsupported,
                  sellatix.cms.model.CcatCircuitsExistsOnPort,
                  sellatix.cms.model.InvalidNumOfMembers,
                  sellatix.cms.model.VcatNotSupported,
                  sellatix.cms.model.UniDirVcatNotSupported,
      sellatix.cms.model.InvalidCircuitName

  { return  node.provides(Feature.TCCU) ?
       delegate.createLoVcatTerm(circuitId, numMembers,
                             vcatAttribs, ctp, connName) :
       delegate.createLoVcatTerm(circuitId, numMembers,
                             vcatAttribs, ctp);
  }
  
  public ILoVcatTermModel createLoVcatTerm(ICircuitId circuitId,
                                int numMembers,
                                IVcatTermAttributes vcatAttribs,
                                int ctp)
                throws sellatix.cms.model.Busy,
                  sellatix.cms.model.VcatExists,
                  sellatix.cms.model.NoSuchEquipment,
                  sellatix.cms.model.InvalidVcatMode,
                  sellatix.cms.model.AsymVcatNotSupported,
                  sellatix.cms.model.PathWidthNotsupported,
                  sellatix.cms.model.CcatCircuitsExistsOnPort,
                  sellatix.cms.model.InvalidNumOfMembers,
                  sellatix.cms.model.VcatNotSupported,
                  sellatix.cms.model.UniDirVcatNotSupported
  { throw  new sellatix.cms.model.DeprecatedMethodCalled("Deprecated method called; use connName");
  }

  public IEntityModel[]  getAvailEntitiesForHoVcat(IVcatTermAttributes vcatAttribs, short ctp)
  { IVcatTermModels d = delegate;
    return (d == null)?  
           (new IEntityModel[] {}) : 
           d.getAvailEntitiesForHoVcat(vcatAttribs, ctp);
  }
  
  public IEntityModel[]  getAvailEntitiesForLoVcat(IVcatTermAttributes vcatAttribs, int ctp)
  { IVcatTermModels d = delegate;
    return (d == null)?  
           (new IEntityModel[] {}) : 
            d.getAvailEntitiesForLoVcat(vcatAttribs, ctp);
  }
  
  /**
   * Falls back to the node's text plus a suffix while no delegate is set.
   */
  public String toString()
  { IVcatTermModels d = delegate;
    if (d != null)
      return d.toString();
    else
      return node.toString() + "::VcatTermModels";
  }

  private void notifyAdded()
  { setChanged();
    notifyObservers(ModelUpdateType.ADDED);
  }
}
