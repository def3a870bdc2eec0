/*
 * Read-only inventory tab for an optics module. The constructor installs an inner data-source
 * control and a help button, but the table is only created when the data source first loads. On
 * refreshFromModel(-1) it registers the module model with its ObservableManager, builds an
 * OadmOpticalPlugInTableModel over it, wraps it in a UTable inside a scroll pane and places that
 * in the centre; any other request number just reloads the existing table model. CHANGED
 * notifications from observed models become refresh requests. Column widths are saved on leaving
 * and on destroy, and restored on entering, keyed by class name.
 */
package sellatix.cms.ui.oadm;

import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.OpticsModuleModel;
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
 * OADM card inventory pane.
 *
 */

public class OadmInventoryPane extends ObserverPane implements Observer {


    public OadmInventoryPane(String name, TabbedView parent) {
        super(name,parent);

        // The south panel holds only the help button; the centre stays empty until the initial
        // load adds the table.
        this.setLayout(new BorderLayout());
        setDataSourceControl(new OadmInfo());

        JPanel p = new JPanel(new FlowLayout(FlowLayout.RIGHT,5,5));
        p.add(new CSHelpButton(CSHelpConst.OadmInventoryPane));
        add(p,BorderLayout.SOUTH);
    }


    public void destroy() {
        TablePropertyMgr.setColumnPrefs(getTable(), 
                this.getClass().getName());
        super.destroy();
    }

    /*----------------------------------------
              MUST BE DONE WHEN WE ARE 
            NOT IN THE CONSTRUCTOR

        Applies the Column widths saved in 
        the TableProperties file
     *----------------------------------------*/
    public void enteringPage() throws Exception {
        super.enteringPage();
        TablePropertyMgr.getColumnPrefs(getTable(), 
                          this.getClass().getName());
    }

    
    /*---------------------------------------------------------
                      SAVE THE COLUMN SIZES
     *---------------------------------------------------------*/
    public void leavingPage() throws Exception {
        TablePropertyMgr.setColumnPrefs(getTable(), 
                 this.getClass().getName());
        super.leavingPage();
    }
    
     
    private void setTable(JTable t) {
        // Gives the inner data source a way to set the inherited table field once it builds the
        // UTable.
        table = t;
    }


    /*========================================================================
        Data source of this pane: observes the optics module model and
        builds the inventory table on the initial load.
    ========================================================================*/
    private class OadmInfo 
        extends AbstractRoDataSourceControl {

        private ObservableManager _observableManager;
        private OadmOpticalPlugInTableModel _dataModel;

        OadmInfo() {
            // IMPORTANT -- you need to set the parent of this to observe us!
            _observableManager = new ObservableManager(OadmInventoryPane.this, true);
            // Stays null until the initial load. refreshFromModel() and the incremental branch
            // call it directly, so they need the -1 load to have run first, or they throw
            // NullPointerException.
            _dataModel = null;
        }
        public void refreshFromModel() throws Exception {
            _dataModel.refreshFromModel();
        }
 
        public void refreshFromModel(int reqnum) throws Exception {
            if (reqnum == -1) {
                      // -1 indicates INITIAL LOAD
                      
                      OpticsModuleModel oms = 
                         (OpticsModuleModel)OadmInventoryPane.this.getUiModel(); 
                      // The module is registered for observation before its table model and table
                      // are built, all in this one initial-load step.
                      _observableManager.addObservable(oms);
                      _dataModel = new OadmOpticalPlugInTableModel(oms);

                      OadmInventoryPane.this.setTable(new UTable(_dataModel));
                      UScrollPane sp = new UScrollPane(OadmInventoryPane.this.getTable());
                      // Fixes the scroll pane's preferred size at 200 by 150 pixels.
                      sp.setPreferredSize(new Dimension(200,150));
                      OadmInventoryPane.this.add(sp,BorderLayout.CENTER);
            } else {
                      //INCREMENTS
                   _dataModel.refreshFromModel();
            }
        }
 
        public IObservableManager getObservableManager() {
            return _observableManager;
        }

        public void disposeDataSource() {
        }
    }

    public void update(Observable model, Object arg) {
        // Only Integer CHANGED arguments lead to a refresh request, which is given the notifying
        // model and no Runnable.
        if (isChangeUpdate(arg))  {
           requestRefresh(model, null);
        }
    }

    private boolean isChangeUpdate(Object arg) {
      // False for null or any non-Integer argument, because of the instanceof check.
      return ((arg instanceof Integer) && 
              (((Integer)arg).equals(ModelUpdateType.CHANGED)));
    }
}
