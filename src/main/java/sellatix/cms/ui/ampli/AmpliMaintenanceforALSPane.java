/*
 * Maintenance pane for amplifier ALS settings: a left-placed sub-tab view with a single "ALS" tab,
 * built as an AmplifierAlsPane over the UI model and the given interface models, set in a 1x1 grid
 * so it fills the pane. The refresh and page entry and exit hooks do nothing.
 */
package sellatix.cms.ui.ampli;

import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;

import java.awt.GridLayout;

import javax.swing.SwingConstants;

public class AmpliMaintenanceforALSPane extends AbstractPane  implements ITabName
{
    public AmpliMaintenanceforALSPane(String tabName, TabbedView tabView, InterfaceModel[] IfModel)
    {
        super(tabName,tabView);
    
    subTabs = new SubTabbedView( getUiModel(), tabView );
    // The UI model must be an OpticsModuleModel for this cast to succeed.
    subTabs.addTab("ALS", getAmpliAlsTab(
                            (OpticsModuleModel)getUiModel(),
                                    IfModel));
    subTabs.setTabPlacement(SwingConstants.LEFT);
    setLayout(new GridLayout(1,1));
    add(subTabs);
  }
  
  /**
   * Protected so a subclass can supply a different ALS tab; the interface models array is passed
   * on as given.
   */
  protected Pane getAmpliAlsTab(OpticsModuleModel model, InterfaceModel[] IfModel)
  { 
	return new AmplifierAlsPane("ALS",getParentView(), model, IfModel);
  }
  
  @Override
  public boolean hasSubTabs()
  {
      return true;
  }

  @Override
  public void refresh()
  {
	  
  }

public void enteringPage() throws Exception {
	
}

public void leavingPage() throws Exception {
	
}
  
}
