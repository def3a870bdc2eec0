/*
 * Handles endpoint selection for an AU-4 circuit as a cascade of boxes: port, VC4 (or port group),
 * VC3/TUG3, TUG2 and VC11/12. Each actionPerformed branch stores the choice in a field, fills the
 * next box from a nested sorted map and, at the last level, builds loNum and sets it on endpoint.
 * putInLoMap builds maps of the same shape, keyed VC3 to end or VC3 to TUG2 to VC11/12 to end;
 * inLoMap and getFirstLoFromLoMap read them. localRefresh shows or hides the low-order rows by
 * circuit type and size, and recycle detaches the listeners.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.NetCircuitEndComparator;
import sellatix.util.AnnotatedException;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoLoNum;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.SdhAu4LoNum;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * GUI for AU-4 circuit creation which provides for selection of a
 * circuit endpoint on a device.
 */
public class SdhAu4CcdEndpointPanel extends AbstractSdhCcdEndpointPanel {

    ////////////////////////////////////////////////////////////////
    // data members
    ////////////////////////////////////////////////////////////////

    protected JLabel vc4LB;
    protected JComboBox vc4CB;
    /**
     * Holds the VC3 label and box; vc11_12LoParts holds the TUG2 and VC11/12 rows beneath them, so
     * the two groups can be hidden separately.
     */
    protected List vc3LoParts;
    private NetCircuitEndComparator comp = new NetCircuitEndComparator();

    ////////////////////////////////////////////////////////////////
    // constructor
    ////////////////////////////////////////////////////////////////

    /**
     * @param s The title of the GUI panel.
     * @param parentDialog The dialog containing this panel.
     * @param parent The parent panel containing this panel.
     */
    public SdhAu4CcdEndpointPanel(String s, AbstractCircuitDialog parentDialog,
        CcdEndpointsPane parent) {
        super(s, parentDialog, parent);
    }

    ////////////////////////////////////////////////////////////////
    // overridable protected methods
    ////////////////////////////////////////////////////////////////

    protected void reset() {
        super.reset();
        resetLoNum();
    }

    /**
     * Clears the cached low-order selections without touching the boxes.
     */
    protected void resetLoNum() {
        loNum = null;
        vc11_12 = null;
        tug2 = null;
        vc3 = null;
    }

    /**
     * A VC3-only number selects just vc3CB; the deeper boxes are left as they are.
     */
    protected void setLoComponents(ILoNum loNum) {
        if (loNum == null) {
            db.fine("LoNum is null for 'setLoComponents'");
            return;
        }
        SdhAu4LoNum vcLoNum = (SdhAu4LoNum) loNum;
        vc3CB.setSelectedItem(new Integer(vcLoNum.getVc3()));
        if (!vcLoNum.isVc3Num()) {
            tug2CB.setSelectedItem(new Integer(vcLoNum.getTug2()));
            vc11_12CB.setSelectedItem(new Integer(vcLoNum.getVc11_12()));
        }
    }

    protected void addComponents(GridBagConstraints gbc) {
        gbc.gridx = 0;
        gbc.gridwidth = 2;
        gbc.gridheight = GridBagConstraints.REMAINDER;
        gbc.gridheight = 1;
        // Row order follows the order of these addCB calls; the VC11/12 label stays blank until
        // localRefresh names it.
        vc4CB = addCB(vc4LB = new JLabel("VC4:", SwingConstants.RIGHT), "vc4CB", gbc);
        vc3CB = addCB(vc3LB = new JLabel("VC3:", SwingConstants.RIGHT), "vc3CB", gbc);
        tug2CB = addCB(tug2LB = new JLabel("TUG2:", SwingConstants.RIGHT), "tug2CB", gbc);
        vc11_12CB = addCB(vc11_12LB = new JLabel("", SwingConstants.RIGHT), "vc11_12CB", gbc);
        hoParts.add(vc4CB);
        vc3LoParts = new ArrayList();
        vc11_12LoParts = new ArrayList();
        vc3LoParts.add(vc3LB);
        vc3LoParts.add(vc3CB);
        vc11_12LoParts.add(tug2LB);
        vc11_12LoParts.add(tug2CB);
        vc11_12LoParts.add(vc11_12LB);
        vc11_12LoParts.add(vc11_12CB);
        // loParts is the union of both groups, so hiding it hides every low-order row.
        loParts.addAll(vc3LoParts);
        loParts.addAll(vc11_12LoParts);
    }

