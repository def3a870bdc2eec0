package sellatix.cms.model;

public interface ICircuitDirection
{
}
