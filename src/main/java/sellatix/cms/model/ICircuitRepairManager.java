package sellatix.cms.model;

public interface ICircuitRepairManager
{
}
