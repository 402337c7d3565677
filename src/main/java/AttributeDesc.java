/**
 * Holds one document field's name, alias and type tag. The no-argument constructor sets all three
 * to empty strings rather than null, so code that reads alias.length() works on a default
 * instance.
 */
public class AttributeDesc {

    public String name, // name and alias attributes of the document field
            alias,
            type;

    public AttributeDesc() {
        name = "";
        alias = "";
        type = "";
    }

    public AttributeDesc( String aName, String anAlias, String aType ) {
        name = aName;
        alias = anAlias;
        type = aType;
    }


    public void setName( String aName ) {
        name = aName;
    }

    public void setAlias( String anAlias ) {
        alias = anAlias;
    }

    public void setType( String aType ) {
        type = aType;
    }


}
