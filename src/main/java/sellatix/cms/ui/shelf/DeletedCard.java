package sellatix.cms.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.SlotModel;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Observable;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Graphic representation of a Deleted Card.
 *
 */
public class DeletedCard extends CardGraphic implements ActionListener
{
    public DeletedCard(EntityModel parent, AbstractShelfLayout shelfModel)
    {
        // The debug tag includes the slot, so log lines from different deleted cards can be told
        // apart.
        this(parent, shelfModel, new SDebug(AbstractShelfLayout.db, "DeletedCard:" + parent.getSlot()));
    }

    public DeletedCard(EntityModel parent, AbstractShelfLayout shelfWrapper, SDebug db)
    {
        super(parent, shelfWrapper, db);
        // A deleted card is always shown disabled.
        setDisabled(true);

    }

    /**
     * Set the number of slots occupied depending upon the card type associated with this class.
     */
    @Override
	protected void initSlotsOccupied()
    {
        // The listed eqType values occupy two slots. Any other value leaves the count as the
        // superclass set it.
        int eqType = getEqType();
        // these card types span two slots
        switch (eqType)
        {
        case 91:
        case 131:
        case 132:
        case 191:
        case 240:
        case 242:
           setSlotsOccupied(2);
           break;    
        }
    }

   /**
    * Get the tooltip from the EntityModel.
    *
    * @param e the MouseEvent mouse event to use to get the tooltip.
    * @return the phrase describing the object, or null on error.
    */
    @Override
	public String getTooltipText(MouseEvent e)
    {
        String tooltipText;
        try
        {
            // Any exception from the superclass is logged and turned into null, so a failure shows
            // no tooltip instead of propagating into mouse handling.
            tooltipText = super.getTooltipText(e);
        }

        catch (Exception exp)
        {
            db.println("exception in getTooltipText: " + exp);
            SDebug.printStackTrace(exp);
            tooltipText = null;
        }
        return tooltipText;
    }

    /**
     * Notified of changes to the associated element model, i.e. card state,
     * node state, etc.
     *
     * @param obil the Observable object.
     * @param obj the argument passed for this call.
     */
    public void update(Observable obil, Object obj)
    {
       if (db.on()) db.println("In update().");
        super.update(obil, obj);
    }

    /**
     * Dispose of the card graphic.
     */
    public void dispose()
    {
        if (db.on()) db.println("In dispose().");
        super.dispose();
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
       if (db.on()) db.println("In actionPerformed().");
        // Only menu items are handled. The item's action command is its text, and that text is
        // passed on as the card name.
        if (e.getSource() instanceof JMenuItem)
        {
            String menuText = e.getActionCommand();
            addCard(menuText);
        }
    }

  // Adds the card selected.
    private void addCard(String cardNamesStr)
    {
        if (db.on()) db.println("In addCard().");

        IEntityModel m = getModel();
        // cardBehavior needs the slot, so a module model is replaced by its parent.
        if (m instanceof ModuleModel) m = m.getParent();
        cardBehavior.addCard(this, (EntityModel) m, cardNamesStr);

    }

    @Override
    protected String getStateString()
    {
        return "Deleted";
    }

    /**
     * Handle a right mouse click.
     * Show a popup menu of the card types that can be set in the slot.
     */
    @Override
    public void rightMouseClicked(Point pt, CardPanel panel)
    {
        String helpString = "Set Card Type";
        JPopupMenu helpMenu = new JPopupMenu(helpString);

        // This is a Deleted card. Get the slot.
        ModuleModel currCard = (ModuleModel) getModel();
        IEntityModel entityM = currCard.getParent();

       if (db.on()) db.println("In rightMouseClicked(). entityM = " + entityM + " module = " + currCard);

        try
        {
            createPopup(helpMenu, getMapOfAllCards((SlotModel) entityM));
        }
        catch (Exception e)
        {
            SellatixDialog.errorDialog(this, e, "Error Building Menu");
        }

        // The menu is shown even when building it failed, and it may then be empty.
        helpMenu.show(panel, pt.x, pt.y);

    }

}
