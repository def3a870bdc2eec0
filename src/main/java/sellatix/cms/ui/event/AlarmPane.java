/*
 * Shows alarms from an AbstractAlarmStore in an EventPanel table, with controls below it to
 * synchronize, filter, delete cleared alarms and toggle the filter. Subclasses supply the panel,
 * the sync, delete and filter-dialog actions, and the node lookup for an event. A right-click on a
 * table row records that row's EventInfo; choosing "Select Affected Circuits" then runs
 * getAffectedCircuitIds and hands the result to selectAffectedCircuits, which passes it to a pane
 * in the parent view. The pane observes the store's event filter, so the toggle follows the filter
 * state, and listens to Preferences so it repaints when date display settings change. The static
 * helpers match a port's or card's connections against an alarm's STS, VT and path width to find
 * circuit ids.
 */
package sellatix.cms.ui.event;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.IHoConnectionModel;
import sellatix.cms.model.IHoPathDefModel;
import sellatix.cms.model.ILoConnectionModel;
import sellatix.cms.model.ILoDefModel;
import sellatix.cms.model.IModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOchTrailAditModel;
import sellatix.cms.model.IOchccConnectionModel;
import sellatix.cms.model.IOchncConnectionModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.ISlotModel;
import sellatix.cms.model.event.AbstractAlarmStore;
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
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

/**
 * One ActionListener serves every button, the checkbox, the toggle and the popup menu item, and
 * actionPerformed tells them apart. The PropertyChangeListener receives Preferences events, and
 * update handles notifications from the store's event filter.
 */
public abstract class AlarmPane extends AbstractPane implements ActionListener, PropertyChangeListener {
	/**
	 * The HTML tooltips use <P> so Swing shows a title line with a description under it.
	 */
	private static final String TT_SYNC = "<html>Synchronize table from the node(s)<P>All Transient events will be cleared</html>";
	private static final String TT_FILTER = "<html>Show Alarm Filter<P>Allows filtering of alarms</html>";
	private static final String TT_DELETE_CLEARED_ALARM = "<html>Delete Cleared Alarms<P>All Cleared alarms will be removed from table</html>";

	/**
	 * Created by the subclass through createEventPanel; the inherited table field is taken from
	 * it, and destroy disposes of it.
	 */
	private EventPanel alrPanel;
	protected AbstractAlarmStore alarmStore;

	private JCheckBox autoDeleteCB;
	private JButton deleteButton;
	private JButton synchAlrButton;
	private JButton filterButton;
	private JToggleButton filterIndicator;
	/**
	 * The toggle shows this icon when selected (filter on) and FILTER_DISABLE_IMG when not; both
	 * are loaded from the classpath when the pane is built.
	 */
	private final ImageIcon FILTER_ENABLE_IMG = new ImageIcon(
			this.getClass().getResource("/images/icons/Toolbar-Filter.gif"));
	private final ImageIcon FILTER_DISABLE_IMG = new ImageIcon(
			this.getClass().getResource("/images/icons/Toolbar-Filter-Gray.gif"));

	private Preferences preferences = Preferences.instance();

	/**
	 * Column names passed to SortableRowTableModel.setDefaultColSetting as its hide-column
	 * argument.
	 */
	private static final String[] DEF_HIDECOL = { "Num", "Ref" };
	private JPopupMenu contextMenu;
	private JMenuItem showCircuitsMenuItem;
	/**
	 * Set by a right-click on a table row and read later when the menu item fires. It keeps the
	 * last right-clicked row until the next right-click on a table, and destroy clears it.
	 */
	private EventInfo contextMenuEventInfo = null;
	/**
	 * Acts only on right-clicks. Column 0 is cast to EventInfo, so the table model must return the
	 * row's EventInfo in that column. If the clicked component is not a JTable, the menu still
	 * opens and the previous EventInfo stays in use.
	 */
	private MouseAdapter selectCircuitsMouseAdapter = new MouseAdapter() {
		public void mouseClicked(MouseEvent e) {
			if (SwingUtilities.isRightMouseButton(e)) {
				Component clickedComponent = e.getComponent();
				if (null != clickedComponent) {
					if (clickedComponent instanceof JTable) {
						JTable jTable = (JTable) clickedComponent;
						int row = jTable.rowAtPoint(e.getPoint());
						EventInfo eventInfo = (EventInfo) jTable.getValueAt(row, 0);
						contextMenuEventInfo = eventInfo;
					}
					contextMenu.show(clickedComponent, e.getX(), e.getY());
				} else {
					db.println("AlarmPane got a null when seeking the component for the context menu");
				}
			}
		}
	};

