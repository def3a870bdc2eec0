/*
 * Tab page that shows a DWDM module's extra info in a read-only table, with a right-aligned help
 * button below it. The inner DwdmInfo data source builds the table on the initial fetch (index -1)
 * and refreshes it on later fetches. Model notifications reach update, which requests a refresh
 * only for CHANGED events. Column layout preferences are restored when the page is entered and
 * saved when it is left or destroyed, keyed by this class's name.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.DataSourceControl;
import sellatix.cms.ui.ObserverPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JPanel;

public class DwdmInfoMaintenancePane extends ObserverPane
                                  implements Observer {

  
  public DwdmInfoMaintenancePane(final String      titleKey,
                                 final TabbedView  tabView)
  {
    super(titleKey, tabView);
    setLayout(new BorderLayout());
    
    // The data source is installed before any table exists; the table and scroll pane are added
    // only when DwdmInfo handles the initial fetch.
    setDataSourceControl(new DwdmInfo());
    
    final JPanel butPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT,
                                                      5,
                                                      5));
    butPanel.add(new CSHelpButton(CSHelpConst.DwdmInfoMaintenancePane));
    add(butPanel, BorderLayout.SOUTH);
  }



  public void destroy() {
    // Saves column preferences before super.destroy so the table is read while the page is still
    // intact.
    TablePropertyMgr.setColumnPrefs(getTable(), this.getClass().getName());
    super.destroy();
  }
  
  public void enteringPage() throws Exception {
    super.enteringPage();
    // Preferences are restored after super.enteringPage, and leavingPage saves them before calling
    // super.leavingPage.
    TablePropertyMgr.getColumnPrefs(getTable(), this.getClass().getName());
  }

  public void leavingPage() throws Exception {
    TablePropertyMgr.setColumnPrefs(getTable(), this.getClass().getName());
    super.leavingPage();
  }

  //========================================
  // Access
  //========================================
  private void setTable(final UTable tbl) {
    // Only DwdmInfo's initial fetch calls this, passing the table built over the info model.
    table = tbl;
  }

  //========================================
  // Implements Observer
  //========================================
  public void update(final Observable o, final Object arg) {
    // Notifications whose argument is not an Integer equal to ModelUpdateType.CHANGED are ignored.
    // This includes a null argument, which the instanceof test maps to false.
    if (isChangeUpdate(arg)) {
      // Change in model, so we must refresh
      requestRefresh(o, null);
    }
  }
  
  private boolean isChangeUpdate(final Object obj) {
    return ((obj instanceof Integer) ?
            ((Integer)obj).equals(ModelUpdateType.CHANGED) :
            false);
  }

  //========================================
  // Inner Class DwdmInfo
  //========================================
  private class DwdmInfo implements DataSourceControl {
    
    
    // Observer Management Stuff
    private ObservableManager _observableManager;
    /**
     * Stays null until refreshFromModel(-1) runs, so both refresh methods expect the initial fetch
     * to have happened first.
     */
    private DwdmInfoMaintTableModel _dataModel;

    public DwdmInfo() {
      // The manager is tied to the outer pane; the module is added to it only during the initial
      // fetch.
      _observableManager = new ObservableManager(DwdmInfoMaintenancePane.this, 
                                                 true);
      _dataModel = null;
    }
    
    public void refreshFromModel() throws Exception {
      _dataModel.refreshFromModel();
    }
    
    public void refreshFromModel(final int fetchIdx) throws Exception {
      // -1 marks the initial fetch: build the table
      if (fetchIdx == -1) {
        final DwdmModuleModel model = (DwdmModuleModel)getUiModel();
        // The module is registered with the manager before its table model is built from it.
        _observableManager.addObservable(model);
        _dataModel = new DwdmInfoMaintTableModel(model);
        setTable(new UTable(_dataModel));
        final UScrollPane scrollPane = new UScrollPane(getTable());
        // Preferred size of 200 by 150 pixels for the scroll area placed in the centre of the
        // pane.
        scrollPane.setPreferredSize(new Dimension(200, 150));
        add(scrollPane, BorderLayout.CENTER);
      } else {
        _dataModel.refreshFromModel();
      }
    }

    /**
     * The info table is not editable, so there is never input to validate, mark dirty or write
     * back. The following methods therefore return fixed answers or do nothing.
     */
    public boolean validateData() {
      return true;
    }

    public void applyToModel() throws Exception {
      // Do nothing
    }

    public boolean isDirty() {
      return false;
    }

    public void setDirty(final boolean dirty) {
    }

    public IObservableManager getObservableManager() {
      return _observableManager;
    }

    public void disposeDataSource() {
    }
    
  } // inner class DwdmInfo

} // class DwdmInfoMaintenancePane
