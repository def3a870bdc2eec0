/*
 * Builds a Swing panel for choosing a circuit endpoint on a node by slot, port, HO number and LO
 * number; subclasses supply the HO and LO widgets and the LO-map logic. setNode stores the node
 * and calls refresh when it differs from the endpoint's node. refresh calls getDropPorts, which
 * groups the parent's availPorts into entityMap by slot string and then by port, then fills the
 * slot combo and restores the earlier slot and port. setEntity calls getDropPoints, which asks
 * Network for free server trail points and builds endpointMap keyed by external HO number, then
 * fills the HO combo and preselects the current or next free HO and LO. setCBList detaches this
 * listener while it swaps a combo's model, and validatePage copies loNum into the endpoint.
 */
package sellatix.cms.ui;

import sellatix.cms.loader.ElementFactoryFinder;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.CircuitType;
import sellatix.cms.model.ICircuitSize;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.ncp.CircuitCreatInfo;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.NetCircuitEnd;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.circuits.CircuitEndCellRenderer;
import sellatix.cms.ui.circuits.SortablePortString;
import sellatix.util.AnnotatedException;
import sellatix.util.ErrorMsg;
import sellatix.util.HoLoComparator;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoLoNum;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.NEMC;
import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Abstract parent class which implements common functionality for selecting
 * dropping points (ie endpoints) in circuit creation. The panel lays out slot
 * and port selectors; concrete subclasses supply the high order and low order
 * selectors.
 */
public abstract class AbstractStEndpointPanel extends JPanel implements ActionListener {

    /**
     * Debug channel for the whole class; most output is gated by db.on(), but the info call in
     * setEntity and the println after a failed putInLoMap are not.
     */
    protected final static SDebug db = new SDebug("StEndpointPanel");

    /**
     * Used as the titled border text, the component name and the prefix of every debug line.
     */
    protected String title;
    /**
     * Supplies the circuit creation info, the availPorts list and the server trail preferences;
     * several methods dereference it without a null check.
     */
    protected StEndpointPane parent;
    // The endpoint this form manipulates
    protected INetCircuitEnd endpoint;
    protected JLabel slotLB;
    protected JLabel portLB;
    protected JComboBox slotCB;
    protected JComboBox portCB;
    /**
     * gbc is shared with addCB and addComponents; each added row advances gbc.gridy, so subclasses
     * continue below the rows already laid out.
     */
    protected GridBagLayout gbl = new GridBagLayout();
    protected GridBagConstraints gbc = new GridBagConstraints();

    // List of high order and low order components
    protected List hoParts = new ArrayList();
    protected List loParts = new ArrayList();
    /**
     * Set by getDropPoints when a free drop point matches the endpoint's current numbers; hoNum
     * holds the external form, matching endpointMap keys.
     */
    protected IHoNum hoNum;
    protected ILoNum loNum;
    /**
     * Slot key as produced by getSlotString, and the port key within that slot's map in entityMap.
     */
    protected String slot;
    protected SortablePortString port;
    protected INodeModel node;
    protected SortedMap entityMap;   // map of slots, each contains port maps of entity models
    protected SortedMap portMap;     // current map of ports, contains entity models
    protected SortedMap endpointMap; // map of avail HO numbers, contains end points or lo maps

    public AbstractStEndpointPanel(String title, StEndpointPane parent) {

        this.title = title;
        this.parent = parent;
        setName(title);
        if (db.on()) db.println(title + "<init>");

        // With a null title the panel gets no border, but setName and the debug prefixes still
        // receive null.
        if (title != null) {
            setBorder(BorderFactory.createTitledBorder(title));
        }

        // Setup the layout
        gbl.setConstraints(this, gbc);
        setLayout(gbl);
        // BOTH fill with one-pixel insets; gridwidth REMAINDER below makes every row panel span
        // the full width.
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(1, 1, 1, 1);

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight = 1;

        // Add slot
        slotLB = new JLabel("Slot:", SwingConstants.RIGHT);
        // The slot row goes at gridy 0; addCB leaves gridy at 1, so the port row lands at 1 and
        // gridy is 2 when addComponents runs.
        slotCB = addCB(slotLB, "slotCB", gbc);

        // Add port
        portLB = new JLabel("Port:", SwingConstants.RIGHT);
        portCB = addCB(portLB, "portCB", gbc);

        // Allow subclasses opportunity to add components
        addComponents(gbc);

        // reset runs inside the superclass constructor and calls getHoCB and getLoParts, so
        // subclass overrides must work before the subclass's own field initializers have run.
        reset();
    }

