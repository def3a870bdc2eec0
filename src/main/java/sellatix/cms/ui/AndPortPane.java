/*
 * Collects four distinct ports on the node chosen in the previous step and, on Next, asks the
 * upgrade model to create the DCC terminations and 1+1 groups on them. The constructor reads
 * parent.newNetElement, so the dialog must set it before this pane is built. refresh fills the
 * four combo boxes from the model's list of available ports. validatePage writes the chosen ports
 * and the protection groups it finds back into dialog fields that later steps read. Status text is
 * kept in the dialog rather than in the pane.
 */
package sellatix.cms.ui;

import sellatix.cms.loader.ElementFactoryFinder;
import sellatix.cms.model.AddNode2OnePlusOneModel;
import sellatix.cms.model.ElementModels;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOnePlusOneModel;
import sellatix.cms.model.IPortModel;
import sellatix.util.gui.GridBagPanel;
import sellatix.util.gui.UComboBox;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * Step 2 of the add-node-to-1+1 wizard for a reachable node: the working and protect ports of
 * the node added that face each terminal node. On Next the node gets a DCC termination on each
 * working port and a 1+1 protection group on each pair, and the re-fiber step follows.
 */
public class AndPortPane extends WizardPane {

    private final AddNode2OnePlusOneDialog parent;
    private final UComboBox srcWorkCB = new UComboBox();
    private final UComboBox srcProtectCB = new UComboBox();
    private final UComboBox dstWorkCB = new UComboBox();
    private final UComboBox dstProtectCB = new UComboBox();

    public AndPortPane(String name, AddNode2OnePlusOneDialog parent) {
        super(name, parent);
        this.parent = parent;
        setLayout(new BorderLayout(5, 5));
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        GridBagPanel p = new GridBagPanel();
        p.anchor(GridBagConstraints.WEST);
        p.inset(5, 10);
        p.add(new JLabel("Working port to " + parent.getSrcNodeName() + ":"), 1, 1);
        p.add(srcWorkCB, 2, 1);
        p.add(new JLabel("Protect port to " + parent.getSrcNodeName() + ":"), 1, 2);
        p.add(srcProtectCB, 2, 2);
        p.add(new JLabel("Working port to " + parent.getDstNodeName() + ":"), 1, 3);
        p.add(dstWorkCB, 2, 3);
        p.add(new JLabel("Protect port to " + parent.getDstNodeName() + ":"), 1, 4);
        p.add(dstProtectCB, 2, 4);
        add(p, BorderLayout.NORTH);

        INodeModel nm = parent.newNetElement.getNodeModel();
        // One renderer, built by the node's element factory with the prefix "slot ", is shared by
        // all four boxes.
        IEntityCellRenderer r = ElementFactoryFinder.getElementFactory(nm).createEntityCellRenderer(nm, "slot ");
        srcWorkCB.setRenderer(r);
        srcProtectCB.setRenderer(r);
        dstWorkCB.setRenderer(r);
        dstProtectCB.setRenderer(r);
    }

    /** Offers the free ports of the link's rate on the node added. */
    public void refresh() {
        List ports = AddNode2OnePlusOneModel.instance().getAvailablePortsForUpgrade(
                parent.newNetElement.getNodeModel(), parent.linkModel);
        // Every box gets the same port list, so any port can be chosen in any role; the duplicate
        // check in validatePage enforces distinctness.
        UComboBox[] cbs = { srcWorkCB, srcProtectCB, dstWorkCB, dstProtectCB };
        for (int i = 0; i < cbs.length; i++) {
            cbs[i].removeAllItems();
            for (Iterator it = ports.iterator(); it.hasNext();) {
                cbs[i].addItem(it.next());
            }
            // four different ports are preselected when there are enough
            if (i < ports.size()) {
                // Box i preselects port i, so with three ports the first three boxes get indices
                // 0, 1 and 2 and the fourth gets no preselection here.
                cbs[i].setSelectedIndex(i);
            }
        }
        parent.setBackEnabled(true);
        parent.setCancelEnabled(true);
        parent.setNextEnabled(true);
        parent.setFinishEnabled(false);
    }

    public void validatePage() throws Exception {
        IEntityModel w1 = (IEntityModel) srcWorkCB.getSelectedItem();
        IEntityModel p1 = (IEntityModel) srcProtectCB.getSelectedItem();
        IEntityModel w2 = (IEntityModel) dstWorkCB.getSelectedItem();
        IEntityModel p2 = (IEntityModel) dstProtectCB.getSelectedItem();
        if (w1 == null || p1 == null || w2 == null || p2 == null) {
            throw new Exception("Select the four ports.");
        }
        // All six pairs are compared by identity, which works because every box holds the same
        // port objects from one list.
        if (w1 == p1 || w1 == w2 || w1 == p2 || p1 == w2 || p1 == p2 || w2 == p2) {
            throw new Exception("Select four different ports.");
        }
        INodeModel nm = parent.newNetElement.getNodeModel();
        // If createDccAndOnePlusOne throws, the finally block restores the cursor, the exception
        // propagates, the port fields stay unset and the re-fiber pane is not added.
        parent.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        try {
            AddNode2OnePlusOneModel.instance().createDccAndOnePlusOne(nm, parent.isLdccLink, w1, p1,
                    ElementModels.truncateString(parent.srcPrtName), w2, p2,
                    ElementModels.truncateString(parent.dstPrtName), parent.rbr);
            parent.workModel1 = w1;
            parent.protectModel1 = p1;
            parent.workModel2 = w2;
            parent.protectModel2 = p2;
            // The groups are matched to the source and destination sides by their working entity
            // index, so a group whose working port is neither w1 nor w2 is ignored. If no group
            // matches a side, its addOpo field keeps whatever it held before.
            for (Iterator it = nm.getIElementModels().getOnePlusOneElements().iterator(); it.hasNext();) {
                IOnePlusOneModel opo = (IOnePlusOneModel) it.next();
                if (opo.getWorkingEntityIndex() == w1.getEntityIndex()) {
                    parent.addOpo1 = opo;
                } else if (opo.getWorkingEntityIndex() == w2.getEntityIndex()) {
                    parent.addOpo2 = opo;
                }
            }
            // the groups stay unidirectional until the upgrade is finished
            if (parent.addOpo1 != null && parent.addOpo1.isBidirectional()) {
                parent.addOpo1.setBidirectional(false);
            }
            if (parent.addOpo2 != null && parent.addOpo2.isBidirectional()) {
                parent.addOpo2.setBidirectional(false);
            }
            ((IPortModel) w1).setAdminState(0);
            ((IPortModel) p1).setAdminState(0);
            ((IPortModel) w2).setAdminState(0);
            ((IPortModel) p2).setAdminState(0);
        } finally {
            parent.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        // The status is set before the re-fiber pane is added, and that pane can read it through
        // the dialog.
        parent.setStatusText("-DCC and 1+1 protection created on " + parent.newNodeName + "\n");
        parent.addRefiberProtectPane();
    }

    protected String getStatusText() {
        // Delegating to the dialog means this pane shows the text that validatePage stored in the
        // dialog.
        return parent.getStatusText();
    }
}
