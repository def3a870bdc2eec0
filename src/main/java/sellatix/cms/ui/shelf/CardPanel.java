package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.AbstractViewController;
import sellatix.cms.ui.CardTabbedViewFactory;
import sellatix.util.SDebug;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/** 
 * A card panel represents the equipment of a slot (an EntityModel).
 * It shows either a CardGraphic, a plain icon or an empty background.
 *
 * a CardPanel listens to:<ol>
 * <li> its slot entity (entityM), for card additions and slot deletion
 * <li> its only child, (a ModuleModel, if present) for changes and deletion
 * </ol>
 */

public class CardPanel extends JPanel implements Observer {
    /**
     * either a CardGraphic or a plain icon
     */
    private Icon icon = null;  
    private EntityModel entityM = null;
    private AbstractShelfLayout parent;
    private ModuleModel cardModel = null;
    private int eqType;
    
    public CardPanel(Icon icon, AbstractShelfLayout parent) {
        super();
        this.parent = parent;
        setIcon(icon);
        setToolTipText("ZZZ");
    }
    
    public void paintComponent(Graphics g) {
        if (icon!=null) {
            try {
                // A failing icon must not break the whole shelf repaint, so the exception is only
                // logged.
                icon.paintIcon(this, g, 0, 0);
            } catch(Exception e) {
                if (db.on) {
                    db.println("[" + cardModel + "] caught " + e + 
                               " in paintComponent");
                    SDebug.printStackTrace(e);
                }
            }
        } else {
            // "No equipment here" backgr
            Rectangle clip = g.getClipBounds();
            // The clip can be null when painting outside a normal repaint; the full bounds are
            // filled then.
            if (clip==null)
                clip = getBounds();
            g.setColor(Color.gray.brighter());
            g.fillRect(clip.x, clip.y, clip.width, clip.height);
        }
    }
    
    public void setIcon(Icon icon) {
        this.icon = icon;
        // Only a CardGraphic carries a size; a plain icon leaves the preferred and minimum size
        // unchanged.
        if (icon instanceof CardGraphic) { 
            CardGraphic cg = (CardGraphic) icon;
            setPreferredSize(cg.getDimension());
            setMinimumSize(cg.getDimension());
        }
    }

    public void setEntityM(EntityModel e) {
        entityM = e;
        registerForUpdates();
    }
    
    private void registerForUpdates() {
        // observe the module child only when the slot holds exactly one child
        if (entityM.getChildren().size()==1) {
            // Only a single child is taken as the card; with zero or several children no module is
            // observed and cardModel stays null, so DELETED events from a card are then not seen.
            cardModel = (ModuleModel)(entityM.getChildren().get(0));
            cardModel.addObserver(this);
            // The type is remembered so a later CHANGED event can tell whether the card was
            // swapped for another type and must be rebuilt.
            eqType = cardModel.getEqType();
        } else {
            cardModel = null;
            // not assigned
        }
        // The slot entity is observed in every case, so a card added to an empty slot still
        // arrives as an ADDED event.
        entityM.addObserver(this);
    }

    public Icon getIcon(){
        return(icon);
    }

    /** unassigns the equipment from this slot */
    public void dispose() {
        // the entityM itself is not disposed, only our observation of it
        if( parent!=null  && parent.getSelectedCard()==this ) {
             AbstractViewController.setActiveObject(null);
        }
        if (entityM!=null) {
            entityM.deleteObserver(this);
            if (cardModel!=null) {
                cardModel.deleteObserver(this);
                cardModel = null;
            }
            // The graphic is disposed only while a slot entity is set; a plain icon is kept.
            if (icon instanceof CardGraphic) {
                ((CardGraphic)icon).dispose();
                icon = null;
            }
        }
    }

    /** 
     * removes the entityModel association as well.
     */
    public void destroy() {
        dispose();
        entityM = null;
        parent = null;
    }
    
    public EntityModel getEntityModel() {
        return entityM;
    }

    public ModuleModel getModuleModel() {
        return cardModel;
    }

    // JToolTip method ------------------------------------------------------
    /**
     * delegate
     */
    public String getToolTipText(MouseEvent e) {
        // Without a CardGraphic no tooltip is shown, despite the text set in the constructor.
        return icon instanceof CardGraphic ? ((CardGraphic)icon).getTooltipText(e) :
                                              null;
    }

