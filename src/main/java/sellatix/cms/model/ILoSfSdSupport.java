package sellatix.cms.model;

public interface ILoSfSdSupport
{
    public ISfSdModel getLoSfSdModel();
}
