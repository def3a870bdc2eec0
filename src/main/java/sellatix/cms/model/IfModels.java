package sellatix.cms.model;

/**
 * The interface models of a node, as NodeModelDelegate.getIfModels() hands them out.
 */
public interface IfModels
{
    /**
     * The cached interface model of an interface index, or null when none is cached.
     */
    public InterfaceModel findInterfaceModelInCache(int index);
}
