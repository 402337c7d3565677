import netscape.application.FoundationApplet;

public class NetscapeApplet extends FoundationApplet
{
    /**
     * @return the class
     * @param className name of the class
     * @throws ClassNotFoundException if the requested class was not found
    */
    
    public Class classForName(String className) throws ClassNotFoundException
    {
	// Class.forName resolves the name through this class's own loader.
	return Class.forName(className);
    }

}
