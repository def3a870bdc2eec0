/*
 * Guides the operator through inserting a node into an existing 1+1 protected link, as a
 * multi-step wizard. The constructor reads the link's two protection groups, working and protect
 * entities, slots and port strings into fields, then shows an information page and a
 * node-selection page. Later pages are appended through the add...Pane methods, each AndStepPane
 * getting its step number, and handleBack removes the conditional pages again. Groups that start
 * bidirectional are switched to unidirectional in init and switched back by finishUpgrade, which
 * dispose runs, together with any groups held in addOpo1 and addOpo2.
 */
package sellatix.cms.ui;

import sellatix.cms.loader.ElementFactoryFinder;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOnePlusOneModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.ITdmPortModel;
import sellatix.cms.model.ITermConnectionModel;
import sellatix.cms.model.LinkModel;
import sellatix.cms.model.UniDirectionalNotSupported;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.ui.network.NetworkMap;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.SellatixDialog;

import java.awt.Dimension;
import java.awt.Frame;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

/**
 * Add a node to a 1+1 protection group. The unreachable node case has 
 * special processing.
 *
 */
public class AddNode2OnePlusOneDialog extends WizardDialog {
    private static final SDebug db = new SDebug("AddNode2OnePlusOneDialog");
	
    /**
     * Dialog width is fixed at WIDTH; only the height changes, and SHORT is the height used both
     * by reset and by the status panel vignette.
     */
    private static final int VIGN_WIDTH = 250, WIDTH = 930;
    static final int SHORT = 340;
	
    /**
     * newNodeName is appended to the port page title and to the step 4 titles, so it must hold the
     * chosen node before addPortPane or the add...NodePanes methods run.
     */
    String newNodeName="", newHostName="", srcNodeName="", dstNodeName="";
    String srcPrtName, dstPrtName;
	
	// Titles for the panes
    private String nodePageTitle = "Step 1: Select Node to Add to Protection";
    /**
     * Prefix only; addPortPane appends newNodeName to build fullPortPageTitle, and handleBack
     * matches pages against that full title.
     */
    private String portPage = "Step 2: Select Protection Group Ports on ";
    private String fullPortPageTitle = "";
    private String disableProtectTitle = "Step 2: Disable Traffic Protection";
    private String refiberProtectTitle = "Step 3: Re-fiber the Protect Path";
    /**
     * Set by addUnreachableInfoPane so that handleBack can recognise the unreachable information
     * page by its title.
     */
    private String unreachablePaneTitle = "";
    AndStepPane infoUnreachable;
    AndStepPane refiberProtectPane;
    AndStepPane disableProtectPane;
    AndNodePane andNodePane;
    AndPortPane andPortPane;
    private String statusText = "";
    
    
    // classes to get info from
    INetLink netLink; // NetLink model information
    LinkModel linkModel;
    IRevertiveBehavior rbr;
    boolean isBidirectional;
    INetElement newNetElement;
    INodeModel srcNodeModel, dstNodeModel;
    ITermConnectionModel srcTermConnModel, dstTermConnModel;
    IOnePlusOneModel sopo, dopo; // one-plus-one models for source and destination slots
    /**
     * Extra protection groups that finishUpgrade switches back to bidirectional and then clears;
     * init resets both to null.
     */
    IOnePlusOneModel addOpo1 = null, addOpo2 = null;
    IEntityModel workModel1, workModel2, protectModel1, protectModel2; //source and destination
    IEntityModel srcWorkModel, dstWorkModel, srcProtectModel, dstProtectModel;
    int srcWorkIndex, srcProtectIndex, dstWorkIndex, dstProtectIndex;
    int srcWorkSlot, srcProtectSlot, dstWorkSlot, dstProtectSlot;
    String srcWorkPort, srcProtectPort, dstWorkPort, dstProtectPort;
    // Other info
    boolean protectionRestored = false;
    boolean nodeUnreachable = false;
    boolean isLdccLink = false;    
    IEntityCellRenderer entityCellRenderer;
    TDMTerminology tdmTerm;
    NetworkMap nmap;
    
