/*
 * Configures the inherited SONET thresholds pane for DS3 cards: STS level 1, VT level -1 with VT
 * rows hidden, far-end shown, and high-order path panes built as Ds3eHoPathPmThresholdsPane.
 */
package sellatix.cms.ui.ds3e;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.Ds123SonetPmThresholdsPane;
import sellatix.cms.ui.sonet.HoPathPmThresholdsPane;

public class Ds3eSonetPmThresholdsPane extends Ds123SonetPmThresholdsPane
{

  public static int STS_LEVEL = 1;
  public static int VT_LEVEL = -1; // DS3 Cards can't provision VTs !

  public Ds3eSonetPmThresholdsPane(String name, TabbedView parentView, 
    InterfaceModel[] models)
  {
    super(name, parentView, models);
  }
           
  protected int getStsLevel() { return STS_LEVEL; }
  
  protected int getVtLevel() { return VT_LEVEL; }
  
  protected boolean showVts() { return false; }
  
  protected boolean showFarEnd() { return true; }

  protected HoPathPmThresholdsPane getHoPathPmThresholdsPane(String name,   
    eIntervalType  type, boolean nearEnd) 
  {
    // Uses getStsLevel rather than STS_LEVEL, so an override in a subclass also reaches the
    // high-order path panes.
    return new Ds3eHoPathPmThresholdsPane(name, getParentView(),
        models, type, nearEnd, getStsLevel(), true);
  }

}
