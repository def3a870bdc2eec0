package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Dwdm.eGccRate;
import sellatix.cms.idl.OSI.sSubnet;
import sellatix.cms.model.AbstractTermConnectionModel;
import sellatix.cms.model.IEntityModel;

import java.awt.Frame;

import javax.swing.JOptionPane;

/**
 * Dialog used to create OSC terminations
 *
 */
public class OscTermCreationDialog extends AbstractTermCreationDialog {

    // The Title for this dialog.  @see AbstractTermCreationDialog.
    private static final String TITLE = "Create OSC Terminations";
    /**
     * The single creation page; apply and dispose are forwarded to it.
     */
    OscTermCreationPane oscTermCreationPane;

    //=============================================
    /**
     * static object creation method
     * @param parent the creation interface for the OhTermUiModel
     */
    public static OscTermCreationDialog instance(
            OscTermPane parent) {
        // parent.getUiModel() must be an AbstractTermConnectionModel, or the cast throws.
        OscTermCreationDialog retVal =
                new OscTermCreationDialog(
                        JOptionPane.getFrameForComponent(parent),
                        // The Title for this dialog.  @see AbstractTermCreationDialog.
                        TITLE,
                        // Equipment type
                        // @see AbstractTermCreationDialog.
                        OSC_TERM_TYPE,
                        (AbstractTermConnectionModel)parent.getUiModel());

        return retVal;
    };

    //=============================================
    /**
     * constructor
     * @param parent the parent frame for this dialog
     * @param title the title for this dialog.
     * @param uiModel the termination connection model
     */
    private OscTermCreationDialog(
            Frame parent, String title, String equipmentType, Object uiModel) {
        super(parent, title, equipmentType, uiModel);
        // Runs after super(...), so the base dialog exists before the page is added to it.
        createPane();
    }

    //=============================================
    /**
     * Construct the pane which will go into the dialog.
     */
    private void createPane() {
        oscTermCreationPane = new OscTermCreationPane(
                "OSC Creation",
                this);
        addPage(oscTermCreationPane);
    }


    //=============================================
    /**
     * Create the termination for the given entity model
     * @param model
     */
    @Override
    protected void createTermination(IEntityModel model) throws Exception {
        // A null subnet means the pane supplied none. The termination is then created without a
        // GCC rate or subnet. Otherwise the rate is fixed at 192K.
        sSubnet subnet = getSubnetFromPane(model.getEntityIndex());
        if(subnet == null){
            connTable.createTermination(model, true, false);
        } else {
            //We have a subnet to add to term
            connTable.createTermination(model, true, false, eGccRate.GCC_RATE_192K, subnet);
        }
    }

    //=============================================
    /**
     * Do the specific application for this termination panel.
     */
    @Override
    protected void apply() {
        oscTermCreationPane.apply();
    }

    //=============================================
    /**
     * destroy any heavyweight objects owned by this object.
     */
    @Override
    public void dispose() {
        // The pane is disposed before the dialog that owns it.
        oscTermCreationPane.dispose();
        super.dispose();
    }
}
