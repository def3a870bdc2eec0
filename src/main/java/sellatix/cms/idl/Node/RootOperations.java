package sellatix.cms.idl.Node;

/**
 * Operations that Root servants implement.
 */
public interface RootOperations 
{


  /**
   * <b>topLevelObjects</b> returns list of top level objects
   */
  sellatix.cms.idl.Node.sNamedRef[] topLevelObjects ();
} // interface RootOperations
