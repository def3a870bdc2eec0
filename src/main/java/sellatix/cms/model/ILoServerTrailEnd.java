package sellatix.cms.model;

/**
 * The low order end of a server trail.
 */
public interface ILoServerTrailEnd extends IServerTrailEnd
{
    /**
     * Both ends are LO path definitions; IHoServerTrailEnd gives HO ones.
     */
    public ILoDefModel getTrailEnd();
    public ILoDefModel getTrailStart();
}
