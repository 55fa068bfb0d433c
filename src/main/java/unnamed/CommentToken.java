/*
 * A token for an HTML-style comment that collects its text from appended characters and strings,
 * and prints it between <!-- and -->.
 */
package unnamed;

public final class CommentToken extends ParserToken {
    /**
     * Holds a string appended while data is empty. It moves into data as soon as anything else is
     * appended, so toString can return it directly.
     */
    public String pendingData;
    public final StringBuilder data = new StringBuilder();
    public boolean malformed = false;

    public CommentToken() {
        super((byte) 0, 3);
        this.type = 4;
    }

    @Override
    public final void reset() {
        // Clears all three fields, so the token can be reused for the next comment.
        ParserToken.resetBuilder(this.data);
        this.pendingData = null;
        this.malformed = false;
    }

    public final void appendChar(char c) {
        if (this.pendingData != null) {
            this.data.append(this.pendingData);
            this.pendingData = null;
        }
        this.data.append(c);
    }

    public final void appendString(String str) {
        if (this.pendingData != null) {
            this.data.append(this.pendingData);
            this.pendingData = null;
        }
        // A lone string is kept as is until more text arrives.
        if (this.data.length() == 0) {
            this.pendingData = str;
        } else {
            this.data.append(str);
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("<!--");
        String text = this.pendingData == null ? this.data.toString() : this.pendingData;
        return StringConcat.concatWithString(builder, text, "-->");
    }
}
