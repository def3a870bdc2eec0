package sellatix.cms.model;

/**
 * The optical patch cords of a node.
 */
public interface IOpticalPatchCordModel
{
    /**
     * Can fail with FeatureUnsupported, so callers must handle that as well as the array.
     */
    public IOptLinkModel[] getIOptLinkModels() throws FeatureUnsupported;
}