    /**
     * Receives gbc with gridy already pointing at the first free row.
     */
    protected abstract void addComponents(GridBagConstraints gbc);

    /**
     * Lazily seeds hoParts with the HO combo on first use, so the list is never empty when
     * resetComponents or refresh clear it.
     */
    protected List getHoParts() {
        if (hoParts.size() == 0) hoParts.add(getHoCB());
        return hoParts;
    }

    /**
     * Every element must be a JComponent; anything else raises ClassCastException from the cast.
     */
    protected static void setComponentsVisible(List list, boolean f) {
        for (Iterator i = list.iterator(); i.hasNext();) {
            JComponent c = (JComponent) i.next();
            c.setVisible(f);
        }
    }

    protected abstract JComboBox getHoCB();

    protected abstract List getLoParts();

    // Called with a non-null lo num
    protected abstract void setLoComponents(ILoNum loNum);

    /**
     * The LO-map hooks: getDropPoints creates a map per HO number and fills it through putInLoMap,
     * while getNextAvailableLo queries it with inLoMap and getFirstLoFromLoMap.
     */
    protected abstract SortedMap createNewLoMap();

    protected abstract void putInLoMap(SortedMap valueMap, INetCircuitEnd endpoint);

    protected abstract boolean inLoMap(SortedMap valueMap, ILoNum loNum);

    protected abstract ILoNum getFirstLoFromLoMap(SortedMap valueMap, int circuitSize);

    protected void reset() {

        if (db.on()) db.println(title + " reset");
        // A fresh NetCircuitEnd drops the old node, entity and numbers together, so the next
        // setNode always sees a changed node and refreshes.
        endpoint = new NetCircuitEnd();
        slot = null;
        port = null;
        hoNum = null;
        resetLoNum();
        resetComponents();
    }

    /**
     * Protected hook called from both reset and setEntity, so an override clears extra LO state on
     * either path.
     */
    protected void resetLoNum() {
        loNum = null;
    }

    protected void resetComponents() {
        // Passing null keeps each combo's old model but disables it and clears its selection.
        setCBList(slotCB, null);
        setCBList(portCB, null);
        setCBList(getHoParts(), null);
        setCBList(getLoParts(), null);
    }

    protected JComboBox addCB(JLabel label, String name, GridBagConstraints gbc) {

        JComboBox cb = new JComboBox();
        // Fixed sizes: labels 50x20 and each row panel 300x22.
        label.setPreferredSize(new Dimension(50, 20));
        cb.setName(name);
        cb.addActionListener(this);
        JPanel panel = new JPanel(new BorderLayout(0, 0));
        panel.setPreferredSize(new Dimension(300, 22));
        // Label and combo sit in the inner BorderLayout panel; only the final gbc values matter,
        // so the row panel is added at gridx 1 with width REMAINDER.
        gbc.gridwidth = 1;
        gbc.gridx = 0;
        panel.add(label, BorderLayout.WEST);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridx = 1;
        panel.add(cb, BorderLayout.CENTER);
        add(panel, gbc);
        gbc.gridy++;
        return cb;
    }

    /**
     * Sets the node of the endpoint and refreshes the panel if it changed.
     */
    void setNode(INodeModel node) {
        // The field is always updated, but refresh runs only when the endpoint's node is a
        // different object (reference comparison).
        this.node = node;
        if (endpoint.getNodeModel() != node) {
            endpoint.setNodeModel(node);
            refresh();
        }
    }

    private String getSlotString(IEntityModel entity) {
        IModuleModel module = entity.getModuleModel();
        // The slot text is the string the node's element factory renderer produces for the
        // entity's module, so all ports of one module share a slot key.
        return ElementFactoryFinder.getElementFactory(node).createEntityCellRenderer(module)
                .getString(module, null);
    }

    protected String getStatusText() {
        return CircuitEndCellRenderer.asSlashSeparatedString(endpoint);
    }

