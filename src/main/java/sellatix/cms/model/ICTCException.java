package sellatix.cms.model;

public interface ICTCException
{
    public Throwable getTargetException();
}
