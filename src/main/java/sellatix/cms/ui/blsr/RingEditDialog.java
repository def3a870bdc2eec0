/*
 * Keeps at most one edit dialog per ring model in a static map: instance() returns the existing
 * dialog or builds a new one and restores its saved bounds from Preferences. Building a dialog
 * creates the tabbed settings view and the ring map, and registers six observers on the model's
 * notifiers. Structural changes redraw the map on the Swing event thread, reversion changes
 * refresh the provisioning pane, and a state change either retitles the dialog or closes it. Map
 * selection events track one selected node or link and enable the matching wizard button.
 * dispose() unregisters the observers, drops the map entry and saves the window bounds for the
 * next dialog.
 */
package sellatix.cms.ui.blsr;

import sellatix.cms.model.blsr.BlsrNode;
import sellatix.cms.model.blsr.BlsrRingModel;
import sellatix.cms.model.blsr.BlsrSpan;
import sellatix.cms.ui.LeavePageException;
import sellatix.cms.ui.TablePrintRegionDialog;
import sellatix.util.DetailedLog;
import sellatix.util.ErrorMsg;
import sellatix.util.EventBus;
import sellatix.util.EventBusServices;
import sellatix.util.NEMC;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.ComponentPrinter;
import sellatix.util.gui.TableModelAdapter;
import sellatix.util.gui.TablePrintPane;

import com.cisco.ctc.util.map.MapDomain;
import com.cisco.ctc.util.map.MapLink;
import com.cisco.ctc.util.map.MapNode;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Displays a BLSR ring in a dialog, with a ring map and a tabbed view of the
 * ring settings.
 *
 */
public class RingEditDialog extends TablePrintPane implements IBlsrMapPane, ActionListener {

    /**
     * Maps each BlsrRingModel to its open dialog; instance, closeEditWindow and dispose all lock
     * on this map object itself before reading or changing it.
     */
    private static HashMap allRingEditFrames = new HashMap();
    private static final SDebug db = new SDebug("RingEditDialog");
    /**
     * Static and so shared by every dialog: each constructor overwrites it with the first node's
     * terminology, or null for a ring without nodes, and closeEditWindow and setDialogTitle fall
     * back to defaults when it is null.
     */
    private static TDMTerminology tdmTerm;

    /**
     * Preference keys for the ring edit window size and position
     */
    private static final String PREF = "ctc.RingEditDialog";
    /**
     * Sub-keys under PREF for the saved bounds; dispose writes them and instance reads them back.
     */
    private static final String XPOS = "x";
    private static final String YPOS = "y";
    private static final String WIDTH = "w";
    private static final String HEIGHT = "h";
    /**
     * Used when nothing has been saved yet or when reading the preferences throws.
     */
    private static final Dimension INIT_DIM = new Dimension(800, 600);

    /**
     * Gets the <code>RingEditDialog</code> instance for the given ring model,
     * creating it if none exists yet.
     *
     * @param ringModel <code>BlsrRingModel</code> object
     */
    public static RingEditDialog instance(BlsrRingModel ringModel) {
        RingEditDialog dlg = null;
        // Lookup and insert share one lock so two callers asking for the same ring cannot both
        // construct a dialog; bounds setup below runs outside the lock and only for a new dialog,
        // because an existing one returns early.
        synchronized (allRingEditFrames) {
            dlg = (RingEditDialog) allRingEditFrames.get(ringModel);
            if (dlg != null) {
                return dlg;
            }
            dlg = new RingEditDialog(ringModel);
            allRingEditFrames.put(ringModel, dlg);
        }
        try {
            Preferences pref = Preferences.instance();

            // An x of -1 means no position was saved, so only the size is applied; saved values
            // x=120, y=40, w=900, h=650 instead give setBounds(120, 40, 900, 650).
            int x = pref.getInt(PREF, XPOS, -1);
            int y = pref.getInt(PREF, YPOS, 0);
            int w = pref.getInt(PREF, WIDTH, INIT_DIM.width);
            int h = pref.getInt(PREF, HEIGHT, INIT_DIM.height);
            if (x == -1) {
                dlg.setSize(new Dimension(w, h));
            } else {
                dlg.setBounds(x, y, w, h);
            }
        } catch (Exception e) {
            dlg.setSize(INIT_DIM);
        }
        // Refreshes the title again after the bounds are applied; the constructor has already set
        // it once.
        dlg.setDialogTitle();
        return dlg;
    }

