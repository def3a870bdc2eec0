/*
 * Builds the card's provisioning tab by overriding the tab factories of the DS3XM provisioning
 * pane. Each factory wraps a card-specific or generic pane in a ProtCardDualPane that shares
 * subTabs, and passes its own help ID.
 */
package com.cisco.ctc454.ui.ds3xm12;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds3xmModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.Ds123LinePmThresholdsPane;
import sellatix.cms.ui.ds3xm.Ds3xmProvPane;

/**
 *  Ds3xm12 provisioning  Pane.
 *
 */

public class Ds3xm12ProvPane extends Ds3xmProvPane {

	public Ds3xm12ProvPane(String label, TabbedView tabbedView, Ds123LineModel []dsn1Models, Ds123LineModel[]ds1Models) {
	  super(label, tabbedView,dsn1Models, ds1Models);
	}


  protected void addDs1Tabs(ModuleModel moduleModel, TabbedView tabbedView, Ds123LineModel []ds1Models){
    CSHelpID helpID   = CSHelpConst.Ds3xm12Ds1LineProvPane;
    // The tab title is fixed as "DS1" and the DS1 help ID is used.
    subTabs.addTab("DS1", new ProtCardDualPane(subTabs, moduleModel,new Ds3xm12Ds1LineProvPane("DS1", tabbedView, ds1Models, helpID)));
  }

 protected Pane getElecPathThreshold(String label, ModuleModel moduleModel, TabbedView tabbedView, Ds123LineModel [] ds3Models){
   CSHelpID helpID          = CSHelpConst.Ds3xmElectPathThresholdsPane;
   return new ProtCardDualPane(subTabs,moduleModel,new Ds3xm12PathThresholdProvPane(label,tabbedView,ds3Models, helpID));
 }

 protected Pane getLineProvTab(String label, ModuleModel moduleModel, TabbedView tabbedView, Ds123LineModel [] ds3Models){
   CSHelpID helpID          = CSHelpConst.Ds3xmLineProvPane;
   return new ProtCardDualPane(subTabs,moduleModel,new Ds3xm12LineProvPane(label,tabbedView,ds3Models, helpID));
 }

 protected Pane getLineThreshold(String label, ModuleModel moduleModel, TabbedView tabbedView, Ds123LineModel [] dsnLineModels){
    CSHelpID helpID          = CSHelpConst.Ds3xmLineThresholdsPane;
    // Ignores dsnLineModels and uses the module's ported DS3 lines instead; moduleModel must be a
    // Ds3xmModuleModel or the cast fails.
    return new ProtCardDualPane(subTabs,moduleModel,new Ds123LinePmThresholdsPane(label,tabbedView,((Ds3xmModuleModel)moduleModel).getPortedDs3Lines(),  helpID));
 }
 protected Pane getSonetThreshold(String label, ModuleModel moduleModel, TabbedView tabbedView, Ds123LineModel [] dsnLineModels){
    // Also ignores the passed lines. The array returned by getLineModels must actually be a
    // Ds123LineModel array at runtime, or the cast throws ClassCastException.
    return new ProtCardDualPane(subTabs,moduleModel,new Ds3xm12SonetPmThresholdsPane(label,tabbedView,(Ds123LineModel [])((Ds3xmModuleModel)moduleModel).getLineModels()));

 }

}
