/*
 * Maps the transponder mode enumeration from the interface layer onto the small integer codes this
 * UI uses.
 */
package sellatix.cms.ui.hdge;

import sellatix.cms.idl.EtherMedia.eTransponderMode;

public class HdGeTxpMode {
    
    private HdGeTxpMode() {
        // nothing to do
    }
    
    public static final int NONE = 0x00;
    public static final int TX_RX = 0x01;
    public static final int TX_ONLY = 0x02;
    public static final int RX_ONLY = 0x03;
    
    /**
     * Switches on the raw enum value: 1 and 2 both give TX_RX, 3 gives TX_ONLY, 4 gives RX_ONLY,
     * and any other value gives NONE.
     */
    public static final int eTransponderModeToHdGeTxpMode(eTransponderMode mode) {
        switch (mode.value()) {
        case 1:
            return HdGeTxpMode.TX_RX;
        case 2:
            return HdGeTxpMode.TX_RX;
        case 3:
            return HdGeTxpMode.TX_ONLY;
        case 4:
            return HdGeTxpMode.RX_ONLY;
        default:
            return HdGeTxpMode.NONE;
        }
    }
}
