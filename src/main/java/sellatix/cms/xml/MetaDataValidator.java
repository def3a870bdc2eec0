package sellatix.cms.xml;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.ModelAttributes;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.StringTokenizer;

public class MetaDataValidator {
  
  //used to hold all the lines found in the property file
  //currently used to verify no duplicate lines exist
  private HashMap map = null;
  private String metaDataFileName = "";
  private String netype = "";
	
	 //following are elements of error messages
	 private static final String INFO_MSG = "[INFO ]: ";
  	 private static final String WARNING_MSG = "[WARNING]: ";
	 private static final String ERROR_MSG = "[ERROR]: ";
	 private static final int REQ_NUM_EQUAL_TOKENS = 2;
	 private static final int REQ_NUM_DOLLAR_SIGN_TOKENS = 2;
	 private static final String nl = System.getProperty("line.separator");
	 private static final String nlTab = nl + '\t';
	 private URL metaDataUrl = null;
	 private boolean isValid = false;
	
	private static boolean verboseMode = false;
	private static MetaDataValidator validator = null;
	
	protected MetaDataValidator(String netype, String classNames, boolean verboseMode) 
	{
	  // verboseMode and validator are static, so each new instance replaces the settings used by
	  // the static print helpers and by validateMetaData.
	  this.verboseMode = verboseMode;
	  this.netype = netype;

          // createMetaDataUrl also assigns metaDataUrl itself. A path that is not a file falls
          // back to the repository URL. A MalformedURLException gives null, and
          // isValidPropertyFile then catches the NullPointerException and returns false.
          this.metaDataUrl = createMetaDataUrl(classNames);
	  this.validator = this;
	  this.map = new HashMap();
	}
	
	private URL createMetaDataUrl(String classNames) {
          File file = new File(classNames);
          if (file.isFile()) {
          try {
          this.metaDataUrl = file.toURL();
          } catch (MalformedURLException mue) {
            return null;
          }
          } else {
          this.metaDataUrl = MetaDataRepository.getMetaDataUrl();
          }
          return this.metaDataUrl;
        }
	
	public boolean validateMetaData() {
	  // This calls the most recently built instance, which may not be this one.
	  return validator.isValidPropertyFile();    	  
	}
	
	protected static void infoPrintLine(String message) {
	  if (verboseMode)
	    System.out.println(INFO_MSG + message);
	}


	protected static void infoPrintLine(String message, int lineNum) {
	  if (verboseMode)
	    System.out.println(INFO_MSG + "Line " + lineNum + " - " + message);
	}


	protected static void errorPrintLine(String message) {
	    System.out.println(ERROR_MSG + message);
	}


	protected static void errorPrintLine(String message, int lineNum) {
	    System.out.println(ERROR_MSG + "Line " + lineNum + " - " + message);
	}


	protected static void warningPrintLine(String message) {
	      	System.out.println(WARNING_MSG +  message);
	}


	protected static void warningPrintLine(String message, int lineNum) {
	      	System.out.println(WARNING_MSG + "Line " + lineNum + " - " + message);
	}
	

	
	private int getNumberOfOccurrencesInString(String where, String what) {
  		int occurrences = 0;
  		int index = where.indexOf(what);
  		while(index != -1) {
  			occurrences++;
  			// The search restarts one past the last hit, so overlapping matches are counted.
  			index = where.indexOf(what, index+1);
  		}
  		return occurrences;
  	}
	
	private void validateCorrectNumberOfEquals(String line, int lineNum) throws CTCUserException {
  		String equals = "=";
  		int numberEquals = getNumberOfOccurrencesInString(line, equals);
  		if(numberEquals > 1) {
  			isValid = false;
  			throw new CTCUserException("Only 1 equal sign allowed. Found " + numberEquals + nlTab + line);
  		}
  		if(numberEquals <= 0) {
  			isValid = false;
  			throw new CTCUserException("One equal sign required. Found " + numberEquals + nlTab + line);
  		}
  	}
	
	private void validateBeginningOfLine(String line, int lineNum) throws CTCUserException {
  		if(line.length() > 0) {
  			char c = line.charAt(0);
  			if (!Character.isLetter(c) ) {
  				isValid = false;
  				throw new CTCUserException("Line must begin with an alpha character " + nlTab + line);
  			}
  		}
  	}
	
	private boolean isBlankOrCommentLine(String line, int lineNum) {
  		boolean isBlankOrCommentLine = false;
  		// A line with leading spaces before # is not taken as a comment. It goes on to the other
  		// checks and fails the alpha-start check.
  		if(line.startsWith("#") || line.length() == 0) {
  			//output message to user and return
  			infoPrintLine("Skipping Comment or Empty Line", lineNum);
  			isBlankOrCommentLine = true;
  		} else {
  			//iterate through the line's characters
  			//if only items found are spaces, the line will be classified
  			//an empty line. Otherwise the line is not blank or commented
  			for(int i=0;i<line.length();i++) {
  				char c = line.charAt(i);
  				//Check to see if each character is a space or control character 
  				if(!Character.isSpaceChar(c) && !Character.isISOControl(c)) { 
  					isBlankOrCommentLine = false;
  					break;
  				}
  				// The line is marked blank only when the loop reaches the last character without
  				// finding a visible one.
  				if(i+1 == line.length()) {
  					isBlankOrCommentLine = true;
  					infoPrintLine("Empty Line With Only Spaces Found", lineNum);
  				}
  			}
  		}
  		return isBlankOrCommentLine;
  	}
	
