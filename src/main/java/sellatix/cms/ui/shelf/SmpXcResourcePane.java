/*
 * Shows cross-connect matrix resource usage for a chassis: a summary panel of gauges and a
 * sortable table with one row per matrix tunnel (LO ADIT model), or, in the SDH Unused view, one
 * row per free TUG3. The chassis framing type decides whether the summary uses the SONET or the
 * SDH layout. A refresh is requested through an Observable model, and
 * LoAditUsageDataSourceControl.refreshFromModel then runs at most one background updater at a
 * time. That updater reads the connection models off the Swing thread and hands gauge values and
 * row objects to the Swing thread through invokeAndWait. Row figures are computed when the row
 * objects are built, from whichever matrix radio button is selected at that moment, and a change
 * of detected cross-connect card type tears down and rebuilds the whole UI.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.SonetTopology.sXcResources;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.CmsNoSuchEntityException;
import sellatix.cms.model.CmsObjectNotExistException;
import sellatix.cms.model.ConnectionModelsDelegate;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.ICircuitSize;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.ILoAditModel;
import sellatix.cms.model.ILoPathInfo;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.LoAditModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.ServerTrailsManager;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.AbstractRoDataSourceControl;
import sellatix.cms.ui.CSHelpButtonPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.ObserverPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.ComparisonUtil;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;
import sellatix.util.gui.row.AbstractColumnRenderer;
import sellatix.util.gui.row.AbstractRowDataSource;
import sellatix.util.gui.row.ColumnRenderer;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public class SmpXcResourcePane extends ObserverPane
        implements Observer
{

    /**
     * Text of the refresh button that initUi builds.
     */
    private static final String REFRESH = "Refresh";
    /**
     * Text of the delete button that createLoAditPanel builds.
     */
    private static final String DELETE = "Delete";
    // SDH radio-button selection panel for XC Matrix Port Detail
    private JRadioButton vc3RadioBtn;
    private JRadioButton vc12RadioBtn;
    /**
     * Created only when the platform has VC11 and the chassis cross-connect is in mixed mode;
     * otherwise it stays null.
     */
    private JRadioButton vc11RadioBtn;
    /**
     * Selecting this button switches the table to one row per free TUG3 and hides Delete; only the
     * SDH branch of createLoAditPanel assigns it.
     */
    private JRadioButton unusedRadioBtn;
    // SONET radio-button selection panel for XC Matrix Port Detail
    private JRadioButton vt15RadioBtn;
    /**
     * Created only when the platform has VT2 and the chassis is in mixed mode; otherwise it stays
     * null.
     */
    private JRadioButton vt2RadioBtn;
    /**
     * Holds whichever matrix buttons the current layout built; null until createLoAditPanel runs,
     * and isRadioBtnSelected then reports every button as unselected.
     */
    private ButtonGroup radioButtonGroup;
    private RadioListener matrixSelListener;
    private JButton deleteButton;
    private JButton refreshButton;
    private JLabel refreshLabel;
    /**
     * Scroll pane returned by initTable and placed in the centre of the port detail panel.
     */
    private UScrollPane loAditUsageSP;
    private UScrollPane loAditUsageScrollPane;
    /**
     * The page's data source control; it owns the table model, the summary panel reference and the
     * background updater.
     */
    private LoAditUsageDataSourceControl _dsc;
    /**
     * Observable whose notification requests a refresh; each initTable call replaces it, and
     * disposeDataSource unregisters it.
     */
    private XcResourceModel _xcResourceModel;
    private IChassisModel chassis;
    /**
     * Row height fixed by the first initTable call, -1 until then; it is kept across UI rebuilds
     * so every rebuilt table uses the same base height, doubled for protected drops.
     */
    private int defaultHeight;
    private IPlatform _platform;
    private boolean isVC11supported = false;
    /**
     * Gauge labels for a SONET matrix with VT2; their order matches SonetXcResourcePanel's index
     * constants STS_PATHS (0) to VT15_PATHS (4).
     */
    protected static final String[] xcResourceNamesVT2 =
    {
        "STS-1 Matrix:",
        "VT2 Matrix Ports:",
        "VT2 Matrix:",
        "VT1.5 Matrix Ports:",
        "VT1.5 Matrix:"
    };
    /**
     * Gauge labels for a SONET matrix without VT2; VT15_TERMS_ONLY and VT15_PATHS_ONLY index
     * entries 1 and 2.
     */
    protected static final String[] xcResourceNamesNoVT2 =
    {
        "STS-1 Matrix:",
        "VT1.5 Matrix Ports:",
        "VT1.5 Matrix:"
    };

    /**
     * SDH gauge labels when VC11 is available; indices follow SdhXcResourcePanel's VC4_PATHS (0)
     * to VC11_PATHS (6).
     */
    private static final String[] xcResourceNamesVc11 =
    {
        "VC4 Matrix:",
        "TUG3 Matrix Ports:",
        "TUG3 Matrix:",
        "VC12 Matrix Ports:",
        "VC12 Matrix:",
        "VC11 Matrix Ports:",
        "VC11 Matrix:"
    };

    /**
     * SDH gauge labels without VC11, so only the first five SDH gauges exist.
     */
    private static final String[] xcResourceNamesNoVc11 =
    {
        "VC4 Matrix:",
        "TUG3 Matrix Ports:",
        "TUG3 Matrix:",
        "VC12 Matrix Ports:",
        "VC12 Matrix:"
    };

    public static final SDebug db = new SDebug(AbstractShelfMaintenancePane.db, "SmpXcResourcePane");

    /**
     * Only wires the model and the data source control; no widgets are built here, so the table,
     * buttons and radio group stay null until initUi runs.
     */
    public SmpXcResourcePane(String paneName, TabbedView tv)
    {
        super(paneName, tv);

        // The pane's UI model must be a chassis; the cast throws ClassCastException otherwise.
        chassis = (IChassisModel) getUiModel();
        _platform = chassis.getPlatform();
        // The control keeps its own chassis reference and creates an ObservableManager bound to
        // this pane.
        _dsc = new LoAditUsageDataSourceControl(chassis);
        setDataSourceControl(_dsc);
        setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);
        defaultHeight = -1;

    }


    /**
     * _dsc.refresh() fires XcResourceModel's notification, the same path the Refresh button takes;
     * the saved column preferences are then applied to the current table.
     */
    public void enteringPage() throws Exception
    {

        super.enteringPage();
        _dsc.refresh();
        TablePropertyMgr.getColumnPrefs(getTable(), getClass().getName());

    }

    /**
     * Column preferences are saved under this class name before the superclass leaves the page, so
     * enteringPage can restore them.
     */
    public void leavingPage() throws Exception
    {
        TablePropertyMgr.setColumnPrefs(getTable(), getClass().getName());
        super.leavingPage();

    }

    /**
     * Saves column preferences the same way leavingPage does, before the superclass tears the pane
     * down.
     */
    public void destroy()
    {

        TablePropertyMgr.setColumnPrefs(getTable(), getClass().getName());
        super.destroy();

    }

    /**
     * Enables Delete only when the user is authorized, a row is selected, its tunnel is not in use
     * and no low-order server trail ends on it; the checks short-circuit in that order. Whenever
     * any check fails, the tooltip explains the limit using general term 0 of the chassis
     * terminology.
     */
    private void manageButtons()
    {

        LoAditUsageRowObject selected = _dsc.getSelected();
        deleteButton.setEnabled(isUserAuthorized() && (selected != null) && (!selected.inUse()) && !usedByServerTrails(selected.loAditModel));
        if (!deleteButton.isEnabled())
        {
            String tdm = chassis.getTDMTerminology().getGeneralTerms(0);
            deleteButton.setToolTipText("Delete limited to authorized users and unused " + tdm + "s");
        }
        else
            deleteButton.setToolTipText("");

    }

    /**
     * Asks the node-wide ServerTrailsManager whether this tunnel is a low-order server trail end;
     * manageButtons keeps Delete disabled when it is.
     */
    private boolean usedByServerTrails(LoAditModel loAditModel)
    {

        return ServerTrailsManager.getInstance(chassis.getNodeModelDelegate()).usedByLoServerTrailEnd(loAditModel);

    }

    /**
     * Replaces the inherited table field; initTable calls this before it hands getTable() to the
     * sortable model.
     */
    private void setTable(JTable newTable)
    {

        table = newTable;

    }

    // Observer
    public void update(Observable o, Object arg)
    {
        requestRefresh(o, null);
    }


    /**
     * Names the table for export from the matrix type text and the current date and time; the
     * table must already exist, which createLoAditPanel ensures by calling initTable first.
     */
    protected void setExportTableName(String str)
    {
        table.setName("Exported Data - Maintenance - Cross-Connect - Resource Usage - " + str + " Table - " + new Date());
    }

    /**
     * SDH chassis get the VC4/TUG3/VC12 summary layout, and any other framing gets the SONET
     * STS/VT layout.
     */
    private XcResourcePanel createXcResourcePanel()
    {
        XcResourcePanel xpl;
        if (FramingType.getFramingType(chassis.getFramingType()).isSdh())
            xpl = new SdhXcResourcePanel(_platform, chassis);
        else
            xpl = new SonetXcResourcePanel(_platform, chassis);

        return xpl;
    }

    /**
     * True only when the group exists and the given button owns the group's selected model; every
     * row usage and filter decision in the page is made through this check.
     */
    public boolean isRadioBtnSelected(JRadioButton radioBtn)
    {
        if (radioButtonGroup == null)
            return false;

        if (getRadioBtnSelection(radioButtonGroup) == radioBtn)
            return true;

        return false;
    }

    /**
     * ButtonGroup reports only the selected ButtonModel, so the group's buttons are scanned for
     * the one that owns it; null when nothing is selected.
     */
    private JRadioButton getRadioBtnSelection(ButtonGroup radioBtnGP)
    {

        Enumeration enum_ = radioBtnGP.getElements();
        while (enum_.hasMoreElements())
        {
            JRadioButton radioBtn = (JRadioButton) enum_.nextElement();
            // bind JRadioButton with ButtonModel
            if (radioBtn.getModel() == radioBtnGP.getSelection())
                return radioBtn;
        }
        return null;

    }

    /**
     * Table that keeps every row at the default height, doubled for
     * protected drops, whenever the model changes.
     */
    private class RowHeightAdjustableUTable
            extends UTable
    {
        /**
         * Shadows the pane's defaultHeight. This initializer runs only after the UTable
         * constructor returns, so any tableChanged call made during super(model) sees 0, and the
         * height pass below is skipped.
         */
        private int defaultHeight = getRowHeight();

        public RowHeightAdjustableUTable(SortableRowTableModel model)
        {
            super(model);
            // Keeps the base height at 10 pixels or more, the same floor setDefaultHeight
            // enforces.
            if (defaultHeight < 10)
                defaultHeight = 10;
        }

        /**
         * Rejects heights below 10 pixels with IllegalArgumentException; initTable catches that
         * and logs it, and the earlier value stays.
         */
        public void setDefaultHeight(int height)
                throws IllegalArgumentException
        {
            if (height < 10)
                throw new IllegalArgumentException();
            defaultHeight = height;
        }

        /**
         * Before the normal table-change handling, gives every row the default height and doubles
         * it for rows whose row object is protected. Example: with a default of 19, a protected
         * drop gets 38, so its two-line HTML drop text fits. Per-row heights are read and set on
         * the pane's table field, which initTable points at this table.
         */
        public void tableChanged(TableModelEvent tme)
        {
            SmpXcResourcePane.db.info("Intervening in tableChange handling... default height: " + defaultHeight);
            if (defaultHeight >= 10)
            {
                // The int overload gives every row the same height, which clears per-row heights
                // left from earlier data before the loop applies the doubling again.
                setRowHeight(defaultHeight);
                for (int row = 0; row < getRowCount(); row++)
                {
                    int rowHeight = defaultHeight;
                    // Column 0 holds the whole row object; the renderers and getSelected read rows
                    // the same way.
                    Object value = getValueAt(row, 0);
                    if (value != null && value instanceof LoAditUsageRowObject)
                    {
                        if (((LoAditUsageRowObject) value).isProtected())
                            rowHeight *= 2;
                        if (SmpXcResourcePane.this.table.getRowHeight(row) != rowHeight)
                        {
                            SmpXcResourcePane.db.fine("Resetting row " + row +
                                    " height from " +
                                    SmpXcResourcePane.this.table.getRowHeight(row) +
                                    " to " + rowHeight);
                            SmpXcResourcePane.this.table.setRowHeight(row, rowHeight);
                        }
                    }
                    else
                        SmpXcResourcePane.db.severe("Null object or not a LoAditUsageRowObject");
                }
            }
            super.tableChanged(tme);
        }
    }

    /**
     * Reacts to clicks on the matrix buttons. A click on the type already shown only renames the
     * export table. A newly chosen type is stored in prev, the pane is refreshed, and Delete is
     * shown, or hidden for the Unused view.
     */
    private class RadioListener
            implements ActionListener
    {
        /**
         * Captures the selection when the listener is made, so createLoAditPanel must select the
         * default button first; otherwise the first click on the default type would count as a
         * change.
         */
        private JRadioButton prev;
        {
            prev = getRadioBtnSelection(radioButtonGroup);
        }

        public void actionPerformed(ActionEvent evt)
        {
            if (evt.getSource() == vt15RadioBtn)
            {
                if (prev != vt15RadioBtn)
                {
                    prev = vt15RadioBtn;
                    refresh();
                    deleteButton.setVisible(true);
                }
            }
            else if (evt.getSource() == vt2RadioBtn)
            {
                if (prev != vt2RadioBtn)
                {
                    prev = vt2RadioBtn;
                    refresh();
                    deleteButton.setVisible(true);
                }
            }
            else if (evt.getSource() == vc11RadioBtn)
            {
                if (prev != vc11RadioBtn)
                {
                    prev = vc11RadioBtn;
                    refresh();
                    deleteButton.setVisible(true);
                }
            }
            else if (evt.getSource() == vc12RadioBtn)
            {
                if (prev != vc12RadioBtn)
                {
                    prev = vc12RadioBtn;
                    refresh();
                    deleteButton.setVisible(true);
                }
            }
            else if (evt.getSource() == vc3RadioBtn)
            {
                if (prev != vc3RadioBtn)
                {
                    prev = vc3RadioBtn;
                    refresh();
                    deleteButton.setVisible(true);
                }
            }
            else if (prev != unusedRadioBtn)
            {
                // The only other button that registers this listener is Unused; Delete stays
                // hidden while that view is shown.
                prev = unusedRadioBtn;
                refresh();
                deleteButton.setVisible(false);

            }

            // set table export name
            setExportTableName(((JRadioButton) evt.getSource()).getText());


        }

    }

    /**
     * Row data source handed to the SortableRowTableModel.
     */
    private class LoAditUsageDataSource extends AbstractRowDataSource
    {

        /**
         * Keeps its own chassis reference; the rows stay null until the updater's Refresher
         * supplies an array.
         */
        LoAditUsageDataSource(IChassisModel chassisModel)
        {
            chassis = chassisModel;
        }

        /**
         * Current rows, replaced as a whole by setLoAditUsageRowObjects and cleared by
         * disposeDataSource; null reads as zero rows.
         */
        LoAditUsageRowObject[] loAditUsageRowObjects;
        IChassisModel chassis;
        /**
         * Synchronized with the setter, so a read never sees a half-replaced array; an
         * out-of-range index is logged and answered with null instead of propagating.
         */
        public synchronized Object getObjectAtRow(int row)
        {
            db.fine("LoAditUsageDataSource.getObjectAtRow() " + row);
            try
            {
                return loAditUsageRowObjects == null ? null : loAditUsageRowObjects[row];
            }
            catch (ArrayIndexOutOfBoundsException ex)
            {
                db.severe(ex.toString());
                return null;
            }
        }

        public Class getRowObjectClass()
        {
            db.fine("LoAditUsageDataSource.getRowObjectClass " + LoAditUsageRowObject.class.getName());
            return (LoAditUsageRowObject.class);
        }


        public synchronized int getRowCount()
        {
            db.fine("LoAditUsageDataSource.getRowCount() " + (loAditUsageRowObjects == null ? 0 : loAditUsageRowObjects.length));
            return loAditUsageRowObjects == null ? 0 : loAditUsageRowObjects.length;
        }

        /**
         * Empties the source so the table sees zero rows; reInitUi calls this before rebuilding.
         */
        public synchronized void disposeDataSource()
        {
            db.fine("LoAditUsageDataSource.disposeDataSource");
            loAditUsageRowObjects = null;
        }

        // since we own our data we can implement getAllObjects easily
        public synchronized Collection getAllObjects()
        {
            db.fine("LoAditUsageDataSource.getAllObjects " +
                    (loAditUsageRowObjects == null ? 0 : loAditUsageRowObjects.length));
            return loAditUsageRowObjects == null ? new ArrayList() :
                    Arrays.asList(loAditUsageRowObjects);
        }

        /**
         * Remove unused drop from loAditUsageRowObjects.
         */

        private LoAditUsageRowObject[] removeUnusedDropFromTable(
                LoAditUsageRowObject[] allDrop)
        {
            // Keeps only rows with at least one used path, in their original order. Example: drops
            // with 0, 4 and 0 used paths leave just the second row.
            LoAditUsageRowObject[] rtnDrops = null;
            ArrayList drops = new ArrayList();
            for (int i = 0; i < allDrop.length; i++)
            {
                if (allDrop[i].numberOfPathsUsed > 0)
                    drops.add(allDrop[i]);
            }
            rtnDrops = new LoAditUsageRowObject[drops.size()];
            System.arraycopy(drops.toArray(), 0, rtnDrops, 0, drops.size());
            return rtnDrops;
        }

        /**
         * Runs on the Swing thread inside Refresher, so the radio state is read there. Unused TUG3
         * rows always carry 0 used paths, which is why filtering is skipped in the Unused view;
         * applying it would empty the table.
         */
        public synchronized void setLoAditUsageRowObjects(LoAditUsageRowObject[] loAUROs)
        {
            // for SDH we do not show unused drops although they are added to shelf
            if (FramingType.getFramingType(chassis.getFramingType()).isSdh() &&
                    !isRadioBtnSelected(unusedRadioBtn))
                loAditUsageRowObjects = removeUnusedDropFromTable(loAUROs);
            else
                loAditUsageRowObjects = loAUROs;
        }

        /**
         * Reads the matrix summary through the connection models, which must be a
         * ConnectionModelsDelegate; any failure is logged and null is returned.
         */
        public sXcResources getXcResource()
        {
            sXcResources xcResources = null;
            try
            {
                xcResources = ((ConnectionModelsDelegate) chassis.getConnectionModels()).getXcResource();
            }
            catch (Exception ex)
            {
                db.severe(ex.toString());
            }
            return xcResources;
        }


        /**
         * Builds one row per LO ADIT model, each filled by init from the currently selected matrix
         * button; if reading the models fails before the array is made, null is returned and the
         * failure is only logged.
         */
        public LoAditUsageRowObject[] getLoAditUsageRowObjects()
        {
            LoAditUsageRowObject[] targets = null;

            try
            {
                ILoAditModel[] loAditModels =
                        chassis.getConnectionModels().getLoAditModels();

                targets = new LoAditUsageRowObject[loAditModels.length];
                for (int i = 0; i < loAditModels.length; i++)
                {
                    targets[i] = new LoAditUsageRowObject();
                    targets[i].init((LoAditModel) loAditModels[i]);
                }

                db.info("refreshFromModel: loAditModels/loAditUsageRowObjects has " +
                        loAditModels.length +
                        "rows");

            }
            catch (Exception ex)
            {
                db.severe("refreshFromModel " + ex.toString());
                if (db.on())
                    db.printStackTrace(ex);
            }
            return targets;
        }

          /**
           * Empty unless the Unused view is selected. Otherwise it makes one row per free path
           * that each LO ADIT model reports for the constant 7, each tagged with that path's
           * getVc3OrSts1 number. Example: two models with 3 and 0 free paths give 3 rows. A
           * failure discards the rows gathered so far and returns the empty array.
           */
          public LoAditUsageRowObject[] getLoAditUnusedTug3RowObjects()
        {
            LoAditUsageRowObject[] targets = new LoAditUsageRowObject[0];
            if (!isRadioBtnSelected(unusedRadioBtn))
                    return targets;
            try {
            ILoAditModel[] loAditModels =
                    chassis.getConnectionModels().getLoAditModels();

            ArrayList lt = new ArrayList();
                for (int i = 0; i < loAditModels.length; i++) {
                    // 7: VC3 paths
                    ILoPathInfo[] lopInfoArray = loAditModels[i].getAvailableLos(7);
                    for (int j = 0; j < lopInfoArray.length; j++) {
                        LoAditUnusedTug3RowObject lrow = new LoAditUnusedTug3RowObject();
                        lrow.init((LoAditModel) loAditModels[i],
                                  lopInfoArray[j].getLoNum().getVc3OrSts1());
                        lt.add(lrow);
                    }
                }
                // toArray uses the zero-length array only as a type template and allocates a new
                // LoAditUsageRowObject array sized to the list.
                targets = (LoAditUsageRowObject[]) lt.toArray(targets);
                db.info("refreshFromModel: loAditModels/loAditUnusedRowObjects has " +
                        loAditModels.length + "/" + targets.length +
                        " rows");
            } catch (Exception ex) {
                db.severe("refreshFromModel " + ex.toString());
                if (db.on())
                    db.printStackTrace(ex);
            }

            return targets;
        }

        /**
         * Column headers; their positions match LoAditUsageTableCellRenderer's CONNECTION_DROP to
         * NUMBER_USED constants.
         */
        private final String[] columnNames =
                {
                "Drop", "Tunnel Name", "% Used", "Usage"
        };

        private int getColumnCount()
        {
            return columnNames.length;
        }

        private String getColumnName(int index)
        {
            return columnNames[index];
        }

        /**
         * One renderer per column, each given its column name; SortableRowTableModel receives them
         * in initTable.
         */
        public ColumnRenderer[] getRenderers()
        {
            ColumnRenderer renderers[] =
                    new ColumnRenderer[getColumnCount()];
            for (int i = 0; i < getColumnCount(); i++)
            {
                renderers[i] = new LoAditUsageTableCellRenderer(getColumnName(i));
            }
            db.fine("created " + renderers.length + " columnRenderers");
            return renderers;
        }

    }

    /**
     * Row for an unused TUG3 of a drop.
     */
    private class LoAditUnusedTug3RowObject extends LoAditUsageRowObject {

        /**
         * TUG3 number from the free path; shown in the drop text and used as the last sort key
         * between two unused rows.
         */
        private int tug3;

        LoAditUnusedTug3RowObject()
        {
            super();
            db.fine("LoAditUnusedTug3RowObject constructor");
        }

        /**
         * Calls the base init without the protect lookup, which sets slot, portNum and ho and
         * computes usage for the current button, then overwrites the drop text (TUG3 suffix), the
         * counts (0 used of 1) and the Usage text. percentUsed keeps the bar the base init built,
         * because a private method such as getPercentUsed is not overridden by a subclass method
         * of the same name.
         */
        public void init(LoAditModel sourceTarget, short tug3Num)
        {
            super.init(sourceTarget, false);
            tug3 = tug3Num;

            connectionDrop = getConnectionDrop(sourceTarget,
                                               slot, portNum, ho);
            numberOfPathsUsed = 0;
            totalNumberOfPaths = 1;

            numberUsed = "NONE";
        }

        /**
         * Bar fixed at 0 of 100 with the tooltip "total = 1, used = 0", matching the counts init
         * assigns.
         */
        private JProgressBarRenderer getPercentUsed(LoAditModel
                loAditModel)
        {
            int used = 0;

            JProgressBarRenderer jpb = new JProgressBarRenderer();
            jpb.setStringPainted(true);
            jpb.setMaximum(100);
            jpb.setValue(used);
            jpb.setToolTipText("total = 1, used = " + used);

            return jpb;
        }

        // For unused tug3 build the drop string with the <number> TUG3
        // suffix in the "Drop" column.
        private String getConnectionDrop(LoAditModel sourceTarget,
                                         int drop, int[] port, int ho)
        {
            // Does the protect-entity lookup that the base init skipped and marks the row
            // protected if one exists. It then passes " TUG3 n" as the suffix to the six-argument
            // base builder, which this four-argument method overloads rather than overrides.
            // Example: TUG3 2 appends " TUG3 2" after the HO number.
            IEntityModel pEntity = null;
            try {
                pEntity = sourceTarget.getHo().getPool().getProtectEntity();
                if (pEntity != null)
                    isProtected = true;
            } catch (Exception ex) {
                db.info("LoAditUnusedTug3UsageRowObject():" + ex);
            }


            String drop2 = " TUG3 " + tug3;

            String rtn = super.getConnectionDrop(
                    sourceTarget, drop, port, ho, drop2, pEntity);
            db.fine("LoAditUnusedTug3RowObject.getConnectionDrop: " + rtn);
            return rtn;
        }
    }

    /**
     * One row of the matrix port detail table; matrix tunnels are the same
     * thing as loAdits.
     */
    private class LoAditUsageRowObject
    {
        protected LoAditModel loAditModel;
        protected String connectionDrop;
        /**
         * Slot of the tunnel's entity; stays 0 if the lookup fails.
         */
        protected int slot;
        /**
         * Port numbers of the entity; null when the lookup fails, and then the drop text omits the
         * port.
         */
        protected int[] portNum;
        /**
         * Absolute HO number, computed in init from the pool's included path.
         */
        protected int ho;
        protected String connectionCircuitName;
        /**
         * Connected paths of the selected matrix type; in SDH, rows with 0 are dropped unless the
         * Unused view is shown.
         */
        protected int numberOfPathsUsed;
        /**
         * Used plus still-available paths of the selected type.
         */
        protected int totalNumberOfPaths;
        /**
         * "NONE" or "used of total" text for the Usage column.
         */
        protected String numberUsed;
        /**
         * Set when the HO pool has a protect entity; it doubles the row height and adds a protect
         * line to the drop text.
         */
        protected boolean isProtected;
        /**
         * This row's own bar, returned as the renderer component for its % Used cell.
         */
        protected JProgressBarRenderer percentUsed;

        /**
         * Fields start empty; init must run before toString, which dereferences percentUsed.
         */
        LoAditUsageRowObject()
        {
            super();
            db.fine("LoAditUsageRowObject constructor");
            loAditModel = null;
            connectionDrop = "";
            ho = 0;
            slot = 0;
            portNum = null;
            connectionCircuitName = "";
            totalNumberOfPaths = 0;
            numberOfPathsUsed = 0;
            numberUsed = "";
            percentUsed = null;
            isProtected = false;
        }


        /**
         * Full initialization, including the protect-entity lookup and the HTML drop text.
         */
        public void init(LoAditModel sourceTarget)
        {
            init(sourceTarget, true);
        }

        /**
         * Each lookup has its own try, so one failure leaves only its field at the default. The
         * usage fields are computed for whichever matrix button is selected now, so a row built
         * under VC12 keeps VC12 figures until the rows are rebuilt.
         */
        private void init(LoAditModel sourceTarget, boolean needProtectEntity)
        {
            db.fine("LoAditUsageRowObject.init");
            loAditModel = sourceTarget;
            try
            {
                slot = sourceTarget.getSlotByIndex(sourceTarget.getEntityIndex());
            }
            catch (Exception ex)
            {
                db.info("LoAditUsageRowObject():" + ex);
            }
            try
            {
                portNum = sourceTarget.getPortNumByIndex(sourceTarget.
                        getEntityIndex());
            }
            catch (Exception ex)
            {
                db.info("LoAditUsageRowObject():" + ex);
            }
            try
            {
                // ho is the included path's starting HO plus this HO's start minus one. Example:
                // the included path starts at HO 4 and this HO starts at 2, so ho = 4 + 1 = 5.
                short start = loAditModel.getHo().getStartingHo().getHoNum();
                // assume include path which is the same as HO pool start
                ho = loAditModel.getHo().getPool().includedPath().getStartingHo().
                       getHoNum() + (start - 1);
            }
            catch (Exception ex)
            {
                db.info("LoAditUsageRowObject():" + ex);
            }

            // Unused TUG3 rows pass false and do their own protect lookup in the subclass.
            if (needProtectEntity)
            {
                IEntityModel pEntity = null;
                try
                {
                    pEntity = loAditModel.getHo().getPool().getProtectEntity();
                    if (pEntity != null)
                        isProtected = true;
                }
                catch (CmsNoSuchEntityException ex)
                {
                    // A missing entity is logged at info level and any other failure as severe;
                    // either way pEntity stays null and the row is left unprotected.
                    db.info("LoAditUsageRowObject() protect:" + ex);
                }
                catch (Exception ex)
                {
                    db.severe("LoAditUsageRowObject() protect:" + ex);
                }
                // connectionDrop string built in getConnectionDrop an html string.
                connectionDrop = getConnectionDrop(sourceTarget, slot, portNum,
                                                   ho, "", pEntity);
            }
            else
                connectionDrop = "Unknown";

            // Each of these calls queries the model again; the used count is recomputed inside
            // getTotalNumberOfPaths, getNumberUsed and getPercentUsed, not taken from
            // numberOfPathsUsed.
            connectionCircuitName = getConnectionCircuitName(sourceTarget);
            numberOfPathsUsed = getNumberOfPathsUsed(sourceTarget);
            totalNumberOfPaths = getTotalNumberOfPaths(sourceTarget);
            numberUsed = getNumberUsed(sourceTarget);
            percentUsed = getPercentUsed(sourceTarget);
        }


        /**
         * Builds HTML so one cell can show a working line and a protect line. With a known port
         * (port[0] > 0) the text reads "Slot 3 Port <ports> <term> 5" plus drop2, and a protected
         * HO adds a "(Protect)" line with the protect entity's slot and port, which must then be
         * an IPortModel for the cast. Without a port only slot and HO appear. <term> is general
         * term 0 of the chassis terminology with a space on each side.
         */
        protected String getConnectionDrop(LoAditModel sourceTarget,
                                           int drop, int[] port, int ho,
                                           String drop2, IEntityModel protectEntity)
        {
            String connectionDrop = "UNKNOWN";
            TDMTerminology tdm = chassis.getTDMTerminology();
            StringBuffer buff = new StringBuffer();
            buff.append(" ");
            buff.append(tdm.getGeneralTerms(0));
            buff.append(" ");
            String HO = buff.toString();
            String connectionDrop1 = "";
            String connectionDrop2 = "";
            if (port != null && port[0] > 0)
            {

                connectionDrop1 = new String(
                        "Slot " + drop + " Port " + PortHelper.getConcatenatedString(
                        port) +
                        HO + ho + drop2);
                if (protectEntity != null)
                {

                    connectionDrop2 = new String(
                            "<em> (Working)</em><br>Slot " +
                            protectEntity.getSlot() +
                            " Port " + PortHelper.getPortNumString((IPortModel)protectEntity) +
                            HO + ho + drop2 + " <em>(Protect)</em>");
                }
            }
            else
            {
                // for unknown port get concatenatedString will fail, hence here we do not show port
                connectionDrop1 = new String("Slot " + drop + HO + ho);
                if (protectEntity != null)
                    connectionDrop2 = new String("<em>Working</em><br>Slot " +
                                                 protectEntity.getSlot() +
                                                 HO + ho + "<em>Protect</em>");
            }

            db.fine("LoAditUsageRowObject.getConnectionDrop: " +
                        connectionDrop1);
            StringBuffer b = new StringBuffer();
            // The <html> wrapper makes the Swing label interpret the <em> and <br> tags, and the
            // renderer's width code looks for these tags.
            b.append("<html>");
            b.append(connectionDrop1);
            b.append(connectionDrop2);
            b.append("</html>");
            return b.toString();
        }

        /**
         * A null connection name becomes an empty string, so the Tunnel Name sort can call
         * compareTo without a null check.
         */
        protected String getConnectionCircuitName(LoAditModel sourceTarget)
        {
            String name;
            name = sourceTarget.getConnectionName();
            if (name == null)
                name = "";
            db.fine("LoAditUsageRowObject.getConnectionCircuitName: " + name);
            return name;
        }

        /**
         * Counts the connected paths of the selected type. SONET uses one of two getConnectedPaths
         * codes, depending on whether VT1.5 is selected. SDH asks getConnectedLoPaths with the
         * code tied to the VC11, VC12 or VC3 button, and in the Unused view none match, so the
         * count is 0.
         */
        private int getNumberOfPathsUsed(LoAditModel loAditModel)
        {
            boolean isSonet = FramingType.getFramingType(chassis.getFramingType()).isSonet();
            int numOfUsed = 0;
            ILoPathInfo[] temps = null;
            if (isSonet)
            {
                if (isRadioBtnSelected(vt15RadioBtn))
                    temps = loAditModel.getConnectedPaths(0);
                else
                    temps = loAditModel.getConnectedPaths(1);
            }
            else
            {
                // unless there is vc11 card, this will be zero for vc11
                if (isRadioBtnSelected(vc11RadioBtn))
                    temps = loAditModel.getConnectedLoPaths(5);
                else if (isRadioBtnSelected(vc12RadioBtn))
                    temps = loAditModel.getConnectedLoPaths(6);
                else if (isRadioBtnSelected(vc3RadioBtn))
                    temps = loAditModel.getConnectedLoPaths(7);
            }
            numOfUsed = (temps == null) ? 0 : temps.length;
            return numOfUsed;
        }

        /* used paths plus the paths still available for the selected
         * LO circuit size
         */
        private int getTotalNumberOfPaths(LoAditModel loAditModel)
        {

            // The total is the available paths of the selected type plus the used count. Circuit
            // sizes are fetched for the framing's LO circuit type; exactly one is expected, and
            // any other count is only logged. SDH takes the first size whose enum matches the
            // selected VC button and stops, while SONET adds every match. Example: 5 connected
            // VC12 paths and 58 still available give 63.
            FramingType[] sonetFT = new FramingType[1];
            sonetFT[0] = FramingType.getFramingType(chassis.getFramingType());

            ICircuitSize[] circuitSizes = CircuitSize.
                    getCircuitSizes(sonetFT[0].getLoCircuitType(), sonetFT);
            if (circuitSizes.length != 1)
            {
                db.severe("loCircuitSizes.length=" + circuitSizes.length);
            }
            int numberOfPathsAvailable = 0;
            for (int index = 0; index < circuitSizes.length; index++)
            {
                try
                {
                    ICircuitSize fCircuitSize = circuitSizes[index];
                    if (!fCircuitSize.isLo(chassis.getFramingType()))
                        continue;

                    // The width passed in comes from this size's size2widthOfLoCircuit, so each
                    // size reports its own free paths.
                    ILoPathInfo[] lopInfoArray = loAditModel.getAvailableLos(
                            fCircuitSize.size2widthOfLoCircuit());
                    if (sonetFT[0].isSdh())
                    {
                        // 9: VC11, 10: VC12, 11: VC3
                        if ( (fCircuitSize.getEnum() == 9 &&
                              isRadioBtnSelected(vc11RadioBtn)) ||
                              (fCircuitSize.getEnum() == 10 &&
                               isRadioBtnSelected(vc12RadioBtn)) ||
                              (fCircuitSize.getEnum() == 11 &&
                               isRadioBtnSelected(vc3RadioBtn)))
                        {
                            numberOfPathsAvailable = lopInfoArray == null ? 0 :
                                    lopInfoArray.length;
                            break;
                        }
                    }
                    else
                    {
                        // 0: VT1.5, 30: VT2
                        if ( (fCircuitSize.getEnum() == 0 &&
                              isRadioBtnSelected(vt15RadioBtn)) ||
                              (fCircuitSize.getEnum() == 30 &&
                               isRadioBtnSelected(vt2RadioBtn)))
                        {
                            numberOfPathsAvailable += lopInfoArray == null ? 0 :
                                    lopInfoArray.length;
                        }
                    }
                }
                catch (Exception ex)
                {
                    // A failing size is logged and skipped, and the loop moves on to the next
                    // size.
                    db.severe(ex.toString());
                }
            }
            // need to add up number used in sdh since "total" is different
            return getNumberOfPathsUsed(loAditModel) + numberOfPathsAvailable;
        }


        /**
         * Returns "NONE" when nothing is used, otherwise "used of total", such as "5 of 63".
         */
        private String getNumberUsed(LoAditModel loAditModelRow)
        {
            int numUsed = getNumberOfPathsUsed(loAditModelRow);
            if (numUsed == 0)
                return "NONE";

            StringBuffer b = new StringBuffer();
            b.append(numUsed).append(" of ").append(
                    getTotalNumberOfPaths(loAditModelRow));
            return b.toString();
        }




        protected boolean isProtected()
        {
            return isProtected;
        }


        /**
         * Bar for the % Used column. With nothing used the maximum is 100, so the bar reads 0%;
         * otherwise the maximum is the total, so 5 used of 63 paints 8%. The tooltip always shows
         * the raw total and used counts.
         */
        private JProgressBarRenderer getPercentUsed(LoAditModel loAditModel)
        {
            int used = getNumberOfPathsUsed(loAditModel);

            JProgressBarRenderer jpb = new JProgressBarRenderer();
            jpb.setStringPainted(true);
            if (used == 0)
            {
                jpb.setMaximum(100);
            }
            else
                jpb.setMaximum(getTotalNumberOfPaths(loAditModel));
            jpb.setValue(used);
            jpb.setToolTipText("total = " + getTotalNumberOfPaths(loAditModel) +
                               ", used = " + used);

            return jpb;
        }

        /**
         * Calls localDestroy on the tunnel's model; Busy propagates to deleteSelectedLoAdit, which
         * shows the in-use error.
         */
        public void deleteLoAdit()
                throws sellatix.cms.model.Busy
        {

            db.info("Deleting circuit id " + loAditModel.getCircuitId());
            loAditModel.localDestroy();

        }

        /**
         * Delegates to the model; manageButtons keeps Delete disabled while this is true.
         */
        boolean inUse()
        {

            return loAditModel.inUse();

        }

        /**
         * Text for compareColumn's log lines; percentUsed must already be set, so call this only
         * after init.
         */
        public String toString()
        {
            return "[" + connectionDrop + " " + connectionCircuitName + ": " +
                    numberUsed + " " + percentUsed.getString() + "]";
        }

    }

    /**
     * Per-column renderer and comparator; getRenderers makes one instance for each column name.
     */
    private class LoAditUsageTableCellRenderer
            extends AbstractColumnRenderer
    {

        /**
         * On each % Used cell this is replaced by that row's own bar.
         */
        JProgressBarRenderer loAditUsageProgressBarRenderer;
        DefaultTableCellRenderer otherColumnRenderer;
        /**
         * Column indices, in the same order as columnNames in LoAditUsageDataSource.
         */
        public static final int CONNECTION_DROP = 0;
        public static final int CIRCUIT_NAME = 1;
        public static final int PERCENT_USED = 2;
        public static final int NUMBER_USED = 3;

        LoAditUsageTableCellRenderer(String columnName)
        {
            super(columnName, 100, true, SwingConstants.LEFT);
            loAditUsageProgressBarRenderer = new JProgressBarRenderer();
            otherColumnRenderer = new DefaultTableCellRenderer();
        }

        /**
         * Every cell except % Used goes through the shared DefaultTableCellRenderer as a string,
         * and % Used returns the row's own progress bar. Values that are not row objects render as
         * "Unknown Object".
         */
        public Component getTableCellRendererComponent(JTable table,
                Object value,
                boolean isSelected,
                boolean hasFocus, int row,
                int column)
        {

            TableCellRenderer renderer = otherColumnRenderer;


            String valueString = "Unknown Object";

            if (value instanceof LoAditUsageRowObject)
            {
                LoAditUsageRowObject obj = (LoAditUsageRowObject) value;
                // set column width to fit the text (based on width)

                db.fine("Returning renderer for row " + row + " column "
                            + column);

                int rowHeight;
                switch (column)
                {

                    case CONNECTION_DROP:
                        // protected drops take two lines
                        rowHeight = defaultHeight;
                        if (obj.isProtected())
                            rowHeight *= 2;
                        valueString = obj.
                                connectionDrop;
                        if (table.getRowHeight(row) != rowHeight)
                        {
                            db.fine("Resetting row " + row +
                                        " height from " +
                                        table.getRowHeight(row) +
                                        " to " + rowHeight);
                            table.setRowHeight(row, rowHeight);
                            // calculate the tableColumn width for the first column(s)
                            if (valueString.indexOf("<html>") == -1)
                            {
                                // Plain text keeps a fixed preferred width of 162.
                                table.getColumnModel().getColumn(
                                        CONNECTION_DROP).setPreferredWidth(162);
                            }
                            else
                            {
                                // For HTML the width is measured with the pane's font metrics over
                                // the substring that starts just after "<html>" and ends four
                                // characters before the first "</em>".
                                String sTag = "<html>";
                                String eTag = "</em>";

                                int s = valueString.indexOf(sTag) + sTag.length();
                                int e = valueString.indexOf(eTag) - "<em>".length();
                                int width = SmpXcResourcePane.this.getGraphics().getFontMetrics().
                                            stringWidth(valueString.substring(s, e));
                                table.getColumnModel().getColumn(CONNECTION_DROP).
                                        setPreferredWidth(width);

                            }
                        }
                        break;

                    case CIRCUIT_NAME:
                        valueString = obj.
                                connectionCircuitName;
                        break;
                    case PERCENT_USED:
                        // Returning the row's own bar makes each row paint its own used and total
                        // state; the string passed on is ignored by that renderer.
                        loAditUsageProgressBarRenderer = obj.percentUsed;
                        renderer = loAditUsageProgressBarRenderer;
                        valueString = String.valueOf(
                                loAditUsageProgressBarRenderer.getValue());
                        break;
                    case NUMBER_USED:
                        valueString = obj.
                                numberUsed;
                        break;
                    default:
                        valueString = "Unknown Value Type";
                }
            }
            return renderer
                    .getTableCellRendererComponent(table, valueString,
                    isSelected, hasFocus, row, column);

        }

        /**
         * Sort comparator for one column. A null first argument sorts first, even against another
         * null, and a null second argument sorts last.
         */
        public int compareColumn(Object o1, Object o2, int column)
        {
            if (o1 == null)
            {
                db.severe("Comparing column " + column + " of " + o1 + "/" + o2);
                return -1;
            }
            else if (o2 == null)
            {
                db.severe("Comparing column " + column + " of " + o1 + "/" + o2);
                return 1;
            }
            LoAditUsageRowObject obj1 = (LoAditUsageRowObject) o1;
            LoAditUsageRowObject obj2 = (LoAditUsageRowObject) o2;
            db.fine("Comparing column " + column + " of " + obj1 + "/" + obj2);
            int diff = 0;

            switch (column)
            {

                // Drop order is slot, then port numbers, then HO, and for two unused TUG3 rows the
                // TUG3 number. Example: free TUG3s 1 and 2 on the same slot, port and HO sort as 1
                // then 2.
                case CONNECTION_DROP:
                    diff = ComparisonUtil.compare(obj1.slot, obj2.slot);
                    if (diff == 0)
                        diff = ComparisonUtil.compare(obj1.portNum, obj2.portNum);
                    if (diff == 0)
                        diff = ComparisonUtil.compare(obj1.ho, obj2.ho);
                    if ((diff == 0) &&
                            obj1 instanceof LoAditUnusedTug3RowObject &&
                        obj2 instanceof LoAditUnusedTug3RowObject )
                        diff = ComparisonUtil.compare( ( (LoAditUnusedTug3RowObject) obj1).tug3,
                                ( (LoAditUnusedTug3RowObject) obj2).tug3);
                    break;
                case CIRCUIT_NAME:
                    // Case-sensitive String order; names are never null because init replaces null
                    // with an empty string.
                    diff = obj1.connectionCircuitName.compareTo(obj2.
                            connectionCircuitName);
                    break;
                case PERCENT_USED:
                    // Orders by the bar's value, which is the raw used-path count, not the
                    // percentage.
                    diff = ComparisonUtil.compare(obj1.percentUsed.getValue(),
                                                  obj2.percentUsed.getValue());
                    break;
                case NUMBER_USED:
                    // Used count first and total second, so "2 of 63" sorts before "2 of 84".
                    diff = ComparisonUtil.compare(obj1.numberOfPathsUsed,
                                                  obj2.numberOfPathsUsed);
                    if (diff == 0)
                        diff = ComparisonUtil.compare(obj1.totalNumberOfPaths,
                                                      obj2.totalNumberOfPaths);
                    break;
                default:
                    db.severe("compareColumn(): Undefined column number");
                    break;
            }
            return diff;
        }
    }

    /**
     * Progress bar that is its own table cell renderer; each row object owns one, so the returned
     * component already holds that row's state.
     */
    private class JProgressBarRenderer
            extends JProgressBar
            implements TableCellRenderer
    {


        JProgressBarRenderer()
        {
        }



        /**
         * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax
         .swing.JTable, java.lang.Object, boolean, boolean, int, int)
         */
        public Component getTableCellRendererComponent(JTable table,
                Object value,
                boolean isSelected,
                boolean hasFocus, int row,
                int column)
        {

            // The arguments are ignored, because the bar's own maximum and value are what gets
            // painted.
            return this;
        }

        /**
         * Overloads the int setValue: a numeric String is parsed and applied, any other object is
         * ignored, and a non-numeric String throws NumberFormatException.
         */
        public void setValue(Object value)
        {
            if (value instanceof String)
            {
                super.setValue(Integer.parseInt( (String) value));
            }
        }

        public String toString()
        {
            // Percentage rounded to a whole number, for example "8 %" for 5 of 63.
            return Math.round(getPercentComplete() * 100) + " %";
        }
    }

    /**
     * Summary gauges on the left and the matrix port detail table in the
     * center; subclassed for SONET and SDH.
     */
    private abstract class XcResourcePanel
            extends JPanel
    {

        /**
         * Resource name labels in gauge order; resetLabel indexes them by gauge index.
         */
        protected List labelList;
        /**
         * Usage text labels, filled in the same order as labelList.
         */
        protected List usageLabelList;
        /**
         * One gauge per resource name; the length follows getResourceNames.
         */
        protected JProgressBar[] xcResGauges;
        protected JPanel loAditUsageButtonRow;
        protected JPanel matrixPortRadioRow;
        JPanel loAditPanel;

        /**
         * getResourceNames is called from this constructor, before subclass fields are
         * initialized, so implementations must rely only on their arguments and static data, as
         * both subclasses do.
         */
        protected XcResourcePanel(IPlatform platform, IChassisModel chassisModel)
        {
            setLayout(new BorderLayout());
            add(createResourcePanel(platform, chassisModel), BorderLayout.WEST);
            // createLoAditPanel builds the table through _dsc.initTable and creates the radio
            // buttons, so these exist only from this point on.
            loAditPanel = createLoAditPanel();
            add(loAditPanel, BorderLayout.CENTER);
        }

        protected abstract String[] getResourceNames(IPlatform platform,
                IChassisModel chassisModel);


        /**
         * Lays out one grid row per resource: label, gauge and usage label at grid row i*3, and a
         * 250 by 5 rigid spacer at row i*3+1. Example: resource 2 occupies grid rows 6 and 7.
         */
        protected JPanel createResourcePanel(IPlatform platform, IChassisModel chassisModel)
        {
            JPanel resources = new JPanel();
            BorderLayout b = new BorderLayout();
            b.setHgap(3);
            b.setVgap(3);
            resources.setLayout(b);
            resources.setBorder(BorderFactory.createTitledBorder("Summary"));

            JPanel xcres = new JPanel();
            UScrollPane xcresSP = new UScrollPane(xcres, JScrollPane.
                    VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            xcres.setLayout(new GridBagLayout());
            GridBagConstraints gbcLabels = new GridBagConstraints();
            gbcLabels.anchor = GridBagConstraints.WEST;
            gbcLabels.gridx = 0;
            gbcLabels.gridwidth = 1;
            gbcLabels.insets = new Insets(0, 3, 0, 3);
            GridBagConstraints gbcGauges =
                    new GridBagConstraints();
            gbcGauges.anchor = GridBagConstraints.WEST;
            gbcGauges.gridx = 1;
            gbcGauges.gridwidth = GridBagConstraints.RELATIVE;
            GridBagConstraints gbcUsageLabels = new GridBagConstraints();
            gbcUsageLabels.anchor = GridBagConstraints.WEST;
            gbcUsageLabels.gridx = 2;
            gbcUsageLabels.gridwidth = GridBagConstraints.REMAINDER;
            // need to add a rigid area because it looks slightly stupid if you don't
            GridBagConstraints gbcSpacers =
                    new GridBagConstraints();
            gbcSpacers.anchor = GridBagConstraints.EAST;
            gbcSpacers.gridx = 0;
            gbcSpacers.gridwidth = GridBagConstraints.REMAINDER;

            labelList = new ArrayList();
            usageLabelList = new ArrayList();
            int lineGap = 3;
            String[] xcResourceNames = getResourceNames(platform, chassisModel);
            xcResGauges = new JProgressBar[xcResourceNames.length];
            for (int i = 0; i < xcResGauges.length; i++)
            {
                JLabel newLabel = new JLabel(xcResourceNames[i], SwingConstants.LEFT);
                labelList.add(newLabel);
                // String painting is on from the start; resetValue later replaces the text with
                // its own rounded percentage.
                xcResGauges[i] = new JProgressBar();
                xcResGauges[i].setStringPainted(true);
                gbcLabels.gridy = i * lineGap;
                xcres.add(newLabel, gbcLabels);
                gbcGauges.gridy = i * lineGap;
                xcres.add(xcResGauges[i], gbcGauges);
                // Blank text reserves width until resetLabel writes the "(used of max)" text.
                JLabel usageLabel = new JLabel("             ");
                usageLabelList.add(usageLabel);
                gbcUsageLabels.gridy = i * lineGap;
                xcres.add(usageLabel, gbcUsageLabels);
                gbcSpacers.gridy = i * lineGap + 1;
                xcres.add(Box.createRigidArea(new Dimension(250, 5)), gbcSpacers);
            }

            resources.add(xcresSP, BorderLayout.CENTER);

            return resources;
        }


        /**
         * Builds the table first, then the framing-specific radio row, then Delete. The order
         * matters because setExportTableName needs the table, RadioListener captures the default
         * selection when it is made, and manageButtons needs both the table and deleteButton.
         */
        protected JPanel createLoAditPanel()
        {
            SmpXcResourcePane.db.info("XcResourcePanel <init>");
            TDMTerminology tdm = chassis.getTDMTerminology();
            loAditUsageSP = _dsc.initTable();

            // VC11 and VT2 buttons appear only when the platform supports them and the chassis
            // cross-connect is in mixed mode; the summary panels use the same test for their extra
            // gauges.
            boolean hasVC11 = (_platform.hasVC11() && _platform.
                                      hasXcMixedMode(chassis));
            boolean hasVT2 = (_platform.hasVT2() && _platform.
                                      hasXcMixedMode(chassis));

            JPanel matrixDetailPanel = new JPanel();
            matrixDetailPanel.setLayout(new BorderLayout());
            loAditUsageButtonRow = AbstractPane.createHorizontalPanel(
                    null);
            matrixPortRadioRow = AbstractPane.createHorizontalPanel(null);

            if (FramingType.getFramingType(chassis.getFramingType()).isSdh())
            {
                matrixDetailPanel.setBorder(BorderFactory.createTitledBorder(
                        "TUG3 Matrix Port Detail"));
                radioButtonGroup = new ButtonGroup();
                if (hasVC11)
                {
                    radioButtonGroup.add(vc11RadioBtn = new JRadioButton("VC11"));
                }
                radioButtonGroup.add(vc12RadioBtn = new JRadioButton("VC12"));
                radioButtonGroup.add(vc3RadioBtn = new JRadioButton("VC3"));
                radioButtonGroup.add(unusedRadioBtn = new JRadioButton("Unused"));

                String str = null;
                // The default view is VC11 when that button exists, otherwise VC12, and the export
                // name follows that default.
                if (hasVC11)
                {
                    matrixPortRadioRow.add(vc11RadioBtn);
                    vc11RadioBtn.setSelected(true);
                    str = vc11RadioBtn.getText();
                }
                else
                {
                    vc12RadioBtn.setSelected(true);
                    str = vc12RadioBtn.getText();
                }

                setExportTableName(str);
                matrixPortRadioRow.add(vc12RadioBtn);
                matrixPortRadioRow.add(vc3RadioBtn);
                matrixPortRadioRow.add(unusedRadioBtn);

                // Created only after a default is selected, so the listener's prev starts at that
                // default.
                matrixSelListener = new RadioListener();
                if (hasVC11)
                {
                    vc11RadioBtn.addActionListener(matrixSelListener);
                }
                vc12RadioBtn.addActionListener(matrixSelListener);
                vc3RadioBtn.addActionListener(matrixSelListener);
                unusedRadioBtn.addActionListener(matrixSelListener);

                matrixDetailPanel.add(matrixPortRadioRow, BorderLayout.NORTH);
            }
            else
            {
                matrixDetailPanel.setBorder(BorderFactory.createTitledBorder(
                        tdm.getGeneralTerms(1) +
                        " Matrix Port Detail"));
                radioButtonGroup = new ButtonGroup();
                radioButtonGroup.add(vt15RadioBtn = new JRadioButton("VT1.5"));
                // The VT2 button exists only with VT2 support in mixed mode; VT1.5 is always the
                // default.
                if (hasVT2)
                    radioButtonGroup.add(vt2RadioBtn = new JRadioButton("VT2"));

                matrixPortRadioRow.add(vt15RadioBtn);
                if (hasVT2)
                {
                    matrixPortRadioRow.add(vt2RadioBtn);
                    vt15RadioBtn.setSelected(true);
                    vt2RadioBtn.setSelected(false);
                }
                else
                    vt15RadioBtn.setSelected(true);

                setExportTableName(vt15RadioBtn.getText());
                matrixSelListener = new RadioListener();
                vt15RadioBtn.addActionListener(matrixSelListener);
                if (hasVT2)
                    vt2RadioBtn.addActionListener(matrixSelListener);

                matrixDetailPanel.add(matrixPortRadioRow, BorderLayout.NORTH);

            }

            // Delete acts on whatever row getSelected returns at click time.
            deleteButton = new JButton(DELETE);
            deleteButton.addActionListener(new ActionListener()
            {

                public void actionPerformed(ActionEvent ae)
                {
                    deleteSelectedLoAdit();
                }

            });
            loAditUsageButtonRow.add(Box.createHorizontalStrut(5));
            loAditUsageButtonRow.add(deleteButton);
            // Sets the initial enabled state; later selection changes reach manageButtons through
            // the list selection listener in initTable.
            manageButtons();

            matrixDetailPanel.add(loAditUsageSP, BorderLayout.CENTER);
            matrixDetailPanel.add(loAditUsageButtonRow, BorderLayout.SOUTH);

            return matrixDetailPanel;
        }



        /**
         * Asks for confirmation before destroying the selected tunnel and shows nothing when no
         * row is selected; a Busy model shows the in-use error instead.
         */
        private void deleteSelectedLoAdit()
        {

            LoAditUsageRowObject loaRo = _dsc.getSelected();
            if (loaRo != null && SellatixDialog.yesNoDialog(
                    this,
                    "Deleting the selected cross-connect\n may lead to loss of traffic and/or partial circuits.\n\nOK to continue?",
                    "Confirm Deletion"))
            {
                try
                {
                    loaRo.deleteLoAdit();
                }
                catch (sellatix.cms.model.Busy b)
                {
                    ErrorMsg.displayError(this, EMC.EID_FAIL_DELETE_CIRCUIT_IN_USE);
                }
            }

        }


        /**
         * Updates one gauge and its labels. Example: maximum 48 and value 12 show "25%" with the
         * usage text " (12 of 48) ". A maximum of 0 greys out the resource label and shows "0%"
         * instead of a computed percentage.
         */
        protected void resetValue(int index, JProgressBar gauge, int maximum,
                                  int value)
        {
            String used = " (" + value + " of " + maximum + ") ";
            gauge.setMaximum(maximum);
            gauge.setValue(value);
            this.resetLabel(index, used);

            if (maximum == 0)
            {
                ( (JLabel) labelList.get(index)).setEnabled(false);
                gauge.setString("0%");
            }
            else
            {
                ( (JLabel) labelList.get(index)).setEnabled(true);
                gauge.setStringPainted(true);
                gauge.setString(Integer.toString( (int) Math.round(gauge.getPercentComplete() * 100)) + "%");

            }
            gauge.setToolTipText("total = " + maximum + ", used = " + value);
            // try to paint as early as possible
            gauge.repaint();
        }

        /**
         * Must take the label text from the same name array that getResourceNames chose, so the
         * indices line up.
         */
        public abstract void resetLabel(int lb, String msg);

        /**
         * Refresher calls this on the Swing thread with the chassis matrix summary.
         */
        public abstract void resetGaugeValues(sXcResources resources);


        /**
         * Drops the label and gauge references once reInitUi has removed the panel.
         */
        public void dispose()
        {
            labelList = null;
            xcResGauges = null;
        }

    }

    private class SonetXcResourcePanel
            extends XcResourcePanel
    {

        /**
         * Gauge indices for the five-entry layout with VT2.
         */
        private final int STS_PATHS = 0;
        private final int VT2_TERMS = 1;
        private final int VT2_PATHS = 2;
        private final int VT15_TERMS = 3;
        private final int VT15_PATHS = 4;
        /**
         * In the three-entry layout without VT2, the VT1.5 gauges move up to indices 1 and 2.
         */
        private final int VT15_TERMS_ONLY = 1;
        private final int VT15_PATHS_ONLY = 2;

        public SonetXcResourcePanel(IPlatform platform, IChassisModel chassisModel)
        {
            super(platform, chassisModel);
        }

        /**
         * The VT2 gauges appear only when the platform has VT2 and the chassis is in mixed mode.
         */
        protected String[] getResourceNames(IPlatform platform,
                IChassisModel chassisModel)
        {

            String[] xcResourcesNames = null;
            if ((platform.hasVT2() &&
                 platform.hasXcMixedMode(chassisModel)))
                xcResourcesNames = xcResourceNamesVT2;
            else
                xcResourcesNames = xcResourceNamesNoVT2;
            return xcResourcesNames;
        }


        /**
         * Uses the same VT2 test as getResourceNames, so the index picks the matching name from
         * the array that built the labels.
         */
        public void resetLabel(int index, String usageMsg)
        {
            String labelTxt = null;
            if ( (_platform.hasVT2() &&
                  _platform.hasXcMixedMode(chassis)))
                labelTxt = xcResourceNamesVT2[index];
            else
                labelTxt = xcResourceNamesNoVT2[index];

            // labelList and usageList has the exact same order
            ( (JLabel) labelList.get(index)).setText(labelTxt);
            ( (JLabel) usageLabelList.get(index)).setText(usageMsg);
        }


        /**
         * The STS gauge is filled first. With VT2, all four VT gauges get their term and path
         * figures; without VT2, only the VT1.5 figures go to gauges 1 and 2.
         */
        public synchronized void resetGaugeValues(sXcResources resources)
        {
            // assuming the entity coming in is not null
            resetValue(STS_PATHS, xcResGauges[0], resources.maxSts,
                       resources.numSts);

            // VT2 has a special case when VT2 is enabled, since we need to show the
            // numbers for VT @ VT2 and use the VT gauges to reflect VT @ VT1.5
            if ( (_platform.hasVT2() &&
                  _platform.hasXcMixedMode(chassis)))
            {
                resetValue(VT2_TERMS, xcResGauges[VT2_TERMS],
                           resources.maxTermVt2,
                           resources.numTermVt2);
                resetValue(VT2_PATHS, xcResGauges[VT2_PATHS],
                           resources.maxVt2,
                           resources.numVt2);
                resetValue(VT15_TERMS, xcResGauges[VT15_TERMS],
                           resources.maxTermVt15,
                           resources.numTermVt15);
                resetValue(VT15_PATHS, xcResGauges[VT15_PATHS],
                           resources.maxVt15,
                           resources.numVt15);
            }
            else
            {
                resetValue(VT15_TERMS_ONLY, xcResGauges[VT15_TERMS_ONLY], resources.maxTermVt15, resources.numTermVt15);
                resetValue(VT15_PATHS_ONLY, xcResGauges[VT15_PATHS_ONLY], resources.maxVt15, resources.numVt15);
            }
        }
    }

    private class SdhXcResourcePanel
            extends XcResourcePanel
    {

        /**
         * Gauge indices. The SDH figures reuse the IDL's SONET-named fields: Sts for VC4, TermVc4
         * and Tug3 for TUG3, Vt2 for VC12, and Vt15 for VC11.
         */
        private final int VC4_PATHS = 0;
        private final int TUG3_TERMS = 1;
        private final int TUG3_PATHS = 2;
        private final int VC12_TERMS = 3;
        private final int VC12_PATHS = 4;
        private final int VC11_TERMS = 5;
        private final int VC11_PATHS = 6;

        public SdhXcResourcePanel(IPlatform platform, IChassisModel chassisModel)
        {
            super(platform, chassisModel);
        }

        /**
         * The VC11 rows appear only when the platform has VC11 and the chassis is in mixed mode.
         */
        protected String[] getResourceNames(IPlatform platform, IChassisModel chassisModel)
        {
            String[] xcResourcesNames = null;
            if ((platform.hasVC11() && platform.hasXcMixedMode(chassisModel)))
                xcResourcesNames = xcResourceNamesVc11;
            else
                xcResourcesNames = xcResourceNamesNoVc11;
            return xcResourcesNames;
        }


        /**
         * Uses the same VC11 test as getResourceNames, so the index picks the matching name.
         */
        public void resetLabel(int index, String usageMsg)
        {
            String labelTxt = null;
            if ( (_platform.hasVC11() && _platform.hasXcMixedMode(chassis)))
                labelTxt = xcResourceNamesVc11[index];
            else
                labelTxt = xcResourceNamesNoVc11[index];

            // labelList and usageList has the exact same order
            ( (JLabel) labelList.get(index)).setText(labelTxt);
            ( (JLabel) usageLabelList.get(index)).setText(usageMsg);
        }


        /**
         * Always fills the VC4, TUG3 and VC12 gauges, and fills gauges 5 and 6 only under the same
         * test that created them.
         */
        public synchronized void resetGaugeValues(sXcResources resources)
        {
            // assuming the entity coming in is not null
            resetValue(VC4_PATHS, xcResGauges[0], resources.maxSts,
                       resources.numSts);

            resetValue(TUG3_TERMS, xcResGauges[1],
                       resources.maxTermVc4, resources.numTermVc4);
            resetValue(TUG3_PATHS, xcResGauges[2],
                       resources.maxTug3, resources.numTug3);

            resetValue(VC12_TERMS, xcResGauges[3],
                       resources.maxTermVt2, resources.numTermVt2);
            resetValue(VC12_PATHS, xcResGauges[4],
                       resources.maxVt2, resources.numVt2);

            // VC11 gauges only exist when VC11 is supported in mixed mode
            if ( (_platform.hasVC11() && _platform.hasXcMixedMode(chassis)))
            {
                resetValue(VC11_TERMS, xcResGauges[5],
                           resources.maxTermVt15, resources.numTermVt15);
                resetValue(VC11_PATHS, xcResGauges[6],
                           resources.maxVt15, resources.numVt15);

            }
        }
    }


    /**
     * Notifies its observers when the Refresh button is pushed.
     */
    private class XcResourceModel
            extends Observable
    {

        /**
         * Observable.notifyObservers does nothing unless the changed flag is set, so setChanged
         * must come first.
         */
        void refreshButtonPushed()
        {
            setChanged();
            notifyObservers();
        }

    }

    /**
     * Data source control of the page; updates run on a background
     * updater thread.
     */
    private class LoAditUsageDataSourceControl
            extends AbstractRoDataSourceControl
    {
        private IChassisModel _chassis;
        private LoAditUsageDataSource _ds;
        /**
         * Current summary panel; initUi replaces it.
         */
        private XcResourcePanel _rp;
        private SortableRowTableModel _srtm;
        private Thread _updater;           // who is updating us
        /**
         * Set by refreshFromModel and tested and cleared by needsUpdate, both under this control's
         * lock.
         */
        private boolean _needsUpdate;
        /**
         * Cross-connect card type seen at the last rebuild; a different non-null type triggers
         * reInitUi.
         */
        private eEqType prevXCEqType = null;

        /**
         * The ObservableManager is bound to this pane; initTable registers each new
         * XcResourceModel with it, and disposeDataSource removes it.
         */
        LoAditUsageDataSourceControl(IChassisModel chassis)
        {
            _chassis = chassis;
            _ds = null;
            _rp = null;
            _srtm = null;
            _updater = null;
            _needsUpdate = false;
            dscObservableManager = new ObservableManager(SmpXcResourcePane.this,
                    true);
        }

        /**
         * Called only from the updater thread's loop; each true return consumes the pending
         * request.
         */
        private synchronized boolean needsUpdate()
        {
            if (_needsUpdate)
            {
                if (db.on())
                    db.println("updater starting update");
                _needsUpdate = false;
                return true;
            }
            // No request left: the worker is released under the lock that sets the flag.
            _updater = null;
            return false;
        }

        /**
         * Scans the card types in this fixed order and returns the first that has at least one
         * descendant under the chassis, or null if none does. The chassis must be an EntityModel
         * for the cast. Example: a chassis holding both an XCVT and an XC192 card reports
         * XCVT_CARD.
         */
        private eEqType getCurrentXcEqType()
        {
            eEqType xcCards[] = new eEqType[]
                    {
                    eEqType.XC_CARD,
                    eEqType.XCVT_CARD,
                    eEqType.XC192_CARD,
                    eEqType.XCVXL_CARD,
                    eEqType.XCVXC_CARD,
                    eEqType.XCVXL25G_CARD
            };

            for ( int i= 0; i < xcCards.length; i++ )
            {
                eEqType item = xcCards[i];
                if ( ( (EntityModel) chassis).getDescendantsOfType(item).size() >
                    0 )
                {
                    return item;
                }
            }
            return null;
        }

        /**
         * Carries the data gathered on the updater thread over to the Swing thread.
         */
        private class Refresher
                implements Runnable
        {

            private SortableRowTableModel _srtm;
            private sXcResources xcResource;
            private LoAditUsageRowObject[] loAditUsage;

            Refresher(sXcResources xcResource, LoAditUsageRowObject[] loAditUsage,
                      SortableRowTableModel srtm)
            {
                this.xcResource = xcResource;
                this.loAditUsage = loAditUsage;
                _srtm = srtm;
            }

            /**
             * Gauges first, then rows, then the model notification, so the table reads the new
             * rows when it updates.
             */
            public void run()
            {
                _rp.resetGaugeValues(xcResource);
                _ds.setLoAditUsageRowObjects(loAditUsage);
                _srtm.dataSourceChanged();
                // let these be gc'd
                xcResource = null;
                loAditUsage = null;
                _srtm = null;
            }

        }

        /**
         * Reads the summary and the row objects on the updater thread, choosing the unused-TUG3
         * builder or the normal one from the Unused button's state at this point. A failure inside
         * Refresher becomes CmsObjectNotExistException, which ends the updater loop; other
         * exceptions are logged, and the loop goes on.
         */
        private void doUpdate()
        {
            try
            {

                Refresher refresher = new Refresher(_ds.getXcResource(),
                                                    isRadioBtnSelected(unusedRadioBtn) ?
                                                    _ds.getLoAditUnusedTug3RowObjects() :
                                                    _ds.getLoAditUsageRowObjects(), _srtm);
                // Blocks the updater until the Swing thread has applied the data, so two passes
                // never overlap.
                SwingUtilities.invokeAndWait(refresher);

            }
            catch (InvocationTargetException ex)
            {
                db.printStackTrace(ex);
                throw new CmsObjectNotExistException(
                        "Problem might be caused by requesting resource usage while you're deleting circuits ...");
            }
            catch (Exception ex)
            {
                db.severe(ex.getMessage());
            }

        }

        /**
         * Runs the teardown and rebuild on the Swing thread and waits for it. The anonymous Thread
         * serves only as a Runnable: invokeAndWait calls its run method and never starts it.
         */
        private void reInitUi()
        {

            try
            {
                SwingUtilities.invokeAndWait(new Thread()
                {

                    public void run()
                    {
                        // Removes the old refresh button, empties the data source, unregisters the
                        // old XcResourceModel through the control's disposeDataSource, and
                        // disposes the summary panel. initUi then builds a new table, model and
                        // panel.
                        refreshButton.removeAll();
                        SmpXcResourcePane.this.remove(refreshButton);
                        refreshButton = null;
                        _ds.disposeDataSource();
                        _dsc.disposeDataSource();
                        _srtm = null;
                        _rp.removeAll();
                        _rp.dispose();
                        SmpXcResourcePane.this.remove(_rp);
                        initUi();
                    }

                });

            }
            catch (InvocationTargetException ex)
            {
                db.printStackTrace(ex);
            }
            catch (Exception ex)
            {
                db.severe(ex.getMessage());
            }

        }

        /**
         * Entry point for a refresh. reInitUi runs on its own thread, so it can wait in
         * invokeAndWait even when this method is called on the Swing thread, where invokeAndWait
         * throws an Error. The method then marks an update as pending and starts a worker only
         * when none is running.
         */
        public synchronized void refreshFromModel()
                throws Exception
        {

            if (db.on())
                db.println("refreshFromModel()");
            eEqType newEq = getCurrentXcEqType();
            // A null type, meaning no listed card was found, never triggers a rebuild and leaves
            // prevXCEqType unchanged.
            if (newEq != null && !newEq.equals(prevXCEqType))
            {
                prevXCEqType = newEq;
                (new Thread(new Runnable()
                {
                    public void run()
                    { reInitUi(); }
                })).start();
            }

            _needsUpdate = true;
            if (_updater == null)
            {
                _updater = new Thread(new Runnable()
                {
                    public void run()
                    {
                        // The status text stays until the loop ends or the failure path replaces
                        // it.
                        uiToolkit.setSBText("Loading Usage...");
                        try
                        {
                            // needsUpdate clears the flag under the lock, so several requests made
                            // during one update collapse into a single further pass; finding none,
                            // it clears _updater, so the next refreshFromModel starts a new thread.
                            // The failure path below clears it too, so refreshes are not blocked
                            // for good.
                            while (needsUpdate())
                            {
                                doUpdate();
                            }

                            uiToolkit.setSBText("");
                            // Success shows a black timestamp; the failure path below turns the
                            // label red.
                            refreshLabel.setForeground(Color.black);
                            refreshLabel.setText("Resource usage refreshed: " +
                                                 getFormattedDateTime());

                            if (db.on())
                                db.println("updater done");
                        }
                        catch (CmsObjectNotExistException ex)
                        {
                            // between the time a request was made and the time the
                            // data was extracted from the model, some circuits were
                            // deleted or created...
                            _updater = null;
                            uiToolkit.setSBText(ex.getMessage());
                            refreshLabel.setForeground(Color.red);
                            refreshLabel.setText("Failed to refresh resource usage table, please try it again.");
                        }

                    }
                });
                if (db.on())
                    db.println("updater created");
                _updater.start();
            }
        }

        /**
         * -1 rebuilds the UI on the calling thread and first records the current card type, so the
         * plain refreshFromModel call that follows schedules no second rebuild; any other value
         * only refreshes.
         */
        public void refreshFromModel(int value)
                throws Exception
        {
            // -1 requests a rebuild of the UI before refreshing
            if (value == -1)
            {
                prevXCEqType = getCurrentXcEqType();
                initUi();
            }
            refreshFromModel();
        }

        public IObservableManager getObservableManager()
        {
            return dscObservableManager;
        }

        /**
         * Only unregisters the current XcResourceModel; the rows are dropped by the data source's
         * own disposeDataSource.
         */
        public void disposeDataSource()
        {
            dscObservableManager.removeObservable(_xcResourceModel);
        }

        /**
         * Reads column 0 of the sortable model, which holds the row object, at the table's
         * selected row; returns null when no row is selected, and repaints the table as a side
         * effect.
         */
        private LoAditUsageRowObject getSelected()
        {
            JTable table = getTable();
            table.repaint();
            int selected = table.getSelectedRow();
            if (selected >= 0 && selected < table.getRowCount())
            {
                return (LoAditUsageRowObject) _srtm.getValueAt(selected, 0);
            }
            return null;
        }

        /**
         * Builds a fresh XcResourceModel, data source, sortable model and table, and registers the
         * model for refresh notifications.
         */
        private UScrollPane initTable()
        {
            _xcResourceModel = new XcResourceModel();
            dscObservableManager.addObservable(_xcResourceModel);
            _ds = new LoAditUsageDataSource(_chassis);
            _srtm = new SortableRowTableModel(_ds, _ds.getRenderers(),
                                              _ds.getRowObjectClass());
            // overwriting default table so we can be sure to get the whole
            // information we need in each column.
            UTable table1 = new RowHeightAdjustableUTable(_srtm);
            table1.validate();
            JProgressBar jr = new JProgressBar();
            jr.validate();
            int rowGap = 5; // the rowheight between tableRow and JProgressBar
            // Rows must fit a progress bar: its preferred height plus 5. Example: a 14-pixel bar
            // gives 19, which replaces a smaller table default such as 16.
            int rowHeight = (int)jr.getPreferredSize().getHeight() + rowGap;
            db.fine("table: " + table1.getRowHeight() + "; bar: " + rowHeight);
            if ( table1.getRowHeight() < rowHeight )
            {
                db.info("resetting row height: table: " +
                            table1.getRowHeight() + "; bar: " + rowHeight);
                table1.setRowHeight(rowHeight);
            }

            // keep the first computed row height as the default
            if (defaultHeight < 0)
                defaultHeight = table1.getRowHeight();

            // A height below 10 is only logged, and the table keeps the base height it already
            // had.
            try
            {
                ( (RowHeightAdjustableUTable) table1).setDefaultHeight(defaultHeight);
            }
            catch (IllegalArgumentException ex)
            {
                db.severe("Default height of " + defaultHeight +
                          " attempted: " +
                          ex.getMessage());
            }

            // The pane's table must be set before _srtm.initTable, which receives it through
            // getTable.
            setTable(table1);
            _srtm.initTable(getTable());

            ListSelectionModel lsm = getTable().getSelectionModel();
            // Single selection matches Delete, which acts on one row.
            lsm.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            lsm.addListSelectionListener(new ListSelectionListener()
            {
                public void valueChanged(ListSelectionEvent lse)
                {
                    // Waits until the selection settles, so manageButtons runs once per change.
                    if (!lse.getValueIsAdjusting())
                    {
                        manageButtons();
                    }
                }
            });

            return new UScrollPane(getTable());
        }

        /**
         * Lays out the pane, with the summary and port detail panels in the centre and the refresh
         * button and status label in the south help area. Building the resource panel calls
         * initTable, so this also replaces the table and the data source.
         */
        private void initUi()
        {
            SmpXcResourcePane.this.setLayout(new BorderLayout());
            SmpXcResourcePane.this.setBorder(BorderFactory.createEtchedBorder(1));

            // SouthScreen: Refresh Button with message
            JPanel control = AbstractPane.createHorizontalPanel(null);
            control.setLayout(new BorderLayout());

            // Inside this control, refresh() resolves to the control's own refresh, which fires
            // XcResourceModel.
            refreshButton = new JButton(REFRESH);
            refreshButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    refresh();
                }

            });

            refreshLabel = new JLabel("          ", SwingConstants.LEFT);
            CSHelpButtonPane helpArea = new CSHelpButtonPane(CSHelpConst.
                    SmpXcResourcePane);
            helpArea.addLeft(refreshButton);
            helpArea.addRight(refreshLabel);

            _rp = createXcResourcePanel();
            SmpXcResourcePane.this.add(_rp, BorderLayout.CENTER);

            SmpXcResourcePane.this.add(helpArea, BorderLayout.SOUTH);

        }

        /**
         * Fires XcResourceModel's notification; enteringPage and the Refresh button both reach a
         * refresh through here.
         */
        private void refresh()
        {
            _xcResourceModel.refreshButtonPushed();
        }

    }

}
