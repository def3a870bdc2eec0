package sellatix.cms.ui.ds1e1;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.Ds123PathThresholdsPane;
import sellatix.util.SDebug;

import javax.swing.table.TableColumn;

/**
 * This pane displays the path threshold values for Ds1/E1 . This is the same as its parent except that
 * some columns are removed from the table.
 */
public class Ds1E1PathThresholdsPane extends Ds123PathThresholdsPane
{
  private static final SDebug db = new SDebug("Ds1PathThresholdsPane");

  /**
   * Constructor.
   * @param name name of table, this shows up on the corresponding tab
   * @param view view containing this pane
   * @param models the array of Ds123LineModel objects associated with this pane
   * @param type type of threshold (1 Day/ 15 Min)
   * @param nearEnd boolean that is true if thresholds are for near end
   * @param helpID helpID of CMS help
   *
   */
  public Ds1E1PathThresholdsPane(String name, TabbedView view,Ds123LineModel[]models,
  eThresholdType type,boolean nearEnd,CSHelpID helpID)
  {
    super(name, view, models, type,  nearEnd, helpID);
  }

  /**
   * Initializes the table.
   */
  protected void initialize()
  {
    // Column indexes refer to the data model, so removing one view column does not shift the ones
    // removed after it.
    TableColumn tc = table.getColumn(dataModel.getColumnName(4));
    table.removeColumn(tc);

    // column 8 is only kept in E1-only mode
    if (((ModuleModel)uiModel).getCardOperMode() != eCardOperMode.OPER_MODE_DS1E1_E1_ONLY)
    {
      // Column 8 is dropped in every mode except E1-only.
      tc = table.getColumn(dataModel.getColumnName(8));
      table.removeColumn(tc);
    }

    tc = table.getColumn(dataModel.getColumnName(9));
    table.removeColumn(tc);

    tc = table.getColumn(dataModel.getColumnName(10));
    table.removeColumn(tc);

    tc = table.getColumn(dataModel.getColumnName(11));
    table.removeColumn(tc);

    tc = table.getColumn(dataModel.getColumnName(12));
    table.removeColumn(tc);

  }
}
