package sellatix.cms.ui.circuits;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.ncp.PortGrouping;
import sellatix.util.AnnotatedException;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.JComboBox;
import javax.swing.JLabel;

/** 
 * This class provides the base class that contains info
 * for the source and sink for a circuit creation.
 */
public abstract class AbstractSdhCcdEndpointPanel extends AbstractCcdEndpointPanel {

    // Lo-order & ho-order drop points:
    protected JLabel vc3LB,     tug2LB,     vc11_12LB;
    protected JComboBox vc3CB,  tug2CB,     vc11_12CB;

    protected List vc11_12LoParts;
    protected SortedMap vc3Map, tug2Map,    vc11_12Map;

    protected Integer vc3, tug2, vc11_12;

    public AbstractSdhCcdEndpointPanel (String name,
                                        AbstractCircuitDialog parent,
                                        CcdEndpointsPane theCcdEndpointsPane) {
        super(name, parent, theCcdEndpointsPane);
    }


    protected abstract void addComponents (GridBagConstraints gc);

    public void actionPerformed (ActionEvent ae) {

        if (ae.getSource() == slotCB) {

            String newSlot = (String) slotCB.getSelectedItem();
            if (isNull(newSlot, "newSlot"))
                return;

            if (db.on())
                db.println(title+" actionPerformed: slot "+slot+" -> "+newSlot);
            slot = newSlot;
            // Sets the Ethergroup flag before the port map lookup, so it is already in place when
            // the early return below leaves the port and HO/LO lists empty.
            isEther = "Ethergroup".equals(slot);
            portMap = (SortedMap) entityMap.get(slot);
            // A slot with no port map is treated as an Ethergroup. The alternate panel is disabled
            // and every port, HO and LO choice is cleared, so no stale selection from the previous
            // slot survives.
            if (isNull(portMap, "portMap")) {
                if (db.on())
                    db.println(title+" assuming Ethergroup");
                parent.setAltPanelEnabled(false);
                hoNum = null;
                resetLoNum();
                setCBList(portCB, null);
                setCBList(getHoParts(), null);
                setCBList(getLoParts(), null);
                return;
            }
            // The alternate panel stays disabled in monitor mode and is re-enabled for every other
            // slot that has ports.
            parent.setAltPanelEnabled(!getMonitor());

            // An empty port map empties the port list and returns before super.actionPerformed().
            if (portMap.size() == 0) {
                if (db.on())
                    db.println(title+" portMap is empty");
                setCBList(portCB, null);
                return;
            }
            setCBList(portCB, portMap.keySet());

            // Only the first port's equipment type is checked. For the listed types, Finish stays
            // disabled until later steps run.
            if (parent != null) {
                SortablePortString port0 = (SortablePortString) portMap.firstKey();
                IEntityModel portModel = (IEntityModel) portMap.get(port0);
                switch (portModel.getEqType()) {

                case eEqType._EPOS_100_LINE_CARD:
                case eEqType._EPOS_1000_LINE_CARD:
                case eEqType._ETHER_1000_HDGE:
                case eEqType._L2SC_POS_PORT:
                case eEqType._L1P_ETHER_PORT:
                case eEqType._L1P_POS_PORT:
                    parent.setFinishedEnabled(false);
                    break;
                }
            }

            // With exactly one port, the selection is made automatically and the port combo is
            // locked. With several ports, the HO and LO lists are emptied until the user picks a
            // port.
            if (portMap.size() == 1) {
                SortablePortString port0 = (SortablePortString) portMap.firstKey();
                if (!port0.isEmpty()) {
                    // Simplify interface when only 1 choice, but avoid the
                    // situation where card has only 1 item in portMap but that
                    // is the <cardType>_EMPTY. In this case, just clear the
                    // entity (the parts will be empty since parent != null)
                    // Since happens on a selection change, better to leave the
                    // control enable, rather than complicate things. (user will
                    // not have such empty cards but <any>_EMPTY equipment types
                    // appear as selection options)
                    portCB.setSelectedItem(port0);
                    setPortGroupingUI (false);
                }
                else {
                    // Handling portGrouping if only option is <cardType>_EMPTY
                    port = null;

                    // Port grouping controls are turned on only when grouping is requested and the
                    // single entry is a valid electrical card.
                    if (parent != null) {
                        if (getPortGrouping()) {
                            boolean portEnabled = PortGrouping.isValidElectricalCard((IEntityModel) portMap.get(port0));
                            if (portEnabled) {
                                setPortGroupingUI(true);
                            } else {
                                setPortGroupingUI(false);
                            }
                        }
                    }

                    // Entity is defined in port map
                    try {
                        // If setEntity fails, the entity is cleared through clearEntity with the
                        // caught exception, and the slot change still completes.
                        setEntity((IEntityModel) portMap.get(port0));
                    } catch (AnnotatedException ae2) {
                        if (db.on()) {
                            db.println(title+" actionPerformed(slotCB): "+
                                       "exception in setEntity");
                        }
                        clearEntity(ae2, true);
                    }

                }
                // The combo is locked whether the single entry is a real port or an empty-card
                // entry.
                portCB.setEnabled(false);

            } else {
                setPortGroupingUI (false);
                setCBList(getHoParts(), null);
                setCBList(getLoParts(), null);
            }
        }

        // Call super.actionPerformed() after
        // portCB choices have been initialized
        super.actionPerformed(ae);
    }

    /**
     * Returns true for equipment types 65, 66 and 67, and false for any other type.
     */
    protected boolean isE3_DS3Card(IEntityModel portModel) {

        switch (portModel.getEqType()) {

        case eEqType._E3_LINE_CARD:
            return true;

        case eEqType._DS3I_LINE_CARD:
        case eEqType._DS3IN_LINE_CARD:
            return true;
        }

        return false;
    }

    protected boolean isE1Card(IEntityModel portModel) {
        switch (portModel.getEqType()) {

        case eEqType._E1N_LINE_CARD:
        case eEqType._E1_LINE_CARD:
        case eEqType._E1_42_LINE_CARD:
        case eEqType._E1N_42_LINE_CARD:
            return true;
        }
        return false;
    }

    protected boolean isDs1iCard(IEntityModel portModel) {

        switch (portModel.getEqType()) {

        case eEqType._DS1I_LINE_CARD:
            return true;
        }
        return false;
    }

    protected abstract void setLoNumsFromDropPoints();


    /**
     * Subclasses can override this to supply a map with a different ordering. The default TreeMap
     * sorts by the keys' natural order.
     */
    protected SortedMap createNewLoMap() {
        return new TreeMap();
    }

    protected abstract void setPortGroupingUI(boolean state);

}
