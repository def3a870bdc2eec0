/*
 * Caches SONET section and line statistics for a TDM line, one slot per register (interval), and
 * fetches them from the line model on demand. tossData empties every slot. refreshPmStats fills a
 * slot only when it is empty or still holds the shared invalid placeholder, so refreshing an
 * interval that is already loaded makes no model call. Subclasses supply parmNames and read values
 * from the cached arrays.
 */
package sellatix.cms.ui.pm;

import sellatix.cms.idl.SonetMedia.sLineStats;
import sellatix.cms.idl.SonetMedia.sSectionStats;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.TdmLineStats;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmTableModel;

public abstract class AbstractPmLayerTdmLine extends PmLayer {
  /**
   * Kept alongside the base layer's ifModel; setModel replaces only this typed reference, not
   * ifModel or its observer registration.
   */
  protected TdmLineModel model = null;
  protected int numRegisters;

  protected sSectionStats[] sectionStatsVal;
  protected sLineStats[] lineStatsVal;

  protected String[] parmNames;

  public AbstractPmLayerTdmLine(PmTableModel model, TdmLineModel b, int numRegisters, boolean supportsFarEnd) {
    super(model, b, supportsFarEnd);
    this.model = b;
    this.numRegisters = numRegisters;
    this.sectionStatsVal = new sSectionStats[numRegisters];
    this.lineStatsVal = new sLineStats[numRegisters];
    tossData();
  }

  public AbstractPmLayerTdmLine(PmTableModel model, TdmLineModel b, int numRegisters) {
    this(model, b, numRegisters, true);
  }

  /**
   * Model errors are not passed to the caller: InternalCommError is dropped silently and any other
   * exception is printed to standard error, so a failed clear is invisible to callers.
   */
  public void clearStats() {
    try {
      this.model.clearStats(this.nearEnd, intervalType);
    } catch (IllegalArgumentException iae) {
      System.err.println(iae);
    } catch (InternalCommError e) {
      // ignored
    } catch (Exception e) {
      System.err.println(e);
    }
  }

  public String layerLabel() {
    return "Line";
  }

  public void tossData() {
    for (int i = 0; i < this.numRegisters; i++) {
      this.sectionStatsVal[i] = null;
      this.lineStatsVal[i] = null;
    }
  }

  /**
   * Reads parmNames, which this class never assigns, so a subclass must set it before parmName or
   * parmCount is called.
   */
  public String parmName(int i) {
    return this.parmNames[i];
  }

  public int parmCount() {
    return this.parmNames.length;
  }

  public void setModel(InterfaceModel ifModel) {
    this.model = (TdmLineModel) ifModel;
  }

  /**
   * Shared placeholders with every field flagged invalid; refreshPmStats detects them by identity,
   * not by value.
   */
  private static final sSectionStats _defaultSectionStats = new sSectionStats(PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID,
      PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_RATIO_INVALID, PM_STATS_RATIO_INVALID,
      PM_STATS_RATIO_INVALID);

  private static final sLineStats _defaultLineStats = new sLineStats(PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID,
      PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID,
      PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_INVALID, PM_STATS_RATIO_INVALID, PM_STATS_RATIO_INVALID,
      PM_STATS_RATIO_INVALID);

  public void refreshPmStats(int interval) throws NoSuchInterface, WrongInterfaceType, InternalCommError {
    TdmLineStats stats;
    if ((sectionStatsVal[interval] == null) || (lineStatsVal[interval] == null) || sectionStatsVal[interval] == _defaultSectionStats
        || (lineStatsVal[interval] == _defaultLineStats)) {
      // Placeholders go in before the remote call, so if getStats throws the slot holds invalid
      // values rather than null, and the identity test still sends the next refresh back to the
      // model.
      this.sectionStatsVal[interval] = this._defaultSectionStats;
      this.lineStatsVal[interval] = this._defaultLineStats;

      stats = model.getStats(nearEnd, intervalType, (short) interval);

      this.sectionStatsVal[interval] = stats.sectionStats;
      this.lineStatsVal[interval] = stats.lineStats;

    }
  }

}
