/*
 * Fetches and caches DS1 network path statistics per interval: near-end and far-end errored,
 * severely errored and unavailable seconds. getPmValue wraps them as renderer values.
 * refreshPmStats loads a slot only if it is empty or holds the shared placeholder, and calls the
 * model only while the layer is set to far end. tossData empties all slots and resets the
 * peer-card flag. getPmValue reads the slot directly, so that interval must be refreshed first.
 * childDb lets a subclass route the peer-card change trace to its own debug channel.
 */
package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Ds123Media.sNetworkPmPathStats;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmRendererStat;
import sellatix.cms.ui.PmTableModel;
import sellatix.util.SDebug;

public class PmLayerDs1NetworkPath extends PmLayer {

  protected Ds123LineModel model;
  protected int numRegisters;
  protected final SDebug childDb; // For cross-referencing debug information
  // from subclasses
  protected sNetworkPmPathStats[] statsVal;
  protected int numParms;

  /**
   * Row order here must match the index constants that getPmValue switches on.
   */
  public static String[] parmNames = { "DS1 ESNE-NP", "DS1 SESNE-NP", "DS1 UASNE-NP", "DS1 ESFE-NP", "DS1 SESFE-NP", "DS1 UASFE-NP" };

  public static final int ESNE_NP_INDEX = 0, SESNE_NP_INDEX = 1, UASNE_NP_INDEX = 2, ESFE_NP_INDEX = 3, SESFE_NP_INDEX = 4,
      UASFE_NP_INDEX = 5;

  public PmLayerDs1NetworkPath(PmTableModel t, Ds123LineModel m, int numRegisters, boolean hasFarEnd, SDebug childDb) {
    super(t, m, hasFarEnd);
    this.model = m;
    this.numRegisters = numRegisters;
    this.childDb = childDb;
    this.statsVal = new sNetworkPmPathStats[numRegisters];
    numParms = parmNames.length;
    for (int i = 0; i < numRegisters; i++) {
      if (statsVal[i] != null) {
        statsVal[i] = null;
      }
    }
  }

  public PmLayerDs1NetworkPath(PmTableModel t, Ds123LineModel m, int numRegisters, boolean hasFarEnd) {
    // Without a caller-supplied channel, the trace goes to this class's own db.
    this(t, m, numRegisters, hasFarEnd, db);
  }

  public PmLayerDs1NetworkPath(PmTableModel t, Ds123LineModel m, int numRegisters) {
    this(t, m, numRegisters, true);
  }

  /**
   * Clears through the model for the current interval type only; the near/far setting is not
   * passed.
   */
  public void clearStats() throws NoSuchInterface, WrongInterfaceType, InternalCommError, ConfigError, UnsupportedOperation {
    model.clearNetworkPmPathStats(intervalType);
  }

  private static final sNetworkPmPathStats _defaultStats = new sNetworkPmPathStats(false,
 PM_STATS_INVALID,
      PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID);

  /**
   * A row outside 0..5 matches no case and renders PM_STATS_VALID.
   */
  public Object getPmValue(int pmRow, int interval) throws NoSuchInterface, WrongInterfaceType, InternalCommError {
    sPmStat i = super.PM_STATS_VALID;

    if (db.on)
      db.println("entering getPmValue - row= " + pmRow + ", interval= " + interval);

    switch (pmRow) {
    case ESNE_NP_INDEX:
      i = statsVal[interval].esne;
      break;
    case SESNE_NP_INDEX:
      i = statsVal[interval].sesne;
      break;
    case UASNE_NP_INDEX:
      i = statsVal[interval].uasne;
      break;
    case ESFE_NP_INDEX:
      i = statsVal[interval].esfe;
      break;
    case SESFE_NP_INDEX:
      i = statsVal[interval].sesfe;
      break;
    case UASFE_NP_INDEX:
      i = statsVal[interval].uasfe;
      break;
    }
    PmRendererStat ret = new PmRendererStat(i);
    return ret;
  }

  public String layerLabel() {
    return "DS1";
  }

  public void refreshPmStats(int interval) throws NoSuchInterface, WrongInterfaceType, InternalCommError {
    if ((statsVal[interval] == null) || (statsVal[interval] == _defaultStats)) {
      boolean backup = fromPeerCard;
      // The placeholder is stored first. In near-end mode no call is made, so the slot keeps the
      // placeholder and every later refresh enters this branch again.
      statsVal[interval] = _defaultStats;
      try {
        if (!nearEnd) {
          statsVal[interval] = model.getNetworkPmPathStats(this.intervalType, (short) interval);
        }
      } catch (InternalCommError e) {
        // On failure the slot gets a fresh invalid object rather than the shared placeholder, so
        // the identity test fails and later refreshes skip this interval until tossData clears it;
        // the error is then rethrown.
        statsVal[interval] = new sNetworkPmPathStats(false, PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID,
            PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID);
        throw e;
      }
      // The flag follows the slot just stored, so in near-end mode it takes the placeholder's
      // value.
      fromPeerCard = statsVal[interval].fromPeerCard;
      // Traced only when the flag actually changed from its value before this refresh.
      if (childDb.on())
        if (backup != fromPeerCard)
          childDb.println("Ds1NetworkPath fromPeerCard changed from " + backup + " to " + fromPeerCard);
    }
  }

  public String parmName(int i) {
    return parmNames[i];
  }

  public int parmCount() {
    return parmNames.length;
  }

  public void setModel(InterfaceModel ifModel) {
    this.model = (Ds123LineModel) ifModel;
  }

  public void tossData() {
    for (int i = 0; i < numRegisters; i++) {
      statsVal[i] = null;
    }
    // Reset together with the slots, so the flag does not outlive the data it described.
    fromPeerCard = false;
  }

  private static final SDebug db = new SDebug("PmLayerDs1NetworkPath");

}
