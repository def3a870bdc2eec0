package sellatix.cms.ncp;

public interface INetVcatTermination {
}
