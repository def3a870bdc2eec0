/*
 * Per-node model of RIP address summaries, with one instance for each NodeModelDelegate, created
 * by getInstance and kept in a named singleton collection. Reads go through a cached table value
 * fetched from the node's network reference; writes and deletes go through non-cached values that
 * call the node directly. Call init after getInstance so the model registers with the dispatcher;
 * an event of update type 1 then refreshes the table and notifies observers with CHANGED. Node
 * exceptions for limits, address, cost and mask are rethrown as model exceptions; any other
 * UserException is only logged.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Node.sRipAddressSummary;
import sellatix.cms.idl.Node.xInvalidMask;
import sellatix.cms.idl.Node.xInvalidRipCost;
import sellatix.cms.idl.Node.xInvalidRipSummaryAddress;
import sellatix.cms.idl.Node.xMaxRipSummaryAddress;
import sellatix.cms.model.event.ObjectMessageInfo;

import java.util.Observable;

import org.omg.CORBA.UserException;

public class RipAddressSummaryModel extends Model implements IRipAddressSummaryModel {

//Value objects at this level
  private RipAddressSummaryTable ripAddressSummaryTable;
  private SetRipAddressSummary setRipAddressSummary;
  private DeleteRipAddressSummary deleteRipAddressSummary;

//Associated Objects
  private NodeModelDelegate nmd;

//Event Transceiver
  private static ModelSingletonCollection ripAddressSummaryModelSingletons;
  private EventDispatcher dispatcher;

  /**
   * Looks up the shared collection on the first call, then returns the instance keyed by nmd,
   * creating and registering one if none exists; being synchronized, two concurrent calls for the
   * same nmd cannot both create an instance.
   */
  public static synchronized RipAddressSummaryModel getInstance(NodeModelDelegate nmd) {
    if (ripAddressSummaryModelSingletons == null)
      ripAddressSummaryModelSingletons = ModelSingletonCollection.getMSCInstanceByName("RipAddressSummaryModel");
    RipAddressSummaryModel ripAddressSummaryModel = (RipAddressSummaryModel)ripAddressSummaryModelSingletons.get(nmd);
    if (ripAddressSummaryModel == null) {
      ripAddressSummaryModel = new RipAddressSummaryModel(nmd);
      ripAddressSummaryModelSingletons.add(nmd, ripAddressSummaryModel);
    }
    return ripAddressSummaryModel;
  }
  
  private RipAddressSummaryModel(NodeModelDelegate nmd) {
	super(nmd.getChildDebug(RipAddressSummaryModel.class));
    this.nmd = nmd;
    index = 0;
    
    ripAddressSummaryTable = new RipAddressSummaryTable(this.nmd, "RipAddressSummaryModel.ripAddressSummaryTable");
    setRipAddressSummary = new SetRipAddressSummary(this.nmd, "RipAddressSummaryModel.setRipAddressSummary");
    deleteRipAddressSummary = new DeleteRipAddressSummary(this.nmd, "RipAddressSummaryModel.deleteRipAddressSummary");
    // Stays null until init, which is why dispose checks it before unregistering.
    dispatcher = null;
    
  }

  public void init() {
    super.init0();

    // If the delegate has no dispatcher, no observer is registered and the model never receives
    // update events.
    dispatcher = nmd.getDispatcher();
    if (dispatcher != null) {
      dispatcher.addObserver(ObjectType.ObjectSystem, 1, this);
    }
    
  }

  public void dispose() {
		if (db.on) db.println("Enter LanRipConfigModel dispose()");
    if (dispatcher != null)
      dispatcher.deleteObserver(ObjectType.ObjectSystem, 1, this);
    ripAddressSummaryTable.dispose();
    super.dispose();
		if (db.on) db.println("Exit LanRipConfigModel dispose()");
  }

  public void destroy() {
    super.destroy();
    ripAddressSummaryTable = null;
    setRipAddressSummary = null;
    nmd = null;
  }

  /**
   * Only events from a CmsObservable are acted on, and arg is cast to ObjectMessageInfo; update
   * type 1 refreshes the model, other types are ignored.
   */
  public void update(Observable observable, Object arg) {
    if (observable instanceof CmsObservable) {
      switch (((ObjectMessageInfo)arg).getUpdateType()) {
      case 1 :
        if (db.on()) db.println("ripAddressSummaryModel Making local changes.");
        updateLocal();
        break;
      }
    } else {
      if (db.on()) db.println("ripAddressSummaryModel update(): Unrecognized Observable = " + observable + ", arg = " + arg);
    }
  }

  /**
   * The table is refreshed before observers are notified, so an observer that calls
   * getRipAddressSummaryTable on CHANGED reads the new data.
   */
  protected void updateLocal() {
    ripAddressSummaryTable.update();

//notify observers
    setChanged();
    notifyObservers(ModelUpdateType.CHANGED);
  }

  /**
   * Converts the stored struct array into interface objects; on a UserException it logs and
   * returns null, so callers must handle a null result.
   */
  public IRipAddressSummary[] getRipAddressSummaryTable() {
    try {
      return RipAddressSummaryFactory.
        getIRipAddressSummaryArray((sRipAddressSummary[])ripAddressSummaryTable.get());
   } catch (UserException e) {
      db.printStackTrace(e);
      return null;
    }
  }

  /**
   * The entry is converted to its struct form and sent to the node; a UserException that none of
   * the four specific catches matches is logged, and the method returns normally as if it had
   * succeeded.
   */
  public void setRipAddressSummary(IRipAddressSummary ripAddressSummary) throws
    MaxRipSummaryAddress, InvalidRipSummaryAddress,
    InvalidRipCost, InvalidMask {
    try {
      sRipAddressSummary ripSummary = RipAddressSummaryFactory.getRipAddressSummary(ripAddressSummary);
      setRipAddressSummary.set(ripSummary);
    } catch (xMaxRipSummaryAddress e) {
      throw new MaxRipSummaryAddress(e);
    } catch (xInvalidRipSummaryAddress e2) {
      throw new InvalidRipSummaryAddress(e2);
    } catch (xInvalidRipCost e3) {
      throw new InvalidRipCost(e3);
    } catch (xInvalidMask e4) {
      throw new InvalidMask(e4);
    } catch (UserException e) {
      db.printStackTrace(e);
    }
  }

  /**
   * Entries are sent one at a time in array order; if one fails, earlier entries stay set on the
   * node and later ones are never sent. An empty array sends nothing.
   */
  public void setRipAddressSummaryTable(IRipAddressSummary[] ripAddressSummaryTable) throws
    MaxRipSummaryAddress, InvalidRipSummaryAddress,
    InvalidRipCost, InvalidMask {
    try {
      for (int i = 0; i < ripAddressSummaryTable.length; i++) {
        sRipAddressSummary ripSummary = RipAddressSummaryFactory.getRipAddressSummary(ripAddressSummaryTable[i]);
        setRipAddressSummary.set(ripSummary);
      }
    } catch (xMaxRipSummaryAddress e) {
      throw new MaxRipSummaryAddress(e);
    } catch (xInvalidRipSummaryAddress e2) {
      throw new InvalidRipSummaryAddress(e2);
    } catch (xInvalidRipCost e3) {
      throw new InvalidRipCost(e3);
    } catch (xInvalidMask e4) {
      throw new InvalidMask(e4);
    } catch (UserException e) {
      db.printStackTrace(e);
    }
  }


  /**
   * Packs the converted address into a one-element array, which DeleteRipAddressSummary.setValue
   * unpacks at index 0.
   */
  public void deleteRipAddressSummary(IIpAddr ipAddr) {
    Object[] args = new Object[1];
    args[0] = IpAddrFactory.getIpAddr(ipAddr);
    try {
      deleteRipAddressSummary.set(args);
    } catch (UserException e){
       db.printStackTrace(e);
    }
  }

  public INodeModel getNodeModel() {
    return nmd;
  }

