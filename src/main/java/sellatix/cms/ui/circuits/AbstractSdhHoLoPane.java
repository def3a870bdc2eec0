/*
 * Base for the SDH pane that offers higher-order and lower-order drop-point choices on a network
 * link. enable() stores the link, size and type, then empties the vc4, vc3, tug2 and vc11_12
 * combos. It then either disables the HO combo for a lower-order tunnel or fills it with the
 * link's available HO numbers in sorted order. Finally it hands over to initCB().
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.CircuitType;
import sellatix.cms.topo.INetLink;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * This is abstract class for the SDH HO/LO selector.
 */
public abstract class AbstractSdhHoLoPane extends HoLoPane {

    // Ho-order and lo-order drop points
    protected JLabel vc4LB,
                     tug3LB,       vc3LB,        tug2LB,  vc11_12LB;
    protected JComboBox vc4CB,
                        tug3CB,    vc3CB,        tug2CB,  vc11_12CB;

    protected Map vc3Map,   tug2Map,    vc11_12Map;

    private SDebug dbg;

    public AbstractSdhHoLoPane(SDebug dbg) {
        super(dbg);
        this.dbg = dbg;
    }

    protected void clearControls() {
        vc4CB.removeAllItems();
        vc3CB.removeAllItems();
        tug2CB.removeAllItems();
        vc11_12CB.removeAllItems();
    }

    protected void setEnabledControls(boolean state) {
        vc4CB.setEnabled(state);
        vc3CB.setEnabled(state);
        tug2CB.setEnabled(state);
        vc11_12CB.setEnabled(state);
    }

   /**
    * Turns the raw size and type codes into the objects kept in circuitSize and circuitType, which
    * the VCAT test below reads. The combos must already exist, because clearControls()
    * dereferences each of them.
    */
   public void enable(INetLink netLink, int circuitSize, int circuitType) {

       super.setNetLink(netLink);
       this.circuitSize = CircuitSize.getCircuitSize(circuitSize);
       this.circuitType = CircuitType.getCircuitType(circuitType);

       if (dbg.on()) {
           dbg.println("AbstractSdhHoLoPane:enable netLink "+
                       "size=" + circuitSize + " type =" + circuitType);
       }

       clearControls();

       if (getNetLink().isLOTunnel()) {
           getHoCB().setEnabled(false);
       }

       else {
           // Get HO numbers and sort them
           ArrayList vHoNumbers = (ArrayList)
               getNetLink().getAvailableHoNumbers(circuitSize, circuitType);

           // For higher-order VCAT circuit types, the list is passed to filterHoNumbersForVcat
           // before it is shown.
           if (this.circuitType.isHoVcatCircuitType()) {
               filterHoNumbersForVcat(vHoNumbers);
           }

           if (dbg.on()) {
               dbg.println("AbstractSdhHoLoPane: got HO list size="
                           + vHoNumbers.size());
           }

           getHoCB().setEnabled(true);

           if (vHoNumbers != null) {
               Object[] oa = vHoNumbers.toArray();
               // Sorts the array copy so the combo lists HO numbers in natural order: if the link
               // returned 3, 1, 2, they appear as 1, 2, 3. The elements must be mutually
               // Comparable.
               Arrays.sort(oa);
               getHoCB().setModel(new DefaultComboBoxModel(oa));
           }

           if (getHoCB().getItemCount() > 0) {
               getHoCB().setSelectedIndex(0);
           }

       }

       // Runs on both branches, including the tunnel case where the HO combo stays disabled.
       initCB();
   }

}
