package sellatix.cms.ui.ms;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.util.SDebug;

/**
 * This is the graphical representation of a card.  Each card in a chassis is represented by an
 * instance of this class.
 */
public class MsCard extends MsCardGraphic
{

  /**
   * The debug channel is named after the slot, so log lines show which card produced them.
   */
  public MsCard( EntityModel model, AbstractShelfLayout layout )
  {
    super( model, layout,
           new SDebug( AbstractShelfLayout.db, "MsCard:" + model.getSlot() ) );
  }

}// end class MsCard
