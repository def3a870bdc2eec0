/*
 * Shows condition events gathered from one or more node models in a table, newest row first, with
 * an optional event filter. Pressing Retrieve clears both lists and starts a background thread
 * (run) that asks each node from getNodeModelList for its conditions. Each batch passes through
 * filterConditions and then registerNewConditions, which moves to the Swing event thread, sorts
 * the batch by timestamp and appends it to arrayList, and also to filteredArrayList while the
 * filter is enabled. ARowSource serves rows from one list or the other depending on the filter
 * state. A right-click remembers the clicked EventInfo so the context menu can collect affected
 * circuits for another pane. The disposed flag set by destroy stops retrieval and registration.
 */
package sellatix.cms.ui.event;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.IHoConnectionModel;
import sellatix.cms.model.ILoConnectionModel;
import sellatix.cms.model.IModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOchncConnectionModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.event.EventFilter;
import sellatix.cms.model.event.EventInfo;
import sellatix.cms.ui.AbstractLeavePageException;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.AbstractTabbedView;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.IPreselectCircuits;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.DetailedLog;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.WindowHelper;
import sellatix.util.gui.row.AbstractRowDataSource;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

/**
 * Serves as its own button listener, preference listener, retrieval Runnable and timestamp
 * Comparator; subclasses supply the event panel, node list, error text and filter dialog.
 */
