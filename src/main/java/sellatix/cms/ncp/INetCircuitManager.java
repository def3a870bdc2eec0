package sellatix.cms.ncp;

public interface INetCircuitManager {
}
