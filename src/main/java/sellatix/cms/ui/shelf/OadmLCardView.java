package sellatix.cms.ui.shelf;

import sellatix.cms.model.ModuleModel;
import sellatix.util.SDebug;

import javax.swing.JLabel;

public class OadmLCardView extends OadmCardView {

  /**
   * Display index to model index for AMP-L: positions 2 and 3 show models 6 and 7. This assumes at
   * most 8 ports.
   */
  public static final int[] AMP_L_PORT_MODEL_ARRAY = {0,1,6,7,2,3,4,5};
  private static final SDebug db = new SDebug("OadmLCardView");

  /**
   * This array definitions are static or package protected because of the
   * performance penalty introduced by initializing them for each card. In the
   * current implementation they are initialized only once.
   */
 
  private static final String [] OPT_AMP_L_LABELS = {"",  "COM:", 
    "",  "DC:",
    "",  "OSC:",
    "",  "LINE:"};
  
  /**
   * Kept separate from the parent's array of the same name. The header-selection code shown uses
   * the parent's static labels.
   */
  private static JLabel[] OPTAMPLLabels = new JLabel[OPT_AMP_L_LABELS.length];

 
  static {
    for (int i = 0; i < OPT_AMP_L_LABELS.length; i++) {
      OPTAMPLLabels[i] = AbstractShelfLayout.formatLabel(new JLabel(OPT_AMP_L_LABELS[i],
      JLabel.LEFT));
    }
  }

  public OadmLCardView(ModuleModel mModel) {
    super(mModel);
  }
  
 
    /**
     * Overridable method implemented to return correct Port Model 
     * for Oadm Module Class L types, which use a different port order
     * 
     * @param idx
     * @return mapped position in portModels
     */
    protected int getPortModelIdx(int idx) {
        // This mapping is applied whatever the equipment type, unlike the parent, which maps only
        // for type 249.
        return AMP_L_PORT_MODEL_ARRAY[idx];
    }

}
