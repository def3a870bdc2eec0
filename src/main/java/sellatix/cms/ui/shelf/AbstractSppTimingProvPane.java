package sellatix.cms.ui.shelf;

import sellatix.cms.model.ElementModelsDelegate;
import sellatix.cms.model.SynchronizationModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;

import java.awt.GridLayout;

import javax.swing.SwingConstants;

/**
 * This class is the abstract super class for 
 * implementations of the provisioning timing pane.
 */
public abstract class AbstractSppTimingProvPane extends AbstractPane
{
 /** 
  * Construct a new AbstractSppTimingProvPane.
  * @param name - the name.
  * @param tabbedView - the parent tabbed view.
  * @param syncModel the synchronization model
  * @param elementModels the elements model
  */     
  public AbstractSppTimingProvPane(String name, TabbedView tabbedView,
                                   SynchronizationModel syncModel,
                                   ElementModelsDelegate elementModels)
  {
    super(name, tabbedView);
    // The sub-tab container is built before the panes are added to it; the general pane comes
    // first, so it is the first tab.
    subTabs = new SubTabbedView(tabbedView.getUiModel());
    subTabs.setTabPlacement(SwingConstants.TOP);
    // The subclass decides the concrete panes; both receive the same synchronization model.
    subTabs.add(getSppTimingGeneralPane("General", subTabs, syncModel, elementModels));
    subTabs.add(getSppTimingBitsPane("BITS Facilities", subTabs, syncModel));
    // A 1x1 grid makes the sub-tabs fill the whole pane.
    setLayout(new GridLayout(1,1));
    add(subTabs);
  }

  /**
   * Get new spp general pane implementation.
   * @param name the pane name.
   * @param subTabs the subTabs component
   * @param syncModel the synchronization model
   * @param elementModels elements model
   * @return the new pane.
   */    
  protected abstract AbstractSppTimingPane getSppTimingGeneralPane(String name,
                                                                   TabbedView subTabs,
                                                                   SynchronizationModel syncModel,
                                                                   ElementModelsDelegate elementModels);

  /**
   * Get new spp timing bits pane implementation.
   * @param name the pane name.
   * @param subTabs the subTabs component
   * @param syncModel the synchronization model
   * @return the new pane.
   */ 
  protected abstract AbstractSppTimingBitsPane getSppTimingBitsPane(String name,
                         TabbedView subTabs, SynchronizationModel syncModel);

  /** Nothing to refresh at this level. */
  public void refresh() {}
  /** Nothing to do on entering the page. */
  public void enteringPage() {}
  /** Nothing to do on leaving the page. */
  public void leavingPage() {}
}
