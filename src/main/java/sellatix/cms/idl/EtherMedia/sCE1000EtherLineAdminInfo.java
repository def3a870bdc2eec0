/*
 * Data record for flow control, a negotiation flag, frame size, two water marks and a loopback
 * setting, marshalled by sCE1000EtherLineAdminInfoHelper in the order declared.
 */
package sellatix.cms.idl.EtherMedia;

import sellatix.cms.idl.If.eLoopback;

import org.omg.CORBA.portable.IDLEntity;

public final class sCE1000EtherLineAdminInfo implements IDLEntity
{

    public eFlowControlNegotiated flowControl;
    public boolean negotiation;
    public int maxFrameSize;
    /**
     * Both water marks travel as unsigned 16-bit values, so 65535 on the wire becomes -1 in this
     * short.
     */
    public short lowWaterMark;
    public short highWaterMark;
    public eLoopback loopback;

    public sCE1000EtherLineAdminInfo()
    {
    }

    public sCE1000EtherLineAdminInfo(eFlowControlNegotiated _flowControl, boolean _negotiation, int _maxFrameSize, short _lowWaterMark, short _highWaterMark, eLoopback _loopback)
    {
        flowControl = _flowControl;
        negotiation = _negotiation;
        maxFrameSize = _maxFrameSize;
        lowWaterMark = _lowWaterMark;
        highWaterMark = _highWaterMark;
        loopback = _loopback;
    }
}
