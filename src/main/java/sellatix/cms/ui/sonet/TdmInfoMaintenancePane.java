/*
 * Shows a read-only table of port details for a module and keeps the table's column layout across
 * page visits. The constructor puts a help button along the bottom and picks one of two inner data
 * source controls by the module's equipment type. Either control, when asked to refresh with -1,
 * creates a TdmInfoMaintTableModel over the entity model, wraps it in a UTable and adds it to the
 * centre; on any other refresh it only re-reads the existing table model. Change notifications
 * from the observed model are turned into refresh requests for the pane.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.MfgEntityModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.AbstractRoDataSourceControl;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpConst;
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
import javax.swing.JTable;

/**
 * TdmInfoMaintenancePane serves to display read-only Fixed Port Details
 */
public class TdmInfoMaintenancePane extends ObserverPane implements Observer {

  /**
   * Only an MS-ISC 100T card gets the MsIscInfo control, which hides the SDH row; every other
   * equipment type gets SonetInfo.
   */
  public TdmInfoMaintenancePane(String locator, TabbedView tv) {
    super(locator, tv);
    setLayout(new BorderLayout());
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT,5,5));
    CSHelpButton helpButton = new CSHelpButton(CSHelpConst.TdmInfoMaintenancePane);
    buttons.add(helpButton);
    add(buttons,BorderLayout.SOUTH);
    //If it's a MS-ISC line card ...

    if (((ModuleModel)uiModel).getEqType() == eEqType._MS_ISC_100T_CARD)
      setDataSourceControl(new MsIscInfo());
    else //Default is sonet info pane
      setDataSourceControl(new SonetInfo());

  }

  public void destroy() {
    // Saves the column preferences under this class name before the base teardown, under the same
    // key that enteringPage reads back.
    TablePropertyMgr.setColumnPrefs(getTable(),this.getClass().getName());
    super.destroy();
  }

  public void enteringPage() throws Exception {
    super.enteringPage();
    // Restores saved column widths after the base entering work; the key is the class name, so
    // every instance of this pane shares one set of preferences.
    TablePropertyMgr.getColumnPrefs(getTable(),this.getClass().getName());
  }

  //Handle any cleanup needed when this pane's content is leaving
  //view
  public void leavingPage() throws Exception {
    //Store info about this table
    //Keeps track of constant col (PORT #) width
    TablePropertyMgr.setColumnPrefs(getTable(),this.getClass().getName());
    // Preferences are written before the base leaving work, so the table's current widths are the
    // ones captured.
    super.leavingPage();
  }

  private void setTable(JTable tbl) {
    table = tbl;
  }

  public void update (Observable o, Object arg){
    // Only an Integer equal to ModelUpdateType.CHANGED triggers a refresh; null, other object
    // types and other update codes are ignored.
    if (isChangeUpdate(arg)) {
      requestRefresh(o,null);
    }
  }

  private boolean isChangeUpdate(Object arg) {
    return (arg instanceof Integer)
     && ((Integer)arg).equals(ModelUpdateType.CHANGED);
  }

//Inner Class SonetInfo
  private class SonetInfo extends AbstractRoDataSourceControl {
    /**
     * The manager is built around the enclosing pane, and it gains the entity model as an
     * observable during the -1 rebuild.
     */
    private ObservableManager _observableManager;
    private TdmInfoMaintTableModel _dataModel;

    SonetInfo() {
      _observableManager = new ObservableManager(TdmInfoMaintenancePane.this,true);
      _dataModel = null;
    }

    /**
     * Uses the table model created by refreshFromModel(-1), so a -1 refresh must come first; until
     * then the field is null.
     */
    public void refreshFromModel() throws Exception {
      _dataModel.refreshFromModel();
    }

    public void refreshFromModel(int what) throws Exception {
      // -1 requests a full rebuild of the table
      if (what == -1) {
	MfgEntityModel meModel = (MfgEntityModel)getUiModel();
	_observableManager.addObservable(meModel);
	_dataModel = new TdmInfoMaintTableModel(meModel);
	setTable(new UTable(_dataModel));

	UScrollPane tableScrollPane = new UScrollPane(getTable());
	tableScrollPane.setPreferredSize(new Dimension(200,150));
	add(tableScrollPane,BorderLayout.CENTER);
      }
      else {
	_dataModel.refreshFromModel();
      }
    }

    public IObservableManager getObservableManager() {
      return _observableManager;
    }

    public void disposeDataSource(){}
  }//End of inner class SonetInfo

  //-------------------------------------------------
  //Inner Class MsIscInfo
  private class MsIscInfo extends AbstractRoDataSourceControl {
    private ObservableManager _observableManager;
    private TdmInfoMaintTableModel _dataModel;

    MsIscInfo() {
      _observableManager = new ObservableManager(TdmInfoMaintenancePane.this,true);
      _dataModel = null;
    }

    public void refreshFromModel() throws Exception {
      _dataModel.refreshFromModel();
    }

    public void refreshFromModel(int what) throws Exception {
      // -1 requests a full rebuild of the table
      if (what == -1) {
	MfgEntityModel meModel = (MfgEntityModel)getUiModel();
	_observableManager.addObservable(meModel);
	_dataModel = new TdmInfoMaintTableModel(meModel);

	// Drops the SDH entry from the table model before the table is built, which is the only step
	// that differs from SonetInfo.
	_dataModel.removeKey("SDH");
	setTable(new UTable(_dataModel));

	UScrollPane tableScrollPane = new UScrollPane(getTable());
	tableScrollPane.setPreferredSize(new Dimension(200,150));
	add(tableScrollPane,BorderLayout.CENTER);
      }
      else {
	_dataModel.refreshFromModel();
      }
    }
    public IObservableManager getObservableManager() {
      return _observableManager;
    }

  }

}//End of class TdmInfoMaintenancePane
