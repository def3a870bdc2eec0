package sellatix.cms.ui.shelf;

import javax.swing.event.ListSelectionEvent;

/**
 * pane used to create OSC terminations
 *
 */
public class OscTermCreationPane extends AbstractTermCreationPane {
    private OscTermCreationDialog parent;
    //================================================================
    /**
     * Constructor
     * @param title the title for this pane
     * @param parent the parent dialog for this pane
     */
    public OscTermCreationPane(String title, OscTermCreationDialog parent) {
        super(title, parent,false);
        this.parent = parent;
        // OSC terminations always get IP and are put in service, so both boxes are checked and
        // locked.
        ipCB.setSelected(true);
        ipCB.setEnabled(false);
        toIS.setSelected(true);
        toIS.setEnabled(false);
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Intermediate events during a drag are ignored, and state is updated once the selection
        // settles.
        if (!e.getValueIsAdjusting()) {
            isSelectionEmpty = termList.getSelectionModel().isSelectionEmpty();
            osiCB.setEnabled(!isSelectionEmpty);
            layer2Protocol.setEnabled(!isSelectionEmpty);
            // Exactly one of Next and Finish is enabled for a non-empty selection. Next is used
            // when a subnet page follows, Finish when it does not.
            parent.setNextEnabled(!isSelectionEmpty && parent.hasSubnetPage());
            parent.setFinishEnabled(!isSelectionEmpty && !parent.hasSubnetPage());
        }
    }
}
