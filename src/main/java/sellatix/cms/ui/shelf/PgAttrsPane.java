package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.eProtectionType;
import sellatix.cms.idl.SonetTopology.eOnePlusOneType;
import sellatix.cms.model.AbstractCmsNoSuchElementException;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.DwdmPortModel;
import sellatix.cms.model.ElementModel;
import sellatix.cms.model.ElementModelsDelegate;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.EntityTableModel;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.RanSvcModuleModel;
import sellatix.cms.model.RevertiveBehaviorFactory;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.EntityComparator;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.RevertiveBehaviorPanel;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.gui.FixedLengthField;
import sellatix.util.gui.GridPanel;
import sellatix.util.gui.UComboBox;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Set;

import javax.swing.AbstractListModel;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Base class for protection group Config subtabs. This class
 * provides methods for GUI elements on the panel.
 */
public class PgAttrsPane extends NodeProvPane
		implements ActionListener, DocumentListener, ListSelectionListener {


	public static final String rgTimerStrings[] = { "0", "0.05", "0.1", "0.5", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
	public static final String vgTimerStrings[] = { "0.5", "1" };
	public static final String dgTimerStrings[] = { "0", "0.05", "0.1", "0.5", "1", "2", "3", "4", "5" };


	/** IChassisModel of the chassis (node). */
	protected IChassisModel chassis;

	/** Name text field that is common to both groups. */
	protected FixedLengthField nameTF;
	/** Protection type combo box that is common to both groups. */
	protected JComboBox protTypeCB;

	/** Lists for 1+1 configuration. */
	protected SortableEntityListModel availListModel, mainListModel;

	/** Protect entity combo box. */
	protected JComboBox protectCB;

	/** Shared 1+1 components. */
	private JList availList;
	protected JList mainList;
	private JButton toMainPB, fromMainPB;
	protected JCheckBox bidirCB;
	/** Revertive Behavior Panel. */
	protected RevertiveBehaviorPanel rbPanel;

	/** Optimized 1+1 components. */
	protected JComboBox reversionTimer;
	protected JComboBox vgTimer, dgTimer, rgTimer;

	/** Entity table model. */
	protected EntityTableModel entityTableModel = null;

	// Renderer for entity names.
	protected EntityCellRenderer entityCellRenderer = new EntityCellRenderer("slot ");

	// Constants for types
	static final int ONE_FOR_ONE = 0;
	static final int ONE_FOR_N = 1;
	static final int ONE_PLUS_ONE = 2;
	static final int OPT_ONE_PLUS_ONE = 3;
	static final int Y_CABLE = 4;
	static final int SPLITTER = 5;
	static final int MAX_PROT_TYPES = 6;

	// constants for cards of rb panel
	static final String OPT_ONE_PLUS_ONE_CARD = "OPT_ONE_PLUS_ONE_CARD";
	static final String NON_OPT_ONE_PLUS_ONE_CARD = "NON_OPT_ONE_PLUS_ONE_CARD";

	// Used to set size of the listboxes.
	private static final String LONGEST_PORT_NAME = "slot 14 (ASAP_4), port 4-4-1 (OC48)";

	// array to link constants to strings
	static final String[] protTypeStrings = new String[] {
			"1:1 (card)",
			"1:N (card)",
			"1+1 (port)",
			"1+1 Optimized (port)",
			"Y Cable (port)",
			"Splitter (port)"
	};

	/** Current protection type. This member specifies type and the specific config panel. */
	int protType;

	/** Current protect entity. */
	EntityModel protectEntity;
	/** Whether or not to auto set the protection group's name. */
	boolean autoSetName = true;

	// A specific configuration of this panel may have either ports or
	// cards for 1+1/1:1/1:N most of this file does not need to care about that distinction.
	// entNames[] and entNamesCap[] are arrays of the possible configurations.
	static final String[] entNames = new String[] { "card", "port" };
	static final String[] entNamesCap = new String[] { "Card", "Port" };
	static final int CARD_INDEX = 0;
	static final int PORT_INDEX = 1;

	// Valid for all panels:
	int maxMainEntities;

	// Index into entNames[], current for this option.
	int entNameIndex;

	// GUI components that vary with entNameIndex
	JLabel protLB;
	JPanel availPanel, mainPanel;

	// bottom panel with cards
	private CardLayout bottomPanelLayout;
	private JPanel bottomPanel;

	/**
	 * Build protection group Config panel.
	 * @param title displayed title of tab
	 * @param chassis parent node
	 */
	protected PgAttrsPane(String title, IChassisModel chassis, TabbedView tree) {
		// chassis must not be null here, because its delegate is passed to the superclass before
		// the field is set.
		super(title, chassis.getNodeModelDelegate(), tree);
		db.fine("<init>: start");
		this.chassis = chassis;
		// The panel is built after chassis is stored, because building it reads chassis indirectly
		// through later callbacks.
		add(createAttrsPanel(), BorderLayout.CENTER);
		db.fine("<init>: finish");
	}

	/** Method indicating whether or not this pane has sub tabs. */
	public boolean hasSubTabs() {
		return true;
	}

	private JPanel createAttrsPanel() {
		final JPanel attrsPanel = new JPanel(new BorderLayout(0, 0));

		JPanel topPanel = new JPanel(new GridLayout(2, 1, 5, 5));
		JLabel l;
		JPanel p;
		Dimension fixed = new Dimension(100, 20);

		p = createHorizontalPanel(null);
		l = new JLabel("Name: ");	// NOI18N
		l.setPreferredSize(fixed);
		l.setMinimumSize(fixed);
		nameTF = new FixedLengthField(32);
		nameTF.getDocument().addDocumentListener(this);
		p.add(Box.createHorizontalStrut(5));
		p.add(l);
		p.add(nameTF);
		p.add(Box.createHorizontalStrut(5));
		initProtTypeCB();
		p.add(new JLabel("Type: "));
		p.add(protTypeCB);
		topPanel.add(p);

		// Create second row components for 1:1/1:N
		p = createHorizontalPanel(null);
		p.add(Box.createHorizontalStrut(5));
		protLB = new JLabel("Protect Entity: ");	// NOI18N
		protLB.setPreferredSize(fixed);
		protLB.setMinimumSize(fixed);
		p.add(protLB);

		// Add components to respective panels
		protectCB = new JComboBox();
		protectCB.setRenderer(entityCellRenderer);
		protectCB.addActionListener(this);
		p.add(protectCB);
		topPanel.add(p);

		attrsPanel.add(topPanel, BorderLayout.NORTH);

		// create entities panel with 3 panels
		JPanel entPanel = createHorizontalPanel(null);

		// create available entities panel
		JPanel availEntPanel = createVerticalPanel("Available Entities");	// NOI18N
		availPanel = availEntPanel;
		availListModel = new SortableEntityListModel();
		availList = new JList(availListModel);
		availList.setName("Available Entities");	// NOI18N
		availEntPanel.add(new UScrollPane(availList));
		availList.setCellRenderer(entityCellRenderer);
		// Set a value that makes the lists a reasonable size.
		availList.setPrototypeCellValue(LONGEST_PORT_NAME);
		availList.setVisibleRowCount(5);
		availList.addListSelectionListener(this);
		entPanel.add(availEntPanel);
		availList.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// A double-click moves the whole selection, just as the matching button does.
				if (e.getClickCount() == 2) {
					moveMainEntities(availList, mainList);
					toMainPB.setEnabled(false);
				}
			}
		});

		JPanel addRemPanel = createVerticalPanel(null);
		addRemPanel.add(Box.createVerticalGlue());
		toMainPB = new JButton(">>");	// NOI18N
		toMainPB.addActionListener(this);
		addRemPanel.add(toMainPB);
		addRemPanel.add(Box.createVerticalGlue());
		fromMainPB = new JButton("<<");	// NOI18N
		fromMainPB.addActionListener(this);
		addRemPanel.add(fromMainPB);
		addRemPanel.add(Box.createVerticalGlue());
		entPanel.add(addRemPanel);

		// create names list and panel
		JPanel namesPanel = createVerticalPanel("Working Entities");	// NOI18N
		mainPanel = namesPanel;
		mainListModel = new SortableEntityListModel();
		mainList = new JList(mainListModel);
		mainList.setName("Working Entities");	// NOI18N
		namesPanel.add(new UScrollPane(mainList));
		mainList.setPrototypeCellValue(LONGEST_PORT_NAME);
		mainList.setCellRenderer(entityCellRenderer);
		mainList.setVisibleRowCount(5);
		mainList.addListSelectionListener(this);
		mainList.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					moveMainEntities(mainList, availList);
					fromMainPB.setEnabled(false);
				}
			}
		});
		entPanel.add(namesPanel);

		attrsPanel.add(entPanel, BorderLayout.CENTER);

		// Both buttons start disabled because both lists are empty.
		enableToFromButtons();	// set initial states

		// panel with all bottom options: bidirCB and rbPanel
		bottomPanel = new JPanel();
		bottomPanel.setLayout(bottomPanelLayout = new CardLayout());

		JPanel bidirRevertivePanel = new JPanel(new GridLayout(2, 1, 5, 0));
		// Bidir checkbox panel.
		p = createHorizontalPanel(null);
		p.add(Box.createHorizontalStrut(5));
		bidirCB = new JCheckBox("Bidirectional switching");	// NOI18N
		// The checkbox stays disabled until 1+1 is chosen.
		bidirCB.setEnabled(false);
		bidirCB.addActionListener(this);
		p.add(bidirCB);
		bidirRevertivePanel.add(p);

		// Revertive behavior panel
		rbPanel = new RevertiveBehaviorPanel(this);
		bidirRevertivePanel.add(rbPanel);

		// add panel with bidir and reverstive into a bottomPanel at NON_OPT_ONE_PLUS_ONE_CARD position
		bottomPanel.add(bidirRevertivePanel, NON_OPT_ONE_PLUS_ONE_CARD);

		// timers tab
		JPanel timersPanel = new JPanel(new GridLayout(1, 2, 5, 5));

		// timers sub-tab for revertive behavior
		GridPanel revertGP = new GridPanel(10, 10);
		reversionTimer = new UComboBox(RevertiveBehaviorPanel.reversionTimes, 50);
		reversionTimer.addActionListener(this);
		// adjust reversion timer to default
		reversionTimer.setSelectedItem(RevertiveBehaviorPanel.getReversionTime(300));
		revertGP.addRow("Reversion time (min):", reversionTimer);	// NOI18N
		rgTimer = new UComboBox(rgTimerStrings, 50);
		rgTimer.addActionListener(this);
		revertGP.addRow("Recovery guard time (sec):", rgTimer);	// NOI18N
		timersPanel.add(revertGP);

		// timers sub-tab for guards
		GridPanel guardPanel = new GridPanel(10, 10);
		vgTimer = new UComboBox(vgTimerStrings, 50);
		vgTimer.addActionListener(this);
		guardPanel.addRow("Verification guard time (sec):", vgTimer);	// NOI18N
		dgTimer = new UComboBox(dgTimerStrings, 50);
		dgTimer.addActionListener(this);
		guardPanel.addRow("Detection guard time (sec):", dgTimer);	// NOI18N
		timersPanel.add(guardPanel);

		// add timers into a bottomPanel at OPT_ONE_PLUS_ONE_CARD position
		bottomPanel.add(timersPanel, OPT_ONE_PLUS_ONE_CARD);

		attrsPanel.add(bottomPanel, BorderLayout.SOUTH);
		return attrsPanel;
	}

	/** Move the selected entities from one list to the other.
	 * @param fromList list whose selected entities are moved
	 * @param toList list receiving the entities; moving into the working list
	 * stops once it holds maxMainEntities entries.
	 */
	private void moveMainEntities(JList fromList, JList toList) {
		SortableEntityListModel listModelFrom =
			(SortableEntityListModel) fromList.getModel();
		SortableEntityListModel listModelTo =
			(SortableEntityListModel) toList.getModel();
		ListSelectionModel lsm = fromList.getSelectionModel();
		// Selected indices are visited from lowest to highest. Each moved item is removed from the
		// source model, so i is stepped back to land on the element that shifted into its slot;
		// later selection indices are not shifted, so the selection model and the list fall out of
		// step after the first move.
		for (int i = lsm.getMinSelectionIndex(); i <= lsm.getMaxSelectionIndex(); i++) {
			if (lsm.isSelectedIndex(i)) {
				// Only moves into the working list are capped. Once it holds maxMainEntities
				// entries the rest of the selection is left where it is, and the loop stops
				// instead of skipping single items.
				if (toList == mainList && mainListModel.getSize() >= maxMainEntities) {
					if (db.on()) {	// hit limit
						db.println("already >= " + maxMainEntities + " main entities");
					}
					break;
				}
				setDirty();
				listModelTo.addElement(listModelFrom.getElementAt(i));
				listModelFrom.removeElementAt(i);
				// This undoes the loop's increment, because removeElementAt shifted every later
				// element down by one.
				i--;
			}
		}
		// The selection is cleared even when the cap stopped the move, so no stale indices remain
		// on a model whose size changed.
		lsm.clearSelection();
	}

	/** Reset protectCB: get entity table model and list of available protect entities. */
	private void resetProtectCB() {
		DefaultComboBoxModel model = null;

		if (entityTableModel == null) {
			entityTableModel = chassis.getEntityTableModel();
		}
		switch (protType) {
			case ONE_FOR_ONE:
			case ONE_FOR_N:
				model = new DefaultComboBoxModel(entityTableModel.getAvailableProtectModules(
					chassis, getProtectionType()));
				break;
			case ONE_PLUS_ONE:
				model = new DefaultComboBoxModel(entityTableModel.getAvailableOnePlusOnePorts(
					chassis, eOnePlusOneType.ONEPLUSONE_STANDARD));
				break;
			case OPT_ONE_PLUS_ONE:
				model = new DefaultComboBoxModel(entityTableModel.getAvailableOnePlusOnePorts(
					chassis, eOnePlusOneType.ONEPLUSONE_OPTIMIZED));
				break;
			case Y_CABLE:
				model = new DefaultComboBoxModel(entityTableModel.getAvailableYCablePorts(
					chassis));
				break;
			case SPLITTER:
				model = new DefaultComboBoxModel();
				break;
			default:
				break;
		}
		// For a protType outside the switch, model stays null and the combo box is given a null
		// model.
		protectCB.setModel(model);
		// Clearing the selection first makes the next call fire a change even when protectEntity
		// equals the current selection. An entity that is not in the new model leaves the
		// selection at null.
		protectCB.setSelectedItem(null);
		protectCB.setSelectedItem(protectEntity);
		// protectEntity is read back from the combo box, so an entity that is no longer available
		// becomes null here.
		protectEntity = (EntityModel) protectCB.getSelectedItem();
		rbPanel.updateReversionTimes(protectEntity);

		// The lists stay disabled until a protect entity is chosen and resetListModels runs.
		setListsEnabled(false);
	}

	/** Reset the working and available list models. */
	private void resetListModels() {
		if (db.on()) {
			db.println("resetListModels: protectEntity = " + protectEntity);
		}
		// If protect module not known, clear models and return
		if (protectEntity == null) {
			availListModel.removeAllElements();
			mainListModel.removeAllElements();
			setListsEnabled(false);
			return;
		}

		// Otherwise, get entities to put in main list.
		// Start with an empty set.
		EntityModel entity[] = new EntityModel[0];

		if (entityTableModel == null) {
			entityTableModel = chassis.getEntityTableModel();
		}

		// Depending on protection type, add a list of compatible modules.
		switch (protType) {
			case ONE_FOR_ONE:
			case ONE_FOR_N:
				entity = (EntityModel[]) entityTableModel.getCompatibleMainModules(
					(ModuleModel) protectEntity, getProtectionType());
				break;
			case ONE_PLUS_ONE:
			case OPT_ONE_PLUS_ONE:
			case Y_CABLE:
				try {
					ElementModelsDelegate elemModels = chassis.getElementModels();
					ElementModel elem = elemModels.getElementModel(protectEntity);
					Set temp = null;

					if (protType == ONE_PLUS_ONE || protType == OPT_ONE_PLUS_ONE) {
						temp = elemModels.getOnePlusOneCompatibleEntities(elem);
					} else {
						temp = elemModels.getYCableCompatibleEntities(elem);
					}
					// If the element lookup throws, entity stays empty and both lists end up empty
					// but enabled.
					entity = (EntityModel[])temp.toArray(new EntityModel[0]);
				} catch (AbstractCmsNoSuchElementException e) {
					db.finer("AbstractCmsNoSuchElementException in resetListModels() " + e);
				}
				break;
			default:
				break;
		}

		// Add entities to lists.
		mainListModel.removeAllElements();
		availListModel.removeAllElements();
		for (int i = 0; i < entity.length; i++) {
			if (!mainListModel.contains(entity[i])) {
				availListModel.addElement(entity[i]);
			}
		}

		// Enable lists to allow selections.
		setListsEnabled(true);
	}

	/**
	 * List model, extending AbstractListModel, that keeps its entities
	 * in sorted order. The underlying list is an ArrayList.
	 * @see javax.swing.DefaultListModel
	 */
	public class SortableEntityListModel extends AbstractListModel {
		ArrayList theList;

		public SortableEntityListModel() {
			super();
			theList = new ArrayList();
		}
		public Object getElementAt(int index) {
			return theList.get(index);
		}
		public int getSize() {
			return theList.size();
		}
		public void addElement(Object obj) {
			// Add element in proper location in sorted order.
			EntityModel mm = (EntityModel) obj;
			// Null entries are silently ignored.
			if (mm != null) {
				// The returned string is discarded here.
				entityCellRenderer.getString(mm, "slot ");

				synchronized (theList) {
					for (int i = 0; i < theList.size(); i++) {
						EntityModel e = (EntityModel) theList.get(i);
						EntityComparator comp = new EntityComparator();

						// This is an insertion sort by EntityComparator. An element that compares
						// equal to an existing one is dropped, so the list never holds two entries
						// the comparator considers the same.
						if (comp.compare(mm, e) < 0) {
							add(i, obj);
							return;
						} else if (comp.compare(mm, e) == 0) {
							return; // don't add dup.
						}
					}
					// An element that sorts after everything, or goes into an empty list, is
					// appended at the end.
					add(theList.size(), obj);
				}
			}
		}
		public boolean contains(Object elem) {
			return theList.contains(elem);
		}

		private void add(int index, Object elem) {
			theList.add(index, elem);
			fireIntervalAdded(this, index, index);
		}
		public void remove(Object obj) {
			int index = theList.indexOf(obj);

			// indexOf is taken before removal so the listeners get the position the element had.
			// An absent element changes nothing and fires no event.
			theList.remove(obj);
			if (index >= 0) {
				fireIntervalRemoved(this, index, index);
			}
		}
		public void removeElementAt(int index) {
			theList.remove(index);
			fireIntervalRemoved(this, index, index);
		}
		public void removeAllElements() {
			// This is the last index before clearing, -1 for an empty list, in which case no event
			// fires.
			int size = theList.size() - 1;

			theList.clear();
			if (size >= 0) {
				fireIntervalRemoved(this, 0, size);
			}
		}

		/** Copy the list's elements into the given array, synchronized on the list.
		 * @param objs object array to store list
		 */
		public void copyInto(Object[] objs) {
			synchronized (theList) {
				for (int i = 0; i < theList.size(); i++) {
					// The caller must supply an array with at least getSize() slots; a shorter one
					// overflows.
					objs[i] = theList.get(i);
				}
			}
		}
	}

	/**
	 * Set the enabled state of both lists and update the
	 * enabled states of the move buttons.
	 * @param enabled whether or not the lists should be enabled
	 */
	protected void setListsEnabled(boolean enabled) {
		if (db.on()) {
			db.println("setListsEnabled " + enabled);
		}
		availList.setEnabled(enabled);
		mainList.setEnabled(enabled);
		enableToFromButtons();
	}

	/**
	 * Set the enabled states of buttons toMainPB and fromMainPB. If the list is enabled
	 * and not empty and there is a selection, enable button.
	 */
	protected void enableToFromButtons() {
		// The null checks let this run from createAttrsPanel before the lists or their models
		// exist.
		boolean availOk = (availList != null)
			&& (availList.getModel() != null)
			&& (availList.isEnabled())
			&& (availList.getModel().getSize() > 0)
			&& (!availList.isSelectionEmpty());
		boolean mainOk = (mainList != null)
			&& (mainList.getModel() != null)
			&& (mainList.isEnabled())
			&& (mainList.getModel().getSize() > 0)
			&& (!mainList.isSelectionEmpty());

		toMainPB.setEnabled(availOk);
		fromMainPB.setEnabled(mainOk);
	}

	/**
	 * Validate the pending operation, which will entail
	 * examining the panel's component field values.
	 */
	public boolean onValidate() {
		try {
			validateFields();
			return true;
		} catch (Exception e) {
			db.printStackTrace(e);
			ErrorMsg.displayError(this, EMC.EID_VALIDATION_ERROR);
		}
		return false;
	}

	/**
	 * Method invoked to validate name field completeness and length and that the
	 * final cards list has at least one card in it.
	 *
	 * @throws Exception when any of the above conditions fail to complete
	 */
	protected void validateFields() throws Exception {
		// The limit of 32 matches the capacity of the FixedLengthField created for the name.
		if (nameTF.getText().length() == 0) {
			throw new Exception("Protection group must have a name");	// NOI18N
		}
		if (nameTF.getText().length() > 32) {
			throw new Exception("Protection group name is too long, maximum length is 32 characters.");	// NOI18N
		}
		if (protTypeCB.getSelectedItem() == null) {
			throw new Exception("Protection group must have a type");	// NOI18N
		}
		if (protectCB.getSelectedItem() == null) {
			// entNameIndex picks "card" or "port" for the message, following the current
			// protection type.
			throw new Exception("Protection group must have a protect " + entNames[entNameIndex]);	// NOI18N
		}
		if (mainListModel.getSize() == 0) {
			throw new Exception("Protection group must have working " + entNames[entNameIndex] + "(s)");	// NOI18N
		}
		rbPanel.validate();
	}

	/** Conversion method to handle lack of 1+1 enum vals. */
	protected eProtectionType getProtectionType() {
		// Optimized 1+1 is not listed here and falls through to NOT_PROTECTED as well.
		switch (protType) {
			case ONE_FOR_ONE:
				return eProtectionType.ONE_FOR_ONE;
			case ONE_FOR_N:
				return eProtectionType.ONE_FOR_N;
			case ONE_PLUS_ONE:
			case Y_CABLE:
			case SPLITTER:
				// ONE_PLUS_ONE, Y_CABLE, and SPLITTER protections don't use eProtectionType
				return eProtectionType.NOT_PROTECTED;
			default:
				return eProtectionType.NOT_PROTECTED;
		}
	}

	/** Set the protection type code field and all protection type specific GUI elements.
	 * @param type
	 */
	protected void setProtectionType(int type) {
		protType = type;
		switch (protType) {
			case ONE_FOR_N:
				setEntNameIndex(CARD_INDEX);
				maxMainEntities = 5;
				break;
			case ONE_FOR_ONE:
				setEntNameIndex(CARD_INDEX);
				maxMainEntities = 1;
				break;
			case OPT_ONE_PLUS_ONE:
			case ONE_PLUS_ONE:
			case Y_CABLE:
			case SPLITTER:
			default:
				setEntNameIndex(PORT_INDEX);
				maxMainEntities = 1;
				break;
		}
		// protType indexes protTypeStrings, so it must be in 0..5. Selecting an item that is
		// listed fires actionPerformed, which recomputes maxMainEntities.
		protTypeCB.setSelectedItem(protTypeStrings[protType]);
	}

	//
	// Utility functions to group GUI elements that vary with protection type
	//
	private void setEntNameIndex(int n) {
		entNameIndex = n;
		// This relabels the protect label and the list borders for cards or ports; the border cast
		// assumes createVerticalPanel gives a TitledBorder.
		protLB.setText("Protect " + entNamesCap[entNameIndex] + ": ");	// NOI18N
		((TitledBorder) availPanel.getBorder()).setTitle("Available " + entNamesCap[entNameIndex] + "s");	// NOI18N
		((TitledBorder) mainPanel.getBorder()).setTitle("Working " + entNamesCap[entNameIndex] + "s");	// NOI18N
	}

	// helper method helpPerformOnePlusOneAction - sets up the panel for 1+1
	private void helpPerformOnePlusOneAction() {
		setEntNameIndex(PORT_INDEX);
		bidirCB.setEnabled(true);
		try {
			// get default values for bidirectional switching
			NodeModelDelegate nmd = chassis.getNodeModelDelegate();
			// A missing default throws a NullPointerException. It is logged, and the revertive
			// default is then not applied.
			bidirCB.setSelected(nmd.getDefaultValue(
				"NODE.protection.1+1.BidirectionalSwitching").equalsIgnoreCase("true"));	// NOI18N
			IRevertiveBehavior rb = RevertiveBehaviorFactory.getIRevertiveBehavior(
				nmd.getDefaultValue("NODE.protection.1+1.Revertive"),
				nmd.getDefaultValue("NODE.protection.1+1.ReversionTime"));
			rbPanel.setRevertiveBehavior(rb);
		} catch (Exception ex) {
			db.printStackTrace(ex);
		}
	}

	// helper method helpPerformOptimizedOnePlusOneAction - sets up the panel for optimized 1+1
	private void helpPerformOptimizedOnePlusOneAction() {
		setEntNameIndex(PORT_INDEX);
		try {
			// get default values for revertive and timers
			NodeModelDelegate nmd = chassis.getNodeModelDelegate();
			IRevertiveBehavior rb = RevertiveBehaviorFactory.getIRevertiveBehavior(
				nmd.getDefaultValue("NODE.protection.1+1.Revertive"),
				nmd.getDefaultValue("NODE.protection.1+1.ReversionTime"));
			// adjust default values
			reversionTimer.setSelectedItem(RevertiveBehaviorPanel.
				getReversionTime(rb.getReversionTime()));
			// The node default is taken as a list index, not a time value: a default of 3 selects
			// "0.5" from rgTimerStrings. A non-numeric or out-of-range default throws, gets
			// logged, and leaves the remaining timers unchanged.
			rgTimer.setSelectedIndex(Integer.parseInt(nmd.getDefaultValue(
				"NODE.protection.1+1.RecoveryGuardTimer")));
			vgTimer.setSelectedIndex(Integer.parseInt(nmd.getDefaultValue(
				"NODE.protection.1+1.VerifyGuardTimer")));
			dgTimer.setSelectedIndex(Integer.parseInt(nmd.getDefaultValue(
				"NODE.protection.1+1.DetectionGuardTimer")));
		} catch (Exception ex) {
			db.printStackTrace(ex);
		}
	}

	// helper method helpPerformYCableAction - sets up the panel for y-cable
	private void helpPerformYCableAction() {
		setEntNameIndex(PORT_INDEX);
		bidirCB.setEnabled(false);
		bidirCB.setSelected(false);
		try {
			// get default values for revertive
			NodeModelDelegate nmd = chassis.getNodeModelDelegate();
			IRevertiveBehavior rb = RevertiveBehaviorFactory.getIRevertiveBehavior(
				nmd.getDefaultValue("NODE.protection.ycable.Revertive"),
				nmd.getDefaultValue("NODE.protection.ycable.ReversionTime"));
			// adjust default value
			rbPanel.setRevertiveBehavior(rb);
		} catch (Exception ex) {
			db.printStackTrace(ex);
		}
	}

	/**
	 * Method invoked when an action is performed. Used to react to
	 * a change in protection type in the Protection Group attributes
	 * tab and respond by showing or hiding the panels that provide
	 * information for the given type.
	 *
	 * @param evt the action event
	 */
	public void actionPerformed(ActionEvent evt) {
		Object source = evt.getSource();

		// Every action, including programmatic combo box changes, marks the pane dirty.
		setDirty();
		if (source == protTypeCB) {	// Change protType per user.
			if (db.on()) {
				db.println("actionPerformed: protTypeCB");
			}
			// -1 marks an unmatched or null selection. In that case the protection-specific setup
			// below is skipped, and protType keeps -1 until another type is picked.
			protType = -1;
			String str = (String) protTypeCB.getSelectedItem();
			// This matches on display text, so protTypeStrings must stay in the same order as the
			// type constants 0..5.
			for (int j = 0; str != null && j < MAX_PROT_TYPES; j++) {
				if (str.equals(protTypeStrings[j])) {
					protType = j;
					break;
				}
			}
			if (protType >= 0) {
				// adjust bottom panel to display correct card
				bottomPanelLayout.show(bottomPanel,  (protType == OPT_ONE_PLUS_ONE) ?
					OPT_ONE_PLUS_ONE_CARD : NON_OPT_ONE_PLUS_ONE_CARD);
				// 1:N starts with a cap of 5 working cards, and choosing a protect card may raise
				// it. Every other type allows a single working entity.
				if (protType == ONE_FOR_N) {
					maxMainEntities = 5;
					// don't allow change revertive =>> always revertive for 1:n
					rbPanel.setRevertive(true);
					rbPanel.setRevertiveEnabled(false);
				} else {
					maxMainEntities = 1;
					// Optimized 1+1 shows the timers card instead of rbPanel, so its revertive
					// control is left as it is.
					if (protType != OPT_ONE_PLUS_ONE) { // enable radioButton for all except 1+1 opt
						rbPanel.setRevertiveEnabled(true);
					}
				}

				// helper methods for specific protType
				switch (protType) {
					case OPT_ONE_PLUS_ONE:
						helpPerformOptimizedOnePlusOneAction();
						break;

					case ONE_PLUS_ONE:
						helpPerformOnePlusOneAction();
						break;

					case Y_CABLE:
						helpPerformYCableAction();
						break;

					default: // for all 1:N and 1:1 protTypes, clear bi-dir checkbox
						setEntNameIndex(CARD_INDEX);
						bidirCB.setEnabled(false);
						bidirCB.setSelected(false);
				}
				// The combo box is rebuilt after the helpers have set the entity names, so its
				// contents match the new type.
				resetProtectCB();
			}
		} else if (source == protectCB) {
			// Get the protect entity and reset lists.
			if (db.on()) {
				db.println("actionPerformed: protectCB");
			}
			protectEntity = (EntityModel) protectCB.getSelectedItem();
			// For 1:N, the protect card's equipment type decides how many working cards it may
			// cover: 7, 9, or 5 otherwise.
			if (protectEntity != null && (protType == ONE_FOR_N)) {
				switch (((ModuleModel) protectEntity).getEqType()) {
					case eEqType._DS3XM12_LINE_CARD:
						maxMainEntities = 7;
						break;
					case eEqType._RAN_SVC_LINE_CARD:
						maxMainEntities = 9;
						break;
					default:
						maxMainEntities = 5;
						break;
				}
				// Under 1:N, the revertive choice can be edited only for RanSvcModuleModel protect
				// modules.
				rbPanel.setRevertiveEnabled(protectEntity instanceof RanSvcModuleModel);
			}

			// Create auto-generated name from entity selection.
			if (autoSetName) {	// New name shall be equal to the protection unit
				EntityCellRenderer ecr = new EntityCellRenderer();
				String s = "";
				if (protectEntity != null) {
					s = ecr.getString(protectEntity, "slot ");	// NOI18N
					if (s.length() > 32) {
						s = ecr.getTruncatedString(s);
					}
				}
				nameTF.setText(s);
				// setText fires DocumentListener events, and nameChanged clears autoSetName.
				// Setting it back here keeps auto-naming active until the user types.
				autoSetName = true;	// changing the name marks it dirty, so reset this
			}

			// This runs after protectEntity is updated, so the lists reflect the new protect
			// entity. A null entity empties and disables both lists.
			resetListModels();
			rbPanel.updateReversionTimes(protectEntity);
			if (protType == Y_CABLE && (protectEntity instanceof DwdmPortModel)) {
				// check if DE direction compatibility is required -> force bidirCB if it is
				if (((DwdmModuleModel) protectEntity.getModuleModel()).requireDEDirectionCompatible()) {
					bidirCB.setSelected(((DwdmPortModel) protectEntity).isDistExtensionEnabled());
				}
			}
		} else if (source == toMainPB) {
			// Add selected entities to working set.
			if (db.on()) {
				db.println("actionPerformed: toMainPB");
			}
			moveMainEntities(availList, mainList);
			toMainPB.setEnabled(false);
		} else if (source == fromMainPB) {
			// Remove selected entities from working set.
			if (db.on()) {
				db.println("actionPerformed: fromMainPB");
			}
			moveMainEntities(mainList, availList);
			fromMainPB.setEnabled(false);
		} else if (source == bidirCB) {
			// Not used at this time.
		}
	}

	/** Methods of DocumentListener. */
	public void changedUpdate(DocumentEvent e) {
		nameChanged();
	}
	/** Methods of DocumentListener. */
	public void insertUpdate(DocumentEvent e) {
		nameChanged();
	}
	/** Methods of DocumentListener. */
	public void removeUpdate(DocumentEvent e) {
		nameChanged();
	}
	private void nameChanged() {
		autoSetName = false;
		setDirty();
	}

	/** Process list selections that enable addition/removal of items at right places.
	 * @param evt event from list being selected
	 */
	public void valueChanged(ListSelectionEvent evt) {
		// Intermediate events during a drag are ignored; the buttons are updated only once the
		// selection settles.
		if (!evt.getValueIsAdjusting()) {
			if (evt.getSource() == availList) {
				if (db.on()) {
					db.println("valueChanged: availList selection set");
				}
				// Adding is also blocked once the working list is full, in addition to requiring a
				// selection.
				toMainPB.setEnabled(!availList.getSelectionModel().isSelectionEmpty() &&
					mainListModel.getSize() < maxMainEntities);
			} else if (evt.getSource() == mainList) {
				if (db.on()) {
					db.println("valueChanged: mainList selection set");
				}
				fromMainPB.setEnabled(!mainList.getSelectionModel().isSelectionEmpty());
			}
		} else if (db.on()) {
			db.println("valueChanged: value is adjusting");
		}
	}

	// Initialize the protection type combo box
 	private void initProtTypeCB() {
		protTypeCB = new JComboBox();
		// The platform decides which types are offered. Restricted platforms only get 1+1
		// variants, and Splitter is never added.
		if (pci.is600() || pci.is310cl() || pci.is327()) {
			// only explicit 1+1 allowed
			protTypeCB.addItem(protTypeStrings[ONE_PLUS_ONE]);
		} else if (pci.is310ma()) {
			// explicit 1+1 and optimized 1+1 allowed
			protTypeCB.addItem(protTypeStrings[ONE_PLUS_ONE]);
			protTypeCB.addItem(protTypeStrings[OPT_ONE_PLUS_ONE]);
		} else {
			// all other protType options are allowed
			protTypeCB.addItem(protTypeStrings[ONE_FOR_N]);
			protTypeCB.addItem(protTypeStrings[ONE_FOR_ONE]);
			protTypeCB.addItem(protTypeStrings[ONE_PLUS_ONE]);
			if (pci.supportsOnePlusOneOpt()) {
				// includes optimized 1+1 only when supported
				protTypeCB.addItem(protTypeStrings[OPT_ONE_PLUS_ONE]);
			}
			protTypeCB.addItem(protTypeStrings[Y_CABLE]);
		}

		protTypeCB.setAlignmentY(Component.CENTER_ALIGNMENT);
		// With no initial selection, the user's first choice fires an action. The listener is
		// attached afterwards so that building the list fires nothing.
		protTypeCB.setSelectedItem(null);	// ensure comboBox redisplays proper value
		protTypeCB.addActionListener(this);
	}

}