	private void validateCorrectNumberOfDollarSigns(String line, int lineNum) throws CTCUserException {
  		String dollar = "$";
  		int numDollars = getNumberOfOccurrencesInString(line, dollar);
  		if(numDollars > 1) {
  			//This is not a validation error. Only print message out and continue checking
  			warningPrintLine("Possible Error - More than 1 " + dollar + " exists " + nlTab + line, lineNum);
  		}
  		if(numDollars <= 0) {
  			isValid = false;
  			throw new CTCUserException("One dollar sign required. Found " + numDollars + " at line " + 
                                                    lineNum + nlTab + line);
  		}
  	}	
  	
  	private void validateLineTokens(String line, int lineNum, 
                                        String delim, int numTokens) throws CTCUserException {
        // StringTokenizer merges adjacent delimiters and drops empty tokens. So A$$B gives 2
        // tokens, and $A gives 1 and fails.
        StringTokenizer tok = new StringTokenizer(line, delim);
        if(tok.countTokens() != numTokens) {
  			isValid = false;
  			throw new CTCUserException("Entries required on both sides of " + delim + nlTab + line);
  		}
  	}
	
	private void validateLineEqualTokens(String line, int lineNum) throws CTCUserException {
  		String delim = "=";
  		try {
  			String dollar = "$";
  			int ind = line.indexOf(dollar);
  			//only want to check for the second set of tokens that come after the dollar sign
  			//so remove the first set up to and including the dollar sign
  			String afterDollar = line.substring(++ind);
                        infoPrintLine("Substring line = " + afterDollar, lineNum);
  			validateLineTokens(afterDollar, lineNum, delim, REQ_NUM_EQUAL_TOKENS);
  		} catch(CTCUserException ce) {
  			isValid = false;
  			throw new CTCUserException("Entries required on both sides of " + delim + nlTab + line);
  		}
  	}
	
	private void validateLineDollarTokens(String line, int lineNum) throws CTCUserException {
  		String delim = "$";
  		try {
  			validateLineTokens(line, lineNum, delim, REQ_NUM_DOLLAR_SIGN_TOKENS);
  		} catch(CTCUserException ce) {
  			//just rethrow what was caught
  			throw ce;
  		}
  	}
	
	private void validateNoDuplicateLinesExist(String line, int lineNum) throws CTCUserException {
  		int duplicateLine = 0;
  		Integer i = new Integer(lineNum);
  		try {
  			// Lines are compared exactly, so lines that differ only in whitespace are not
  			// duplicates. Each first occurrence is kept with its line number for the message.
  			if(map.containsKey(line)) {
  				isValid = false;
  				duplicateLine = ((Integer)map.get(line)).intValue();
  				throw new CTCUserException("Duplicate lines found at " + i.intValue() + 
                                                           " and " + duplicateLine + nlTab + line);
  			} else {
  				map.put(line, i);
  			}
  		} catch(CTCUserException ce) {
  			//just rethrow what was caught
  			throw ce;
  		}
  	}

        private void validateClassNameIsValid(String line, int lineNum) throws CTCUserException {
  		try {
                        // For a line Pkg.Cls$Attr.x=v this drops =v, then .x, leaving
                        // Pkg.Cls$Attr. The part before the first dollar, Pkg.Cls, is the class
                        // that gets loaded.
                        String className = line.substring(0, line.lastIndexOf('='));
                        className = className.substring(0, className.lastIndexOf('.'));
                        int i = className.indexOf('$');
                        int j = className.indexOf('.', className.lastIndexOf('$'));
                        // A line whose dollar comes after the last dot, or with no dot, gives
                        // substring(0,-1) here; the unchecked exception is reported below as a
                        // CTCUserException.
                        String classNameForReflection = className.substring(0,i);
                        String fullClassName = className;
  			Class c;
                        try {
  			// Class.forName runs the class's static initializer while validating.
  			c = Class.forName(classNameForReflection);
                        } catch (ClassNotFoundException cnfe) {
                        throw new CTCUserException("Class " + classNameForReflection + " Does not exist - Check path and Classname"); 
                        }
                        ModelAttributes attr = new ModelAttributes(c);
                        if (! attr.hasAttributeName(ModelAttributes.getNonFQName(className)))
                        throw new CTCUserException("Class " + fullClassName + " Not Found - Check path and Classname"); 
  		} catch(CTCUserException ce) {
  			//just rethrow what was caught
  			throw ce;
  		} catch(RuntimeException re) {
  			throw new CTCUserException("Class name could not be parsed" + nlTab + line);
  		}
  	}

