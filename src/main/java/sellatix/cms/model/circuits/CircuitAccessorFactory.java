/*
 * Supplies callers with the ICircuitAccessor implementation, always a new NetCircuitAccessor.
 */
package sellatix.cms.model.circuits;

public class CircuitAccessorFactory 
{
	public static ICircuitAccessor createCircuitAccessor()
	{
        return new NetCircuitAccessor();
	}
}
