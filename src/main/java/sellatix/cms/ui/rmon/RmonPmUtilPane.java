package sellatix.cms.ui.rmon;

import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.IRmonModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NoSuchStatsSeries;
import sellatix.cms.model.RmonLineUpdate;
import sellatix.cms.model.RmonModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.SDebug;
import sellatix.util.gui.TransmitReceive;
import sellatix.util.gui.TransmitReceivePercentCellRenderer;
import sellatix.util.gui.UComboBox;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/** 
* Displays the various types of Rmon Network Utilization.<br>
* 
* <b>Entry Conditions:</b><br>
* <li>
* <ul>An IRmonModel must be instantiated and registered for the purpose of sending it to constructor method
* <b>public RmonPmUtilPane(String lbl,TabbedView view, IRmonModel[] models)</b>
*
* <b>Exit Conditions:</b><br>
* <li>
* <ul>None 
*/
public class RmonPmUtilPane extends AbstractPane implements ActionListener, Observer {
	private int[] widths={150,80};
	private JButton retrieveButton;
    private JLabel retrievalTime;
    private UComboBox seriesCB;
    private RmonPmUtilTableModel dataModel;
    private IRmonModel[] rmonModels;
    private ModuleModel eqpmtModel;
	private static final SDebug db = new SDebug("RmonPmUtilPane");

	/**
	 * RmonPmUtilPane - constructor.
	 * The equipment model is taken from the pane's UI model.
	 * @param lbl The label of the view.
	 * @param view The view in which to place this pane.
	 * @param models the IRmonModel[] to refresh from.
	 */
	public RmonPmUtilPane(String lbl, TabbedView view, IRmonModel[] models)
	{
		// Chains to the four-argument constructor with a null equipment model, then replaces it
		// with the pane's UI model. This must happen before init() runs, because the table model
		// reads the equipment type in its constructor.
		this(lbl, view, null, models);
		eqpmtModel = (ModuleModel) getUiModel();
	}
	/**
	 * RmonPmUtilPane - constructor.
	 * Registers with the model and keeps only the IRmonModels that support Rmon utilization.
	 * @param lbl The label of the view.
	 * @param view The view in which to place this pane.
	 * @param eqpmtModel the eqpmtModel to be set for this RmonPmUtilPane.
	 * @param rmonModels the IRmonModel[] to refresh from.
	 */
	public RmonPmUtilPane(String lbl, TabbedView view, ModuleModel eqpmtModel, IRmonModel[] rmonModels) {
		super(lbl, view);
		registerWithModel();
		setRmonModels(rmonModels);
		this.eqpmtModel = eqpmtModel;
	}
	
	/**
	 * Keeps only the models whose supportsRmonUtil() is true, so the table holds one row per model
	 * that passed this filter. An empty input gives an empty array, not null. A null input array
	 * or a null element throws.
	 */
	private void setRmonModels(IRmonModel[] rmonModels) {
		ArrayList rmon = new ArrayList();
		for (int i = 0; i < rmonModels.length; i++)
			if (rmonModels[i].supportsRmonUtil())
				rmon.add(rmonModels[i]);
		this.rmonModels = (IRmonModel[]) rmon.toArray(new IRmonModel[0]);
		
	}

	/**
	 * ********************************************************************************************
	 * Implements AbstractPane.refresh
	 * ********************************************************************************************
	 */
	public void refresh() {}
	
	/**
	* Called when the lines of the observed IRmonModel change.
	*/
	protected void refreshMyLines(Object refreshInfo) {
		if (refreshInfo instanceof RmonLineUpdate) {
			RmonLineUpdate lineUpdate = (RmonLineUpdate) refreshInfo;
			if (db.on()) {
				db.println("Received RmonLineUpdate...");
				db.println("OLD RMON #=" + rmonModels.length + " NEW RMON #=" + lineUpdate.getRmonModels().length);
			}
			// The array from the update is filtered again here, so lines that lack utilization
			// support never reach the table model.
			setRmonModels(lineUpdate.getRmonModels());
			if (dataModel != null) {
				dataModel.refreshMyLines(rmonModels);
				try {
					// This re-fetches the series for the interval currently chosen, so the rows of
					// the new line set are filled in at once. Any failure is only logged, and the
					// table keeps whatever the fetch left in place.
					int seriesIndex = seriesCB.getSelectedIndex();
					if (seriesIndex != -1) {
						dataModel.refresh((short) seriesIndex);
					}

				} catch (NoSuchInterface nomod) {
					if (db.on())
						db.printStackTrace(nomod);
				} catch (WrongInterfaceType wt) {
					if (db.on())
						db.printStackTrace(wt);
				} catch (InternalCommError ice) {
					if (db.on())
						db.printStackTrace(ice);
				} catch (NoSuchStatsSeries nss) {
					if (db.on())
						db.printStackTrace(nss);
				}
			}
		} else {
			db.fine("refreshMyLines received " + refreshInfo);
		}
	}

