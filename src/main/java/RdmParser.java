/*
 * Reads a server description text into public header fields and an array of CollectionDesc
 * entries. Parsing is one forward pass: begin and end form a cursor shared by nextToken and
 * nextRdmAttr. Every call therefore depends on where the previous one stopped, and the values must
 * arrive in the fixed order Parse reads them. A null string skips parsing and leaves zero
 * collections, which addCollectionDesc can then fill.
 */
import netscape.application.Target;

/**
 * RdmParser: parse Rdm String to internal format, for later Document Model generation
 */

public class RdmParser implements Target {
	public String RdmServer;
	public String Description;
	public String Maintainer;
	public String Referer;
	public String Supported_RDM_Query_Language;
	public String Supported_Catalog_Service_ID;
	public String Supported_RDM_Type;
	public CollectionDesc colldesc[];
	private int maxCollectionDesc = 256; 	// surely hard coded ...
	private int collecCount;

	private String rdm;

	private String crlf; 	//"\r\n";
	private String nl; 		// "\n";
	private String tab; 	//":\t";
	private int begin, end;

	private AttrTypeOp typeop;

	public RdmParser(String rdmString)
	{
		rdm = rdmString ;
		crlf = "\r\n";
		nl = "\n";
		tab = ":\t";
		colldesc = new CollectionDesc[maxCollectionDesc];
		new AttrTypeOp();
		if (rdmString != null) Parse();
	}

	void Parse()
	{
		String collecToken =  "@COLLECTION { ";
		String rdmserverToken = "@RDMSERVER { ";
		String FieldsSupportedToken = "FieldsSupported";
		String FieldsWithTypesToken = "FieldsWithTypes";
		String fs;
		String fwt;
		RdmServer = nextToken(rdmserverToken);
		// Labels before each ":\t" are never compared, so Description through Supported_RDM_Type
		// are simply the next six ":\t" values in sequence.
		Description = nextToken();
		Maintainer = nextToken();
		Referer = nextToken();
		Supported_RDM_Query_Language = nextToken();
		Supported_Catalog_Service_ID = nextToken();
		Supported_RDM_Type = nextToken();

		// Each "@COLLECTION { " marker starts one descriptor, up to maxCollectionDesc; the rest of
		// that line is the collection name.
		while((begin = rdm.indexOf(collecToken, begin)) != -1 && collecCount < maxCollectionDesc )
		{
			colldesc[collecCount] = new CollectionDesc();
			begin += collecToken.length();
			end = rdm.indexOf(nl,begin);
			colldesc[collecCount].CollectionName = new String(rdm.substring(begin,end));

			// nextRdmAttr moves to the next line and returns the text before its "{". When that
			// text is not CollectionAlias, the name doubles as the alias, and the next nextToken
			// still reads the following ":\t" value.
			if (nextRdmAttr().equals("CollectionAlias"))
				colldesc[collecCount].CollectionAlias = nextToken();
			else
				colldesc[collecCount].CollectionAlias = colldesc[collecCount].CollectionName;

			colldesc[collecCount].ContentCharsets = nextToken();
			colldesc[collecCount].ContentLanguages = nextToken();
			colldesc[collecCount].ContentTypes = nextToken();

			// The line after ContentTypes must be named exactly FieldsSupported, or no attribute
			// descriptors are built. A missing FieldsWithTypes line makes the plain field list
			// stand in for it.
			fs = rdm.substring(end+1,rdm.indexOf("{",end+1));
			if (fs != null && fs.equals(FieldsSupportedToken)) {
				colldesc[collecCount].FieldsSupported = nextToken();
				fwt = rdm.substring(end+1,rdm.indexOf("{",end+1));
				if (fwt != null && fwt.equals(FieldsWithTypesToken))
					colldesc[collecCount].FieldsWithTypes = nextToken();
				else
					colldesc[collecCount].FieldsWithTypes = colldesc[collecCount].FieldsSupported;
				// create attribute descriptor
				createAttrDesc(colldesc[collecCount]);
			}

			colldesc[collecCount].NumberOfDocuments = nextToken();
			colldesc[collecCount].ScoreRange = nextToken();

			collecCount++;
		}
	}

