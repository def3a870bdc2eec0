/*
 * Fills its controls from the ring model's info in refreshFromModel and marks the pane dirty on
 * any user edit of the name or reversion choices. A loading flag keeps the control changes made
 * during a refresh from counting as edits. On apply, each changed value is written first through
 * every node's own BLSR model and then to the ring's info, so later compares see the new value.
 * The span reversion is shown for every ring but is editable and applied only for four-fiber
 * rings.
 */
package sellatix.cms.ui.blsr;

import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.blsr.BlsrNode;
import sellatix.cms.model.blsr.BlsrRingInfo;
import sellatix.cms.model.blsr.BlsrRingModel;
import sellatix.cms.ui.AbstractLeavePageException;
import sellatix.cms.ui.AbstractProvPane;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.LeavePageException;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.RevertiveBehaviorCellEditor;
import sellatix.cms.ui.TabbedView;
import sellatix.util.gui.GridBagPanel;
import sellatix.util.gui.UComboBox;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The General tab of the ring edit dialog: shows the ring's id, type, speed and state, and lets
 * the user change its name and its ring and span reversion. Its Add Node and Remove Node buttons
 * are enabled by the dialog as nodes and spans are selected on the ring map.
 */
public class RedRingProvPane extends AbstractProvPane implements ActionListener, DocumentListener {

    private final BlsrRingModel ringModel;
    private final JTextField ringNameTF = new JTextField(12);
    private final JLabel ringIdL = new JLabel();
    private final JLabel ringTypeL = new JLabel();
    private final JLabel ringSpeedL = new JLabel();
    private final JLabel stateL = new JLabel();
    private final UComboBox ringRevCB = RevertiveBehaviorCellEditor.getComboBox(true);
    private final UComboBox spanRevCB = RevertiveBehaviorCellEditor.getComboBox(true);

    /** Made in getExtraButtons, which runs in the superclass constructor. */
    private JButton addNodeButton;
    /**
     * Like addNodeButton, this field has no initializer. Java runs field initializers after the
     * superclass constructor, so writing "= null" here would wipe the button that getExtraButtons
     * set.
     */
    private JButton removeNodeButton;

    /** True while the controls are being filled from the model. */
    private boolean loading = false;

    public RedRingProvPane(String name, TabbedView parent) {
        super(name, parent);
        // The view's UI model must be a BlsrRingModel, or this cast throws ClassCastException.
        ringModel = (BlsrRingModel) getUiModel();

        // Labels go in column 1 and their values in column 2, one row per attribute, rows 1 to 7.
        GridBagPanel p = new GridBagPanel();
        p.anchor(GridBagConstraints.WEST);
        p.inset(5, 10);
        p.add(new JLabel("Ring Name:"), 1, 1);
        p.add(ringNameTF, 2, 1);
        p.add(new JLabel("Ring ID:"), 1, 2);
        p.add(ringIdL, 2, 2);
        p.add(new JLabel("Type:"), 1, 3);
        p.add(ringTypeL, 2, 3);
        p.add(new JLabel("Speed:"), 1, 4);
        p.add(ringSpeedL, 2, 4);
        p.add(new JLabel("State:"), 1, 5);
        p.add(stateL, 2, 5);
        p.add(new JLabel("Ring Reversion:"), 1, 6);
        p.add(ringRevCB, 2, 6);
        p.add(new JLabel("Span Reversion:"), 1, 7);
        p.add(spanRevCB, 2, 7);
        add(p, BorderLayout.CENTER);

        // All three listeners end in edited(), so typing or choosing marks the pane dirty.
        ringNameTF.getDocument().addDocumentListener(this);
        ringRevCB.addActionListener(this);
        spanRevCB.addActionListener(this);
        // spanRevCB is not enabled here; refreshFromModel enables it only for a four-fiber ring
        // and an authorized user.
        enableComponent(ringNameTF);
        enableComponent(ringRevCB);
        // The buttons start disabled until the dialog enables them from map selections.
        addNodeButton.setEnabled(false);
        removeNodeButton.setEnabled(false);
    }

    protected AbstractButton[] getExtraButtons() {
        addNodeButton = new JButton("Add Node...");
        removeNodeButton = new JButton("Remove Node...");
        return new AbstractButton[] { addNodeButton, removeNodeButton };
    }

    public JButton getAddNodeWizardButton() {
        return addNodeButton;
    }

