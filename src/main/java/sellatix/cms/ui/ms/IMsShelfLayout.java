package sellatix.cms.ui.ms;

/**
 * A shelf layout that is shown inside a bay view panel.
 */
public interface IMsShelfLayout
{

  /**
   * Get the parent bay view panel
   */
  public BayViewPanel getBayViewPanel();

}// end interface IMsShelfLayout
