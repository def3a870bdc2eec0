/*
 * Maintenance pane for an optics module. It puts a left-placed sub-tab view holding a single
 * "Info" tab, built as an AmplifierInfoPane, into a 1x1 grid so the sub-tabs fill the pane. The
 * constructor reads the module's amplified line, channel and line models from the UI model. The
 * two inner panes each wrap one tab in the same way through the protected factory methods, so
 * subclasses can change what the tabs contain by overriding those methods. The refresh and page
 * entry and exit hooks do nothing here.
 */
package sellatix.cms.ui.ampli;

import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OpticsAmplifiedLineModel;
import sellatix.cms.model.OpticsChannelModel;
import sellatix.cms.model.OpticsLineModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

import java.awt.GridLayout;

import javax.swing.SwingConstants;

public class AmpliMaintenancePane extends AbstractPane  implements ITabName
{
  ModuleModel eqpmtModel = null;
  private OpticsModuleModel model;
  private OpticsAmplifiedLineModel[] ampLineModels;
  private OpticsChannelModel[] chModels;
  private OpticsLineModel[] otsModels;
    
  public AmpliMaintenancePane(String tabName, TabbedView tabView,ModuleModel eqpmtModel)
  {
    super(tabName,tabView);
    
    this.eqpmtModel = eqpmtModel;
    // The UI model must be an OpticsModuleModel, or the cast throws ClassCastException.
    model = (OpticsModuleModel)getUiModel();
    ampLineModels = model.getOpticsAmplifiedLineModels();
    chModels = model.getOpticsChannelModels();
    otsModels = model.getOpticsLineModels();

	NodeModelDelegate nodeModel = (NodeModelDelegate)model.getNodeModel();
 
    // The sub-tab view is built on the equipment model passed in, not on the UI model.
    subTabs = new SubTabbedView(eqpmtModel, tabView);
    subTabs.addTab("Info", getAmpliInfoTab(otsModels));
	subTabs.setTabPlacement(SwingConstants.LEFT);
    setLayout(new GridLayout(1,1));
    add(subTabs);    
  }
  
  /**
   * Nested pane with its own sub-tab view whose single "Info" tab comes from the outer
   * getAmpliInfoTab.
   */
  private class AmpliInfoPane extends AbstractPane
  {
      public AmpliInfoPane(TabbedView tabbedwindow, OpticsLineModel[] otsModels)
      {
          super("AmpliInfoPane",tabbedwindow);
          
          subTabs = new SubTabbedView(getUiModel(), tabbedwindow);
          subTabs.addTab("Info", getAmpliInfoTab(otsModels));
          
          setLayout(new GridLayout(1,1));
          add(subTabs);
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

	@Override
	public void enteringPage() throws Exception {
		
	}

	@Override
	public void leavingPage() throws Exception {
		
	}
  }
  /**
   * Nested pane whose single "Mode" tab is whatever getAmpliModeTab returns, which in this class
   * is null.
   */
  private class AmpliModePane extends AbstractPane
  {
      public AmpliModePane(TabbedView tabbedwindow,  OpticsChannelModel[] chModels)
      {
          super("AmpliModePane",tabbedwindow);
          
          subTabs = new SubTabbedView(getUiModel(), tabbedwindow);
          subTabs.addTab("Mode", getAmpliModeTab(chModels));
          
          setLayout(new GridLayout(1,1));
          add(subTabs);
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
  
  protected Pane getInfoTabs(TabbedView tabbedwindow, OpticsLineModel[] models)
  {
  	return new AmpliInfoPane(tabbedwindow, models);
  }
  
  protected Pane getModeTabs(TabbedView tabbedwindow,  OpticsChannelModel[] chModels)
  { 
	return new AmpliModePane(tabbedwindow, chModels);
  }
  
  /**
   * Ignores the models argument and builds the info pane from the parent view alone.
   */
  protected Pane getAmpliInfoTab(OpticsLineModel[] models)
  {
  	return new AmplifierInfoPane("Info",getParentView());
  }

  protected Pane getAmpliModeTab(OpticsChannelModel[] models)
  {
  	return null;
  }
  
  /**
   * Reports true so that the tabbed view treats this pane as a holder of sub-tabs.
   */
  @Override
  public boolean hasSubTabs()
  {
      return true;
  }

  public void refresh()
  {
	  
  }

  private static final SDebug db = new SDebug("AmpliMaintenancePane");

public void enteringPage() throws Exception {
	
}

public void leavingPage() throws Exception {
	
} 
  
}