	/**
	 * Field initializers such as the icons, preferences and mouse adapter run before this body, so
	 * they are ready here. createEventPanel is called from this constructor, before the subclass's
	 * own field initializers have run, so subclass implementations must not depend on those
	 * fields.
	 */
	public AlarmPane(String paneName, IModel model, TabbedView parent, AbstractAlarmStore store,
			IEventPanelController controller) {
		super(paneName, model, parent);
		alarmStore = store;
		int[] eventSorts;
		boolean[] order;
		// BorderLayout puts the alarm panel in the center and the control strip in the south.
		setLayout(new BorderLayout());
		alrPanel = createEventPanel(controller);
		add(alrPanel, BorderLayout.CENTER);

		JPanel actionButtonsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

		filterIndicator = new JToggleButton(FILTER_DISABLE_IMG);
		filterIndicator.setSelectedIcon(FILTER_ENABLE_IMG);
		filterIndicator.setFocusPainted(false);
		filterIndicator.setPreferredSize(new Dimension(27, 25));
		filterIndicator.setToolTipText("Turn on/off alarm filter");
		filterButton = new JButton("Filter...");
		autoDeleteCB = new JCheckBox("AutoDelete Cleared Alarms");
		deleteButton = new JButton("Delete Cleared Alarms");
		synchAlrButton = new JButton("Synchronize");
		// Each control reports to this pane, and actionPerformed dispatches on the event source.
		autoDeleteCB.setEnabled(true);

		filterIndicator.addActionListener(this);
		filterButton.addActionListener(this);
		autoDeleteCB.addActionListener(this);
		deleteButton.addActionListener(this);
		synchAlrButton.addActionListener(this);
		actionButtonsPanel.add(synchAlrButton);
		actionButtonsPanel.add(filterButton);
		actionButtonsPanel.add(deleteButton);
		actionButtonsPanel.add(autoDeleteCB);
		synchAlrButton.setToolTipText(TT_SYNC);
		filterButton.setToolTipText(TT_FILTER);
		deleteButton.setToolTipText(TT_DELETE_CLEARED_ALARM);

		JPanel helpFilterPanel = new JPanel();
		helpFilterPanel.add(filterIndicator);
		// getHelpID returns null unless a subclass overrides it, so by default no help button is
		// added.
		CSHelpID helpId = getHelpID();
		if (null != helpId) {
			helpFilterPanel.add(new CSHelpButton(helpId));
		}

		JPanel filterPanelContainer = new JPanel(new BorderLayout(0, 0));
		filterPanelContainer.add(actionButtonsPanel, BorderLayout.CENTER);
		filterPanelContainer.add(helpFilterPanel, BorderLayout.EAST);
		add(filterPanelContainer, BorderLayout.SOUTH);

		// The table must be assigned before the mouse listener is attached and before the column
		// lookups below use it.
		table = alrPanel.getTable();

		//setup pop up menu
		contextMenu = new JPopupMenu();
		showCircuitsMenuItem = new JMenuItem("Select Affected Circuits");
		showCircuitsMenuItem.setActionCommand("showCircuitsMenuItem");
		showCircuitsMenuItem.addActionListener(this);
		contextMenu.add(showCircuitsMenuItem);
		table.addMouseListener(selectCircuitsMouseAdapter);

		// JTable.getColumn throws IllegalArgumentException when no column has the given
		// identifier, so the panel must have columns named "Sev" and "Date". The default sort is
		// severity first, then date.
		int severityCol = table.getColumn("Sev").getModelIndex();
		int dateCol = table.getColumn("Date").getModelIndex();
		int[] eventSorts2 = { severityCol, dateCol };
		eventSorts = eventSorts2;
		// A new boolean array starts all false, so both sort keys get the same default direction
		// flag.
		order = new boolean[eventSorts.length];
		if (alrPanel.getModel() instanceof sellatix.util.gui.row.SortableRowTableModel) {
			SortableRowTableModel mdl = (SortableRowTableModel) alrPanel.getModel();
			mdl.setDefaultColSetting(eventSorts, order, DEF_HIDECOL);
		}
		// Marks the shared filter as an alarm filter. Registering as its observer lets update keep
		// filterIndicator in step when the filter is switched on or off elsewhere.
		alarmStore.getEventFilter().setType(EventFilter.ALARM_FILTER);
		alarmStore.getEventFilter().addObserver(this);
		preferences.addPropertyChangeListener(this);
	}

