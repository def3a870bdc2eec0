package sellatix.cms.ui.ms;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.util.SDebug;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Observable;

/**
 * Handles the display for a deleted card on a multishelf view.
 */
public class MsDeletedCard
  extends MsCardGraphic
  implements ActionListener
{

  /**
   * @param model
   * @param layout
   */
  public MsDeletedCard( EntityModel model, AbstractShelfLayout layout )
  {
    // The debug channel is named after the slot so its logs can be told apart.
    this( model, layout,
          new SDebug( AbstractShelfLayout.db,	"MsDeletedCard:" + model.getSlot() ) );
  }

  /**
   * @param model
   * @param layout
   * @param db
   */
  public MsDeletedCard( EntityModel model, AbstractShelfLayout layout, SDebug db )
  {
    // The card is marked disabled, which blocks openShelf and mouse-over highlighting.
    super( model, layout, db );
    //
    // Tag this card as disabled.  This will keep the card from highlighting
    // itself whenever the mouse enters it.
    //
    setDisabled( true );

  } // MsDeletedCard( EntityModel model, AbstractShelfLayout
  // layout, SDebug db )


  /**
   * Set how many slots this card type occupies.
   */
  protected void initSlotsOccupied()
  {
    // These equipment types span two slots, and every other type spans one. The type numbers must
    // match the codes the model reports.
    switch(getEqType())
    {
      // Card types that occupy two slots go here.
      case eEqType._CXC_CARD:
      case eEqType._MUX32_O_CARD:
      case eEqType._DMX32_O_CARD:
      case eEqType._WSS_32_CARD:
        setSlotsOccupied( 2 );
        break;

      // Default is one slot.  nothing to do
      default:
        break;
    }
  }


  /**
   * Return the tooltip text associated with this Card.
   */
  public String getTooltipText( MouseEvent ev )
  {
    try
    {
      // Any exception while building the tooltip is logged, and no tooltip is returned instead.
      return super.getTooltipText( ev );
    }
    catch(Exception e)
    {
      db.println( "exception in getTooltipText: " + e );
      SDebug.printStackTrace( e );
    }
    return null;

  } // getTooltipText (MouseEvent)


  /**
   * Monitor the entity model's state.
   */
  public void update( Observable o, Object arg )
  {
    if(db.on()) db.println("In update().");

    super.update( o, arg );

  } // update( Observable o, Object arg )


  /**
   * Clean up.
   */
  public void dispose()
  {
    if(db.on()) db.println("In dispose().");

    super.dispose();
  } // dispose()


  /**
   * Return the name of this card's state.
   */
  protected String getStateString()
  {
    // The state is always reported as "Deleted", whatever the model says.
    return "Deleted";
  }

} // public class MsDeletedCard extends MsCardGraphic
