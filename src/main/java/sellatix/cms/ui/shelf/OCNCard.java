/*
 * Adds a "Change Card..." item to an OCN card's popup menu. The item appears only when the card's
 * parent slot allows at least one change type for the card's equipment type.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.SlotModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.util.SDebug;

import javax.swing.JPopupMenu;

public class OCNCard extends AbstractOCNCard {

  public OCNCard(EntityModel model, AbstractShelfLayout pci, SDebug db) {
    super(model, pci, db);
  }

  /* (non-Javadoc)
   * @see sellatix.cms.ui.shelf.AbstractOCNCard#addCustomMenuItems(javax.swing.JPopupMenu)
   */
  protected void addCustomMenuItems(JPopupMenu menu) {
    IEntityModel eModel = getModel();
    // Other model types, or a null model, add nothing to the menu.
    if (eModel != null && eModel instanceof ModuleModel) {
      
      ModuleModel mModel = (ModuleModel) eModel;
      IEntityModel parentModel = mModel.getParent();
      if (parentModel instanceof SlotModel) {
        // An empty list of valid change types means no separator and no menu item.
        if (((SlotModel) parentModel).getListOfValidChangeType(eEqType.from_int(mModel.getEqType())).size() > 0) {
          menu.addSeparator();
          // The item is shown either way but enabled only when card change is allowed and the user
          // holds provisioning rights on this module.
          boolean canProv = AbstractPane.isUserAuthorized(mModel, SecurityLevel.PROVISIONING);
          menu.add(makeMenuAction("Change Card...", isCardChangeAllowed() && canProv));
        }
      }
    }
  }
}
