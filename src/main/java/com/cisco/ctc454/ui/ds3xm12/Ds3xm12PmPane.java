/*
 * Builds the card's PM tab as a left-placed sub-tab container. It holds a DSn/Sonet PM pane fed
 * with DS3 line models and a BFDL PM pane fed with BFDL models, each wrapped in a
 * ProtCardDualPane. Entering and leaving the page are passed on only to the sub-tab pane currently
 * selected.
 */
package com.cisco.ctc454.ui.ds3xm12;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;

import javax.swing.JTabbedPane;

/**
 * PMs for the Ds3xm12.
 *
 */
public class Ds3xm12PmPane extends NodeProvPane {

  public Ds3xm12PmPane(String label, TabbedView  tabbedView ,
                       Ds123LineModel [] ds3LineModels, Ds123LineModel [] bfdlModels) {
    super(label, tabbedView);
    // subTabs must exist before the tab getters run, because each passes it to ProtCardDualPane.
    subTabs = new SubTabbedView(getUiModel(), tabbedView);
    ModuleModel moduleModel = (ModuleModel)getUiModel();
    subTabs.addTab("DSn/Sonet PM",getStandardPmTab("DSn/Sonet PM", moduleModel, tabbedView, ds3LineModels));
    subTabs.addTab("BFDL PM",getBfdlPmTab("BFDL PM", moduleModel, tabbedView, bfdlModels));
    subTabs.setTabPlacement(JTabbedPane.LEFT);
    add(subTabs);
  }

  private Pane getStandardPmTab(String label, ModuleModel uiModel, TabbedView  tabbedView, Ds123LineModel [] ds3lms){
    return new ProtCardDualPane(subTabs, uiModel, new Ds3xm12PerformancePane(label,tabbedView, ds3lms));
  }

  private Pane getBfdlPmTab(String label, ModuleModel uiModel, TabbedView  tabbedView , Ds123LineModel [] bfdllms){
    return new ProtCardDualPane(subTabs, uiModel, new Ds3xm12BfdlPmPane(label,tabbedView, bfdllms));
  }

  public boolean hasSubTabs(){
    return true;
  }

  /**
   * Called when we first view the page.
   */
  public void enteringPage() throws Exception {
    // Only the selected sub-tab gets the call; the other sub-tab panes are not notified here.
    Pane curPage = subTabs.getCurrentPane();
    curPage.enteringPage();
  }

  /**
   * Called when we leave the page - for example change tabs or close.
   */
  public void leavingPage() throws Exception {
    Pane curPage = subTabs.getCurrentPane();
    curPage.leavingPage();

  }

}// end of Ds3xm12PmPane.java
