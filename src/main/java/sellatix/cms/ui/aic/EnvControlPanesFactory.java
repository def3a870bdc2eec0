/*
 * Builds the External Controls tab from the control models given at construction, either the
 * provisioning variant or the maintenance variant. The two differ only in passing 0 or 1 as the
 * last argument to AicEnvControlPane. A null model array yields an UnimplementedPane for either
 * variant.
 */
package sellatix.cms.ui.aic;

import sellatix.cms.model.EnvControlModel;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.UnimplementedPane;

public class EnvControlPanesFactory  implements ITabName {

    EnvControlModel[] controlModels = null;
    TabbedView parentTV = null;
    
    
  
    public EnvControlPanesFactory(TabbedView view, EnvControlModel[] m) {

        parentTV = view;
        controlModels = m;
    }
    
    public Pane getEnvControlProvTab() {
        if (controlModels != null) 
            return new AicEnvControlPane("External Controls", parentTV,
                            controlModels, 0);
        else 
            return new UnimplementedPane("External Controls", parentTV);
    }

    public Pane getEnvControlMaintTab() {
        if (controlModels != null)
            return new AicEnvControlPane("External Controls", parentTV,
                            controlModels, 1);
        else
        return new UnimplementedPane("External Controls", parentTV);
    }
}
