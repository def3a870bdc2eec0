package sellatix.cms.model;

public interface IOpticalPatchCordModel
{
    public IOptLinkModel[] getIOptLinkModels() throws FeatureUnsupported;
}