    /**
     * Rebuilds loParts when it has been emptied, refilling each sublist only when it is also
     * empty, so no component is listed twice.
     */
    protected List getLoParts() {
        if (loParts.size() == 0) {
            if (vc3LoParts.size() == 0) {
                vc3LoParts.add(vc3LB);
                vc3LoParts.add(vc3CB);
            }
            if (vc11_12LoParts.size() == 0) {
                vc11_12LoParts.add(tug2LB);
                vc11_12LoParts.add(tug2CB);
                vc11_12LoParts.add(vc11_12LB);
                vc11_12LoParts.add(vc11_12CB);
            }
            loParts.addAll(vc3LoParts);
            loParts.addAll(vc11_12LoParts);
        }
        return loParts;
    }

    /**
     * The fields are derived from loNum as it stands after the superclass call; a VC3-only number
     * leaves tug2 and vc11_12 null.
     */
    protected void setLoNumsFromEndpoint() {
        super.setLoNumsFromEndpoint();
        if (loNum == null) {
            vc11_12 = null;
            tug2 = null;
            vc3 = null;
        } else {
            vc3 = new Integer(((SdhAu4LoNum) loNum).getVc3());
            if (((SdhAu4LoNum) loNum).isVc3Num()) {
                vc11_12 = null;
                tug2 = null;
            } else {
                tug2 = new Integer(((SdhAu4LoNum) loNum).getTug2());
                vc11_12 = new Integer(((SdhAu4LoNum) loNum).getVc11_12());
            }
        }
    }

    /**
     * Each box is limited to the single cached value, or gets null when that level has no value.
     */
    protected void setLoComponentsFromEndpoint() {
        setCBList(vc3CB, vc3 != null ? Collections.singleton(vc3) : null);
        vc3CB.setSelectedItem(vc3);
        setCBList(tug2CB, tug2 != null ? Collections.singleton(tug2) : null);
        tug2CB.setSelectedItem(tug2);
        setCBList(vc11_12CB, vc11_12 != null ? Collections.singleton(vc11_12) : null);
        vc11_12CB.setSelectedItem(vc11_12);
    }