    /**
     * Index 0 gets newNodeName appended; for step numbers 4 to 9 the title is at index step minus
     * 4.
     */
    private String titleUnreachable[] = {"Step 4: Update Circuit(s) on ", 
    		"Step 5: Restore Traffic Protection",
    		"Step 6: Force Traffic to Protect Path", 
    		"Step 7: Re-fiber the Working Path",
    		"Step 8: Force Traffic to Working Path", 
    		"Step 9: Completed"};

    private String titleReachable[]  = {"Step 4: Update Circuit(s) on ", 
    		"Step 5: Force Traffic to Protect Path",
    		"Step 6: Re-fiber the Working Path", 
    		"Step 7: Force Traffic to Working Path", 
    		"Step 8: Completed"};
    
    /**
     * The parent may be any component; JOptionPane.getFrameForComponent walks up to its frame so
     * the dialog has a Frame owner.
     */
    public static AddNode2OnePlusOneDialog instance(JComponent parent, NetworkMap nmap, INetLink netLink, String title) {
    	// Find a real frame in the parent's hierarchy
    	Frame frame = JOptionPane.getFrameForComponent(parent);
    	return new AddNode2OnePlusOneDialog(frame, nmap, netLink, title);
    }
    
    
    public AddNode2OnePlusOneDialog(Frame frame, NetworkMap nmap, INetLink netLink, String title) {
    	super(frame, title);
        this.netLink = netLink;
        this.nmap = nmap;
        // Runs init, then reset, then createPanes; init fills every model field from netLink.
        init();
        reset();
        createPanes();
        setLocationRelativeTo(frame);
    }
    
    /**
     * Expects the link model to be a LinkModel and both end element models to be IOnePlusOneModel;
     * otherwise the casts throw ClassCastException.
     */
    public void init() {
        srcNodeName = netLink.getSrc().getName();
        dstNodeName = netLink.getDst().getName();
        linkModel = (LinkModel)netLink.getLinkModel();
        sopo = (IOnePlusOneModel)linkModel.getEndElementModel(true); // source end point
    	dopo = (IOnePlusOneModel)linkModel.getEndElementModel(false); //destination end point
    	srcNodeModel = linkModel.src();  // source node model
    	dstNodeModel = linkModel.dst(); //destination node model
        srcPrtName = sopo.getName();
        dstPrtName = dopo.getName();
        srcWorkIndex = linkModel.getOnePlusOneSrcWorkingCardEntityIndex();
        srcProtectIndex = linkModel.getOnePlusOneSrcProtectCardEntityIndex();
        dstWorkIndex = linkModel.getOnePlusOneDstWorkingCardEntityIndex();
        dstProtectIndex = linkModel.getOnePlusOneDstProtectCardEntityIndex();
        
        srcTermConnModel = srcNodeModel.getDccTermConnectionModel();
        dstTermConnModel = dstNodeModel.getDccTermConnectionModel();
        
        srcWorkModel = linkModel.getEntityModel(srcNodeModel, srcWorkIndex);
        dstWorkModel = linkModel.getEntityModel(dstNodeModel, dstWorkIndex);
        srcProtectModel = linkModel.getEntityModel(srcNodeModel, srcProtectIndex);
        dstProtectModel = linkModel.getEntityModel(dstNodeModel, dstProtectIndex);
        
        srcWorkSlot = srcWorkModel.getSlot();
        dstWorkSlot = dstWorkModel.getSlot();
        srcProtectSlot = srcProtectModel.getSlot();
        dstProtectSlot = dstProtectModel.getSlot();
        
        // The renderer comes from the source node's element factory, yet it also formats the
        // destination port strings.
        entityCellRenderer = ElementFactoryFinder.getElementFactory(srcNodeModel).createEntityCellRenderer(srcNodeModel, "slot ");
        srcWorkPort = entityCellRenderer.getPortString(srcWorkModel, false);
        dstWorkPort = entityCellRenderer.getPortString(dstWorkModel, false);
        srcProtectPort = entityCellRenderer.getPortString(srcProtectModel, false);
        dstProtectPort = entityCellRenderer.getPortString(dstProtectModel, false);
        
        // True when the source end entity is among the source node's LDCC terminations.
        isLdccLink = srcNodeModel.getLdccTermConnectionModel().entityExistsInTerminations(linkModel.getEndEntityModel(true));
        addOpo1 = null;
        addOpo2 = null;
    	// Reversion and the bidirectional flag are read before the switch below, so
    	// isBidirectional keeps the original setting for finishUpgrade.
    	rbr = sopo.getReversion();
    	isBidirectional = sopo.isBidirectional();
    	
    	// If switching throws UniDirectionalNotSupported it is only logged; isBidirectional stays
    	// true, so finishUpgrade still sets both groups bidirectional.
    	if (isBidirectional) {
    		try {
    			sopo.setBidirectional(false);
    			dopo.setBidirectional(false);
    		} catch (UniDirectionalNotSupported ex) {
        		db.println("Caught UniDirectionalNotSupported in init!");
        		if (db.on()) db.printStackTrace(ex);
    		}	
    	}
    	
        tdmTerm = srcNodeModel.getTDMTerminology();
    }
    
