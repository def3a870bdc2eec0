package sellatix.cms.model;

/**
 * A model that has a high order SF/SD BER model.
 */
public interface IHoSfSdSupport
{
    /**
     * Extended by IL2scLineModel and IML2PosLineModel, together with its LO counterpart
     * ILoSfSdSupport.
     */
    public ISfSdModel getHoSfSdModel();
}
