package sellatix.cms.ui.circuits;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.loader.ElementFactoryFinder;
import sellatix.cms.model.CircuitType;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.NetCircuitEnd;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.util.AnnotatedException;
import sellatix.util.ComparisonUtil;
import sellatix.util.ErrorMsg;
import sellatix.util.HoLoComparator;
import sellatix.util.IHoNum;
import sellatix.util.NEMC;
import sellatix.util.SDebug;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Panel for selecting the ports for Xm circuit
 */
public class CcdXmPortsSelectionPanel
    extends JPanel implements ActionListener
{
    // ----------------------- Inner classes --------------------------
    /**
     * Port name holder that sorts by entity index.
     */
    protected class SortablePortString
            implements Comparable
    {
        // A sortable, displayable string unique for this port
        int entityIndex;
        String sortablePort;
        String port;
        IEntityModel iem;

        public IEntityModel getEntityModel()
        {
            return iem;
        }

        /**
         * Builds the key for one entity. Only entities of generic class 7 get port strings and a
         * port number, and any other entity keeps an empty sortable string, a null port and port
         * number 0.
         */
        SortablePortString(IEntityModel iem)
        {
            sortablePort = "";

            this.iem = iem;
            entityIndex = iem.getEntityIndex();

            // Only ports (generic class 7) carry port strings and numbers
            if (iem.getGenericClass()
                != 7)
            {
                return;
            }

            sortablePort = CircuitEndCellRenderer.getPortString(iem, false);
            port = CircuitEndCellRenderer.getPortString(iem, true);

            int[] portNum = ((IPortModel)iem).getPortNum();

            // A single-element port number array gives the port number. A null array or one of any
            // other length gives 0, which the slot handler treats like the low ports it skips.
            if (portNum != null
                && portNum.length == 1)
            {
                this.portNum = portNum[0];
            }
            else
            {
                this.portNum = 0;
            }
        }

        /**
         * Placeholder key for a module entry that has no port. It has entity index 0, empty
         * strings and port number 0.
         */
        SortablePortString()
        {
            entityIndex = 0;
            sortablePort = "";
            port = "";
            portNum = 0;
        }

        /**
         * Equality goes by the display string, while ordering goes by entity index alone.
         */
        public boolean
            equals(Object o)
        {
            return
                o instanceof SortablePortString
                && ((SortablePortString)o).port.equals(port);
        }

        public String toSortableString()
        {
            return sortablePort;
        }

        public String toString()
        {
            return port;
        }

        int portNum = 0;

        public int toPortNum()
        {
            return portNum;
        }

        /**
         * Ordering uses only the entity index. A TreeMap keyed by these objects therefore holds
         * one entry per entity index, and a second key with the same index replaces the first
         * entry's value. Comparing against any other type returns 1.
         */
        public int compareTo(Object o)
        {
            if (o instanceof SortablePortString)
            {
                SortablePortString s = (SortablePortString)o;

                // Compare entity indexes, which accounts for shelves.
                return ComparisonUtil.compare(entityIndex, s.entityIndex);
            }

            return 1;
        }

        boolean isEmpty()
        {
            return port == "";
        }
    }

    // --------------------- Member variables ------------------------

    /**
     * Slot mapping for alternate DS3 STS
     */
    protected String[] ds3MappedStsHalves =
    {
        "Circuit Source", "Circuit Dest"
    };

    /**
     * 1. Used to derive the ds3 at one end of the cct.
     * 2. Otherwise it is used just to keep track of vt & ds3 assoc. with
     * vt-mapped sts.
     */
    protected INetCircuitEnd ds3MappedStsEndpoint;

    /**
     * 1. When calling Cm, the VT end of the cct.
     * 2. When just reading from model, the ho that csf resides in.
     */
    protected INetCircuitEnd vtMappedStsEndpoint;

    /**
     * "Slot: "
     */
    protected JLabel slotLB;

    /**
     * "DS3 Mapped STS: "
     */
    protected JLabel ds3StsLB;

    /**
     * List of slots to choose from
     */
    protected JComboBox slotCB;

    /**
     * List of STS's to choose from
     */
    protected JComboBox ds3StsCB;

    /**
     * Not read or written anywhere in this class.
     */
    protected List hoParts = new ArrayList();

    /**
     * Used only as a mechanism for displaying a set of ho's
     */
    protected IHoNum hoNum;

    /**
     * Name of the selected slot
     */
    protected String slot;

    /**
     * First port chosen in slot
     */
    protected SortablePortString port1;

    /**
     * Second port chosen in slot
     */
    protected SortablePortString port2;

    /**
     * Node which circuit endpoints are being chosen from
     */
    protected INodeModel node;

    /**
     * -1 clears the STS combo selection. 0 and 1 are the indexes of "Circuit Source" and "Circuit
     * Dest" in ds3MappedStsHalves, so the items in that array must stay in this order.
     */
    protected static int CIRCUIT_NULL_CHOICE = -1;
    protected static int CIRCUIT_SOURCE = 0;
    protected static int CIRCUIT_DEST = 1;
    /**
     * Holds the chosen combo index. getXmCircuitEnds orders the endpoint pair from it.
     */
    protected int ds3Sts = CIRCUIT_SOURCE;

    /**
     * TreeMap<String, TreeMap<SortablePortString, IEntityModel>>
     *
     * Maps list of selectable endpoints.  This list comes from the
     * available ports of the <code>CcdConversionCktPane</code>.
     */
    protected SortedMap entityMap;

    /**
     * TreeMap<IhoNum, INetCircuitEnd> used to find INetCircuitEnd object.
     */
    protected SortedMap endpointMap;

    /**
     * TreeMap<SortablePortString, IEntityModel>
     * Maps port names to entity models for currently selected slot.
     */
    protected SortedMap portMap;

    /**
     * Pane containing this panel.  Used to get path and also for error
     * pop up.
     */
    protected CcdConversionCktPane parent;

    protected String title;

    protected GridBagLayout gbl = new GridBagLayout();
    protected GridBagConstraints gbc = new GridBagConstraints();

    /**
     * Map<Integer, IEntityModel>: Available ports other than port1 and
     * port2, keyed by port number.
     */
    protected SortedMap remainingPortsMap = new TreeMap();

    // --------------------- Constructors ----------------------------
    /**
     * Create a panel of name %title%, which is a member of %parent%.
     * @param title title of window and of panel
     */
    public CcdXmPortsSelectionPanel(
            String title, AbstractCircuitDialog cd, CcdConversionCktPane parent)
    {
        setName(title);

        if (db.on())
        {
            db.println(title + "<init>");
        }

        this.parent = parent;

        if (title != null)
        {
            setBorder(BorderFactory.createTitledBorder(title));
        }

        this.title = title;

        // The shared constraints object is changed by each addCB call, which moves gridy down one
        // row per combo box.
        gbl.setConstraints(this, gbc);
        setLayout(gbl);

        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(1, 1, 1, 1);

        gbc.gridx = 0;
        gbc.gridy = 0;

        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight = 1;

        slotLB = new JLabel("          Slot: ",SwingConstants.RIGHT);
        slotCB = addCB(slotLB, "slotCB", gbc);

        ds3StsLB = new JLabel("DS3 Mapped STS: ", SwingConstants.RIGHT);
        ds3StsCB = addCB(ds3StsLB, "ds3StsCB", ds3MappedStsHalves, gbc);

        // Must run after both combo boxes exist, because reset empties and disables slotCB and
        // clears ds3StsCB.
        reset();
    }

    // --------------------- Control Methods ------------------------
    /**
     * resets port, endpoints, slot. Sets all gui components to empty settings.
     */
    protected void reset()
    {
        if (db.on())
        {
            db.println(title + " reset");
        }

        // New, empty endpoints replace the old ones, so a node set earlier through setNode is
        // dropped until setNode is called again.
        vtMappedStsEndpoint = new NetCircuitEnd();
        ds3MappedStsEndpoint = new NetCircuitEnd();

        slot = null;
        port1 = null;
        port2 = null;
        hoNum = null;

        resetComponents();
    }

    /**
     * Empties and disables the slot combo box and clears the STS selection.
     */
    protected void resetComponents()
    {
        setCBList(slotCB, null);
        ds3StsCB.setSelectedIndex(CIRCUIT_NULL_CHOICE);
    }

    /**
     * Create a <code>JComboBox</code> and add it to the gui.  The label
     * text is not used.
     * @param labelText unused
     * @param name name to be used by new combo box.
     * @param gbc GridBagConstraints for put <code>JComboBox</code> in
     * this <code>Panel</code>
     */
    protected JComboBox addCB(
        String labelText, String name, GridBagConstraints gbc)
    {
        JComboBox cb = new JComboBox();

        cb.setName(name);
		cb.addActionListener(this);

        // The first two assignments are overwritten right away, so only the column-1, rest-of-row
        // settings take effect.
        gbc.gridwidth = 1;
        gbc.gridx = 0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridx = 1;
        add(cb, gbc);

        ++gbc.gridy;

        return cb;
    }

    /**
     * Add combo box with label to gui below previous combo box and
     * register this panel as its <code>ActionListener</code>.
     * @param label - a label to name combo box
     * @param name - a name for combo box to be used for debugging
     * @param gbc - Grid Bag Constraints to be used to add combo box.
     * @return Created JComboBox.
     */
    protected JComboBox addCB(JLabel label, String name,
        GridBagConstraints gbc)
    {
        JComboBox cb = new JComboBox();

        cb.setName(name);
        cb.addActionListener(this);

        gbc.gridwidth = 1;
        gbc.gridx = 0;

        add(label, gbc);

        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridx = 1;

        add(cb, gbc);

        ++gbc.gridy;

        return cb;
    }

    /**
     * Add combo box with label to gui below previous combo box, give
     * combo box items and register this panel as its
     * <code>ActionListener</code>.
     * @param label - a label to name combo box
     * @param name - a name for combo box to be used for debugging
     * @param listItems - list of items that will appear in the pull down
     * menu of this combo box.
     * @param gbc - Grid Bag Constraints to be used to add combo box.
     * @return Created JComboBox
     */
    protected JComboBox addCB(JLabel label, String name, String[] listItems,
        GridBagConstraints gbc)
    {
        JComboBox cb = new JComboBox(listItems);

        cb.setName(name);
        cb.addActionListener(this);

        gbc.gridwidth = 1;
        gbc.gridx = 0;

        add(label, gbc);

        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridx = 1;

        add(cb, gbc);

        ++gbc.gridy;

        return cb;
    }

    /**
     * Associated node to vtMappedStsEndpoint.  Also sets
     * node for ds3MappedStsEndpoint
     * @param nm node to used to derive equipment options
     */
    void setNode(INodeModel nm)
    {
        // Refreshes only when either endpoint is on a different node. Setting the same node again
        // keeps the current selections.
        node = nm;

        // Check circuit endpoints
        if (vtMappedStsEndpoint.getNodeModel() !=  nm
             || ds3MappedStsEndpoint.getNodeModel() != nm)
        {
            vtMappedStsEndpoint.setNodeModel(nm);
            ds3MappedStsEndpoint.setNodeModel(nm);
            refresh();
        }
    }

    /**
     * Return the name of the slot that this entity exists in.
     * @param em entity to find slot for.
     * @return the slot name.
     */
    private String getSlotString(IEntityModel em)
    {
        // The slot name comes from the module, whether em is a port or a module itself. Ports of
        // one module therefore group under one slot key.
        IModuleModel mm = em.getModuleModel();
        //The iem and mm here can be either lt or mm
        //we will get the slot name from the mm.

        return
            ElementFactoryFinder.getElementFactory(node).createEntityCellRenderer(
            mm).getString(mm, null);
    }

    /**
     * Adds current values of pane to circuit.  If pane can't be used to
     * get circuit end point information properly, throw exception.
     */
    public void validatePage()
        throws Exception
    {
        //DEBUGGING
        debugEndpoint(title + " validatePage: ");

        // Ensure that IsFullySelected
        if (!fullySelected())
        {
            throw new Exception(getName() + " is not fully specified");
        }

        if (db.on())
        {
            db.println(title + " validatePage: endpoint OK");
        }
    }

    /**
     * @return  true if slot, sts and both ports are set and the enabled
     * combo boxes have a selection.
     */
    protected boolean fullySelected()
    {
        boolean isOK = true;
        boolean slotOK = true;
        boolean stsOK = true;
        boolean portsOK = true;
        boolean slotCB = true;
        boolean ds3StsCB = true;

        if (slot == null)
        {
            slotOK = false;
        }

        if (hoNum == null)
        {
            stsOK = false;
        }

        if ((port1 == null) || (port2 == null))
        {
            portsOK = false;
        }

        if (this.slotCB.isEnabled()
            && this.slotCB.getSelectedIndex() < 0)
        {
            slotCB = false;
        }

        if (this.ds3StsCB.isEnabled()
            && this.ds3StsCB.getSelectedIndex() < 0)
        {
            ds3StsCB = false;
        }

        isOK = slotOK && stsOK && portsOK && slotCB && ds3StsCB;

        return isOK;
    }

    /**
     * Return string to be placed in status bar of parent due to changes
     * in this pane.  For just this pane, view selected slot/port.
     */
    protected String getStatusText()
    {
        return
            "Ethergroup".equals(slot)
                ? slot
                : CircuitEndCellRenderer.asSlashSeparatedString(
                    vtMappedStsEndpoint);
    }

    /**
     * Make pane match parent circuit.
     * Something has changed and we need to update this panel.
     */
    public void refresh()
    {
        if (db.on())
        {
            db.println(title + " refresh");
        }

        debugEndpoint(title + " refresh: ");

        // The result is not used.
        CircuitType.getCircuitType(parent.circuitInfo.type());

        // The lo number is cleared on every refresh, while the entity and ho number stay as they
        // were.
        vtMappedStsEndpoint.setLoNum(null);

        INodeModel vtMappedStsEndpointNode = vtMappedStsEndpoint.getNodeModel();

        if (vtMappedStsEndpointNode != null)
        {
            // Rebuilds entityMap from the parent's available ports. It also resets slot and port1,
            // and may set them again from the current endpoint or from the entity at the next
            // index of the same equipment type.
            getDropPorts();

            // keep only DS3XM12 slots not used as source or destination
            Set selectableSlots = new TreeSet(entityMap.keySet());

            IEntityModel em =  null;
            IModuleModel mm =  null;

            // Only slots whose name contains "DS3XM12" are offered. A slot is also dropped when
            // its first entry sits on the same module and node as the source, alt source,
            // destination or alt destination.
            for (Iterator it = selectableSlots.iterator(); it.hasNext(); )
            {
                String slot = (String)it.next();

                int ds3Indx = slot.indexOf("DS3XM12");

                if (ds3Indx == -1)
                {
                    it.remove();
                }
                else
                {
                    // view a module in this group and it type and such.
                    SortedMap m = (SortedMap)entityMap.get(slot);

                    // Each slot map is created only when an entry is put into it, so firstKey
                    // cannot fail on an empty map here.
                    em = (IEntityModel)m.get(m.firstKey());
                    mm = em.getModuleModel();

                    if (matchMms(vtMappedStsEndpointNode, mm,
                             parent.getAbstractCktDlg().getSource())
                        || matchMms(vtMappedStsEndpointNode, mm,
                             parent.getAbstractCktDlg().getAltSource())
                        || matchMms(vtMappedStsEndpointNode, mm,
                             parent.getAbstractCktDlg().getDest())
                        || matchMms(vtMappedStsEndpointNode, mm,
                             parent.getAbstractCktDlg().getAltDest()))
                    {
                        if (db.on())
                        {
                            db.println("removing " + slot +
                                " because " +
                                "it is a source or destination slot.");
                        }

                        it.remove();
                        continue;
                    }
                }
            }

            // setCBList clears the selection, so any earlier slot has to be selected again below.
            setCBList(slotCB, selectableSlots);

            // If there is only one slot, select it
            if (slot == null && entityMap.keySet().size() == 1)
            {
                slot = (String)entityMap.keySet().iterator().next();
            }

            if (slot != null)
            {
                // Selecting a slot fires actionPerformed while the listener is attached, and that
                // picks the port pair.
                slotCB.setSelectedItem(slot);
                ds3StsCB.setSelectedIndex(CIRCUIT_NULL_CHOICE);
            }
            
            ds3Sts = CIRCUIT_NULL_CHOICE;
            boolean ds3StsCbFixed = false;
            
            // Certain circuit types and source or destination equipment types force which half is
            // DS3-mapped, and the combo box is then locked. Any failure to read them, such as a
            // missing source or destination, leaves the choice open with nothing selected.
            try
            {
                if (parent.getAbstractCktDlg().getCircuitType() == 7 
                    || parent.getAbstractCktDlg().getSource().getEntityModel().getEqType() == eEqType._DS3
                    || parent.getAbstractCktDlg().getDest().getEntityModel().getEqType() == eEqType._DS3_TRANS_MUX)
                {
                    ds3Sts = CIRCUIT_SOURCE; 
                    ds3StsCbFixed = true;
                }
                else if (parent.getAbstractCktDlg().getSource().getEntityModel().getEqType() == eEqType._DS3_TRANS_MUX
                         || parent.getAbstractCktDlg().getDest().getEntityModel().getEqType() == eEqType._DS3)
                {
                    ds3Sts = CIRCUIT_DEST; 
                    ds3StsCbFixed = true;
                }
            }
            catch (ObjNotFound e)
            {
            }
            catch (Exception ex)
            {
            }
            
            // Must come before setSelectedIndex. The index is applied even when the box is
            // disabled.
            ds3StsCB.setEnabled(!ds3StsCbFixed);            
            ds3StsCB.setSelectedIndex(ds3Sts);
        }
        else
        {
            setCBList(slotCB, null);
            ds3StsCB.setSelectedIndex(CIRCUIT_NULL_CHOICE);
        }
    }

    /**
     * @return true if node n and mm mm match node and mm from other endpoint
     * ce.
     */
    private boolean matchMms(INodeModel n, IModuleModel mm, INetCircuitEnd ce)
    {
        // A missing other end never matches. A match needs both the same node and the same module
        // instance.
        if (ce == null)
        {
            return false;
        }

        if (n != ce.getNodeModel())
        {
            return false;
        }

        try
        {
            // Modules are compared by identity. A lookup failure is logged and counts as no match.
            if (mm ==
                ce.getEntityModel().getModuleModel())
            {
                return true;
            }
        }
        catch (ObjNotFound e)
        {
            db.printStackTrace(e);
        }

        return false;
    }

    // --------------------- Event Handling methods ------------------------
    /**
     * ActionListener for all combo boxes in this pane.
    */
    public void actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();

        if (source == slotCB) // New Slot
        {
            String newSlot;

            newSlot = (String)slotCB.getSelectedItem();

            // Fires with a null item when setCBList clears the selection, and that event is
            // ignored.
            if (isNull(newSlot, "newSlot"))
            {
                return;
            }

            if (db.on())
            {
                db.println(title + " actionPerformed: slot "
                            + slot + " -> " + newSlot);
            }

            slot = newSlot;

            // Set the map of ports for the current slot
            portMap = (SortedMap)entityMap.get(slot);

            // Check cct map valid
            if (portMap.size() == 0)
            {
                if (db.on())
                {
                    db.println(title + " portMap is empty");
                }

                return;
            }

            // Ports are walked in entity-index order. The pair logic assumes this is also
            // ascending port-number order.
            Set portList = new TreeSet(portMap.keySet());

            // Choose a contiguous pair of ports above 12, starting on an
            // odd port
            port1 = null;
            port2 = null;
            remainingPortsMap = new TreeMap();

            // The pair is the first odd port above 12, together with the port numbered one higher
            // if it shows up later in the walk. For example, ports 12, 13, 14 and 16 give port1 =
            // 13 and port2 = 14, while 16 goes to remainingPortsMap. If 14 were missing, port2
            // would stay null.
            for (Iterator it = portList.iterator(); it.hasNext(); )
            {
                SortablePortString sps = (SortablePortString)it.next();
                int portNum = sps.toPortNum();

                if (portNum <= 12)
                {
                    continue;
                }

                if (port1 == null)
                {
                    if (portNum % 2 == 1)
                    {
                        port1 = sps;
                    }
                }
                else if (portNum == port1.toPortNum() + 1)
                {
                    port2 = sps;
                }

                // Every port above 12 that is not in the pair is kept, including odd ones seen
                // before the pair is complete. A repeated port number overwrites the earlier
                // entry.
                if (sps != port1
                    && sps != port2)
                {
                    remainingPortsMap.put(new Integer(portNum),
                                          sps.getEntityModel());
                }
            }

            //If were dont have 2 ports in a row, we can't
            //accept the entity.
            if (isNull(port1, "port1")
                || isNull(port2, "port2"))
            {
                if (db.on())
                {
                    db.printStackTrace(new Exception());
                }

                // Without a pair the Finish button is disabled, and port1 may stay set while port2
                // is null.
                parent.setFinishedEnabled(false);
                return;
            }

            try
            {
                // On failure the ports are cleared later on the event thread, and the slot is
                // kept.
                setEntity((IEntityModel) portMap.get(port1),
                          (IEntityModel) portMap.get(port2));

            }
            catch (AnnotatedException xcp)
            {
                if (db.on())
                {
                    db.println(title +
                        " actionPerformed(portCB): exception in " +
                        "setEntity");
                }

                clearEntity(xcp, false);
            }

        }
        else if (source == ds3StsCB)
        {
            // The index can be -1 when the selection is cleared.
            ds3Sts = ds3StsCB.getSelectedIndex();
        }
    }

    // removes all choices from the panel if something has caused them to be
    // illegal.
    protected void clearEntity(final AnnotatedException xcp,
                               final boolean clearSlot)
    {
        // Clear the selections later on the event dispatch thread
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                // Check if anything was changed.  If not-> don't change
                //endpoints.
                if (port1 == null
                    && port2 == null
                    && !(clearSlot && slot != null))
                {
                    return;
                }

                if (clearSlot)
                {
                    slot = null;

                    if (db.on())
                    {
                        db.println(title + " Runnable: clearing slotCB");
                    }

                    slotCB.setSelectedItem(null);

                    if (db.on())
                    {
                        db.println(title + " Runnable: emptying portCB");
                    }

                    ds3StsCB.setSelectedIndex(CIRCUIT_NULL_CHOICE);
                }

                port1 = null;
                port2 = null;

                if (db.on())
                {
                    db.println(title + " Runnable: clearing portCB");
                }

                ds3StsCB.setSelectedIndex(CIRCUIT_NULL_CHOICE);

                ErrorMsg.displayDetailed(CcdXmPortsSelectionPanel.this,
                    NEMC.EID_ENDPOINT_SELECTION_ERROR, xcp.toString());

                repaint();
            }
        });
    }

    /**
     * Get possible endpoints.  Used by refresh.
     */
    private void getDropPorts()
    {
        // Side effects: slot and port1 are reset here, and either may be set again from the
        // current vt-mapped endpoint.
        slot = null;
        port1 = null;

        IEntityModel newEM = getEntityModel(vtMappedStsEndpoint);
        // -1 is used when the endpoint has no entity, so only a real equipment type can match an
        // adjacent entity.
        int newEqType = newEM != null ? newEM.getEqType()
                                    : -1;
        IEntityModel newEM1 = null;
        IEntityModel newEntityModel = null;

        SortablePortString port;

        // get list of drop ports from the parent pane
        List dropPorts = parent.availPorts;

        //Put lotsa entities into tree
        entityMap = new TreeMap();

        IModuleModel mm;
        SortedMap portMap;

        int i = 0;
        for (Iterator it = dropPorts.iterator(); it.hasNext(); ++i)
        {
            IEntityModel entity = (IEntityModel)it.next();

            if (entity == null)
            {
                if (db.on())
                {
                    db.println(title
                        + " getDropPorts: null entity returned from "
                        + "getAvailDropPorts");
                }

                continue;
            }

            // Generic class 7 is a port, 6 an equipment module
            if (entity.getGenericClass() == 7)
            {
                mm = entity.getModuleModel();
                port = new SortablePortString(entity);
            }
            else if (entity.getGenericClass()
                == 6)
            {
                mm = (IModuleModel)entity;
                port = new SortablePortString();
            }
            else
            {
                if (db.on())
                {
                    db.println(title
                        + " getDropPorts: unexpected entity: "
                        + entity);
                }

                continue;
            }

            String slot = getSlotString(entity);

            if (entity.equals(newEM))
            {
                this.slot = slot;

                if (entity.getGenericClass()
                    == 7)
                {
                    port1 = new SortablePortString(entity);
                }
            }
            else
                //If no other port in selected slot, determine if we are
                // looking at an adjacent slot of the same type.  If so
                //make that slot selected.
                if (newEM1 == null
                    && entity != null
                    && entity.getEqType() == newEqType
                    && entity.getIndex() == newEM.getIndex() + 1)
            {
                newEM1 = entity;
            }

            if ((portMap = (SortedMap)entityMap.get(slot)) == null)
            {
                portMap = new TreeMap();
                entityMap.put(slot, portMap);
            }

            // A key with the same entity index replaces the earlier entity, so only the last one
            // is kept. All module placeholders share index 0, so at most one module stays per
            // slot.
            if (portMap.put(port, entity) != null)
            {
                if (db.on())
                {
                    db.println(title
                         + " getDropPorts: multiple entities with "
                         + "slot = "
                         + slot + ", port1 = " + port);
                }
            }
        }

        if (slot == null && newEM1 != null)
        {
            slot = getSlotString(newEM1);

            if (newEM1.getGenericClass()
                == 7)
            {
                port1 = new SortablePortString(newEM1);
            }
        }
    }

    // ------------------------ Accessor Methods -----------------------------
    /**
     * Sets the endpoints to correspond to entities entity1
     * and entity2, which must be contiguous.
     *
     */
    protected void setEntity(IEntityModel entity1, IEntityModel entity2)
            throws AnnotatedException
    {
        db.info(title + " setEntity: slot = " + slot
            + ", port1 = " + port1
            + ", port2 = " + port2);

        // Check previous endpoint.  If same skip forward
        if (!entity1.equals(
            getEntityModel(vtMappedStsEndpoint)))
        {
            vtMappedStsEndpoint.setEntityIndex(entity1.getEntityIndex());
            vtMappedStsEndpoint.setHoNum(null);
            vtMappedStsEndpoint.setLoNum(null);
        }

        if (!entity2.equals(
            getEntityModel(ds3MappedStsEndpoint)))
        {
            ds3MappedStsEndpoint.setEntityIndex(entity2.getEntityIndex());
            ds3MappedStsEndpoint.setHoNum(null);
            ds3MappedStsEndpoint.setLoNum(null);
        }

        // Cleared before the lookup so that getDropPoints can seed it. It is then replaced below
        // with the lowest STS.
        hoNum = null;

        // Needs the vt-mapped entity set above, because the lookup is made for that entity.
        getDropPoints();

        // Set first STS on list first
        IHoNum newSts = endpointMap.isEmpty()
            ? null
            : (IHoNum) endpointMap.firstKey();

        if (isNull(newSts, "newSts"))
        {
            return;
        }

        hoNum = newSts;

        // The same external STS is turned into each port's own internal ho number. The two
        // endpoints may therefore hold different internal values.
        IHoNum vtHoNum = CircuitEndCellRenderer
            .convertFromExternalHoNumber((IEntityModel) portMap.get(port1),
                newSts);
        vtMappedStsEndpoint.setHoNum(vtHoNum);

        IHoNum ds3HoNum = CircuitEndCellRenderer
               .convertFromExternalHoNumber((IEntityModel) portMap.get(port2),
                newSts);
        ds3MappedStsEndpoint.setHoNum(ds3HoNum);
    }

    /**
     * Collects the available drop points, keyed by external STS number.
     */
    protected void getDropPoints()
            throws AnnotatedException
    {
        List l;

        try
        {
            // An existing circuit supplies drop points. Otherwise the source points for the
            // circuit being built are used.
            if (parent.getCircuit() != null)
            {
                l = parent.getCircuit().getAvailDropPoints(
                        vtMappedStsEndpoint.getNodeModel(),
                        getEntityModel(vtMappedStsEndpoint));
            }
            else
            {
                l = NetCircuitManager.instance().getAvailSourcePoints(
                     vtMappedStsEndpoint.getNodeModel(),
                     getEntityModel(vtMappedStsEndpoint),
                     parent.circuitInfo);
            }
        }
        catch (Exception e)
        {
            throw new AnnotatedException(
                "Failure getting list of available drop points from "
                    + vtMappedStsEndpoint.getNodeModel().getName(),
                e);
        }

        HoLoComparator c = HoLoComparator.instance();

        // Replaced before the null check, so a null list leaves an empty map, not a stale one.
        endpointMap = new TreeMap();

        if (isNull(l, "availDropPoints"))
        {
            return;
        }

        for (Iterator it = l.iterator(); it.hasNext(); )
        {
            INetCircuitEnd point = (INetCircuitEnd)it.next();

            if (point == null)
            {
                if (db.on())
                {
                    db.println(title
                        + " getDropPoints: null entity returned from "
                        + "getAvailDropPorts");
                }

                continue;
            }

            IHoNum sts;
            IEntityModel em;

            try
            {
                em = point.getEntityModel();
            }
            catch (ObjNotFound xcp)
            {
                em = null;
            }

            // A point whose entity cannot be found is still converted, with a null entity.
            sts = CircuitEndCellRenderer
                .convertToExternalHoNumber(em, point.getHoNum());

            //Init the sts t the right one.
            if (c.isEqual(point.getHoNum(), vtMappedStsEndpoint.getHoNum())
                    && hoNum == null)
            {
                hoNum = sts;
            }

            // Keyed by external STS. Points sharing an STS replace one another, so the last one is
            // kept.
            endpointMap.put(sts, point);

        }
    }

    // ---------------- General Utility methods -----------------

    /**
     * Sets the choices of every combo box in the given list.
     */
    protected void setCBList(List cbs, Collection choices)
    {
        Object comp; // Component

        for (Iterator it = cbs.iterator(); it.hasNext(); )
        {
            if ((comp = it.next()) instanceof JComboBox)
            {
                setCBList((JComboBox)comp, choices);
            }
        }
    }

    /**
     * Set combo box cb to have choices choices and enable it only if
     * there are any.
     */
    protected void setCBList(JComboBox cb, Collection choices)
    {
        // The listener is detached so that replacing the model fires no slot events. It is
        // attached again only when there are choices, so an empty or null list leaves the box
        // disabled and not listened to.
        cb.removeActionListener(this);

        // A null list keeps the old model and only disables the box.
        if (choices != null)
        {
            Object[] objs = choices.toArray();

            if (db.on())
            {
                db.println(title + " setCBList: "
                    + cb.getName()
                    + " choices: " + choices.toString());
            }

            cb.setModel(new DefaultComboBoxModel(objs));
        }

        if (choices != null && !choices.isEmpty())
        {
            cb.setEnabled(true);
            cb.addActionListener(this);
        }
        else
        {
            if (db.on())
            {
                db.println(title + " setCBList: disabling " + cb.getName());
            }

            cb.setEnabled(false);
        }

        // Avoid illegal value
        cb.setSelectedItem(null);
    }

    /**
     * @return IEntityModel corresponding to <code>NetCircuitEnd</code>
     * %endpoint% or if none can be found, null.
     */
    protected IEntityModel getEntityModel(INetCircuitEnd endpoint)
    {
        // Returns null when the lookup throws ObjNotFound.
        IEntityModel eqModel = null;

        try
        {
            eqModel = endpoint.getEntityModel();
        }
        catch (ObjNotFound xcp)
        {
            if (db.on())
            {
                db.println("Can't find the entity model");
            }
        }

        return eqModel;
    }

    /**
     * Displays information on parent node, entity, port, ho and lo for
     * each endpoint to facilitate debugging.
     * @param heading heading used to display information.
     */
    protected void debugEndpoint(String heading)
    {
        if (db.on())
        {
            db.println(heading
                + "vtMappedStsEndpoint.node = "
                + vtMappedStsEndpoint.getNodeModel());

            db.println(heading
                + "vtMappedStsEndpoint.entity = "
                + getEntityModel(vtMappedStsEndpoint));

            db.println(heading
                + "ds3MappedStsEndpoint.node = "
                + ds3MappedStsEndpoint.getNodeModel());

            db.println(heading
                + "ds3MappedStsEndpoint.entity = "
                + getEntityModel(ds3MappedStsEndpoint));

            db.println(heading + "slot = " + slot);
            db.println(heading + "port1 = " + port1);
            db.println(heading + "port2 = " + port2);

            db.println(
                heading
                + "vtMappedStsEndpoint.hoNum = "
                + vtMappedStsEndpoint.getHoNum());

            db.println(
                heading
                + "ds3MappedStsEndpoint.hoNum = "
                + ds3MappedStsEndpoint.getHoNum());
        }

        if (db.on())
        {
            if (hoNum != null)
            {
                db.println(heading + "sts = " + hoNum.toString());
            }
        }
    }

    /**
     * Helper method for debugging.  If o is null send message to debug stream
     * @param o object to check for null
     * @param name name to display describing object o
     * @return true if o is null
     */
    protected boolean isNull(Object o, String name)
    {
        if (o == null)
        {
            if (db.on())
            {
                db.println(title + " " + name + " is null");
            }

            return true;
        }

        return false;
    }

    /**
     * Hides the popups of the combo boxes.
     */
    public void close()
    {
        slotCB.hidePopup();
        ds3StsCB.hidePopup();
    }

    /**
     * Remove all compenents and dismantle data structures.
     */
    public void recycle()
    {
        if (endpointMap != null)
        {
            endpointMap.clear();
        }

        if (entityMap != null)
        {
            entityMap.clear();
        }

        if (portMap != null)
        {
            portMap.clear();
        }

        // Only the vt-mapped endpoint is dropped. After this, getXmCircuitEnds returns null.
        vtMappedStsEndpoint = null;

        if (slotCB != null)
        {
            slotCB.removeActionListener(this);
        }

        ds3StsCB.removeActionListener(this);

        port1 = null;
        port2 = null;

        parent = null;
        hoNum = null;

        removeAll();
    }

    /**
     * Used to print out debugging information.
     */
    protected static final SDebug db
        = new SDebug("CcdXmPortsSelectionPanel");

    /**
     * Returns an array of <code>INetCircuitEnd</code> objects.
     * @return a <code>INetCircuitEnd</code> array
     */    
    public INetCircuitEnd[] getXmCircuitEnds()
    {
        if (vtMappedStsEndpoint == null
            || ds3MappedStsEndpoint == null)
        {
            return null;
        }
        
        INetCircuitEnd[] ncees = new INetCircuitEnd[2];
        
        // Only the DEST choice (1) puts the vt-mapped end first. Source (0) and no choice (-1)
        // both put the DS3-mapped end first.
        if (ds3Sts == 1)
        {
            ncees[0] = vtMappedStsEndpoint;
            ncees[1] = ds3MappedStsEndpoint;
        }
        else
        {
            ncees[0] = ds3MappedStsEndpoint;
            ncees[1] = vtMappedStsEndpoint;
        }
        
        return ncees;
    }

    /**
     * Returns ds3Sts index.
     * @return a <code>int</code>,   returns ds3Sts index.
     */
    int getDs3Sts()
    {
        return ds3Sts;
    }

    /**
     * Return the entity models of the remaining ports that have an
     * adjacent partner port.
     */
    List getVtAndDs3MappedList()
    {
        List vtAndDs3MappedList = (List)new ArrayList();

        for (Iterator it = remainingPortsMap.keySet().iterator();it.hasNext();)
        {
            int portNum = ((Integer)it.next()).intValue();

            // If port is even we need to check for the previous number.
            if (portNum % 2 == 0)
            {
                if (remainingPortsMap.containsKey(
                    new Integer(portNum - 1)))
                {
                    vtAndDs3MappedList.add(remainingPortsMap.get(
                        new Integer(portNum)));
                }
            }

            // If port is odd we need to check for the next number
            else
            {
                if (remainingPortsMap.containsKey(
                    new Integer(portNum + 1)))
                {
                    vtAndDs3MappedList.add(remainingPortsMap.get(
                        new Integer(portNum)));
                }
            }
        }

        if (db.on())
        {
            for (int i = 0; i < vtAndDs3MappedList.size(); i++)
            {
                db.println(
                "Acceptable Port List #" + i + "= " + vtAndDs3MappedList.get(i));
            }    
        }

        return vtAndDs3MappedList;
    }

    INodeModel getMappedNodeModel()
    {
        return vtMappedStsEndpoint.getNodeModel();
    }
}
