/*
 * Swing pane that lists a node's optical links (patchcords) in a multi-select table backed by an
 * AnsConnDataSource over the patch cord model. The UI is built lazily: enteringPage calls init on
 * first entry, loads the data source once, restores column preferences and attaches the pane as
 * selection listener, which leavingPage undoes. Button and combo events go through
 * actionPerformed, which opens the create or edit dialog, commits or deletes the selected links,
 * calculates default patchcords or sets the state filter. valueChanged turns Commit and Edit on or
 * off from the link states in the selection. Commit and delete work over the whole selection, ask
 * the user how to go on when one of several links fails, and finish by calling updateAll on the
 * data source.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.Busy;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OptLinkModel;
import sellatix.cms.model.OpticalPatchCordModel;
import sellatix.cms.model.ParserIfName;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.ans.AnsConnDataSource;
import sellatix.cms.ui.ans.AnsConnTableModel;
import sellatix.cms.ui.ans.AnsPathCreateDialog;
import sellatix.cms.ui.ans.OptLinkStats;
import sellatix.util.AnnotatedException;
import sellatix.util.DetailedLog;
import sellatix.util.EID;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.EventBus;
import sellatix.util.EventBusServices;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Purpose:
 *
 * To display & control the optical links (patchcords) of a node.
 * Links can be created, edited, committed, deleted and filtered by state.
 */

public class SppAnsConnPane extends AbstractPane implements ActionListener, ListSelectionListener {

	private static final SDebug db = new SDebug("SppOnsConnPane");

	/**
	 * Icons are loaded from the classpath when the pane is constructed; the toggle shows the gray
	 * one when off and the other when selected.
	 */
	private final ImageIcon FILTER_ENABLE_IMG =
    	new ImageIcon(getClass().getResource("/images/icons/Toolbar-Filter.gif"));
    private final ImageIcon FILTER_DISABLE_IMG =
    	new ImageIcon(getClass().getResource("/images/icons/Toolbar-Filter-Gray.gif"));

	private static final String CREATE = "Create...";
	private static final String DELETE = "Delete";
	private static final String COMMIT = "Commit";
	private static final String EDIT   = "Edit...";
    private static final String CALC_CONN   = "Default Patchcords";

	private JButton createButton       = new JButton(CREATE);
    private JButton editButton         = new JButton(EDIT);
	private JButton deleteButton       = new JButton(DELETE);
	private JButton commButton         = new JButton(COMMIT);
    private JButton calcConnButton     = new JButton(CALC_CONN);
	private JComboBox filterCB;
	private ListCellRenderer connCellRend;
	private JToggleButton filterTButton;

	private AnsConnTableModel dataModel;
	private AnsConnDataSource dataSource;
	/**
	 * True while the data source still needs its first load; enteringPage clears it after calling
	 * dataSource.init.
	 */
	private boolean initialized = true;
	/**
	 * Initial sort passed to the table model: columns 0, 1 and 2, each ascending.
	 */
	private int[] sortCols = {0,1,2};
	private boolean[] sortDir = {true, true, true};

	private TabbedView parent;
	private NodeModelDelegate nodeModel;
	private OpticalPatchCordModel optPatchModel;
	/**
	 * Filter state chosen in the combo; LINK_UNDEFINED is also what setFilter receives when the
	 * toggle is off, to show every link.
	 */
	private OptLinkStats localFilterStat = OptLinkStats.LINK_UNDEFINED;

	/**
	 * Constructor.
	 *
	 * @param title the tab name to display.
	 * @param parent the parent container.
	 */
	public SppAnsConnPane(String title, TabbedView parent, OpticalPatchCordModel optPatchModel) {
		// The constructor only stores references; the table and controls are built by init on the
		// first enteringPage.
		super(title, parent);
		this.parent = parent;
        this.optPatchModel = optPatchModel;
	}

	private void init() {

		if (db.on()) { db.println("init"); }

        setLayout(new BorderLayout());
        // The node model taken from the patch cord model is what every enableComponent call checks
        // the privilege level against.
        nodeModel = (NodeModelDelegate)optPatchModel.getNodeModel();

		// data source backing the optical link table
		dataSource = new AnsConnDataSource(optPatchModel);

	    // The table model is created inline and also kept in dataModel, so dataModel and
	    // table.getModel() are the same object.
	    table      = new UTable(
			dataModel = new AnsConnTableModel(dataSource, sortCols, sortDir));
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		((AnsConnTableModel)table.getModel()).initTable(table);

        setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);

