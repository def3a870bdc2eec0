package sellatix.cms.model;

public interface ICircuitRollFinish
{
}