	protected abstract EventPanel createEventPanel(IEventPanelController controller);

	protected abstract void removeClearedAlarms();

	protected abstract void syncAlarms();

	protected abstract void showFilterDialog();

	protected abstract INodeModel getAffectedNodeModel(EventInfo eventInfo);

	/**
	 * Repaints only while the pane is on screen and only for the time-zone and date-format
	 * preferences, so date cells are rendered again with the new settings.
	 */
	public void propertyChange(PropertyChangeEvent pcEvent) {
		String propertyChanged = pcEvent.getPropertyName();
		if (isShowing() && (propertyChanged.equals("useNeTimeZone")
				|| propertyChanged.equals("dateFormat"))) {
			repaint();
		}
	}

	/**
	 * Matches the controls by object identity. The popup menu item is not one of them, so it falls
	 * through to the final branch and is recognised by its action command.
	 */
	public void actionPerformed(ActionEvent event) {
		Object source = event.getSource();
		if (source == autoDeleteCB) {
			alarmStore.setAutoDeleteCleared(autoDeleteCB.isSelected());
		} else if (source == deleteButton) {
			removeClearedAlarms();
		} else if (source == synchAlrButton) {
			syncAlarms();
		} else if (source == filterButton) {
			showFilterDialog();
		} else if (source == filterIndicator) {
			setFilterActive(filterIndicator.isSelected());
		} else {
			String commandStr = event.getActionCommand();
			if ((null != commandStr) && commandStr.equals("showCircuitsMenuItem")) {
				List circuits = getAffectedCircuitIds();
				selectAffectedCircuits(circuits);
			}
		}
	}

	/**
	 * Refreshes the checkbox from the store, because the store's auto-delete flag may have changed
	 * while the page was away. Column preferences are keyed by the runtime class name, so each
	 * subclass keeps its own layout.
	 */
	public void enteringPage() throws Exception {
		autoDeleteCB.setSelected(alarmStore.isAutoDeleteCleared());
		alarmStore.getEventFilter().refreshCriteria();
		TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
	}

	/**
	 * Saves column widths and order under the same class-name key that enteringPage reads.
	 */
	public void leavingPage() throws Exception {
		TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
	}

	public void refresh() {
	}

	/**
	 * A toggle has no effect on the filter or the store while the filter is disabled. When it is
	 * enabled, the filter and the store both receive the same active flag.
	 */
	private void setFilterActive(boolean isActive) {
		if (alarmStore.getEventFilter().isEnabled()) {
			alarmStore.getEventFilter().setActive(isActive);
			alarmStore.setFilterActive(isActive);
		}
	}

	/**
	 * Only Boolean notifications carry the filter's active state for the toggle. The null check
	 * covers notifications that arrive after destroy has cleared the toggle.
	 */
	public void update(Observable arg0, Object arg1) {
		if ((null != filterIndicator) && (arg1 instanceof Boolean)) {
			filterIndicator.setSelected((Boolean) arg1);
		}
		super.update(arg0, arg1);
	}

