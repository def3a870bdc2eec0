/*
 * Maintenance tab that groups three DWDM sub-tabs (APC, span check and ROADM power monitoring) in
 * a sub-tab view placed at the top and filling the whole pane.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

import java.awt.GridLayout;

import javax.swing.JTabbedPane;

/** @see AbstractPane */
public class MaintDwdmPane extends AbstractPane implements ITabName 
{
    /**
     * Create the pane
     */
    public MaintDwdmPane(String name, TabbedView parent) 
    {
        super(name, parent);
        NodeModelDelegate nm = (NodeModelDelegate)this.getUiModel().getNodeModel();
        
        // subTabs must exist before the getters below run, because each child pane takes it as its
        // parent.
        subTabs = new SubTabbedView(parent.getUiModel(), parent);
        subTabs.setTabPlacement(JTabbedPane.TOP);
        subTabs.add(getApcPane("APC"));
        subTabs.add(getSpanCheckPane("WDM Span Check"));
        subTabs.add(getPwrMonitoringPane("ROADM Power Monitoring"));

        setLayout(new GridLayout(1,1));
        add(subTabs);
    }

    /** 
     * @return a APC pane 
     */
    private Pane getApcPane(String name)
    {
	NodeModelDelegate nodeModel = (NodeModelDelegate)this.getUiModel().getNodeModel();
        // The APC pane receives the node's optical setup model, which it starts observing when it
        // is first entered.
        return new MaintApcPane(name, subTabs, nodeModel.getDwdmOpticalSetupModel());
    }
    
    /**
     * @return a Span Check pane
     */
    private Pane getSpanCheckPane(String name)
    {
        return new SpanCheckPane(name, subTabs);
    }
    
    /**
     * @return a ROADM power monitoring pane
     */
    private Pane getPwrMonitoringPane(String name)
    {
        return new MaintPwrMonitoringPane(name, subTabs); 
    }
    
    /**
     * This pane holds no data of its own, only the sub-tabs, so refresh, enteringPage and
     * leavingPage do nothing here.
     */
    public void refresh()
    {
    }

    public void enteringPage()
    {
    }
    
    public void leavingPage()
    {
    }
    
    /**
     * The debug object
     */
    private static final SDebug db = new SDebug(
	AbstractShelfMaintenancePane.db, "MaintDwdmPane");
}
