package sellatix.cms.model;

/**
 * A POS line of an ML series card.
 */
public interface IML2PosLineModel extends IInterfaceModel, IHoPathTraceSupport, IHoSfSdSupport, ILoPathTraceSupport, ILoSfSdSupport
{
}
