package sellatix.cms.model;

import sellatix.util.ILoNum;

/**
 * The low order number of a path.
 */
public interface ILoPathInfo
{
    /**
     * Returned in arrays by ILoAditModel.getAvailableLos for a given path width.
     */
    public ILoNum getLoNum();
}
