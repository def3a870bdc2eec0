package sellatix.cms.model;

/**
 * A model that has a low order SF/SD BER model.
 */
public interface ILoSfSdSupport
{
    /**
     * Extended together with IHoSfSdSupport by IL2scLineModel and IML2PosLineModel.
     */
    public ISfSdModel getLoSfSdModel();
}
