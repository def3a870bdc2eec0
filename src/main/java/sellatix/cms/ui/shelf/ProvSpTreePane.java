/*
 * Builds the editable table of spanning tree parameters for an Ethernet bridge, backed by a
 * ProvSpTreeTableModel created from the bridge model. The three timer columns get integer range
 * editors, built once and shared by all instances through static fields, while the ID and priority
 * columns share one centring renderer. Column preferences are read under the class name at
 * construction and on each page entry, and saved on leaving and on destroy.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElAttributeMaps;
import sellatix.cms.model.EtherBridgeModel;
import sellatix.cms.model.IEtherBridgeModel;
import sellatix.cms.ui.AbstractProvTablePane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;

import javax.swing.DefaultCellEditor;
import javax.swing.JLabel;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Spanning tree pane for setting spanning tree parameters
 */

public class ProvSpTreePane extends AbstractProvTablePane {

    /**
     * Created by the first constructed pane and reused by every later one, with ranges taken from
     * the table model's MIN and MAX constants.
     */
    private static DefaultCellEditor maxAgeEditor;
    private static DefaultCellEditor helloTimeEditor;
    private static DefaultCellEditor forwardDelayEditor;

    private static final String PREFS_PANE = "ProvSpTreePane ";

    /**
     * Constructor
     * 
     * @param name the pane's name
     * @param parent The <code>TabbedView</code> that contains this pane.
     * @param ebmodel The ether bridge model that holds the spanning trees.
     */
    public ProvSpTreePane(String name, TabbedView parent, IEtherBridgeModel ebmodel) {
        // The cast needs an EtherBridgeModel; any other IEtherBridgeModel implementation fails
        // here with ClassCastException.
        super(name, parent, new ProvSpTreeTableModel((EtherBridgeModel) ebmodel), true);
        ProvSpTreeTableModel sptreemodel = (ProvSpTreeTableModel) dataModel;

        // Dial in the cell editors/renderer for each column
        if (maxAgeEditor == null) {
            // Ranges are max age 6 to 40, hello time 1 to 10 and forward delay 4 to 30. Priority
            // gets no range editor; the table model resets an out-of-range priority to 0 instead.
            maxAgeEditor = getIntegerRangeCellEditor(ProvSpTreeTableModel.MIN_MAX_AGE,
                    ProvSpTreeTableModel.MAX_MAX_AGE);
            helloTimeEditor = getIntegerRangeCellEditor(ProvSpTreeTableModel.MIN_HELLO_TIME,
                    ProvSpTreeTableModel.MAX_HELLO_TIME);
            forwardDelayEditor = getIntegerRangeCellEditor(
                    ProvSpTreeTableModel.MIN_FORWARD_DELAY,
                    ProvSpTreeTableModel.MAX_FORWARD_DELAY);
        }
        setColumnCellEditor(ProvSpTreeTableModel.MAX_AGE_INDEX, maxAgeEditor);
        setColumnCellEditor(ProvSpTreeTableModel.FORWARD_DELAY_INDEX, forwardDelayEditor);
        setColumnCellEditor(ProvSpTreeTableModel.HELLO_INDEX, helloTimeEditor);

        // Center justify the SPT id number
        DefaultTableCellRenderer rend = new DefaultTableCellRenderer();
        rend.setHorizontalAlignment(JLabel.CENTER);
        // The same centring renderer serves both the ID and priority columns; the timer columns
        // keep the default renderer by passing null.
        setColumnAttributes(ProvSpTreeTableModel.SPT_ID_INDEX, 15, true, rend);
        setColumnAttributes(ProvSpTreeTableModel.PRIO_INDEX, 35, true, rend);
        setColumnAttributes(ProvSpTreeTableModel.MAX_AGE_INDEX, 130, true, null);
        setColumnAttributes(ProvSpTreeTableModel.HELLO_INDEX, 140, true, null);
        setColumnAttributes(ProvSpTreeTableModel.FORWARD_DELAY_INDEX, 180, true, null);
        TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
    }

    /**
     * Looks up the attribute array for a row's id string in the bridge's attribute map, reached
     * through the table model.
     */
    protected Attribute[] getAttributes(String idStr) {
        ElAttributeMaps map = ((ProvSpTreeTableModel) dataModel).getAttributeMap();
        return map.getAttributeArray(idStr);
    }

    public void enteringPage() throws Exception {
        super.enteringPage();
        TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
    }

    public void leavingPage() throws Exception {
        // Column preferences are saved before the superclass's leavingPage runs.
        TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
        super.leavingPage();
    }

    public void destroy() {
        TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
        super.destroy();
    }

    public CSHelpID getHelpID() {
        return CSHelpConst.ProvSpTreePane;
    }
}
