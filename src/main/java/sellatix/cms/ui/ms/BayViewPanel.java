package sellatix.cms.ui.ms;

import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.ActionOrganizer;
import sellatix.util.gui.GridBagPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * Shows one rack bay, either empty or holding one shelf's layout. It observes the chassis it shows
 * and swaps the view in and out as that chassis is added or deleted.
 */
public class BayViewPanel extends GridBagPanel
  implements ActionListener, Observer
{
  private IChassisModel chassis = null;
  private AbstractShelfLayout asl = null;
  private RackViewPanel parent;
  private short bayNumber;
  private JPopupMenu popup;
  private ActionOrganizer actOrg;
  private ShelfBehavior behavior;
  protected static final SDebug db = new SDebug( "BayViewPanel" );

  /**
   * Preferred, minimum and maximum are all set to this size, so every bay in a rack draws at the
   * same fixed size whatever shelf it holds.
   */
  public final static Dimension GRAPHIC_VIEW_DIM = new Dimension( 210, 118 );

  /**
   * This is a panel that represents a bay, it lays out a shelf in the rack.
   */
  public BayViewPanel( RackViewPanel parent, short bayNumber )
  {
    this.bayNumber = bayNumber;
    this.parent = parent;
    db.fine( "<init>" );

    behavior = new ShelfBehavior( parent.getNodeModel(), db );
    setBackground( Color.white );
    setPreferredSize( GRAPHIC_VIEW_DIM );
    setMinimumSize( GRAPHIC_VIEW_DIM );
    setMaximumSize( GRAPHIC_VIEW_DIM );
    gbl.setConstraints( this, gbc );
    //add a popup menu
    popup = new JPopupMenu();
    actOrg = new ActionOrganizer( this );
    actOrg.addMenuItem( popup, null, "Add Shelf", 'A' );
    // Adding a shelf needs provisioning rights, so the item stays disabled for lesser users. It is
    // also turned off while the bay holds a shelf.
    actOrg.setEnabled( "Add Shelf", AbstractPane.isUserAuthorized( parent.getNodeModel(), SecurityLevel.PROVISIONING ) );

    addMouseListener( new PopupListener() );

    //setup dnd
    setTransferHandler( new ShelfTransferHandler( parent.getNodeModel().getChassisModelsInstance(), parent.getMVP() ) );
  }

  /**
   * are we empty? (are we holding a shelf?)
   */
  public synchronized boolean isEmpty()
  {
    // Empty means no chassis has been bound through an ADDED update, or bayRemoved has cleared it.
    return chassis == null;
  }

  public RackViewPanel getRVP()
  {
    return parent;
  }

  public void actionPerformed( ActionEvent e )
  {
    // This compares references, not text. It matches only because the menu item was built from the
    // same string literal, and Java interns literals.
    if( e.getActionCommand() == "Add Shelf" )
    {
      IEntityModel[] shelves = parent.getNodeModel().getChassisModels();
      int[] shelfIDs = new int[shelves.length];

      for( int i = 0; i < shelves.length; i++ )
      {
        shelfIDs[i] = ((IChassisModel) shelves[i]).getShelfId();
      }

      Object response;
      // If every shelf ID is in use, the list is empty. An error is then shown and no dialog
      // opens.
      Object[] unprovisionedIDs = getAvailableShelfIds( shelfIDs );

      if( unprovisionedIDs.length > 0 )
      {
        response = JOptionPane.showInputDialog( this, "Choose a Shelf ID", "Shelf ID Selection",
                                                JOptionPane.INFORMATION_MESSAGE, null, unprovisionedIDs,
                                                (unprovisionedIDs[0]) );
      }
      else
      {
        ErrorMsg.displayError( this, EMC.EID_MAX_PROVISIONED_SHELVES );
        return;
      }

      // A null response means the user cancelled the dialog, so nothing is added.
      if( null != response )
      {
        behavior.addShelf( this, (short) (((Integer) response).intValue()), parent.getRackNum(), bayNumber );
      }
    }
  }

  /**
   * Returns the shelf IDs from 1 to 8 that no existing chassis uses, in ascending order. For
   * example, used IDs {1,3} give 2,4,5,6,7,8. Each input ID must fall in 1..8 and appear only
   * once. Otherwise the marking step indexes out of range, or the result array is too small for
   * the free IDs.
   */
  private Object[] getAvailableShelfIds( int[] shelfIDs )
  {
    // keeps track of which of the 8 shelf IDs have been provisioned.
    boolean[] shelf = new boolean[8];

    // traverse through all of the shelf IDs and mark the provisioned ones.
    for( int i = 0; i < shelfIDs.length; i++ )
    {
      shelf[shelfIDs[i] - 1] = true;
    }

    // build up the list of shelf IDs that are available for selection.
    Integer[] availableIDs = new Integer[8 - shelfIDs.length];
    int count = 0;

    for( int i = 0; i < 8; i++ )
    {
      if( !shelf[i] )
      {
        availableIDs[count++] = new Integer( i + 1 );
      }
    }
    return availableIDs;
  }

  /**
   * Only chassis models are handled here. Updates from any other observable are ignored.
   */
  public void update( Observable o, Object arg )
  {
    if( o instanceof IChassisModel )
    {
      IChassisModel chm = (IChassisModel) o;

      //check to see if the chassis is in the DELETED state
      if( arg == ModelUpdateType.DELETED )
      {
        db.fine( "update(" + chm + ", " + "DELETED" );

        //make sure the ChassisModel is the one held
        if( chm == chassis )
        {
          // The UI teardown is deferred to the Swing event thread, because model updates may
          // arrive on another thread.
          SwingUtilities.invokeLater( new Runnable()
          {
            public void run()
            {
              bayRemoved();
            }
          } );
        }
        else
        {
          db.severe( "ERROR! Received DELETED update from wrong ChassisModel!" );
        }
      }
      //this should only happen once
      else if( arg == ModelUpdateType.ADDED )
      {
        db.fine( "update(" + o + ", " + "ADDED" );

        //if we were holding an item, remove it.
        if( chassis != null )
        {
          // Detach from the previous chassis first, so a stale model cannot drive this bay after
          // the swap.
          chassis.deleteObserver( this );
          this.removeAll();
        }

        //set the state to not being empty and add the shelf view
        chassis = chm;
        // A bay holds at most one shelf, so adding another is blocked until bayRemoved turns this
        // back on.
        actOrg.getMenuItem( "Add Shelf" ).setEnabled( false );
        final AbstractShelfLayout layout =
          chm.getPlatform().getMsShelfLayout( chm, parent.getViewController(), this );
        asl = layout;
        // The layout is created now, but it is added to the panel on the event thread. asl is
        // therefore set before the component actually appears.
        SwingUtilities.invokeLater( new Runnable()
        {
          public void run()
          {
            BayViewPanel.this.add( layout, 0, 0 );
            BayViewPanel.this.revalidate();
          }
        } );
        // The rack is told about the new shelf before this bay registers as an observer of the
        // chassis.
        parent.update( (Observable) chm, ModelUpdateType.ADDED );

        //register since we'll be displaying it
        chassis.addObserver( this );
      }
      else if( arg == ModelUpdateType.CHANGED || arg == ModelUpdateType.STRUCTURE_CHANGED )
      {
        //nothing to do for these updates
      }
      else
      {
        // This branch runs for any update type other than DELETED, ADDED, CHANGED or
        // STRUCTURE_CHANGED.
        db.warning( "Received multipled ADDEDs for " + chassis );
      }
    }
  }

  void alertUserToChange()
  {
    if( asl != null )
    {
      asl.highlight();
    }
  }

  /**
   * Does nothing if no layout is shown, so a repeated removal is harmless.
   */
  void bayRemoved()
  {
    if( asl != null )
    {
      removeAll();
      repaint( getVisibleRect() );
      asl.destroy();
      asl = null;
      chassis = null;
      // chassis has already been nulled on the line above, so the rack receives null as the
      // observable here, not the removed chassis.
      parent.update( (Observable) chassis, ModelUpdateType.DELETED );
      actOrg.getMenuItem( "Add Shelf" ).setEnabled( AbstractPane.isUserAuthorized( parent.getNodeModel(), SecurityLevel.PROVISIONING ) );
    }
  }

  /**
   * this class implements the popup listener for a right click on the chassis view
   */
  class PopupListener extends MouseAdapter
  {
    public void mousePressed( MouseEvent e )
    {
      maybeShowPopup( e );

      //null out the currently selected shelf
      parent.getMVP().setSelectedShelf( null );
    }

    /**
     * The popup check runs on both press and release, because which event is the popup trigger
     * depends on the platform.
     */
    public void mouseReleased( MouseEvent e )
    {
      maybeShowPopup( e );
    }

    private void maybeShowPopup( MouseEvent e )
    {
      if( e.isPopupTrigger() )
      {
        popup.show( e.getComponent(), e.getX(), e.getY() );
      }
    }
  }

  /**
   * Return the Chassis we are monitoring.
   */
  IChassisModel getChassis()
  {
    return chassis;
  }

  /**
   * @return the bay number
   */
  public short getBayNum()
  {
    return bayNumber;
  }
}
