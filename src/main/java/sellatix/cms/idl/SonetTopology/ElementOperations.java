/*
 * Declares an element's read-only type and its readable and writable name, which ElementPOA
 * receives as _get_type, _get_name and _set_name.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * IDL Definition for Element interface.
 */
public interface ElementOperations
{
  eElementType              type                  (                               );
  String                    name                  (                               );
  void                      name                  (String aName                   );
} // interface ElementOperations
