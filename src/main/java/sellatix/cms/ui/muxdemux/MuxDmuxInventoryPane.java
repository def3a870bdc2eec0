/*
 * Read-only pane that shows a mux/demux card's optical plug-in inventory in a table. Its data
 * source control builds the table model, the table and the scroll pane only on a refresh with
 * revision code -1, which also registers the module with an observable manager. Later refreshes
 * just reload the model. Change notices from the module request a refresh, and column preferences
 * are loaded on entry and saved on leave and destroy.
 */
package sellatix.cms.ui.muxdemux;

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
 * Widget that presents inventory information about a mux/demux card.
 */
public class MuxDmuxInventoryPane extends ObserverPane implements Observer {

    public MuxDmuxInventoryPane(String label, TabbedView parent) {
        super(label, parent);
        setLayout(new BorderLayout());
        // The table does not exist yet; it is created by the data source control's initial
        // refresh.
        setDataSourceControl(new MuxDmuxInfo());
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
        panel.add(new CSHelpButton(CSHelpConst.MuxDmuxInventoryPane));
        
        add(panel, BorderLayout.SOUTH);
    }

    /** Data source control that supplies this pane's table
     */
    private class MuxDmuxInfo extends AbstractRoDataSourceControl {
        private ObservableManager _observableManager;
        private MuxDmuxOpticalPlugInTableModel _dataModel;
        
        /** Creates the observable manager; the data model is built
         *  on the initial refresh.
         */
        MuxDmuxInfo() {
            // Built around this pane with the flag true; the module is added to it on the initial
            // refresh.
            _observableManager = new ObservableManager(MuxDmuxInventoryPane.this, true);
            // Stays null until the refresh with code -1, so the no-argument refreshFromModel
            // requires that call first.
            _dataModel = null;
        }

        /** Method that refreshes the widget with information of the model.
         */
        public void refreshFromModel() throws Exception {
            _dataModel.refreshFromModel();
        }

        /** Initializes the widget by creating the data model */
        public void refreshFromModel(int revisionCode) throws Exception {
            // A code of -1 marks the initial refresh: it creates the model and table and adds them
            // in the center. Any other code only reloads the existing model.
            if(revisionCode == -1) {
                OpticsModuleModel module = (OpticsModuleModel) MuxDmuxInventoryPane.this.getUiModel();
                _observableManager.addObservable(module);
                _dataModel = new MuxDmuxOpticalPlugInTableModel(module);
                setTable( new UTable(_dataModel) );
                UScrollPane scrollPane = new UScrollPane(getTable());
                scrollPane.setPreferredSize(new Dimension(200, 150));
                add(scrollPane, BorderLayout.CENTER);
            }
            else
                _dataModel.refreshFromModel();
        }

        /** Returns the list of observables associated with this widget */
        public IObservableManager getObservableManager() {
            return _observableManager;
        }
    
        /**
         * Nothing is held that needs releasing.
         */
        public void disposeDataSource() {
        }
    }

    public void destroy() {
        // Preferences are keyed by this class's name and read from the inherited table field.
        TablePropertyMgr.setColumnPrefs(getTable(), getClass().getName());
        super.destroy();
    }

    public void enteringPage() throws Exception {
        super.enteringPage();
        TablePropertyMgr.getColumnPrefs(getTable(), getClass().getName());
    }

    public void leavingPage() throws Exception {
        TablePropertyMgr.setColumnPrefs(getTable(), getClass().getName());
        super.leavingPage();
    }

    /**
     * Stores the table in the inherited field that the preference calls and the scroll pane use.
     */
    private void setTable(JTable table) { this.table = table; }

    public void update(java.util.Observable observable, Object changeMsg) {
        if (isChangeUpdate(changeMsg)) {
           // No runnable is passed with the refresh request, only the observable that changed.
           requestRefresh(observable, null );
        }
    }
    
    private boolean isChangeUpdate(Object changeMsg) {
        // True only for an Integer equal to ModelUpdateType.CHANGED.
        return changeMsg instanceof Integer && ((Integer) changeMsg).equals(ModelUpdateType.CHANGED);
    }    
}
