package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.SAXParserFactory;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public final class XmlDocumentReader
{
    /**
     * Created by the first readSource call when unset and reused afterwards; its baseUri comes
     * from that first source.
     */
    public ResolverAdapter entityResolver;
    public DocumentFactory documentFactory;
    /**
     * Cached by getXmlReader, so every parse through this instance shares the one reader.
     */
    public XMLReader xmlReader;

    /**
     * Each property and feature is set in its own try, so one that the parser rejects does not
     * stop the rest; on failure the parser keeps its default.
     */
    public static void configureReader(final XMLReader reader, final DomContentHandler handler)
    {
        try
        {
            // The lexical handler is offered under two property names, so a reader that accepts
            // either one delivers lexical events such as comments to the handler.
            reader.setProperty("http://xml.org/sax/handlers/LexicalHandler", handler);
        }
        catch (final SAXNotSupportedException e1)
        {
        }
        catch (final SAXNotRecognizedException e1)
        {
        }
        try
        {
            reader.setProperty("http://xml.org/sax/properties/lexical-handler", handler);
        }
        catch (final SAXNotSupportedException e)
        {
        }
        catch (final SAXNotRecognizedException e)
        {
        }
        try
        {
            reader.setFeature("http://xml.org/sax/features/namespaces", true);
        }
        catch (final SAXNotSupportedException e)
        {
        }
        catch (final SAXNotRecognizedException e)
        {
        }
        try
        {
            reader.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
        }
        catch (final SAXNotSupportedException e)
        {
        }
        catch (final SAXNotRecognizedException e)
        {
        }
        try
        {
            reader.setFeature("http://xml.org/sax/features/string-interning", true);
        }
        catch (final SAXNotSupportedException e)
        {
        }
        catch (final SAXNotRecognizedException e)
        {
        }
        try
        {
            reader.setFeature("http://xml.org/sax/features/use-locator2", true);
        }
        catch (final SAXNotSupportedException e)
        {
        }
        catch (final SAXNotRecognizedException e)
        {
        }
        try
        {
            // setErrorHandler shares this try, so if the validation feature throws, the handler is
            // never registered as the error handler.
            reader.setFeature("http://xml.org/sax/features/validation", false);
            reader.setErrorHandler(handler);
        }
        catch (final Exception e)
        {
        }
        // Do not load external entities
        try
        {
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        }
        catch (final Exception e)
        {
        }
        try
        {
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        }
        catch (final Exception e)
        {
        }
    }

    /**
     * The DocumentFactory is fetched once and shared by the handler and its element stack, so
     * elements from every parse come from the same factory.
     */
    public final DomContentHandler createHandler()
    {
        if (documentFactory == null)
        {
            documentFactory = DocumentFactory.getInstance();
        }
        final DomContentHandler contentHandler = new DomContentHandler();
        new HashMap<Object, Object>();
        new ArrayList<Object>();
        contentHandler.documentFactory = documentFactory;
        contentHandler.elementCache = null;
        final ElementStack elementStack = new ElementStack(2);
        elementStack.elements = new ArrayList<Element>();
        elementStack.ancestors = new ArrayList<Element>();
        elementStack.namespaces = new HashMap<String, Object>();
        elementStack.documentFactory = documentFactory;
        contentHandler.elementStack = elementStack;
        final ElementCache elementCache = new ElementCache(2, false);
        elementCache.lastIndex = -1;
        elementCache.entries = new Element[50];
        contentHandler.elementCache = elementCache;
        return contentHandler;
    }

    /**
     * Tries a non-validating, namespace-aware JAXP parser first and ignores any Throwable, then
     * falls back to XMLReaderFactory's default. Only a failure of the second attempt prints
     * warnings and is rethrown as SAXException. The result is stored, so later calls skip
     * creation.
     */
    public final XMLReader getXmlReader() throws SAXException
    {
        if (xmlReader == null)
        {
            XMLReader xmlReader = null;
            try
            {
                final SAXParserFactory instance = SAXParserFactory.newInstance();
                instance.setValidating(false);
                instance.setNamespaceAware(true);
                xmlReader = instance.newSAXParser().getXMLReader();
            }
            catch (Throwable t) {}
            if (xmlReader == null)
            {
                try
                {
                    xmlReader = XMLReaderFactory.createXMLReader();
                }
                catch (Exception ex)
                {
                    try
                    {
                        String property = System.getProperty("org.dom4j.verbose");
                        if (property != null)
                        {
                            property.equalsIgnoreCase("true");
                        }
                    }
                    catch (Exception ex2) {}
                    System.out.println("Warning: Caught exception attempting to use SAX to load a SAX XMLReader ");
                    System.out.println("Warning: Exception was: " + ex);
                    System.out.println("Warning: I will print the stack trace then carry on using the default SAX parser");
                    ex.printStackTrace();
                    throw new SAXException(ex);
                }
            }
            if (xmlReader == null)
            {
                throw new SAXException("Couldn't create SAX reader");
            }
            this.xmlReader = xmlReader;
        }
        // This refers to the field, since the local variable is scoped to the block above.
        return xmlReader;
    }

    public final Document readFile(final File file) throws DocumentException
    {
        try
        {
            final InputSource inputSource = new InputSource(new FileInputStream(file));
            final String absolutePath = file.getAbsolutePath();
            if (absolutePath != null)
            {
                final StringBuffer sb = new StringBuffer();
                sb.append("file://");
                if (!absolutePath.startsWith(File.separator))
                {
                    sb.append("/");
                }
                sb.append(absolutePath.replace('\\', '/'));
                inputSource.setSystemId(sb.toString());
            }
            return readSource(inputSource);
        }
        catch (FileNotFoundException ex)
        {
            // Only a missing or unopenable file is caught here; parse errors arrive already
            // wrapped by readSource.
            throw new DocumentException(ex.getMessage(), ex);
        }
    }

    public final Document readSource(final InputSource inputSource) throws DocumentException
    {
        try
        {
            final XMLReader xmlReader = getXmlReader();
            ResolverAdapter resolverAdapter = entityResolver;
            if (resolverAdapter == null)
            {
                String baseUri = null;
                final String systemId = inputSource.getSystemId();
                if (systemId != null && systemId.length() > 0)
                {
                    final int lastIndex = systemId.lastIndexOf(47);
                    if (lastIndex > 0)
                    {
                        baseUri = systemId.substring(0, lastIndex + 1);
                    }
                }
                resolverAdapter = new ResolverAdapter();
                resolverAdapter.baseUri = baseUri;
                entityResolver = resolverAdapter;
            }
            // The same resolver is set on the reader and stored on the handler, together with the
            // source being parsed.
            xmlReader.setEntityResolver(resolverAdapter);
            final DomContentHandler handler = createHandler();
            handler.entityResolver = resolverAdapter;
            handler.inputSource = inputSource;
            xmlReader.setContentHandler(handler);
            // Configuration runs after setContentHandler and before parse, and registers the same
            // handler as the lexical and error handler.
            configureReader(xmlReader, handler);
            xmlReader.parse(inputSource);
            return handler.getDocument();
        }
        catch (final Exception ex)
        {
            if (ex instanceof SAXParseException)
            {
                final SAXParseException ex2 = (SAXParseException) ex;
                String systemId = ex2.getSystemId();
                if (systemId == null)
                {
                    systemId = "";
                }
                throw new DocumentException(
                        "Error on line " + ex2.getLineNumber() + " of document " + systemId + " : " + ex2.getMessage(), ex);
            }
            throw new DocumentException(ex.getMessage(), ex);
        }
    }
}
