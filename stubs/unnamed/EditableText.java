/* Stand-in for Compose text's TextFieldValue. */
package unnamed;

public class EditableText {
}
