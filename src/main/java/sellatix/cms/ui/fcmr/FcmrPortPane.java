/*
 * Container pane for an FCMR module's ports, holding sub-tabs of line panes. The General tab is
 * always present; the Distance Extension and Enhanced FC/FICON ISL tabs are added only when the
 * card's operating mode is distance extension. The pane observes the module model, and
 * refreshFromModel reads the mode again and rebuilds those two tabs to match.
 */
package sellatix.cms.ui.fcmr;

import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.model.FcmrLineModel;
import sellatix.cms.model.FcmrModuleModel;
import sellatix.cms.model.FcmrPortModel;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class FcmrPortPane extends NodeProvPane {
   private FcmrModuleModel fcmrModel;
   private FcmrPortModel[] portModels = null;
   private FcmrLineModel[] lineModels = null;
   private eCardOperMode cardMode;
   private final int PORT_PANE = 0;
   private final int DIST_EXTN_PANE = 1;
   private final int ENHANCED_FC_FICON_PANE = 2;

   public FcmrPortPane(String name,TabbedView parentView,FcmrModuleModel model,FcmrPortModel[] ports,FcmrLineModel[] lines) {
      super(name,parentView);
      // With a null array the pane shows only a label: no sub-tabs are created and the module
      // model is not observed.
      if (ports == null || lines == null) {
         db.println("ERROR: Line or Port Models are null!");
         add(new JLabel("This pane is unimplemented."));
         return;
      }

      this.fcmrModel = model;
      fcmrModel.addObserver(this);
      this.portModels = ports;
      this.lineModels = lines;
      this.cardMode = fcmrModel.getCardOperMode();

      subTabs = new SubTabbedView(model,parentView);

      // we always add the port page
      subTabs.addTab("General",getPortTab());

      if(fcmrModel.getCardOperMode() == eCardOperMode.OPER_MODE_FCMR_DIST_EXTN){
         addDistanceExtensionModeTabs();
      } 
      
      subTabs.setTabPlacement(SwingConstants.TOP);

      add(subTabs);
   }

   private void addDistanceExtensionModeTabs() {
      subTabs.addTab("Distance Extension",getDistanceExtensionTab());
      subTabs.addTab("Enhanced FC/FICON ISL",getEnhancedFCFiconTab());
   }

   private Pane getPortTab() {
      return new FcmrPortProvPane("FcmrPortProvPane", getParentView(), lineModels);
   }

   private Pane getDistanceExtensionTab() { 
      return new FcmrPortDistExtensionPane("FcmrPortDistExtensionPane", getParentView(), lineModels);
   }

   private Pane getEnhancedFCFiconTab() {
      return new FcmrPortEnhancedFCFiconPane("FcmrPortEnhancedFCFiconPane", getParentView(), lineModels);
   }

   public boolean hasSubTabs() {
      return true;
   }

   public void refreshFromModel() throws Exception {
      eCardOperMode currentMode = fcmrModel.getCardOperMode();
      // Three components means both extra tabs are present. They are removed by title, so their
      // positions do not matter.
      if(subTabs.getComponents().length == 3) {
         int index = subTabs.indexOfTab("Distance Extension");
         subTabs.removeTabAt(index);
         index = subTabs.indexOfTab("Enhanced FC/FICON ISL");
         subTabs.removeTabAt(index);
      } 
      if(currentMode == eCardOperMode.OPER_MODE_FCMR_DIST_EXTN) {
         // Each re-add builds new pane objects, so anything held by the removed tab panes is lost.
         addDistanceExtensionModeTabs();
      } 
   }

   private static final SDebug db = new SDebug("FcmrPortPane");
}