    // UPDATES --------------------------------------------------------------
    private class ReplaceCard implements Runnable {
       /**
        * Runs on the event thread; the old observers and graphic are dropped before a new card is
        * built, so the panel never observes two modules.
        */
       public void run() {
           try {
               dispose();
               // RemoveSlot or destroy may have cleared entityM before this queued task runs; then
               // the panel is only repainted.
               if (entityM!=null) { 
                   CardGraphic icon = createCard(entityM, parent);
                   setIcon(icon);
                   // we must have the new ModuleModel when we register
                   // since we want to register only on the module child
                   registerForUpdates();
                   //select the panel if it is active if it has ModuleView
                   ModuleModel cm = null;
                   if (parent != null) {
                       CardPanel cardPanel= parent.getSelectedCard();
                       if (cardPanel != null ){
                           // The panel is made active again only if it was the selected one and
                           // the slot now holds a child with a card view.
                           if (cardPanel.getEntityModel() == entityM  && 
                               entityM.getChildren().size()>0 &&
                               entityM.getChildren().get(0) instanceof ModuleModel) {
                               cm= (ModuleModel)entityM.getChildren().get(0);
                           }
                       }
                       if (cm != null && 
                           CardTabbedViewFactory.isCardViewAvailable(cm)) {
                           AbstractViewController.setActiveObject(CardPanel.this);
                       }      
                   }                
                   // Runs after the null check above only by position; if parent is null here the
                   // exception is caught below.
                   parent.configSpecialModule();
               }
               repaint();
           } catch(Exception e) {
                db.println("Caught " + e + " while updating CardPanel");
                if (db.on())
                    SDebug.printStackTrace(e);
           }
       }
    }

    /** delegates card creation to the node's platform */
    protected CardGraphic createCard(EntityModel entityM,  
                                     AbstractShelfLayout parent) {
        return entityM.getNodeModelDelegate()
                      .getPlatform()
                      .createCard(entityM, parent);
    }
    
    public AbstractShelfLayout getShelfLayout(){
		return parent;
	}
    
    private class RemoveSlot implements Runnable {
	   public void run() {
           // The outer dispose is named because the inner class would otherwise not reach it
           // unambiguously; any slot holds only one card.
           CardPanel.this.dispose(); // any slot has only one single card!
	       setIcon(null);      
           // With entityM cleared, later updates and queued ReplaceCard tasks are ignored.
           entityM = null; // we are abandoned
	       repaint();
	   }
	}
    
    // Listens to entityM && cardModel (if any) -----------------------------
    public void update(Observable sender, Object eventType) {
        db.fine("update(" + sender + ", " + eventType + ")");
        // Events are ignored until the node model is initialised, and after the slot entity has
        // been released.
        if (entityM==null || !entityM.getNodeModel().isInited()) {
            if (db.on()) 
                db.println("update safely discarded (NMD not inited)");
            return;
        }
        if (eventType instanceof Integer) {
            Integer evt =(Integer) eventType;
            // Card assignment shows up on the slot entity, card removal on the module itself; both
            // lead to a rebuild.
            if ( (evt.equals(ModelUpdateType.ADDED) &&
                 sender == entityM)                                       ||
                (evt.equals(ModelUpdateType.DELETED)  &&  sender == cardModel) ) {
                // card assignm is detected on entityM, 
                // card removal on the card model
                if (db.on())  
                    db.println("Update Type is : " + eventType + "\n" +
                               "sender is : " + sender.getClass().getName() + "\n" +
                               "Number of children for entityM are " +  
                               entityM.getChildren().size());
                SwingUtilities.invokeLater(new ReplaceCard());
            } else if (evt.equals(ModelUpdateType.CHANGED) && 
                       sender == cardModel) {
                // card-model change ==> may must be re-created
                try {
                    // A type change or a DELETED state needs a new graphic; other changes are left
                    // to the card's own observers.
                    if (cardModel.getEqType()!= eqType ||
                        cardModel.getState()==eEqState.DELETED) {
                        SwingUtilities.invokeLater(new ReplaceCard());
                    }
                } catch (AbstractCmsObjectNotExistException e) {
                    if (db.on())
                        db.println("Caught " + e + " in update");
                }
            } else if (evt.equals(ModelUpdateType.DELETED) && 
                       sender == entityM) {
                if (db.on()) 
                    db.println("slot entity deleted");
                // Deletion of the slot itself clears the panel instead of rebuilding it.
                SwingUtilities.invokeLater(new RemoveSlot());
            }
        } 
    }
    
    private static final SDebug db = new SDebug(AbstractShelfLayout.db, "CardPanel");
}
