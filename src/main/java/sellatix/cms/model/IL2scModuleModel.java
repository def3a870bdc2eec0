package sellatix.cms.model;

/**
 * An L2 switching card and its POS ports.
 */
public interface IL2scModuleModel extends IModuleModel
{
    /**
     * The array holds the POS port type, not the generic port models.
     */
    public IL2scPosPortModel[] getIL2scPosPorts();
}
