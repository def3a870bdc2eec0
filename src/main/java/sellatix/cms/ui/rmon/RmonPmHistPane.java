/*
 * A tab pane that shows historical RMON PM counts for one port of a module, with one row per
 * statistic and one column per interval bucket. The UI is built the first time the page is
 * entered. Each entry, Refresh press or line update calls refreshNow, which hands the selected
 * line and series to the table model, and the model retrieves the data on its own thread. The
 * model reports progress and completion through asyncUpdate, which stores the status and replays
 * it on the Swing thread in run to update the time label and button. The first model column is
 * moved into a row header table that shares the same data model.
 */
package sellatix.cms.ui.rmon;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.IRmonModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.RmonLineUpdate;
import sellatix.cms.model.RmonModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.IAsyncObserver;
import sellatix.util.SDebug;
import sellatix.util.gui.UComboBox;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;
import sellatix.util.job.JobStatus;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class RmonPmHistPane extends AbstractPane 
    implements ActionListener, IAsyncObserver, Runnable
{
    /**
     * Fixed pixel widths for the leading columns moved into the row header, indexed by column;
     * only the first FIXED_COLUMNS entries are used.
     */
    private int[] widths =  { 230, 80 };
    private JButton retrieveButton;
    private JLabel retrievalTime;
    private UComboBox seriesCB;
    private UComboBox portCB;
    private RmonPmCellRenderer pmCellRenderer;
    private RmonPmHistTableModel dataModel;
    private String statusString;
    private JobStatus jobStatus;


    /**
     * Supplies the node model delegate to the table model, so it must be set before init runs.
     */
    protected ModuleModel eqpmtModel;
    /**
     * Lines the user can choose from; setLineModels replaces the whole array. Its indices need not
     * match the port combo's indices.
     */
    protected IRmonModel[] rmonModels;

    private static final SDebug db = new SDebug("RmonPmHistPane");

    /**
     * Passes a null module to the other constructor, so registerWithModel runs before the module
     * is taken from the UI model below.
     */
    public  RmonPmHistPane(String tabName, TabbedView tView,
                                              IRmonModel[]  rmonModels)
    {
        this(tabName, tView, null, rmonModels);

        // Get the module from the UI model.
        eqpmtModel = (ModuleModel) getUiModel();
    }

    public RmonPmHistPane (String tabName, TabbedView tView,
                           ModuleModel mm,
                           IRmonModel[]  rmonModels)
    {
        super(tabName, tView);
        this.rmonModels = rmonModels;
        // Cache controlling module model to get node model delegate
        this.eqpmtModel = mm;

        registerWithModel();
    }

    /**
     * Only an RmonLineUpdate changes state here. It replaces the line list, which rebuilds the
     * controls and fetches again once the UI exists.
     */
    protected void refreshMyLines(Object object)
    {
        if (object instanceof RmonLineUpdate)
        {
            RmonLineUpdate lineUpdate = (RmonLineUpdate)object;

            if(db.on()) {
                db.println("Received RmonLineUpdate...");
            }

            setLineModels(lineUpdate.getRmonModels());
        }
        else
        {
            db.fine("refreshMyLines received " + object);
        }
    }


    /**
     * Builds the tables, controls and labels. It runs only from enteringPage while dataModel is
     * null, and the model it creates keeps it from running again.
     */
    private void init()
    {
        setLayout(new BorderLayout());

        eqpmtModel.getNodeModelDelegate();

        dataModel = getDataModel();

        retrievalTime = new JLabel(" ");
        retrievalTime.setHorizontalAlignment(JLabel.CENTER);

        pmCellRenderer = new RmonPmCellRenderer();

        // Both tables share dataModel, so they have the same rows and scroll together vertically
        // inside one scroll pane.
        table = new UTable(dataModel);
        table.getTableHeader().setUpdateTableInRealTime(true);
        table.setDefaultRenderer(Long.class, pmCellRenderer);
        table.setDefaultRenderer(String.class, pmCellRenderer);

        UScrollPane scrollp = new UScrollPane(table);

        JTable fixedTable = new UTable(dataModel);
        ((UTable)fixedTable).setExportable(false);
        fixedTable.getTableHeader().setUpdateTableInRealTime(false);

        TableColumnModel columnModel = table.getColumnModel();

        // create a ColumnModel for the fixed columns
        TableColumnModel fixedColumnModel = new DefaultTableColumnModel();
        // Always takes column 0 because each removal shifts the rest left. With FIXED_COLUMNS at
        // 1, this moves the "Param" column out of the main table into the row header's own column
        // model, at 230 pixels and not resizable.
        for (int i = 0; i < RmonPmHistTableModel.FIXED_COLUMNS; i++)
        {
            // get the next model column and remove it from the
            // model and the column view
            TableColumn fCol = columnModel.getColumn(0);
            columnModel.removeColumn(fCol);

            // add it to the JTable associated with the model
            fCol.setPreferredWidth(widths[i]);
            fCol.setResizable(false);
            fCol.setMinWidth(widths[i]);
            fCol.setMaxWidth(widths[i]);
            fixedColumnModel.addColumn(fCol);
        }


        table.setColumnModel(columnModel);
        // The fixed table does not rebuild its columns from the model (set just below), so it
        // keeps these after a structure change. The main table regenerates all of its columns and
        // needs fixedUpColumn afterwards.
        fixedTable.setColumnModel(fixedColumnModel);

        // Sizing the row header viewport to the fixed table's preferred size shows the whole fixed
        // column beside the scrolling data.
        Dimension ps = fixedTable.getPreferredSize();
        fixedTable.setPreferredScrollableViewportSize(ps);

        // Suppress support for column reordering operations just in case
        fixedTable.getTableHeader().setReorderingAllowed(false);

	// Do not automatically generate default columns
        fixedTable.setAutoCreateColumnsFromModel(false);
        table.setCellSelectionEnabled(false);
	table.setRowSelectionAllowed(false);
        fixedTable.setCellSelectionEnabled(false);
	fixedTable.setRowSelectionAllowed(false);
        
        // Set view port for the mRow header table
        scrollp.setRowHeaderView(fixedTable);

        // Set the corner
        scrollp.setCorner(JScrollPane.UPPER_LEFT_CORNER,
                                    fixedTable.getTableHeader());

        // Holds the control row above the time label; both are docked below the table.
        JPanel statusPanel = createVerticalPanel(null);

    	retrievalTime.setAlignmentX(0.0f);
    	scrollp.setAlignmentX(0.0f);

        JPanel labelPanel = createHorizontalPanel(null);
        labelPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
        labelPanel.add(retrievalTime);

        JPanel controlPanel = makeControlPanel();
        statusPanel.add(controlPanel);
        statusPanel.add(labelPanel);

        add(statusPanel, BorderLayout.SOUTH);
        add(scrollp, BorderLayout.CENTER);

        // Needs portCB and retrieveButton from makeControlPanel above; it refills the port combo
        // from the current lines.
        updateControls();
        // Must be set after the table has been created
        TablePropertyMgr.getColumnPrefs(table, getClass().getName());
    }

    /**
     * Factory for the table model, called once from init after eqpmtModel has been set.
     */
    protected  RmonPmHistTableModel getDataModel()
    {
        return new RmonPmHistTableModel(this, eqpmtModel);
    }

    /**
     * The table model calls this on the Swing thread after fireTableStructureChanged. By then the
     * main table has regenerated every column from the model, including "Param", so the leading
     * FIXED_COLUMNS are removed again and appear only in the row header.
     */
    public void fixedUpColumn()
    {
        TableColumnModel columnModel = table.getColumnModel();
        for (int i = 0; i < RmonPmHistTableModel.FIXED_COLUMNS; i++)
        {
            TableColumn fCol = columnModel.getColumn(0);
            columnModel.removeColumn(fCol);
        }

        table.repaint();
    }

    /**
     * Create the interval/port selection/refresh panel
     */
	private JPanel makeControlPanel()
	{
        JPanel topPanel = new JPanel(new BorderLayout());
        JPanel boxPanel = createHorizontalPanel(null);
        
        // Drop down list to show interval choices
        seriesCB = new UComboBox(ElementDefaults.PM_INTERVAL_TYPES);
        // The selected index is the series index given to the table model, which uses it to pick
        // the bucket count and the interval name.
        seriesCB.setSelectedIndex(0);

        // Drop down list to show port choices
        portCB = new UComboBox(getPortList());
        // Specialized renderer to show the port name
        portCB.setRenderer(new RmonCardPortRenderer());
        // The combo holds PortModel objects, not strings, and updateControls replaces these first
        // items during init.
        portCB.setPreferredSize(new Dimension(150, 50));

    	// Add refresh button
    	retrieveButton = new JButton("Refresh");
    	retrieveButton.addActionListener(this);
        
        boxPanel.add(new JLabel("Interval:"));
        boxPanel.add(Box.createHorizontalStrut(5));
        boxPanel.add(seriesCB);
        boxPanel.add(Box.createHorizontalStrut(5));

        boxPanel.add(new JLabel("Port:"));
        boxPanel.add(Box.createHorizontalStrut(5));
        boxPanel.add(portCB);
        boxPanel.add(Box.createHorizontalStrut(5));

        boxPanel.add(retrieveButton);
        boxPanel.add(Box.createHorizontalStrut(5));
        boxPanel.add(new CSHelpButton(CSHelpConst.RmonPmHistPane));
        boxPanel.add(Box.createHorizontalStrut(5));
        
        boxPanel.setBorder(BorderFactory.createEmptyBorder
                           (5,50,5,50));
        
        topPanel.add(boxPanel, BorderLayout.WEST);
        topPanel.add(new JLabel(), BorderLayout.EAST);
		return topPanel;
	}

    /**
     * User pressed the retrieve button.
     */
    public void actionPerformed(ActionEvent ae)
    {
        // Only the Refresh button is handled; events from other sources are ignored.
        if (ae.getSource() == retrieveButton) {
            refreshNow();
        }
    }

    /**
     * Collects each line's port in order. A line whose port lookup throws is left out, and its
     * trace is printed only when debug output is on.
     */
    protected Vector getPortList()
    {
        Vector portList = new Vector();

        for (int i = 0; i < rmonModels.length; i++)
        {
            try
            {
                portList.add(rmonModels[i].getPortModel());
            }
            catch (AbstractCmsNoSuchEntityException ex)
            {
                if(db.on()) {
                    db.printStackTrace(ex);
                }
            }
        }
        return portList;
    }

    public void enteringPage()
    {
	// Delayed creation until the user really wants to see it.
        if (dataModel == null)
            init();
        // Reapplies saved column preferences on every entry; on the first entry init has already
        // done this once.
        TablePropertyMgr.getColumnPrefs(table, getClass().getName());
        // Each entry to the page starts a new retrieval.
        refreshNow();
    }

    /**
     * Saves the column layout so it can be restored on the next entry.
     */
    public void leavingPage()
    {
        TablePropertyMgr.setColumnPrefs(table, getClass().getName());
    }

    /**
     * Left empty because retrieval is started from enteringPage, the Refresh button and
     * setLineModels.
     */
    public void refresh()
    {
    }

    /**
     * Retrieve the data for the selected interval and port.
     */
    private void refreshNow()
    {
        try
        {
            // The wait cursor covers only the start of the job, because the model's refresh
            // returns once its retrieval thread has started.
            setCursor(Cursor.WAIT_CURSOR);
            int pindex = lineIndexFor(portCB.getSelectedItem());
            if ((seriesCB.getSelectedIndex() == -1) ||
                       (pindex == -1))
            {
                // With no series or no matching port, the model is refreshed with no line, which
                // empties its rows, and the time label is cleared.
                dataModel.refresh(null, 0, this);
                retrievalTime.setText("");
            }
            else
            {
                // A port whose model lookup failed is skipped in the combo, so the line is found
                // from the selected port rather than from the combo index.
                dataModel.refresh(rmonModels[pindex],
                                  seriesCB.getSelectedIndex(),
                                  this);

                // The retrieval may still be running, so the stamp read here can come from an
                // earlier retrieval; run sets the label again when the job completes.
                updateTimeLabel(pindex);
            }
        }
        catch (InternalCommError ex)
        {
            // This message is always printed for communication errors, but the stack trace appears
            // only with debug output on.
            db.println("Caught InternalCommError in refreshNow!");
            if (db.on()) {
                db.printStackTrace(ex);
            }
        }
        catch (NoSuchInterface ex)
        {
            if (db.on()) {
                db.println("Caught exception in RmonPmHistPane.refreshNow: " +
                                   ex);
                db.printStackTrace(ex);
            }
        }
        catch (Exception ex)
        {
            db.println("Caught exception in RmonPmHistPane.refreshNow: " + ex);
            db.printStackTrace(ex);
        }

        finally
        {
            setCursor(Cursor.DEFAULT_CURSOR);
        }


    }

    /**
     * Maps a selected port back to the index of the first line whose port equals it. It returns -1
     * for null or when nothing matches, and skips lines whose port lookup throws.
     */
    private int lineIndexFor(Object port)
    {
        if (port == null)
        {
            return -1;
        }
        for (int i = 0; i < rmonModels.length; i++)
        {
            try
            {
                if (port.equals(rmonModels[i].getPortModel()))
                {
                    return i;
                }
            }
            catch (AbstractCmsNoSuchEntityException ex)
            {
                if(db.on()) {
                    db.printStackTrace(ex);
                }
            }
        }
        return -1;
    }

    /**
     * The model's stamp is empty when no bucket had a valid count; the label text depends only on
     * that stamp and the selected series.
     */
    private void updateTimeLabel(int pindex)
    {
        String stamp = dataModel.getLastIntervalTimeStamp();
        if (stamp.length() > 0)
        {
            String intStr = RmonModel.getSeriesDesc(seriesCB.getSelectedIndex());
            // The text is the quoted word Prev, then the series description, then " interval start
            // time: " and the formatted stamp.
            retrievalTime.setText("\"Prev\"" + intStr +
                                  " interval start time: " + stamp);
        }
        else
        {
            // A single space, rather than empty text, keeps the label's height in the layout.
            retrievalTime.setText(" ");
        }
    }

    public void destroy()
    {
        // Saves the column layout before the pane is torn down.
        TablePropertyMgr.setColumnPrefs(table, getClass().getName());

        super.destroy();
    }

    /**
     * Cleanup.
     */
    public void dispose()
    {
        // dispose the models
        if (dataModel != null)
        {
            // dataModel is still null if the page was never entered.
            dataModel.dispose();
        }

        super.dispose();
    }

    /**
     * Before the first entry, only the array is stored, and init later fills the combo from it.
     */
    public void setLineModels(IRmonModel[] rmonModels)
    {
        this.rmonModels = rmonModels;

        if (dataModel != null)
        {
            updateControls();
            refreshNow();
        }
    }

    /**
     * Refills the port combo from rmonModels and keeps the earlier selection when there was one.
     * The controls are enabled only when at least one line exists.
     */
    private void updateControls()
    {
        // rmonModels must not be null here.
        boolean hasLines = rmonModels.length != 0;
        Object curPort = portCB.getSelectedItem();

        portCB.removeAllItems();
        if (hasLines)
        {
            for (int i  = 0; i < rmonModels.length; i++)
            {
                try
                {
                    portCB.addItem(rmonModels[i].getPortModel());
                }
                catch (AbstractCmsNoSuchEntityException ex)
                {
                    if(db.on()) {
                        db.printStackTrace(ex);
                    }
                }
            }
            // With no earlier selection, the first port is chosen if at least one port lookup
            // succeeded.
            if (curPort == null)
            {
                if (portCB.getItemCount() > 0)
                {
                    portCB.setSelectedIndex(0);
                }
            }
            else
            {
                // Reselects the earlier port; the combo's equality check decides whether it is
                // still present.
                portCB.setSelectedItem(curPort);
            }
        }

        seriesCB.setEnabled(hasLines);
        portCB.setEnabled(hasLines);
        retrieveButton.setEnabled(hasLines);
    }

    /**
     * Called by the table model with retrieval progress or completion.
     */
    public void asyncUpdate(Object status, JobStatus jobStatus)
    {
        // Called from the retrieval thread; run reads these fields later on the Swing thread.
        // status is a progress String or null. jobStatus is JOB_COMPLETE on success, a progress
        // status during retrieval, and null when the job failed or the request was dropped.
        this.statusString = (String) status;
        this.jobStatus = jobStatus;
        SwingUtilities.invokeLater(this);
    }

    public void run()
    {
        // Runs on the Swing thread, so it is safe to update the UI

        if (jobStatus == JobStatus.JOB_COMPLETE)
        {
            if (portCB.getSelectedIndex() != -1)
            {
                // Refreshes the start-time label from the stamp of the retrieval that just
                // finished.
                updateTimeLabel(portCB.getSelectedIndex());
            }

            retrieveButton.setEnabled(true);
        }
        else
        {
            // With a null status and no completion, as after a failure or a dropped request, the
            // label is left as it was. Progress text reads, for example, "Retrieving data for
            // interval X of Y...".
            if (statusString != null) {
                retrievalTime.setText("Retrieving " + statusString + "...");
            }
        }
    }

    /**
     * Renders the display for a Rmon card port.
     */
    class RmonCardPortRenderer extends JLabel
                                 implements ListCellRenderer
    {

        /**
         * Opaque, so the background colours set below are painted.
         */
        public RmonCardPortRenderer()
        {
            setOpaque(true);
        }

        /**
         * The text comes from the String itself or from the port's name; any other value keeps the
         * previous text, because one label is reused for every item.
         */
        public Component getListCellRendererComponent(JList list, Object value,
                                     int index, boolean isSelected,
                                     boolean cellHasFocus)
        {
            try
            {
                if (value instanceof String)
                {
                    setText((String)value);
                }
                else if (value instanceof PortModel)
                {
                    PortModel pmodel = (PortModel) value;

                    // Construct port name.
                    EntityCellRenderer erenderer = new EntityCellRenderer();
                    String pname = erenderer.getPortString(pmodel, false);

                    setText(pname);
                }
            }
            catch (Exception ex)
            {
                // If the name lookup fails, the exception is printed and the label keeps its
                // previous text.
                db.println("RmonCardPortRenderer caught Exception: " + ex);
            }

            // Uses fixed white and black colours, except for the list's selection background.
            setBackground(isSelected ? list.getSelectionBackground() :
                                       Color.white);
            setForeground(isSelected ? Color.white :
                                          Color.black);

            return this;
        }
    }
}
