/*
 * Shows two read-only tables side by side for an ML2 module: a map of POS port allocations on the
 * left and pool usage on the right, with a Refresh button below. The constructor builds both table
 * models and tables, then the button strip. enteringPage restores saved column preferences and
 * reloads both models. leavingPage and destroy store the column preferences under the same two
 * keys. Refresh, run on page entry or by the button, has each table model re-read from the module
 * model and writes the refresh time into the label at the bottom right.
 */
package sellatix.cms.ui.ml2;

import sellatix.cms.model.ML2ModuleModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButtonPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

public class ML2PosPortUsagePane extends AbstractPane implements ActionListener {
    private static SDebug db = new SDebug("ML2PosPortUsagePane");

    private JButton refreshButton;
    private ML2ModuleModel moduleModel;
    private ML2PosPortUsageTableModel lDataModel;
    private ML2SonetPoolUsageTableModel rDataModel;

    private UTable lTable;
    private UTable rTable;

    private JLabel refreshLabel;

    /**
     * Build order matters: createDualPanels creates the tables and models that refresh and the
     * preference calls use, and createButtonPane creates refreshLabel, which refresh writes to.
     */
    public ML2PosPortUsagePane(String pageName, TabbedView window, ML2ModuleModel moduleModel2) {
        super(pageName, null, window);

        moduleModel = moduleModel2;

        setLayout(new BorderLayout());

        setDefaultPrivilegeLevel(SecurityLevel.RETRIEVE);

        add(createDualPanels(), BorderLayout.CENTER);

        add(createButtonPane(), BorderLayout.SOUTH);
    }

    private JPanel createDualPanels() {
        // GridLayout with one row and two added panels computes two columns, so the port map and
        // pool panels get equal widths side by side.
        JPanel jb = new JPanel(new GridLayout(1, 1));

        JPanel compPanel1 = createVerticalPanel("POS Port Map");

        JPanel compPanel2 = createVerticalPanel("Pool Utilization");

        // Both models read from the same module model and hold no rows until their first
        // refreshFromModel.
        lDataModel = new ML2PosPortUsageTableModel(getModuleModel());

        rDataModel = new ML2SonetPoolUsageTableModel(getModuleModel());

        lTable = new UTable(lDataModel);

        rTable = new UTable(rDataModel);

        compPanel1.add(new UScrollPane(lTable));

        compPanel2.add(new UScrollPane(rTable));

        jb.add(compPanel1);

        jb.add(compPanel2);

        //Set preferred column width according to each component
        customizePane();

        return jb;
    }

    /**
     * Columns are found by the header text the model reports for each index constant, so this must
     * run after both tables exist. The widths are 120/155/100 for the port table and
     * 45/65/100/85/80 for the pool table.
     */
    protected void customizePane() {
        //****************** First Table ********************
        lTable.getSelectionModel().setSelectionMode(
                ListSelectionModel.SINGLE_SELECTION);

        lTable.getColumn(lDataModel.getColumnName(ML2PosPortUsageTableModel.PORT_INDEX)).setPreferredWidth(120);

        lTable.getColumn(lDataModel.getColumnName(ML2PosPortUsageTableModel.ALLOCATION_INDEX)).setPreferredWidth(155);

        lTable.getColumn(lDataModel.getColumnName(ML2PosPortUsageTableModel.POOL_INDEX)).setPreferredWidth(100);

        //****************** Second Table ********************
        rTable.getSelectionModel().setSelectionMode(
                ListSelectionModel.SINGLE_SELECTION);

        rTable.getColumn(rDataModel.getColumnName(ML2SonetPoolUsageTableModel.POOL_INDEX)).setPreferredWidth(45);

        rTable.getColumn(rDataModel.getColumnName(ML2SonetPoolUsageTableModel.TYPE_INDEX)).setPreferredWidth(65);

        rTable.getColumn(rDataModel.getColumnName(ML2SonetPoolUsageTableModel.CIRCUIT_USAGE_INDEX)).setPreferredWidth(100);

        rTable.getColumn(rDataModel.getColumnName(ML2SonetPoolUsageTableModel.POOL_USAGE_INDEX)).setPreferredWidth(85);

        rTable.getColumn(rDataModel.getColumnName(ML2SonetPoolUsageTableModel.POOL_AVAILABLE_INDEX)).setPreferredWidth(80);
    }

    private JPanel createButtonPane() {
        // The help button in this strip is bound to this pane's help key, with Refresh on the left
        // and the status label on the right.
        CSHelpButtonPane panel = new CSHelpButtonPane(CSHelpConst.ML2PosPortUsagePane);

        refreshButton = new JButton("Refresh");
        refreshButton.addActionListener(this);

        refreshLabel = new JLabel(" ");

        panel.addLeft(refreshButton);
        panel.addRight(refreshLabel);

        return panel;
    }

    private ML2ModuleModel getModuleModel() {
        return (ML2ModuleModel) getUiModel();
    }

    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent evt) {
        Object obj = evt.getSource();
        String actionStr = evt.getActionCommand();
        try {
            // The wait cursor is cleared in finally, so it is reset even when refresh throws.
            uiToolkit.setCursor(Cursor.WAIT_CURSOR);
            
            if (obj == refreshButton) {
                refresh();
            }
        } catch (Exception e) {
            db.printStackTrace(e);
        } finally {
            uiToolkit.setCursor(Cursor.DEFAULT_CURSOR);
        }
    }

    /**
     * Preferences are loaded before the first refresh under the same keys that saveTablePref
     * writes, so column settings persist between visits.
     */
    public void enteringPage() throws Exception {
        TablePropertyMgr.getColumnPrefs(lTable, "ML2PosPortUsagePane");
        TablePropertyMgr.getColumnPrefs(rTable, "ML2SonetPoolUsagePane");

        refresh();
    }
    
    private void saveTablePref() {
        TablePropertyMgr.setColumnPrefs(lTable, "ML2PosPortUsagePane");
        TablePropertyMgr.setColumnPrefs(rTable, "ML2SonetPoolUsagePane");
    }


    public void leavingPage() throws Exception {
        saveTablePref();
    }


    /**
     * Both models share one try block, so if the port table fails to refresh, the pool table is
     * not refreshed either. The timestamp label is still updated because it sits outside the try.
     */
    public void refresh() {
        try {
            lDataModel.refreshFromModel();
            rDataModel.refreshFromModel();
        } catch(Exception e) {
            db.printStackTrace(e);
        }

        String logStr = "Refreshed:" + getFormattedDateTime(new Date());
        refreshLabel.setText(logStr);
        
    }

    /**
     * Column preferences are saved before the parent tears the pane down, while the tables are
     * still in place.
     */
    public void destroy() {
        saveTablePref();
        super.destroy();
    }
}
