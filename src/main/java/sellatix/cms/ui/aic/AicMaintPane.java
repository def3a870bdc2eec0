/*
 * Builds the AIC maintenance tab set, whose sub-tabs are added in createSubTabs in this fixed
 * order: External Alarms, External Controls, Virtual Wires, Overhead Termination. The alarm and
 * control tabs show an UnimplementedPane placeholder when their model array is null. Otherwise
 * they are built with aid 1, which makes those panes use their maintenance mode.
 */
package sellatix.cms.ui.aic;

import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.EnvControlModel;
import sellatix.cms.ui.AbstractSubTabbedPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.UnimplementedPane;

public class AicMaintPane extends AbstractSubTabbedPane implements ITabName
{
   /**
    * May be null; createSubTabs then puts a placeholder in the External Alarms tab.
    */
   protected EnvAlarmModel[] alarmModels;
   /**
    * May be null; createSubTabs then puts a placeholder in the External Controls tab.
    */
   protected EnvControlModel[] controlModels;

   public AicMaintPane(String title, TabbedView parentView,
                       EnvAlarmModel[] alarmModels,
                       EnvControlModel[] controlModels)
   {
      super(title, parentView);
      this.alarmModels = alarmModels;
      this.controlModels = controlModels;
   }
   
   protected void createSubTabs()
    {
        // External Alarms tab
        if (alarmModels != null)
        {
            subTabs.addTab("External Alarms", getEnvAlarmTab());
        }
        else
        {
            subTabs.addTab("External Alarms", new UnimplementedPane("External Alarms", subTabs));
        }

        // External Controls tab
        if (controlModels != null)
        {
            subTabs.addTab("External Controls", getEnvControlTab());
        }
        else
        {
            subTabs.addTab("External Controls", new UnimplementedPane("External Controls", subTabs));
        }


        // Virtual Wires tab
        subTabs.addTab("Virtual Wires", getVirtualWireTab());

        // Overhead Termination tab
        subTabs.addTab("Overhead Termination", getOhTerminationTab());
    }

    protected Pane getEnvAlarmTab()
    {
        // This pane gets the parent view rather than subTabs, and aid 1 selects its maintenance
        // mode.
        return new AicEnvAlarmPane("External Alarms", getParentView(), alarmModels, 1);
    }

    protected Pane getEnvControlTab()
    {
        // An aid of 1 makes AicEnvControlPane build the maintenance table model.
        return new AicEnvControlPane("External Controls", subTabs, controlModels, 1);
    }

    protected Pane getVirtualWireTab()
    {
        // The toolkit returns the guest pane for id 5 with subTabs as its view, and the result is
        // cast to Pane.
        return (Pane)uiToolkit.getGuestPane(5, subTabs);
    }

    protected Pane getOhTerminationTab()
    {
        return new AicOhTermPane("Overhead Termination", subTabs);
    }
}
