/*
 * Maps a string to its replacement, by a rule the implementer chooses.
 */
package sellatix.cms.xml;

public interface ISubstituter {

  public String substitute(String s);

}
