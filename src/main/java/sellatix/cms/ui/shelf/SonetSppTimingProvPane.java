/*
 * Fills the factory hooks of the abstract provisioning pane with the SONET variants: the general
 * timing pane is a SonetSppTimingPane and the BITS pane is a SonetSppTimingBitsPane. Each is built
 * from the node side, view and synchronization model passed in.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.ElementModelsDelegate;
import sellatix.cms.model.SynchronizationModel;
import sellatix.cms.ui.TabbedView;

/****************
 * SonetSppTimingProvPane provides the SONET general timing and BITS panes.
 *
 ***/
public class SonetSppTimingProvPane extends AbstractSppTimingProvPane {

  public SonetSppTimingProvPane(String nodeSide, TabbedView tabbedView,
                                SynchronizationModel syncModel,
                                ElementModelsDelegate eleModels) {
    super(nodeSide, tabbedView, syncModel, eleModels);
  }

  protected AbstractSppTimingPane getSppTimingGeneralPane(String nodeSide,
      TabbedView tabbedView,
      SynchronizationModel syncModel, ElementModelsDelegate eleModels) {
    return new SonetSppTimingPane(nodeSide, tabbedView, syncModel, eleModels);

  }

  /**
   * The BITS pane is built without the element models that the general pane receives.
   */
  protected AbstractSppTimingBitsPane getSppTimingBitsPane(String nodeSide,
      TabbedView tabbedView, SynchronizationModel syncModel) {
    return new SonetSppTimingBitsPane(nodeSide, tabbedView, syncModel);
  }

}
