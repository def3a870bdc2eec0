package sellatix.cms.model;

/**
 * Marks a model made for the FTG interfaces.
 */
public interface IFTGMarker
{
}
