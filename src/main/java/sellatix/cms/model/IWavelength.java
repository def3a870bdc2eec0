package sellatix.cms.model;

/**
 * A wavelength.
 */
public interface IWavelength
{
}
