package sellatix.cms.model;

public interface IL2scModuleModel extends IModuleModel
{
    public IL2scPosPortModel[] getIL2scPosPorts();
}
