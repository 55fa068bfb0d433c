/*
 * HTML end-tag token of type 3; toString gives "</", then the tag name or "[unset]" if it is null,
 * then ">".
 */
package unnamed;

public final class ClosingTagElement extends HtmlTokenState {

    public ClosingTagElement() {
        this.type = 3;
    }

    @Override
    public final String toString() {
        StringBuilder p = new StringBuilder("</");
        String tagName = this.tagName;
        return StringAppend.appendAll(p, tagName == null ? "[unset]" : tagName, ">");
    }
}
