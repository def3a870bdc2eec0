/*
 * Shows a read-only table of AINS soak settings for a set of interface models, with a Retrieve
 * button and a label giving the time of the last retrieval. Pressing the button or entering the
 * page stamps the label and tells the table model to drop its cached cells, so they are read again
 * from the models. Line-update events replace the model array and rebuild the rows. Column layout
 * preferences are loaded on entering the page and saved on leaving it, keyed by the runtime class
 * name.
 */
package sellatix.cms.ui;

import sellatix.cms.model.Ds3xmLineUpdate;
import sellatix.cms.model.EtherLineUpdate;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OcnLineUpdate;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

public class SoakMaintenancePane extends AbstractPane implements ActionListener {
  
  ////////////////////
  // INSTANCE FIELDS
  ////////////////////
  
  protected static final String RETRIEVE_STRING = "Retrieve";
  
  protected InterfaceModel[] models;
  protected JButton refreshButton = new JButton(RETRIEVE_STRING);
  protected JLabel refreshLabel = new JLabel("");
  protected SoakTableModel dataModel;
  
  
  ////////////////////
  // CONSTRUCTORS
  ////////////////////
  
  public SoakMaintenancePane(String name, TabbedView tabbedView, InterfaceModel[] model) {
	  this(name, tabbedView, model, false);
  }
  
  public SoakMaintenancePane(String name, TabbedView tabbedView, InterfaceModel[] model, boolean registerTheModel) {
    super(name,tabbedView);
    models = model;
    initPane();
    if (registerTheModel) registerWithModel();
  }

  public CSHelpID getHelpID() {
    return CSHelpConst.SoakMaintenancePane;
  }

  /**
   * Subclasses can override this to supply another table model; it is called from initPane during
   * construction, so an override runs before the subclass's own field initialisers.
   */
  protected SoakTableModel getDataModel() {
    return new SoakTableModel(models,(NodeModelDelegate)getUiModel().getNodeModel());
  }

  private void initPane() {
    
    dataModel = getDataModel();

    table = new UTable(dataModel);
    UScrollPane jsp = new UScrollPane(table);
    
    setLayout(new BorderLayout());
    add(new UScrollPane(table),BorderLayout.CENTER);
    
    CSHelpID helpId = getHelpID();
    table.getColumn(dataModel.getColumnName(0)).setCellRenderer(NodeProvPane.PORT_CELL_RENDERER);
    // The Retrieve button and timestamp label exist only when getHelpID returns non-null; without
    // them, refresh happens only on page entry or through a direct refresh call.
    if (helpId != null) {
      CSHelpButtonPane buttonPane = new CSHelpButtonPane(helpId);
      refreshButton.addActionListener(this);
      buttonPane.addLeft(refreshButton);
      buttonPane.addRight(refreshLabel);
      add(buttonPane,BorderLayout.SOUTH);
    }
    
  }
  
  public void actionPerformed(ActionEvent e) {
    Object o = e.getSource();
    if (o == refreshButton) {
      refresh();
    }
  }
  
  public void enteringPage() throws Exception {
    refresh();
    TablePropertyMgr.getColumnPrefs(table, getClass().getName());
  }
  
  public void leavingPage() throws Exception {
    TablePropertyMgr.setColumnPrefs(table, getClass().getName());
  }
  
  /**
   * Each event type supplies its models differently, and Ds3xm updates give a filtered DS3 list;
   * events of any other type are ignored, and the row count may change.
   */
  protected void refreshMyLines(Object event) {
    if (event instanceof OcnLineUpdate) {
      models = (InterfaceModel[])((OcnLineUpdate)event).getModels();
      dataModel.refreshMyLines(models);
    } else if (event instanceof EtherLineUpdate) {
	  models = (InterfaceModel[])((EtherLineUpdate)event).getModels();
	  dataModel.refreshMyLines(models);
	} else if (event instanceof Ds3xmLineUpdate) {
	  models = ((Ds3xmLineUpdate)event).getFilteredDs3s();
	  dataModel.refreshMyLines(models);
    }
  }
  
  /**
   * Stamps the label, then marks every cached cell for reload; values are fetched lazily when the
   * table repaints the rows.
   */
  public void refresh() {
    refreshLabel();
    dataModel.refreshTable();
  }
  
  protected void refreshLabel() {
    refreshLabel.setText("Retrieved: " + getFormattedDateTime());
  }
  
  protected static final SDebug db = new SDebug("SoakMaintenancePane");
  
}
