package com.cisco.ctc600.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.SlotModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.cms.ui.shelf.ChangeCardDialog;
import sellatix.util.SDebug;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

/**
 * Card Graphic for Filler card.  A filler card just visually represents an 
 * empty space for a slot, displaying the name of the filler card in the  
 * slot.
 */     
public class FillerCard extends CardGraphic {

    /**
     * Creates Filler card graphic.
     *
     * @param entityM ModuleModel.
     * @param shelfLayout Layout for this card to appear in.
     * @param db SDebug object.
     */
    public FillerCard(EntityModel entityM, AbstractShelfLayout shelfLayout,
            SDebug db) {
        super(entityM, shelfLayout, db);
    }

    /**
     * Overrides parent method.
     * 
     * @param popup JPopupMenu.
     */
    protected void addCustomMenuItems(JPopupMenu popup) {
        // Clears whatever the parent put in the menu, so a filler card offers only the items added
        // below, or an empty menu if none qualify.
        popup.removeAll();

        // appending "Change Card"
        IEntityModel entModel = getModel();
        if (entModel != null && entModel instanceof ModuleModel) {
            ModuleModel modModel = (ModuleModel) entModel;
            IEntityModel parent = modModel.getParent();
            // Change Card is offered only when the module sits in a slot and that slot lists at
            // least one valid replacement type for its current equipment type.
            if (parent instanceof SlotModel) {
                SlotModel slotModel = (SlotModel) parent;
                if (slotModel.getListOfValidChangeType(eEqType
                        .from_int(modModel.getEqType())).size() > 0) {
                    // A label with no action listener, naming the current card type, e.g. "<type
                    // name> Card".
                    JMenuItem itemCard = new JMenuItem(EntityModel.eqType2Name(
                            modModel.getNodeModel().getTDMTerminology(),
                            entityM.getEqType())
                            + " Card");
                    popup.add(itemCard);
                    popup.addSeparator();
                    boolean userAllowed = AbstractPane.isUserAuthorized(
                            modModel, SecurityLevel.PROVISIONING);
                    // The item is always shown, but enabled only when card change is allowed and
                    // the user has provisioning rights.
                    popup.add(makeMenuAction("Change Card...",
                            isCardChangeAllowed() && userAllowed));
                }
            }
        }
    }

    /**
     * Overrides parent class.
     *
     * @param e Event generated.
     */
    public void actionPerformed(ActionEvent e) {
        // Matches on the menu text, so the command string must equal the label given to
        // makeMenuAction.
        if (e.getSource() instanceof JMenuItem
                && e.getActionCommand().equals("Change Card...")) {
            new ChangeCardDialog(JOptionPane
                    .getFrameForComponent(parent), (ModuleModel) getModel());
        }
    }
    
    /**
     * Returns tooltip text.
     * 
     * @param e MouseEvent.
     */
    public String getTooltipText(MouseEvent e) {
        // Returns an empty string so the alarm columns show nothing for a filler card.
        return getTooltipText("FILLER", e);
    }
    
    /**
     * Returns equipment label.
     */
    public String getEqLabel() {
        return "FILL";
    }

    /**
     * Returns card state.
     */
    protected String getStateString() {
        return "Present";
    }

    /**
     * Returns alarm status.
     */
    protected String getAlarmStatusString() {
        // Filler cards carry no alarms, so the status is left blank.
        return "";
    }

    /**
     * Returns alarm profile.
     */
    protected String getAlarmProfileString() {
        return "";
    }
}
