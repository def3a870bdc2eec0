package sellatix.cms.model;

import sellatix.util.ILoNum;

public interface ILoPathInfo
{
    public ILoNum getLoNum();
}