    public void refresh() {

        if (db.on()) db.println(title + " refresh");
        debugEndpoint(title + " refresh: ");
        // localRefresh sees the circuit type and size before slots are rebuilt.
        ICircuitType circuitType = CircuitType.getCircuitType(parent.getCircuitInfo().type());
        localRefresh(circuitType, parent.getCircuitInfo().size());
        if (endpoint.getNodeModel() != null) {
            // Rebuilds entityMap and resets slot and port to the current entity, or to its
            // successor, if either is available.
            getDropPorts();
            // TreeSet gives the slot combo a sorted, duplicate-free list.
            TreeSet slotList = new TreeSet(entityMap.keySet());
            setCBList(slotCB, slotList);
            // With exactly one slot available and none matched, that slot is picked automatically.
            if (slot == null && entityMap.keySet().size() == 1) {
                slot = (String) entityMap.keySet().iterator().next();
            }
            if (slot != null) {
                // The slot is selected before the port, so the slot combo's action event goes out
                // before the port is set.
                slotCB.setSelectedItem(slot);
                if (port != null) {
                    portCB.setSelectedItem(port); // set and trigger actions
                }
            } else {
                setCBList(portCB, null);
                setCBList(getHoParts(), null);
                setCBList(getLoParts(), null);
            }
        } else {
            // Without a node every selector is emptied and disabled.
            setCBList(slotCB, null);
            setCBList(portCB, null);
            setCBList(getHoParts(), null);
            setCBList(getLoParts(), null);
        }
    }

    /**
     * Verify that the data model is completely specified for this entry
     * requirement.
     */
    public void validatePage() throws Exception {

        debugEndpoint(title + " validatePage: ");
        // Throws with the panel name when any enabled selector lacks a choice.
        if (!fullySelected()) {
            throw new Exception(getName() + " is not fully specified");
        }
        // Only the LO number is written into the endpoint here, and it may be null.
        endpoint.setLoNum(loNum);
        if (db.on()) db.println(title + " validatePage: endpoint OK");
    }

    protected boolean fullySelected() {
        // Disabled combos pass, including the HO combo that setEntity disables after autoselecting
        // a single choice; LO parts are not checked here.
        if (slot == null) {
            return false;
        }
        if (slotCB.isEnabled() && slotCB.getSelectedIndex() < 0) {
            return false;
        }
        if (portCB.isEnabled() && portCB.getSelectedIndex() < 0) {
            return false;
        }
        if (getHoCB().isEnabled() && getHoCB().getSelectedIndex() < 0) {
            return false;
        }
        return true;
    }

    protected void setCBList(List list, Collection objects) {
        // Entries that are not combo boxes are skipped, so the lists may mix labels with combos.
        for (Iterator i = list.iterator(); i.hasNext();) {
            Object next;
            if ((next = i.next()) instanceof JComboBox) {
                setCBList((JComboBox) next, objects);
            }
        }
    }

    protected void setCBList(JComboBox cb, Collection objects) {

        // Detaching this listener keeps setModel from reaching actionPerformed.
        cb.removeActionListener(this);

        // Null keeps the current model; an empty collection installs an empty model.
        if (objects != null) {
            Object[] elements = objects.toArray();
            if (db.on()) {
                db.println(title + " setCBList: " + cb.getName() + " choices: " + objects.toString());
            }
            // DefaultComboBoxModel built from an array preselects its first element, which is why
            // the selection is cleared at the end.
            DefaultComboBoxModel newModel =
                    new DefaultComboBoxModel(elements);
            cb.setModel(newModel);
        }

        // Only a non-empty list re-enables the combo and re-registers this listener; otherwise it
        // stays disabled and unlistened.
        if (objects != null && !objects.isEmpty()) {
            cb.setEnabled(true);
            cb.addActionListener(this);
        } else {
            if (db.on()) {
                db.println(title + " setCBList: disabling " + cb.getName());
            }
            cb.setEnabled(false);
        }
        // For a non-empty list the listener is already back, so this clearing reaches
        // actionPerformed with no item selected.
        cb.setSelectedItem(null);
    }

    protected IEntityModel getEntityModel() {

        IEntityModel entity = null;
        try {
            // ObjNotFound is swallowed and null returned; callers must cope with a null entity.
            entity = endpoint.getEntityModel();
        } catch (ObjNotFound e) {
            if (db.on()) {
                db.println("Can't find the entity model");
            }
        }
        return entity;
    }

    protected abstract void localRefresh(ICircuitType circuitType, int size);

    /**
     * React to action in dropping point subcomponents.
     */
    public void actionPerformed(ActionEvent e) {
    }

