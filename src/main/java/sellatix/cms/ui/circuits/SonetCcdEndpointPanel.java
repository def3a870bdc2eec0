package sellatix.cms.ui.circuits;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.Feature;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.util.AnnotatedException;
import sellatix.util.HoLoComparator;
import sellatix.util.HoLoFactory;
import sellatix.util.HoLoIndustryMappedComparator;
import sellatix.util.IHoLoNum;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.gui.LoListCellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.util.Collections;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingConstants;

/** A SONET-specific panel for endpoint selection in the CcdEndpointsPane */
public class SonetCcdEndpointPanel extends AbstractCcdEndpointPanel
{
    private JComboBox stsCB;
    private JComboBox vtCB;
    private SortedMap vtMap;
    protected JLabel stsLB;
    protected JLabel vtLB;
    /**
     * Set as a side effect of hasDs1Endpoints(slot, port). VtListCellRenderer reads it at paint
     * time, so it reflects the last slot or port change.
     */
    protected boolean hasDs1Endpoints = false;

    /**  Constructor. */
    public SonetCcdEndpointPanel(String title, AbstractCircuitDialog dialog,
        CcdEndpointsPane parent)
    { super(title, dialog, parent); }

    /**
     * Lay out the STS and VT components in this panel.
     */
    protected void addComponents(GridBagConstraints c)
    {
        c.gridx = 0; // Reset to first column
        c.gridwidth = 2;
        // The value 0 is overwritten on the next line; only gridheight 1 takes effect.
        c.gridheight = 0;
        c.gridheight = 1;

        stsLB = new JLabel("STS:", SwingConstants.RIGHT);
        stsCB = addCB(stsLB, "stsCB", c);  // for SONET

        vtLB = new JLabel("VT:", SwingConstants.RIGHT);
        vtCB = addCB(vtLB, "vtCB", c); // selects vt
        vtCB.setRenderer(new VtListCellRenderer());

        // Registering the components here lets the shared setCBList(hoParts/loParts, null) calls
        // clear both the label and the box at once.
        hoParts.add(stsCB);
        hoParts.add(stsLB);
        loParts.add(vtCB);
        loParts.add(vtLB);
    }

  /** Return all lo order components for this pane **/
    protected List getLoParts()
    {
        // Refills the list only when it is empty, so repeated calls never add the VT components
        // twice.
        if (loParts.size() == 0)
        { // Add the CBs that are specific to this dialog
            loParts.add(vtLB);
            loParts.add(vtCB);
        }
        return loParts;
    }

    protected void setLoComponentsFromEndpoint()
    {
        // A null loNum clears the VT list. Otherwise the list holds just that one value, so the
        // selection on the next line matches an item.
        setCBList(vtCB, loNum != null ? Collections.singleton(loNum) : null);
        vtCB.setSelectedItem(loNum); // set loNum
    }

    protected JComboBox getHoCB() { return stsCB; }

    /**
     * Create a new LO map; industry mapped HOs on modules providing
     * DS1_E1_56 get the industry mapped ordering.
     */
    @Override
    protected SortedMap createNewLoMap()
    {
        IEntityModel inEnm = getEntityModel();
        // Industry-mapped ordering needs all three conditions: the node provides DS1_E1_56, the
        // entity is a module, and that module maps the current hoNum. Otherwise the plain HO/LO
        // ordering is used.
        if (null != inEnm && Feature.provides(inEnm.getNodeModel(), Feature.DS1_E1_56) && inEnm instanceof IModuleModel && ((IModuleModel) inEnm).isIndustryMapped(hoNum) )
          return new TreeMap(HoLoIndustryMappedComparator.instance());

        return new TreeMap(HoLoComparator.instance());

    }

    /**
     * Putting the given INetCircuitEnd into the given map.  This method
     * may be overriden by extending classes if a certain behavior is needed.
     */
    @Override
    protected void putInLoMap(SortedMap loMap, INetCircuitEnd incipitEnd)
    {
        // A non-null result from put means an earlier endpoint had the same LO number. The later
        // endpoint replaces it and is only logged.
        if (loMap.put(incipitEnd.getLoNum(), incipitEnd) != null && db.on())
            db.println(title + " getDropPoints: multiple endpoints with " +
                        "STS = " + incipitEnd.getHoNum() + ", VT = " +
                        incipitEnd.getLoNum());
    }

    @Override
    protected boolean inLoMap(SortedMap loMap, ILoNum currLo)
    {
        if (loMap == null)
            return false;

        return loMap.containsKey(currLo);
    }

