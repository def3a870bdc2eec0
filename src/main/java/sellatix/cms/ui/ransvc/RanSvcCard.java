/*
 * Shelf card graphic for an entity model, handing the model and shelf layout to CardGraphic with a
 * debug channel tagged by the model's slot.
 */
package sellatix.cms.ui.ransvc;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

public class RanSvcCard extends CardGraphic {

    public RanSvcCard(EntityModel uiModel, AbstractShelfLayout shelfLayout) {
        super(uiModel, shelfLayout,
              new SDebug(AbstractShelfLayout.db, "RanSvcCard:"+ uiModel.getSlot() ));
    }
}
