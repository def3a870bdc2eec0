/*
 * Builds an identity from three named parts: a fixed class marker under COMP_TYPE, a model type
 * string and an integer index, passed to the base class as parallel name and value arrays. The
 * constructors only convert their inputs to that form, and the getters read a part back by name
 * and cast it to the identity type they expect.
 */
package sellatix.util.id;

import sellatix.util.INameValue;

public class ModelIdentity extends AbstractModelIdentity
{
    
    public static final String MODEL_TYPE = "MODEL_TYPE";
    public static final String TINDEX = "TINDEX";
    public static final StringIdentity MY_ID = new StringIdentity( ModelIdentity.class.getName() );

    ModelIdentity( String modelType, int index )
    {
        this( new String [] { "COMP_TYPE", MODEL_TYPE, TINDEX },
            	new IIdentity [] { MY_ID, new StringIdentity( modelType ), new IntIdentity( index ) });
    }
    
    ModelIdentity( String modelType, Integer index )
    {
        // A null index becomes 0.
        this( modelType, index == null ? 0 : index.intValue() );
    }
    
    ModelIdentity( String modelType, String indexString )
    {
        // A string that is not a decimal integer, such as "7a", makes parseInt throw
        // NumberFormatException.
        this( modelType, Integer.parseInt( indexString ) );
    }
    
    ModelIdentity( INameValue x )
    {
        // Which constructor receives the value depends on the declared type of getValue().
        this( x.getName(), x.getValue() );
    }
    
    ModelIdentity( IIdentity modelType, IIdentity index )
    {
        this( new String [] { "COMP_TYPE", MODEL_TYPE, TINDEX },
            	new IIdentity [] { MY_ID, modelType, index });
    }
    
    
    ModelIdentity(String[] param_ids, IIdentity[] param_values)
    {
        super(param_ids, param_values);
    }

    public String getModelType()
    {
        return ( (StringIdentity) getId( MODEL_TYPE ) ).getValue();
    }

    public int getIndex()
    {
    	return ( (IntIdentity) getId( TINDEX ) ).getValue();
    }
    
}
