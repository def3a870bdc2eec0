/*
 * Container pane that stacks two PM sub-tabs with tabs on the left: line PM for the module's TDM
 * lines and optical line PM.
 */
package sellatix.cms.ui.oscm;

import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;

import javax.swing.SwingConstants;

public class OscmPmPane extends NodeProvPane implements ITabName
{
    protected TdmLineModel[] lineModels = null;

    public OscmPmPane(String tabName,TabbedView parentTV) {
        super(tabName,parentTV);
        // The UI model must be an OpticsModuleModel; its line models are handed to the line PM
        // tab.
        lineModels= ((OpticsModuleModel)getUiModel()).getTdmLineModels();
        subTabs=new SubTabbedView(getUiModel(),parentTV);
        // The line tab label depends on pci.is455().
        if(pci.is455())
            subTabs.addTab("STM-1 Line", getOcPmTab());
        else
            subTabs.addTab("OC3 Line",  getOcPmTab());

        subTabs.addTab("Optical Line", getOTSPmTab());
        subTabs.setTabPlacement(SwingConstants.LEFT);

        add(subTabs);
    }

    protected Pane getOcPmTab() {
        return new OscmOcPmPane("Line",getParentView(), lineModels);
    }

    protected Pane getOTSPmTab() {
        return new OscmOTSPerfPane("Optics PM",getParentView());
    } 
    
    /**
     * Always true, since the constructor always adds two sub-tabs.
     */
    public boolean hasSubTabs() {
	return true;
    }
}
