package sellatix.cms.model;

public interface IOspfLSTopology
{
    public IOspfLSA[] getLsaList();
}
