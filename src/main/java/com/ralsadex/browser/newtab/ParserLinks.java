/*
 * Turns an XML pull-parser stream into a list of Link objects. Each Link element starts a new
 * object, its Type, Title and Url children fill it, and its closing tag appends it to the list.
 */
package com.ralsadex.browser.newtab;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class ParserLinks {
	private XmlPullParser parser;
	public ParserLinks(XmlPullParser pullParser){
		parser = pullParser;
	}
	
	public List<Link> readXML()
	{
		// Created only on START_DOCUMENT, so the parser must still be at the document start when
		// readXML is called.
		List<Link> links = null;
		Link link = null;
		try {
			int eventType = parser.getEventType();
			while(eventType != XmlPullParser.END_DOCUMENT)
			{
				switch(eventType)
				{
				case XmlPullParser.START_DOCUMENT:
					links = new ArrayList<Link>();
					break;
				case XmlPullParser.START_TAG:
					String name = parser.getName();
					//judge if it is a link
					if(name.equalsIgnoreCase("Link"))
					{
						link = new Link();
						
					}
					else if(link != null)
					{
						//it is an attribute of a link: Type, Title, Url
						//write to link
						if(name.equalsIgnoreCase("Type"))
						{
							// nextText leaves the parser on the child's end tag, so the following
							// next() moves past it.
							link.setType(parser.nextText());
							
						}
						else if(name.equalsIgnoreCase("Title"))
						{
							link.setTitle(parser.nextText());
						}
						else if(name.equalsIgnoreCase("Url"))
						{
							link.setUrl(parser.nextText());
						}
					}
					break;
				case XmlPullParser.END_TAG:
					//if is end of a link ,add into links
					if(parser.getName().equalsIgnoreCase("Link"))
					{
						if(link != null)
						{
							links.add(link);
							link = null;
						}
					}
					break;
				default:
					break;
				}
				eventType = parser.next();
			}
			return links;
		} catch (Exception e) {
			// Any failure discards the partial list and returns null.
			e.printStackTrace();
			return null;
		}
		
	}
}