    @Override
    protected ILoNum getFirstLoFromLoMap(SortedMap loMap, int masterGroup)
    {

        // Throws NoSuchElementException on an empty map. masterGroup is not used for SONET.
        return (ILoNum) loMap.firstKey();
    }

    @Override
    protected boolean useDs1EndpointAsPort(IEntityModel entity)
    {
      if (super.useDs1EndpointAsPort(entity))
        return true;

      // With no circuit size set yet, modules of equipment type 218
      //  also use their DS1 endpoints as ports
      if (getCircuitInfoSize() == 0 && null != entity && entity.getModuleModel().getEqType() == eEqType._DS1_E1_56_LINE_CARD)
          return true;

      // Default only show valid endpoints.
      return false;
    }

    /** Set labels and buttons, on a CB selection change, based on circuit type. */
    @Override
    protected void localRefresh(ICircuitType circuitType, int len)
    {
        // Non-LO circuit types drop the LO part of the shown endpoint and hide the VT row, so a
        // stale VT cannot go into a HO circuit.
        if (circuitType.isLoCircuitType() || circuitType.isLoVcatCircuitType())
        { // LO circuit: show the VT components.
            vtLB.setVisible(true);
            vtCB.setVisible(true);
        }
        else  // Otherwise hide them.
        {
            endpoint.setLoNum(null);  // Remove LO component of currently displayed endpoint.
            loNum = null;
            vtLB.setVisible(false);
            vtCB.setVisible(false);
        }
    }

    /**
     * Decides from slot and port text whether the VT list shows DS1 ports. A slot naming both DS1
     * and EC1 depends on the port text. Slots without DS1, DS3XM or XTC count only when a CTX slot
     * has a DS1 port. Any other slot counts unless it names DS1_E1. A null port gives false in the
     * first two cases.
     */
    private boolean hasDs1Endpoints(String slot, SortablePortString port)
    {
        if (slot.indexOf("DS1") >= 0 && slot.indexOf("EC1") >= 0)
        {
            if (port != null)
                hasDs1Endpoints = (port.toSortableString().indexOf("DS1") >= 0);
            else
              hasDs1Endpoints = false;
        }
        else if (slot.indexOf("DS1") < 0 && slot.indexOf("DS3XM") < 0 && slot.indexOf("XTC") < 0)
        {
            if (slot.indexOf("CTX") >= 0 && port != null)
                hasDs1Endpoints = (port.toSortableString().indexOf("DS1") >= 0);
            else
              hasDs1Endpoints = false;
        }
        else
        {
            hasDs1Endpoints = (slot.indexOf("DS1_E1") < 0);
        }

        return hasDs1Endpoints;
    }


    protected void resetHoLoNums()
    {
        hoNum = null;
        loNum = null;
    }


    @Override
    protected void setLoComponents(ILoNum loNum)
    { vtCB.setSelectedItem(loNum); }

    /** True on the destination pane when the equipment types are 32 and 33, in either order. */
    private boolean isConversionCircuit(int eqType)
    {
        // Stays 0 when the source lookup throws, so no conversion is reported.
        int sourceEqType = 0;
        try
        {
            if (!parent.isDestPane())
                return false;

            sourceEqType = parent.getAbstractCktDlg().getSource().getEntityModel().getEqType();
        }
        catch (Exception e) { /* do nothing */ }

        // For example, eqType 32 on this pane with source 33 is a conversion, and so is 33 with
        // 32.
        return (eqType == 32 && sourceEqType == 33) || (eqType == 33 && sourceEqType == 32);
    }

    private boolean slotIsPRBSGenerator()
    { return slot == "PRBS Generator"; }

