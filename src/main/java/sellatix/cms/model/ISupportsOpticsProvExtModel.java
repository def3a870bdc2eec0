package sellatix.cms.model;

/**
 * Implemented by objects that can return an optics reach and wavelength provisioning model.
 */
public interface ISupportsOpticsProvExtModel
{

	public abstract IOpticsProvExtModel getOpticsProvExtModel();

}
