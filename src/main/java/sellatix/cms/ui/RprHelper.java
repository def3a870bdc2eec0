/*
 * Picks RPR or POS wording for module tabs and labels, through one lazily created instance and
 * some static helpers. needsLabelChange is true when a label's kind disagrees with the module's
 * mode. In RPR mode any label other than East, West or RPR needs changing, and outside RPR mode
 * those three do.
 */
package sellatix.cms.ui;

import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.L2scModuleModel;

public class RprHelper {


    public final static String RPR_EAST = "RPR East";
    public final static String RPR_WEST = "RPR West";

    public final static int RPR_PORT_EAST = 0;
    public final static int RPR_PORT_WEST = 1;

    public final static String WEST = "West";
    public final static String EAST = "East";
    public final static String RPR = "RPR";
    public final static String POS = "POS";

    //singleton member
    protected static RprHelper instance = null;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static final synchronized RprHelper instance() {
        if (instance == null) {
            instance = new RprHelper();
        }
        return instance;
    }

    private RprHelper() {
    }

    public String getRprPosTabName(L2scModuleModel mModel) {
        String tabname = "";
        // Uses isRPRMode on the L2sc model, while the static helpers use inRPRMode on
        // IModuleModel.
        if (mModel.isRPRMode()) {
            tabname = "RPR Span";
        } else {
            tabname = "POS Ports";
        }
        return tabname;

    }

    private static boolean isRprLabel(String label) {
        boolean rprLabel = false;
        // The match is exact and case-sensitive, so "east" or a null label counts as non-RPR.
        if (EAST.equals(label) || WEST.equals(label) || RPR.equals(label)) {
            rprLabel = true;
        }
        return rprLabel;
    }

    public static boolean needsLabelChange(IModuleModel mModel, String label) {
        boolean labelChangeRequired = false;

        if (mModel.inRPRMode()) {
            if (!isRprLabel(label)) {
                labelChangeRequired = true;
            }
        } else {
            if (isRprLabel(label)) {
                labelChangeRequired = true;
            }
        }
        return labelChangeRequired;
    }
    
    public static String getPosRPRLabel(IModuleModel mModel) {
      return mModel.inRPRMode() ? RPR : POS;
    }

}