	/**
	 * Column preferences are saved before the table is released. The filter observer is removed
	 * inside the filterIndicator block, before alarmStore is set to null. A second call therefore
	 * skips that removal, because filterIndicator is already null.
	 */
	public void destroy() {
		if (null != table) {
			TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
		}
		if (null != autoDeleteCB) {
			autoDeleteCB.removeActionListener(this);
			autoDeleteCB = null;
		}
		if (null != deleteButton) {
			deleteButton.removeActionListener(this);
			deleteButton = null;
		}
		if (null != synchAlrButton) {
			synchAlrButton.removeActionListener(this);
			synchAlrButton = null;
		}
		if (null != showCircuitsMenuItem) {
			showCircuitsMenuItem.removeActionListener(this);
			showCircuitsMenuItem = null;
		}
		if (null != table) {
			table.removeMouseListener(selectCircuitsMouseAdapter);
		}
		if (null != alrPanel) {
			alrPanel.dispose();
			alrPanel = null;
		}
		if (null != filterButton) {
			filterButton.removeActionListener(this);
			filterButton = null;
		}
		if (null != filterIndicator) {
			filterIndicator.removeActionListener(this);
			filterIndicator = null;
			alarmStore.getEventFilter().deleteObserver(this);
		}
		alarmStore = null;
		contextMenu = null;
		selectCircuitsMouseAdapter = null;
		contextMenuEventInfo = null;
		preferences.removePropertyChangeListener(this);
		super.destroy();
	}

	/**
	 * collects the entities and circuit ids affected by the alarm under the context menu.
	 */
	protected java.util.List getAffectedCircuitIds() {
		// The result mixes entities and ids: a port model or node model, followed by circuit ids.
		// With no right-clicked event it stays empty.
		List aids = new ArrayList();
		if (null != contextMenuEventInfo) {
			INodeModel nodeModel = getAffectedNodeModel(contextMenuEventInfo);
			IModuleModel mdlm = null;
			// Case 1: the alarm names a slot and a port. The card is the module of the entity at
			// the event's index, and the port is looked up on that card.
			if (contextMenuEventInfo.getSlot() > 0 && contextMenuEventInfo.getPort() > 0) {
				if (db.on) {
					db.println("We have a slot(" + contextMenuEventInfo.getSlot() + "), " + "a port("
							+ contextMenuEventInfo.getPort() + "), " + "a pathWidth("
							+ contextMenuEventInfo.getPathWidth() + "), " + "a starting STS("
							+ contextMenuEventInfo.getStsNum() + "), " + "and a VT(" + contextMenuEventInfo.getVtNum()
							+ ") to work with.");
				}
				try {
					IEntityModel mdl = nodeModel.getEntityTable().getEntityModelByIndex(contextMenuEventInfo.getIndex());
					mdlm = mdl.getModuleModel();
				} catch (AbstractCmsNoSuchEntityException ex) {
					db.printStackTrace(ex);
				}
				if (null != mdlm) {
					// When no port on the card matches, getCircuitIdsFromPort returns an empty set
					// for the null port.
					IPortModel port = getPortModel(mdlm, contextMenuEventInfo);
					Set ids = null;
					int pathWidth = contextMenuEventInfo.getPathWidth();
					int stsNum = contextMenuEventInfo.getStsNum();
					int vtNum = contextMenuEventInfo.getVtNum();
					//if we have a path use that or 
					//get all circuits that are routed through path or 
					//get all circuits that are routed through the port
					if (stsNum != -1 || vtNum != -1) {
						ids = getCircuitIdsFromPort(port, (short) stsNum, (short) vtNum, (short) pathWidth);
					} else {
						ids = getCircuitIdsFromPort(port);
					}
					aids.add(port);
					aids.addAll(ids);
				}

			} else if (contextMenuEventInfo.getSlot() > 0 && contextMenuEventInfo.getStsNum() > 0
					&& isDS1(contextMenuEventInfo.getEqType())) {
				db.info("We have a slot(" + contextMenuEventInfo.getSlot() + "), " + "a pathWidth("
						+ contextMenuEventInfo.getPathWidth() + "), " + "a starting STS("
						+ contextMenuEventInfo.getStsNum() + "), " + "and a VT(" + contextMenuEventInfo.getVtNum()
						+ ") to work with.");
				aids.addAll(getCircuitIdsFromSts(nodeModel, contextMenuEventInfo));
			} else { //only have a NE to work with.
				if (db.on) {
					db.println("only have a nodeModel to work with");
				}
				// Case 3: neither case above applies. The node itself is added, then every HO and
				// LO circuit on the node, then OCh circuits.
				if (null != nodeModel)//grab all the circuits through the node
				{
					aids.add(nodeModel);
					IHoConnectionModel[] hoConns = nodeModel.getConnectionModels().getHoConnectionModels();
					for (int i = 0; i < hoConns.length; i++) {
						aids.add(hoConns[i].getCircuitId());
					}
					ILoConnectionModel[] loConns = nodeModel.getConnectionModels().getLoConnectionModels();
					for (int i = 0; i < loConns.length; i++) {
						aids.add(loConns[i].getCircuitId());
					}
					IOchncConnectionModel[] ochConns = new IOchncConnectionModel[0];
					// With a slot, only the optical connections of the card under that slot are
					// taken. Without one, all OCh connections of the node are taken.
					if (contextMenuEventInfo.getSlot() > 0) {
						Object obj = null;
						try {
							obj = nodeModel.getEntityTable().getEntityModelByIndex(contextMenuEventInfo.getIndex());
						} catch (AbstractCmsNoSuchEntityException ex) {
							db.printStackTrace(ex);
						}
						if (obj instanceof ISlotModel) {
							ISlotModel slot = (ISlotModel) obj;
							// The first element of the slot's descendants of class type 6 is taken
							// as the card.
							Object[] objs = slot.getDescendantsOfClassType(6).toArray();
							if (objs != null && objs.length > 0 && objs[0] != null) {
								IModuleModel mdle = (IModuleModel) objs[0];
								if (mdle.isOpticsCard()) {
									// The card's connection list must hold only
									// IOchncConnectionModel elements, or toArray throws
									// ArrayStoreException.
									ochConns = (IOchncConnectionModel[]) mdle.getConnectionsList()
											.toArray(new IOchncConnectionModel[0]);
								}
							}
						}
					} else {
						ochConns = nodeModel.getConnectionModels().getOchncConnectionModels();
					}
					for (int i = 0; i < ochConns.length; i++) {
						aids.add(ochConns[i].getCircuitId());
					}
				} //null != nodeModel
			} //slot and port
		} //not null contextMenuEventInfo
		return aids;
	}

