/*
 * Lets a user edit the destination nodes and PCM coding of the OhCircuit held by the TabbedView's
 * model. The constructor registers the pane as an observer of that circuit and builds an
 * attributes panel and, only under certain conditions, a panel with two destination lists. The PCM
 * combo box and the DualListModel record user edits in two flags. validatePage compares the
 * current destination list with a snapshot taken by setLists and applies deletions, then
 * additions, then any PCM change. Circuit CHANGED notifications call updateInfo on the Swing event
 * thread, which reloads the combo box and both lists.
 */
package sellatix.cms.ui.ohcircuits;

import sellatix.cms.model.Feature;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOhCircuitEnd;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.PCMCoding;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.ohcircuits.OhNetCircuitModel;
import sellatix.cms.ocm.OhCircuit;
import sellatix.cms.ocm.OwCircuit;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.NetElemComparator;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.NetworkProvPane;
import sellatix.cms.ui.NodeCellRenderer;
import sellatix.cms.ui.TabbedView;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.DualListModel;
import sellatix.util.gui.UComboBox;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/** 
 * Pane to show circuit end point attributes
 * (destinations and pcmcoding)
 */
public class OhCedOwPane extends NetworkProvPane
                implements ActionListener, ListDataListener {

    /**
     * Circuit being edited; observed from construction until destroy sets it to null, after which
     * updateInfo does nothing.
     */
    private OhCircuit curCircuit;
    // titles of the destination list panels
    private static final String EXISTING_DEST = "Existing Destinations";
    private static final String AVAIL_DEST = "Available Destinations";

    /**
     * Created only by getAttributesPanel when PCM coding applies and null otherwise, so setPcmCB
     * and setEnabled check for null before using it.
     */
    private UComboBox pcmCB;

    /**
     * Set through setPCMChanged by combo box action events; validatePage acts on it.
     */
    private boolean pcmChanged;

    // buttons
    private JButton removeDestPB = new JButton (">> (Remove Destinations)");
    private JButton addDestPB = new JButton ("<< (Add Destinations)");

    // lists
    private JList destNodes = new JList();
    private JList availableNodes = new JList();

    private ListCellRenderer cellRenderer;

    /**
     * Its first list holds the existing destinations: setLists passes the destinations first, and
     * validatePage reads getSrcContent as the new destination set.
     */
    private DualListModel listsModel = new DualListModel(
                               destNodes, availableNodes, null, null,
                               removeDestPB, addDestPB, 0);

    //true if the destinations have changed
    private boolean destinationsChanged;

    /**
     * Snapshot of destination node models taken by setLists; validatePage compares the edited list
     * against it to find what was added and removed.
     */
    private List oldDestinations;

    private final static int LIST_ROW_COUNT = 6;


    /** Creates new OhCedOwPane */
    public OhCedOwPane (String description, TabbedView topui) {
        super (description, topui);
        // The cast requires the view's model to be an OhNetCircuitModel; any other model throws
        // ClassCastException here.
        curCircuit = ((OhNetCircuitModel)    topui.getUiModel()).getOhCircuit();

        //register as an observer of the circuit
        curCircuit.addObserver(this);

        final JPanel mainPanel = new JPanel();
        mainPanel.setLayout (new BorderLayout (5, 5));
        this.setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);
        cellRenderer = new NodeCellRenderer();

        mainPanel.add(getAttributesPanel(), BorderLayout.CENTER);
        // Destinations are editable only for a complete term-to-term OwCircuit whose source
        // differs from its first destination; otherwise setLists still fills the lists, but they
        // are never shown.
        if (curCircuit instanceof OwCircuit && curCircuit.isComplete() 
                        && curCircuit.isTerm2TermCircuit()
                        && !curCircuit.getSource().equals(curCircuit.getFirstDestination())) {
            mainPanel.add(getDestinationsPanel(), BorderLayout.SOUTH);
        }
        this.setEnabled(isUserAuthorized());
        this.add (mainPanel);

        // The listener is attached before setLists, so the two flags are cleared below to stop any
        // list events fired while the lists are filled from counting as user edits.
        listsModel.addListDataListener(this);

        //set the initial lists' content
        setLists();

        pcmChanged = false;
        destinationsChanged = false;
    }

    /**
     * Do any other specific setup for this page.  This happens when this page is
     * about to be shown.
     */
    public void enteringPage() throws Exception {
        if (db.on())
            db.println("enteringPage");
        super.enteringPage();
    }

    //notice when the pcmcoding combobox changes
    public void actionPerformed(ActionEvent e) {
        // setPcmCB detaches this listener while it sets the selection, so only user selections
        // reach this point.
        if (e.getSource() == pcmCB) {
            setPCMChanged(true);
        }
    }

    /**
     * Do any other specific cleanup for this page.  This happens when this page
     * is no longer being shown.
     */
    public void leavingPage() throws Exception {
        if (db.on())
            db.println("leavingPage: deleting observer");
        super.leavingPage();
    }

    /**
     * Maps each INetElement to its node model in the set's iteration order; for the TreeSets built
     * in setLists, that order follows NetElemComparator.
     */
    private List getNodeModels(Set elements) {
        List result = new ArrayList();
        for (Iterator i = elements.iterator(); i.hasNext(); ) {
            INetElement e = (INetElement) i.next();
            result.add(e.getNodeModel());
        }
        return result;
    }

    private void setLists() {
        Network network = Network.instance();
        NetElemComparator comparator = new NetElemComparator();
        // The comparator keeps the elements sorted and drops any two elements it ranks as equal.
        Set availElems = new TreeSet(comparator);
        availElems.addAll(network.getElements());
        
        if (curCircuit != null) {
            //remove source node
            INetElement srcNE = network.getNetElem(curCircuit.getSource().getNodeId());
            availElems.remove(srcNE);

            //get the destination node(s) and remove them from available elements
            Set destElems = new TreeSet(comparator);
            List dests = curCircuit.getDestinations();
            for (Iterator i = dests.iterator(); i.hasNext(); ) {
                IOhCircuitEnd ced = (IOhCircuitEnd) i.next();
                INetElement destNE = network.getNetElem(ced.getNodeId());
                destElems.add(destNE);
            }
            availElems.removeAll(destElems);
            
            // An explicit Iterator is used so that i.remove can drop elements during the loop
            // without a ConcurrentModificationException.
            for (Iterator i = availElems.iterator(); i.hasNext(); ) {
                INodeModel nodeModel = ((INetElement)i.next()).getNodeModel();
                //remove nodes without the AICI feature
                if (!nodeModel.provides(Feature.AICI)) {
                    i.remove();
                    continue;
                }

                //remove nodes without available AIC ports for this circuit type
                Set ports = nodeModel.getOhConnectionModels().
                getAvailAicPorts(curCircuit.getCircuitTypeObj());
                // A null or empty set means the node has no free AIC port for this circuit type.
                if (ports == null || ports.isEmpty()) {
                    i.remove();
                }
            }
            getNodeModels(availElems);
            oldDestinations = getNodeModels(destElems);

            // The available list contains only nodes that are not the source, not already
            // destinations, provide AICI, and have a free AIC port.
            listsModel.setContent(oldDestinations, getNodeModels(availElems));
        } else {
            // With no circuit, both lists are emptied.
            listsModel.setContent(null, null);
        }
    }

    /**
     * Enable or disable this pane's GUI elements.
     */
    public void setEnabled(boolean isAuthorized) {
        listsModel.setEnabled(isAuthorized);
        if (pcmCB != null)
            pcmCB.setEnabled(isAuthorized);
        super.setEnabled(isAuthorized);
    }

    private JPanel getAttributesPanel() {
        JPanel attributesPanel =
                AbstractPane.createVerticalPanel ("Attributes");

        //pcm code
        if (curCircuit.isComplete() 
            && (curCircuit instanceof OwCircuit) 
                        && ((OwCircuit)curCircuit).haveTerminationsInCircuit()) {
            attributesPanel.add(Box.createVerticalStrut(5));
            JPanel pcmCodePanel = AbstractPane.createHorizontalPanel(null);
            pcmCodePanel.setAlignmentX(0f);
            pcmCodePanel.add(new JLabel("PCM:  "));
            // Combo box indices stand for PCM coding values: setPcmCB selects the index returned
            // by getCircuitPCMCoding, and validatePage reads the selected index back as the
            // coding.
            pcmCB = new UComboBox(PCMCoding.getAllPCMCodings());
            pcmCodePanel.add(pcmCB);
            pcmCodePanel.add (Box.createHorizontalStrut (354));
            attributesPanel.add(pcmCodePanel);
        }

        return attributesPanel;
    }

    private void setPcmCB() {
        if (pcmCB == null)
            return;
        // The listener is removed while the selection is set in code; otherwise actionPerformed
        // would mark PCM as changed and make the page dirty.
        pcmCB.removeActionListener(this);
        pcmCB.setSelectedIndex(
                       ((OwCircuit)curCircuit).getCircuitPCMCoding());
        pcmCB.addActionListener(this);
    }


    /**
     * Sets up the display panel.
     */
    private JPanel getDestinationsPanel() {
        JPanel displayPanel = new JPanel();
        displayPanel.setLayout (new BorderLayout());
        displayPanel.add (createAttrsPanel(), BorderLayout.CENTER);
        return displayPanel;
    }


    private JPanel createAttrsPanel() {
        JPanel attrsPanel  = AbstractPane.createHorizontalPanel(null);

        JPanel destinationsPanel = AbstractPane.createVerticalPanel(EXISTING_DEST);
        destinationsPanel.add(configureList(destNodes));
        attrsPanel.add(destinationsPanel);

        JPanel addRemoveDestPanel = AbstractPane.createVerticalPanel(null);
        addRemoveDestPanel.add(Box.createVerticalGlue());
        addRemoveDestPanel.add(removeDestPB);
        addRemoveDestPanel.add(Box.createVerticalGlue());
        addRemoveDestPanel.add(addDestPB);
        addRemoveDestPanel.add(Box.createVerticalGlue());
        attrsPanel.add(addRemoveDestPanel);

        JPanel availableDestinationsPanel =
                                  AbstractPane.createVerticalPanel(AVAIL_DEST);
        availableDestinationsPanel.add(configureList(availableNodes));
        attrsPanel.add(availableDestinationsPanel);

        return attrsPanel;
    }

    private Component configureList(JList list) {
        list.setCellRenderer(cellRenderer);
        // A blank prototype fixes the cell size, so the list does not measure every entry to size
        // itself.
        list.setPrototypeCellValue("                                ");
        list.setVisibleRowCount(LIST_ROW_COUNT);
        return new UScrollPane(list);
    }

    private void setDestinationsChanged(boolean b) {
        // Only true marks the page dirty; passing false resets the flag but does not undo an
        // earlier setDirty.
        if (b)
            setDirty();
        destinationsChanged = b;
    }

    public void setCircuit(OhCircuit circuit) {
        // Only replaces the field; the observer registration made in the constructor is not moved
        // to the new circuit.
        curCircuit = circuit;
    }


    /**
     * Clears both destination lists.
     */
    void reset() {
        if (db.on)
            db.println("reset");
        listsModel.setContent(null, null);
    }

    /**
     * Applies the destination and PCM coding changes to the circuit.
     *
     * @exception Exception If there are any problems.
     */
    public void validatePage() throws Exception {
        try {
            if (destinationsChanged) {
                List newDests = listsModel.getSrcContent();
                // Both differences use equals on node models. For example, old {A,B} and new {B,C}
                // give deleted {A} and added {C}.
                HashSet newDestSet = new HashSet(newDests);
                HashSet oldDestSet = new HashSet(oldDestinations);
                Set deleted = new HashSet(oldDestSet);
                deleted.removeAll(newDestSet);
                Set added = new HashSet(newDestSet);
                added.removeAll(oldDestSet);
                if (db.on())
                    db.fine("deletedNodes=" + deleted
                       + ", addedNodes=" + added);

                if (!deleted.isEmpty()) {
                    // Deleting every current destination is refused. The return leaves the method,
                    // so additions from the same edit and the PCM step are skipped too. For
                    // example, with destinations {A,B} and new list {C}, deleted is {A,B}, so
                    // nothing is applied.
                    if (deleted.size() == curCircuit.getDestinations().size()) {
                        ErrorMsg.displayError(this,
                                    NEMC.EID_CANT_DELETE_ALL_DESTINATIONS);
                        return;
                    }
                    ((OwCircuit)curCircuit).deleteDestinations(deleted);
                }
                if (!added.isEmpty()) {
                    // Adding destinations can change the circuit's coding, so it is read before
                    // and after, and the user is told when it differs.
                    int oldPcm = ((OwCircuit)curCircuit).getCircuitPCMCoding();
                    ((OwCircuit)curCircuit).addDestinations(added);
                    int newPcm = ((OwCircuit)curCircuit).getCircuitPCMCoding();
                    if (newPcm != oldPcm) {
                        OhCircuitCreationDialog.notifyPCMCodingChange(this, oldPcm, newPcm);
                    }
                }
            }
        } catch (Exception x) {
            // Any exception from the destination update is shown as an error and not rethrown, so
            // the PCM step below still runs.
            ErrorMsg.displayError(this, NEMC.EID_ERROR_UPDATING_DESTINATIONS);
        }

        if (pcmChanged) {
            final OwCircuit ow = (OwCircuit)curCircuit;
            int oldPcm = ow.getCircuitPCMCoding();
            int newPcm = pcmCB.getSelectedIndex();
            if (newPcm != oldPcm) {
                // The new coding is applied only if the circuit reports support for it; otherwise
                // the user gets an information dialog and the circuit is unchanged.
                if (ow.supportPCMCoding(newPcm)) {
                    ow.changeCircuitPCMCoding(newPcm);
                } else {
                    SellatixDialog.infoDialog(this, "Circuit PCM coding can not changed because some node "
                                                                    + " does not support it. ",
                          "Change PCM Coding");
                }
            }
        }
    }

    /**
     * Only additions and removals count as destination edits.
     */
    public void contentsChanged(ListDataEvent ev) {}

    public void intervalAdded(ListDataEvent ev) {
        setDestinationsChanged(true);
    }

    public void intervalRemoved(ListDataEvent ev) {
        setDestinationsChanged(true);
    }

    private void setPCMChanged(boolean b) {
        if (b)
            setDirty();
        pcmChanged = b;
    }

    /**
     * Cause this page to give up all its references to the model and
     * to destroy itself.
     */
    public void destroy() {
        if (db.on())
            db.println("destroy");
        listsModel.removeListDataListener(this);
        // curCircuit is detached and cleared while holding this pane's lock.
        synchronized(this){
            curCircuit.deleteObserver(this);
            curCircuit = null;
        }
        super.destroy();
    }

    /**
     * Apply changes made in this pane to the model data
     *
     * @exception Exception If there are any problems.
     */
    public void applyChangesToModel() throws Exception {
        if (db.on())
            db.println("applyChangesToModel: start");
        try {
            // Errors that validatePage does not report itself are passed on to the caller.
            validatePage();
        } catch (Exception ex) {
            if (db.on())
                db.println("applyChangesToModel: finish");
            throw ex;
        }
        if (db.on())
            db.println("applyChangesToModel: finish");
    }

    /**
     * Refresh this pane using the model data.
     *
     * @exception Exception If there are any problems.
     */
    public void refreshFromModel() throws Exception {
        if (db.on())
            db.println("refreshFromModel: start");
        updateInfo();
        if (db.on())
            db.println("refreshFromModel: finish");
    }

    /**
     * Called when the observed circuit changes
     */
    public void update(Observable obs, Object arg){
        // Only CHANGED updates from an OhCircuit are handled; arg is cast to Integer, so an
        // argument of any other type throws ClassCastException.
        if ( obs instanceof OhCircuit ){
            if ( ( (Integer) arg).equals( ModelUpdateType.CHANGED ) ) {
                requestRefresh(this, null);
                // updateInfo is queued on the Swing event thread, whichever thread sent the
                // notification, so the widgets are updated there.
                SwingUtilities.invokeLater(new Runnable(){public void run(){updateInfo(); }});
            }
        }
    }

    private void updateInfo() {
        if ( db.on() ) db.println("updating info");
        // curCircuit is null after destroy, so late refreshes do nothing.
        if (curCircuit != null) {
            // The combo box is set before the lists are rebuilt; setLists also takes a new
            // oldDestinations snapshot.
            setPcmCB();
            setLists();
        }
    }

    /**
     * Debug output shared by all instances, written only when db.on() is true.
     */
    private static final SDebug db = new SDebug("OhCedOwPane");

}
