package sellatix.cms.model;

import java.util.List;

public interface IL2scPosPortModel extends IPortModel
{
}
