package sellatix.cms.model;

public interface ICircuitDropInfo
{
    public ICircuitEnd getDropPoint();
    public int getPathProt();
    public void setDropPoint(ICircuitEnd dropPoint);
    public void setPathProt(int pathProt);
}
