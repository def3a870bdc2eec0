/*
 * Shows the alarm history of a node, shelf or card in an event panel backed by an element event
 * store. The panel is built lazily on the first page entry, which works out the node and the
 * shelf/slot scope from the UI model. The Retrieve button fetches the node's alarm history,
 * converts it to events, keeps only those in scope and refills the store. The filter button opens
 * a filter dialog. The toggle button turns the filter on or off, and filter notifications keep the
 * toggle in sync. Table column preferences are loaded on page entry and saved on page exit and on
 * destroy.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Alarm.sAlarmMessage;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.IModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.event.ElementEventStore;
import sellatix.cms.model.event.EventFilter;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.event.EventPanel;
import sellatix.cms.ui.event.FilterDialog;
import sellatix.cms.ui.event.IEventPanelController;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JToggleButton;

/**
 * SmpAlarmLogPane shows the alarm history of a node, shelf or card.
 */

public class SmpAlarmLogPane extends AbstractPane implements ActionListener, PropertyChangeListener {
    // TOOLTIP
    private static final String TT_RETRIEVE = "<html>Retrieve all current conditions from node(s)</html>";
    private static final String TT_FILTER = "<html>Show Alarm Filter<P>Allows filtering of conditions</html>";

    private JToggleButton filterIndicator;

    private JButton filterButton;

    private JButton getButton;
    
    private EventPanel histPanel;

    private ElementEventStore store;
    
    private JCheckBox alarmCB;
    
    private JCheckBox eventCB;
    
    private NodeModelDelegate nodeModel;
    
    /**
     * Slot scope of the pane; 0 means every slot of the chosen shelf.
     */
    private int slot;
    
    /**
     * Shelf scope of the pane; 0 means events from any shelf are kept.
     */
    private int shelf;
        
    private JLabel retrievalTime;
    
    /**
     * Passed unchanged to the event panel at init.
     */
    private IEventPanelController controller;
    
    private final ImageIcon FILTER_ENABLE_IMG =
        new ImageIcon(getClass().getResource("/images/icons/Toolbar-Filter.gif"));

    private final ImageIcon FILTER_DISABLE_IMG =
        new ImageIcon(getClass().getResource("/images/icons/Toolbar-Filter-Gray.gif"));
        
    private static final SDebug db = new SDebug("SmpAlarmLogPane");
        
    private static final String[] DEF_HIDECOL = {"Num", "Ref"};

    /**
     * Construct a new alarm history pane
     * @param title pane title.
     * @param stv view holding the pane.
     */
    public SmpAlarmLogPane(String title,
                        TabbedView stv,
                        IEventPanelController controller) {
        super(title, stv);
        this.controller = controller;
        setDefaultPrivilegeLevel(SecurityLevel.RETRIEVE);
        TablePropertyMgr.getColumnPrefs(this.getTable(), getClass().getName());
    }

