package sellatix.cms.model;

import java.util.Map;

public interface IInterfaceModels
{
    public Map getIfModels();
}
