package sellatix.cms.ui.ds3e;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds3LineUpdate;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.AbstractDs123PmPane;

public class Ds3ePerformancePane extends AbstractDs123PmPane 
{

  /**
   * models are the DS3 line models whose PM counts this pane shows.
   */
  public Ds3ePerformancePane(String name, TabbedView parent, Ds123LineModel[] models)
  {
    super(name, parent, models);
  }
  
  /**
   * Uses the DS3E table model so that lines get PmLayerDs3xm layers.
   */
  protected PmTableModel getDataModel(Ds123LineModel[] models)
  {
    return new Ds3ePmTableModel(models, (NodeModelDelegate)getUiModel().getNodeModel());
  }
  
  /**
   * Replaces our line models with the ones carried by a Ds3LineUpdate.
   */
  protected void refreshMyLines(Object update)
  {
    if ( update instanceof Ds3LineUpdate )
    {
      if ( db.on() ) db.info("Received Ds3LineUpdate..");

      // Set the new model we were passed and then set the new LineModels to the table model.
      lineModels = (Ds123LineModel[])(((Ds3LineUpdate)update).getModels());
      ((PmTableModel)model).refreshMyLines(lineModels);
      // ...and make sure we're displaying the populated panel
      setupControlBar(0,0);
    }
  }

  /**
   * Return the title for clearing the statistics of all ports.
   */
  protected String getAllPortsClearStatsTitle()
  {
    return helpGetAllPortsClearStatsTitle(lineModels,
            "All statistics for all DS3 ports on card");
  }
  
}
