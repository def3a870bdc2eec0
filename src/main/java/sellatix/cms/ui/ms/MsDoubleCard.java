package sellatix.cms.ui.ms;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.util.SDebug;

/*
 * The double card is used for cards whose bounds take up more than one slot.
 */
public class MsDoubleCard extends MsCardGraphic
{
  /*
    constructor for doubleCard
  */
  public MsDoubleCard( EntityModel model, AbstractShelfLayout layout )
  {
    // The debug name uses the "MsCard:" prefix, the same as MsCard.
    super( model, layout,
           new SDebug( AbstractShelfLayout.db, "MsCard:" + model.getSlot() ) );
  }

  /*
    initSlotsOccupied - set the number of slots that the card occupies
  */
  protected void initSlotsOccupied()
  {
    // Always spans two slots, whatever the equipment type.
    setSlotsOccupied( 2 );
  }

}// end class MsDoubleCard
