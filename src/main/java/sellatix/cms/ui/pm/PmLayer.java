package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Common.sPmStat64;
import sellatix.cms.idl.Common.sPmStatRatio;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmTableModel;

import java.util.Observable;
import java.util.Observer;

import javax.swing.event.TableModelEvent;

/**
 * There should be one layer for each relevant module of a Card (eg, circuit
 * pack, Sonet module) This class is abstract and defines the abstract methods
 * that must be subclassed.
 * <p>
 * Notes: When displayed as a 2D table there is a row for each parameter in
 * layer, thus all of the interface's parameters should probably spanned by this
 * object. All layers must contain the abstract methods specified here. When
 * created there may be an observable model object that can be passed in, that
 * in turn, can be set to NULL to properly deallocate the connection when the
 * layer instance is no longer needed. The layer observes the model and removes
 * itself as observer of the model in <em>destroy()</em>.
 */
public abstract class PmLayer implements Observer {

  public boolean nearEnd = true;
  /**
   * Starts on the 15-minute interval and near end until a caller changes them.
   */
  public eIntervalType intervalType = eIntervalType.INTERVAL_15_MIN;;
  public InterfaceModel ifModel;
  public PmTableModel tblModel;

  /**
   * A shared, static "invalid" object for PM statistics in the invalid state.
   * Since any invalid stats object will do, this will save some processing and
   * memory.
   */
  protected static final sPmStat PM_STATS_INVALID = new sPmStat(-1, false);

  /**
   * A shared, static PM statistics object flagged as valid.
   */
  protected static final sPmStat PM_STATS_VALID = new sPmStat(-1, true);

  /**
   * A shared, static "invalid" object for 64-bit PM statistics in the invalid
   * state. Since any invalid stats object will do, this will save some
   * processing and memory.
   */
  protected static final sPmStat64 PM_STATS_64_INVALID = new sPmStat64(-1L, false);

  /**
   * A shared, static "invalid" object for PM ratio statistics in the invalid
   * state. Since any invalid stats object will do, this will save some
   * processing and memory.
   */
  protected static final sPmStatRatio PM_STATS_RATIO_INVALID = new sPmStatRatio(-1, false);

  /**
   * Indicates whether the data in this PmStats object is from a peer circuit
   * pack (as opposed to from the local card)
   */
  protected boolean fromPeerCard = false;

  /*---------------------------------------------------------------------*/
  /* public constructors and instance initializers */
  /*---------------------------------------------------------------------*/
  public PmLayer() {
    // Subclasses using the full constructor replace this false with their own flag.
    this.supportsFarEnd = false;
  }

  /*
   * Defaults to NOT SUPPORTING A FAR END.
   */
  public PmLayer(PmTableModel tableModel, Object model) {
    this(tableModel, model, false);
  }

  public PmLayer(PmTableModel tableModel, Object model, boolean hasFarEnd) {
    this();
    this.tblModel = tableModel;
    // Only an InterfaceModel is observed; any other model object is kept by no field here and gets
    // no notifications.
    if (model instanceof InterfaceModel) {
      this.ifModel = (InterfaceModel) model;
      this.ifModel.addObserver(this);
    }
    // Set after this(), which has already forced the flag to false.
    this.supportsFarEnd = hasFarEnd;
  }

  protected boolean supportsFarEnd;

  public boolean hasFarEnd() {
    return this.supportsFarEnd;
  }

  public void setNearEnd(boolean value) {
    nearEnd = value;
  }

  public void setIntervalType(eIntervalType value) {
    intervalType = value;
  }

  public boolean isHigherPmDisplayed() {
    return true;
  }

  public boolean disableFarEnd() {
    return false;
  }

  /*---------------------------------------------------------------------*/
  /* public accessors */
  /*---------------------------------------------------------------------*/
  /**
   * @return true if previous stats requested from local card were unexpectedly
   *         returned from a peer card. false if stats returned properly.
   */
  public boolean isFromPeerCard() {
    return fromPeerCard;
  }

  /*---------------------------------------------------------------------*/
  /* public PmLayer methods */
  /*---------------------------------------------------------------------*/

  /**
   * Each layer over-rides this class and can indicate to the observer that it
   * needs to be rebuilt
   */
  public boolean needsRebuild() {
    return false;
  }

  /**
   * This observer should only fire when an object is DELETED, and thus the
   * layer can no longer function. All layers need to set the InterfaceModel
   * pointer to null.
   */
  public void update(Observable o, Object arg) {

    // Only Integer arguments are acted on; other notifications are ignored.
    if (arg instanceof Integer) {
      Integer type = (Integer) arg;
      // Compares with ==, so type must be the same Integer object as the constant, or the constant
      // must be a primitive int that unboxing can match.
      if (type == ModelUpdateType.DELETED) {
        // Destroy comes first, so refreshParent finds tblModel null and fires no event after a
        // delete.
        destroy();
        refreshParent();
      } else if (type == ModelUpdateType.ADDED) {
        refreshParent();
      }
    }
  }

  public void refreshParent() {
    if (tblModel == null) {
      // layer was destroyed
      return;
    }
    // custom event type
    TableModelEvent evt = new TableModelEvent(this.tblModel, -1, -1, -1, -100);
    tblModel.fireTableChanged(evt);
  }

  /**
   * Safe to call twice; the second call finds ifModel null and only clears the fields again.
   */
  public void destroy() {
    if (ifModel != null) {
      ifModel.deleteObserver(this);
    }

    ifModel = null;
    tblModel = null;
  }

  /**
   * These clear variants do nothing by default; layers that support them override.
   */
  public void clearStats(String[] suffices) throws NoSuchInterface, WrongInterfaceType, InternalCommError {
  }

  public void clearAllStatsForCard() throws NoSuchInterface, WrongInterfaceType, InternalCommError {
  }

  public void clearAllStatsForLine() throws NoSuchInterface, WrongInterfaceType, InternalCommError {
  }

  /*---------------------------------------------------------------------*/
  /* abstract methods... */
  /*---------------------------------------------------------------------*/

  public abstract void clearStats()
      throws NoSuchInterface, WrongInterfaceType, InternalCommError, ConfigError,
      UnsupportedOperation;

  public abstract Object getPmValue(int i, int interval)
      throws NoSuchInterface, WrongInterfaceType, InternalCommError;

  public abstract String layerLabel();

  public abstract int parmCount();

  public abstract void refreshPmStats(int interval) throws NoSuchInterface, WrongInterfaceType, InternalCommError;

  public abstract String parmName(int pmRow);

  public abstract void setModel(InterfaceModel ifModel);

  public abstract void tossData();
}