    public void actionPerformed(ActionEvent ae)
    {
        Object source = ae.getSource();

        if (source == slotCB)
        { // equipment different from current (already stored) combo box selection
            String newSlot = (String) slotCB.getSelectedItem();
            if (isNull(newSlot, "newSlot"))
                return;

            if (db.on()) db.println(title + " actionPerformed: slot " + slot + " -> " + newSlot);
            slot = newSlot;
            isEther = "Ethergroup".equals(slot);

            // Label is either DS1: or VT: depending on new equipment type
            if (hasDs1Endpoints(slot,null))
                vtLB.setText("DS1:");
            else
              vtLB.setText("VT:");

            // Get map.  No map: assume Ethergroup, clear the lists and return.
            portMap = (SortedMap) entityMap.get(slot); // get portMap from entityMap based on selected slot
            // A missing portMap clears the HO, the LO and all lists, so no values from the
            // previous slot remain selectable.
            if (isNull(portMap, "portMap"))
            { // if for some reason new value of portMap is null
                if (db.on()) db.println(title + " assuming Ethergroup");
                parent.setAltPanelEnabled(false);
                hoNum = null;
                loNum = null;
                setCBList(portCB, null);
                setCBList(hoParts, null);
                setCBList(loParts, null);

                return;
            }

            // The alternate panel stays disabled in monitor mode.
            parent.setAltPanelEnabled(!getMonitor());

            // If there are no port keys, no need to do anything else

            if (portMap.size() == 0)
            { // If portMap is empty, return
                if (db.on()) db.println(title + " portMap is empty");
                setCBList(portCB, null);
                return;
            }

            setCBList(portCB, portMap.keySet());

            if (parent != null)
            {
                // Disable the finish button for these equipment types and for conversion circuits
                Object firstKey = portMap.firstKey();
                IEntityModel portMapEnm = (IEntityModel) portMap.get(firstKey);
                // These equipment types, and 32/33 conversion circuits, disable finishing. Only
                // the first port's entity is checked, so every entry is assumed to share its type.
                if (portMapEnm.getEqType() == eEqType._EPOS_100_LINE_CARD ||
                    portMapEnm.getEqType() == eEqType._EPOS_1000_LINE_CARD ||
                    portMapEnm.getEqType() == eEqType._ETHER_1000_HDGE ||
                    portMapEnm.getEqType() == eEqType._L2SC_POS_PORT ||
                    portMapEnm.getEqType() == eEqType._L1P_POS_PORT ||
                    isConversionCircuit(portMapEnm.getEqType()) )
                    parent.setFinishedEnabled(false);
            }

            // If there's only one endpoint, set it in the port menu

            if (portMap.size() == 1)
            { // If there's only one port,
                // With one port, an empty port string means the slot has no port level, so the
                // entity is set directly and no portCB event is fired.
                SortablePortString port0 = (SortablePortString) portMap.firstKey();

                if ( !port0.isEmpty() )
                { // selecting the port fires the portCB event
                    portCB.setSelectedItem(port0);
                }
                else
                { // no port: set the entity directly
                    port = null;
                    try
                    {
                        setEntity( (IEntityModel) portMap.get(port0) );
                    }
                    catch (AnnotatedException e)
                    {
                        if (db.on()) db.println(title +
                            " actionPerformed(slotCB): exception in setEntity");
                        // true is passed for the slot path and false for the port path, at the
                        // later catch.
                        clearEntity(e, true);
                    }
                }

                // Disabled because a single port leaves nothing to choose.
                portCB.setEnabled(false);
            }
            else // more than 1 possible endpoint in portMap
            {
                // With several ports, the HO and LO lists stay empty until a port is picked.
                setCBList(hoParts, null); // reset current combo box list while we wait
                setCBList(loParts, null); // for the user to select a value
            }

        }
        else if (source == portCB)
        { // port different from current (already stored) combo box selection

            // The PRBS generator has no HO or LO, so the endpoint numbers are cleared instead of
            // looking up an entity.
            if (slotIsPRBSGenerator())
            { // Clear endpoint and return
                endpoint.setHoNum(null);
                endpoint.setLoNum(null);
                return;
            }

            SortablePortString newPort = (SortablePortString) portCB.getSelectedItem();
            if (isNull(newPort, "newPort"))
                return;

            if (db.on()) db.println(title + " actionPerformed: port "+
                                              port + " -> " + newPort);
            port = newPort;

            // Label is either DS1: or VT: depending on new equipment type
            if (hasDs1Endpoints(slot,port))
                vtLB.setText("DS1:");
            else
              vtLB.setText("VT:");

            try {  setEntity( (IEntityModel) portMap.get(port) );  }
            catch (AnnotatedException e)
            {
                if (db.on()) db.println(title +
                                        " actionPerformed(portCB): exception in setEntity");
                clearEntity(e, false);
            }

        }


        else if (source == stsCB)
        { // Note: fields always enabled when stsCB is nonempty

            IHoNum newHoNum = (IHoNum) stsCB.getSelectedItem();
            if (isNull(newHoNum, "newSts"))
                return;

            if (db.on()) db.println(title + " actionPerformed: sts "+
                                     hoNum + " -> " + newHoNum);
            hoNum = newHoNum;

            // Use the appropriate external HO numbering
            if (null != port)
            {
                IEntityModel enm = (IEntityModel) portMap.get(port);
                IHoNum exHoNum = CircuitEndCellRenderer.convertFromExternalHoNumber(enm,hoNum);
                endpoint.setHoNum(exHoNum);
            }
            else
                endpoint.setHoNum(hoNum);

            // endpointMap maps each HO either to one endpoint with no LO, or to a SortedMap of LO
            // to endpoint.
            Object value = endpointMap.get(hoNum); // INetCircuitEnd or SortedMap
            if (isNull(value, "endpointMap value for STS "+ hoNum.toString()))
                return;

            if (value instanceof INetCircuitEnd)
            { // if sts has single endpoint, no loNum
                setCBList(vtCB, null); // remove loNums (if any) from vtCB list
            }
            else if (value instanceof SortedMap)
            { // if sts has multiple loNums
                vtMap = (SortedMap) value; // set vtMap to new loMap
                setCBList(vtCB,vtMap.keySet()); // add loNums (keys) from vtMap to vtCB dropdown list
            }
            else
            {
                if (db.on()) db.println(title +
                    " actionPerformed: endpointMap value has wrong class: " +
                     value.getClass().toString());
                return;
            }
        }

        else if (source == vtCB)
        { // Note: fields always enabled when vtCB is nonempty

            ILoNum newLoNum = (ILoNum) vtCB.getSelectedItem();
            if (isNull(newLoNum, "newVt"))
                return;

            if (db.on()) db.println(title + " actionPerformed: vt " +
                                     (loNum==null?"null":loNum.prettyString()) +
                                    " -> " + newLoNum.prettyString());
            loNum = newLoNum;

            endpoint.setLoNum(newLoNum);

        }

        // Pass the event on to the superclass
        super.actionPerformed(ae);
    }