	/**
	 * A port type of 0 means none was given, so the equipment type is used instead.
	 */
	private static int getEqType(EventInfo eventInfo) {
		int eqType = eventInfo.getPortType();
		if (eqType == 0) {
			//no port type given, fall back to the equipment type
			eqType = eventInfo.getEqType();
		}
		return eqType;
	}

	/**
	 * return a port from the card
	 */
	protected static IPortModel getPortModel(IModuleModel mdlm, EventInfo ei) {
		// Builds the hierarchy number string from the event and compares it with each port on the
		// card. The first port whose number matches is returned if its number is unique on the
		// card or its eqType equals the event's type. Example: two ports both numbered "1" on a
		// card without unique numbering; only the one whose eqType equals the event's type is
		// chosen. Returns null when nothing matches.
		IPortModel port = null;
		String pNumStr = PortHelper.getConcatenatedString(ei.getEntityHierarchyNum());
		INodeModel nm = mdlm.getNodeModel();
		int eqType = getEqType(ei);
		List ports = mdlm.getDescendantsOfClassType(7);
		db.info(new StringBuffer().append("Need port = ").append(pNumStr).append(", eqType = ").append(eqType)
				.append(", Searching ").append(ports.size()).append(" Ports").toString());
		for (Iterator i = ports.iterator(); i.hasNext();) {
			IPortModel portModel = (IPortModel) i.next();
			String pStr = PortHelper.getPortNumString(portModel);
			if (pStr.equals(pNumStr) && (isPortNumUnique(portModel, mdlm) || (portModel.getEqType() == eqType))) {
				port = portModel;
				db.info(new StringBuffer().append("found portModel = ").append(port).toString());
				break;
			}
		}
		return port;
	}

