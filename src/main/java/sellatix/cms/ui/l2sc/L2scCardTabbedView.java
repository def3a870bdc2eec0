/*
 * Tabbed view for an L2SC module card: after the base card view is built, showTabs adds the base
 * tabs plus an IOS tab holding an IosPane titled General. The provisioning, maintenance and
 * performance tab methods each build a new L2SC pane, casting the view's model to L2scModuleModel
 * where that pane needs it.
 */
package sellatix.cms.ui.l2sc;

import sellatix.cms.model.L2scModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.event.IEventPanelController;

public class L2scCardTabbedView
   extends CardTabbedView
   implements ITabName {

   private void init() {
      L2scModuleModel model = (L2scModuleModel) getUiModel();
   }

   public L2scCardTabbedView(
      ModuleModel mod,
      IEventPanelController eListener,
      IUiToolkit toolkit) {
      super(mod, eListener, toolkit);
      init();
      showTabs();
   }

   /**
    * Add the L2SC specific tabs
    */
   public void showTabs() {

      super.showTabs();

      addTab("IOS", new IosPane("General", this));

   }

   public Pane getProvTab() {
      return new L2scProvPane(
         "Provisioning",
         this,
         (L2scModuleModel) getUiModel());

   }

   public Pane getMaintenanceTab() {
      return new L2scMaintenancePane(
         "Maintenance",
         this,
         (L2scModuleModel) getUiModel());
   }

   public Pane getPerformanceTab() {
      return new L2scPmPane("Performance", this);
   }
}
