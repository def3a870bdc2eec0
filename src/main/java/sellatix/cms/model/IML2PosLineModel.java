package sellatix.cms.model;

public interface IML2PosLineModel extends IInterfaceModel, IHoPathTraceSupport, IHoSfSdSupport, ILoPathTraceSupport, ILoSfSdSupport
{
}
