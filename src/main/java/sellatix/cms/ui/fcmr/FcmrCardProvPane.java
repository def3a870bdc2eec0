/*
 * Provisioning tab that edits an FCMR card's operating mode through a combo box of mode
 * attributes. A selection marks the pane dirty only when the new mode differs from the card's
 * current mode and passes the mode-specific checks. applyChangesToModel asks for confirmation,
 * sends the chosen mode to the model and turns provisioning failures into plain Exceptions with
 * short messages. refreshFromModel and a declined confirmation both reset the combo to the card's
 * current mode.
 */
package sellatix.cms.ui.fcmr;

import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.idl.FCMedia.eFCMediaType;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.FcmrLineModel;
import sellatix.cms.model.FcmrModuleModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.ResourceInUse;
import sellatix.cms.model.UnsupportedCardOperMode;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class FcmrCardProvPane
extends NodeProvPane
implements ActionListener {

    private FcmrModuleModel model;
    private JComboBox modeCB;
    private static final String warnMsg =
        "Changing card mode will cause a loss of traffic while the card resets.\n\n"
        + "OK to continue?";
    private static final String warnTitle = "Change Mode";

    public FcmrCardProvPane(String name, TabbedView parentView) {
        super(name, parentView);
        registerWithModel();
        model = (FcmrModuleModel) getParentView().getUiModel();
        // getModeChoices reads the model field, so model must be assigned before the combo is
        // built.
        modeCB = new JComboBox(this.getModeChoices());
        modeCB.addActionListener(this);
        JPanel tmp = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 3));
        tmp.add(new JLabel("Mode: "));
        tmp.add(modeCB);
        this.add(new UScrollPane(tmp));

        enableComponent(modeCB);
    }

    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();

        // The new and the current mode are both read before the event source is checked. The
        // current mode is looked up from the card through the same "FcmrCardMode" key that
        // supplies the choices.
        Attribute newModeAttr = (Attribute) modeCB.getSelectedItem();
        Attribute oldModeAttr =
            ElementDefaults.getAttributeForCardOperMode(model, 
                                                        "FcmrCardMode");
        int oldMode = oldModeAttr.getIntValue();
        int newMode = newModeAttr.getIntValue();

        if (src == modeCB) {
            // If card mode is selected it must:
            // Have valid port modes 
            if (newMode == 4) {
               if (newMode != oldMode) {
                    if ( !isLineRateModeValid()) {
                        ErrorMsg.displayError(this, EMC.EID_FCMR_INVALID_CARD_MODE_FOR_PORT);
                        modeCB.setSelectedItem(oldModeAttr);
                    } else {
                        super.setDirty();
                    }
                } else {
                    super.resetDirty();
                }
            } else if(newMode == 5 ) {
                if (newMode != oldMode) {
                    super.setDirty();
                } else {
                    super.resetDirty();
                }
            } else {
                // Any other mode value clears the dirty state, so it is never applied from this
                // pane.
                super.resetDirty();
            }
        }
    }

    public void applyChangesToModel() 
    throws Exception {

        if (db.on()) {
            db.println("applying changes to model");
        }

        Attribute oldModeAttr =
            ElementDefaults.getAttributeForCardOperMode(model, 
                                                        "FcmrCardMode");
        int oldMode = oldModeAttr.getIntValue();

        // Get the response from the dialog
        if (SellatixDialog.yesNoDialog(this, 
                                     ErrorMsg.getString(EMC.WID_CARD_MODE_CHANGE_WARNING)
                                     + "\n\nOK to continue?", "Change Card Mode")) {
            try {
            	// The selected attribute's int value is converted to the IDL enum, then sent to
            	// the model.
            	eCardOperMode mode = 
            		eCardOperMode.from_int(((Attribute)modeCB.getSelectedItem()).getIntValue());
                model.setCardOperMode(mode);
            } catch (ProvisionError e) {
                // TODO: Proper error message for error reason. 
                throw new Exception("Provision error.");

            } catch (UnsupportedCardOperMode e) {
                // TODO: Proper error message for error reason.
                throw new Exception("Mode is not supported.");
            } catch (ResourceInUse e) {

                // Known provisioning failures become plain Exceptions with user-facing text. Any
                // other failure is wrapped, so callers only ever see Exception.
                throw new Exception("Please delete circuits on the card.");

            } catch (Exception e) {
            	throw new Exception(e);
            }
        } else {
            // Revert back to the cards old mode
            modeCB.setSelectedItem(oldModeAttr);
        }
    }

    public void refreshFromModel() 
    throws Exception {

        // Reloads the current mode from the card, discarding any unapplied selection in the combo.
        Attribute oldModeAttr =
            ElementDefaults.getAttributeForCardOperMode(model, 
                                                        "FcmrCardMode");
        // Update card mode
        this.modeCB.setSelectedItem(oldModeAttr);
    }


   /**
     * Check to see if the line rate's are valid for the current mode set for
     * the card.
     *
     * @return true if the line rates are valid for the new mode
     */
    private boolean isLineRateModeValid() {

        // Starts as valid. The first line with a FICON 1G or 2G media type makes it invalid and
        // ends the loop. A card with no lines is therefore valid.
        boolean isModeValid = true;
        // Get the line models
        FcmrLineModel[] lineModels = (FcmrLineModel[]) model.getLineModels();
        // Get the line rate
        eFCMediaType lineRate = null;
        for (int i = 0; i < lineModels.length; i++) {
            try {
                // If the media type cannot be read, the error is only logged when debugging is on
                // and the loop continues.
                lineRate  = lineModels[i].getPortMediaTypeEnum();
            } catch (NoSuchInterface nsi) {
                if (db.on()) {
                    db.println("No such interface");
                }
            } catch (WrongInterfaceType wrongInterface) { 
                if (db.on()) {
                    db.println("Wrong interface");
                }
            }

            // If the line rate is FICON not valid for GFP-T.
            if (lineRate != null) { 
                if (lineRate == eFCMediaType.FCMR_FICON_1GIG ||
                        lineRate == eFCMediaType.FCMR_FICON_2GIG) {
                    isModeValid = false;
                    break;
                }
            }
        }
        return isModeValid;
    }

    public Attribute[] getModeChoices() {
    	// Choices come from the card's attribute map under the same key used to look up the
    	// current mode.
    	return ElementDefaults.getAttributeMap(model).getAttributeArray("FcmrCardMode");
     }

     public CSHelpID getHelpID() {
         return CSHelpConst.FcmrCardProvPane;
     }

     private static final SDebug db = new SDebug("FcmrCardProvPane");

}
