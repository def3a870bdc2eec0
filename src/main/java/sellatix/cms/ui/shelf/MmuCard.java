/*
 * Concrete card type that adds nothing to AbstractMmuCard; its constructor passes the entity
 * model, shelf layout and debug helper straight up.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.util.SDebug;

//***************************************************************
// MmuCard
//***************************************************************
public class MmuCard extends AbstractMmuCard
{
  public MmuCard(EntityModel model, AbstractShelfLayout shelf, SDebug db)
  {
    super (model, shelf, db);
  }
    
}