	void createAttrDesc(CollectionDesc cd)	// field lists are split at ','
	{
		cd.attrDesc = new AttributeDesc[cd.attrmax];
		int i=0,j=0;
		int n=0;
		for (j=0;j<cd.attrmax;j++)
		{
			cd.attrDesc[j] = new AttributeDesc();
			cd.attrDesc[j].name = "";
			cd.attrDesc[j].alias = "";
			cd.attrDesc[j].type = "TXT";
		}
		j=0;
		// Splits on commas and keeps spaces: "title,,author" gives names "title" and "author",
		// because j advances only past a non-empty name; the final character closes the last name.
		// More names than attrmax throw ArrayIndexOutOfBoundsException.
		for (i=0; i < cd.FieldsSupported.length(); i++) 
		{
			if (cd.FieldsSupported.charAt(i) == ',') 
			{
				if (cd.attrDesc[j].name.length() >0)
				j++;
			} 
			else  
			{
				if (i+1 == cd.FieldsSupported.length())
				{
					cd.attrDesc[j].name += cd.FieldsSupported.charAt(i);
					j++;
				}
				else
					cd.attrDesc[j].name += cd.FieldsSupported.charAt(i);
			}
		}
		cd.attrcount = j;

		j=0;
		// The typed list is split the same way and matched to the names by position, each finished
		// piece going through setAttrAlias.
		for (i=0; i < cd.FieldsWithTypes.length(); i++) 
		{
			if (cd.FieldsWithTypes.charAt(i) == ',') 
			{
				if (cd.attrDesc[j].alias.length() >0)
				{
					setAttrAlias(cd.attrDesc[j]);
					j++;
				}
			} 
			else  
			{
				if (i+1 == cd.FieldsWithTypes.length())
				{
					cd.attrDesc[j].alias += cd.FieldsWithTypes.charAt(i);
					setAttrAlias(cd.attrDesc[j]);
					j++;
				}
				else
					cd.attrDesc[j].alias += cd.FieldsWithTypes.charAt(i);
			}
		}
	}

	void setAttrAlias(AttributeDesc ad)
	{
		String Type;
		String lb = "{";	// left brace
		String rb = "}";	// right  
		int startAttrType = ad.alias.indexOf(lb,0);
		int endAttrType;
		// The alias is split only if it has a "{" after its first character and a later "}":
		// "date{DATE}" becomes alias "date" with type "DATE". Otherwise the alias stays whole and
		// the type keeps its "TXT" default.
		if (startAttrType  > 0)
		{
			endAttrType = ad.alias.indexOf(rb,startAttrType);
			if (endAttrType  > 0)
			{
				Type = new String(ad.alias.substring(startAttrType+1, endAttrType));
				ad.alias =  new String(ad.alias.substring(0,startAttrType));
				ad.type = Type;
			}
		}
	}

	String nextRdmAttr()
	{
		begin = rdm.indexOf(nl,begin) + nl.length();
		end = rdm.indexOf("{",begin);
		return new String(rdm.substring(begin,end));
	}

	String nextToken(String aToken)
	{
		// If aToken is absent, indexOf gives -1 and begin becomes aToken.length() - 1. A value
		// without a trailing newline makes end -1, and substring throws.
		begin = rdm.indexOf(aToken,begin) + aToken.length();
		end = rdm.indexOf(nl,begin);
		return new String(rdm.substring(begin,end));
	}

	String nextToken()
	{
		return nextToken(tab);
	}

	public int collectionCount()
	{
		return collecCount;
	}

	CollectionDesc collectionDesc(String aCollectionName)
	{
		int i;
		for (i=0; i < collectionCount(); i++)
			if (colldesc[i].CollectionName.equals(aCollectionName))
				return colldesc[i];
		return null;
	}

	public void addCollectionDesc(CollectionDesc aCollectionDesc)
	{
		// A null argument, or one arriving when the array is full, is dropped without any signal.
		if (collecCount < maxCollectionDesc && aCollectionDesc != null) 
		{
			colldesc[collecCount] = aCollectionDesc;
			collecCount ++;
		}
	}

	public void printHeader()	// for Test 
	{
		System.out.println("-----------------------");
		System.out.println(RdmServer);
		System.out.println(Description);
		System.out.println(Maintainer);
		System.out.println(Referer);
		System.out.println(Supported_RDM_Query_Language);
		System.out.println(Supported_Catalog_Service_ID);
		System.out.println(Supported_RDM_Type);
		System.out.println("-----------------------");
	}

	public void performCommand(String command, Object object) {}
}
