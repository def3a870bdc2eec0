/*
 * Adds STS path accessors and two test-access operations to the general tap operations; each
 * test-access call declares several user exceptions that implementations and callers must handle.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.SonetMedia.sStsPathDef;

public interface StsTapOperations
        extends TapOperations {
    sStsPathDef tapA();

    sStsPathDef tapB();

    sStsPathDef pathE();

    sStsPathDef pathF();

    void connectTestAccess(sStsPathDef dropPath, eTestAccessMode testMode)
            throws xInvalidPath, xDropsExceedMax, xInvalidTapMode, xConnectionInService,
            xConnectionInRoll, xWrongConnectionType, xPathInUse, xConnectionInTestAccess,
            xBusy, xConnectionInLoopback;

    void setTestAccessMode(eTestAccessMode dropMode)
            throws xInvalidTapMode, xConnectionInService, xTapNotConnected;
}
