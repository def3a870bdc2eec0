/*
 * Builds the General tab of the circuit filter dialog. The left column holds editors for name,
 * direction, optical direction and wavelength, status, service state, protection, shelf, slot and
 * port; the right column holds a circuit type choice and a checkable list of circuit sizes. The
 * constructor builds both columns, then load copies the shared CircuitFilterCriteria into the
 * editors, and store copies the editor values back as ints, int arrays or null. Each attribute
 * choice list starts with an "Any" entry valued -1, which is also the value for an unset
 * criterion. Changing the type limits the sizes offered to those the type supports, and onValidate
 * parses the shelf, slot and port text and reports the first failure.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.CircuitType;
import sellatix.cms.model.Feature;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.ICircuitSize;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NetServiceState;
import sellatix.cms.model.circuits.CircuitFilterCriteria;
import sellatix.cms.model.circuits.CircuitFilterCriteriaPreferences;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.CircuitOptDir;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.NetworkDefaults;
import sellatix.cms.ui.Wavelength;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.EID;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.gui.AbstractPropertyDialogSheet;
import sellatix.util.gui.CheckableList;
import sellatix.util.gui.IntegerPropertyEditor;
import sellatix.util.gui.StringChoicePropertyEditor;
import sellatix.util.gui.StringPropertyEditor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.StringTokenizer;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * 
 * Property sheet for the general circuit filter pane.
 */
public class CircuitFilterGeneralPane extends AbstractCircuitFilterPane {

	/**
	 * Circuit name.
	 */
	private StringPropertyEditor nameBox;

        /**
         * Slot number.
         */
        private IntegerPropertyEditor slotBox;


        /**
         * Shelf number.
         */
        private IntegerPropertyEditor shelfBox;

        /**
         * Port range.
         */
        private StringPropertyEditor portBox;

        /**
         * Circuit type.
         */
        private StringChoicePropertyEditor typeBox;
        
        /**
         * Circuit direction.
         */
        private StringChoicePropertyEditor directionBox;
        
        /**
         * Optical circuit direction.
         */
        private StringChoicePropertyEditor optDirBox;

        /**
         * Optical channel number.
         */
        private StringChoicePropertyEditor optChNumBox;

        /**
         * Circuit status.
         */
        private StringChoicePropertyEditor statusBox;

        /**
         * Service state.
         */
        private StringChoicePropertyEditor serviceStateBox;

        /**
         * Protection type.
         */
        private StringChoicePropertyEditor protectionTypeBox;

	/**
	 * Circuit size.
	 */
	private CheckableList sizeList;

	/**
	 * Preferred width for property panel labels.
	 */
	private static final int LABEL_PREFERRED_WIDTH = 85;

	/**
	 * Preferred width for property panel editors.
	 */
	private static final int EDITOR_PREFERRED_WIDTH = 178;

	public CircuitFilterGeneralPane(String title,
							   CircuitsPane parent, 
							   AbstractPropertyDialogSheet sheet, CircuitFilterCriteria filterCriteria) {
		super(title, sheet, filterCriteria, LABEL_PREFERRED_WIDTH, EDITOR_PREFERRED_WIDTH);
		this.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
                this.setLayout(new GridLayout(0,2,5,5));
                // Both panes must be built before load, because load writes straight into the
                // editors they create and store.
                add(createLeftPane());
                add(createRightPane());
		load();
                // In a module scope the slot box is emptied and disabled after load, so any slot
                // restored from the criteria is discarded and getSlotNumber returns -1.
                if (parent.getCurrentCircuitScope() instanceof IModuleModel) {
                        this.slotBox.setValue("");
                        this.slotBox.setEnabled(false);
                }
		// Called only once every editor holds its loaded value.
		notifyAllPropertyEditors(this);
	}

