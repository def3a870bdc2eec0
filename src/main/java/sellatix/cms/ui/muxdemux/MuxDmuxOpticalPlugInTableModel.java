package sellatix.cms.ui.muxdemux;

import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.ui.oadm.OadmOpticalPlugInTableModel;

/**
 * Inventory table of a mux/demux card: the attribute, value and unit rows read from the module's
 * extra information, laid out as on the OADM cards.
 */
public class MuxDmuxOpticalPlugInTableModel extends OadmOpticalPlugInTableModel {
    /**
     * Adds nothing to the OADM table; the rows come from the given module as they do there.
     */
    public MuxDmuxOpticalPlugInTableModel(OpticsModuleModel module) {
        super(module);
    }
}
