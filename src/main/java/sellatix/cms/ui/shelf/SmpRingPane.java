package sellatix.cms.ui.shelf;

import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.SDebug;

import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Extends BlsrTablePane and displays data related to
 * the BLSR attached to this Shelf.
 *
 * @see BlsrTablePane
 */
public class SmpRingPane extends BlsrTablePane {
  private static final SDebug db = new SDebug(AbstractShelfMaintenancePane.db, "SmpRingPane");

  public SmpRingPane(String paneName, TabbedView tabbedView) {
    // The 0 passed to BlsrTablePane is used here as that class expects; its meaning is set by
    // BlsrTablePane.
    super(paneName, tabbedView, 0);
    if(db.on()) db.println("<init>");

    TableColumnModel tcm = table.getColumnModel();
    // Both columns are fetched before any are removed, because removing column 4 would shift the
    // switch column from 5 to 4.
    TableColumn autoState = tcm.getColumn(4);
    TableColumn switchState = tcm.getColumn(5);
    tcm.removeColumn(autoState);
    tcm.removeColumn(switchState);
    // -1 means no column is being resized, so all columns share the width left by the removed
    // ones.
    table.sizeColumnsToFit(-1);

    // If the user is authorized display the button panel,
    // else leave it off.
    if(isUserAuthorized()) {
      addButtonPanel();
    }

    TablePropertyMgr.getColumnPrefs(table, getClass().getName());
  }

  public void enteringPage() throws Exception {
    super.enteringPage();

    TablePropertyMgr.getColumnPrefs(table, getClass().getName());
  }

  public void leavingPage() throws Exception {
    // Saved before the superclass leaves the page, while the table still shows this pane's
    // columns.
    TablePropertyMgr.setColumnPrefs(table, getClass().getName());
    super.leavingPage();
  }

  public void destroy() {
    TablePropertyMgr.setColumnPrefs(table, getClass().getName());
    super.destroy();
  }

  /**
   * @return the help id of this Pane.
   */
  public CSHelpID getHelpID() {
    return CSHelpConst.SmpRingPane;
  }
}
