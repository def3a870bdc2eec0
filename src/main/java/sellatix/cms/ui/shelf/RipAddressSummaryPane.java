/*
 * Keeps a sortable three-column table of a node's RIP address summaries and opens the create, edit
 * and delete flows for them. On its first refresh, InnerDsc resets the observable manager, lets
 * registerWithModels fetch and watch the node's summary model (plus the UI model when it is
 * observable), and then activates the manager; every refresh repopulates the table.
 * populateTableData copies the model's summaries into the shared tableData list, which
 * RipAddressRowSource serves under a lock to the table model built in initModels. Each column
 * renderer takes the whole summary object from the row and formats only its own field.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.IRipAddressSummary;
import sellatix.cms.model.IRipAddressSummaryModel;
import sellatix.cms.model.RipAddressSummaryModel;
import sellatix.cms.ui.AbstractRoDataSourceControl;
import sellatix.cms.ui.TabbedView;
import sellatix.util.ComparisonUtil;
import sellatix.util.IObservableManager;
import sellatix.util.InetUtil;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.row.AbstractRowDataSource;
import sellatix.util.gui.row.ColumnRenderer;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Observable;

import javax.swing.JLabel;
import javax.swing.JTable;

/**
 * This is the GUI configuration Pane for RIP Address Summaries. It displays a
 * list of summary addresses in the form of a table with sortable columns for
 * the Summary Address, Mask Length, and Cost per address summary. Through this
 * interface, the user is allowed to edit the properties of an existing address
 * summary, create a new address summary, as well as delete a pre-existing
 * address summary.
 */
public class RipAddressSummaryPane extends AbstractShelfEditTablePane {
    /**
     * Column indexes, used to fill the renderer array in initModels and to choose the field in
     * getStringValue and compareColumn.
     */
    public static final int SUMMARY_ADDRESS = 0;
    public static final int MASK_LENGTH = 1;
    public static final int COST = 2;

    /**
     * Fetched once by registerWithModels and released in destroy; populateTableData and the delete
     * flow read it.
     */
    private IRipAddressSummaryModel rasModel = null;

    private static final SDebug db = new SDebug(SppNetworkPane.db, "RipAddressSummaryPane");

    /** 
     * Normal Constructor.
     * 
     * @param title  the title of this pane
     * @param callingMainTab the tabbed view holding this pane
     */
    public RipAddressSummaryPane(String title, TabbedView callingMainTab) {
        super(title, callingMainTab);
        ENTRY_TYPE = "Summary Pane";
    }

    protected void initModels() {
        ColumnRenderer[] cols = new ColumnRenderer[3];
        cols[SUMMARY_ADDRESS] = new SummaryAddressColumnRenderer();
        cols[MASK_LENGTH] = new MaskLengthColumnRenderer();
        cols[COST] = new CostColumnRenderer();

        RipAddressRowSource rs = new RipAddressRowSource();

        // Rows come from RipAddressRowSource, and columns follow the SUMMARY_ADDRESS, MASK_LENGTH,
        // COST order.
        model = new SortableRowTableModel(rs, cols);
    }

    protected void populateTableData() {
        // Needs rasModel, so it works only after registerWithModels; each entry of the model's
        // table is appended in model order, under the same lock the row source uses.
        synchronized (tableData) {
            IRipAddressSummary[] summaryTable = rasModel
                    .getRipAddressSummaryTable();
            for (int i = 0; i < summaryTable.length; i++) {
                tableData.add(summaryTable[i]);
            }
        }
    }

    public void destroy() {
        if (rasModel != null) {
            ((RipAddressSummaryModel) rasModel).deleteObserver(this);
            rasModel = null;
        }
        super.destroy();
        nodeModel = null;
    }

    protected void createTableEntry() {
        RipAddressSummaryCreateDialog dialog = RipAddressSummaryCreateDialog
                .instance(this);
        // dispose runs after show returns; if OK has already closed the dialog, this second call
        // does no pane cleanup.
        dialog.show();
        dialog.dispose();
    }

    protected void editSelectedTableEntry(int rowIndex) {
        // The value at column SUMMARY_ADDRESS is the whole row object, as the cast shows, not just
        // the address.
        IRipAddressSummary summary = (IRipAddressSummary) model.getValueAt(
                rowIndex, SUMMARY_ADDRESS);
        RipAddressSummaryEditDialog dialog = RipAddressSummaryEditDialog
                .instance(this);
        // With no row object, the dialog keeps its pane's fresh summary in place of an existing
        // one.
        if (summary != null) {
            dialog.setSummary(summary);
        }
        dialog.show();
        dialog.dispose();
    }

    protected void deleteSelectedTableEntry(int rowIndex) {
        IRipAddressSummary summary = (IRipAddressSummary) model.getValueAt(
                rowIndex, SUMMARY_ADDRESS);

        if (SellatixDialog.yesNoDialog(
                this,
                "Are you sure you want to delete this summary address?",
                "Confirmation Dialog")) {
            // The edit and delete buttons are turned off before the delete, because the selected
            // row is about to go away.
            setEditDeleteEnabled(false);
            if (rasModel != null) {
                // Removes the summary by its address alone; without a summary model, the
                // confirmation only disables the buttons.
                rasModel.deleteRipAddressSummary(summary.getSummaryAddress());
            }
        }
    }

    protected void registerWithModels() {
        // Guard against adding the same observables twice; it opens again only after destroy
        // clears rasModel.
        if (rasModel == null) {
            rasModel = nodeModel.getRipAddressSummaryModel();
            getObservableManager().addObservable((Observable) rasModel);
            if (uiModel instanceof Observable) {
                getObservableManager().addObservable((Observable) uiModel);
            }
        }
    }

