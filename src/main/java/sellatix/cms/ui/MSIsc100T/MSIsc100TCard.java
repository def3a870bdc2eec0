/*
 * Shelf card graphic for one module, passing its model and parent to CardGraphic with a debug
 * channel named after the module's slot.
 */
package sellatix.cms.ui.MSIsc100T;

import sellatix.cms.model.L2scModuleModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

public class MSIsc100TCard extends CardGraphic
{
  public MSIsc100TCard(L2scModuleModel l2scModuleModel, AbstractShelfLayout parent)
  {
    super(l2scModuleModel, parent, new SDebug(AbstractShelfLayout.db, "MSIsc100TCard:" + l2scModuleModel.getSlot()));
  }
}
