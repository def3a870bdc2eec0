package sellatix.cms.ui.circuits;

import sellatix.cms.model.ICircuitSize;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.ILinkModel;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitSpan;
import sellatix.cms.ncp.NetVcatCircuit;
import sellatix.cms.route.INetLinkSpan;
import sellatix.cms.topo.INetLink;
import sellatix.cms.ui.network.MapLinkRenderer;
import sellatix.util.HoLoComparator;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;
import sellatix.util.gui.GridPanel;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The HoLoPane is an abstract class that contains common 
 * functionality of the panes used to edit the HO/LO numbers
 * of a link span.
 * 
 * It displays the from and to ends of the link
 * whose information is currently being edited
 * and provides utility methods used by the
 * derived panes.
 * 
 */

public abstract class HoLoPane extends JPanel implements ActionListener {

    private SDebug dbg;
    // The original net link selected in the map
    private INetLink netLink;

    // The "Add" button in the main pane, should we add this link
    protected AbstractButton addButton;

    // The map we used to select the original net link
    protected AbstractCircuitMap cktMap;

    // Display of the SRC for the net link being edited
    protected JTextField from;

    // Display of the DST for the net link being edited
    protected JTextField to;

    protected ICircuitSize circuitSize;
    protected ICircuitType circuitType;

    protected BoundedGridPanel gridPanel;

    // The HO and LO numbers of the first span added, used under Vcat
    // to lock the numbers of the following spans.

    protected IHoNum firstSpansSrcHoNum = null;
    /**
     * These stay null until the first span is added.
     */
    protected IHoNum firstSpansDstHoNum = null;
    protected ILoNum firstSpansLoNum = null;

    /**
     * The bounded grid panel is a special class that
     * gives every field added to it the same
     * preferred size.
     */
    public class BoundedGridPanel extends GridPanel {

        // Preferred dimension of the text fields
        Dimension IDEAL_DIMENSION = new Dimension(120, 18);

        /**
         * Constructor creates the grid panel with the specified number of rows and cols.
         *
         */
        BoundedGridPanel(int row, int col) {
            super(row, col);
        }

        /**
         * When adding the row, be sure to
         * reset the bounds to the ideal
         * dimension.
         */
        public void addRow(JComponent label, JComponent field, int n) {
            // The field's preferred size is forced before the row is added, so every field gets
            // the same width.
            field.setPreferredSize(IDEAL_DIMENSION);
            super.addRow(label, field, n);
        }
    }

    /**
     * 
     * @param db The debug object to use for printouts
     */
    public HoLoPane(SDebug db) {
        // Create the grid panel (layout manager
        // for this pane.
        gridPanel = new BoundedGridPanel(1, 1);
        // Build the pane
        dbg = db;
        // Init calls the abstract addMoreRows while the constructor is still running, so subclass
        // fields are not yet initialized at that point.
        Init();
    }

    /**
     * This method performs common initialization
     */
    protected void Init() {
        from = new JTextField();
        from.setEditable(false);
        to = new JTextField();
        to.setEditable(false);

        gridPanel.addRow("From", from);
        gridPanel.addRow("To", to);
        // Subclass rows always come after the From and To rows.
        addMoreRows();
        add(gridPanel);
    }

    /**
     * Derived classes should add any additional
     * rows they need here.
     */
    protected abstract void addMoreRows();

    /**
     * Initialize the combo boxes in the derived panels.
     */
    protected abstract void initCB();

    /**
     * Returns the combo box for the higher level signal.
     */
    protected abstract JComboBox getHoCB();

    /**
     * Enables or disables the controls in the derived pane.
     */
    protected abstract void setEnabledControls(boolean enable);

    /**
     * Clears any controls in the derived pane.
     */
    protected abstract void clearControls();

    /**
     * This method populates the combo boxes in the derived class.
     * 
     * @param ln the link currently being edited
     * @param hoIndex the index in the combo box of the src ho
     * @param loIdx the index in the combo box of the src lo
     */
    protected abstract void enable(
        INetLink ln,
        int hoIndex,
        int loIdx);

    /**
     * Enables the combo boxes in the derived
     * pane for editing the given span.
     */
    protected abstract void enable(INetLinkSpan netLinkSpan);

    /**
     * Attempts to select this high order number.
     * 
     */
    protected abstract void selectHoCB(IHoNum hn);

    /**
     * Attempts to select this low order number. 
     */
    protected abstract void selectLoCB(ILoNum ln);

    /**
     *  Returns the link span that the user selected.
     */
    public abstract INetLinkSpan getNetLinkSpan();

