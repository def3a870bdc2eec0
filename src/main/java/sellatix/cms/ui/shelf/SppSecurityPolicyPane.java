/*
 * Shows and edits the node's security policy through a SecurityPolicyPanel. enteringPage()
 * attaches the panel to the scrollable tab and registers this pane as observer of the node's
 * security model, and leavingPage() and destroy() undo this. refreshFromModel() copies the model's
 * policy into the panel, applyChangesToModel() copies the panel's policy back, and model
 * notifications only request a refresh.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.ISecurityModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.SecurityPolicyPanel;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Observable;

import javax.swing.JPanel;

/**
 * SppSecurityPolicyPane
 * Pane for viewing and editing the node security policy
 */
public class SppSecurityPolicyPane extends NodeProvPane implements PropertyChangeListener {
    private JPanel tab;
    private SecurityPolicyPanel securityPolicyPanel;
    private ISecurityModel securityModel;

    /**
     * CTOR
     */
    public SppSecurityPolicyPane(String sLabel, TabbedView tv) {
        super(sLabel, tv);
        setDefaultPrivilegeLevel(SecurityLevel.SUPERUSER);
        // The scrolling tab is built here but stays empty until enteringPage() adds the policy
        // panel.
        add(new UScrollPane(tab = createVerticalPanel(null)));        
    }
    
    /**
     * Cleans up - Overridden to remove as observer
     */
    public void destroy() {
        // Clearing the reference as well means a later destroy() or leavingPage() skips
        // deleteObserver.
        if (securityModel != null) {
            securityModel.deleteObserver(this);
            securityModel = null;
        }
        
        super.destroy();
    }

    public boolean hasSubTabs() {
		return false;
	}

    public void applyChangesToModel() throws Exception {
		if (db.on()) db.println("applyChangesToModel: start");
		
		securityModel.setSecurityPolicy(securityPolicyPanel.getSecurityPolicy());

		if (db.on()) db.println("applyChangesToModel: end");
	}

    public void refreshFromModel() throws Exception {
		if (db.on()) db.println("refreshFromModel: start");
		
		securityPolicyPanel.setSecurityPolicy(securityModel.getSecurityPolicy());
		if (db.on()) db.println("refreshFromModel: finish");
	}

    /* (non-Javadoc)
     * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
     */
    public void update(Observable o, Object arg) {
		if (db.on()) db.println("update: start");
        requestRefresh(this, null); 
		return;
	}

    public void enteringPage() throws Exception {
	    // The policy panel is created once and added again on each visit, because leavingPage()
	    // removes it from the tab.
	    if (securityPolicyPanel == null) {
	        securityPolicyPanel = new SecurityPolicyPanel(this);
	    }
	    tab.add(securityPolicyPanel);
	    // The model is fetched again on each visit and may be null, in which case no observer is
	    // added.
	    securityModel = ((NodeModelDelegate)getUiModel().getNodeModel()).getSecurityModel();
	    if (securityModel != null) {
	        securityModel.addObserver(this);
	    }
	    
	    super.enteringPage();
	}

    public void leavingPage() throws Exception {
        super.leavingPage();
        tab.remove(securityPolicyPanel);
        if (securityModel != null) {
            securityModel.deleteObserver(this);
        }
    }
    
	public void propertyChange(PropertyChangeEvent evt) {
		// Any property change from the policy panel marks the pane dirty.
		setDirty(true);
	}    
	protected static final SDebug db = new SDebug(AbstractShelfProvPane.db, 
	  											  "SppSecurityPolicyPane");     

	public CSHelpID getHelpID() {
		return CSHelpConst.SppSecurityPolicyPane;
	}
}