    protected JComboBox getHoCB() {
        return vc4CB;
    }

    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();
        if (src == portCB) {
            SortablePortString newPort = (SortablePortString) portCB.getSelectedItem();
            // Each early return on a null selection also skips super.actionPerformed at the end.
            if (isNull(newPort, "newPort"))
                return;
            if (db.on())
                db.println(title + " actionPerformed: port " + port + " -> " + newPort);
            port = newPort;
            try {
                setEntity((IEntityModel) portMap.get(port));
            } catch (AnnotatedException exc) {
                if (db.on())
                    db.println(title + " actionPerformed(portCB): exception in setEntity");
                clearEntity(exc, false);
            }
        } else if (src == vc4CB) {
            IHoNum newVc4 = (IHoNum) vc4CB.getSelectedItem();
            if (isNull(newVc4, "newVc4"))
                return;
            if (db.on())
                db.println(title + " actionPerformed: vc4 " + hoNum + " -> " + newVc4);
            hoNum = newVc4;
            endpoint.setHoNum(hoNum);
            // For a VC4 entry the value is either a circuit end directly or a sorted map of VC3
            // keys.
            Object value = endpointMap.get(hoNum);
            if (isNull(value, "endpointMap value for VC4 " + hoNum.toString()))
                return;
            if (value instanceof INetCircuitEnd) {
                // nothing to select below the VC4
            } else if (value instanceof SortedMap) {
                // Lower boxes are emptied first so no stale TUG2 or VC11/12 entries remain for the
                // new VC4.
                setCBList(tug2CB, null);
                setCBList(vc11_12CB, null);
                vc3Map = (SortedMap) value;
                setCBList(vc3CB, vc3Map.keySet());
                // With only one choice, it is selected and the box is locked, as there is nothing
                // to pick.
                if (vc3Map.size() == 1) {
                    vc3CB.setSelectedItem(vc3Map.firstKey());
                    vc3CB.setEnabled(false);
                }
            } else {
                if (db.on())
                    db.fine(
                        title
                            + " actionPerformed: endpointMap value "
                            + "has wrong class: "
                            + value.getClass().toString());
                return;
            }
        } else if (src == vc3CB) {
            Integer newVc3 = (Integer) vc3CB.getSelectedItem();
            if (isNull(newVc3, "newVc3"))
                return;
            Integer checkedVc3 = (Integer) getValidSelectedItem(vc3CB, newVc3);
            if (db.on())
                db.println(title + " actionPerformed: vc3 " + vc3 + " -> " + checkedVc3);
            vc3 = checkedVc3;
            // At size 11 the cascade stops at VC3 and the endpoint gets a VC3-only number.
            if (getCircuitInfoSize() == 11) {
                loNum = HoLoFactory.createVc3LoNum(vc3);
                endpoint.setLoNum(loNum);
            } else {
                setCBList(vc11_12CB, null);
                // vc3Map must hold a nested map for this VC3 key here; a direct circuit end would
                // fail the cast.
                tug2Map = (SortedMap) vc3Map.get(vc3);
                setCBList(tug2CB, tug2Map.keySet());
                if (tug2Map.size() == 1) {
                    tug2CB.setSelectedItem(tug2Map.firstKey());
                    tug2CB.setEnabled(false);
                }
            }
        } else if (src == tug2CB) {
            Integer newTug2 = (Integer) tug2CB.getSelectedItem();
            if (isNull(newTug2, "newTug2"))
                return;
            Integer checkedTug2 = (Integer) getValidSelectedItem(tug2CB, newTug2);
            if (db.on())
                db.println(title + " actionPerformed: tug2 " + tug2 + " -> " + checkedTug2);
            tug2 = checkedTug2;
            vc11_12Map = (SortedMap) tug2Map.get(tug2);
            setCBList(vc11_12CB, vc11_12Map.keySet());
            if (vc11_12Map.size() == 1) {
                vc11_12CB.setSelectedItem(vc11_12Map.firstKey());
                vc11_12CB.setEnabled(false);
            }
        } else if (src == vc11_12CB) {
            Integer newVc11_12 = (Integer) vc11_12CB.getSelectedItem();
            if (isNull(newVc11_12, "newVc11_12"))
                return;
            Integer checkedVc11_12 = (Integer) getValidSelectedItem(vc11_12CB, newVc11_12);
            if (db.on())
                db.println(title + " actionPerformed: vc11_12 " + vc11_12 + " -> " + checkedVc11_12);
            vc11_12 = checkedVc11_12;
            // vc3 and tug2 must already be set by earlier selections, or intValue() fails on null;
            // for example, VC3 2, TUG2 5, VC 1 gives createSdhAu4LoNum(size, 2, 5, 1).
            loNum =
                HoLoFactory.createSdhAu4LoNum(
                    getCircuitInfoSize(),
                    vc3.intValue(),
                    tug2.intValue(),
                    vc11_12.intValue());
            endpoint.setLoNum(loNum);
        }
        super.actionPerformed(e);
    }

    /**
     * Adds to the superclass rule: a non-null entity, with no parent panel or port grouping off,
     * on an E3/DS3 card at size 11 or on an E1 card at size 10.
     */
    protected boolean useDs1EndpointAsPort(IEntityModel entity) {
        if (super.useDs1EndpointAsPort(entity))
            return true;
        int circuitSize = getCircuitInfoSize();
        return ((entity != null)
            && (parent == null || (!getPortGrouping())) &&
            ((circuitSize == 11 && (isE3_DS3Card(entity))) || (circuitSize == 10 && (isE1Card(entity)))));
    }

    /**
     * Low-order and low-order VCAT types show the VC3 row; size 11 keeps it labelled VC3 and hides
     * deeper rows, other sizes relabel it TUG3 and show TUG2 and VC11 (size 9) or VC12.
     */
    protected void localRefresh(ICircuitType info, int circuitSize) {
        if ((info.isLoCircuitType()) || (info.isLoVcatCircuitType())) {
            setComponentsVisible(vc3LoParts, true);
            if (circuitSize == 11) {
                vc11_12 = null;
                tug2 = null;
                vc3LB.setText("VC3:");
                setComponentsVisible(vc11_12LoParts, false);
            } else {
                vc3LB.setText("TUG3:");
                setComponentsVisible(vc11_12LoParts, true);
                if (circuitSize == 9)
                    vc11_12LB.setText("VC11:");
                else
                    vc11_12LB.setText("VC12:");
            }
        } else {
            // Any other type drops the endpoint's low-order number and all cached values before
            // hiding the rows.
            endpoint.setLoNum(null);
            vc11_12 = null;
            tug2 = null;
            vc3 = null;
            setComponentsVisible(loParts, false);
        }
    }

    /**
     * Expects loNum to be set; a null loNum fails at getVc3.
     */
    protected void setLoNumsFromDropPoints() {
        SdhAu4LoNum au4 = (SdhAu4LoNum) loNum;
        vc3 = new Integer(au4.getVc3());
        if (!au4.isVc3Num()) {
            tug2 = new Integer(au4.getTug2());
            vc11_12 = new Integer(au4.getVc11_12());
        } else {
            vc11_12 = tug2 = null;
        }
    }

    /**
     * With port grouping, the port row is hidden and the VC4 row selects a port group instead.
     */
    protected void setPortGroupingUI(boolean value) {
        if (value) {
            portLB.setVisible(false);
            portCB.setVisible(false);
            vc4LB.setText("Port Group:");
        } else {
            portLB.setVisible(true);
            portCB.setVisible(true);
            vc4LB.setText("VC4:");
        }
    }

    /**
     * Only circuit types 5 and 13 are accepted, and the number's size must match the panel's; ends
     * without a low-order number are skipped. For VC3 1, TUG2 3, VC 2 the end lands at
     * loMap[1][3][2], and a repeated key replaces the earlier end.
     */
    protected void putInLoMap(SortedMap loMap, INetCircuitEnd end) {
        if (!((getCircuitInfoType() == 5) || (getCircuitInfoType() == 13)))
            throw new IllegalArgumentException(
                "The circuit type should be VC_LO_CIRCUIT");
        SdhAu4LoNum loNum = (SdhAu4LoNum) end.getLoNum();
        if (loNum != null) {
            Integer vc3 = new Integer(loNum.getVc3());
            if (loNum.getCorrespondingCircuitSize() != getCircuitInfoSize())
                throw new IllegalArgumentException("The circuit size doesn't match");
            if (loNum.isVc3Num()) {
                loMap.put(vc3, end);
            } else {
                Integer tug2 = new Integer(loNum.getTug2());
                Integer vc = new Integer(loNum.getVc11_12());
                SortedMap tug2Map = null;
                SortedMap vcMap = null;
                if ((tug2Map = (SortedMap) loMap.get(vc3)) == null) {
                    loMap.put(vc3, tug2Map = new TreeMap());
                }
                if ((vcMap = (SortedMap) tug2Map.get(tug2)) == null) {
                    tug2Map.put(tug2, vcMap = new TreeMap());
                }
                vcMap.put(vc, end);
            }
        }
    }

    /**
     * Walks the same levels putInLoMap builds; a missing level at any depth gives false, and a
     * null map gives false.
     */
    protected boolean inLoMap(SortedMap loMap, ILoNum loNum) {
        if (loMap == null)
            return false;
        SdhAu4LoNum au4LoNum = (SdhAu4LoNum) loNum;
        Integer vc3 = new Integer(au4LoNum.getVc3());
        if (au4LoNum.isVc3Num()) {
            return loMap.get(vc3) != null;
        } else {
            SortedMap tug2Map = (SortedMap) loMap.get(vc3);
            if (tug2Map == null)
                return false;
            Integer tug2 = new Integer(au4LoNum.getTug2());
            Integer vc = new Integer(au4LoNum.getVc11_12());
            SortedMap vcMap = (SortedMap) tug2Map.get(tug2);
            if (vcMap == null)
                return false;
            return vcMap.containsKey(vc);
        }
    }

    /**
     * Takes the lowest key at each level, so the map must not be empty or firstKey throws
     * NoSuchElementException. A nested map under the first VC3 means a full VC11/12 number;
     * otherwise a VC3-only number is returned.
     */
    protected ILoNum getFirstLoFromLoMap(SortedMap loMap, int circuitSize) {
        Integer vc3V = (Integer) loMap.firstKey();
        if (loMap.get(vc3V) instanceof SortedMap) {
            SortedMap tug2m = (SortedMap) loMap.get(vc3V);
            Integer tug2V = (Integer) tug2m.firstKey();
            Integer vcV = (Integer) ((SortedMap) tug2m.get(tug2V)).firstKey();
            return HoLoFactory.createSdhAu4LoNum(
                circuitSize,
                vc3V.intValue(),
                tug2V.intValue(),
                vcV.intValue());
        } else {
            return HoLoFactory.createVc3LoNum(vc3V);
        }
    }

    /**
     * Drops the map references and detaches this listener; the null checks allow recycling before
     * addComponents has created the boxes.
     */
    public void recycle() {
        super.recycle();
        vc11_12Map = tug2Map = vc3Map = null;
        if (vc4CB != null)
            vc4CB.removeActionListener(this);
        if (vc3CB != null)
            vc3CB.removeActionListener(this);
        if (tug2CB != null)
            tug2CB.removeActionListener(this);
        if (vc11_12CB != null)
            vc11_12CB.removeActionListener(this);
    }

    /**
     * For types 5 and 13, unless isEther is set, a VC3 choice is needed, plus a VC11/12 choice for
     * every size except 11.
     */
    protected boolean fullySelected() {
        if (!super.fullySelected())
            return false;
        if (((getCircuitInfoType() == 5) || (getCircuitInfoType() == 13))
            &&
            !(isEther)) {
            if (vc3CB.getSelectedItem() == null)
                return false;
            return
                (getCircuitInfoSize() == 11) ||
                    (!(vc11_12CB.getSelectedItem() == null));
        }
        return true;
    }

    protected void debugEndpoint(String title) {
        super.debugEndpoint(title);
        if (db.on()) {
            if (endpoint.getHoNum() != null)
                db.println(title + "vc4 = " + endpoint.getHoNum().toString());
            if (((SdhAu4LoNum) endpoint.getLoNum()) != null) {
                SdhAu4LoNum au4 = (SdhAu4LoNum) endpoint.getLoNum();
                db.println(title + au4.prettyString());
            }
        }
    }

    /**
     * Lines on the four E1 card types get a group offset of 1 added to the number built from
     * topLevel; all other equipment uses the superclass rule.
     */
    protected IHoLoNum getNextHoLoNum(IHoLoNum topLevel, IEntityModel ent) {
        if (((ent.getEqType() == eEqType._E1_LINE_CARD) || (ent.getEqType() == eEqType._E1N_LINE_CARD) || (ent.getEqType() == eEqType._E1_42_LINE_CARD) || (ent.getEqType() == eEqType._E1N_42_LINE_CARD))) {
            return HoLoFactory.addGroupOffset(HoLoFactory.createHoLoNum(topLevel), 1);
        } else {
            return super.getNextHoLoNum(topLevel, ent);
        }
    }

}