	/**
	* Initialize the table.
	*/
    private void init() {  	
		setLayout(new BorderLayout());
		dataModel = new RmonPmUtilTableModel(this, eqpmtModel, rmonModels);
		retrievalTime = new JLabel(" ");
		retrievalTime.setHorizontalAlignment(SwingConstants.CENTER);
		table = new UTable(dataModel);
	    table.getTableHeader().setUpdateTableInRealTime(true);
	    table.setDefaultRenderer(TransmitReceive.class, new TransmitReceivePercentCellRenderer());
	    UScrollPane scrollPane = new UScrollPane(table);

	    // This second table shares the same data model and shows only the fixed columns. It
	    // becomes the row header of the scroll pane, so the port column (and the mode column, when
	    // present) stays visible during horizontal scrolling.
	    JTable tableview = new UTable(dataModel);
	    ((UTable)tableview).setExportable(false);
	    tableview.getTableHeader().setUpdateTableInRealTime(false);
	    tableview.setDefaultRenderer(TransmitReceive.class, new TransmitReceivePercentCellRenderer());
	  
	    // common stuff
	    TableColumnModel columnModel = table.getColumnModel();
	    TableColumnModel fixedColumnModel = new DefaultTableColumnModel();
	    
	    // The row height is two text lines plus one pixel, which leaves room for the two-line
	    // transmit/receive cell renderer.
	    table.setRowHeight(new JTextArea().getPreferredSize().height * 2 + 1);
	    tableview.setRowHeight(new JTextArea().getPreferredSize().height * 2 + 1);
	   
	    // must divide up the columns into the fixed and non-fixed sections
        for (int i = 0; i < dataModel.getFixedColumnCount(); i++) {
            TableColumn column = columnModel.getColumn(0);
            columnModel.removeColumn(column);
            column.setPreferredWidth(widths[i]);
            column.setResizable(false);
            column.setMinWidth(widths[i]);
            column.setMaxWidth(widths[i]);
            fixedColumnModel.addColumn(column);
        }

	    table.setColumnModel(columnModel);
	    tableview.setColumnModel(fixedColumnModel);
	    tableview.setPreferredScrollableViewportSize(tableview.getPreferredSize());
	    tableview.getTableHeader().setReorderingAllowed(false);
	    // Column auto-creation is turned off so that a structure change on the shared model does
	    // not rebuild the fixed columns into the row-header table.
	    tableview.setAutoCreateColumnsFromModel(false);

	    // cell selection
	    table.setCellSelectionEnabled(false);
	    table.setRowSelectionAllowed(false);  
	    tableview.setCellSelectionEnabled(false);
	    tableview.setRowSelectionAllowed(false);  

	    scrollPane.setRowHeaderView(tableview);
	    scrollPane.setCorner(JScrollPane.UPPER_LEFT_CORNER, tableview.getTableHeader());
	  
	    JPanel buttonPane = createVerticalPanel(null);
	    retrievalTime.setAlignmentX(Component.LEFT_ALIGNMENT);
	    scrollPane.setAlignmentX(Component.LEFT_ALIGNMENT);
	    JPanel labelPane = createHorizontalPanel(null);
	    labelPane.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
	    labelPane.add(retrievalTime);
	    buttonPane.add(makeControlPanel());
	    buttonPane.add(labelPane);
	    add(buttonPane, BorderLayout.SOUTH);
	    add(scrollPane, BorderLayout.CENTER);
	    
	    // Column preferences can only be applied once the columns exist, so this call comes last.
	    TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
    }
    
