/*
 * Draws an OCN port and reads its loopback, activity and medium state from the TdmLineModel behind
 * the port. When the interface model is not a TdmLineModel, the loopback checks report false,
 * activity reports false after logging, and the medium text falls back to the port model.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.util.SDebug;

public class OCNPortGraphic extends OpticalPortGraphic {

  public OCNPortGraphic(CardGraphic parent, int x, int y, PortModel pModel) {
    super(parent, x, y, pModel, 0);
  }

  public OCNPortGraphic(CardGraphic parent, int x, int y, int x2, int y2, PortModel pModel) {
    super(parent, x, y, x2, y2, pModel, 1);
  }

  protected TdmLineModel getTdmLineModel() {
    // Returns null when the interface model is of another type, so every caller must handle null.
    return !(getIfModel() instanceof TdmLineModel) ? null : (TdmLineModel)getIfModel();
  }

  /** Returns whether the line's loopback value equals the given one; lookup errors are logged. */
  private boolean isLoopback(int toMatch) {
    boolean retVal = false;
    RuntimeException cause = null;
    if (getTdmLineModel() != null) {
      try {
        // The line's loopback value is compared as an int: isFacilityLoopback passes 2 and
        // isTerminalLoopback passes 1.
        retVal = getTdmLineModel().getLoopback().value() == toMatch;
      } catch (NoSuchInterface e) {
        cause = e;
      } catch (WrongInterfaceType e) {
        cause = e;
      } finally {
        // Only these two caught exceptions are logged; either way retVal stays false. Any other
        // exception propagates to the caller.
        if (cause != null) {
          db.severe("Caught exception in isLoopback");
          if (db.on()) SDebug.printStackTrace(cause);
        }
      }
    }
    return retVal;
  }

  public boolean isFacilityLoopback() {
    return isLoopback(2);
  }

  public boolean isTerminalLoopback() {
    return isLoopback(1);
  }

  protected boolean isCurrentlyActive() {
    try {
      // A null TdmLineModel throws NullPointerException here, which the catch below logs before
      // returning false.
      return getTdmLineModel().isCurrentlyActive();
    } catch (Exception e) {
      db.severe("Caught exception in isCurrentlyActive");
      if (db.on()) SDebug.printStackTrace(e);
    }
    return false;
  }
  
  protected String getPhysicalMediumDescription() {
    StringBuffer out = new StringBuffer();
    String mType = "";
    TdmLineModel tdmLine = getTdmLineModel();
    if (tdmLine != null) {
      mType = myPortRenderer.getMediumTypeStr(tdmLine);
    } else {
      mType = myPortRenderer.getMediumTypeStr(getPortModel());
    }
    // An empty medium type adds no suffix; a type "X" gives " (X)".
    if (!mType.equals("")) {
      out.append(" (");
      out.append(mType);
      out.append(")");
    }
    return out.toString();
  }
  
  /**
   * One debug channel shared by every instance, created under AbstractShelfLayout's channel.
   */
  protected static final SDebug db = new SDebug(AbstractShelfLayout.db, "OCNPortGraphic");
}