////Inner Classes
 
  class RipAddressSummaryTable extends CachedValue {
    public RipAddressSummaryTable(NodeModelDelegate nmd, String id) {
      super(nmd, id);
    }
    /**
     * Empty because this value is only read; writes go through SetRipAddressSummary.
     */
    protected void setValue(Object value) throws UserException {
    }
    /**
     * Fetches the whole summary table from the node's network reference in one call.
     */
    protected Object getValue() throws UserException {
      return node.getIorRepository().getNodeNetRef().addressSummaryTable();
    }
    public Object outer() {
      return RipAddressSummaryModel.this;
    }
  }
 
  class SetRipAddressSummary extends NonCachedValue {
    public SetRipAddressSummary(NodeModelDelegate nmd, String id) {
      super(nmd, id);
    }
    protected void setValue(Object value) throws UserException {
       node.getIorRepository().getNodeNetRef().setRipAddressSummary((sRipAddressSummary) value);
    }
    public Object outer() {
      return RipAddressSummaryModel.this;
    }
  }
 
  class DeleteRipAddressSummary extends NonCachedValue {
    public DeleteRipAddressSummary (NodeModelDelegate nmd, String id) {
      super(nmd, id);
    }
    /**
     * args[0] must be the sIpAddr packed by deleteRipAddressSummary; any other type fails the
     * cast.
     */
    protected void setValue(Object value) throws UserException {
      Object[] args = (Object[])value;
      sIpAddr ipAddr = (sIpAddr)args[0];
      node.getIorRepository().getNodeNetRef().deleteRipAddressSummary(ipAddr);
    }
    public Object outer() {
      return RipAddressSummaryModel.this;
    }
  }

}
