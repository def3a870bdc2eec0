/*
 * Drives the combo boxes used to pick an endpoint under an AU-3 link: a high-order box (vc4CB, or
 * vc3CB when the circuit size enum is 11), then TUG2 and VC11/12 boxes. addMoreRows builds the
 * rows and registers the pane as listener on all boxes except vc11_12CB. actionPerformed clears
 * the lower boxes on a high-order change for sizes 9 and 10, and on a TUG2 change fills vc11_12CB
 * from the shared tug2Map. enable() locks the boxes to an existing span's values, and
 * getNetLinkSpan reads the current selections back into a NetLinkSpan.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.route.INetLinkSpan;
import sellatix.cms.route.NetLinkSpan;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;
import sellatix.util.SdhAu3LoNum;

import java.awt.event.ActionEvent;
import java.util.SortedMap;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * This class provides the GUI for an AU-3 endpoint selection.
 */
public class SdhAu3HoLoPane extends AbstractSdhHoLoPane {
    private SDebug dbg;

    public SdhAu3HoLoPane(SDebug dbgConfig) {
        super(dbgConfig);
        dbg = dbgConfig;
    }

    protected void addMoreRows() {
        vc4LB = new JLabel("Source VC4");
        vc4CB = new JComboBox();
        vc4CB.addActionListener(this);
        gridPanel.addRow(vc4LB, vc4CB);
        vc3LB = new JLabel("VC3");
        vc3CB = new JComboBox();
        vc3CB.addActionListener(this);
        gridPanel.addRow(vc3LB, vc3CB);
        tug2LB = new JLabel("TUG2");
        tug2CB = new JComboBox();
        tug2CB.addActionListener(this);
        gridPanel.addRow(tug2LB, tug2CB);
        // vc11_12CB gets no listener; its selection is only read later, by getNetLinkSpan and the
        // addButton check.
        vc11_12LB = new JLabel("VC12");
        vc11_12CB = new JComboBox();
        gridPanel.addRow(vc11_12LB, vc11_12CB);
    }

    /**
     * Resets everything below the high-order box; vc4CB keeps its items and enabled state.
     */
    protected void initCB() {
        vc3CB.removeAllItems();
        vc3CB.setEnabled(false);
        tug2CB.removeAllItems();
        tug2CB.setEnabled(false);
        vc11_12CB.removeAllItems();
        vc11_12CB.setEnabled(false);
    }

    /**
     * Event routing, selection and span building all pass through this choice, so for size 11
     * events from vc4CB match no branch in actionPerformed.
     */
    protected JComboBox getHoCB() {
        if (circuitSize.getEnum() == 11) {
            return vc3CB;
        } else //vc4, etc.
        {
            return vc4CB;
        }
    }

    protected void selectHoCB(IHoNum hoNum) {
        getHoCB().setSelectedItem(hoNum);
    }

    /**
     * The cast throws ClassCastException for any other ILoNum type; if the number is neither VC11
     * nor VC12, only the TUG2 box is set.
     */
    protected void selectLoCB(ILoNum loNum) {
        SdhAu3LoNum vcLo = (SdhAu3LoNum) loNum;
        tug2CB.setSelectedItem(new Integer(vcLo.getGroupNum()));
        if (vcLo.isVc11Num()) {
            vc11_12CB.setSelectedItem(new Integer(vcLo.getVc11()));
        } else if (vcLo.isVc12Num()) {
            vc11_12CB.setSelectedItem(new Integer(vcLo.getVc12()));
        }
    }

    protected void disableControls() {
        vc4CB.setEnabled(false);
        vc3CB.setEnabled(false);
        tug2CB.setEnabled(false);
        vc11_12CB.setEnabled(false);
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == getHoCB()) {
            if (circuitSize.getEnum() == 9 || circuitSize.getEnum() == 10) {
                initCB();
            }
        } else if (e.getSource() == tug2CB) {
            if (tug2CB.isEnabled() && (tug2CB.getSelectedIndex() >= 0)) {
                Integer tug2 = (Integer) tug2CB.getSelectedItem();
                // tug2Map must hold an entry for the chosen TUG2, otherwise keySet() is called on
                // null.
                vc11_12Map = (SortedMap) tug2Map.get(tug2);
                vc11_12CB.setModel(
                    new DefaultComboBoxModel(vc11_12Map.keySet().toArray()));
                vc11_12CB.setEnabled(true);
                // Index 0 is the lowest key because the map is sorted; an empty map would make
                // this call throw IllegalArgumentException.
                vc11_12CB.setSelectedIndex(0);
            }
            // Re-evaluated on every TUG2 event, so the add button goes off whenever no VC11/12
            // entry is selected.
            addButton.setEnabled(
                vc11_12CB.isEnabled() && (vc11_12CB.getSelectedIndex() >= 0));
        }
    }

    public void enable(INetLinkSpan span) {
        setEnabledControls(false);
        from.setEnabled(false);
        addButton.setEnabled(false);
        setNetLink(span.getLink());
        setUniqueItem(getHoCB(), span.getSrcHoNum(), true);
        SdhAu3LoNum au3Num = (SdhAu3LoNum) span.getLoNum();
        if (au3Num != null) {
            setUniqueItem(tug2CB, new Integer(au3Num.getTug2()), true);
            setUniqueItem(vc11_12CB, new Integer(au3Num.getVc11_12()), false);
        }
    }

    /**
     * Returns null when no link is set or no VC11/12 entry is selected.
     */
    public INetLinkSpan getNetLinkSpan() {
        INetLinkSpan span = null;
        if (getNetLink() != null) {
            SdhAu3LoNum vcLoNum =
                HoLoFactory.createSdhAu3LoNum(circuitSize.getEnum(), 0, 0);
            IHoNum startVCg = null;
            IHoNum endVCg = null;
            // A low-order tunnel link fixes both high-order ends itself; otherwise source and
            // destination share the selected high-order number.
            if (getNetLink().isLOTunnel()) {
                startVCg = getNetLink().getSrcHo();
                endVCg = getNetLink().getDstHo();
            } else {
                endVCg = startVCg = (IHoNum) getHoCB().getSelectedItem();
            }
            if (vc11_12CB.getSelectedIndex() == -1) {
                return null;
            }
            if (circuitSize != null) {
                vcLoNum =
                    HoLoFactory.createSdhAu3LoNum(
                        circuitSize.getEnum(),
                        ((Integer) tug2CB.getSelectedItem()).intValue(),
                        ((Integer) vc11_12CB.getSelectedItem()).intValue());
            }
            // The reverse direction is looked up in cktMap so the span carries both links.
            span =
                new NetLinkSpan(
                    getNetLink(),
                    cktMap.findReverseLink(getNetLink()),
                    startVCg,
                    endVCg,
                    vcLoNum);
        }
        return span;
    }
}
