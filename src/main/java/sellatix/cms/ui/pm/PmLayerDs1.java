/*
 * Combines three DS1 layers (line, receive path and transmit path) into one table layer whose rows
 * are the line rows, then the receive path rows, then the transmit path rows. Row lookups subtract
 * each child's parameter count in turn to find the child that owns the row. Setters, refresh,
 * model changes, discarding and destruction are forwarded to every child. The composite uses the
 * no-argument base constructor, so it holds no table or interface model of its own and observes
 * nothing; each child registers itself.
 */
package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmTableModel;

public class PmLayerDs1 extends PmLayer {
  protected PmLayer lineLayer;
  protected PmLayer pathLayer;

  protected PmLayer pathLayerTx;

  protected int numParms;
  protected int lineCount;
  protected int pathCount;
  protected int pathCountTx;

  public PmLayerDs1(PmTableModel t, Ds123LineModel m, int numRegisters) {
    super();
    this.lineLayer = new PmLayerDs1Line(t, m, numRegisters);
    this.pathLayer = new PmLayerDs1PathRx(t, m, numRegisters);

    this.pathLayerTx = new PmLayerDs1PathTx(t, m, numRegisters);

    this.lineCount = lineLayer.parmCount();
    this.pathCount = pathLayer.parmCount();
    this.pathCountTx = pathLayerTx.parmCount();

    // Counts are captured once here; getPmValue and parmName assume the children's parameter
    // counts do not change afterwards.
    this.numParms = lineCount + pathCount + pathCountTx;
  }

  public void clearStats() throws NoSuchInterface, WrongInterfaceType, InternalCommError, ConfigError, UnsupportedOperation {
    // Only the line layer is cleared; the receive and transmit path statistics are left untouched.
    lineLayer.clearStats(); // esta faz reset
  }

  public boolean hasFarEnd() {
    return lineLayer.hasFarEnd() || pathLayer.hasFarEnd() || pathLayerTx.hasFarEnd();
  }

  public void setNearEnd(boolean nearEnd) {
    lineLayer.setNearEnd(nearEnd);
    pathLayer.setNearEnd(nearEnd);
    pathLayerTx.setNearEnd(nearEnd);

  }

  public void setIntervalType(eIntervalType intervalType) {
    lineLayer.setIntervalType(intervalType);
    pathLayer.setIntervalType(intervalType);

    pathLayerTx.setIntervalType(intervalType);
  }

  /**
   * Example: with the line layer's four rows, row 5 fails the first test and becomes 1, which goes
   * to the receive path if pathCount exceeds 1. Otherwise pathCount is subtracted and the
   * remainder goes to the transmit path without a range check.
   */
  public Object getPmValue(int pmRow, int interval) throws NoSuchInterface, WrongInterfaceType, InternalCommError {
    if (pmRow < lineCount) {
      return lineLayer.getPmValue(pmRow, interval);
    }
    pmRow -= lineCount;
    if (pmRow < pathCount) {
      return pathLayer.getPmValue(pmRow, interval);
    }
    pmRow -= pathCount;

    return pathLayerTx.getPmValue(pmRow, interval);

  }

  public String layerLabel() {
    return "DS1";
  }

  public int parmCount() {
    return numParms;
  }

  public void refreshPmStats(int interval) throws NoSuchInterface, WrongInterfaceType, InternalCommError {
    lineLayer.refreshPmStats(interval);
    pathLayer.refreshPmStats(interval);
    pathLayerTx.refreshPmStats(interval);

    // Recomputed on every refresh: true when any child's latest refresh reported peer-card data.
    fromPeerCard = lineLayer.isFromPeerCard() || pathLayer.isFromPeerCard() || pathLayerTx.isFromPeerCard();
  }

  public String parmName(int i) {
    if (i < lineCount) {
      return lineLayer.parmName(i);
    }
    i -= lineCount;
    if (i < pathCount) {
      return pathLayer.parmName(i);
    }
    i -= pathCount;

    return pathLayerTx.parmName(i);

  }

  public void setModel(InterfaceModel ifModel) {
    lineLayer.setModel(ifModel);
    pathLayer.setModel(ifModel);

    pathLayerTx.setModel(ifModel);

  }

  public void tossData() {
    lineLayer.tossData();
    pathLayer.tossData();

    pathLayerTx.tossData();

    // The children reset their own flags, and the composite flag is cleared here so it matches
    // them until the next refresh.
    fromPeerCard = false;
  }

  public void destroy() {
    lineLayer.destroy();
    pathLayer.destroy();

    pathLayerTx.destroy();

    super.destroy();
  }
}
