/*
 * Ds1 PM pane whose table data comes from a Ds1E1PmTableModel, so VT and STS numbering follow the
 * card's DS1 or E1 mode.
 */
package sellatix.cms.ui.ds1e1;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds1.Ds1PmPane;

public class Ds1E1PerformancePane extends Ds1PmPane
{
  public Ds1E1PerformancePane(String name, TabbedView view, Ds123LineModel[] models)
  {
    super(name, view, models);
  }


  /**
   * Built from the given line models and this pane's node model.
   */
  protected PmTableModel getDataModel(Ds123LineModel[] models)
  {
    return new Ds1E1PmTableModel(models, ((NodeModelDelegate)getUiModel().getNodeModel()));
  }
}