    public void recycle()
    {
        // Listeners are removed so that a later re-registration does not add a second one.
        super.recycle();
        // The following items may have previously been null

        // Empty maps so new ones may be passed in
        if (vtMap != null)
            vtMap.clear();

        // make sure that there is only one listener on each combo box
        if(stsCB != null) stsCB.removeActionListener(this);
        if(vtCB != null) vtCB.removeActionListener(this);
    }

    /**
     *  Return whether or not this PathSubNetwork is complete and ready
     *  to be tested.
     */
    protected boolean fullySelected()
    {
        // Do all of the checks that super wants to do
        if (!super.fullySelected())
            return false;

        if (db.on()) {
            db.println("Performing fullySelected() check on circuit type "+getCircuitInfoType());
        }
        // Circuit type 2 needs a VT unless the slot is the PRBS generator
        if (getCircuitInfoType() == 2 &&
                (!slotIsPRBSGenerator() && loNum == null))
            return false;

        return true;
    }

    protected void debugEndpoint(String title)
    {
        super.debugEndpoint(title);
        if (db.on())
        {
            if (hoNum != null) db.println(title + "sts = "+hoNum.toString());
            if (loNum != null) db.println(title + "vt = "+((loNum != null)?loNum.toString():""));
        }
    }

    // Shows DS1 port numbers with their VT group for DS1 endpoints
    private class VtListCellRenderer extends LoListCellRenderer
    {
        public VtListCellRenderer()
        {
            super();
        }

        @Override
        public Component getListCellRendererComponent(JList list, Object value,
                             int index, boolean isSelected, boolean cellHasFocus)
        {
            Component comp;

            // See if the value is a ILoNum and hasDs1Endpoints
            if (null != value && (value instanceof ILoNum) && hasDs1Endpoints)
            { // if value is an ILoNum

                StringBuffer s = new StringBuffer();
                ILoNum lo = (ILoNum) value;

                IEntityModel enm = getEntityModel();
                if (null != enm)
                {
                    int ds1Num = getPortForPath(enm.getModuleModel(),enm,lo,hoNum);

                    // A positive DS1 port number is shown; otherwise the raw LO text. The VT group
                    // is shown in parentheses after it.
                    if (ds1Num > 0)
                        s.append(ds1Num);
                    else
                        s.append(lo.toString());
                    s.append(CircuitEndCellRenderer.getDs1PortName(enm, lo, null));
                    s.append(" (VT");
                    s.append(lo.groupString());
                    s.append(')');
                }

                // When the entity model is null, the cell shows empty text.
                setText(s.toString());
                setBackground(isSelected ? list.getSelectionBackground() : Color.white);
                setForeground(isSelected ? Color.white : Color.black);

                comp = (Component)this;
            }
            else
            {
                // Otherwise use the super type of renderer
                comp = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            }

            return comp;
        }
    }

    @Override
    protected IHoLoNum getNextHoLoNum(IHoLoNum hoLoNum, IEntityModel inEnm)
    {
      // Advance by one group from the given HO/LO number
        return HoLoFactory.addGroupOffset(
              HoLoFactory.createHoLoNum(hoLoNum), 1);
    }
}