    /**
     * Throws an Exception carrying a user-facing message at the first failed check, in this order:
     * bidirectional mismatch, missing end ports, non-TDM ports, inactive ports, DCC termination
     * off. Once all pass, it asks the network map to warn about overhead circuits.
     */
    public void sanityCheck() throws Exception {
    	
    	if (sopo.isBidirectional() != dopo.isBidirectional()) {
    		throw new Exception("Bidirectional setting mismatch for the selected 1+1 protection");
    	}
    	
    	IEntityModel model1 = linkModel.getEndEntityModel(true);
    	IEntityModel model2 = linkModel.getEndEntityModel(false);
    	
    	if (model1 == null || model2 == null)  {
    		throw new Exception("The source and/or destination ports are not fully specified.");
    	} 
		
		if (!(model1 instanceof ITdmPortModel) || 
			!(model2 instanceof ITdmPortModel)) {
	    		throw new Exception("The source and/or destination ports must be provisioned as " + 
	    				tdmTerm.getTermForAddCard(0) + " ports.");
		}
		
		if (!((ITdmPortModel)model1).isPortActive() || 
			!((ITdmPortModel)model2).isPortActive()) {
				throw new Exception("Traffic must be forced to the working port(s) before upgrading.");
		}
		
    	if (!((ITdmPortModel)model1).isSonetDccTermination() || 
    	    !((ITdmPortModel)model2).isSonetDccTermination()) {
    	    		throw(new Exception("Both source and destination ports must have DCC termination enabled."));
    	}
		
		// check if there are any overhead circuits
		List connModels = ((ITdmPortModel)model1).getITdmLineModel().getOhConnectionsList();
		nmap.warnOhCircuit(connModels, this);
    }
    
    public void setNodeUnreachable(boolean unreachable) {
    	nodeUnreachable = unreachable;
    }
    
    public boolean isNodeUnreachable() {
    	return nodeUnreachable;
    }
    
    public String getSrcNodeName() {
    	return srcNodeName;
    }
    
    public String getDstNodeName() {
    	return dstNodeName;
    }
    
    public String getStatusText() {
    	return statusText;
    }
    
    public void setStatusText(String text) {
    	statusText = text;
    }
    
    private void createPanes() {

    	if (db.on) db.println("createPanes() called");
    	addStatusPanel(new WizardDialog.StatusPanel("/images/CTC_dialogVignette.gif",
    												new Dimension(VIGN_WIDTH, SHORT)));
    	// The information page uses step number 100 and the unreachable information page uses 101,
    	// apart from the numbered steps.
    	addPage(new AndStepPane("Information", this, 100));	
    	addPage(andNodePane = new AndNodePane(nodePageTitle, this)); 
    }
    
    public void addPortPane() {
    	fullPortPageTitle = portPage + newNodeName;
    	addPage(andPortPane = new AndPortPane(fullPortPageTitle, this));
    }
    
