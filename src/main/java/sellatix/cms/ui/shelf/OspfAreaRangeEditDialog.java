package sellatix.cms.ui.shelf;

import sellatix.cms.model.IModel;
import sellatix.cms.model.IOspfAreaRange;
import sellatix.cms.model.InvalidAreaId;
import sellatix.cms.model.InvalidMask;
import sellatix.cms.model.InvalidOspfRangeAddress;
import sellatix.cms.model.MaxOspfAreaRanges;
import sellatix.cms.ui.Pane;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.gui.UDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * This is the edit dialog for OSPF area ranges
 */
public class OspfAreaRangeEditDialog
    extends UDialog
    implements ActionListener {

    /**
     * The title of the dialog
     */
    public static final String TITLE = "Edit Selected Area Range";

    /**
     * The ok button
     */
    private JButton okButton;

    /**
     * The cancel button
     */
    private JButton cancelButton;
    OspfAreaRangeEditPane attributesPane;

        /**
         * Builds a modal edit dialog; setAreaRange must be called before it is shown.
         */
        public static OspfAreaRangeEditDialog instance(Pane pane) {
        Frame ownerFrame = JOptionPane.getFrameForComponent(pane);
        IModel stm = pane.getUiModel();
        OspfAreaRangeEditDialog inst = new OspfAreaRangeEditDialog(ownerFrame, stm);
        inst.setSize(new Dimension(300,200));
        return inst;
    }

    /**
     * Constructor
     */
    private OspfAreaRangeEditDialog(Frame ownerFrame, Object preferredModel) {
        super(ownerFrame, TITLE, true, preferredModel);
    }

    /**
     * Only valid after initContentPane has built the pane.
     */
    public void setAreaRange(IOspfAreaRange range) {
        attributesPane.setAreaRange(range);
    }

    /**
     * Initialize the content pane
     */
    protected void initContentPane(JPanel contentPane, Object model) {
        contentPane.add(getAttributesPanel(), BorderLayout.CENTER);
        contentPane.add(getButtonPanel(), BorderLayout.SOUTH);
        // The edit pane is built without a node model, so it is bound here; applying depends on
        // this call.
        attributesPane.setNodeModel(((IModel)model).getNodeModel());
    }

    /**
     * Disposes this dialog and calls dispose on child components.
     */
    @Override
	public void dispose() {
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
        // Unused; each failure path below picks its own error ID.
        String msg = "Error creating Area Range entry";
        if (source == okButton) {
            try {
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
        attributesPane.setDirty();
        attributesPane.apply();
    }

    /**
     * Creates the attributes panel for this dialog
     */
    private JPanel getAttributesPanel() {
        // With no node model at this point, the range area combo starts empty until setNodeModel
        // triggers the observer path.
        attributesPane = new OspfAreaRangeEditPane("OspfAreaRangeEditPane");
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
