/*
 * Declares a POS port of an L2 switching card that exposes its line model and IDL structures for
 * RPR span state and port info. Both structure reads may throw ProvisionError.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Epos.sRPRSpanStateInfo;
import sellatix.cms.idl.EtherMedia.sL2scPosPortInfo;

/**
 * A POS port of an L2 switching card.
 */
public interface IL2scPosPortModel extends IPortModel
{
    public L2scPosLineModel getL2scPosLineModel();
    public sRPRSpanStateInfo getRPRSpanStateInfo() throws ProvisionError;
    public sL2scPosPortInfo getL2scPosPortInfo() throws NoSuchInterface, WrongInterfaceType, InternalCommError, ProvisionError;
}