    protected void setDataSourceControl() {
        setDataSourceControl(new InnerDsc());
    }

    // ************ INTERNAL CLASS ***************
    public class InnerDsc extends AbstractRoDataSourceControl {
        /**
         * Set after the first refresh so that the observable manager is rebuilt only once.
         */
        boolean initedOM = false;

        private void initObservableManager() {
            // Steps run in order: reset the manager, add the observables, and only then activate
            // it.
            RipAddressSummaryPane.this.resetObservableManager();
            RipAddressSummaryPane.this.registerWithModels();
            RipAddressSummaryPane.this.setObservableManagerActive();
            initedOM = true;
            if (db.on()) {
                db.println("initObservabledManager() done");
            }
        }

        // IDataSourceControl
        public void refreshFromModel() throws Exception {
            if (db.on()) {
                db.println("InnerDsc::refreshFromModel()");
            }
            if (!initedOM) {
                initObservableManager();
            } else {
                if (db.on()) {
                    db.println("did not call initObservableManager()");
                }
            }
            // Runs on every refresh, whether or not it is the first.
            RipAddressSummaryPane.this.repopulateTable();
        }

        public IObservableManager getObservableManager() {
            // Created on first request and reused afterwards.
            if (dscObservableManager == null) {
                dscObservableManager = new ObservableManager(
                        RipAddressSummaryPane.this, true);
            }
            return dscObservableManager;
        }
    }

    // ************ INTERNAL CLASS ***************
    class RipAddressRowSource extends AbstractRowDataSource {

        public Object getObjectAtRow(int row) {
            Object obj = null;
            synchronized (tableData) {
                obj = tableData.get(row);
            }
            return obj;
        }

        public int getRowCount() {
            // The -1 starting value is always replaced inside the lock.
            int s = -1;
            synchronized (tableData) {
                s = tableData.size();
            }
            return s;
        }

        public Collection getAllObjects() {
            ArrayList array;
            synchronized (tableData) {
                // Returns the shared tableData list itself, not a copy, so a later repopulation is
                // visible to the caller.
                array = tableData;
            }
            return array;
        }

        public Class getRowObjectClass() {
            return IRipAddressSummary.class;
        }
    }

    // ************ INTERNAL CLASSES ***************
    abstract class BaseColumnRenderer implements ColumnRenderer {
        public int getWidth() {
            // Width used by the address and mask columns; CostColumnRenderer narrows its own
            // column to 50.
            return 150;
        }

        public boolean isResizable() {
            return true;
        }

        public int getAlignment() {
            return JLabel.LEFT;
        }

        protected String getStringValue(IRipAddressSummary obj, int col) {
            // "???" is shown for a null row or for a column index outside the three known ones.
            String value = "???";
            int mask = 0;

            if (obj != null) {
                switch (col) {
                case SUMMARY_ADDRESS:
                    value = InetUtil.makeDottedString(obj.getSummaryAddress());
                    break;
                case MASK_LENGTH:
                    // The mask column shows the netmask in dotted form, built from the stored
                    // prefix length, rather than the length number itself.
                    mask = InetUtil.makeNetMask(obj.getMaskLength());
                    value = InetUtil.makeDottedString(mask);
                    break;
                case COST:
                    value = new Integer(obj.getCost()).toString();
                    break;
                }
            }
            return value;
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // The value argument is ignored; the row object is read again from column
            // SUMMARY_ADDRESS so that every column works from the same summary.
            IRipAddressSummary nm = (IRipAddressSummary) table.getValueAt(row, SUMMARY_ADDRESS);
            String value2 = getStringValue(nm, column);

            // A new label is created on each call and colored from the table's selection
            // background or its normal background.
            JLabel label = new JLabel(value2);
            label.setOpaque(true);
            label.setForeground(Color.black);

            if (isSelected) {
                label.setBackground(table.getSelectionBackground());
                label.setForeground(Color.white);
            } else {
                label.setBackground(table.getBackground());
                label.setForeground(Color.black);
            }
            return label;
        }

        public int compareColumn(Object obj1, Object obj2, int column) {
            IRipAddressSummary s1 = (IRipAddressSummary) obj1;
            IRipAddressSummary s2 = (IRipAddressSummary) obj2;
            if (s1 != null && s2 != null) {
                // Cost compares numerically and the address compares through IIpAddr.compareTo;
                // the mask column, and any pair containing a null, fall through to comparing
                // display strings.
                if (column == COST) {
                    return ComparisonUtil.compare(s1.getCost(), s2.getCost());
                }
                if (column == SUMMARY_ADDRESS) {
                    return s1.getSummaryAddress().compareTo(s2.getSummaryAddress());
                }
            }
            String value1 = getStringValue((IRipAddressSummary) obj1, column);
            String value2 = getStringValue((IRipAddressSummary) obj2, column);
            // Compares character by character, so, for example, a text ending in ".192" sorts
            // before one ending in ".64".
            return value1.compareTo(value2);
        }
    }

    // ************ INTERNAL CLASS ***************
    class SummaryAddressColumnRenderer extends BaseColumnRenderer {
        public String getName() {
            return ("Summary Addr");
        }
    }

    // ************ INTERNAL CLASS ***************
    class MaskLengthColumnRenderer extends BaseColumnRenderer {
        public String getName() {
            return ("Mask Length");
        }
    }
    
    // ************ INTERNAL CLASS ***************
    class CostColumnRenderer extends BaseColumnRenderer {
        public int getWidth() {
            return 50;
        }

        public String getName() {
            return ("Cost");
        }
    }
}
