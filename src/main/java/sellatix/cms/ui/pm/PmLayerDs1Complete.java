/*
 * Extends the three-part DS1 layer with a network path layer whose rows follow all inherited rows.
 * Lookups at or past the inherited total go to that layer, and the rest fall back to the parent
 * mapping. Setters, refresh, model changes, discarding and destruction reach the network layer
 * first, then the inherited children.
 */
package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmTableModel;

/**
 * clearStats is inherited, so a clear resets only the line layer and not the network path.
 */
public class PmLayerDs1Complete extends PmLayerDs1 {
  protected PmLayer pathLayerNet;
  protected int pathCountNet;

  public PmLayerDs1Complete(PmTableModel t, Ds123LineModel m, int numRegisters) {
    super(t, m, numRegisters);
    this.pathLayerNet = new PmLayerDs1NetworkPath(t, m, numRegisters);

    this.pathCountNet = pathLayerNet.parmCount();

    this.numParms += pathCountNet;
  }

  public boolean hasFarEnd() {
    return pathLayerNet.hasFarEnd() || super.hasFarEnd();
  }

  public void setNearEnd(boolean nearEnd) {
    pathLayerNet.setNearEnd(nearEnd);
    super.setNearEnd(nearEnd);
  }

  public void setIntervalType(eIntervalType intervalType) {

    pathLayerNet.setIntervalType(intervalType);

    super.setIntervalType(intervalType);
  }

  public Object getPmValue(int pmRow, int interval) throws NoSuchInterface, WrongInterfaceType, InternalCommError {
    // Example: with 4 line rows and 10 path rows in total, row 16 gives pmRowNet 2, the UASNE-NP
    // value; row 13 gives -1 and goes to the parent.
    int pmRowNet = pmRow - (lineCount + pathCount + pathCountTx);
    if (pmRowNet >= 0) {
      return pathLayerNet.getPmValue(pmRowNet, interval);
    } else {
      return super.getPmValue(pmRow, interval);
    }
  }

  public void refreshPmStats(int interval) throws NoSuchInterface, WrongInterfaceType, InternalCommError {
    super.refreshPmStats(interval);
    pathLayerNet.refreshPmStats(interval);
    // The parent recomputes fromPeerCard from its own children, so the network layer's flag must
    // be OR-ed in after that call.
    fromPeerCard |= pathLayerNet.isFromPeerCard();
  }

  public String parmName(int i) {
    int iNet = i - (lineCount + pathCount + pathCountTx);
    if (iNet >= 0) {
      return pathLayerNet.parmName(iNet);
    } else {
      return super.parmName(i);
    }
  }

  public void setModel(InterfaceModel ifModel) {
    pathLayerNet.setModel(ifModel);
    super.setModel(ifModel);
  }

  public void tossData() {
    pathLayerNet.tossData();
    // The parent's tossData also resets fromPeerCard, which clears the network contribution as
    // well.
    super.tossData();
  }

  public void destroy() {
    pathLayerNet.destroy();
    super.destroy();
  }
}
