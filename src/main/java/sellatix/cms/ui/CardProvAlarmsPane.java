/*
 * Alarm-profile container tab for a card. It holds an "Alarm Behavior" sub-tab, wrapped in a
 * ProtCardDualPane when the flag is set, and an "Alarm Profile Editor" sub-tab taken from the UI
 * toolkit.
 */
package sellatix.cms.ui;

import sellatix.cms.model.ModuleModel;

public class CardProvAlarmsPane extends AbstractSubTabbedPane implements ITabName
{
    boolean useProtCardDual;
    public CardProvAlarmsPane( String l, TabbedView c, boolean useProtCardDual)
    {
        super (l, c);
        this.useProtCardDual = useProtCardDual;
    }

    public void createSubTabs()
    {
        ModuleModel cardModel = (ModuleModel)getUiModel();

        // The behavior pane is created either way; in dual mode it is passed into the wrapper
        // pane.
        CardProvAlarmsBehaviorPane behaviorPane = new CardProvAlarmsBehaviorPane ("Alarm Behavior", subTabs);
        // handle "protection card" behavior
        if (useProtCardDual)
            subTabs.addTab ("Alarm Behavior", new ProtCardDualPane (subTabs, cardModel, behaviorPane));
        else
            subTabs.addTab ("Alarm Behavior", behaviorPane);

        subTabs.addTab ("Alarm Profile Editor", uiToolkit.getGuestPane( 11, subTabs));
    }
}
