/*
 * Draws a PPM slot on a shelf as a gray rectangle and, when the slot's model has a PpmModel as its
 * first child, a nested PpmCard painted on top of it. The slot observes both the slot model and
 * the card model. An ADDED update from the slot, or a DELETED update from the current card model,
 * schedules ReplaceCard on the Swing event thread. ReplaceCard deregisters, disposes the old card,
 * rebuilds through createChildren (which registers again) and repaints the parent. mainRectangle
 * is shared by painting, bounds and child placement, and dispose must run to drop the observers.
 */
package sellatix.cms.ui.ppm;

import sellatix.cms.model.CmsObjectNotExistException;
import sellatix.cms.model.EntityContainer;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.PluggableSlotModel;
import sellatix.cms.model.PpmModel;
import sellatix.cms.ui.helper.PluggableHelper;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import javax.swing.SwingUtilities;

public class PpmSlot extends CardGraphic
{   
  private PpmCard ppmCard = null; // PPM card graphic, created only if PPM exists
  /**
   * Model behind ppmCard, kept so that update can match a DELETED notification to the current card
   * by identity.
   */
  private PpmModel ppmCardModel = null;
 
  /**
   * Taken from cardPainter and resized in place by setBounds, so painting and child bounds always
   * read the same object.
   */
  private Rectangle mainRectangle;
  
  public PpmSlot(EntityModel entityM, AbstractShelfLayout parent, SDebug debugCfg, Rectangle bounds) 
  {
    super(entityM, parent, debugCfg);
    if (debugCfg.on()) {
		debugCfg.println("PpmSlot: " +
				entityM.getEqLabel() + "\tIndex: " +
				entityM.getPositionInParent() + "\tNum of children: " +
				this.entityM.getChildren().size());
	}
    // Must be assigned before setBounds, because the overridden setBounds writes into it.
    // createChildren comes last because getChildBounds reads the new bounds.
    mainRectangle = cardPainter.getMainRectangle();
    setBounds(bounds);
    createChildren();
  }


  /**
   * Create the graphical children for the PPM Slot.
   */
  protected void createChildren()
  {
    try
    {
      // Only the first child is used and any others are ignored. An empty list leaves ppmCard
      // null, so only the empty slot is drawn.
      List children = entityM.getChildren();
      if (children.size() > 0)
      {
        EntityModel child = (EntityModel)children.get(0);
        // A null first child still registers before returning early, so a later ADDED on the slot
        // can rebuild the card.
        if (child == null) { registerForUpdates(); return; }
        // A slot contains a PPM card. So, just create the PpmCard.
        if(child instanceof PpmModel) 
        {
          ppmCardModel = (PpmModel)child;
          ppmCard = createPpmCard(ppmCardModel, parent, new SDebug("PpmCard: " + ppmCardModel.getLocation()), getChildBounds());
        }
        else
        {
          if (db.on()) { db.println("Entity is NOT PpmModel"); }
        }
      }
    }
    catch(Exception e)
    {
      if(db.on()) {
		  db.println("Exception while creating PPM card");
		  db.printStackTrace(e);
	  }
    }
    // Runs even after a caught failure, so later model updates can still trigger a rebuild.
    registerForUpdates();
  }


  /**
   * java.util.Observable ignores an observer that is already registered, so calling this again
   * after ReplaceCard does not double the notifications.
   */
  private void registerForUpdates()
  {
    // register for updates from the entityM and ppmCardModel
    if(entityM != null) 
    {
      entityM.addObserver(this);
      if(ppmCardModel != null) ppmCardModel.addObserver(this);
      if(db.on()) db.println("PpmSlot: Registered parent: " + entityM + "\tChild: " + ppmCardModel);
    }
  }


  private void deregisterFromUpdates()
  {
    // unregister from updates from entityM and ppmCardModel
    if(entityM != null)
    {
      entityM.deleteObserver(this);
      if(ppmCardModel != null) ppmCardModel.deleteObserver(this);
      if(db.on()) db.println("PpmSlot: Deregistered parent: " + entityM + "\tChild: " + ppmCardModel);   
    } 
  }

    
  public void update(Observable observed, Object meth)
  {
    if(entityM == null) 
    {
      if(db.on()) db.println("update: entityM is NULL, no update");
      return;
    }

    if(meth instanceof Integer)
    {
      Integer method = (Integer)meth;
      // ADDED counts only when it comes from the slot model itself. DELETED counts only when it
      // comes from the very PpmModel shown now. Either one defers the rebuild with invokeLater,
      // and the superclass update always runs afterwards.
      if (method.equals(ModelUpdateType.ADDED) && observed == entityM)
      {
        SwingUtilities.invokeLater(new ReplaceCard());
        if(db.on()) db.println("PpmSlot: PPM card ADDED");
      }
      else if(method.equals(ModelUpdateType.DELETED) && (observed instanceof PpmModel))
      {
        if (((PpmModel)observed) == ppmCardModel)
        {
          SwingUtilities.invokeLater(new ReplaceCard());
          if(db.on()) db.println("PpmSlot: PPM Card DELETED");
        }
      } 
    }
    super.update(observed, meth);
  }

    
  public void draw(Graphics2D g2d)
  {
	  // getBounds hands over a copy, so computeVisibleRect cannot alter mainRectangle.
	  computeVisibleRect(mainRectangle.getBounds());
	  g2d.setColor(Color.gray.brighter());
	  g2d.fill(mainRectangle);
	  g2d.setColor(Color.black);
	  g2d.draw(mainRectangle);
	  if (ppmCard != null)
	  {
		  ppmCard.draw(g2d);
	  }
  }