public abstract class ConditionsPane extends AbstractPane
    implements ActionListener, PropertyChangeListener, Runnable, Comparator {

    private static final String TT_RETRIEVE =
        "<html>Retrieve all current conditions from node(s)</html>";
    private static final String TT_FILTER =
        "<html>Show Alarm Filter<P>Allows filtering of conditions</html>";

    protected EventPanel conditionPanel;
    protected JButton watchButton;
    protected JLabel watchLabel;

    /**
     * Every registered condition, in registration order: each batch is sorted by timestamp before
     * it is appended, so the order across batches follows arrival, not time.
     */
    protected ArrayList arrayList = new ArrayList();
    protected JCheckBox suppressedCB;

    /**
     * Loaded from preferences when the page is entered, changed by the checkbox, passed to
     * getNodeConditionList during retrieval and saved when the page is left.
     */
    protected boolean excludeSuppressed = false;
    /**
     * Null until the first retrieval or cache load; the subclass compares cached data against it.
     */
    protected Date lastUpdate;
    private JPopupMenu contextMenu;
    private JMenuItem showCircuitsMenuItem;

    private SDebug db;
    private static final Preferences preferences = Preferences.instance();

    private static final String PREF_KEY = "excludeSuppressed";
    private static final String PREF_PATH = "ctc";

    private static final String SUPPRESSED_CB_LABEL = "Exclude Same Root Cause";

    /**
     * The part of arrayList that matches eventFilter; filled only while the filter is enabled, and
     * shown instead of arrayList when the filter is also active.
     */
    protected ArrayList filteredArrayList = new ArrayList();
    protected EventFilter eventFilter;
    protected JButton filterButton;
    protected JToggleButton filterIndicator;

    private final ImageIcon FILTER_ENABLE_IMG =
        new ImageIcon(
            getClass().getResource("/images/icons/Toolbar-Filter.gif"));
    private final ImageIcon FILTER_DISABLE_IMG =
        new ImageIcon(
            getClass().getResource("/images/icons/Toolbar-Filter-Gray.gif"));

    /**
     * Set from column 0 of the row under the last right-click on the table; getAffectedCircuitIds
     * returns an empty list while it is null.
     */
    private EventInfo contextMenuEventInfo = null;

    /**
     * On a right-click, remembers the clicked row's EventInfo before showing the context menu at
     * the click point.
     */
    private MouseAdapter selectCircuitsMouseAdapter = new MouseAdapter() {
        public void mouseClicked(MouseEvent mouseEvent) {
            if (SwingUtilities.isRightMouseButton(mouseEvent)) {
                Component component = mouseEvent.getComponent();
                if (null != component) {
                    if (component instanceof JTable) {
                        JTable table = (JTable) component;
                        int row = table.rowAtPoint(mouseEvent.getPoint());
                        // The cast requires the table model to return the EventInfo object itself
                        // in column 0.
                        Object tempObject = table.getValueAt(row, 0);
                        contextMenuEventInfo = (EventInfo) tempObject;
                    }
                    contextMenu.show(component, mouseEvent.getX(), mouseEvent.getY());
                }
            }
        }
    };

    /**
     * Set by destroy; checked by the retrieval loop and by registerNewConditions so that late
     * batches are dropped.
     */
    private boolean disposed = false;

    private static final String[] DEF_HIDECOL = {"Num", "Ref", "New"};

    //              **********  Constructor  **********
    protected ConditionsPane(
        String name,
        IModel model,
        TabbedView tabbedView,
        IEventPanelController controller,
        SDebug db) {

        super(name, model, tabbedView);

        this.db = db;

        setLayout(new BorderLayout());

        // Calls the overridable getHelpID while the subclass is still being constructed, so
        // overrides must not depend on subclass fields.
        createButtonPanel();

        // The panel's table becomes the shared table used by the mouse listener and by the column
        // preference calls.
        conditionPanel = createEventPanel(controller);
        add(conditionPanel, BorderLayout.CENTER);
        table = conditionPanel.getTable();

        eventFilter = new EventFilter("ConditionPane", null, EventFilter.CONDITION_FILTER);
        // Filter changes reach update(), which rebuilds the filtered list.
        eventFilter.addObserver(this);

        // Build the table context menu
        contextMenu = new JPopupMenu();
        showCircuitsMenuItem = new JMenuItem("Select Affected Circuits");
        showCircuitsMenuItem.setActionCommand("showCircuitsMenuItem");
        showCircuitsMenuItem.addActionListener(this);
        contextMenu.add(showCircuitsMenuItem);
        table.addMouseListener(selectCircuitsMouseAdapter);

        eventFilter.setType(EventFilter.CONDITION_FILTER);
        // Removed again in destroy.
        preferences.addPropertyChangeListener(this);

    }

    /**
     * Orders EventInfo by ascending timestamp using comparisons rather than subtraction, so large
     * long values cannot overflow the int result; timestamps 5 and 9 give -1.
     */
    public int compare(Object obj1, Object obj2) {
        EventInfo o1 = (EventInfo) obj1;
        EventInfo o2 = (EventInfo) obj2;
        long num1 = o1.getTimeStamp();
        long num2 = o2.getTimeStamp();
        if (num1 < num2)
            return -1;
        else if (num1 > num2)
            return 1;
        else
            return 0;
    }

    /**
     * Must mutate the lists on the event thread; when called from the retriever it re-invokes
     * itself through invokeAndWait, which blocks the retriever until the rows are in. An exception
     * thrown inside is rethrown with its cause wrapped in a RuntimeException.
     */
    protected void registerNewConditions(final ArrayList infoList) {
        if (!SwingUtilities.isEventDispatchThread()) {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        registerNewConditions(infoList);
                    }
                });
            } catch (InterruptedException e) {
                // Restores the interrupt flag; this batch is not added.
                Thread.currentThread().interrupt();
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
            return;
        }
        if (!disposed) {
            // Sorts the caller's list in place, so the caller also sees the new order.
            Collections.sort(infoList, this);
            arrayList.addAll(infoList);
            // While the filter is disabled the filtered list is not kept up to date;
            // flushFilteredData rebuilds it on the next filter change.
            if (eventFilter.isEnabled()) {
                for (int i = 0, n = infoList.size(); i < n; i++)
                    filterEvent((EventInfo) infoList.get(i));
            }
            rowSource.dataSourceChanged();
        }
    }

    /**
     * The left group holds Retrieve, Filter and the checkbox; the right group holds the status
     * label, the filter toggle and an optional help button; every control reports to
     * actionPerformed.
     */
    protected void createButtonPanel() {
        JPanel panel = new JPanel(new BorderLayout(0, 0));
        watchButton = new JButton("Retrieve");
        watchButton.addActionListener(this);
        filterButton = new JButton("Filter...");
        filterButton.addActionListener(this);
        suppressedCB = new JCheckBox(SUPPRESSED_CB_LABEL);
        suppressedCB.addActionListener(this);
        watchLabel = new JLabel(" ");
        filterIndicator = new JToggleButton(FILTER_DISABLE_IMG);
        // The toggle shows the gray icon when unselected and the colored one when selected.
        filterIndicator.setSelectedIcon(FILTER_ENABLE_IMG);
        filterIndicator.setFocusPainted(false);
        filterIndicator.setPreferredSize(new Dimension(27, 25));
        filterIndicator.addActionListener(this);

        watchButton.setToolTipText(TT_RETRIEVE);
        filterButton.setToolTipText(TT_FILTER);
        filterIndicator.setToolTipText("Turn on/off alarm filter");

        JPanel p1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        p1.add(watchButton);
        p1.add(filterButton);
        p1.add(suppressedCB);

        JPanel p2 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        p2.add(watchLabel);
        p2.add(filterIndicator);
        CSHelpID helpId = getHelpID();
        // The base getHelpID returns null, so there is no help button unless a subclass overrides
        // it.
        if (helpId != null) {
            CSHelpButton helpAlarmPage = new CSHelpButton(helpId);
            p2.add(helpAlarmPage);
        }
        panel.add(p1, BorderLayout.WEST);
        panel.add(p2, BorderLayout.EAST);
        add(panel, BorderLayout.SOUTH);
    }

    public void updateWatchLabel(Date date) {
        lastUpdate = date;
        WindowHelper.setLabelText(
            watchLabel,
            "Retrieved: " + getFormattedDateTime(lastUpdate));
        // The table's name carries the same text, including the retrieval time.
        conditionPanel.getTable().setName(watchLabel.getText());
    }

    /**
     * Disables Retrieve so that only one retrieval runs at a time; run re-enables it at the end
     * unless the pane was disposed. The lists are emptied before the thread starts, so the table
     * clears immediately.
     */
    private void updateConditions() {
        watchButton.setEnabled(false);
        arrayList.clear();
        filteredArrayList.clear();
        WindowHelper.setLabelText(watchLabel, "Retrieving conditions...");
        (new Thread(this, "Conditions Retriever Thread")).start();
    }

    // PropertyChangeListener method
    public void propertyChange(PropertyChangeEvent event) {
        String propertyName = event.getPropertyName();
        // Hidden panes ignore changes; a repaint redraws dates with the new time zone or format
        // setting.
        if (isShowing()) {
            if (propertyName.equals("useNeTimeZone")
                || propertyName.equals("dateFormat")) {
                repaint();
            }
        }
    }

    /**
     * Dispatches on the event source; the context menu item is recognised by its action command.
     * Exceptions are only logged, and the cursor and the row source are refreshed after every
     * action.
     */
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        String actionCommand = e.getActionCommand();
        try {
            if (source == watchButton) {
                // The wait cursor lasts only until updateConditions returns, because retrieval
                // continues on another thread.
                uiToolkit.setCursor(Frame.WAIT_CURSOR);
                updateConditions();
            }
            else if (source == suppressedCB) {
                // Only changes the flag; it takes effect at the next retrieval.
                excludeSuppressed = suppressedCB.isSelected();
                if (db.on()) {
                    db.println("excludeSuppressed: " + excludeSuppressed);
                }
            }
            else if (source == filterButton) {
                showFilterDialog();
            }
            else if (source == filterIndicator) {
                setFilterActive(filterIndicator.isSelected());
            }
            else if (null != actionCommand && actionCommand.equals("showCircuitsMenuItem")) {
                List circuitIds = getAffectedCircuitIds();
                selectAffectedCircuits(circuitIds);
            }
        } catch (Exception ex) {
            db.printStackTrace(ex);
        } finally {
            uiToolkit.setCursor(Frame.DEFAULT_CURSOR);
        }
        rowSource.dataSourceChanged();
    }

    /**
     * Heading text for the log that collects retrieval errors.
     */
    protected abstract String getErrorMsg();

    protected abstract EventPanel createEventPanel(
        IEventPanelController controller);

    /**
     * Nodes to query, in the order they are retrieved and counted in the status label.
     */
    protected abstract List getNodeModelList();

    /**
     * Hook that runs before registration; the default passes the list through unchanged.
     */
    protected ArrayList filterConditions(ArrayList conditions) {
        return conditions;
    }

    protected abstract void showFilterDialog();

    /**
     * Restores the exclude flag, which is stored per concrete class, refreshes the filter criteria
     * and restores the column layout stored under the full class name.
     */
    public void enteringPage() throws Exception {

        excludeSuppressed = preferences.getBoolean(PREF_PATH, getExcludeKey(), getExcludeDefault());
        // setSelected fires no ActionEvent, so actionPerformed does not run here.
        suppressedCB.setSelected(excludeSuppressed);

        eventFilter.refreshCriteria();

        /* check for table properties saved from a previous program invocation */
        TablePropertyMgr.getColumnPrefs(
        		conditionPanel.getTable(), 
        		this.getClass().getName());
    }

    /**
     * Saves the exclude flag and the column order and sizes for the next session.
     */
    public void leavingPage() throws Exception {
        preferences.setBoolean(PREF_PATH, getExcludeKey(), excludeSuppressed);

        /* save the table properties, such as column order and size */
        TablePropertyMgr.setColumnPrefs(
        		conditionPanel.getTable(), 
        		this.getClass().getName());

    }

    /**
     * Does nothing; data changes only through retrieval or a subclass.
     */
    public void refresh() {
    }

    /**
     * Does not look at the active flag, so the filtered list is maintained whenever the filter is
     * enabled.
     */
    private void filterEvent(EventInfo info) {
        if (eventFilter.isEnabled() && eventFilter.doesMatch(info)) {
            filteredArrayList.add(info);
        }
    }

    /**
     * Observer callback from eventFilter; a Boolean argument sets the toggle's selection; the
     * filtered list is then rebuilt from all rows before the superclass is notified.
     */
    public void update(Observable observable, Object obj) {
        if (filterIndicator != null && (obj instanceof Boolean)) {
            filterIndicator.setSelected(((Boolean) obj).booleanValue());
        }
        flushFilteredData();
        rowSource.dataSourceChanged();
        super.update(observable, obj);
    }

    /**
     * Refilters the whole of arrayList; with the filter disabled the result is empty.
     */
    private void flushFilteredData() {
        filteredArrayList.clear();
        for (int i = 0, n = arrayList.size(); i < n; i++) {
            filterEvent((EventInfo) arrayList.get(i));
        }
    }

    /**
     * When the filter is disabled, clicking the toggle changes its selection but not the filter
     * state.
     */
    private void setFilterActive(boolean state) {
        if (eventFilter.isEnabled()) {
            (eventFilter).setActive(state);
            flushFilteredData();
        }
    }

    public void destroy() {
        // Set first so that a running retriever stops and its remaining batches are dropped.
        this.disposed = true;
        if (null != conditionPanel)
            TablePropertyMgr.setColumnPrefs(
            		conditionPanel.getTable(), this.getClass().getName());
        if (null != watchButton) 
        	watchButton.removeActionListener(this);
        conditionPanel = null;
        arrayList.clear();
        filteredArrayList.clear();
        if (filterButton != null) 
        	filterButton.removeActionListener(this);
        if (filterIndicator != null) 
        	filterIndicator.removeActionListener(this);
        filterButton = null;
        filterIndicator = null;
        if (eventFilter != null) {
            eventFilter.deleteObserver(this);
            eventFilter.dispose();
        }
        eventFilter = null;
        suppressedCB = null;
        // table is not cleared here, so the listener can still be removed after conditionPanel has
        // been set to null.
        table.removeMouseListener(selectCircuitsMouseAdapter);
        contextMenu = null;
        selectCircuitsMouseAdapter = null;
        contextMenuEventInfo = null;
        preferences.removePropertyChangeListener(this);
        super.destroy();
    }

    /**
     * Builds a mixed list: at most one model object (a port or node model), followed by circuit
     * ids. Slot and port both set gives port-level ids; slot, STS and a DS1 equipment type give
     * STS-level ids; any other case gives every connection on the node. For example, slot 3 with
     * port 2 takes the first branch, slot 3 with port 0 and STS 4 on DS1 takes the second, and
     * slot 0 takes the third.
     */
    protected List getAffectedCircuitIds() {
        List circuitIds = new ArrayList();
        if (null != contextMenuEventInfo) {
            INodeModel nodeModel = getAffectedNodeModel(contextMenuEventInfo);
            if (contextMenuEventInfo.getSlot() > 0 && contextMenuEventInfo.getPort() > 0) {
                if (db.on) {
                    db.println(
                        "We have a slot("
                            + contextMenuEventInfo.getSlot()
                            + "), "
                            + "a port("
                            + contextMenuEventInfo.getPort()
                            + "), "
                            + "a pathWidth("
                            + contextMenuEventInfo.getPathWidth()
                            + "), "
                            + "a starting STS("
                            + contextMenuEventInfo.getStsNum()
                            + "), "
                            + "and a VT("
                            + contextMenuEventInfo.getVtNum()
                            + ") to work with.");
                }
                // Find the affected module
                IModuleModel moduleModel =
                	getModuleFromEventInfo(contextMenuEventInfo);
                // With no module found, nothing is added and the list stays empty.
                if (null != moduleModel) {
                    IPortModel portModel =
                    	AlarmPane.getPortModel(moduleModel, contextMenuEventInfo);
                    Set foundCircuitIds = null;
                    int pathWidth = contextMenuEventInfo.getPathWidth();
                    int startingSts = contextMenuEventInfo.getStsNum();
                    int vtNum = contextMenuEventInfo.getVtNum();
                    // STS and VT both -1 means no channel is given, so every circuit on the port
                    // is taken.
                    if (startingSts == -1 && vtNum == -1) {
                        foundCircuitIds =
                            AlarmPane.getCircuitIdsFromPort(portModel);
                    } else {
                        // Channel numbers and path width are narrowed to short for the lookup.
                        foundCircuitIds =
                            AlarmPane.getCircuitIdsFromPort(
                                    portModel,
                                (short) startingSts,
                                (short) vtNum,
                                (short) pathWidth);
                    }
                    // The port model goes in first, ahead of the ids.
                    circuitIds.add(portModel);
                    circuitIds.addAll(foundCircuitIds);
                }
            } 
            else if (contextMenuEventInfo.getSlot() > 0
                && contextMenuEventInfo.getStsNum() > 0
                && AlarmPane.isDS1(contextMenuEventInfo.getEqType())) {

                db.info(
                    "We have a slot("
                        + contextMenuEventInfo.getSlot()
                        + "), "
                        + "a pathWidth("
                        + contextMenuEventInfo.getPathWidth()
                        + "), "
                        + "a starting STS("
                        + contextMenuEventInfo.getStsNum()
                        + "), "
                        + "and a VT("
                        + contextMenuEventInfo.getVtNum()
                        + ") to work with.");

                circuitIds.addAll(
                	AlarmPane.getCircuitIdsFromSts(
                			nodeModel,
                        	contextMenuEventInfo));

            }
            else {
                if (db.on) {
                    db.println("only have a nodeModel to work with");
                }
                // With no node model the result is an empty list.
                if (null != nodeModel) {
                    circuitIds.add(nodeModel);
                    IHoConnectionModel[] hoConnModels = nodeModel.getConnectionModels().getHoConnectionModels();
                    for (int i = 0; i < hoConnModels.length; i++) {
                        circuitIds.add(hoConnModels[i].getCircuitId());
                    }
                    ILoConnectionModel[] loConnModels =
                    	nodeModel.getConnectionModels().getLoConnectionModels();
                    for (int i = 0; i < loConnModels.length; i++) {
                        circuitIds.add(loConnModels[i].getCircuitId());
                    }
                    // Stays empty when a slot is given but the module is missing or is not an
                    // optics card.
                    IOchncConnectionModel[] ochncConnModels =
                        new IOchncConnectionModel[0];
                    if (contextMenuEventInfo.getSlot() > 0) {
                        IModuleModel moduleModel =
                            getModuleFromEventInfo(contextMenuEventInfo);
                        if (null != moduleModel && moduleModel.isOpticsCard()) {
                            List connModelList = moduleModel.getConnectionsList();
                            // toArray into an IOchncConnectionModel[] throws ArrayStoreException
                            // if any element of the list is of another type.
                            ochncConnModels =
                                (IOchncConnectionModel[]) connModelList.toArray(
                                    new IOchncConnectionModel[0]);
                        }
                    } else {
                        // With no slot, every OCHNC connection on the node is taken.
                        ochncConnModels =
                        	nodeModel
                                .getConnectionModels()
                                .getOchncConnectionModels();
                    }
                    for (int i = 0; i < ochncConnModels.length; i++) {
                        circuitIds.add(ochncConnModels[i].getCircuitId());
                    }
                }
            }
        }
        return circuitIds;
    }

    /**
     * Works only when the parent is an AbstractTabbedView: it switches to tab index 3 and hands
     * the ids to the current pane if that pane implements IPreselectCircuits. If the tab change
     * fails, the current pane may still be the old one.
     */
    private void selectAffectedCircuits(List circuitIds) {
        TabbedView parentTabbedView = getParentView();
        if (parentTabbedView instanceof AbstractTabbedView) {
            AbstractTabbedView alarmTabbedView =
            	(AbstractTabbedView) parentTabbedView;
            try {
                alarmTabbedView.changeTab(3);
            } catch (AbstractLeavePageException e) {
                db.println(
                    "AbstractLeavePageException caught trying to change to circuits tab int NodeAlarmPane");
            }
            Pane circuitsPane = parentTabbedView.getCurrentPane();
            if (circuitsPane instanceof IPreselectCircuits) {
                IPreselectCircuits preselectCircuits =
                    (IPreselectCircuits) circuitsPane;
                preselectCircuits.setPreselectedCircuitIds(circuitIds);
            }
        }
    }

    /**
     * For a class named a.b.FooPane this gives "FooPane.excludeSuppressed", stored under the "ctc"
     * preference path.
     */
    private final String getExcludeKey() {
        String className = this.getClass().getName();
        String simpleName =
        	className.substring(className.lastIndexOf(".") + 1);
        return simpleName + "." + PREF_KEY;
    }

    /**
     * Value used when no preference has been saved yet; subclasses may override it.
     */
    protected boolean getExcludeDefault() {
        return false;
    }

    /**
     * The base version ignores eventInfo and returns the UI model's node model, or null when there
     * is none.
     */
    protected INodeModel getAffectedNodeModel(EventInfo eventInfo) {
        INodeModel model = getUiModel().getNodeModel();
        INodeModel nodeModel = null;
        if (model instanceof INodeModel) {
            nodeModel = model;
        }
        return nodeModel;
    }

    // Returns the help id associated with this pane
    public CSHelpID getHelpID() {
        return null;
    }

    /**
     * Retriever thread body: visits the nodes in order and updates the label with progress. Each
     * registerNewConditions call blocks until its rows are added. Failures and unreachable nodes
     * are added as children to one shared log, which is posted again after each one.
     */
    public void run() {
        DetailedLog detailedLog = new DetailedLog(3, getErrorMsg());
        List sourceNodeModelList = getNodeModelList();
        int count = sourceNodeModelList.size();
        // Starts at 1, so with five nodes the first label reads "(1/5)".
        int countNum = 1;
        Iterator iter = sourceNodeModelList.iterator();
        while (iter.hasNext() && !disposed) {
            INodeModel model = (INodeModel) iter.next();
            WindowHelper.setLabelText(
                watchLabel,
                new StringBuffer()
                    .append("Retrieving conditions from node ")
                    .append(model.getName())
                    .append(" (")
                    .append(countNum++)
                    .append("/")
                    .append(count)
                    .append(")...")
                    .toString());
            // Nodes that are not inited are reported as unreachable and not queried.
            if (model.isInited()) {
                try {
                    registerNewConditions(
                        filterConditions(
                            model.getNodeConditionList(excludeSuppressed)));
                } catch (Exception ex) {
                    DetailedLog dl =
                        new DetailedLog(
                            3,
                            "an error occurred while retrieving conditions from "
                                + model.getName(),
                            ex);
                    db.printStackTrace(ex);
                    detailedLog.addChild(dl);
                    detailedLog.updateTime();
                    WindowHelper.postAlert(detailedLog);
                }
            } else {
                detailedLog.addChild(
                    new DetailedLog(
                        3,
                        model.getName() + " is not reachable"));
                detailedLog.updateTime();
                WindowHelper.postAlert(detailedLog);
            }
        }
        // After disposal no component is touched.
        if (!disposed) {
            updateWatchLabel(new Date());
            WindowHelper.setEnabled(watchButton, true);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    class ARowSource extends AbstractRowDataSource {

        public Object getObjectAtRow(int tableRow) {
            try {
                if (eventFilter != null
                    && eventFilter.isEnabled()
                    && eventFilter.isActive()) {
                    // Any lookup error, such as a row index that is stale during a refresh, yields
                    // null instead of an exception.
                    return filteredArrayList.get(translateRowIndex(tableRow));
                } else {
                    return arrayList.get(translateRowIndex(tableRow));
                }
            } catch (Exception e) {
                return null;
            }
        }
        public int getRowCount() {
            if (eventFilter != null
                && eventFilter.isEnabled()
                && eventFilter.isActive()) {
                return filteredArrayList.size();
            } else {
                return arrayList.size();
            }
        }
        /**
         * Returns the live list, not a copy.
         */
        public Collection getAllObjects() {
            if (eventFilter != null
                && eventFilter.isEnabled()
                && eventFilter.isActive()) {
                    return filteredArrayList;
            } else {
                return arrayList;
            }
        }
        public Class getRowObjectClass() {
            return sellatix.cms.model.event.EventInfo.class;
        }

        protected int translateRowIndex(int tableRow) {
            if (eventFilter != null
                && eventFilter.isEnabled()
                && eventFilter.isActive())
                return (filteredArrayList.size() - tableRow - 1);
            else
                return arrayList.size() - tableRow - 1;
        }

        /**
         * Lets the outer class fire the change notification after each list update.
         */
        void dataSourceChanged() {
            fireDataSourceChanged();
        }
    }

    
    /**
     * Looks up the entity at eventInfo's index in the node's entity table and returns its module;
     * a missing entity gives null.
     */
    private IModuleModel getModuleFromEventInfo(EventInfo eventInfo) {
        IModuleModel moduleModel = null;
        try {
            moduleModel =
                getAffectedNodeModel(eventInfo)
                    .getEntityTable()
                    .getEntityModelByIndex(eventInfo.getIndex())
                    .getModuleModel();
        } catch (AbstractCmsNoSuchEntityException e) {
            db.println("Caught " + e);
            if (db.on()) {
                db.printStackTrace(e);
            }
        }
        return moduleModel;
    }

    /**
     * The one row source whose dataSourceChanged follows every change to the lists.
     */
    protected ARowSource rowSource = new ARowSource();
}
