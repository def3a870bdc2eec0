/*
 * Builds the External Alarms tab from the alarm models given at construction, either the
 * provisioning variant or the maintenance variant. The two differ only in passing 0 or 1 as the
 * last argument to AicEnvAlarmPane. A null model array yields an UnimplementedPane for either
 * variant.
 */
package sellatix.cms.ui.aic;

import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.UnimplementedPane;

public class EnvAlarmPanesFactory implements ITabName {

    EnvAlarmModel[] alarmModels = null;
    TabbedView parentTV = null;
    
    
    public EnvAlarmPanesFactory(TabbedView view, EnvAlarmModel[] m) {

        parentTV = view;
        alarmModels = m;
    }
    
    public Pane getEnvAlarmProvTab() {
        if (alarmModels != null) 
            return new AicEnvAlarmPane("External Alarms", parentTV, 
                                    alarmModels, 0);
        else  
            return new UnimplementedPane("External Alarms", parentTV);
    }

    public Pane getEnvAlarmMaintTab() {
        if (alarmModels != null)
            return new AicEnvAlarmPane("External Alarms", parentTV, 
                            alarmModels, 1);
        else
        return new UnimplementedPane("External Alarms", parentTV);
    }


}
