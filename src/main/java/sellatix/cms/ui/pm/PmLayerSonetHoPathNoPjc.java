/*
 * Shows only the first five rows of the SONET high-order path table, reusing the parent's names
 * and lookup and overriding only parmCount.
 */
package sellatix.cms.ui.pm;

import sellatix.cms.ui.PmTableModel;

public class PmLayerSonetHoPathNoPjc extends PmLayerSonetHoPath {

    public PmLayerSonetHoPathNoPjc(
        PmTableModel model,
        Object owner,
        int layer) {
        super(model, owner, layer);
    }

    public PmLayerSonetHoPathNoPjc(
        PmTableModel model, 
        Object owner,
        int layer,
        boolean dummy) {
        super(model, owner, layer, dummy);
    }

    public int parmCount() {
        return PARAM_COUNT_NO_PJC;
    }

    /**
     * Covers rows 0 to 4: cv, es, fc, ses and uas.
     */
    private static final int PARAM_COUNT_NO_PJC = 5;

}