	/**
	 * Returns the first child of the event's indexed entity that is a module. It returns null if
	 * there is none or the entity cannot be found.
	 */
	private static IModuleModel getCard(INodeModel nodeModel, EventInfo ei) {
		IModuleModel mdle = null;
		try {
			IEntityModel em = nodeModel.getEntityTable().getEntityModelByIndex(ei.getIndex());
			List subordinates = em.getChildren();
			for (int i = 0; i < subordinates.size(); i++) {
				if (subordinates.get(i) instanceof IModuleModel) {
					mdle = (IModuleModel) subordinates.get(i);
					break;
				}
			}
		} catch (AbstractCmsNoSuchEntityException ex) {
			db.printStackTrace(ex);
		}
		return mdle;
	}

	/**
	 * Where the node provides EXP_PORT_NUM, the port itself reports whether its number is unique.
	 * Otherwise numbers count as unique on every card except the XTC card type.
	 */
	private static boolean isPortNumUnique(IPortModel pm, IModuleModel mm) {
		return Feature.provides(pm.getNodeModel(), Feature.EXP_PORT_NUM)
				? pm.isPortNumUnique()
				: mm.getEqType() != eEqType._XTC_CARD;
	}

	/**
	 * fill a set with all CircuitIds from the specified port
	 * 
	 * if it is an STS or vt, we'll use that intelligently!
	 */
	static public Set getCircuitIdsFromPort(IPortModel port) {
		return getCircuitIdsFromPort(port, (short) -1, (short) -1, (short) -1);
	}

	/**
	 * Collects ids into a HashSet, so a circuit found through several connections is listed once.
	 * OCh connections of any of the three kinds are always included, whatever STS or VT is given.
	 */
	static public Set getCircuitIdsFromPort(IPortModel port, short stsNum, short vtNum, short hoWidth) {
		Set ids = new HashSet();
		if (port != null) {
			List connections = port.getConnectionsList();
			db.info(new StringBuffer().append("Get cktIds for ").append(port).append("\n").append("Need ").append("Sts = ")
					.append(stsNum).append(", ").append("VT = ").append(vtNum).append(", ").append("width = ").append(hoWidth)
					.append("Found conns: ").append(connections.size()).toString());
			for (int i = 0; i < connections.size(); i++) {
				//first check lo connections and ho connections
				if (connections.get(i) instanceof ILoConnectionModel) {
					ILoConnectionModel lm = (ILoConnectionModel) connections.get(i);
					if (lm != null) {
						boolean found = false;
						// With neither STS nor VT given, every LO connection on the port is
						// included.
						if (stsNum == -1 && vtNum == -1) {
							found = true;
							ids.add(lm.getCircuitId());
						} else {
							ILoDefModel[] paths = lm.getPaths();
							if (null != paths) {
								// A connection matches when any of its paths starts at the
								// requested STS and either no VT was given or its flat VT number
								// equals vtNum. The loop stops at the first matching path.
								for (int j = 0; (!found) && (j < paths.length); j++) {
									ILoDefModel lodm = paths[j];
									ILoNum lno = lodm.getLoNum();
									//if source matches our sts and vt, add
									short num = lodm.getLoAdit().getHo().getStartingHo().getHoNum();
									short vtNo = lno.getIdlFlatNum();
									db.info(new StringBuffer().append("LO Path has ").append("Sts = ").append(num).append(", ")
											.append("VtNum = ").append(vtNo).toString());
									if (stsNum == num) {
										if ((vtNum == -1) || (vtNum == vtNo)) {
											found = true;
											ids.add(lm.getCircuitId());
										}
									}
								}
							}
						}
					}
				} else if (connections.get(i) instanceof IHoConnectionModel) {
					IHoConnectionModel hm = (IHoConnectionModel) connections.get(i);
					if (hm != null) {
						// The HO path filter applies only for a positive STS. Otherwise, including
						// for 0, every HO connection is included.
						if (stsNum > 0) {
							IHoPathDefModel[] paths = hm.getPaths();
							if (null != paths) {
								db.println(new StringBuffer().append("pathDefs len = ").append(paths.length).toString());
								boolean found = false;
								for (int j = 0; (!found) && (j < paths.length); j++) {
									IHoPathDefModel hpdm = paths[j];
									//check the pool entity's port (for backcards)
									// i.e. got to lookup the PoolEntity to see if path is on card
									IHoNum num = hpdm.getStartingHo();
									short width = hpdm.getPathWidth();
									db.info(new StringBuffer().append("HoPath hoNum= ").append(num.getHoNum()).append("width = ")
											.append(width).toString());

									// An HO path matches only if it lies on this port, starts at
									// stsNum and has exactly hoWidth. Example: with stsNum 4 and
									// hoWidth 3, a path starting at 4 with width 3 matches, but
									// one starting at 4 with width 1 does not.
									if (isPathOnPort(port, hpdm)) {
										if (stsNum == num.getHoNum()) {
											if (hoWidth == width) {
												found = true;
												ids.add(hm.getCircuitId());
											}
										} //sts matches
									} //port matches
								} //for
							} //paths null
						} else //stsNum is -1
						{
							ids.add(hm.getCircuitId());
						}
					} //hm != null
				} else if (connections.get(i) instanceof IOchncConnectionModel) {
					IOchncConnectionModel o = (IOchncConnectionModel) connections.get(i);
					if (o != null) {
						ids.add(o.getCircuitId());
					}
				} else if (connections.get(i) instanceof IOchccConnectionModel) {
					IOchccConnectionModel o = (IOchccConnectionModel) connections.get(i);
					if (o != null) {
						ids.add(o.getCircuitId());
					}
				} else if (connections.get(i) instanceof IOchTrailAditModel) {
					IOchTrailAditModel o = (IOchTrailAditModel) connections.get(i);
					if (o != null) {
						ids.add(o.getCircuitId());
					}
				}
			} //for
		} //null fail safe
		db.info(new StringBuffer().append("getCircuitIdsFromPort returns ").append(ids.size()).append("ckts").toString());
		return ids;
	}

