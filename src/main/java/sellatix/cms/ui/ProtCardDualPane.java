/*
 * Stacks a caller-supplied main pane and a ProtectPane in a CardLayout, showing the ProtectPane
 * for a protect module and the main pane otherwise. protectState records which case was last
 * chosen. On each model change message it is compared with whether a protection group model now
 * exists, to decide whether to pick the top card again. Entering, leaving, showing and refresh
 * calls go to the main pane, and dispose destroys both panes and nulls the layout so later change
 * messages are ignored.
 */
package sellatix.cms.ui;

import sellatix.cms.model.ModuleModel;
import sellatix.util.SDebug;

import java.awt.CardLayout;
import java.util.Observable;

public class ProtCardDualPane extends AbstractPane
{
    private static final SDebug db  = new SDebug("ProtCardDualPane");
    private Pane mainPane;
    private Pane protectPane;
    private CardLayout layout;
    private ModuleModel module;
    private boolean protectState;

    public  ProtCardDualPane (TabbedView parent,  ModuleModel module,
                                 Pane mainPane)
    {

        super (mainPane.getName(), module, parent);
        this.mainPane = mainPane;

        // initPane runs right after this and overwrites this value from isProtectModule.
        this.protectState = module.getProtectionGroupModel() != null;

        this.layout = new CardLayout();
        this.setLayout(layout);

        this.module = module;
        initPane();

        registerWithModel();
    }

    public void initPane()
    {
        this.protectPane = new ProtectPane("ProtectPane", getParentView());
        this.add(mainPane.getName(), mainPane);
        this.add(protectPane.getName(), protectPane);

        if (module.isProtectModule())
        {
            this.protectState = true;
            this.showOnTop(protectPane);
        }
        else
        {
            this.protectState = false;
            this.showOnTop(mainPane);
        }
    }

    /**
     * Picks the card again only when the presence of a protection group model no longer matches
     * protectState, or always for an HD electrical card.
     */
    private void determineTopPane()
    {
        // The condition below evaluating to true means there has been a protection
        if(( module.getProtectionGroupModel() != null) != this.protectState || module.isHdElectricalCard())

        {
            if (module.isProtectModule())
            {
                this.protectState = true;
                this.showOnTop(protectPane);

                if (db.on())
                    db.println("Top Pane is " + mainPane.getName());
            }
            else
            {
                this.protectState = false;
                this.showOnTop(mainPane);
            }
        }
    }

    public void showOnTop(Pane pane)
    {
	// Any NullPointerException here is swallowed, and table and subTabs then keep their previous
	// values.
	try
	{
	    this.layout.show(this, pane.getName());
	    // The inherited table and subTabs are taken from the visible card, so callers of this pane
	    // reach the shown pane's table.
	    table = pane.getTable();
	    subTabs = pane.getSubTabs();

	    if (db.on())
	    {
		   db.println("Top Pane is " + this.getName());
		   db.println("table is " + this.getTable());
		   db.println("subTabs is " + this.getSubTabs());
	    }
	}
	catch (NullPointerException e)
	{
	    // ignored
	}
    }

    // only the mainPane is refreshed, and only for a working module
    public void refresh() throws Exception
    {
        // A protect module shows ProtectPane, which has nothing to reload.
        if (!module.isProtectModule())
        {
            mainPane.refresh();
        }
    }

    public void dispose()
    {
        if (protectPane != null)
            protectPane.destroy();

        if (mainPane != null)
            mainPane.destroy();

        // A null layout marks this pane as disposed, and changeMessage checks it before acting.
        layout = null;
        super.dispose();
    }

    public void changeMessage (Observable o, Object arg)
    {
    	if (db.on())
    		db.println("In changeMessage, Received " + arg);
        if (layout != null)
        {
            // we decide what to do when the Module model says there is a change
            determineTopPane();
            // Refresh is requested after the top card is chosen, so it runs against the pane now
            // in front.
            requestRefresh(this, null);
        }
    }

    /**
     * When the user enters this pane, refresh
     */
    public void enteringPage() throws Exception
    {
        if (db.on())
            db.println("enteringPage; mainPane is " + mainPane.getName());

        // The main pane is told first, then a refresh of this pane is queued.
        mainPane.enteringPage();
        requestRefresh(this, null);
    }

    public void leavingPage() throws Exception
    {
        mainPane.leavingPage();
    }

    public void setShowing(boolean showThis) throws Exception
    {
        mainPane.setShowing(showThis);
    }
}