    /**
     * Creates the panel, toolbar and store; it runs from enteringPage. The UI model type sets the
     * scope and the store configuration flags. A node covers all shelves, a chassis covers its
     * shelf, and a card covers its shelf and slot. For any other model type, nodeModel stays null
     * and Retrieve does nothing.
     */
    private void init() {
        if (db.on()) db.println("init: start");
        IModel uiObj = getUiModel();
        int eventStoreConfig = 0x0001 | 0x0010;
        if (uiObj instanceof NodeModelDelegate) {
            nodeModel = (NodeModelDelegate) uiObj;
            slot = 0;
            shelf = 0;            
        } else if (uiObj instanceof IChassisModel) {
            nodeModel = (NodeModelDelegate) uiObj.getNodeModel();
            eventStoreConfig |= 0x400;
            slot = 0;
            shelf = ((IChassisModel) uiObj).getShelfId();
        } else if (uiObj instanceof sellatix.cms.model.ModuleModel) {
            sellatix.cms.model.ModuleModel mM = (sellatix.cms.model.ModuleModel) uiObj;
            nodeModel = mM.getNodeModelDelegate();
            slot = mM.getSlot();
            shelf = mM.getChassis().getShelfId();
            eventStoreConfig |= 0x408;
            if (!nodeModel.getPlatform().isEqTypeShown()) {
                eventStoreConfig |= 4;
            }
        }
        setLayout(new BorderLayout());
        store = new ElementEventStore(nodeModel, "AlarmLog");
        histPanel = new EventPanel(store, controller, eventStoreConfig);
        add(histPanel, BorderLayout.CENTER);
        // toolbar at the bottom
        JPanel bottomPanel = new JPanel(new BorderLayout(0, 0));
        add(bottomPanel, BorderLayout.SOUTH);
        final int vgap = 5;
        // vgap is used for both the horizontal and the vertical gap.
        JPanel leftPanel = new JPanel(new FlowLayout(FlowLayout.LEFT,
                                                        (vgap),
                                                        (vgap)));
        getButton = new JButton("Retrieve");
        enableComponent(getButton);
        getButton.addActionListener(this);
        leftPanel.add(getButton);
        filterButton = new JButton("Filter...");
        enableComponent(filterButton);
        filterButton.addActionListener(this);
        leftPanel.add(filterButton);
        alarmCB = new JCheckBox("Alarms", true);
        enableComponent(alarmCB);
        leftPanel.add(alarmCB);
        eventCB = new JCheckBox("Events", false);
        enableComponent(eventCB);
        leftPanel.add(eventCB);
        filterIndicator = new JToggleButton(FILTER_DISABLE_IMG);
        filterIndicator.setSelectedIcon(FILTER_ENABLE_IMG);
        filterIndicator.setFocusPainted(false);
        filterIndicator.setPreferredSize(new Dimension(27,25));
        filterIndicator.addActionListener(this);
        getButton.setToolTipText(TT_RETRIEVE);
        filterButton.setToolTipText(TT_FILTER);
        filterIndicator.setToolTipText("Turn on/off alarm filter");
        leftPanel.setBorder(BorderFactory.createEmptyBorder(0,
                                                            5,
                                                            0,
                                                            5));
        // state controls on right side of panel
        JPanel rightPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT,
                                                      (vgap),
                                                      (vgap)));
        retrievalTime = new JLabel();
        retrievalTime.setHorizontalAlignment(JLabel.CENTER);
        rightPanel.add(retrievalTime);
        rightPanel.add(filterIndicator);
        rightPanel.add(new CSHelpButton(CSHelpConst.HistoryPane));
        bottomPanel.add(leftPanel, BorderLayout.WEST);
        bottomPanel.add(rightPanel, BorderLayout.EAST);
        // Sets up a one-column default with the Date column, not sortable because the boolean
        // array starts false, plus the names in DEF_HIDECOL. The setting is applied only when the
        // panel's model supports it.
        int[] cols = new int[1];
        cols[0] = getTable().getColumn("Date").getModelIndex();
        boolean [] sortable = new boolean[cols.length];
        if (histPanel.getModel() instanceof SortableRowTableModel) {
            ((SortableRowTableModel) histPanel.getModel())
                .setDefaultColSetting(cols, sortable, DEF_HIDECOL);
        }
        store.getEventFilter().addObserver(this);
        // The history filter type is set after the observer is registered, so that change also
        // reaches update.
        store.getEventFilter().setType(EventFilter.HISTORY_FILTER);
        // Preferences
        Preferences.instance().addPropertyChangeListener(this);
    }

    /**
     * Works out the node from the UI model in the same way as init, and hands it to the filter
     * before showing the dialog. Any failure is only printed, not shown to the user.
     */
    protected void showFilterDialog() {
        try {
            sellatix.cms.model.INodeModel[] nMs = new sellatix.cms.model.INodeModel[1];
            IModel uiObj = getUiModel();
            if (uiObj instanceof NodeModelDelegate) {
                nMs[0] = (NodeModelDelegate) uiObj;
            } else if (uiObj instanceof IChassisModel) {
                nMs[0] = (NodeModelDelegate) uiObj.getNodeModel();
            } else if (uiObj instanceof sellatix.cms.model.ModuleModel) {
                sellatix.cms.model.ModuleModel mM = (sellatix.cms.model.ModuleModel) uiObj;
                nMs[0] = (sellatix.cms.model.INodeModel) mM.getNodeModelDelegate();
            }
            store.getEventFilter().setNodeModel(nMs);
    		new FilterDialog(this, store.getEventFilter(), "History Filter").show();
    	} catch (Exception e) {
    		SDebug.printStackTrace(e);
    	}
    }

    /**
     * Does nothing when the filter is not enabled, so the toggle can then change state without
     * affecting the store.
     */
    private void setFilterActive(boolean b) {
        if ( store.getEventFilter().isEnabled() ) {
            store.getEventFilter().setActive(b);
            store.setFilterActive(b);
        }
    }

    // PropertyChangeListener
    public void propertyChange(PropertyChangeEvent e) {
        String property = e.getPropertyName();
        if (isShowing() && (property.equals("useNeTimeZone") ||
                            property.equals("dateFormat"))) {
            repaint();
        }
    }

    /**
     * Shows a wait cursor for any button, and the finally block always restores it. An exception
     * is printed and shown as a communication error carrying its message.
     */
    public void actionPerformed(ActionEvent e) {
    	Object source = e.getSource();
    	try {
    	    setCursor(Cursor.WAIT_CURSOR);
            if (nodeModel != null && source == getButton) {
                sAlarmMessage[] a = nodeModel.getAlarmHistory();
                // A null history leaves the store, the view and the retrieval time unchanged.
                if (a != null) {
                    ArrayList events = new ArrayList();
                    nodeModel.getDispatcher().convertAlarmsToEventInfo(
                                                                events,
                                                                a,
                                                                System.currentTimeMillis(),
                                                                eventCB.isSelected(),
                                                                alarmCB.isSelected(),
                                                                eventCB.isSelected(),
                                                                true,
                                                                false);
                    // The store is cleared first, so the table holds only the result of this
                    // retrieval and not earlier ones.
                    store.flushStore();
                    for (int j=0; j < events.size(); j++) {
                        sellatix.cms.model.event.EventInfo info = (sellatix.cms.model.event.EventInfo) events.get(j);
                        // shelf 0 accepts all events
                        if (shelf == 0 ||
                            ( (slot == 0) && info.getShelfId() == shelf) ||
                            (info.getShelfId() == shelf && info.getSlot() == slot)) {
                            store.storeEvent(info);
                        }
                    }
                    retrievalTime.setText("Retrieved: "+getFormattedDateTime());
                    store.updateView();
                }
            } else if (source == filterButton) {
                showFilterDialog();
            } else if (source == filterIndicator) {
                setFilterActive(filterIndicator.isSelected());
            }
    	} catch (Exception ee) {
    		SDebug.printStackTrace(ee);
    		ErrorMsg.displayError(this, EMC.EID_COMMUNICATION_ERROR_PARAM_1,
    				ee.getMessage());
    	} finally {
    		setCursor(Cursor.DEFAULT_CURSOR);
    	}
    }

    /**
     * Does nothing on purpose; the data is loaded by Retrieve and set up in enteringPage.
     */
    public void refresh() {
        // The pane is refreshed at the page entry
    }

    /**
     * Returns null until init has built the panel, and again after destroy.
     */
    public JTable getTable() {
    	JTable t = null;
    	if (histPanel != null) {
    		t = histPanel.getTable();
    	}
    	return t;
    }

    /**
     * Calls during page entry before the page is shown.
     */
    public void enteringPage() throws Exception {
        // The panel is built only when both the store and the panel are null. That is true on
        // first entry and again after destroy, so a destroyed pane is rebuilt on re-entry. If init
        // throws, the finally block restores the cursor and the exception propagates.
        try {
            if (uiToolkit != null) uiToolkit.setCursor(Cursor.WAIT_CURSOR);
        	if (store == null && histPanel == null) {
        		init();
        	}
            TablePropertyMgr.getColumnPrefs(this.getTable(), getClass().getName());
        } finally {
            if (uiToolkit != null) uiToolkit.setCursor(Cursor.DEFAULT_CURSOR);
        }
        // Runs outside the try block, after the store is known to exist.
        store.getEventFilter().refreshCriteria();
        TablePropertyMgr.getColumnPrefs(this.getTable(), getClass().getName());
    }

    /**
     * Calls during page exit.
     */
    public void leavingPage() throws Exception {
        TablePropertyMgr.setColumnPrefs(this.getTable(), getClass().getName());
    }

    /**
     * Call to release the pane.
     */
    public void destroy() {
        // Column preferences are saved before the panel is disposed, because getTable needs the
        // panel to be present.
        TablePropertyMgr.setColumnPrefs(this.getTable(), getClass().getName());
        // The listener and observer removals run only if init built the pane; the preferences
        // listener is removed either way.
        if (histPanel != null && store != null) {
            filterButton.removeActionListener(this);
            filterIndicator.removeActionListener(this);
            filterButton     = null;
            filterIndicator  = null;
            histPanel.dispose();
            histPanel = null;
            store.getEventFilter().deleteObserver(this);
            store.destroy();
            store = null;
        }
        Preferences.instance().removePropertyChangeListener(this);
        super.destroy();
    }

    /**
     * The event filter reports its active state as a Boolean, which is mirrored onto the toggle
     * button. All notifications are still passed to the superclass.
     */
    public void update(Observable arg0, Object arg1) {
        if (filterIndicator != null && arg1 instanceof Boolean) {
            filterIndicator.setSelected(((Boolean) arg1).booleanValue());
        }
        super.update(arg0, arg1);
    }

}
