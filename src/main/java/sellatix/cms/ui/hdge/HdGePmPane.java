/*
 * Performance monitoring pane for HdGe lines. It converts each line model into its RMON model and
 * gives that same array to the statistics, utilization and history sub-panes. Page lifecycle calls
 * are passed on to whichever sub-pane is currently showing.
 */
package sellatix.cms.ui.hdge;

import sellatix.cms.model.HdGeLineModel;
import sellatix.cms.model.IRmonModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ether.AbstractEtherPmPane;
import sellatix.cms.ui.rmon.RmonPmHistPane;
import sellatix.cms.ui.rmon.RmonPmStatPane;
import sellatix.cms.ui.rmon.RmonPmUtilPane;
import sellatix.util.SDebug;

public class HdGePmPane extends AbstractEtherPmPane implements ITabName {

   public HdGePmPane(String name, TabbedView tabbedView, HdGeLineModel[] modelArray) {
      super(name, tabbedView, modelArray);
   }

   // PM View
   public void getSubTabs(SubTabbedView parentView) {
      ModuleModel modelScelUI = (ModuleModel) getParentView().getUiModel();
      NodeModelDelegate model = (NodeModelDelegate) modelScelUI.getNodeModel();
      
      // rmonModels is parallel to the inherited lineModels, so index i means the same line in
      // every sub-pane; with zero lines the sub-panes get an empty array.
      IRmonModel[] rmonModels = new IRmonModel[lineModels.length];
      for (int i = 0 ; i < lineModels.length ; i++) {
         rmonModels[i] = lineModels[i].getRmonModel();
      }
      
      parentView.add(new RmonPmStatPane("Statistics", parentView, rmonModels));
      parentView.add(new RmonPmUtilPane("Utilization", parentView, modelScelUI, rmonModels));
      parentView.add(new RmonPmHistPane("History", parentView, modelScelUI, rmonModels));   
   }
   
   public void refresh() throws Exception {
      // Only the visible sub-pane is refreshed or notified, and when no sub-tab view exists these
      // calls do nothing.
      if (subTabs != null) subTabs.getCurrentPane().refresh();
    }
    
    public void enteringPage() throws Exception {
       if (subTabs != null) subTabs.getCurrentPane().enteringPage();
    }
    
    public void leavingPage() throws Exception {
       if (subTabs != null) subTabs.getCurrentPane().leavingPage();
    }

    private static final SDebug db = new SDebug(
            "EtherPmPane");

}