	/**
	 * fill a set with all CircuitIds from the specified sts
	 */
	static public Set getCircuitIdsFromSts(INodeModel nodeModel, EventInfo eventInfo) {
		// Returns an empty set when no card can be found for the event.
		Set ids = new HashSet();
		IModuleModel mm = null;
		mm = getCard(nodeModel, eventInfo);
		if (mm == null) {
			return ids;
		}
		//Get the DS1s from the nodes (which exposes the Paths)
		List ds1PoolEntities = mm.getDescendantsOfEqType(eEqType._DS1_VT_MAPPED);
		// The card itself is added, so paths pooled directly on the card also match, not only
		// those on its DS1 VT-mapped descendants.
		ds1PoolEntities.add(mm);
		IEntityTableModel etm = mm.getNodeModel().getEntityTable();
		//get the connections from the card
		List connections = mm.getConnectionsList();
		db.info(new StringBuffer().append("Get cktIds for ").append(mm).append("\nNeed Sts = ")
				.append(eventInfo.getStsNum()).append(", width = ").append(eventInfo.getPathWidth())
				.append("\nds1PoolEntities size = ").append(ds1PoolEntities.size()).append(", Found conns: ")
				.append(connections.size()).toString());
		for (Iterator it = connections.iterator(); it.hasNext();) // For each connection
		{
			IConnectionModel cm = (IConnectionModel) it.next();
			if (cm instanceof ILoConnectionModel) {
				ILoConnectionModel lm = (ILoConnectionModel) cm;
				// LO connections with null paths are treated as having none.
				for (Iterator pit = Arrays.asList(null != lm.getPaths() ? lm.getPaths() : new ILoDefModel[0]).iterator(); pit.hasNext();) // For each Path on the connection
				{
					ILoDefModel lo = (ILoDefModel) pit.next();
					IEntityModel em = null;
					try {
						em = etm.getEntityModelByIndex(lo.getPortIndex());
					} catch (AbstractCmsNoSuchEntityException e1) {
						db.println("Caught AbstractCmsNoSuchEntityException. Can't find EntityModel of LO Path");
						// A lookup failure ends the path loop for this connection, so its
						// remaining paths are not checked.
						break;
					}
					db.fine("LoPath PoolEntity = " + em);
					if (ds1PoolEntities.contains(em)) {
						ids.add(lm.getCircuitId());
						db.info("Adding LO circuit");
						// One matching path is enough to take the circuit, so the rest of the
						// connection's paths are skipped.
						break; // match found for this connection...
					}

				} //for lo paths
			} else if (cm instanceof IHoConnectionModel) {
				IHoConnectionModel hm = (IHoConnectionModel) cm;
				for (Iterator pit = Arrays.asList(hm.getPaths()).iterator(); pit.hasNext();) // For each HoPath on the connection
				{
					IHoPathDefModel ho = (IHoPathDefModel) pit.next();
					IEntityModel em = null;
					try {
						em = ho.getPool().getEntityModel();
					} catch (AbstractCmsNoSuchEntityException e2) {
						db.println("Caught AbstractCmsNoSuchEntityException. Can't find EntityModel of HO Path");
						break;
					}
					db.fine(new StringBuffer().append("HoPath PoolEntity = ").append(em).toString());
					if (ds1PoolEntities.contains(em)) {
						ids.add(hm.getCircuitId());
						db.info("Adding HO circuit");
						break; // match found for this connection...
					}
				} //for loop for each ho path on connection
			} // if hoconnection
		} //for loop for each connection
		db.info(new StringBuffer().append("getCircuitIdsFromSts returns ").append(ids.size()).append("ckts").toString());
		return ids;
	}

