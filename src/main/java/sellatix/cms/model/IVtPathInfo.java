package sellatix.cms.model;

/**
 * The VT group, number and width of a path.
 */
public interface IVtPathInfo
{
    public int getPathWidth();
    public short getVtGroupNum();
    public short getVtNum();
    /**
     * Mutable, unlike IVtDefModel: each field has a setter.
     */
    public void setPathWidth(int pathWidth);
    public void setVtGroupNum(short vtGroupNum);
    public void setVtNum(short vtNum);
}
