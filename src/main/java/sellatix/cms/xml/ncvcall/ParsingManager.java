package sellatix.cms.xml.ncvcall;

import sellatix.util.antlr.JavaRecognizer;
import sellatix.util.antlr.StopException;

import java.util.HashSet;
import java.util.Set;

/**
 * Parses Java source files for the NCV call analysis, each file once: a first pass records the
 * classes and members of the file, and the calls recorded then are bound in the second pass,
 * when the classes they name can be parsed in turn.
 */
public class ParsingManager implements IParsingManager
{
  /**
   * Single instance, so the set of parsed files covers every caller in the program.
   */
  private static final ParsingManager instance = new ParsingManager();

  private final Set parsedFiles = new HashSet();
  private int parsingVersionFlags;

  private ParsingManager()
  {
  }

  public static ParsingManager inst()
  {
    return instance;
  }

  public void parseFile (String filepath) throws Exception
  {
    parseFile (filepath, parsingVersionFlags);
  }

  public void parseFile (String file, int parsingVersionFlags) throws Exception
  {
    synchronized (parsedFiles)
    {
      // add returns false for a path already taken, so each path is parsed once even under
      // concurrent calls. The mark is set before parsing, so a file whose parse fails is not tried
      // again.
      if (!parsedFiles.add (file))
        return;
    }
    // Kept so that the one-argument parseFile reuses the flags of the last call.
    this.parsingVersionFlags = parsingVersionFlags;
    JavaRecognizer parser = new JavaRecognizer (file);
    NCVCallParserBinder binder = new NCVCallParserBinder (parser, 1);
    parser.setBinder (binder);
    parser.setPass (1);
    try
    {
      // A StopException ends pass 1 early, but the thunks recorded up to then are still bound in
      // pass 2.
      parser.compilationUnit();
    }
    catch (StopException e)
    {
      logln ("parsing stopped in " + file + ": " + e.getMessage());
    }
    // Parser and binder are both put in pass 2 before the thunks run.
    parser.setPass (2);
    binder.setPass (2);
    if (!binder.doPass2Thunks())
      logln ("binding failed in " + file);
  }

  public void logln (String message)
  {
    if (JavaRecognizer.verbose)
      System.out.println (message);
  }

  public void log (String message)
  {
    if (JavaRecognizer.verbose)
      System.out.print (message);
  }

  /** Every class of the sources is parsed. */
  public boolean doContinueParsing (String packageName, String classname)
  {
    return true;
  }
}