	/**
	 * is eqType a ds1?
	 */
	public static boolean isDS1(int eqType) {
		// Compares against three fixed type codes; getAffectedCircuitIds passes the event's
		// equipment type here.
		return (eqType == 34) || (eqType == 4) || (eqType == 5);
	}

	/**
	 * check to see if this path goes over this port, either directly
	 * or through the card the port belongs to.
	 */
	private static boolean isPathOnPort(IPortModel port, IHoPathDefModel hpdm) {
		//check the pool entity's port (for backcards)
		// i.e. got to lookup the PoolEntity to see if path is on card
		IEntityModel em = null;
		// The path's pool entity decides the match: a port must equal the given port, and a module
		// must equal the port's module. Any other entity, or a failed lookup that leaves em null,
		// gives false.
		boolean matches = false;
		try {
			em = hpdm.getPool().getEntityModel();
		} catch (AbstractCmsNoSuchEntityException e2) {
			db.println("Caught AbstractCmsNoSuchEntityException in isPathOnPort");
		}
		if (em instanceof IPortModel) {
			matches = port.equals((IPortModel) em);
		} else if (em instanceof IModuleModel) {
			matches = port.getModuleModel().equals((IModuleModel) em);
		}
		if (db.on()) {
			db.println(new StringBuffer().append("HoPath of HoConnection matches Port ").append(port).toString());
		}
		return matches;
	}

	/**
	 * Acts only when the parent view is an AbstractTabbedView. It switches to tab index 3, and
	 * whichever pane is current afterwards gets the list, but only if it implements
	 * IPreselectCircuits. If the tab change throws, the current pane is still checked.
	 */
	private void selectAffectedCircuits(java.util.List circuitIds) {
		TabbedView parentTV = getParentView();
		if (parentTV instanceof AbstractTabbedView) {
			AbstractTabbedView networkTV = (AbstractTabbedView) parentTV;
			//change tab to CircuitTab
			try {
				networkTV.changeTab(3);
			} catch (AbstractLeavePageException e) {
				db.println("AbstractLeavePageException caught trying to change to circuits tab int NodeAlarmPane");
				db.printStackTrace(e);
			}
			Pane currentPane = parentTV.getCurrentPane();
			if (currentPane instanceof IPreselectCircuits) {
				if (db.on) {
					db.println("Setting the Preselected Circuit IDs now...");
				}
				((IPreselectCircuits) currentPane).setPreselectedCircuitIds(circuitIds);
			}
		}
	}

	/**
	 * Called from the constructor. A subclass returns its help id here to add the help button
	 * beside the filter toggle.
	 */
	public CSHelpID getHelpID() {
		return null;
	}

	/**
	 * Static, so the static circuit-lookup helpers can log through it too.
	 */
	protected final static SDebug db = new SDebug("AlarmPane");
}
