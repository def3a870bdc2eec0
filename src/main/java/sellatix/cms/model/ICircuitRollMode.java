package sellatix.cms.model;

public interface ICircuitRollMode
{
}
