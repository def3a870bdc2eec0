package sellatix.cms.ui.ohcircuits;

import sellatix.cms.ocm.OhCircuit;
import sellatix.cms.ui.circuits.CircuitSearchDialog;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;

import java.awt.Frame;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTable;

/**
 * Name search over the circuits vector; remembers the last match by object so the search can
 * resume after the table is re-sorted or rows are removed.
 */
public class OhCircuitSearchDialog extends CircuitSearchDialog {

    private static final SDebug db = new SDebug("OhCircuitSearchDialog");

    protected OhCircuit selectedCircuit;

    public static OhCircuitSearchDialog getInstance(JComponent parentComp,
                                                    JTable circuitsTable,
                                                    UScrollPane circuitsTableSP,
                                                    Vector circuitsVector) {
        Frame marFrame = JOptionPane.getFrameForComponent(parentComp);
        OhCircuitSearchDialog searchDlg = new OhCircuitSearchDialog(marFrame,
                                                                    "Circuit Name Search");
        searchDlg.setSize(480, 140);
        searchDlg.setTable(circuitsTable);
        searchDlg.setCircuitsVector(circuitsVector);
        searchDlg.setScrollPane(circuitsTableSP);
        searchDlg.parent = parentComp;
        return searchDlg;
    }

    OhCircuitSearchDialog(Frame parent, String title) {
        super(parent, title);
    }

    public int findNext() {
        // -1 means start before the first row, so a down search begins at row 0.
        int rowToSearchFrom = -1;
        int numberOfCircuits = circuitsVector.size();
        boolean isFound = false;
        String searchString = searchField.getText();

        if (table.getSelectedRow() != -1
            && selectedCircuit != null) {
            // selected circuit still present?
            rowToSearchFrom = circuitsVector.indexOf(selectedCircuit);
            // indexOf uses equals; -1 means the remembered circuit is no longer in the vector, so
            // the search restarts from the end it was heading away from.
            if (rowToSearchFrom == -1) {
                // gone, selected circuit was deleted
                selectedCircuit = null;
                SellatixDialog.infoDialog(this,
                                        "Selected circuit was deleted.\nRestarting search from beginning.",
                                        "Selected circuit was deleted");
            }

        }

        // reset table back to row selected so table shows previous
        // selected row, so user can tell where we start searching from.
        scrollTableToSelected(rowToSearchFrom);
        // Row 0 is selected when starting fresh, but an up search from -1 checks no rows and
        // reports not found.
        if (numberOfCircuits > 0) {
            if (rowToSearchFrom < 0) {
                table.setRowSelectionInterval(0, 0);
            }
            else {
                table.setRowSelectionInterval(rowToSearchFrom,
                                              rowToSearchFrom);
            }
        }

        if (downSearch) {
            // search down
            for (int row = rowToSearchFrom + 1; row < numberOfCircuits; row++) {
                OhCircuit circuit = (OhCircuit) circuitsVector.elementAt(row);
                String circuitName = circuit.getCircuitName();
                if (compare(circuitName, searchString)) {
                    isFound = true;
                    selectedCircuit = circuit;
                    rowToSearchFrom = row;
                    break;
                }
            }
        }
        else {
            // Up search starts just above the current row; it does not wrap to the bottom.
            for (int row = rowToSearchFrom - 1; row >= 0; row--) {
                OhCircuit circuit = (OhCircuit) circuitsVector.elementAt(row);
                String circuitName = circuit.getCircuitName();
                if (compare(circuitName, searchString)) {
                    isFound = true;
                    selectedCircuit = circuit;
                    rowToSearchFrom = row;
                    break;
                }
            }
        }

        if (isFound) {
            // scroll table so selection is visible
            scrollTableToSelected(rowToSearchFrom);
            table.setRowSelectionInterval(rowToSearchFrom, rowToSearchFrom);
            return rowToSearchFrom;
        }
        else {
            // Wording depends on fullWordSearch so the message matches whether whole names or
            // substrings were compared.
            String s = "Cannot Find Circuit ";
            if (!fullWordSearch) {
                s = "Cannot Find Circuit Containing ";
            }

            SellatixDialog.infoDialog(this, "Finished Searching Circuits.", s
                                    + "\"" + searchString + "\"");
            requestFocus();
            return -1;
        }
    }

    /**
     * Sets the currently selected circuit.
     * @param c The selected circuit (can be null).
     */
    public void setSelectedCircuit(OhCircuit c) {
        selectedCircuit = c;

        //See if we should change the table selection, e.g. if they clicked on
        // a circuit in the map
        int ckt_idx = -1;
        // ckt_idx stays -1 for null or a circuit missing from the vector, and the table then
        // scrolls to the top.
        if (selectedCircuit != null) {
            ckt_idx = circuitsVector.indexOf(selectedCircuit);

            // get circuit at current row
            int rowToSearchFrom = table.getSelectedRow();
            OhCircuit currentlySelectedCircuit = null;
            if (rowToSearchFrom >= 0)
                currentlySelectedCircuit = 
                    (OhCircuit) table.getValueAt(rowToSearchFrom, 0);

            // if table selected row doesn't match selected circuit,
            // change selection to the circuit selected on map. Otherwise,
            // leave it alone. Don't need to change selection if both
            // are the same.
            if (ckt_idx >= 0
                && (currentlySelectedCircuit == null
                    || currentlySelectedCircuit != selectedCircuit)) {
                table.setRowSelectionInterval(ckt_idx, ckt_idx);
            }
        }
        // if selected circuit is null or not found in table, start search at
        // the top
        if (ckt_idx < 0)
            scrollTableToSelected(0);
        else
            // when circuit was found scroll to where it is found
            scrollTableToSelected(ckt_idx);
    }

    /**
     * Gets the currently selected circuit.
     */
    public OhCircuit getSelectedOhCircuit() {
        return selectedCircuit;
    }

}
