package sellatix.cms.model;

/**
 * The high order end of a server trail.
 */
public interface IHoServerTrailEnd extends IServerTrailEnd
{
    /**
     * Both ends are HO path definitions; ILoServerTrailEnd gives LO ones.
     */
    public IHoPathDefModel getTrailEnd();
    public IHoPathDefModel getTrailStart();
}
