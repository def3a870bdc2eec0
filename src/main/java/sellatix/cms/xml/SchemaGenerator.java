package sellatix.cms.xml;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.helper.SchemaHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

/**
 * This class generates the CTC Schema file.  The file name is passed in
 * as the first string of the arguments passed into the main method;
 * otherwise the schema URL of the XmlAdapter is used.
 */
public class SchemaGenerator
{

    private static String schemaFile = "./schema/CTCSchema.xsd";

    // Needs only static methods; hence, it's unconstructible.
    ///
    protected SchemaGenerator()
    {
    }

    /**
     * Returns the name of the schema file this class will produce.
     *
     * @return the name of the schema file this class will produce.
     */
    public static String getSchemaFile()
    {
        return schemaFile;
    }

    /**
     * Write the data to the schema file.
     *
     * @param xml the XML document to be written out to disk.
     */
    protected static void writeFile(String xml)
    {
        FileOutputStream output = null;

        try
        {
            output = new FileOutputStream(schemaFile);
            // getBytes uses the platform default charset, so non-ASCII schema text depends on the
            // JVM settings.
            output.write(xml.getBytes());
            output.flush();
            System.out.println("\nSchema file located at "
                + schemaFile);
        }
        catch (IOException ex)
        {
            // A failed write is only printed, so main still returns normally and does not print
            // "Schema NOT generated."
            System.out.println
                ("ERROR: SchemaGenerator: Unable to write to file:");
        }
        finally
        {
            try
            {
                if (output != null)
                {
                    output.close();
                }
            }
            catch (IOException ex)
            {
                System.out.println
                    ("ERROR: NodeAdapter: Unable to close file:");
            }
        }
    }

    /**
     * Delegates to main(String[]).
     *
     * @param args command line arguments.
     * @param x ignored.
     */
    public static void main(String[] args, Object x)
    {
        main(args);
    }

    /**
     * Use this method to generate the schema file.  This uses the
     * MetaDataRepository class to learn which models it should print as
     * available.
     *
     * @param args command line arguments.
     */
    public static void main(String[] args)
    {
        try
        {
            if (args.length > 0)
            {
                schemaFile = args[0];
            }
            else
            {
                URL url = XmlAdapter.getSchemaUrl();
                // With no argument and no schema URL, schemaFile is null, and writeFile then
                // throws a NullPointerException in the FileOutputStream constructor, which is not
                // caught by the IOException handler.
                schemaFile = (url == null) ? null : url.getFile();
            }
            MetaDataRepository mdr = MetaDataRepository.getInstance(false);
            createSchema(mdr);

            StringBuffer output = new StringBuffer();
            // The order of the sections is the order of the schema file; the open and close tags
            // have to bracket everything else.
            output.append(SchemaTagFactory.createOpenSchemaTag());
            output.append(SchemaTagFactory.createFaultSchema());
            output.append(SchemaTagFactory.createIndexSchema());
            // createSchema must run first, since it fills SchemaHelper with the models this call
            // finishes.
            output.append(SchemaHelper.finishAndGetModelSchema());
            output.append(SchemaTagFactory.createComment("Globals used by models"));
            output.append(SchemaHelper.getSchemaGlobals());
            output.append(SchemaTagFactory.createCloseSchemaTag());
            // write out the file
            writeFile(output.toString());

        }
        catch (Exception ex)
        {
            System.out.println(ex.getMessage());
            ex.printStackTrace(System.out);
            System.out.println("Schema NOT generated.");
        }
    }

    /**
     * Gets all of the fully qualified model class names via a call to
     * MetaDataRepository.getFullyQualifiedModelClassnames().  Acquires the
     * superclasses for each name and runs them through SchemaHelper in order
     * to programmatically generate the schema file.
     *
     * @param mdr the meta data repository.
     */
    private static void createSchema(MetaDataRepository mdr)
    {
        try
        {
            String [] modelNames = MetaDataRepository.getFullyQualifiedModelClassnames();
            Class [] supers;
            for (int i = 0; i < modelNames.length; ++i)
            {
                String modelName = modelNames[i];
                try
                {
                    supers = ReflectionUtil.superclasses(modelName);
                    // The entry at index 0 is skipped when building the inherits list; a single
                    // entry means the model has no superclasses to list.
                    if (supers.length == 1)
                    {
                        SchemaHelper.addModel(modelName);
                    }
                    else
                    {
                        String [] inherits = new String[supers.length - 1];
                        for (int j = 0; j < inherits.length; ++j)
                        {
                            inherits[j] = supers[j + 1].getName();
                        }
                        SchemaHelper.addModel(modelName, inherits);
                    }
                }
                catch (ClassNotFoundException ex)
                {
                    System.out.println("\nSchema generation continuing, but . . .");
                    System.out.println("Model not found: " + modelName);
                    ex.printStackTrace();
                }
            }
        }
        catch (CTCUserException ex)
        {
            System.out.println("\nUnable to retrieve list of Models.");
            System.out.println("Schema generation STOPPING.  Schema incomplete.");
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
    }
}
