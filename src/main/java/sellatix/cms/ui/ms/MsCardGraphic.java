package sellatix.cms.ui.ms;

import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.model.ChassisModel;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.ViewName;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.cms.ui.shelf.CardPanel;
import sellatix.cms.ui.shelf.ICardPainter;
import sellatix.util.SDebug;

import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/*
 * MsCardGraphic is a multishelf graphical representation of a shelf card
 *
 */
public class MsCardGraphic extends CardGraphic
{
  protected ShelfBehavior shelfBehavior;
  /**
   * Defaults to a single slot.
   */
  protected int max_slot_size = 1;

  /**
    @param model component for the graphic
    @param layout contained in
    @param db1 debug output
  */
  public MsCardGraphic( IEntityModel model, AbstractShelfLayout layout, SDebug db1 )
  {
    super( model, layout, db1 );
    // Each card has its own ShelfBehavior instance, which runs its delete and undelete actions.
    shelfBehavior = new ShelfBehavior( nodeModel, db1 );
  }

  /**
    initialize the MsCardGraphic
  */
  protected void initialize()
  {
    super.initialize();
  }

  /**
    right mouse event handler for the MsCardGraphic
  */
  public void rightMouseClicked( Point pt1, CardPanel cp )
  {
    db.println( "rightMouseClicked" );
    // The return value is discarded.
    getModel().getSlot();

    //create the right mouse menu
    JPopupMenu pop = new javax.swing.JPopupMenu( "Action" );

    JMenuItem menuAct = null;
    //get the chassis model
    IChassisModel chm = ((EntityModel) getModel()).getChassis();
    // This assumes the card's chassis is the concrete ChassisModel. Any other IChassisModel would
    // cause a ClassCastException here.
    eEqState eqState = ((ChassisModel) chm).getState();

    db.println( chm + " state is " + ElementDefaults.eqStateToString( eqState ) );

    // 6 is the deleted equipment state
    if( eqState.value() == 6 )
    {
      //undelete shelf
      menuAct =
        makeMenuAction( "Undelete Shelf", AbstractPane.isUserAuthorized( chm, SecurityLevel.PROVISIONING ) );
      menuAct.setMnemonic( 'U' );
      pop.add( menuAct );
    }
    else
    {
      //open shelf
      menuAct = makeMenuAction( "Open Shelf", true );
      menuAct.setMnemonic( 'O' );
      pop.add( menuAct );

      //delete shelf
      menuAct =
        makeMenuAction( "Delete Shelf", AbstractPane.isUserAuthorized( chm, SecurityLevel.PROVISIONING ) );
      menuAct.setMnemonic( 'D' );
      pop.add( menuAct );
    }

    //add any any custom menu items to the menu
    addCustomMenuItems( pop );

    // Subclasses can append items to the menu before it is shown.
    pop.show( cp, pt1.x, pt1.y );
  }

  /*
    openShelf is used to navigate to the shelf view associated with a MsCardGraphic
  */
  public void openShelf()
  {
    // Disabled cards do not navigate. This includes cards disabled after a delete and every
    // MsDeletedCard.
    if( !isDisabled() )
    {
      IChassisModel chm = ((EntityModel) getModel()).getChassis();

      //navigate to the <shelf ID> view
      ViewName vn = new ViewName(
        new int[]
        {
          nodeId, (chm.getNodeModel().isMultishelf() ? chm.getShelfId() : 0)
        } );

      if( db.on() ) db.fine( "Transitioning to view " + vn );
      parent.getViewController().tryJumpView( vn );
    }
  }

  /**
      handle events associated with the view, it handles
      events such as "Open Shelf", "Delete Shelf", and "Undelete Shelf".
  */
  public void actionPerformed( ActionEvent ae )
  {
    if( ae.getSource() instanceof JMenuItem )
    {

      String cmd = ae.getActionCommand();
      if( cmd.equals( "Open Shelf" ) )
      {
        //open the shelf
        openShelf();
      }
      else
        if( cmd.equals( "Delete Shelf" ) )
        {
          //delete the shelf
          boolean disabled = shelfBehavior.deleteShelf( parent, ((EntityModel) getModel()).getChassis() );
          // The card is disabled according to the result of deleteShelf.
          setDisabled( disabled );
        }
        else
          if( cmd.equals( "Undelete Shelf" ) )
          {
            //undelete the shelf
            shelfBehavior.unDeleteShelf( parent, ((EntityModel) getModel()).getChassis() );
          }
    }
  }

  /**
   * Return the CardPainter to use, as supplied by the chassis platform.
   */
  public ICardPainter getCardPainter()
  {
    IChassisModel chm = ((EntityModel) getModel()).getChassis();
    // The platform chooses the painter, so different platforms draw cards differently.
    return chm.getPlatform().getMsCardPainter( this );
  }

}// end class MsCardGraphic
