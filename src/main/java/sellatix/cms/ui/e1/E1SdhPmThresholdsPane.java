package sellatix.cms.ui.e1;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.e13.E13SdhPmThresholdsPane;

/**
 * E1 variant of the SDH PM thresholds pane; it supplies its own STS and VT levels and a button
 * panel that offers STS thresholds only on HD E1 equipment.
 */
public class E1SdhPmThresholdsPane extends E13SdhPmThresholdsPane {

  /**
   * Level of STS when configuring thresholds. 
   */
  public static int STS_LEVEL = 2;
  
  /**
   * Level of TUG2 when configuring thresholds. 
   */
  public static int VT_LEVEL = 1;

  public E1SdhPmThresholdsPane(String times, TabbedView view, Ds123LineModel[] DS123_mod) {
    super(times, view, DS123_mod);
  }

  /* (non-Javadoc)
   * @see sellatix.cms.ui.e13.E13SdhPmThresholdsPane#getStsLevel()
   */
  protected int getStsLevel() {
    return STS_LEVEL;
  }

  /* (non-Javadoc)
   * @see sellatix.cms.ui.e13.E13SdhPmThresholdsPane#getVtLevel()
   */
  protected int getVtLevel() {
    return VT_LEVEL;
  }

  /**
   * @see sellatix.cms.ui.e13.E13SdhPmThresholdsPane#getButtonPanel()
   */
  protected SdhThresholdButtonPanel getButtonPanel() {
    // Stored in the inherited field as well as returned, so the parent can reach the panel it
    // asked for.
    buttonPanel = new E1SdhThresholdButtonPanel();
    return buttonPanel;
  }

  /**
   * Determines if this E1 or HD E1, as the latter also have a SPE level PM to configure.
   * @return true if HD E1, false otherwise. 
   */
  private boolean isHdE1() {
    ModuleModel model = (ModuleModel) getUiModel();
    int type = model.getEqType();
    // equipment types 108 and 109 are the HD E1 variants
    return (type == 108) || (type == 109);
  }

  /**
   * Overrides parent class as HD E1 provide both E1 and STS PM.
   */
  protected class E1SdhThresholdButtonPanel extends E13SdhPmThresholdsPane.SdhThresholdButtonPanel {

    public E1SdhThresholdButtonPanel() {
      super();
      // Runs inside the constructor, so the enclosing pane's UI model must already be set when the
      // panel is created.
      if (isHdE1()) {
        buttonSts.setEnabled(true);
      } else {
        buttonSts.setEnabled(false);
      }
    }
  }
}