    /**
     * The table model calls this after a structure change. At that point the main table has
     * rebuilt every column from the model, fixed ones included, so the leading fixed columns are
     * dropped again to avoid showing them twice.
     */
    public void fixedUpColumn() {     
        TableColumnModel fixedColumnModel = table.getColumnModel();
        for (int i = 0; i < dataModel.getFixedColumnCount(); i++) 
            fixedColumnModel.removeColumn(fixedColumnModel.getColumn(0));
        table.repaint();
    }

    /**
    * Constructs a panel to hold the interval combo box.
    */
    private JPanel makeControlPanel() {
		JPanel controlPanel = new JPanel(new BorderLayout());
		JPanel interval = createHorizontalPanel(null);
		// The position of the chosen entry is passed on as the series index, so the order of
		// PM_INTERVAL_TYPES must match the series numbering used by the Rmon models.
		seriesCB = new UComboBox(ElementDefaults.PM_INTERVAL_TYPES);
		seriesCB.setSelectedIndex(0);
		retrieveButton = new JButton("Refresh");
		retrieveButton.addActionListener(this);
		// and the panel
		interval.add(new JLabel("Interval:"));
		interval.add(Box.createHorizontalStrut(5));
		interval.add(seriesCB);
		interval.add(Box.createHorizontalStrut(5));
		interval.add(retrieveButton);
		interval.add(Box.createHorizontalStrut(5));
		interval.add(new CSHelpButton(CSHelpConst.RmonPmUtilPane));
		interval.add(Box.createHorizontalStrut(5));
		interval.setBorder(BorderFactory.createEmptyBorder(5,50,5,50));
		controlPanel.add(interval, BorderLayout.WEST);
		controlPanel.add(new JLabel(), BorderLayout.EAST);
		return controlPanel;
    }
    
    /**
     * Implements ActionListener.actionPerformed()
     * @param event
     */
    
    public void actionPerformed(ActionEvent event) {
        if (event.getSource() == retrieveButton) refreshNow();
    }

    /**
	* This pane will be called with this when it is selected to be viewed.
	*/
	public void enteringPage() {
		// The components are built lazily on the first visit. After that, each visit reapplies the
		// column preferences and fetches fresh data.
		if (dataModel == null)
			init();
		TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
		refreshNow();
	}

	/**
	* This pane will be called with this when it is no longer to be viewed.
	*/
	public void leavingPage() {
		TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
	}

	/**
	* Refreshes the View.
	*/
	private void refreshNow() {
		try {
			setCursor(Cursor.WAIT_CURSOR);

			int seriesIndex = seriesCB.getSelectedIndex();
			if (seriesIndex != -1) {
				// The short cast matches the refresh signature. The index comes from the combo box
				// and stays small.
				dataModel.refresh((short) seriesIndex);
				String stamp = dataModel.getLastIntervalTimeStamp();
				// An empty stamp means no line returned any buckets, so the label is set to a
				// single space. That keeps its height and avoids collapsing the layout.
				if (stamp.length() > 0) {
					retrievalTime.setText("\"Prev\" " + RmonModel.getSeriesDesc(seriesIndex) + " interval start time:  " + stamp);
				} else {
					retrievalTime.setText(" ");
				}
			}
		} catch (InternalCommError ice) {
			db.println("Caught InternalCommError in refreshNow!");
			if (db.on())
				db.printStackTrace(ice);
		} catch (NoSuchInterface nomod) {
			if (db.on()) {
				db.println("Caught exception in RmonPmUtilPane.refreshNow: " + nomod);
				db.printStackTrace(nomod);
			}
		} catch (Exception ex) {
			db.println("Caught exception in RmonPmUtilPane.refreshNow: " + ex);
			db.printStackTrace(ex);
		} finally {
			// The cursor is restored in the finally block so it comes back even when an exception
			// is caught or escapes.
			setCursor(Cursor.DEFAULT_CURSOR);
		}
	}

	/**
	* Saves the column preferences and destroys the pane.
	*/
	public void destroy() {
		// The column layout is saved before the superclass tears the pane down.
		TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
		super.destroy();
	}
}
