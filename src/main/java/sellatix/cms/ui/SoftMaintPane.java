/*
 * Shows software-maintenance state for a single node or, when built without a node model, for
 * every network element, and enables the Download, Cancel, Activate, Revert and Accept buttons to
 * match. The first enteringPage call runs init, which registers each existing element's node model
 * with the data source and subscribes to the network for elements created later; update registers
 * those as well and refreshes the buttons. For a node with detailed-upgrade support, enteringPage
 * attaches the pane as observer of the node's upgrade model and leavingPage or destroy detach it,
 * so refresh uses syncButtons only in between. Column preferences are stored under a key chosen by
 * the pane model's type.
 */
package sellatix.cms.ui;

import sellatix.cms.model.Feature;
import sellatix.cms.model.IModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ISwUpgradeModel;
import sellatix.cms.model.ISwUpgradeUpdate;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.Operation;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.download.AbstractSoftMaintPane;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.gui.SellatixDialog;

import com.cisco.ctc.CtcApplication;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

import javax.swing.table.TableModel;

/** Pane to upgrade software on shelves or across the network.*/
public class SoftMaintPane
extends AbstractSoftMaintPane
implements Observer, MouseListener
    {
    /**
     * Stays null until init runs, so enteringPage uses it as the initialized flag and destroy
     * unsubscribes from the creation notifier only once it is set.
     */
    private Network networkModel = null;
    /**
     * Assigned only for the network-wide pane; mouseClicked checks it for null before jumping to a
     * node view.
     */
    private AbstractViewController avc =null;
    
    /** Constructor */
    public SoftMaintPane(String title, INodeModel nodeModel,
                         TabbedView tabView)
        {
        super(title, nodeModel, tabView);
        // Must be set before getTableColumnsPrefs, which picks the preference key from paneModel's
        // type.
        this.paneModel = nodeModel;

       
        getTableColumnsPrefs();
        try{
            // The inherited node model decides the mode: null means the network-wide table, which
            // alone gets double-click navigation.
            if(this.nodeModel == null)
                {
                this.table.addMouseListener(this);
                avc = CtcApplication.instance().getMainPanel()
                        .getNetworkViewController();
                }
                else
                    {
                    // Evaluated once here; refresh, enteringPage, leavingPage and destroy all
                    // branch on this flag afterwards.
                    supportsDetailedUpgrade = nodeModel.provides(
                                                Feature.DETAILED_SW_UPGRADE);
                    }
                }
            catch(Exception excp)
                {
                // Setup failures are only logged, so the pane still exists with
                // supportsDetailedUpgrade left false and avc possibly null.
                db.printStackTrace(excp);
                }
            
        }

    public void enteringPage()
        {
        if(networkModel == null)
            {
            init();
            }
            
        super.enteringPage();
           
        // Reloads the column layout on every visit, paired with setTableColumnsPrefs in
        // leavingPage.
        getTableColumnsPrefs ();

        db.println("In enteringPage - about to get the sw upgrade model.");
        if (supportsDetailedUpgrade)
            {
            // The cast holds because the flag is set true only when a node model was given, and
            // paneModel is that same object.
            swUpgradeModel = ((INodeModel) paneModel).getSwUpgradeModel();
            db.println("In enteringPage - swUpgradeModel = " 
                        + swUpgradeModel);
            if (swUpgradeModel != null)
                {
                // The model is initialized before the pane starts observing it.
                swUpgradeModel.init();
                swUpgradeModel.addObserver(this);
                }
            // Runs even when the node returned no upgrade model, in which case refresh falls back
            // to toggleButtons.
            refresh();
            }
        }
        
    public void leavingPage()
    throws Exception
        {
        super.leavingPage();
        setTableColumnsPrefs ();
        // Undoes enteringPage; with the model reference cleared, refresh uses toggleButtons until
        // the page is entered again.
        if ((supportsDetailedUpgrade) && (swUpgradeModel != null))
            {
            swUpgradeModel.deleteObserver(this);
            swUpgradeModel = null;
            }
        }


    public void refresh()
        {
        // Detailed state drives the buttons only while an upgrade model is attached; otherwise the
        // inherited toggleButtons decides.
        if (supportsDetailedUpgrade && (swUpgradeModel != null))
            syncButtons();
        else  
            toggleButtons();
        }
        
        
    /**
     * On a synchronize request from the model, we will disable 
     * Download, Cancel, Activate, Revert, or Accept buttons if the
     * model says they don't apply to the current operation.
     */
    private void syncButtons()
        {
        // Download and Cancel are gated at MAINTENANCE level, while Activate, Revert and Accept
        // share the level svl computed below; a button the model disallows is disabled directly.
        if (swUpgradeModel.isOperationAllowed(3))
            {
            this.enableComponent(this.downloadButton, uiModel,
                                    SecurityLevel.MAINTENANCE);
            }
        else 
            this.downloadButton.setEnabled(false);

        if (swUpgradeModel.isOperationAllowed("Cancel"))
            {
            this.enableComponent(this.cancelButton, uiModel,
                                    SecurityLevel.MAINTENANCE);
            }
        else
            this.cancelButton.setEnabled(false);
        
        // Example: a node without the permission feature running a version starting "06." needs
        // SUPERUSER, while one running "07.00.x", or any node with the feature, uses the level
        // secModel grants for ACTIVATE_REVERT_SW.
        SecurityLevel svl = null;        
            
        Object obj = null;
            
        db.finest("Node " + 
            swUpgradeModel.getNodeModel().getName() + " is using version " 
            + swUpgradeModel.getNodeModel().getSwVersion() + ". It " + 
            (swUpgradeModel.getNodeModel().provides(
                        Feature.SUPER_GRANT_PERMISSION_PROV) ? 
                        "supports" : "does not support")
            + " "  
            + Feature.SUPER_GRANT_PERMISSION_PROV.toString() 
            + " feature");
            
        // Nodes without the permission feature (other than 07.00) require a superuser
        if (!swUpgradeModel.getNodeModel().provides(
                Feature.SUPER_GRANT_PERMISSION_PROV) &&
                !swUpgradeModel.getNodeModel().getSwVersion().startsWith(
                "07.00"))
            {
                svl = SecurityLevel.SUPERUSER;
            }
        else
            {
            svl = secModel.getOperationPrivilege(
                    Operation.ACTIVATE_REVERT_SW);
            }

        // The same svl gates Activate, Revert and Accept, so all three follow one privilege rule.
        if (swUpgradeModel.isOperationAllowed(4))
            {
            this.enableComponent(this.activateButton, uiModel,
            svl);
            }
            else
                this.activateButton.setEnabled(false);

        if (swUpgradeModel.isOperationAllowed(5))
            {
            this.enableComponent(this.revertButton, uiModel,
            svl);
            }
            else
                this.revertButton.setEnabled(false);

        if (swUpgradeModel.isOperationAllowed("Accept"))
            {
            this.enableComponent(this.acceptButton, uiModel,
                                    svl);
            }
            else
                this.acceptButton.setEnabled(false);

        }    
    
    /** One-time initialization when this model first becomes active. */
    private void init()
        {
        // to pick up newly created network elements
        networkModel = Network.instance();
        // Subscribing first lets update register network elements created after this point.
        networkModel.getNetElementCreationNotifier().addObserver(this);
        
        Collection netElemColl = networkModel.getElements();
		Iterator netElemIt = netElemColl.iterator();
		// Performs the same per-node registration that update does for newly created elements.
		while (netElemIt.hasNext())
		    {
			INetElement currNetElem = (INetElement) netElemIt.next();
			
			INodeModel nodeModel = currNetElem.getNodeModel();
			dataSource.addNode(nodeModel);
			if (nodeModel.provides(Feature.DETAILED_SW_UPGRADE))
                {
                // Gives the node's upgrade model the data source's version-info row for that node
                // as its job progress control.
                nodeModel.getSwUpgradeModel().setJobProgressControl(
                    dataSource.getNodeVerInfo(nodeModel));
                }
			}
       }
    
    

    

    /* (non-Javadoc)
     * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
     */
    public void update(Observable observable, Object arg)
        {
        // Observes both the network's creation notifier and the node's upgrade model; a new
        // element is registered and then falls through to refresh.
        if(observable instanceof Network.NetElementCreationNotifier)
            {
            INetElement netElem = (INetElement) arg;
            INodeModel nodeModel = netElem.getNodeModel();
            dataSource.addNode(nodeModel);
            if (nodeModel.provides(Feature.DETAILED_SW_UPGRADE))
                {
                nodeModel.getSwUpgradeModel().setJobProgressControl(
                    dataSource.getNodeVerInfo(nodeModel));
                }
            }

        // A DELETED notification skips refresh; every other argument, including a newly created
        // element, refreshes the buttons.
        if ((arg instanceof Integer) && 
                ((Integer) arg).equals(ModelUpdateType.DELETED))
            {
                return;
            }
        this.refresh();
        }
    
    /** MouseListener method - implementing one operation for the pane.
    * @param event
    */
    public void mouseClicked(MouseEvent event)
        {
        if(event.getClickCount() == 2)
            {
            Point pt = event.getPoint();
            // rowAtPoint returns -1 when the click lands outside any row, for example below the
            // last one.
            int row = table.rowAtPoint(pt);
            
            if(row != -1)
                {
                TableModel model = table.getModel();
                // Column 0 holds the NodeVersionInfo; the jump happens only if the node is
                // connected and a view controller exists.
                NodeVersionInfo nvi = (NodeVersionInfo)model.getValueAt(row,0);
                if(nvi!=null && 
                    nvi.getNodeModel().getConnectionState() && avc!=null)
                    {
                    int nodeId = nvi.getNodeModel().getNodeId();
                    avc.tryJumpView(new ViewName(nodeId));
                    }
                }
            }
            
        }
    public void mousePressed(MouseEvent event){}
    public void mouseReleased(MouseEvent event){}
    public void mouseEntered(MouseEvent event){}
    public void mouseExited(MouseEvent event){}

    public void destroy()
        {
        
        // Saves preferences and detaches every listener and observer this pane added before
        // super.destroy releases the rest.
        setTableColumnsPrefs ();
        table.removeMouseListener (this);
        
        if((networkModel != null) && 
           (networkModel.getNetElementCreationNotifier() != null))
             networkModel.getNetElementCreationNotifier().deleteObserver(this);

        if ((supportsDetailedUpgrade) && (swUpgradeModel != null))
            {
            swUpgradeModel.deleteObserver(this);
            swUpgradeModel = null;
            }
            
        super.destroy();
        }

    private void getTableColumnsPrefs ()
        {
        // Example key: a shelf pane of this class stores under
        // "sellatix.cms.ui.SoftMaintPane_shelf", while the network pane uses the "_network"
        // suffix; the runtime class name is used.
        if (paneModel instanceof INodeModel)
            TablePropertyMgr.getColumnPrefs(table, 
                    getClass().getName() + "_shelf");
        else
            TablePropertyMgr.getColumnPrefs(table, 
                    getClass().getName()+ "_network");        
        }

    private void setTableColumnsPrefs ()
        {
        if (paneModel instanceof INodeModel)
            TablePropertyMgr.setColumnPrefs(table, 
                    getClass().getName() + "_shelf");
        else
            TablePropertyMgr.setColumnPrefs(table, 
                    getClass().getName()+ "_network");
        }
        
    protected void displayFlashInfo()
        {
        ISwUpgradeUpdate swUpg = null;
        // Builds a four-line message with the working and protect versions for controllers A and
        // B.
        swUpg = swUpgradeModel.getSwUpgradeUpdateInfo();
        
        String tmpStr = "TSC A Working = " 
                + swUpg.getWorkingSwVerControllerA();
        tmpStr += "\nTSC A Protect = " 
                + swUpg.getProtectSwVerControllerA();
        tmpStr += "\nTSC B Working = " 
                + swUpg.getWorkingSwVerControllerB();
        tmpStr += "\nTSC B Protect = " 
                + swUpg.getProtectSwVerControllerB();
                
        SellatixDialog.infoDialog(this, tmpStr, 
                                       "Current Software Info");
        }    
        
    protected void handleCancelPressDetailed ()
        {
        ISwUpgradeUpdate swUpg = null;
        swUpg = swUpgradeModel.getSwUpgradeUpdateInfo();
        
        // Only when both state and activity equal 1 does it defer to the inherited
        // handleCancelPress; every other combination goes through cancelSwUpgrade and its
        // confirmations.
        if ((swUpg.getSwUpgradeState()  == 1) &&
            (swUpg.getSwUpgradeActivity () == 1))
            {
            handleCancelPress();
            }
        else
            {
            cancelSwUpgrade();
            }
        
        }
    
    /**
     * Handle a Revert button press.  If we're downgrading, we have to copy
     * the backup to the protect bank from whence it will be restored.
     * The backup/restore dialog will take care of that if needed.
     */
    protected void handleRevertPressDetailed ()
        {
        INodeModel node = (INodeModel) getUiModel();
        
                
        // The node's protect version from the data source decides whether a revert is refused:
        // reason 1 and reason 2 each show their own error, and any other value opens the
        // backup/restore dialog.
        int reason = swUpgradeModel.getSpecialRevertDisallowedReason(
                dataSource.getNodeVerInfo(node).getProtectVersion());
        
        if (reason == 1)
                    {
                    ErrorMsg.displayError(
                            this, NEMC.EID_NO_SW_DOWNGRADE_WITH_SSXC);
                    }
        else if (reason == 2)
                    {
                    ErrorMsg.displayError(
                            this, NEMC.EID_NO_SW_DOWNGRADE);
                    }
        else
                    {
                    BackupRestoreDialog dialog;
                    dialog = new BackupRestoreDialog(
                        this, node, 2, true);
                        dialog.show();
                    }
        
        }
    
    
    /**
     * Cancel a software upgrade.
     */
    public void cancelSwUpgrade()
        {
        ISwUpgradeUpdate swUpg = null;
        swUpg = swUpgradeModel.getSwUpgradeUpdateInfo();
        
        int state = swUpg.getSwUpgradeState();
        int activ = swUpg.getSwUpgradeActivity();
        
        
        // At most one confirmation is shown: state 3 with activity 0 asks plainly, and state 3 or
        // 4 with activity 5 prefixes a clock-acquisition warning; declining either returns before
        // cancelling, and other combinations cancel without asking.
        if (( (state == 3)  &&
               (activ ==  0))      )
            {
            if (!SellatixDialog.yesNoWarningDialog(this,
                "Are you sure?", "Confirm Cancel"))
                {
                return;
                }
            }            
    
        if (((state == 4) ||
             (state == 3)
            )  &&
             (activ == 5)
            )
            {
            if (!SellatixDialog.yesNoWarningDialog(this,
                ErrorMsg.getString (
                           NEMC.WID_TSC_ACQUIRING_CLOCK_SW_UPGRADE) +
                "\n\nAre you sure?", "Confirm Cancel"))
                {
                return;
                }
            }

        
        try
            {
            // A failure here is reported through an error dialog rather than propagated.
            swUpgradeModel.cancelSwUpgrade();
            }
        catch (Exception e)
                {
                db.printStackTrace(e);
                ErrorMsg.displayError(this, NEMC.EID_SW_UPGRADE_CANCEL);
                if (db.on())
                   db.printStackTrace(e);
                }
        }
    
    /**
     * Accept the new load.
     */    
    public void acceptSw()
        {
        if (db.on())
            db.println("About to invoke acceptSwUpgrade for 15600");
            
        try
            {
            // A return equal to FLM_SW_NOT_ACCEPTED shows an information dialog; any other return
            // value passes silently.
            if (swUpgradeModel.acceptSwUpgrade () ==
                FLM_SW_NOT_ACCEPTED)
                    {
                    SellatixDialog.infoDialog(this,
                        "NE has already accepted the new software",
                        "Software Accepted");
                    }
            }
        catch (Exception e)
            {
            db.printStackTrace(e);
            ErrorMsg.displayError(this, NEMC.EID_SW_FAIL_ACCEPT_LOAD);
            if (db.on())
                db.printStackTrace(e);
            }
        }

    /* Return the help ID associated with this pane.
     * @return the help ID associated with this pane.
     */    
	public CSHelpID getHelpID()
	{
		return NetCSHelpConst.SoftMaintPane;
	}

    /** Model object for this pane */
    private IModel paneModel;
    /** If true, the detailed software upgrade functionality is supported */
    private boolean supportsDetailedUpgrade = false;
    /** Model for the detailed software upgrade functionality. */
    private ISwUpgradeModel swUpgradeModel = null;
    
    /**
     * Compared against the result of acceptSwUpgrade in acceptSw.
     */
    private final int FLM_SW_NOT_ACCEPTED = 10;
    
    }
