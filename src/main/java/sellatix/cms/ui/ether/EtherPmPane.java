/*
 * Concrete Ethernet PM pane: the AbstractEtherPmPane constructor calls getSubTabs for listed card
 * types, and this class fills the left-side sub tabs with RMON statistics, utilization and history
 * panes built over the line models' RMON models.
 */
package sellatix.cms.ui.ether;

import sellatix.cms.model.EtherLineModel;
import sellatix.cms.model.IRmonModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.rmon.RmonPmHistPane;
import sellatix.cms.ui.rmon.RmonPmStatPane;
import sellatix.cms.ui.rmon.RmonPmUtilPane;
import sellatix.util.SDebug;

public class  EtherPmPane extends AbstractEtherPmPane implements ITabName
{

    public EtherPmPane( String s, TabbedView parent, EtherLineModel[] lineModels )
    {
	    super( s, parent, lineModels);
    }

    /**
     * Runs inside the superclass constructor, after lineModels is set there but before this
     * class's own constructor body.
     */
    public void getSubTabs(SubTabbedView subtabs) 
    {
	ModuleModel module      = (ModuleModel)(this.getParentView().getUiModel());
	NodeModelDelegate nodeModel     = (NodeModelDelegate)module.getNodeModel();
        // lineRModels[i] is the RMON model of lineModels[i], so the three panes see the lines in
        // the same order.
        IRmonModel[] lineRModels = new IRmonModel[lineModels.length];
        for ( int i = 0; i < lineModels.length; i++ )
            lineRModels[i] = lineModels[i].getRmonModel();
        

        subtabs.add(new RmonPmStatPane("Statistics", subtabs, lineRModels)); 
        subtabs.add(new RmonPmUtilPane("Utilization", subtabs, module, lineRModels)); 
        subtabs.add(new RmonPmHistPane("History", subtabs, module, lineRModels )); 
    }


    /** redefined from AbstractPane to refresh the current subtab */
    public void refresh() throws Exception { if (subTabs != null) subTabs.getCurrentPane().refresh(); }
    /**
     * Like refresh, these forward only when subTabs was built, that is, for a listed card type.
     */
    public void enteringPage() throws Exception { if (subTabs != null) subTabs.getCurrentPane().enteringPage(); }
    public void leavingPage() throws Exception  { if (subTabs != null) subTabs.getCurrentPane().leavingPage(); }


private final static SDebug db = new SDebug("EtherPmPane");

}
