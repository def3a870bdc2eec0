package sellatix.cms.idl.SonetMedia;


// The pool base attributes

public final class sPoolAttributes implements org.omg.CORBA.portable.IDLEntity
{

  // A reference of the pool

  public Pool poolRef = null;

  // The object index

  public int objIndex = (int)0;

  // The name of the container

  public String containerName = null;

  // info about bundle 1

  public sBundleInfo bundle1 = null;

  // info about bundle 1+1

  public sBundleInfo bundleOnePlusOne = null;

  // The Type of Medium defined in the pool

  public eMediumType mediumType = null;

  // The path of the pool

  public sPathInfo includedPath = null;

  // The biggest path size available in the pool

  public short biggestPathAvailable = (short)0;

  // The paths connected to the pool

  public sPathInfo connectedPaths[] = null;

  /**
   * Object fields stay null and numbers stay 0 until set.
   */
  public sPoolAttributes ()
  {
  } // ctor

  /**
   * Stores the arguments as given; the arrays and structs are not copied.
   */
  public sPoolAttributes (Pool _poolRef, int _objIndex, String _containerName, sBundleInfo _bundle1, sBundleInfo _bundleOnePlusOne, eMediumType _mediumType, sPathInfo _includedPath, short _biggestPathAvailable, sPathInfo[] _connectedPaths)
  {
    poolRef = _poolRef;
    objIndex = _objIndex;
    containerName = _containerName;
    bundle1 = _bundle1;
    bundleOnePlusOne = _bundleOnePlusOne;
    mediumType = _mediumType;
    includedPath = _includedPath;
    biggestPathAvailable = _biggestPathAvailable;
    connectedPaths = _connectedPaths;
  } // ctor

} // class sPoolAttributes