    /**
     * Disposes <code>RingEditDialog</code> on the ring model object passed as
     * argument.
     *
     * @param ringModel Object of <code>BlsrRingModel</code>
     */
    public static void closeEditWindow(final BlsrRingModel ringModel) {
        db.fine("closeEditWindow was called.");
        // With a null model nothing happens at all, not even the status message.
        if (ringModel != null) {
            synchronized (allRingEditFrames) {
                final RingEditDialog dlg = (RingEditDialog) allRingEditFrames.get(ringModel);
                if (dlg != null) {
                    // The state-change observer calls this method directly from the model
                    // notification, not through invokeLater, so the dispose itself is queued onto
                    // the Swing event thread.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            dlg.dispose();
                        }
                    });
                }
            }
            // The status message is posted whether or not a dialog was open for this ring; the
            // ring term falls back to the literal "BLSR" when no terminology is known.
            String msg = ErrorMsg.getString(NEMC.WID_BLSR_RING_CHANGE_PARAM_2, (tdmTerm != null ? tdmTerm.getRingTerms(1) : "BLSR"), ringModel.getRingName());
            DetailedLog log = new DetailedLog(1, msg);
            EventBus eb = EventBus.instance();
            eb.notifyEvent(EventBusServices.BG_STATUS_COLLECTOR, log);
        }
    }

    /**
     * Set to null by dispose; setDialogTitle then shows an error title and maybeShowOspfMessage
     * does nothing.
     */
    private BlsrRingModel ringModel;
    private BlsrEditMap editMap;
    private RingEditTabbedView ringEditTabbedView;

    // Observers of ring model changes.
    private BlsrRingModelNodeAddedObserver nodeAddedObserver;
    /**
     * Each observer is kept in a field so dispose can delete exactly the instance that was added.
     */
    private BlsrRingModelNodeRemovedObserver nodeRemovedObserver;
    private BlsrRingModelSpanAddedObserver spanAddedObserver;
    private BlsrRingModelSpanRemovedObserver spanRemovedObserver;
    private BlsrRingModelStateChangeObserver ringModelStateChangeObserver;
    private BlsrRingModelReversionChangeObserver ringModelReversionChangeObserver;

    /**
     * Every true selection event clears the other field, so a node and a link are never both
     * selected; updateButtons relies on this.
     */
    private BlsrMapNode selectedNode = null;
    private BlsrMapLink selectedLink = null;

    private RingEditDialog(BlsrRingModel ringModel) {
        super(null, "Ring Edit Dialog");
        // Closing the window therefore runs windowClosing, which lets the tabbed view cancel the
        // close.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        this.ringModel = ringModel;
        BlsrNode[] nodes = ringModel.getBlsrNodes();
        // A ring with no nodes leaves the shared terminology null, which makes titles use a blank
        // ring type.
        if (nodes.length > 0) {
            tdmTerm = nodes[0].getNodeModel().getTDMTerminology();
        } else {
            tdmTerm = null;
        }
        initContentPane();
        setDialogTitle();
        updateButtons();
    }

    protected void initContentPane() {
        // get the content pane
        Container c = getContentPane();
        // The tabbed view is built before the map and the observers, so updateButtons can reach
        // its provisioning pane afterwards.
        ringEditTabbedView = new RingEditTabbedView(ringModel, this);
        ringEditTabbedView.showAndCatchException();
        JPanel bottomPane = new JPanel(new BorderLayout());
        bottomPane.add(ringEditTabbedView, BorderLayout.CENTER);
        // The map is only created when missing, but init is called on every run.
        if (editMap == null) {
            editMap = new BlsrEditMap(this, tdmTerm);
            editMap.getGraphWindow().setBorder(BorderFactory.createLoweredBevelBorder());
        }
        editMap.init(this);
        nodeAddedObserver = new BlsrRingModelNodeAddedObserver();
        ringModel.getNodeAddedNotifier().addObserver(nodeAddedObserver);
        nodeRemovedObserver = new BlsrRingModelNodeRemovedObserver();
        ringModel.getNodeRemovedNotifier().addObserver(nodeRemovedObserver);
        spanAddedObserver = new BlsrRingModelSpanAddedObserver();
        ringModel.getSpanAddedNotifier().addObserver(spanAddedObserver);
        spanRemovedObserver = new BlsrRingModelSpanRemovedObserver();
        ringModel.getSpanRemovedNotifier().addObserver(spanRemovedObserver);
        ringModelStateChangeObserver = new BlsrRingModelStateChangeObserver();
        ringModel.getStateChangeNotifier().addObserver(ringModelStateChangeObserver);
        ringModelReversionChangeObserver = new BlsrRingModelReversionChangeObserver();
        ringModel.getReversionChangeNotifier().addObserver(ringModelReversionChangeObserver);
        // The map is drawn once here after all observers are registered; later model changes
        // redraw it through them.
        editMap.showBlsr();
        c.add(editMap.getGraphWindow(), BorderLayout.CENTER);
        c.add(bottomPane, BorderLayout.SOUTH);
        // Centering runs after pack() has sized the components.
        pack();

        // center the view
        editMap.setViewToCenter();
    }

    /**
     * Order matters: the map entry is removed so the next instance() builds a fresh dialog, and
     * observers are deleted before ringModel is nulled because removing them needs the model.
     */
    public void dispose() {
        db.fine("dispose() called.");
        setVisible(false);
        synchronized (allRingEditFrames) {
            allRingEditFrames.remove(ringModel);
        }
        if (ringModel != null) {
            ringModel.getNodeAddedNotifier().deleteObserver(nodeAddedObserver);
            ringModel.getNodeRemovedNotifier().deleteObserver(nodeRemovedObserver);
            ringModel.getSpanAddedNotifier().deleteObserver(spanAddedObserver);
            ringModel.getSpanRemovedNotifier().deleteObserver(spanRemovedObserver);
            ringModel.getStateChangeNotifier().deleteObserver(ringModelStateChangeObserver);
            ringModel.getReversionChangeNotifier().deleteObserver(ringModelReversionChangeObserver);
            ringModel = null;
        }
        if (ringEditTabbedView != null) {
            ringEditTabbedView.destroy();
            ringEditTabbedView = null;
        }
        if (editMap != null) {
            editMap.dispose();
        }
        // Bounds are read before super.dispose() and saved so the next dialog opened by instance()
        // reopens at the same place and size.
        Rectangle winBounds = getBounds();
        Preferences pref = Preferences.instance();

        pref.setProperty(PREF, XPOS, Integer.toString(winBounds.x));
        pref.setProperty(PREF, YPOS, Integer.toString(winBounds.y));
        pref.setProperty(PREF, WIDTH, Integer.toString(winBounds.width));
        pref.setProperty(PREF, HEIGHT, Integer.toString(winBounds.height));
        getContentPane().removeAll();
        getRootPane().removeAll();
        removeAll();
        db.fine("calling super.dispose()");
        super.dispose();
        db.fine("returned from calling super.dispose()");
    }

    /**
     * Disposes the instance of the <code>RingEditDialog</code> based on the
     * value obtained after calling the <code>setShowing</code> method on the
     * <code>RingEditTabbedView</code> object.
     *
     */
    private void disposeByUser() throws Exception {
        // If the tabbed view is already gone, nothing is disposed and the window stays open.
        db.fine("disposeByUser() called");
        if (ringEditTabbedView != null) {
            try {
                // Leaving the page may throw LeavePageException to veto the close; any other
                // exception propagates to windowClosing.
                ringEditTabbedView.setShowing(false);
            } catch (LeavePageException lpe) {
                // dispose canceled by user
                db.fine("dispose: canceled by user");
                return;
            }
            dispose();
        }
    }

    public void refreshProvPane() {
        db.fine("refreshProvPane was called.");

        // Any failure while refreshing is logged and swallowed, so the reversion observer never
        // sees it.
        try {
            if (ringEditTabbedView != null) {
                if (ringEditTabbedView.getRedRingProvPane() != null) {
                    ringEditTabbedView.getRedRingProvPane().refreshFromModel();
                } else {
                    db.fine("getRedRingProvPane() returned null");
                }
            } else {
                db.fine("ringEditTabbedView is null");
            }
        } catch (Exception lpe) {
            db.fine("Exception caught: " + lpe);
            if (db.on) {
                db.printStackTrace(lpe);
            }
        }
    }

    public void setDialogTitle() {
        db.fine("setDialogTitle was called.");
        // Get the tdm terms
        String ringType = " ";
        // With no terminology the prefix is a single space, so ring "R1" gets a title that starts
        // with " : R1".
        if (tdmTerm != null) {
            ringType = tdmTerm.getRingTerms(1);
        }
        if (null != ringModel) {
            setTitle(ringType + " : " + ringModel.getRingName() + "  " + ringModel.getStateString());
        } else {
            // Must be a deleted ring
            setTitle("ERROR: " + ringType + " does not exist!");
        }
    }

    public void windowClosing(WindowEvent e) {
        try {
            // Exceptions are only logged here, so a failed close leaves the dialog open.
            disposeByUser();
        } catch (Exception e1) {
            db.fine("Caught " + e1 + " when closing dialog.");
            if (db.on()) {
                db.printStackTrace(e1);
            }
        }
    }

    public void windowDeiconified(WindowEvent e) {
        if (editMap != null) {
        }
    }

    public void windowIconified(WindowEvent e) {
        if (editMap != null) {
        }
    }

    public BlsrRingModel getBlsrRingModel() {
        return ringModel;
    }

    public void clicked(MapNode node) {
        // Not used
    }

    public void doubleClicked(MapNode node) {
        // Not used
    }

    public void clicked(MapLink link) {
        // Not used
    }

    public void doubleClicked(MapLink link) {
        // Not used
    }

    public void clicked(MapDomain domain) {
        // Not used
    }

    public void doubleClicked(MapDomain domain) {
        // Not used
    }

    public void nodeSelected(MapNode node, boolean selected) {
        // Selecting anything other than a BlsrMapNode clears both node and link; deselecting only
        // clears the node.
        if (selected) {
            if (node instanceof BlsrMapNode) {
                selectedNode = (BlsrMapNode) node;
                selectedLink = null;
            } else {
                selectedNode = null;
                selectedLink = null;
            }
        } else {
            selectedNode = null;
        }
        updateButtons();
    }

    public void linkSelected(MapLink link, boolean selected) {
        // A true event replaces any node selection with this link; deselecting only clears the
        // link.
        if (selected) {
            selectedLink = (BlsrMapLink) link;
            selectedNode = null;
        } else {
            selectedLink = null;
        }
        updateButtons();
    }

    public void setLinkState(MapLink link, int state) {
        // Not used
        db.fine("setLinkState was called -- stubbed out here.");
    }

    private class BlsrRingModelNodeAddedObserver implements Observer {
        /**
         * The four structural observers behave the same way: they log the change and queue a full
         * map redraw via showBlsr on the event thread rather than patching the single node or
         * span.
         */
        public void update(Observable o, Object nodeArg) {
            BlsrNode node = (BlsrNode) nodeArg;
            db.fine("BlsrRingModel node added: " + node);

            //On the Swing event thread, update map
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    if (null != editMap) {
                        editMap.showBlsr();
                    }
                }
            });
        }
    }

    private class BlsrRingModelNodeRemovedObserver implements Observer {
        public void update(Observable o, Object nodeArg) {
            BlsrNode node = (BlsrNode) nodeArg;
            db.fine("BlsrRingModel node removed: " + node);

            //On the Swing event thread, update map
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    if (null != editMap) {
                        editMap.showBlsr();
                    }
                }
            });
        }
    }

    private class BlsrRingModelSpanAddedObserver implements Observer {
        public void update(Observable o, Object spanArg) {
            BlsrSpan span = (BlsrSpan) spanArg;
            db.fine("BlsrRingModel span added: " + span);

            //On the Swing event thread, update map
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    if (null != editMap) {
                        editMap.showBlsr();
                    }
                }
            });
        }
    }

    private class BlsrRingModelSpanRemovedObserver implements Observer {
        public void update(Observable o, Object spanArg) {
            BlsrSpan span = (BlsrSpan) spanArg;
            db.fine("BlsrRingModel span removed: " + span);

            //On the Swing event thread, update map
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    if (null != editMap) {
                        editMap.showBlsr();
                    }
                }
            });
        }
    }

    private class BlsrRingModelStateChangeObserver implements Observer {
        public void update(Observable o, Object modelArg) {
            // get the ring model
            BlsrRingModel model = (BlsrRingModel) modelArg;

            String stateString = model.getStateString() + "(" + model.getState() + ")";
            db.fine("BlsrRingModel has changed: state=" + stateString + ", ringId=" + model.getRingName());

            // check to see if this ring model has been deleted (state 666)
            if (666 == model.getState()) {
                // again reuse the static close method
                RingEditDialog.closeEditWindow(model);
            } else {
                RingEditDialog.this.setDialogTitle();
            }
        }
    }

    private class BlsrRingModelReversionChangeObserver implements Observer {
        /**
         * Only refreshes the provisioning pane, on the event thread; the map is not redrawn for
         * reversion changes.
         */
        public void update(Observable o, Object modelArg) {
            db.fine("BlsrRingModel ring reversion or span reversion has changed.");

            //On the Swing event thread, refresh ProvPane
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    RingEditDialog.this.refreshProvPane();
                }
            });
        }
    }

    /**
     * Called once at construction and after every selection event. A selected link enables only
     * the add-node wizard and a selected node only the remove-node wizard; with nothing selected
     * both are disabled.
     */
    private void updateButtons() {
        if (null != ringEditTabbedView) {
            RedRingProvPane prov = ringEditTabbedView.getRedRingProvPane();
            if (null != prov) {
                if (selectedLink != null) {
                    prov.getAddNodeWizardButton().setEnabled(true);
                    prov.getRemoveNodeWizardButton().setEnabled(false);
                } else if (selectedNode != null) {
                    prov.getAddNodeWizardButton().setEnabled(false);
                    prov.getRemoveNodeWizardButton().setEnabled(true);
                } else {
                    prov.getAddNodeWizardButton().setEnabled(false);
                    prov.getRemoveNodeWizardButton().setEnabled(false);
                }
            }
        }
    }

    /**
     * Called by the tabbed view on each tab change; a null table is still stored, but no new
     * adapter is built for it.
     */
    public void updatePrintableTable(JTable table) {
        setTable(table);

        if (table != null) {
            initAdapter(table);
        }
    }

    /**
     * Returns null when the region dialog is closed with anything but OK, so nothing is printed.
     */
    protected Printable getPrintableObject() {
        TablePrintRegionDialog tableRegionDialog = new TablePrintRegionDialog(null, "PRINT", true, true, getTable());
        tableRegionDialog.pack();
        if (tableRegionDialog.showDialog() == javax.swing.JOptionPane.OK_OPTION) {
            int selection = tableRegionDialog.getPrintRegionSelection();
            // 0: whole dialog, 1: tabbed view, otherwise table contents
            if (selection == 0) {
                Printable printObj = new ComponentPrinter(this);
                return printObj;
            } else if (selection == 1) {
                Printable printObj = new ComponentPrinter(ringEditTabbedView);
                return printObj;
            } else {
                Printable printObj = getTableContentPrinter();
                return printObj;
            }
        }
        return null;
    }

    protected void initAdapter(JTable table) {
        // The adapter wraps both the table's model and the table itself for printing.
        setAdapter(new TableModelAdapter(table.getModel(), table));
    }

    /**
     * A null OSPF area gives no warning; only the inconsistent-area sentinel value triggers it.
     */
    private void maybeShowOspfMessage() {
        if (null != ringModel) {
            Long ospfArea = ringModel.getOspfArea();
            if (null != ospfArea && ospfArea.equals(BlsrRingModel.OSPF_AREA_INCONSISTENT)) {
                ErrorMsg.displayWarning(this, NEMC.WID_INCONSISTANT_OSPF_AREA_IDS);
            }
        }
    }

    public void setVisible(boolean b) {
        db.fine("setVisible: " + b);
        // The OSPF warning is checked after the window is shown and on every show, never on hide.
        super.setVisible(b);
        if (b) {
            maybeShowOspfMessage();
        }
    }
}