    /**
     * Builds entityMap from the parent's available ports and selects the slot
     * and port of the current endpoint entity, or of the next entity of the
     * same equipment type if the current one is not available.
     */
    private void getDropPorts() {

        boolean isEthergroup = slot == "Ethergroup";
        slot = null;
        port = null;
        IEntityModel entity = getEntityModel();
        // -1 stands in for the equipment type when no entity is set.
        int entityEqType = entity != null ? entity.getEqType() : -1;
        IEntityModel nextEntity = null;

        // Get map of slots from list of dropping points
        List list = parent.availPorts;
        // Rebuilt from scratch on every refresh.
        entityMap = new TreeMap();

        // create a map of maps out of the items organized by slot, then port
        for (Iterator i = list.iterator(); i.hasNext();) {
            IEntityModel entity2 = (IEntityModel) i.next();
            if (entity2 == null) {
                if (db.on()) {
                    db.println(title + " getDropPorts: null entity returned from getAvailDropPorts");
                }
                continue;
            }
            SortablePortString port2;
            // Entries with generic class 7 are keyed by their own SortablePortString; class 6
            // entries get an empty SortablePortString; any other class is logged and skipped.
            if (entity2.getGenericClass() == 7) {
                entity2.getModuleModel();
                port2 = new SortablePortString(entity2);
            } else {
                if (entity2.getGenericClass() != 6) {
                    if (db.on()) {
                        db.println(title + " getDropPorts: unexpected entity: " + entity2);
                    }
                    continue;
                }
                IModuleModel module2 = (IModuleModel) entity2;
                port2 = new SortablePortString();
            }

            String slot2 = getSlotString(entity2);

            // Select the slot and port of the current entity;
            // otherwise remember the next entity in case it is not found
            if (entity2.equals(entity)) {
                slot = slot2;
                if (entity2.getGenericClass() == 7) {
                    port = new SortablePortString(entity2);
                }
            } else if (nextEntity == null && entity2 != null
                    && entity2.getEqType() == entityEqType && entity2.getIndex() == (entity.getIndex() + 1)) {
                nextEntity = entity2;
            }

            SortedMap ports = (SortedMap) entityMap.get(slot2);

            if (ports == null) {
                ports = new TreeMap();
                entityMap.put(slot2, ports);
            }

            // A duplicate slot and port replaces the earlier entity; the last one wins and is only
            // logged.
            Object ret = ports.put(port2, entity2);
            if (ret != null && db.on()) {
                db.println(title + " getDropPorts: multiple entities with slot = " + slot2 + ", port = " + port2);
            }
        }

        // If the entity was not found and nextEntity was found, use nextEntity
        if (slot == null && nextEntity != null) {
            slot = getSlotString(nextEntity);
            if (nextEntity.getGenericClass() == 7) {
                port = new SortablePortString(nextEntity);
            }
        }
    }

    protected void setEntity(IEntityModel entity) throws AnnotatedException {

        db.info(title + " setEntity: slot = " + slot + ", port = " + port);

        // If changing entity, clear the HO and LO numbers of the endpoint
        if (!entity.equals(getEntityModel())) {
            endpoint.setEntityIndex(entity.getEntityIndex());
            endpoint.setHoNum(null);
            endpoint.setLoNum(null);
        }
        hoNum = null;
        resetLoNum();

        // Find potential dropping points on new entity
        getDropPoints();

        // No free drop points disables the HO combo and shows an error; LO parts keep their
        // earlier state.
        if (endpointMap.size() == 0) {
            setCBList(getHoCB(), null);
            ErrorMsg.displayError(this, NEMC.EID_NO_ENDPOINTS_AVAILABLE);
            return;
        }

        setCBList(getHoCB(), endpointMap.keySet());

        // A single choice is selected and then disabled, which lets fullySelected pass it.
        if (endpointMap.size() == 1) { // Autoselect the only choice
            getHoCB().setSelectedItem(endpointMap.firstKey());
            getHoCB().setEnabled(false);
        } else if (hoNum != null) { // hoNum of the endpoint is available
            getHoCB().setSelectedItem(hoNum);
        } else if (endpoint.getHoNum() != null) { // Otherwise select the next available hoNum
            if (db.on()) db.println(title + " setEntity: auto-incrementing hoNum");
            if (parent != null && getCircuitInfo() != null) {
                setNextAvailableHo(entity);
            }
        }

        // hoNum is non-null only if getDropPoints matched it or a selection handler set it
        // meanwhile.
        if (hoNum == null) { // If hoNum not valid, won't be able to set loNum
            setCBList(loParts, null);
        } else if (loNum != null) { // loNum of the endpoint is available
            setLoComponents(loNum);
        } else if (endpoint.getLoNum() != null && endpoint.getLoNum().getCircuitSize() == getCircuitInfoSize()) {
            ILoNum freeLoNum =
                    getNextAvailableLo(endpoint.getHoLoNum(), entity);
            if (db.on()) {
                db.println(title + " setEntity: auto-incrementing loNum " + "from " +
                        endpoint.getHoLoNum().prettyString("-") + " to " +
                        freeLoNum.prettyString());
            }
            setLoComponents(freeLoNum);
        }
    }

