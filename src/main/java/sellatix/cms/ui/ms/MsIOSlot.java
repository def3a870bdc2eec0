package sellatix.cms.ui.ms;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.util.SDebug;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

/*
 *
 * I/O slots are those that do not hold circuit packs, but are available for
 * wiring to other cards or I/O. This card graphic draws such an empty card's
 * placeholder.
 *
 */
public class MsIOSlot extends MsCardGraphic
{
  /*
    constructor for an I/O slot
  */
  public MsIOSlot( EntityModel model, AbstractShelfLayout layout )
  {
    super( model, layout,
           new SDebug( AbstractShelfLayout.db, "MsIOSlot:" + model.getSlot() ) );
  }

  /*
    paintIcon - paints a grey slot placeholder with a black outline
  */
  public void paintIcon( Component c, Graphics g, int x, int y )
  {
    // "grey out" the main bounding rectangle
    //
    Graphics2D g2d = (Graphics2D) g;
    g2d.setColor( Color.gray.brighter() );
    // Fills and then outlines the painter's main rectangle. No card artwork is drawn for an I/O
    // slot.
    g2d.fill( cardPainter.getMainRectangle() );

    // draw black rectangle for slot
    g2d.setColor( Color.black );
    g2d.setStroke( new BasicStroke( 2.0F ) );
    g2d.draw( cardPainter.getMainRectangle() );

  } // paintIcon()


  /**
   * Returns the label for this card.  Used by the tooltip text.
   */
  public String toString()
  {
    // The tooltip shows the equipment label.
    return entityM.getEqLabel();

  } // toString()
} // public class MsIOSlot extends MsCardGraphic
