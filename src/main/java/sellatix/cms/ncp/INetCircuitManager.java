package sellatix.cms.ncp;

// The manager of the circuits of the network (NetCircuitManager.instance()).
//
public interface INetCircuitManager
{
}