    protected void clearEntity(final AnnotatedException e, final boolean clearSlot) {

        // Clear the selection later on the event dispatch thread
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // Does nothing unless a port is selected, or a slot is selected and clearSlot is
                // true.
                if (port != null || (clearSlot && slot != null)) {
                    if (clearSlot) {
                        slot = null;
                        if (db.on()) db.println(title + " Runnable: clearing slotCB");
                        slotCB.setSelectedItem(null);
                        if (db.on()) db.println(title + " Runnable: emptying portCB");
                        setCBList(portCB, null);
                    }
                    port = null;
                    if (db.on()) db.println(title + " Runnable: clearing portCB");
                    portCB.setSelectedItem(null);
                    SDebug.printStackTrace(e);
                    // The error is shown only after the selectors are cleared.
                    ErrorMsg.displayError(AbstractStEndpointPanel.this, NEMC.EID_ENDPOINT_SELECTION_ERROR);

                    AbstractStEndpointPanel.this.repaint();
                }
            }
        });
    }

    /**
     * Fills endpointMap with the available drop points of the endpoint's
     * entity, keyed by external HO number.
     */
    protected void getDropPoints() throws AnnotatedException {

        // Obtain available drop points
        List availDropPoints;
        try {
            // Any failure is rethrown as AnnotatedException naming the node.
            availDropPoints = Network.instance().getAvailServerTrailPoints(
                    endpoint.getNodeModel(),
                    endpoint.getEntityModel(),
                    parent.getServerTrailPrefs());
        } catch (Exception e) {
            throw new AnnotatedException(
                    "Failure getting list of available drop points from " +
                    endpoint.getNodeModel().getName(), e);
        }

        // A new map is installed even when the query returns null, so callers see an empty map.
        endpointMap = new TreeMap();
        if (isNull(availDropPoints, "availDropPoints")) {
            return;
        }

        for (Iterator i = availDropPoints.iterator(); i.hasNext();) {

            INetCircuitEnd end = (INetCircuitEnd) i.next();
            if (end == null) {
                if (db.on()) {
                    db.println(title + " getDropPoints: null entity returned from getAvailDropPorts");
                }
                continue;
            }

            // Convert endpoint high order # to using external offset if necessary
            IEntityModel entity;
            try {
                // A missing entity becomes null before external HO conversion.
                entity = end.getEntityModel();
            } catch (ObjNotFound e) {
                entity = null;
            }

            IHoNum hoNum2 = CircuitEndCellRenderer.convertToExternalHoNumber(entity, end.getHoNum());

            // While processing drop points, find hoNum and loNum
            // if some free point uses them
            if (HoLoComparator.instance().isEqual(end.getHoNum(), endpoint.getHoNum())) {
                if (hoNum == null) {
                    hoNum = hoNum2;
                }

                if (HoLoComparator.instance().isEqual(end.getLoNum(), endpoint.getLoNum())
                        && end.getLoNum() != null) {
                    loNum = end.getLoNum();
                }
            }

            // Drop points without an LO are stored directly under their HO key.
            if (end.getLoNum() == null) {
                endpointMap.put(hoNum2, end);
                continue;
            }

            // Endpoints with a low order number are grouped per HO in a lo map
            SortedMap loMap = (SortedMap) endpointMap.get(hoNum2);
            if (loMap == null) {
                loMap = createNewLoMap();
                endpointMap.put(hoNum2, loMap);
            }

            try {
                putInLoMap(loMap, end);
            } catch (Exception e) {
                db.println(e.getMessage());
            }
        }
    }

    /**
     * If current selection valid return it; otherwise select and return first available.
     */
    protected Object getValidSelectedItem(JComboBox cb, Object obj) {
        // The model must be a DefaultComboBoxModel with at least one element; setCBList installs
        // such a model.
        DefaultComboBoxModel model = (DefaultComboBoxModel) cb.getModel();
        if (model.getIndexOf(obj) < 0) {
            cb.setSelectedIndex(0);
            return model.getElementAt(0);
        } else {
            return obj;
        }
    }

    private void setNextAvailableHo(IEntityModel entity) {

        ICircuitType circuitType = CircuitType.getCircuitType(getCircuitInfoType());
        int framingType = endpoint.getNodeModel().getFramingType();
        ICircuitSize circuitSize = CircuitSize.getCircuitSize(
                circuitType.isLoCircuitType() ? (CircuitSize.getLoTunnelSize(framingType).getEnum()) : getCircuitInfoSize());
        int hoPathWidth = circuitSize.getFramingTypeHoPathWidth(framingType);
        // The endpoint's internal HO number is converted to external numbering before stepping,
        // since the keys of endpointMap are external numbers.
        IHoNum nextHoNum = getNextAvailableHo(
                CircuitEndCellRenderer.convertToExternalHoNumber(entity, endpoint.getHoNum()), hoPathWidth);
        // The result is always a key of endpointMap, so the selection always hits a listed item.
        getHoCB().setSelectedItem(nextHoNum);
    }

    private IHoNum getNextAvailableHo(IHoNum startHoNum, int pathWidth) {

        IHoNum hoNum2 = startHoNum;
        // Steps by pathWidth until a key is found, e.g. start 4 and width 3 tries 7, then 10; the
        // loop ends only on a hit or when addOffset throws.
        while (true) {
            try {
                hoNum2 = HoLoFactory.addOffset(hoNum2, pathWidth);
            } catch (ArithmeticException ae) {
                // Overflow wraps to the lowest available HO.
                return (IHoNum) endpointMap.firstKey();
            }
            if (endpointMap.keySet().contains(hoNum2)) {
                return hoNum2;
            }
        }
    }

    private ILoNum getNextAvailableLo(IHoLoNum startHoLoNum, IEntityModel entity) {

        IHoNum hoNum = startHoLoNum.getHoNum();
        ILoNum startLoNum = startHoLoNum.getLoNum();
        SortedMap valueMap = (SortedMap) endpointMap.get(hoNum);
        IHoLoNum hoLoNum = startHoLoNum;
        // Tries at most nine successors, i from 1 through 9.
        for (int i = 1; i < 10; ++i) {

            // Get next or wrap bound
            try {
                hoLoNum = getNextHoLoNum(hoLoNum, entity);
            } catch (ArithmeticException ae) {
                break;
            }

            // If HO has wrapped or advanced to higher, give up
            if (hoLoNum.getHoNum().equals(hoNum) == false) {
                break;
            }

            if (inLoMap(valueMap, hoLoNum.getLoNum())) {
                return hoLoNum.getLoNum();
            }
        }

        // With no free successor, falls back to the first LO in the map that fits the starting
        // LO's circuit size.
        return getFirstLoFromLoMap(valueMap, startLoNum.getCircuitSize());
    }

    /**
     * Returns the HO/LO number following the given one; override to change
     * the increment.
     */
    protected IHoLoNum getNextHoLoNum(IHoLoNum lastHoLoNum, IEntityModel entityModel) {
        // A copy is made first and the offset applied to it, so the caller's value serves as the
        // starting point of the step.
        IHoLoNum hoLoNum = HoLoFactory.createHoLoNum(lastHoLoNum);
        int portWidth = 1;
        hoLoNum = HoLoFactory.addOffset(hoLoNum, portWidth);
        return hoLoNum;
    }

    protected CircuitCreatInfo getCircuitInfo() {
        return parent.getCircuitInfo();
    }

    protected int getCircuitInfoSize() {
        return getCircuitInfo().size();
    }

    protected int getCircuitInfoType() {
        return getCircuitInfo().type();
    }

    protected boolean isNull(Object obj, String label) {
        // Null is only logged; the caller decides what to skip.
        if (obj == null) {
            if (db.on()) {
                db.println(title + " " + label + " is null");
            }
            return true;
        }
        return false;
    }

    // Output selected values of the endpoint
    protected void debugEndpoint(String label) {

        // Prints the node, entity, slot, port and the endpoint's HO number; the LO number is not
        // shown.
        if (db.on()) {
            db.println(label + "endpoint.node = " + endpoint.getNodeModel());
            db.println(label + "endpoint.entity = " + getEntityModel());
            db.println(label + "slot = " + slot);
            db.println(label + "port = " + port);
            db.println(label + "endpoint.hoNum = " + endpoint.getHoNum());
        }
    }
}
