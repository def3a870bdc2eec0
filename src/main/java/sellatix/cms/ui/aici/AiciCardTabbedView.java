/*
 * View for the AICI card, extending the AIC card view with AICI-specific maintenance, provisioning
 * and orderwire panes. These panes are built from the alarm-input, control-output and orderwire
 * model arrays it inherits. getAlarmInput and getControlOutput collect the card's environment
 * alarm or control descendants and order them by position in the parent. The AICI table models
 * call the same methods to reload their rows.
 */
package sellatix.cms.ui.aici;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.EnvControlModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OrderwireModel;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.aic.AicCardTabbedView;
import sellatix.cms.ui.event.IEventPanelController;

import java.util.List;

/**
 * The view for the AICI card.
 */
public class AiciCardTabbedView extends AicCardTabbedView {

    public AiciCardTabbedView(ModuleModel model,
            IEventPanelController eventPanel, IUiToolkit uiToolkit) {
        super(model, eventPanel, uiToolkit);
    } // AiciCardTabbedView

    /** Maintenance for the Environmental alarm inputs. */
    public Pane getMaintenanceTab() {
        // A new pane is built on every call, from the inherited model arrays.
        return new AiciMaintPane("AICIMaint", this, alarmInputModels,
                controlOutputModels);
    }

    /** The provisioning tab pane for the Environmental alarm inputs. */
    public Pane getProvTab() {
        return new AiciProvPane("AICIProv", this, alarmInputModels,
                controlOutputModels, orderwireModels);
    }

    /**
     * Get the AICI's array of EnvAlarmModel objects. Only return entities of
     * eEqType of Environmental Alarm.
     */
    protected EnvAlarmModel[] getAlarmInput() {
        // The sorted list becomes a typed EnvAlarmModel array; with no matching descendants the
        // result is an empty array.
        return (EnvAlarmModel[]) sort(
                ((EntityModel) uiModel)
                        .getDescendantsOfType(eEqType.ENVIRONMENT_ALARM))
                .toArray(new EnvAlarmModel[0]);
    }

    /** Get Control Output models. */
    protected EnvControlModel[] getControlOutput() {
        return (EnvControlModel[]) sort(
                ((EntityModel) uiModel)
                        .getDescendantsOfType(eEqType.ENVIRONMENT_CONTROL))
                .toArray(new EnvControlModel[0]);
    }

    /** Sort the input or output lists when displaying them. */
    private List sort(List toSort) {
        // In-place selection sort, ascending by getPositionInParent; the same list, now reordered,
        // is returned. Example: positions [3,1,2] swap 0 and 1 to give [1,3,2], then swap 1 and 2
        // to give [1,2,3]. The strict < keeps the first of equal positions as the minimum. The
        // list must support set, and every element must be an EntityModel.
        int minimum;
        int spot = 0;
        int number = 0;
        Object tempObject;

        for (int c = 0; c < toSort.size(); c++) {

            spot = ((EntityModel) toSort.get(c)).getPositionInParent();
            minimum = c;

            for (int d = c + 1; d < toSort.size(); d++) {

                number = ((EntityModel) toSort.get(d)).getPositionInParent();

                if (number < spot) {
                    spot = number;
                    minimum = d;
                }
            }
            // Skips the swap when the current element is already the smallest remaining.
            if (minimum != c) {
                tempObject = toSort.get(c);
                toSort.set(c, toSort.get(minimum));
                toSort.set(minimum, tempObject);
            }
        }
        return toSort;
    }

    /**
     * Orderwire subtabs use the AICI orderwire pane.
     */
    protected Pane getOrderwirePane(String tabName, TabbedView parent,
            OrderwireModel model, String title) {
        return new AiciProvOrderwirePane(tabName, parent, model, title);
    }

} // AiciCardTabbedView
