package unnamed;

import org.jsoup.helper.ValidationException;

public abstract class HtmlTokenState extends TaskBase3 {

    public String tagName, attrValue;

    public String normalName, attrName;
    public Attributes attributes;
    public final StringBuilder attrNameBuilder = new StringBuilder();
    public boolean hasPendingAttrName = false;

    public final StringBuilder attrValueBuilder = new StringBuilder();
    public boolean hasAttrValue = false;
    public boolean hasEmptyAttrValue = false;
    public boolean selfClosing = false;


    public HtmlTokenState() {
        super((byte) 0, 3);
    }

    @Override
    public void onReset() {
        reset();
    }

    public final void appendAttrValue(char append) {
        hasAttrValue = true;
        if (attrValue != null) {
            attrValueBuilder.append(attrValue);
            attrValue = null;
        }
        attrValueBuilder.append(append);
    }

    public final void appendAttrValue(String append) {
        hasAttrValue = true;
        if (attrValue != null) {
            attrValueBuilder.append(attrValue);
            attrValue = null;
        }
        // the first chunk is held as a string until more text arrives
        if (attrValueBuilder.length() == 0) {
            this.attrValue = append;
        } else {
            attrValueBuilder.append(append);
        }
    }

    public final void appendAttrValue(int[] appendCodepoints) {
        hasAttrValue = true;
        if (attrValue != null) {
            attrValueBuilder.append(attrValue);
            attrValue = null;
        }
        for (int codepoint : appendCodepoints) {
            attrValueBuilder.appendCodePoint(codepoint);
        }
    }

    public final void appendTagName(String append) {
        append = append.replace('\u0000', '\ufffd');

        tagName = tagName == null ? append : tagName.concat(append);
        normalName = TextNormalizer.lowerCase(tagName.trim());
    }

    public final boolean hasAttributes() {
        return attributes != null;
    }

    public final String requireTagName() {
        if (tagName == null || tagName.length() == 0) {
            throw new ValidationException("Must be false");
        }
        return tagName;
    }

    public final void setTagName(String name) {
        tagName = name;
        normalName = TextNormalizer.lowerCase(tagName.trim());
    }

    public final void finaliseAttribute() {
        if (attributes ==  null)
            attributes = new Attributes();

        // attributes beyond the first 512 are dropped
        if (hasPendingAttrName && (attributes.size < 512)) {
            String name = attrNameBuilder.length() > 0 ? attrNameBuilder.toString() : attrName;
            name = name.trim();

            if (name.length() > 0) {
                String value = hasAttrValue
                    ? attrValueBuilder.length() > 0 ? attrValueBuilder.toString() : attrValue
                    : hasEmptyAttrValue ? "" : null;

                attributes.put(name, value);
            }
        }

        clear(attrNameBuilder);
        attrName = null;
        hasPendingAttrName = false;

        clear(attrValueBuilder);
        attrValue = null;
        hasAttrValue = false;
        hasEmptyAttrValue = false;
    }

    public HtmlTokenState reset() {
        tagName = null;
        normalName = null;
        clear(attrNameBuilder);
        attrName = null;
        hasPendingAttrName = false;
        clear(attrValueBuilder);
        attrValue = null;
        hasEmptyAttrValue = false;
        hasAttrValue = false;
        selfClosing = false;
        attributes = null;
        return this;
    }

}
