/*
 * Builds the card's maintenance tab by overriding hooks of the DS3XM maintenance pane. It adds a
 * Card sub-tab after the parent's tabs and a path trace tab built from the parent view's
 * unfiltered lines. It also supplies card-specific DS1 maintenance and AINS soak panes. Each pane
 * except soak is wrapped in a ProtCardDualPane that shares the inherited subTabs container.
 */
package com.cisco.ctc454.ui.ds3xm12;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.SoakMaintenancePane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds3xm.Ds3xmMaintenancePane;
import sellatix.util.SDebug;

/**
 * Class implements maintenance tab for the Ds3xm12 card.
 *
 */
public class Ds3xm12MaintenancePane extends Ds3xmMaintenancePane{

  public Ds3xm12MaintenancePane(String label, TabbedView tabbedView,
    Ds123LineModel[] modules, Ds123LineModel[] bfdlModules) {

      super(label,tabbedView,modules,bfdlModules);
  }

  protected void doAddTabs(ModuleModel moduleModel, TabbedView tabbedView,
    Ds123LineModel[] modules, Ds123LineModel[] bfdlModules){

      super.doAddTabs(moduleModel, tabbedView, modules, bfdlModules);
      // The Card tab is added only after super.doAddTabs has run, so it follows every tab the
      // parent added.
      subTabs.addTab("Card", getCardTab("Card", tabbedView, moduleModel));
      
  }
 
  protected void addPathTraceTab(ModuleModel moduleModel, Ds123LineModel[] modules ){

    if(moduleModel.supportsJ1PathTrace(modules)){
      // Uses the parent view's unfiltered lines rather than the modules argument; parentTV must be
      // a Ds3xm12CardTabbedView or the cast throws ClassCastException.
      Ds123LineModel [] ds3Lines = ((Ds3xm12CardTabbedView)this.parentTV).getUnfilteredLines();
      subTabs.addTab("Path Trace", CardTabbedView.getPathTracePane(ds3Lines, subTabs));
    }
  }

  protected Pane getDS1MaintTab(String label, TabbedView tabbedView, ModuleModel moduleModel, Ds123LineModel[] modules){
    return new ProtCardDualPane(subTabs,moduleModel,new Ds3xm12Ds1LineMaintenancePane(label, tabbedView, modules));
  }

  protected Pane getSoakTab(String label, TabbedView tabbedView, Ds123LineModel[] modules){
    // Ignores the label and tabbedView arguments; the tab title is fixed and the inherited
    // parentTV is passed instead.
    return new SoakMaintenancePane("AINS Soak", parentTV, modules, true);
  }

  private Pane getCardTab(String label, TabbedView tabbedView, ModuleModel moduleModel) {
    return new ProtCardDualPane(subTabs, moduleModel, new Ds3xm12CardMtcPane(label, tabbedView));
  }
  
  private static final SDebug db = new SDebug("Ds3xm12MaintenancePane");

}  // end of Ds3xm12MaintenancePane.java
