package sellatix.cms.model;

public interface IDataComm
{
}
