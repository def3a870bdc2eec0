/*
 * Builds a General tab whose content is a set of sub-tabs chosen by the kind of model behind the
 * pane. For a chassis model, the general sub-tab appears only when the node is not multishelf, the
 * multishelf configuration only when the platform supports it, and power monitoring in every case.
 * Any other model is handled as a node and gets the general and multishelf layout sub-tabs.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.IPlatform;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.IModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ms.NppMultishelfLayoutPane;
import sellatix.util.SDebug;

import java.awt.GridLayout;

import javax.swing.JTabbedPane;

public class GeneralPane extends AbstractPane 
{
    private static final SDebug db = new SDebug(ShelfTabbedView.db, "GeneralPane");
    
    public GeneralPane(String titl, TabbedView parent) {
        super(titl, parent);

        IModel uiModel = getUiModel();
        subTabs = new SubTabbedView(uiModel, parent);
        subTabs.setTabPlacement(JTabbedPane.TOP);
        
        if (uiModel instanceof IChassisModel) {
            IChassisModel chassisModel = (IChassisModel) uiModel;
            NodeModelDelegate nodeModel = (NodeModelDelegate) chassisModel.getNodeModel();
            IPlatform platform = nodeModel.getPlatform();
            if (!nodeModel.isMultishelf()) {
                subTabs.add(new SppGeneralPane("General", subTabs));
            }
            if (platform.supportsMultishelf())
                subTabs.add(new SppMultishelfConfigPane("Multishelf Config", subTabs));
            
            subTabs.add(new SppPowerMonitorPane("Power Monitor", subTabs));
        } else {
            NodeModelDelegate nodeDisp = (NodeModelDelegate) uiModel;
            subTabs.add(new SppGeneralPane("General", subTabs));
            subTabs.add(new NppMultishelfLayoutPane("Multishelf Config", subTabs));
        }

        // A one-cell grid lets the sub-tab view fill the whole pane.
        setLayout(new GridLayout(1, 1));
        add(subTabs);
    }
    
    public void refresh() { }

    public void enteringPage() {
        // do nothing;
    }

    public void leavingPage() {
        // do nothing;
    }

    /**
     * Errors are not shown to the user from this pane.
     */
    protected void displayErrorDialog(Pane pane, Exception err, String message) {
        // shut up
    }
}