    public void addUnreachableInfoPane(String title) {
    	unreachablePaneTitle = title;
    	infoUnreachable = new AndStepPane(title, this, 101);
    	addPage(infoUnreachable);
    }
    
    public void addDisableProtectPane() {
    	addPage(disableProtectPane = new AndStepPane(disableProtectTitle, this, 2));
    }
    
    /**
     * Adds step 4 titled with the node name, then the loop runs i = 5..9; for example i = 9 reads
     * titleUnreachable[5], "Step 9: Completed".
     */
    public void addUnreachableNodePanes() {
    	int offset = 4;
    	int last = 9;
    	addPage(new AndStepPane(titleUnreachable[0] + newNodeName, this, offset));
    	for (int i=offset+1; i<=last; i++) {
    		addPage(new AndStepPane(titleUnreachable[i - offset], this, i));
    	}
    }
    
    protected void addRefiberProtectPane() {
    	addPage(refiberProtectPane = new AndStepPane(refiberProtectTitle, this, 3));
    }
    
    /**
     * Same pattern for a reachable node, with steps 4 to 8; i = 8 reads titleReachable[4], "Step
     * 8: Completed".
     */
    public void addReachableNodePanes() {
    	int offset = 4;
    	int last = 8;
    	addPage(new AndStepPane(titleReachable[0]+ newNodeName, this, offset));
    	for (int i = offset+1; i<=last; i++) {
    		addPage(new AndStepPane(titleReachable[i - offset] , this, i));
    	}
    }
        
    protected void apply() {
    }
    
    /**
     * Shrinks the dialog back to SHORT, resets the status panel if one exists and disables Finish
     * before the superclass reset.
     */
    protected void reset() {
    	if (db.on) db.println("reset() called");
    	setHeight(SHORT);
    	if (getStatusPanel() != null) getStatusPanel().reset();
    	setFinishEnabled(false);
    	super.reset();
    }

    void setHeight(int height) {
    	this.setSize(new Dimension(WIDTH, height));
    	invalidate();
    }

    /* handle a back press by removing panes as needed */
    protected void handleBack(String pageTitle) {
    	// The superclass handles the back move first; then the page whose title matches is
    	// removed, so moving forward again adds a new instance. Titles are compared as strings, so
    	// two pages with the same title would match the same branch.
    	super.handleBack(pageTitle);
    	if (pageTitle.compareTo(unreachablePaneTitle) == 0) {
    		removePage(infoUnreachable);
    	} else if (pageTitle.compareTo(disableProtectTitle) == 0) {
    		removePage(disableProtectPane);
    	} else if (pageTitle.compareTo(fullPortPageTitle) == 0) {
    		removePage(andPortPane);
    	} else if (pageTitle.compareTo(refiberProtectTitle)== 0) {
    		removePage(refiberProtectPane);
    		// The re-fiber page also has its own cancel logic run when it is removed.
    		refiberProtectPane.handleCancel();
    	}
    }	

    /* Take care of bookkeeping once upgrade is complete */
    protected void finishUpgrade() {
    	// Does nothing unless the groups were bidirectional at init. The first exception shows an
    	// error dialog and skips the remaining restores.
    	if (isBidirectional) {
    		try {
    			sopo.setBidirectional(true);
    			dopo.setBidirectional(true);
    			if (addOpo1 != null) {
    				addOpo1.setBidirectional(true);
    				addOpo1 = null;
    			}
    			if (addOpo2 != null) {
    				addOpo2.setBidirectional(true);
    				addOpo2 = null;
    			}
    		} catch (Exception ex) {
    			SellatixDialog.errorDialog(this, ex, "Error In Finishing");
    			db.printStackTrace(ex);
    		}	
    	}
    }
    	
    // dispose of this dialog
    public void dispose() {
    	// finishUpgrade runs before the superclass dispose, so closing the wizard at any step
    	// restores the bidirectional setting.
    	finishUpgrade();
    	super.dispose();
    }
  }
