package sellatix.cms.ui.ds3xm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.Ds123SonetPmThresholdsPane;
import sellatix.cms.ui.sonet.HoPathPmThresholdsPane;
import sellatix.cms.ui.sonet.LoPathPmThresholdsPane;

// A class to display SONET Thresh subtab for the DS3 card
public class Ds3xmSonetPmThresholdsPane extends Ds123SonetPmThresholdsPane
{    
  /**
   * These are read through getStsLevel and getVtLevel on each pane creation, so subclasses can
   * override the level without touching these fields.
   */
  public static int STS_LEVEL = 2; /// for Parent Pane that is DS3XM
  public static int VT_LEVEL = 1; /// for Parent Pane that is DS3XM
  
  public Ds3xmSonetPmThresholdsPane(String name, TabbedView parent, Ds123LineModel[] models) { super(name, parent, models); }
  
  protected int getStsLevel() { return STS_LEVEL; }
  protected int getVtLevel() { return VT_LEVEL; }
  
  protected HoPathPmThresholdsPane getHoPathPmThresholdsPane(String name, eIntervalType interval, boolean isTwo)
  {
      return new HoPathPmThresholdsPane(name, getParentView(), getDs1s(), interval, isTwo, getStsLevel(), true);
  }

  protected LoPathPmThresholdsPane getLoPathPmThresholdsPane(String name, eIntervalType interval, boolean isTwo)
  {
    // Both path panes take the parent view's DS1 lines, not the DS3 models given to the
    // constructor.
    return new LoPathPmThresholdsPane(name, getParentView(), getDs1s(), interval, isTwo, getVtLevel());
  }
  
  // Both path threshold panes use the DS1 lines of the parent view
  private Ds123LineModel[] getDs1s()
  {
      // The parent view must be a Ds3xmCardTabbedView, or this cast throws ClassCastException.
      Ds3xmCardTabbedView parent = (Ds3xmCardTabbedView)getParentView();
      return parent.getDs1Lines();
  }
}
