/*
 * Tabbed view for the environment card. initialize collects the card's alarm-input, control-output
 * and orderwire descendants into typed arrays. The provisioning and maintenance panes are then
 * built from those arrays, and no performance pane is created. The arrays are read by the tab
 * getters without null checks, so initialize has to run before the tabs are built.
 */
package sellatix.cms.ui.aic;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.EnvControlModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OrderwireModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.event.IEventPanelController;

import java.util.Collection;

public class AicCardTabbedView extends CardTabbedView
      implements ITabName
{
  public AicCardTabbedView(ModuleModel model, IEventPanelController controller, IUiToolkit toolkit)
  {
    super(model, controller, toolkit);
    showTabs();
  }

  /**
   * The arrays are loaded before super.initialize, so they are set for any tab built during or
   * after that call.
   */
  public void initialize()
  {
    alarmInputModels = getAlarmInput();
    controlOutputModels = getControlOutput();
    orderwireModels = getOrderwire();
    super.initialize();
  }

  public Pane getMaintenanceTab()
  {
    return new AicMaintPane("Maintenance", this, alarmInputModels, controlOutputModels);
  }

  public Pane getPerformanceTab()
  {
    // Returns null: this card has no performance pane.
    return null;
  }

  public Pane getProvTab()
  {
    return new AicProvPane("Provisioning", this, alarmInputModels, controlOutputModels, orderwireModels);
  }

  /**
   * Collects descendants of the alarm type into a typed array; with no matches the array is empty.
   * If an element is not an EnvAlarmModel, toArray throws ArrayStoreException.
   */
  protected EnvAlarmModel[] getAlarmInput()
  {
    EntityModel entityModel = (EntityModel)uiModel;
    Collection descendants = entityModel.getDescendantsOfType(eEqType.ENVIRONMENT_ALARM);
    return (EnvAlarmModel[])descendants.toArray(new EnvAlarmModel[0]);
  }

  protected EnvControlModel[] getControlOutput()
  {
    EntityModel entityModel = (EntityModel)uiModel;
    Collection descendants = entityModel.getDescendantsOfType(eEqType.ENVIRONMENT_CONTROL);
    return (EnvControlModel[])descendants.toArray(new EnvControlModel[0]);
  }

  /**
   * Same pattern as getAlarmInput, for descendants of the orderwire type.
   */
  protected OrderwireModel[] getOrderwire()
  {
    EntityModel entityModel = (EntityModel)uiModel;
    Collection descendants = entityModel.getDescendantsOfType(eEqType.ORDER_WIRE);
    return (OrderwireModel[])descendants.toArray(new OrderwireModel[0]);
  }

  protected EnvAlarmModel alarmInputModels[];
  protected EnvControlModel controlOutputModels[];
  protected OrderwireModel orderwireModels[];
}
