package sellatix.cms.ui.shelf;

import sellatix.cms.model.IModel;
import sellatix.cms.model.InvalidAreaId;
import sellatix.cms.model.InvalidMask;
import sellatix.cms.model.InvalidOspfRangeAddress;
import sellatix.cms.model.MaxOspfAreaRanges;
import sellatix.cms.ui.Pane;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.gui.UDialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * This is the create dialog for OSPF area ranges
 */
public class OspfAreaRangeCreateDialog
    extends UDialog
    implements ActionListener {

    /**
     * The title of the dialog
     */
    public static final String TITLE = "Create Area Range";

    /**
     * The ok button
     */
    private JButton okButton;

    /**
     * The cancel button
     */
    private JButton cancelButton;
    OspfAreaRangeCreatePane attributesPane;
    /**
     * Static, so it holds the model from the most recent instance() call; the constructor chain
     * reads it through createAttributesPanel.
     */
    static Object model;

        /**
         * Builds a modal create dialog owned by the pane's frame.
         */
        public static OspfAreaRangeCreateDialog instance(Pane pane) {
        Frame ownerFrame = JOptionPane.getFrameForComponent(pane);
        model = pane.getUiModel();
        OspfAreaRangeCreateDialog inst = new OspfAreaRangeCreateDialog(ownerFrame, model);
        inst.setSize(300, 200);
        return inst;
    }

    /**
     * Constructor
     */
    private OspfAreaRangeCreateDialog(Frame ownerFrame, Object preferredModel) {
        super(ownerFrame, TITLE, true, preferredModel);
    }

    /**
     * Initialize the content pane
     */
    protected void initContentPane(JPanel contentPane, Object model) {
        // The pane is built before the buttons; the setNodeModel call afterward registers the pane
        // as an observer again.
        contentPane.add(createAttributesPanel(), BorderLayout.CENTER);
        contentPane.add(getButtonPanel(), BorderLayout.SOUTH);
        attributesPane.setNodeModel(((IModel)model).getNodeModel());
    }

    /**
     * Disposes this dialog and calls dispose on child components.
     */
    @Override
	public void dispose() {
        // Destroying the pane detaches it from the OSPF config model's observers; the null guard
        // makes a second dispose harmless.
        if (attributesPane != null) {
            attributesPane.destroy();
            attributesPane = null;
        }
        super.dispose();
    }

    /**
     * Responds to button push in this dialog
     */
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        String msg = "Error creating Area Range entry";
        if (source == okButton) {
            try {
                // If validation fails, the error has already been shown and the dialog stays open
                // for correction.
                if (attributesPane.onValidate()) {
                    apply();
                    dispose();
                }
            } catch (MaxOspfAreaRanges loEx) {
                ErrorMsg.displayError(this, EMC.EID_OSPF_MAX_AREA_RANGES);
            } catch (InvalidAreaId aidEx) {
                ErrorMsg.displayError(this, EMC.EID_OSPF_INVALID_AREA_ID);
            } catch (InvalidMask maskEx) {
                ErrorMsg.displayError(this, EMC.EID_OSPF_INVALID_MASK);
            } catch (InvalidOspfRangeAddress ipEx) {
                ErrorMsg.displayError(this, EMC.EID_OSPF_INVALID_RANGE_ADDR);
            } catch (Exception ex) {
                ErrorMsg.displayError(this, EMC.EID_OSPF_AREA_ERROR_PARAM_1, ex.getMessage());
            }
        } else if (source == cancelButton)
            dispose();
        else
            throw new IllegalArgumentException("actionPerformed: unexpected source " + source);
    }

    /**
     * Performs the apply function for this dialog. This
     * method is called when we're OK'ing.
     * @exception Exception Indicates a problem applying the changes.
     */
    protected void apply() throws Exception {
        // Marked dirty so the pane's apply actually writes the validated range.
        attributesPane.setDirty();
        attributesPane.apply();
    }

    /**
     * Creates the attributes panel for this dialog
     */
    private JPanel createAttributesPanel() {
        attributesPane = new OspfAreaRangeCreatePane(
            ((IModel)model).getNodeModel());
        return attributesPane;
    }

    /**
     * Get the attributes panel
     */
    public JPanel getAttributesPanel() {
        return attributesPane;
    }

    /**
     * Get the button panel for this dialog.
     *
     * @return The button panel
     */
    private JPanel getButtonPanel() {
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));

        // Add the OK button
        okButton = makeActionButton("OK");
        buttonPanel.add(okButton);

        // Add the Cancel button
        cancelButton = makeActionButton("Cancel");
        buttonPanel.add(cancelButton);
        return buttonPanel;
    }

    /**
     * Make a button with an action listener
     */
    private JButton makeActionButton(String title) {
    JButton b = new JButton(title);
    b.addActionListener(this);
    return b;
    }
}