		// add the control panel and the table to the pane
		add(makeControlPanel(), BorderLayout.SOUTH);
		add(new UScrollPane(table), BorderLayout.CENTER);
	}

    private JPanel makeControlPanel()
    {
    	JPanel p = new JPanel(new BorderLayout());
    	JPanel west = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
    	JPanel east = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));

    	// add the buttons and listeners
    	createButton.addActionListener(this);
    	deleteButton.addActionListener(this);
    	commButton.addActionListener(this);
        editButton.addActionListener(this);
        calcConnButton.addActionListener(this);
    	west.add(createButton);
        west.add(editButton);
    	west.add(deleteButton);
    	west.add(commButton);
        west.add(calcConnButton);

		filterCB = new JComboBox(new Object[] {
			OptLinkStats.LINK_UNDEFINED,
			OptLinkStats.LINK_CONNECTED,
			OptLinkStats.LINK_UNCOMMITTED,
			OptLinkStats.LINK_FAIL
			} );
		filterCB.addActionListener(this);

        enableComponent(filterCB, nodeModel, SecurityLevel.PROVISIONING);

		connCellRend = new ConnectionCellRenderer();
		filterCB.setRenderer(connCellRend);

        // render filter
		east.add(filterCB);
		filterTButton = new JToggleButton(FILTER_DISABLE_IMG);
		filterTButton.setSelectedIcon(FILTER_ENABLE_IMG);
		filterTButton.setFocusPainted(false);
		filterTButton.setPreferredSize(new Dimension(27, 25));
		filterTButton.setToolTipText("Turn on/off Optical Link filter");
		filterTButton.addActionListener(this);
		east.add(filterTButton);
        east.add(new CSHelpButton(CSHelpConst.SppAnsConnPane));

		// set all buttons to not enabled until a selection is made
		createButton.setEnabled(false);
		deleteButton.setEnabled(false);
		commButton.setEnabled(false);
		editButton.setEnabled(false);
		filterCB.setEnabled(false);
		filterTButton.setEnabled(false);

        // These calls come after the setEnabled(false) block, so they decide the final state of
        // these controls; Edit is not among them and stays off until valueChanged turns it on.
        enableComponent(createButton, nodeModel, SecurityLevel.PROVISIONING);
        enableComponent(deleteButton, nodeModel, SecurityLevel.PROVISIONING);
        enableComponent(commButton, nodeModel, SecurityLevel.PROVISIONING);
        enableComponent(calcConnButton, nodeModel, SecurityLevel.PROVISIONING);
        enableComponent(filterCB, nodeModel, SecurityLevel.PROVISIONING);
        enableComponent(filterTButton, nodeModel, SecurityLevel.PROVISIONING);

    	p.add(west,BorderLayout.WEST);
    	p.add(east,BorderLayout.EAST);

    	return p;
	}

	/** the action listener for this pane.
	 * @param e the action event.
	 */
	public void actionPerformed(ActionEvent e) {

		// Dialog results, data source calls and errors are all handled here on the event thread.
		Object o = e.getSource();
		// Every action, including changes to the filter, turns Commit and Delete on for users with
		// provisioning rights and Edit off before the source is checked; valueChanged sets them
		// again when the selection changes.
		enableComponent(commButton, nodeModel, SecurityLevel.PROVISIONING);
		enableComponent(deleteButton, nodeModel, SecurityLevel.PROVISIONING);
		editButton.setEnabled(false);

		if (o == createButton) {

			// start the create Patch cord dialog
			new AnsPathCreateDialog(JOptionPane.getFrameForComponent(this),parent.getUiModel(),dataModel);
		}
		else if (o == deleteButton) {

			// check and verify with the user if the delete really should be done
			if (table.getSelectedRows().length == 0) {
				ErrorMsg.displayError(this, EMC.EID_NO_OPTICAL_LINK_SEL);
				return;
			}
			// A "no" answer ends the action without deleting anything.
			if (!SellatixDialog.yesNoDialog(this,
				 "Really delete selected Optical Links?",
				 "Delete Optical Link")) return;

			deleteOptLink();
		}
		else if (o == commButton) {

			createOptLink();
		}
        else if (o == editButton) {
            editPatchcord();
        }
		else if (o == filterCB) {
			// remember the selected filter, applied when the filter button is on
			localFilterStat = (OptLinkStats)filterCB.getSelectedItem();
			// Choosing an entry only stores it; with the toggle already on, the new state reaches
			// the data source only on the next toggle click.
			if( db.on ) db.println("filter Index="+filterCB.getSelectedIndex());
		}
        else if (o == calcConnButton) {
            try {
                // On failure the stack trace is logged, an error dialog is shown and the action
                // ends.
                dataSource.calculateAutomaticOpticalLinkList();
            }
            catch (Exception ex) {
                db.printStackTrace(ex);
                ErrorMsg.displayError(parent, EMC.EID_ERROR_CALCAUTOMATIC_OPTLINK);
                return;
            }
        }
		else if (o == filterTButton) {
			// show all without filtering
			if (filterTButton.isSelected())
				dataSource.setFilter(localFilterStat);
			else
				dataSource.setFilter(OptLinkStats.LINK_UNDEFINED);
		}
	}

    private void editPatchcord() {

        int[] selectedRows = table.getSelectedRows();
        // Edit works only with exactly one selected row; column 0 of the table model holds the
        // OptLinkModel, whose endpoints seed the dialog.
        if (selectedRows.length != 1) return;

        OptLinkModel optLinkModel = (OptLinkModel)dataModel.getValueAt(selectedRows[0], 0);
        new AnsPathCreateDialog(JOptionPane.getFrameForComponent(this), parent.getUiModel(), dataModel,
                                optLinkModel.getFrom(), optLinkModel.getTo());
    }

	/**
     * Performs initialization before activating the pane.
     */

    public void enteringPage() throws Exception {

		// show the wait cursor, this can take some time...
        try {
		    // The wait cursor covers building the pane and loading data; the finally block always
		    // restores the default cursor.
		    if (uiToolkit != null)
		     	uiToolkit.setCursor(Cursor.WAIT_CURSOR);

            // dataSource is null on first entry and again after destroy, in both cases the UI is
            // built again; dataSource.init still runs only while initialized is true.
            if (dataSource == null)
            	init();
            if (initialized) {
            	dataSource.init();
            	initialized = false;
            }

    		// get previous saved column preferences
    		TablePropertyMgr.getColumnPrefs(table,this.getClass().getName());

		} finally {
            //make sure the wait cursor is taken off
    		if (uiToolkit != null)
    	    	uiToolkit.setCursor(Cursor.DEFAULT_CURSOR);

    		// add a listener to save selected row data
    		table.getSelectionModel().addListSelectionListener(this);
        }
    }

	/** Performs cleanup when leaving the pane. */
    public void leavingPage() throws Exception {
    	// set column preferences if there are any
		TablePropertyMgr.setColumnPrefs(table,this.getClass().getName());
        table.getSelectionModel().removeListSelectionListener(this);
	}

	public void refresh() {
	}

	/**
	 * Creates an Optical Link object and updates the table with this information.
	 */
	public void createOptLink() {

		OptLinkModel  optLink;
		int[] selectedRows = table.getSelectedRows();

		if (selectedRows.length == 0) return;

        // The selected links are collected before any create call, so the loop works on the link
        // objects rather than on row indexes.
        List selection = new ArrayList();

        for (int i=0 ; i < selectedRows.length; i++) {
            optLink = (OptLinkModel)dataModel.getValueAt(selectedRows[i], 0);
            selection.add(optLink);
        }

		boolean continueCreate = false;

		for (Iterator i = selection.iterator(); i.hasNext(); ) {
			try {
	            optLink = (OptLinkModel)i.next();
				try {
					dataSource.createOptLink(optLink);
				}
	            catch (CTCUserException ex) {

	                // With a single selected link a failure is only posted to the status
	                // collector; no prompt is shown.
	                if (selection.size() <=1 ) {
	                    EID eid = EMC.EID_FAIL_CREATE_OPTICAL_LINK;

	                    DetailedLog msg = new DetailedLog(
	                        2,
	                        ErrorMsg.getString(eid) + "\n" + ex.getMessage());
	                    msg.setException(ex);
	                    EventBus.instance().notifyEvent(EventBusServices.BG_STATUS_COLLECTOR, msg);
	                    continue;
	                }

	                // The user is asked only until they answer yes. For example, with three links
	                // where the second and third fail and the user answers yes, the third failure
	                // is logged without a prompt. A no answer stops the loop after logging.
	                if (!continueCreate) {
	                    continueCreate = SellatixDialog.yesNoDialog(SppAnsConnPane.this,
	                        "Unable to Create All Optical Links, Continue?",
	                        "Create Optical Link Warning", 0);
	                }
	                EID eid = EMC.EID_FAIL_CREATE_OPTICAL_LINK;

	                DetailedLog msg = new DetailedLog(
	                    2,
	                    ErrorMsg.getString(eid) + "\n" + ex.getMessage());
	                msg.setException(ex);
	                EventBus.instance().notifyEvent(EventBusServices.BG_STATUS_COLLECTOR, msg);

					if (continueCreate) {
	                	if (db.on) db.println("exception in create patch select yes -> continue");
	                	continue;
	                }
					else {
	                	if (db.on) db.println("exception in create patch select no-> break");
	                	break;
	                }
				}
			}
            catch (Exception x) {
                // Any other exception for a link is logged at finest level and the loop goes on
                // with the next link.
                db.finest("exception in createOptLink" + x);
			}
		}
		try {
			// The table data is reloaded after every link has been tried; an AnnotatedException
			// here is ignored.
			dataSource.updateAll();
		}
		catch (AnnotatedException ex) {
		}
	}

	/**
	 * Deletes the selected Optical Links object and updates the table with this information.
	 */
	public void deleteOptLink() {

		OptLinkModel  optLink;
		int[] selectedRows = table.getSelectedRows();

		if (selectedRows.length == 0) return;

        List selection = new ArrayList();

        boolean noMorePrompts = false;
        int choice = JOptionPane.YES_OPTION;
        // The code reads YES_OPTION as Continue, NO_OPTION as No more messages and any other
        // result as stopping the deletes.
        Object[] options = new String[] {"Continue", "No more messages", "Cancel"};

        for (int i=0 ; i < selectedRows.length; i++) {
            optLink = (OptLinkModel)dataModel.getValueAt(selectedRows[i], 0);
            selection.add(optLink);
        }

		for (Iterator i = selection.iterator(); i.hasNext(); ) {
			try {
	            optLink = (OptLinkModel)i.next();
				try {
					dataSource.deleteOptLink(optLink);
				}
	            catch (Exception ex) {

	                // With a single selected link the failure is shown in a dialog, with an extra
	                // explanation when the exception is a Busy.
	                if (selection.size() <=1 ) {
	                    if (ex instanceof Busy)
	                        ErrorMsg.displayDetailed(this, EMC.EID_FAIL_DEL_OPTICAL_LINK,
	                            "OCHNC circuits/OSC Terminations/Synchronization sources have to be removed prior to remove this link.");
	                    else
	                        ErrorMsg.displayError(this, EMC.EID_FAIL_DEL_OPTICAL_LINK);
	                    continue;
	                }

	                // After No more messages, choice keeps the value NO_OPTION, so each later
	                // failure skips the prompt and the loop goes on.
	                if (!noMorePrompts) {
	                    String msg = "Unable to Delete Optical Link\r\nfrom port " +
	                                 getPortName(optLink.getFromModel()) + " to port " +
	                                 getPortName(optLink.getToModel()) + ".";

	                    if (ex instanceof Busy) msg += "\r\nOCHNC circuits/OSC Terminations/Synchronization sources\r\nhave to be removed prior to remove this link.";

	                    choice = SellatixDialog.optionDialog(SppAnsConnPane.this,
	                                                       msg,
	                                                       "Delete Optical Link Warning",
	                                                       options,
	                                                       "Continue");
	                }

	                if (choice == JOptionPane.YES_OPTION) {
	                    if (db.on) db.println("exception in delete patch select yes -> continue");
	                }
	                else if (choice == JOptionPane.NO_OPTION) {
	                    noMorePrompts = true;
	                    continue;
	                }
	                else {
	                    if (db.on) db.println("exception in delete patch select no-> break");
	                    break;
	                }
				}
			}
            catch (Exception x) {
                db.finest("exception in createOptLink" + x);
			}
		}
		try {
			dataSource.updateAll();
		}
		catch (AnnotatedException ex) {
			// Unlike createOptLink, a failure of the final reload is logged here.
			db.printStackTrace(ex);
		}
	}

	/** Performs cleanup when the session is finished. */
    public void destroy() {
		// set column preferences if there are any
		TablePropertyMgr.setColumnPrefs(table,this.getClass().getName());

		// Removes the button listeners that makeControlPanel added, then disposes the data source
		// and sets it to null, so the next enteringPage builds the pane again.
		super.destroy();
		// init adds these listeners again
		createButton.removeActionListener(this);
		deleteButton.removeActionListener(this);
		commButton.removeActionListener(this);
		editButton.removeActionListener(this);
		calcConnButton.removeActionListener(this);
		if (dataSource != null) {
			dataSource.dispose();
		    dataSource = null;
		}
    }

   /**
	 * The ListSelectionListener interface method which is called
	 * when list selection changes
	 * enable and disable the correct buttons.
	 *
	 * @param e the selection event.
	 */
	public void valueChanged(ListSelectionEvent e) {

		// Each selection event turns Edit off and the filter combo on before checking whether the
		// selection is still being adjusted.
		editButton.setEnabled(false);
		enableComponent(filterCB, nodeModel, SecurityLevel.PROVISIONING);

		// Events sent while the selection is still changing are ignored; only the final one
		// updates Commit and Edit.
		if (e.getValueIsAdjusting()) return;

        OptLinkStats st1 = null;
        int p1Cnt = 0;
        int p2Cnt = 0;
        int p3Cnt = 0;
        int pAnyCnt = 0;

        int[] selectedRows = table.getSelectedRows();

		if (selectedRows.length > 0) {

			// count the selected links per link state value
			for (int i=0 ; i < selectedRows.length; i++) {
               st1 = ((OptLinkModel)dataModel.getValueAt(selectedRows[i], 0)).getOptLnkState();
               // State values 1, 2 and 3 are counted separately; any other value goes to pAnyCnt.
               switch(st1.value()) {
               case 1:
                  p1Cnt = p1Cnt + 1;
                  break;
               case 2:
                  p2Cnt = p2Cnt + 1;
                  break;
               case 3:
                  p3Cnt = p3Cnt + 1;
                  break;
               default:
                  pAnyCnt = pAnyCnt + 1;
               }
            }
			if (db.on) db.println("valueChanged");
		}
		else {
			st1 = null;
			if (db.on) db.println("valueChanged: selectedItem = null");
		}

		// Commit is enabled only when every selected link has value 2. A single value-3 link turns
		// Edit on. Otherwise, when no link has another value, Commit is turned off, which includes
		// an empty selection; for example, one link with 1 and one with 2 turns it off.
		if ((p2Cnt > 0) && (p1Cnt==0) && (p3Cnt==0) && (pAnyCnt==0)) {
			enableComponent(commButton, nodeModel, SecurityLevel.PROVISIONING);
		} else if(p3Cnt == 1 && selectedRows.length == 1)
		{
			editButton.setEnabled(true);
		} else if( pAnyCnt == 0 ) {
			commButton.setEnabled(false);
        }
		// Delete is enabled from the privilege level alone, whatever the selection holds.
		enableComponent(deleteButton, nodeModel, SecurityLevel.PROVISIONING);
	}

	/**
	 * The cell renderer for connection status.
	 */
	class ConnectionCellRenderer extends JLabel implements ListCellRenderer {

		public ConnectionCellRenderer() {
			setOpaque(true);
		}
		/**
		 * Shows each state's text, white on the list's selection color when selected and black on
		 * white otherwise.
		 */
		public Component getListCellRendererComponent( JList list,Object value,
			int index, boolean isSelected, boolean cellHasFocus)
		{
			OptLinkStats stat = (OptLinkStats)value;

			setText(stat.getString());
			setBackground(isSelected ? list.getSelectionBackground() : Color.white);
			setForeground(isSelected ? Color.white : Color.black);
			return this;
      	}
    }

    /**
     * Port name from the AID that ParserIfName gives for the entity; used in the delete failure
     * message.
     */
    private String getPortName(EntityModel val) {
        return new ParserIfName(val).getAID();
    }
}
