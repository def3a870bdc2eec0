package sellatix.cms.ui.oadm;

import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.PmTableModel;
import sellatix.util.SDebug;

/**
 *
 * <p>Title: OadmPmTableModel.java</p>
 * <p>Description: Table model for OADM performance panels</p>
 *
 */
public class OadmPmTableModel extends PmTableModel {
  /**
   * Passes the optical line models and node delegate straight to the shared PM table model.
   */
  public OadmPmTableModel(AbstractOpticsLineModel[] models, NodeModelDelegate pcp)  {
    super(models, pcp);
   if (db.on())
      db.println("<init> ( "+models+" )");
  }
  /**
   * Returns the multiplex section index for the given port index,
   * which is the port index itself.
   * @param index the port index.
   */
  protected int getMuxIndex(int index) {
    // Optical lines map one to one onto multiplex sections, so a port index of 3 gives mux index
    // 3.
    return index;
  }
  /**
   * Returns the medium string for a given interface.
   */
  protected String getMediumStr(InterfaceModel m) {
    // Optical lines show no medium text, so every row gets an empty string.
    return "";
  }
  private static final SDebug db = new SDebug("OadmPmTableModel");
}
