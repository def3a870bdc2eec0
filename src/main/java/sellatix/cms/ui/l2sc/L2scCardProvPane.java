/*
 * Provisioning tab where a user picks an L2SC card's operating mode from a combo box filled with
 * the element's mode attributes. Any selection marks the pane dirty; applyChangesToModel then
 * writes the mode, asking first when the card is present because the change reboots it, and
 * refreshFromModel shows the model's mode again. The pane registers with the model when its page
 * is entered and removes itself as observer when the page is left or the pane destroyed.
 */
package sellatix.cms.ui.l2sc;

import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.EMCProvisionError;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.L2scModuleModel;
import sellatix.cms.model.ResourceInUse;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.UnsupportedCardOperMode;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.gui.SellatixDialog;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class L2scCardProvPane extends NodeProvPane implements ActionListener {

   private JComboBox modeCB = null;
   private L2scModuleModel model = null;
   private static final String errMsg = "Card is in use";
   private static final String warnMsg =
      "This action will reboot the card. Any unsaved configuration changes will be lost unless a write command is issued via CLI. Continue?";
   private static final String warnTitle = "Card will reboot.";

   public L2scCardProvPane(String title, TabbedView parent) {
      super(title, parent);

      model = (L2scModuleModel) getParentView().getUiModel();

      setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);

      JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 10));

      panel.setBorder(BorderFactory.createEtchedBorder());

      panel.add(new JLabel("Mode: "));
      // Items are Attribute objects listed under "L2scCardMode"; getCardModeFromCB relies on this
      // when it casts the selection.
      modeCB = new JComboBox(getAttributeFor("L2scCardMode"));

      // Preferred, minimum and maximum are all 100x20, so layouts cannot stretch or shrink the
      // box.
      Dimension dim = new Dimension(100, 20);
      modeCB.setPreferredSize(dim);
      modeCB.setMinimumSize(dim);
      modeCB.setMaximumSize(dim);
      modeCB.addActionListener(this);
      enableComponent(modeCB);
      panel.add(modeCB);
      add(panel);
   }

   public void actionPerformed(ActionEvent evt) {
      Object o = evt.getSource();
      if (o == null) {
         db.severe("Null actionPerformed source");
      } else {
         // Every event from the combo box, including ones fired when refreshFromModel sets the
         // selection, marks the pane dirty.
         setDirty();
      }
   }

   /*
   * (non-Javadoc)
   * @see sellatix.cms.ui.NodeProvPane#applyChangesToModel()
   */
   public void applyChangesToModel() throws Exception {
      eCardOperMode mode = getCardModeFromCB();
      // Nothing happens when the selected mode equals the model's mode; the dirty flag is then
      // left as is.
      if (mode != model.getCardOperMode()) {
         boolean ok = true;
         // A card that is NOT_PRESENT gets the new mode without the reboot prompt.
         if (model.getState() != eEqState.NOT_PRESENT) {
            ok =
               SellatixDialog.yesNoWarningDialog(
                  this,
                  warnMsg,
                  warnTitle);
         }
         if (!ok) {
            refresh();
         } else {
            try {
               // Changing the mode reboots the card; nothing is modified
               // on screen here, the observer will redisplay.
               model.setCardOperMode(mode);

            } catch (ResourceInUse ex) {
               // Each failure below is logged, reported with its own error ID and followed by
               // refresh(); a card in use reports errMsg as the parameter.
               db.fine("Resoure in use " + ex.toString());
               ErrorMsg.displayError(
                  this,
                  EMC.EID_BLOCKED_BY_CKTS_PARAM_1,
                  errMsg);
               refresh();
            } catch (EMCProvisionError eqe) {
               db.fine("EMCProvisionError " + eqe.toString());
               ErrorMsg.displayError(this, eqe.getEID(), eqe.getEIDMsg());
               refresh();
            } catch (UnsupportedCardOperMode uc) {
               // The message names the mode the user picked, taken from the combo's current item
               // text.
               Object val = modeCB.getSelectedItem();
               db.fine("UnsupportedCardOperMode " + uc.toString());
               ErrorMsg.displayError(
                  this,
                  EMC.EID_UNSUPPORTED_CARD_OPER_MODE_PARAM_1,
                  val.toString());
               refresh();
            } catch (CTCUserException e) {
               db.fine("CTCUserException " + e.toString());
               ErrorMsg.displayError(this, EMC.EID_FAIL_APPLY_CHANGES);
               refresh();
            } finally {
               // Runs after success or any failure, so an attempted write always clears the dirty
               // flag.
               setDirty(false);
            }
         }
      }
   }

   /*
   * (non-Javadoc)
   * @see sellatix.cms.ui.NodeProvPane#refreshFromModel()
   */
   public void refreshFromModel() throws Exception {
      modeCB.setSelectedItem(
         getAttributeValFor("L2scCardMode", model.getCardOperMode().value()));
      // setSelectedItem fires an action event that reaches actionPerformed and sets the dirty
      // flag, so the flag is reset after the model's value is shown.
      resetDirty();
   }

   /*
   * (non-Javadoc)
   *  @see sellatix.cms.ui.Pane#getHelpID()
   */
   public CSHelpID getHelpID() {
      CSHelpID id = CSHelpConst.L2scCardProvPane;

      // The _MS_ISC_100T_CARD equipment type gets its own help topic; any other type, or no model,
      // uses the L2SC one.
      if (model != null && model.getEqType() == eEqType._MS_ISC_100T_CARD) {
         id = CSHelpConst.MSISC100TCardProvPane;
      }
      return id;
   }

   /** Get the enum attributes for a particular table */
   protected Attribute[] getAttributeFor(String name) {
      // Returns every attribute listed under the given name in the model's element defaults; the
      // constructor uses it for the mode choices.
      return ElementDefaults.getAttributeMap(model).getAttributeArray(name);
   }

   /** Get a specific enum Attribute */
   protected Attribute getAttributeValFor(String name, int intVal) {
      return ElementDefaults.getAttributeMap(model).getAttributeForVal(name, intVal);
   }

   /*
   * (non-Javadoc)
   * @see sellatix.cms.ui.NodeProvPane#enteringPage()
   */
   public void enteringPage() throws Exception {
      super.enteringPage();
      // Observation starts each time the page is entered and stops in leavingPage, so updates are
      // only followed while the tab is shown.
      registerWithModel();
   }

   /*
   * (non-Javadoc)
   * @see sellatix.cms.ui.NodeProvPane#leavingPage()
   */
   public void leavingPage() throws Exception {
      super.leavingPage();
      unRegisterWithModel();
   }

   /*
   * (non-Javadoc)
   * @see sellatix.cms.ui.AbstractPane#destroy()
   */
   public void destroy() {
      // Removes the observer in case the pane is destroyed while its page is still shown.
      unRegisterWithModel();
      super.destroy();
   }

   private void unRegisterWithModel() {
      model.deleteObserver(this);
   }

   private eCardOperMode getCardModeFromCB() {
      Attribute mode = (Attribute) modeCB.getSelectedItem();
      // Converts the selected attribute's integer value to the IDL card mode enum.
      return eCardOperMode.from_int(mode.getIntValue());
   }
}