    public void actionPerformed(ActionEvent ev) {
        // NOP right now
    }

    /**
     * Clear mainly the network span but also
     * the information stored in various UI components.
     */
    public void disablePane() {
        if (addButton != null)
            addButton.setEnabled(false);
        // Controls are disabled before they are cleared; the From and To text is wiped and the
        // link reference is dropped.
        setEnabledControls(false);
        clearControls();
        from.setEnabled(false);
        to.setEnabled(false);
        from.setText("");
        to.setText("");
        netLink = null;
    }

    /**
     * Set the map and button to be used by this class.
     */
    public void init(AbstractCircuitMap map, AbstractButton addBtn) {
        addButton = addBtn;
        cktMap = map;
        setEnabledControls(false);
    }

    /**
     * Clear all mappings between this UI object
     * and the objects its using elsewhere.
     */
    public void reset() {
        // Only the references are dropped here; the controls keep whatever state they have.
        addButton = null;
        cktMap = null;
        netLink = null;
    }

    /**
     * Sets the net link whose characteristics this
     * object manipulates.
     */
    protected void setNetLink(INetLink nl) {
        netLink = nl;
        // Re-enable from and to
        from.setEnabled(true);
        to.setEnabled(true);
        // Set up info from of the net link
        ILinkModel lm = nl.getLinkModel();
        from.setText(
            MapLinkRenderer
                .getEntityString(lm.src(), lm.srcEntityIndex()));
        to.setText(
            MapLinkRenderer
                .getEntityString(lm.dst(), lm.dstEntityIndex()));
    }

    /**
     * Gets the net link whose characteristics this
     * object manipulates.
     */
    public INetLink getNetLink() {
        return netLink;
    }

    /*
     * Repopulate a list with one item and disable it
     * so we don't change it.
     */
    protected void setUniqueItem(JComboBox cb, Object obj, boolean isHo) {
        if (isHo) {
            // The listener is taken off the HO box while it is refilled, so removeAllItems and
            // addItem do not fire actionPerformed.
            cb.removeActionListener(this);
        }
        cb.removeAllItems();
        cb.addItem(obj);
        cb.setEnabled(false);
        if (isHo) {
            cb.addActionListener(this);
        }
    }

    /**
     * Filters out the HO numbers of the HO CB for the specified net link.
     * This goes through the Vcat member circuits. If a member circuit has
     * a span on the net link, its HO number is removed from the passed in list.
     * This method is only called if we are Vcat.
     */
    protected void filterHoNumbersForVcat(List validHoListModels) {
        // This assumes the map's circuit is a NetVcatCircuit; any other circuit type throws
        // ClassCastException. netLink must already be set.
        java.util.Iterator iter = ((NetVcatCircuit) cktMap.getNetCircuit()).getAllMemberCircuits().iterator();
        while (iter.hasNext()) {
            INetCircuit circuit = (INetCircuit) iter.next();
            INetCircuitSpan span = circuit.getCircuitSpanFromNetLink(netLink);
            if (span != null) {
                // A member that already uses this link keeps its HO number, which removes that
                // number from the choices.
                validHoListModels.remove(span.getSrcHoNum());
            }
        }
    }

    /**
     * Filters out the LO numbers of the LO CB for the specified net link.
     * This goes through the Vcat member circuits. If a member circuit has
     * a span on the net link, its LO number is removed from the passed in list.
     * This method is only called if we are Vcat.
     */
    protected void filterLoNumbersForVcat(List validLoListModels, IHoNum hoNum) {
        java.util.Iterator iter = ((NetVcatCircuit) cktMap.getNetCircuit()).getAllMemberCircuits().iterator();
        while (iter.hasNext()) {
            INetCircuit circuit = (INetCircuit) iter.next();
            INetCircuitSpan span = circuit.getCircuitSpanFromNetLink(netLink);
            if (span != null) { // if there is a span going across this link
                /* For lo tunnels and LAP the lo number is removed whatever its ho number is. */
                if (getNetLink().isLOTunnel() || getNetLink().isLAP()) {                     
                    validLoListModels.remove(span.getLoNum());
                    if (dbg.on())
                        dbg.println("HoNum-less removal of this LoNum: " + span.getLoNum().prettyString());
                }
                // If the ho number matches
                if (HoLoComparator.instance().isEqual(span.getSrcHoNum(), hoNum)) {
                    // Remove the lo
                    validLoListModels.remove(span.getLoNum());
                }
            }
        }
    }
}