	public JPanel createLeftPane() {
		JPanel leftPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
		leftPane.setPreferredSize(new Dimension(320,320));
		leftPane.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED), null, TitledBorder.LEFT, TitledBorder.TOP));
		// Each editor is assigned to its field inside the add call; load, store, restoreDefaults
		// and dispose reach the editors only through these fields.
		leftPane.add(nameBox = new StringPropertyEditor("Name:"));
		regularizePropertyEditor(nameBox);
                
                leftPane.add(directionBox = new StringChoicePropertyEditor("Direction:", getAllDirectionsList()));
                regularizePropertyEditor(directionBox);

                leftPane.add(optDirBox = new StringChoicePropertyEditor("OCHNC Dir:", getAllOptDirectionsList()));
                regularizePropertyEditor(optDirBox);
                
                leftPane.add(optChNumBox = new StringChoicePropertyEditor("OCHNC Wlen:", getAllOptChannelsList()));
                regularizePropertyEditor(optChNumBox);
                
                leftPane.add(statusBox = new StringChoicePropertyEditor("Status:", getAllStatusesList()));
                regularizePropertyEditor(statusBox);

                leftPane.add(serviceStateBox = new StringChoicePropertyEditor("State:", getAllServiceStatesList()));
                regularizePropertyEditor(serviceStateBox);

                leftPane.add(protectionTypeBox = new StringChoicePropertyEditor("Protection:", getAllProtectionTypesList()));
                regularizePropertyEditor(protectionTypeBox);
		
                leftPane.add(shelfBox = new IntegerPropertyEditor("Shelf: "));
		regularizePropertyEditor(shelfBox);
                // The shelf is offered only when some network element is multishelf; the box is
                // emptied before it is hidden so it reads as -1, though load runs later and can
                // still write a stored positive shelf into it.
                if (!anyMSNe()) {
                    this.shelfBox.setValue("");
                    shelfBox.setEnabled(false);
                    shelfBox.setVisible(false);
                }

		leftPane.add(slotBox = new IntegerPropertyEditor("Slot: "));
		regularizePropertyEditor(slotBox);

		leftPane.add(portBox = new StringPropertyEditor("Port: "));
		regularizePropertyEditor(portBox);

		return leftPane;
	}

	public JPanel createRightPane() {
		JPanel rightPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
		rightPane.setPreferredSize(new Dimension(320,320));
		rightPane.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED), null, TitledBorder.LEFT, TitledBorder.TOP));
		rightPane.add(typeBox = new StringChoicePropertyEditor("Type:", getAllTypesList()));
		regularizePropertyEditor(typeBox);
		// This registration lets propertyChange rebuild the size list when the type changes;
		// dispose removes it again.
		typeBox.addPropertyChangeListener(this);
		JPanel sizePane = new JPanel(new BorderLayout());
		JPanel sizeLabelPane = new JPanel(new BorderLayout());
		JLabel sizeLabel = new JLabel("Size:");
		regularizePropertyEditor(sizePane, sizeLabel, 211);
		sizeLabelPane.add(sizeLabel, BorderLayout.NORTH);
		sizePane.add(sizeLabelPane, BorderLayout.WEST);

		sizeList = new CheckableList();
		// The list starts with every known size checked, which store writes as null, meaning no
		// size restriction.
		sizeList.setData(getAllCircuitSizes());
		sizeList.selectAll();
		regularizeCheckableList(sizeList, 9);
		sizePane.add(new JScrollPane(sizeList), BorderLayout.CENTER);
		rightPane.add(sizePane);
		return rightPane;
	}

	/**
	 * Restores all default settings for this property sheet.
	 */
	public void restoreDefaults() {
            // Each choice box is reset to -1, the value of the "Any" entry at the head of its
            // list, and the text boxes are emptied so their getters give -1 or null.
            nameBox.setValue("");
            directionBox.setValue(new Integer(-1));
            optDirBox.setValue(new Integer(-1));
            optChNumBox.setValue(new Integer(-1));
            statusBox.setValue(new Integer(-1));
            serviceStateBox.setValue(new Integer(-1));
            protectionTypeBox.setValue(new Integer(-1));

            shelfBox.setValue("");
            slotBox.setValue("");
            portBox.setValue("");
            typeBox.setValue(new Integer(-1));
            // populateSizes clears the selection, so selectAll must come after it to leave every
            // size checked.
            populateSizes();
            sizeList.selectAll();
            super.restoreDefaults();     
        }

	/**
	 * Restores most current settings from repository for this property sheet.
	 */
	public void load() {
            // Integer criteria are boxed for the choice editors, where -1 stands for the Any
            // entry.
            nameBox.setValue(filterCriteria.getName());
            directionBox.setValue(new Integer(filterCriteria.getDirection()));
            optDirBox.setValue(new Integer(filterCriteria.getOptDir()));
            optChNumBox.setValue(new Integer(filterCriteria.getOptChannel()));
            statusBox.setValue(new Integer(filterCriteria.getStatus()));
            serviceStateBox.setValue(new Integer(filterCriteria.getServiceState()));
            protectionTypeBox.setValue(new Integer(filterCriteria.getProtectionType()));

            // The type is set before populateSizes so the size list is limited to the loaded type
            // before the stored size selection is applied.
            typeBox.setValue(new Integer(filterCriteria.getType()));
            setShelfNumber(filterCriteria.getShelf());
            setSlotNumber(filterCriteria.getSlot());
            setPortNumber(filterCriteria.getPort());
            populateSizes();
            int[] selectedSizes = filterCriteria.getSize();
            // A null size array means no size restriction and checks every size, the inverse of
            // what store writes when all sizes are checked.
            if (selectedSizes!= null) {
                setSelectedSizes(selectedSizes);
            }
            else
                sizeList.selectAll();
	}

	/**
	 * Stores current settings to repository.
	 */
	public void store() {
            filterCriteria.setName((String) nameBox.getValue());
            // Each attribute choice yields an Attribute whose int value is stored, so Any stores
            // -1; the type box yields a CircuitTypeDisplayer and stores its type enum instead.
            filterCriteria.setDirection(((Attribute) directionBox.getValue()).getIntValue());
            filterCriteria.setOptDir(((Attribute) optDirBox.getValue()).getIntValue());
            filterCriteria.setOptChannel(((Attribute) optChNumBox.getValue()).getIntValue());
            filterCriteria.setStatus(((Attribute) statusBox.getValue()).getIntValue());
            filterCriteria.setServiceState(((Attribute) serviceStateBox.getValue()).getIntValue());
            filterCriteria.setProtectionType(((Attribute) protectionTypeBox.getValue()).getIntValue());            
            filterCriteria.setType(((CircuitTypeDisplayer) typeBox.getValue()).getCircuitTypeEnum());
            // These getters parse the text and throw NumberFormatException on non-numeric input,
            // the same parsing onValidate uses to catch bad entries.
            filterCriteria.setShelf(getShelfNumber());
            filterCriteria.setSlot(getSlotNumber());
            filterCriteria.setPort(getPortNumber());
            // When all sizes are checked, null is stored instead of the full array; for example 5
            // of 5 checked stores null, while 4 of 5 stores those four enums.
            if (getSelectedSizes().length < sizeList.getModel().getSize())
                filterCriteria.setSize(getSelectedSizes());
            else
                filterCriteria.setSize(null);
		
	}

	/**
	 * Event notification that an editor in this property sheet has
	 * changed. The changed event originates from the specialized
	 * <code>PropertyEditor</code> (editor box).
	 *
	 * @param	evt		Event object.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
            super.propertyChange(evt);
            // If this event originated from the type editor, adjust the
            // circuit sizes accordingly.
            if (evt.getSource() == typeBox) {
                // populateSizes unselects every size first, so a type change discards the previous
                // size choice.
                populateSizes();
            }
	}

	/**
	 * Disposes this property sheet. Called when this property sheet is
	 * removed and discarded.
	 */
	public void dispose() {
            // The listener is removed while typeBox is still set; once the fields are nulled,
            // load, store or restoreDefaults would throw a NullPointerException, so nothing may
            // use the pane after dispose.
            typeBox.removePropertyChangeListener(this);
            nameBox = null;
            shelfBox = null;
            slotBox = null;
            portBox = null;
            typeBox = null;
            directionBox = null;
            optDirBox = null;
            optChNumBox = null;
            statusBox = null;
            serviceStateBox = null;
            protectionTypeBox = null;

            sizeList = null;
            removeAll();
	}

        public String getShelfString() {
            return (String) shelfBox.getValue();
        }

        /**
         * An empty box maps to -1, "any shelf". Non-numeric text throws NumberFormatException,
         * which onValidate reports with the slot number error.
         */
        public int getShelfNumber() {
            int sn;
            String s = getShelfString();
            if (s!= null && s.length() > 0)
                sn = Integer.parseInt(s);
            else
                sn = -1;
            return sn;
        }

        protected void setShelfNumber(int sn) {
            // Only positive shelves are shown; -1 for unset, or 0, leaves the box as it is.
            if (sn > 0)
                shelfBox.setValue(new Integer(sn).toString());
        }

        public String getSlotString() {
            return (String) slotBox.getValue();
        }

        public int getSlotNumber() {
            int sn;
            String s = getSlotString();
            // Same parsing as getShelfNumber: null or empty text gives -1.
            if (s!= null && s.length() > 0)
                sn = Integer.parseInt(s);
            else
                sn = -1;
            return sn;
        }

        protected void setSlotNumber(int sn) {
            // Only positive slots are shown; -1 for unset, or 0, leaves the box as it is.
            if (sn > 0)
                slotBox.setValue(new Integer(sn).toString());
        }

        public String getPortString() {
            // Outer blanks are trimmed, so " 3-7 " parses like "3-7".
            return ((String) portBox.getValue()).trim();
        }

        public int[] getPortNumber() {
            List pl = new ArrayList();
            // Text is split on '-'; StringTokenizer skips empty tokens, so "3-7" and "3--7" both
            // give 3 and 7, while "3 - 7" fails because its tokens keep the inner blanks.
            for (StringTokenizer st = new StringTokenizer(getPortString(), "-"); st.hasMoreTokens(); ) {
                String s = st.nextToken();
                // Throws NumberFormatException for a non-numeric token.
                Integer.parseInt(s); 
                pl.add(s);                
            }
            // Empty text gives null, which store writes as the port criterion.
            if (pl.isEmpty())
                return null;

            // Every token passed the parse check above, so strArr2intArr receives only numeric
            // strings.
            return CircuitFilterCriteriaPreferences.strArr2intArr((String[]) pl.toArray(new String[]{}));
        }

        protected void setPortNumber(int[] pn) {
            // A single negative entry skips the update entirely and leaves the box as it is;
            // otherwise the ports are joined with '-' by PortHelper.
            if (pn != null && pn.length > 0) {
                for (int i = 0; i < pn.length; i++)
                    if (pn[i] < 0)
                        return;
                portBox.setValue(PortHelper.getConcatenatedString(pn, '-'));
            }
        }

	/**
	 * Returns the enums of the selected circuit sizes.
	 *
	 * @return	circuit size enum array.
	 */
	protected int[] getSelectedSizes() {
		List vec = sizeList.getSelectedObjects();
		int[] sel = new int[vec.size()];
                int[] sel1 = new int[vec.size()];
		for (int i = 0; i < vec.size(); i++) {
			// Each checked object is cast to CircuitSize, so the list must hold only CircuitSize
			// items, which getAllCircuitSizes and getCircuitSizesForType supply.
			sel1[i] = ((CircuitSize) vec.get(i)).getEnum();
                }
		return sel1;
	}

	/**
	 * Set the selected circuit sizes on the UI.
	 *
	 * @param        sizes circuit size enum array.
	 */
	protected void setSelectedSizes(int[] sizes) {
		List vec = new ArrayList();
                ICircuitSize cs;
                for (int i=0; i<sizes.length; i++) {
                    // Each enum is resolved to its size object, and the whole set is selected in
                    // one call.
                    cs = CircuitSize.getCircuitSize(sizes[i]);
                    vec.add(cs);
                }
		sizeList.setSelectedObjects(vec);
	}

	/**
	 * Populates the circuit sizes box based on the currently selected type.
	 */
	private void populateSizes() {
		try {
                    CircuitTypeDisplayer ct = (CircuitTypeDisplayer) typeBox.getValue();
                    List l;
                    // A negative type enum, as for the Any entry, offers every size; otherwise
                    // only the sizes the chosen type supports under the network's framing types
                    // are offered.
                    if (((CircuitTypeDisplayer) typeBox.getValue()).getCircuitTypeEnum() < 0)
                        l = getAllCircuitSizes();
                    else
                        l = getCircuitSizesForType(ct.getCircuitType());
                    
                    // Clearing first drops any size that was checked under the previous type.
                    sizeList.unselectAll();
                    sizeList.enableSelectedObjects(l);
                    repaint();
		} catch (Exception ex) {
		}
	}

	/**
	 * Creates a <code>java.util.List</code> of all circuit types.
	 *
	 * @return The circuit type <code>java.util.List</code>
	 */
	protected List getAllTypesList() {
		Network nw = Network.instance();
		List framingType0Elems = nw.getNetElemsWithFramingType(0);
		List framingType1Elems = nw.getNetElemsWithFramingType(1);
                
		List list = new ArrayList();

		// Types for framing types 0 and 1 are offered only when at least one network element uses
		// that framing; list.add(list.size(), x) simply appends.
		if (framingType0Elems.size() > 0) {
			list.addAll(Arrays.asList(FramingType.getFramingType(0).getSupportedCircuitTypes()));
                }
		if (framingType1Elems.size() > 0) {
			ICircuitType[] c = FramingType.getFramingType(1).getSupportedCircuitTypes();
			list.addAll(list.size(), Arrays.asList(c));
		}
		// The three optical types are appended whatever elements the network holds.
		list.add(list.size(), CircuitType.OCHNC_TYPE);
                list.add(list.size(), CircuitType.OCHCC_TYPE);
                list.add(list.size(), CircuitType.OCH_TRAIL_TUNNEL_TYPE);
                
		List c = new ArrayList();
		// An "Any" displayer goes first, so the type list has one more entry than the types
		// gathered above.
		c.add(new CircuitTypeDisplayer("Any"));
		for (int i = 0; i < list.size(); i++)
			c.add(new CircuitTypeDisplayer((CircuitType) list.get(i)));

		return c;
	}

	/**
	 * Creates a <code>java.util.List</code> of all circuit sizes.
	 *
	 * @return The circuit size <code>java.util.List</code>
	 */
	protected List getAllCircuitSizes() {
		FramingType[] supportedFramingTypes = Network.instance().getSupportedFramingTypes();
		ICircuitSize[] knownSizes = CircuitSize.getCircuitSizes(supportedFramingTypes);
		Arrays.sort(knownSizes);
		HashSet list = new HashSet();
		// A HashSet merges the framing-type sizes with those of types 9, 14 and 15, so a size
		// supported by several sources appears once; SIZE_NULL is then dropped so it is never
		// offered.
		list.addAll(Arrays.asList(knownSizes));
                
                list.addAll(getCircuitSizesForType(9));
                list.addAll(getCircuitSizesForType(14));
                list.addAll(getCircuitSizesForType(15));
		list.remove(CircuitSize.SIZE_NULL);
                
		return new ArrayList(list);
	}

	/**
	 * Creates a <code>java.util.List</code> of circuit size for a given
	 * circuit type.
	 *
	 * @return The circuit size <code>java.util.List</code>
	 */
	protected List getCircuitSizesForType(int circuitType) {
		// The int enum is resolved to a type object and handed to the overload below.
		return getCircuitSizesForType(CircuitType.getCircuitType(circuitType));
	}

	/**
	 * Creates a <code>java.util.List</code> of all circuit size for a given
	 * circuit type.
	 *
	 * @return The circuit size <code>java.util.List</code>
	 */
	protected List getCircuitSizesForType(ICircuitType type) {
		FramingType[] supportedFramingTypes = Network.instance().getSupportedFramingTypes();
		// Sizes are limited to the framing types the network supports, and the result is a new
		// ArrayList the caller may change.
		ICircuitSize[] knownSizes = CircuitSize.getCircuitSizes(type.getEnum(), supportedFramingTypes);
		return new ArrayList(Arrays.asList(knownSizes));
	}

        private List getAllDirectionsList() {
            List list = NetworkDefaults.getAttributeMap()
                    .getAttributeList("circuitDirection");
            // The -1 Any entry is the value load and store use for an unset direction.
            list.add(0, new Attribute("Any", -1));
            return list;
        }
        
        private List getAllOptDirectionsList() {
            Attribute[] c = CircuitOptDir.getCircuitOptDirAttrs();
            // Copying into a new ArrayList lets Any be inserted in front without touching the
            // array from CircuitOptDir.
            ArrayList l = new ArrayList();
            l.addAll(Arrays.asList(c));
            l.add(0, new Attribute("Any", -1));
            return l;
        }

        private List getAllOptChannelsList() {
            Attribute[] c = Wavelength.getAllWavelengthAttrs();
            ArrayList l = new ArrayList();
            l.addAll(Arrays.asList(c));
            l.add(0, new Attribute("Any", -1));
            return l;
        }
        
        private ArrayList getAllStatusesList() {
            // The shared circuitState map is cloned so the removals below leave it intact;
            // TreeMap.clone is shallow, so the Attribute objects themselves are shared.
            TreeMap availableStatusTypes = 
                (TreeMap) ((TreeMap) NetworkDefaults.getAttributeMap().get("circuitState")).clone();
            // States not offered as filter choices.
            availableStatusTypes.remove(new Integer(0));
            availableStatusTypes.remove(new Integer(2));
            availableStatusTypes.remove(new Integer(7));
            
            // values() follows ascending key order, so the statuses appear sorted by integer key
            // after Any.
            Object[] statusTypeArray = availableStatusTypes.values().toArray();	
            ArrayList list = new ArrayList();
            list.addAll(Arrays.asList(statusTypeArray));
            list.add(0, new Attribute("Any", -1));
            return list;
        }
        
        private ArrayList getAllServiceStatesList() {
            ArrayList list = new ArrayList();
            list.addAll(Arrays.asList(NetServiceState.getNetCircuitServiceStateAttrs()) );
            list.add(0, new Attribute("Any", -1));
            return list;
        }
        
        private ArrayList getAllProtectionTypesList() {
            TreeMap availableProtectionTypes = 
                (TreeMap) ((TreeMap) NetworkDefaults.getAttributeMap().get("circuitProtectionType")).clone();
            // Protection types not offered as filter choices.
            availableProtectionTypes.remove(new Integer(2));
            availableProtectionTypes.remove(new Integer(9));
            availableProtectionTypes.remove(new Integer(14));
            availableProtectionTypes.remove(new Integer(18));
            
            Object[] protectionTypeArray = availableProtectionTypes.values().toArray();
            // Unlike the status list, protection types are re-sorted by their string key, and a
            // null key compares as equal to any other key.
            Arrays.sort(protectionTypeArray, new Comparator() {
                    public int compare(Object o1, Object o2) {
                        String s1 = ((Attribute) o1).getKey();
                        String s2 = ((Attribute) o2).getKey();

                        if (s1 == null || s2 == null)
                            return 0;
                     
                        return s1.compareTo(s2);
                    }
                });

            ArrayList list = new ArrayList();
            list.addAll(Arrays.asList(protectionTypeArray));
            list.add(0, new Attribute("Any", -1));
            return list;
        }
        
	/**
	 * Returns the help identifier for this pane.
	 *
	 * @return CSHelpID construct.
	 */
	public CSHelpID getHelpID() {
		return NetCSHelpConst.CircuitFilterGeneralPane;
	}

        private boolean anyMSNe() {
            boolean anyMultishelf = false;

            // The loop stops at the first element whose node model provides the multishelf feature
            // and reports itself multishelf; isMultishelf is asked only after the feature check
            // passes.
            for (INetElement neInfo : (Collection<INetElement>) Network.instance().getAllElements()) { 
                INodeModel nodeModel = neInfo.getNodeModel();
                if (Feature.delegateProvides(nodeModel, Feature.MULTISHELF) && 
                    nodeModel.isMultishelf()) {
                    anyMultishelf = true;
                    break;
                }
            }

            return anyMultishelf;
        }
        
          /**
         * Called when this property sheet is "up" for validation.
         */
        public boolean onValidate() {
            // eid is set before each group of parsing, so the catch reports the group that failed;
            // a bad port such as "3-x" shows the port number error.
            EID eid = null;

            try {
                eid = NEMC.EID_INVALID_SLOT_NUMBER;
                getShelfNumber();
                getSlotNumber();
                
                eid = NEMC.EID_INVALID_PORT_NUMBER;
                getPortNumber();
                return true;
            } catch (NumberFormatException ex) {
                ErrorMsg.displayError(this, eid);
            } 
            // A false result short-circuits CircuitFilterPropertySheet.onValidate, so the advanced
            // pane and the base sheet are not validated.
            return false;
        }
}