    public JButton getRemoveNodeWizardButton() {
        return removeNodeButton;
    }

    public void refreshFromModel() throws Exception {
        BlsrRingInfo info = ringModel.getBlsrRingInfo();
        // Set before the first setText so that the document and action events fired by filling the
        // controls do not mark the pane dirty; the finally block clears it even if a getter
        // throws.
        loading = true;
        try {
            ringNameTF.setText(info.getRingName());
            ringIdL.setText(Integer.toString(info.getRingId()));
            ringTypeL.setText(info.getRingTypeString());
            ringSpeedL.setText(info.getRingSpeedString());
            stateL.setText(ringModel.getStateString());
            select(ringRevCB, info.getRingReversion());
            select(spanRevCB, info.getSpanReversion());
            spanRevCB.setEnabled(info.isFourFiber() && isUserAuthorized());
        } finally {
            loading = false;
        }
    }

    /**
     * A name made only of blanks is rejected: "  " trims to "", length 0, so this returns false.
     */
    public boolean onValidate() {
        return ringNameTF.getText().trim().length() > 0;
    }

    public void applyChangesToModel() throws Exception {
        // The ring's info is an unprovisioned copy: each node's end of the ring takes the change
        // through the info of its own BLSR model.
        BlsrRingInfo info = ringModel.getBlsrRingInfo();
        BlsrNode[] nodes = ringModel.getBlsrNodes();
        String name = ringNameTF.getText().trim();
        // The trimmed name is compared with the stored one, so an unchanged name, or one that
        // differs only in outer blanks, writes nothing.
        if (!name.equals(info.getRingName())) {
            for (int i = 0; i < nodes.length; i++)
                new BlsrRingInfo(nodes[i].getBlsrModel()).setRingName(name);
            // The ring info is updated only after every node write. If a node write throws, the
            // info keeps the old name, so the next apply sees a difference and tries again.
            info.setRingName(name);
        }
        IRevertiveBehavior ring = (IRevertiveBehavior) ringRevCB.getSelectedItem();
        // A null selection leaves the ring reversion as it is.
        if (ring != null && !ring.equals(info.getRingReversion())) {
            for (int i = 0; i < nodes.length; i++)
                new BlsrRingInfo(nodes[i].getBlsrModel()).setRingReversion(ring);
            info.setRingReversion(ring);
        }
        IRevertiveBehavior span = (IRevertiveBehavior) spanRevCB.getSelectedItem();
        // The four-fiber check matches the enabling in refreshFromModel, so a two-fiber ring never
        // has its span reversion written.
        if (info.isFourFiber() && span != null && !span.equals(info.getSpanReversion())) {
            for (int i = 0; i < nodes.length; i++)
                new BlsrRingInfo(nodes[i].getBlsrModel()).setSpanReversion(span);
            info.setSpanReversion(span);
        }
    }

    /** Selects the choice with the behaviour's mode and time, if there is one. */
    private static void select(UComboBox cb, IRevertiveBehavior rb) {
        // With no behaviour to match, the current selection stays.
        if (rb == null) {
            return;
        }
        for (int i = 0; i < cb.getItemCount(); i++) {
            IRevertiveBehavior item = (IRevertiveBehavior) cb.getItemAt(i);
            // The mode must match, and the time is compared only when the mode is 2. For example,
            // a behaviour with mode 2 and time 5 matches only an item with mode 2 and time 5,
            // while for any other mode the first item with that mode wins. If no item matches, the
            // selection is left unchanged.
            if (item.getReversionMode() == rb.getReversionMode()
                    && (rb.getReversionMode() != 2 || item.getReversionTime() == rb.getReversionTime())) {
                cb.setSelectedIndex(i);
                return;
            }
        }
    }

    public void actionPerformed(ActionEvent e) {
        edited();
    }

    public void insertUpdate(DocumentEvent e) {
        edited();
    }

    public void removeUpdate(DocumentEvent e) {
        edited();
    }

    public void changedUpdate(DocumentEvent e) {
        edited();
    }

    private void edited() {
        if (!loading) {
            setDirty();
        }
    }

    public CSHelpID getHelpID() {
        return NetCSHelpConst.RedRingProvPane;
    }

    /**
     * Pages leaving this pane get the general LeavePageException.
     */
    protected AbstractLeavePageException createLeavePageException(String s) {
        return new LeavePageException(s);
    }
}
