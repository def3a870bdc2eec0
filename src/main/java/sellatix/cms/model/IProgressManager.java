package sellatix.cms.model;

/**
 * Tells of the steps of the login procedure.
 */
public interface IProgressManager
{
    public void addStepInfo(String info);
    /**
     * startStep names a new step, and addStepInfo adds free text.
     */
    public void startStep(String stepName);
}
