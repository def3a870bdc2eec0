/*
 * Declares an attribute index constant, SERVICE_STATE, set to zero.
 */
package sellatix.cms.model.event;

public interface IAttributeName
{
	public static final int SERVICE_STATE		= 0;
}
