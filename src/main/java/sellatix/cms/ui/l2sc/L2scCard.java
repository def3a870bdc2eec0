/*
 * Shelf graphic for an L2SC module: passes the module and shelf to CardGraphic with a logger named
 * by slot under the shelf layout's logger.
 */
package sellatix.cms.ui.l2sc;

import sellatix.cms.model.L2scModuleModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

public class L2scCard extends CardGraphic {
   public L2scCard(L2scModuleModel mod, AbstractShelfLayout shelf) {
      super(mod, shelf, new SDebug(
            AbstractShelfLayout.db,
            "L2scCard:" + mod.getSlot()));
   }
}
