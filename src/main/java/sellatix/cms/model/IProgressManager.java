package sellatix.cms.model;

public interface IProgressManager
{
    public void addStepInfo(String info);
    public void startStep(String stepName);
}
