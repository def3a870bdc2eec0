package sellatix.cms.model;

/**
 * A card that runs IOS.
 */
public interface IIosModule
{
}