        private String basename(String filename) {
	  int i;
	  String str = filename;
	  if ((i =  filename.lastIndexOf("/")) >= 0) 
	  str = filename.substring(i + 1);
	  return str;
        }
		
	public boolean isValidPropertyFile() {
	    this.isValid = false;
	    String workingLine = "";
	    BufferedReader br = null;
	    try {
              this.metaDataFileName = metaDataUrl.getFile();	
	      br = new BufferedReader(new InputStreamReader(metaDataUrl.openStream()));   
		System.out.println("  NCV/CV Validation using " + basename(this.metaDataFileName) + " for " + netype + " Platform");
                String line = "";
		try {
	        line = br.readLine();
                } catch (IOException ie) {
		errorPrintLine("Unable to Read Line from " + workingLine);
		}
		int lineCounter = 0;
		// Validity starts true only after the first read. Each failing line sets it false, but the
		// loop goes on so that every error is reported.
		this.isValid = true;
		//loop until there are no more lines to process
	        while(line != null) {
                try {
  		lineCounter++;
                // check to see if line is empty or a comment line 
                if(!isBlankOrCommentLine(line, lineCounter)) {
	  	//only proceed with validation if this is not a comment or empty line
                // check to see if there is an '=' character on the line and that there is only one
                // if not throw a CTCUserException
                validateCorrectNumberOfEquals(line, lineCounter);
                // check to see if there is at least one starting '$' character on the line
                // if not throw a CTCUserException
                validateCorrectNumberOfDollarSigns(line, lineCounter);
                // check to make sure the first character is an alphabetic character
                // if not throw a CTCUserException
                validateBeginningOfLine(line, lineCounter);
                // check to see if that there is a token on the left
                // and right of the dollar signs '$'
                // if not throw a CTCUserException
                validateLineDollarTokens(line, lineCounter);
                // check to see that there is a token on both sides
                // of the equal sign '=' after the dollar sign
                // if not throw a CTCUserException
                // this method is only called after validateLineDollarTokens(...) has been called
                // validateLineDollarTokens(...) will throw a CTCUserException if the line is malformed
                validateLineEqualTokens(line, lineCounter);
                // check to see if the line is already in the hashmap
                // if so, a duplicate line is being processed
                // if not throw a CTCUserException
                validateNoDuplicateLinesExist(line, lineCounter);
                // check to see if Class Name exists on line
                // String before = is valid class name
                // if not throw a CTCUserException
                validateClassNameIsValid(line, lineCounter);
		}
		}
		catch(CTCUserException ce) {
		this.isValid = false;
		errorPrintLine(ce.getMessage(), lineCounter);
		}
	        // An IOException here leaves the loop. The outer catch prints it and marks the
	        // file invalid.
	        line =  br.readLine();
  		}//end while
	    } catch (Exception e) {
	      this.isValid = false;
	      errorPrintLine(e.toString());
                  
	    } finally {
	      //close stream/resources
	      if (br != null) {
		try {
		  br.close();
		} catch (IOException e) {}
		br = null;
              }
    	    }
	    return this.isValid; 
	}
	
	public static void usage() {
    	System.out.println("Usage: MetaDataValidator [-v]  [?]");
        System.out.println("       -?  Display Usage");
        System.out.println("       -v  Verbose Mode");
        System.out.println("       -mMetaDataFileLocation");
    	System.exit(0);
    	}//end usage

	/*****************************************
        * This is the main method for initiating
        * validation of a metadata property file.
        *****************************************/
	public static void main(String[] args) {
	boolean success = false;
	try {
        String metaDataFileLocation = "";
        String netype = "";
	int numArgs = args.length;
	for(int i = 0; i < numArgs; i++) {
	  String arg = args[i];
        if(arg.startsWith("-?") || arg.startsWith("?")) {
    		usage();
    	  }
        else if(arg.startsWith("-v") || arg.startsWith("-V")) {
          verboseMode = true;
        } else if (arg.startsWith("-m") || arg.startsWith("-M")) {
          // The path follows -m with no space, as in -m/path/file.
          metaDataFileLocation = arg.substring(2);
        } else if (arg.startsWith("-n") || arg.startsWith("-N")) {
          // The netype value is used only in the banner message.
          netype = arg.substring(2);
        } else if(arg.startsWith("-")) {
          usage();
        }
    	}
    	  MetaDataValidator mdv = new MetaDataValidator(netype, metaDataFileLocation, verboseMode);
	  success = mdv.validateMetaData();
	} catch (Exception e) {
	  errorPrintLine(e.getMessage());
	  e.printStackTrace(System.out);
    	} 
        // The exit status is 0 for a valid file and 1 for an invalid one or an error. usage exits
        // with 0.
        if (success)
        System.exit(0); 
        else System.exit(1); 
	}//end main	
}
