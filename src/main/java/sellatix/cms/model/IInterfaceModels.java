package sellatix.cms.model;

import java.util.Map;

/**
 * The interface models of a node.
 */
public interface IInterfaceModels
{
    /**
     * Raw Map; key and value types are unchecked, so callers cast both.
     */
    public Map getIfModels();
}