  public String getTooltipText(MouseEvent e)
  {
    try
    {
      // Make sure that the PPM card exists and that the mouse pointer is
      // within its bounds. Always check for PPM first so as not to miss it when
      // it overlaps the parent components bounds.
      if (ppmCard != null && ppmCard.contains(e.getPoint()))
      {
        return ppmCard.getTooltipText(e);
      }
      else
      {
        // Fallback tooltip: the slot label followed by its hierarchy numbers in brackets,
        // formatted by PluggableHelper with '-' as the separator.
        StringBuffer sb = new StringBuffer("");
        sb.append(getEqLabel());
        sb.append(" [");
        // The cast requires a PluggableSlotModel. Otherwise the exception is caught below and the
        // tooltip is null.
        sb.append(PluggableHelper.getHierarchyNumString(((PluggableSlotModel)entityM).getHierarchyNums(),'-'));
        sb.append("]");
        return sb.toString();
      }
    }
    catch (Exception ex)
    {
      db.println("exception in getTooltipText: " + ex);
      db.printStackTrace(ex);
    }
    return null;
  }
  
  public void setBounds(Rectangle r)
  {
	  // r is copied into mainRectangle, and that shared rectangle is what the superclass receives.
	  mainRectangle.setBounds(r);
	  super.setBounds(mainRectangle);
  }

  /**
  * Get the bounds of the entity that will be a child of this graphic.
  * On a 600 shelf the PPM card is smaller than the PPM Slot.
  */
   protected Rectangle getChildBounds()
   {
   	// Example on a 600 shelf: a slot at (10,20) sized 50x30 gives a child at (12,22) sized 46x26.
   	// Other shelves get a copy of the slot rectangle.
   	if (pci.is600())
		{
			return new Rectangle(mainRectangle.x+2, mainRectangle.y+2, mainRectangle.width-4, mainRectangle.height-4);
		}
		else
		{
			return mainRectangle.getBounds();
		}
   }

  public List getChildren()
  {
    // Builds a new list on every call, holding zero or one element.
    List ret = new ArrayList();
    if (ppmCard != null) ret.add(ppmCard);
    return ret;
  }
  
  public boolean contains(Point p)
  {
    // Edges are inclusive, so x == getX()+getWidth() still counts as inside, unlike
    // Rectangle.contains.
    return p.x >= getX() && p.x <= getX() + getWidth() &&
           p.y >= getY() && p.y <= getY() + getHeight();
  }

    
  public boolean hasProvisionedCard()
  {
    boolean result = false;
    try
    {
      // True only for an EntityContainer with at least one child. A CmsObjectNotExistException
      // gives false.
      if (entityM instanceof EntityContainer)
      {
        result = entityM.getChildren().size() != 0;
      }
    }
    catch (CmsObjectNotExistException ne)
    {
      if (db.on())
      {
        db.printStackTrace(ne);
      }
    }
    return result;
  }


  protected void initLabel() {}
  
    
  /**
   * Rebuilds the card on the event thread. The order matters: observers are dropped and the old
   * card is disposed before createChildren builds and registers the new one.
   */
  private class ReplaceCard implements Runnable
  {
    public void run()
    {    
      try
      {
        deregisterFromUpdates();

        if (ppmCard != null)
        {
          ppmCard.dispose();
          ppmCard = null;
        }
        
        // it is possible that this method is called when
        // model is disposed
        if (entityM != null)
           createChildren();
      }
      catch (Exception ue) 
      {
        if (db.on())
        {
          db.println("Error replacing PPM card: " + ue);
          db.printStackTrace(ue);
        }
      }

      // The repaint happens even when the rebuild failed, so the display drops the disposed card.
      if (parent != null)
         parent.repaint();
    }
  }

    
  public void dispose()
  {
    // Drops the observers first, so no ReplaceCard gets queued for a slot that is being torn down.
    deregisterFromUpdates();

    if (ppmCard != null)
    {
      ppmCard.dispose();
      ppmCard = null;
    }

    super.dispose();
  }

    
  // overriding factory to allow subclasses to create children ppmCard
  protected PpmCard createPpmCard(EntityModel entityM, AbstractShelfLayout parent, SDebug debugCfg, Rectangle bounds) {
  	return new PpmCard(entityM, parent, debugCfg, bounds);
  }
}
