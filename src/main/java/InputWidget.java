//INTERFACE InputWidget
//Available Commands:
//  InputWidget.OK
//  InputWidget.CLEAR
public interface InputWidget {
  /**
   * Each command value is its qualified constant name, e.g. "InputWidget.OK".
   */
  public static final String OK   = "InputWidget.OK";
  public static final String CLEAR= "InputWidget.CLEAR";

  /**
   * The widget's content is read and set as a String through this method pair.
   */
  public String stringValue();
  public void setStringValue(String aString);
  public void hide();
  public void show();
}
