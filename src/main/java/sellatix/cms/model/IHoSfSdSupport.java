package sellatix.cms.model;

public interface IHoSfSdSupport
{
    public ISfSdModel getHoSfSdModel();
}
