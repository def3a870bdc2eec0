package sellatix.cms.model;

/**
 * The stand-in that replaces a model when it is serialized.
 */
public interface IModelReplacement
{
}
