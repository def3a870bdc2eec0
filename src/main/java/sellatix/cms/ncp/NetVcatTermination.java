package sellatix.cms.ncp;

public class NetVcatTermination implements INetVcatTermination {
}
