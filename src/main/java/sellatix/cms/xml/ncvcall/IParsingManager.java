/*
 * Callbacks for parsing further source files, logging, and deciding whether parsing of a class
 * goes on.
 */
package sellatix.cms.xml.ncvcall;

public interface IParsingManager
{
  void parseFile (String file, int parsingVersionFlags) throws Exception;
  void parseFile (String filepath) throws Exception;
  void logln (String message);
  void log (String message);
  boolean doContinueParsing (String packageName, String classname);
}
